package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for brasator device back button selection.
 */
//////////////////////////////////////

/* package */final class DeviceBackListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceBackListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the brasator device back button is pushed.
   */
  @Override
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all back navigation lives in MainWindow.selectImage.
    MainWindow.selectImage(window);
  }

} // end class DeviceBackListener
