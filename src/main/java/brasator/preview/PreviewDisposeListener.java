package brasator.preview;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/** Objeto que se encarga de liberar la memoria ocupada por la vista previa.
 * 
 * @see ImagePreview#image
 * @see ImagePreview#background
 */
final class PreviewDisposeListener implements Listener {

	private ImagePreview preview;
	
  /** Constructor por defecto de <code>PreviewDisposeListener</code>.
   */
	PreviewDisposeListener(ImagePreview theImagePreview) {

		preview = theImagePreview;
	}

  /** Libera los recursos ocupados por el control.
   *
   * @param e Evento percibido por el listener
   */
	public final void handleEvent(Event e) {

		// The image is null until a file is shown.
		if (preview.image != null) {
			
			preview.image.dispose(); // Libera la imagen actual
		}
		// This listener is registered on the ImagePreview itself, so it runs once when the whole
		// control is disposed.
		preview.background.dispose(); // Libera el color de fondo
	}
	
}
