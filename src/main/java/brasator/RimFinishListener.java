package brasator;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Finish handler for one vendor tab. It submits the tab combo's current text, and submitDevice
 * then closes the setup window.
 */
final class RimFinishListener extends SelectionAdapter {

  private SetupWindow setupWindow;

  // ============================================================= constructor

  RimFinishListener( SetupWindow setupWindow ) {

    this.setupWindow = setupWindow;
  }

  // ========================================================== public methods

  /**
   * Gets triggered when the rim tab finish button is pushed.
   */
  public final void widgetSelected( SelectionEvent event ) {
    // Only names added to the read-only combo can show here, so the text is a catalog display
    // name.
    this.setupWindow.submitDevice(this.setupWindow.rimCombo.getText());
  }

}
