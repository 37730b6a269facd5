package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for color change button selection.
 */
//////////////////////////////////////

/* package */final class ColorChangeListener extends SelectionAdapter {

  private MainWindow window;

  // ============================================================= constructor

  ColorChangeListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the color change button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    MainWindow.changeBackgroundColor(window);
  }

} // end class ColorChangeListener
