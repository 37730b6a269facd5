package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for settings output browse button selection.
 */
//////////////////////////////////////

/* package */final class BrowseSettingsOutputListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  BrowseSettingsOutputListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the settings output browse button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.browseSettingsOutputFolder(window);
  }

} // end class BrowseSettingsOutputListener
