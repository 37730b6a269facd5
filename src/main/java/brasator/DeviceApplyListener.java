package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device apply button selection.
 */
//////////////////////////////////////

/* package */final class DeviceApplyListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceApplyListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device apply button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This forwards the button press unchanged; all apply logic lives in MainWindow.browseDownloadFolder.
    MainWindow.browseDownloadFolder(window);
  }

} // end class DeviceApplyListener
