package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device select combo selection.
 */
//////////////////////////////////////

/* package */final class DeviceSelectListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  DeviceSelectListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device select combo is selected.
   */
  public final void widgetSelected( SelectionEvent event ) {
    window.refreshResolutions();
  }

} // end class DeviceSelectListener
