package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for reload button selection.
 */
//////////////////////////////////////

/* package */final class ReloadListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  ReloadListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the reload button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.reloadPage(window);
  }

} // end class ReloadListener
