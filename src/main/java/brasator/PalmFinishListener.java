package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Finish handler for one vendor tab. It submits the tab combo's current text, and submitDevice
 * then closes the setup window.
 */
final class PalmFinishListener extends SelectionAdapter {

  private SetupWindow setupWindow;

  // ============================================================= constructor

  PalmFinishListener( SetupWindow setupWindow ) {

    this.setupWindow = setupWindow;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the palm tab finish button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    setupWindow.submitDevice(this.setupWindow.palmCombo.getText());
  }

}
