package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for zoom in button selection.
 */
//////////////////////////////////////

/* package */final class ZoomInListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  ZoomInListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the zoom in button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.zoomIn(window);
  }

} // end class ZoomInListener
