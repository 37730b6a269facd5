package brasator.preview;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/** Objeto que se encarga de dibujar el fondo del control y la imagen.
 * Este listener permite el funcionamiento de una barra de desplazamiento y 
 * controla el modo en el que se muestra la imagen: desplazada segun las barras
 * o centrada cuando cabe en el control.
 * Si el area de recorte esta activa se dibuja su rectangulo.
 * 
 * @see ImagePreview#dirty
 * @see ImagePreview#image
 * @see ImagePreview#canvas
 * @see ImagePreview#background
 * @see ImagePreview#cropVisible
 * @see ImagePreview#cropRect
 */
final class PreviewPaintListener implements Listener {

	private ImagePreview preview;
	
  /** Constructor por defecto de <code>PreviewPaintListener</code>.
   */
  PreviewPaintListener(ImagePreview theImagePreview) {

  	preview = theImagePreview;
  }
  
  /** Dibuja el control de vista previa de imagen.
   *
   * @param e Evento producido por el sistema
   */  
	public final void handleEvent(Event e) {

		// Dibuja el fondo
		GC gc = e.gc;
		// Without an image, only the background is filled, and the scroll bars keep their state.
		if (preview.image == null) {

			gc.setBackground(preview.background);
			gc.fillRectangle(preview.canvas.getClientArea());
			return;
		}

		// Checks to see if a re-size operation occurred.
		// If so, then we must reset the scroll bars now.
		if (preview.dirty && preview.image != null) {
			
			// Ranges are recomputed only after requestRedraw sets dirty. Redraws caused by
			// scrolling keep the current selection.
			Rectangle clientArea = preview.canvas.getClientArea();
			ImagePreview.configureScrollBar(preview.canvas.getHorizontalBar(), 
					                    clientArea.width, preview.image.getBounds().width);
			ImagePreview.configureScrollBar(preview.canvas.getVerticalBar(),
					                    clientArea.height, preview.image.getBounds().height);
			preview.dirty = false;
		}

		// Draw to our offscreen image.
		Rectangle clientArea = preview.canvas.getClientArea();
		// The canvas uses NO_BACKGROUND, so every pixel is painted offscreen first and copied once
		// to avoid flicker. tmp is disposed at the end.
		Image tmp = new Image(preview.canvas.getDisplay(), clientArea.width, clientArea.height);

		GC tmpGC = new GC(tmp);
		tmpGC.setBackground(preview.background);
		tmpGC.fillRectangle(tmp.getBounds());
		Rectangle imageRect = preview.image.getBounds();

		// An enabled bar shifts the image by its selection. Otherwise the image is centred, e.g.
		// client 400 and image 300 give x = 50.
		int x = (preview.canvas.getHorizontalBar().isEnabled()) ? 
				     -preview.canvas.getHorizontalBar().getSelection() :
				                      (clientArea.width - imageRect.width) / 2;

		int y = (preview.canvas.getVerticalBar().isEnabled()) ?
				    -preview.canvas.getVerticalBar().getSelection() :
				                     (clientArea.height - imageRect.height) / 2;
	
		tmpGC.drawImage(preview.image, x, y);
		tmpGC.dispose();

		// Draw the double-buffered image to the screen.
		gc.drawImage(tmp, 0, 0);

		// Draws the current crop rectangle.
		if (preview.cropVisible) {
			
			// cropRect is kept in image coordinates; subtracting the selection gives screen
			// coordinates.
			x = preview.cropRect.x - preview.canvas.getHorizontalBar().getSelection();
			y = preview.cropRect.y - preview.canvas.getVerticalBar().getSelection();
			
			// A 2 px line fits the 2 px margin per side that setCropSize adds.
			gc.setLineWidth(2);
			gc.drawRectangle(x, y, preview.cropRect.width, preview.cropRect.height);
		}
			
		tmp.dispose();
	}
}
