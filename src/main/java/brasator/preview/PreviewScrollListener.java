package brasator.preview;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/** Objeto que redibuja el control cuando el usuario intentar mover una barra de desplazamiento.
 * Es necesario para que la imagen se pueda mover cuando la imagen es muy grande.
 * 
 * @see ImagePreview#canvas
 */
final class PreviewScrollListener implements Listener {

	private ImagePreview preview;
	
  /** Constructor por defecto de <code>PreviewScrollListener</code>.
   */
	PreviewScrollListener(ImagePreview theImagePreview) {

		preview = theImagePreview;
	}
	
  /** Redibuja la imagen
   *
   * @param e Input event.
   */
	public final void handleEvent(Event e) {

		// A plain redraw leaves dirty false, so the scroll ranges and selection are not reset
		// while dragging.
		preview.canvas.redraw();
	}
	
}
