package brasator;

import org.eclipse.swt.browser.TitleEvent;
import org.eclipse.swt.browser.TitleListener;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for title changes of the home browser.
 */
//////////////////////////////////////

/* package */final class HomeTitleListener implements TitleListener {

  /**
   * Set once by the constructor. Title events are passed to this window.
   */
  private MainWindow window;

  // ============================================================= constructor

  HomeTitleListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  public final void changed( TitleEvent event ) {
    // Every title change is forwarded unfiltered; any matching of titles is done in
    // MainWindow.handleTitleChange.
    MainWindow.handleTitleChange(window, event.title);
  }

}
