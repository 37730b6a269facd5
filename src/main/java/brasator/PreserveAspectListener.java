package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for preserve aspect button selection.
 */
//////////////////////////////////////

/* package */final class PreserveAspectListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  PreserveAspectListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the preserve aspect button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.onPreserveAspectSelected(window);
  }

} // end class PreserveAspectListener
