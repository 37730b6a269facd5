package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for zoom out button selection.
 */
//////////////////////////////////////

/* package */final class ZoomOutListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  ZoomOutListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the zoom out button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.zoomOut(window);
  }

} // end class ZoomOutListener
