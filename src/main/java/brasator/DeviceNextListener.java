package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for device next button selection.
 */
//////////////////////////////////////

/* package */final class DeviceNextListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  DeviceNextListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the device next button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.saveWallpaper(window);
  }

} // end class DeviceNextListener
