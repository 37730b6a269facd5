package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for help button selection.
 */
//////////////////////////////////////

 final class HelpListener extends SelectionAdapter {

  /**
   * Set once by the constructor. Every press is forwarded to this window.
   */
  private MainWindow window;

  // ============================================================= constructor

  HelpListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the help button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This handler only forwards the press; all help logic lives in MainWindow.showHelpPage.
    MainWindow.showHelpPage(window);
  }

}
