package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for stretch to fit button selection.
 */
//////////////////////////////////////

/* package */final class StretchToFitListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  StretchToFitListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the stretch to fit button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.onStretchToFitSelected(window);
  }

} // end class StretchToFitListener
