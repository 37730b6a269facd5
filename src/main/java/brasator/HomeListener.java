package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for home button selection.
 */
//////////////////////////////////////

/* package */final class HomeListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  HomeListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the home button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all home navigation lives in MainWindow.goHomePage.
    MainWindow.goHomePage(window);
  }

}
