package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device cancel button selection.
 */
//////////////////////////////////////

/* package */final class DeviceCancelListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceCancelListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device cancel button is pushed.
   */
  @Override
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all cancel logic lives in MainWindow.goBack.
    MainWindow.goBack(window);
  }

} // end class DeviceCancelListener
