package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for save wallpaper button selection.
 */
//////////////////////////////////////

/* package */final class SaveWallpaperListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  SaveWallpaperListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the save wallpaper button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.saveWallpaper(window);
  }

} // end class SaveWallpaperListener
