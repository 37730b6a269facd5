package brasator.preview;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/** Objeto que se encarga de re-dibujar el control cuanto este es modificado por el usuario.
 * 
 */
final class PreviewResizeListener implements Listener {

	private ImagePreview preview;
	
  /** Constructor por defecto de <code>PreviewResizeListener</code>.
   * @see ImagePreview#requestRedraw
   */
	PreviewResizeListener(ImagePreview theImagePreview) {

		preview = theImagePreview;
	}
	
  /** Reconfigura las barras de desplazamiento y dibuja el control.
   *
   * @param e Evento producido por el objeto
   * @see ImagePreview#requestRedraw
   */
	public final void handleEvent(Event e) {

		// Goes through requestRedraw so dirty is set and the scroll bars are fitted to the new
		// client area.
		preview.requestRedraw();
	}
	
}
