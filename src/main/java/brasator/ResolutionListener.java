package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for resolution combo selection.
 */
//////////////////////////////////////

/* package */final class ResolutionListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  ResolutionListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the resolution combo is selected.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.onResolutionSelected(window);
  }

} // end class ResolutionListener
