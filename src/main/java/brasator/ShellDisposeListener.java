package brasator;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for the disposal of the main shell.
 */
//////////////////////////////////////

/* package */final class ShellDisposeListener implements Listener {

  private MainWindow window;

  // ============================================================= constructor

  ShellDisposeListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the main shell is disposed.
   */
  public final void handleEvent( Event event ) {
    MainWindow.saveWindowBoundsOnClose(window);
  }

} // end class ShellDisposeListener
