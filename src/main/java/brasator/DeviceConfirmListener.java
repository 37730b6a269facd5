package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device confirm button selection.
 */
//////////////////////////////////////

/* package */final class DeviceConfirmListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceConfirmListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device confirm button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all confirm logic lives in MainWindow.goHomePage.
    MainWindow.goHomePage(window);
  }

}
