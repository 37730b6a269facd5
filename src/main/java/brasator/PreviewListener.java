package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for preview button selection.
 */
//////////////////////////////////////

/* package */final class PreviewListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  PreviewListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the preview button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.showPreview(window);
  }

} // end class PreviewListener
