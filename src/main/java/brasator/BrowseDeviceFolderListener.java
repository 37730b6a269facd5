package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device folder browse button selection.
 */
//////////////////////////////////////

/* package */final class BrowseDeviceFolderListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  BrowseDeviceFolderListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device folder browse button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This forwards the button press unchanged; all browse logic lives in MainWindow.browseDeviceFolder.
    MainWindow.browseDeviceFolder(window);
  }

} // end class BrowseDeviceFolderListener
