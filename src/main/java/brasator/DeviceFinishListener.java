package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for brasator device finish button selection.
 */
//////////////////////////////////////

 final class DeviceFinishListener extends SelectionAdapter {

  /**
   * Set once by the constructor. Every press is forwarded to this window.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceFinishListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the brasator device finish button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This handler only forwards the press; all finish logic lives in MainWindow.showHelpPage.
    MainWindow.showHelpPage(window);
  }

}
