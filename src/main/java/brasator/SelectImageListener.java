package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

///////////////////////////////////////////////////////////////////////////////
/**
 * Listens for select image button selection.
 */
//////////////////////////////////////

/* package */final class SelectImageListener extends SelectionAdapter {

  /**
   * Set once by the constructor and never reassigned. The handler keeps no other state.
   */
  private MainWindow window;

  // ============================================================= constructor

  SelectImageListener( MainWindow window ) {
    this.window = window;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the select image button is pushed.
   */
  @Override
  public final void widgetSelected( SelectionEvent event ) {
    // This forwards the button press unchanged; all image selection lives in MainWindow.selectImage.
    MainWindow.selectImage(window);
  }

} // end class SelectImageListener
