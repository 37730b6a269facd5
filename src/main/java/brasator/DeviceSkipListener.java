package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device skip button selection.
 */
//////////////////////////////////////

/* package */final class DeviceSkipListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceSkipListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device skip button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all skip logic lives in MainWindow.saveSettings.
    MainWindow.saveSettings(window);
  }

} // end class DeviceSkipListener
