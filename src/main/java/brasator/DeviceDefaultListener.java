package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device default button selection.
 */
//////////////////////////////////////

/* package */final class DeviceDefaultListener extends SelectionAdapter {

  /**
   * Set once by the constructor. Both selection kinds below call the same zoom method on it.
   */
  private MainWindow window;

  // ============================================================= constructor

  DeviceDefaultListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device default button is pushed.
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

} // end class DeviceDefaultListener
