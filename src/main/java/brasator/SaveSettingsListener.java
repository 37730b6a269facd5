package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for save settings button selection.
 */
//////////////////////////////////////

/* package */final class SaveSettingsListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  SaveSettingsListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the save settings button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all save logic lives in MainWindow.saveSettings.
    MainWindow.saveSettings(window);
  }

} // end class SaveSettingsListener
