package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for browser back button selection.
 */
//////////////////////////////////////

/* package */final class BackListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  BackListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the browser back button is pushed.
   */
  @Override
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all back navigation lives in MainWindow.goBack.
    MainWindow.goBack(window);
  }

} // end class BackListener
