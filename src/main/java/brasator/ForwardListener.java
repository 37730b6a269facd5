package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for browser forward button selection.
 */
//////////////////////////////////////

/* package */final class ForwardListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  ForwardListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the browser forward button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This forwards the button press unchanged; all forward navigation lives in MainWindow.goForward.
    MainWindow.goForward(window);
  }

} // end class ForwardListener
