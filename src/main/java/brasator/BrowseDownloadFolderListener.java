package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for download folder browse button selection.
 */
//////////////////////////////////////

/* package */final class BrowseDownloadFolderListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  BrowseDownloadFolderListener(MainWindow window) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the download folder browse button is pushed.
   */
  public final void widgetSelected(SelectionEvent event) {
    // This forwards the button press unchanged; all browse logic lives in MainWindow.browseDownloadFolder.
    MainWindow.browseDownloadFolder(window);
  }

} // end class BrowseDownloadFolderListener
