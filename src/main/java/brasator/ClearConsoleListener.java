package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for clear console button selection.
 */
//////////////////////////////////////

/* package */final class ClearConsoleListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  ClearConsoleListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the clear console button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.clearConsole(window);
  }

} // end class ClearConsoleListener
