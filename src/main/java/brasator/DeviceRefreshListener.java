package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device refresh button selection.
 */
//////////////////////////////////////

/* package */final class DeviceRefreshListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceRefreshListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device refresh button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This forwards the button press unchanged; all refresh logic lives in MainWindow.goForward.
    MainWindow.goForward(window);
  }

} // end class DeviceRefreshListener
