package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for output browse button selection.
 */
//////////////////////////////////////

/* package */final class BrowseOutputListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  BrowseOutputListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the output browse button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.browseOutputFolder(window);
  }

} // end class BrowseOutputListener
