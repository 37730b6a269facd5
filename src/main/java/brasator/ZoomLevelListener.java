package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for zoom level combo selection.
 */
//////////////////////////////////////

/* package */final class ZoomLevelListener extends SelectionAdapter {

  /**
   * Set once by the constructor. Both selection kinds below call the same zoom method on it.
   */
  private MainWindow window;

  // ============================================================= constructor

  ZoomLevelListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when a zoom level is selected.
   */
  @Override
  public final void widgetSelected( SelectionEvent event ) {
    // A normal selection applies the zoom right away.
    this.window.applyZoom();
  }

  /**
   * A default selection, such as Enter on the control, applies the zoom the same way as a normal
   * selection.
   */
  @Override
  public final void widgetDefaultSelected( SelectionEvent event ) {
    this.window.applyZoom();
  }

} // end class ZoomLevelListener
