package brasator.preview;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

final class PreviewMouseListener implements MouseListener {

	private ImagePreview preview;
	
  /** Constructor por defecto de <code>PreviewMouseListener</code>.
   */
  PreviewMouseListener(ImagePreview theImagePreview) {

  	 preview = theImagePreview;
  }

  public final void mouseUp(MouseEvent e) {
    
  }
  
  /** Mueve el area de recorte hacia el clic del usuario.
   *
   * @param e Evento capturado por el objeto
   * @see ImagePreview#cropRect
   */
  public final void mouseDown(MouseEvent e) {
    
    // Clicks move the crop area only while it is shown.
    if (preview.cropVisible) { // El area de recorte esta activa
    	
    	// The click becomes the centre, in image coordinates. For example, a click at x 100 with
    	// width 54 and selection 30 gives 100 - 27 + 30 = 103.
    	preview.cropRect.x = e.x - preview.cropRect.width / 2 + preview.canvas.getHorizontalBar().getSelection();
    	preview.cropRect.y = e.y - preview.cropRect.height / 2 + preview.canvas.getVerticalBar().getSelection();
    	
    	preview.requestRedraw(); // Redibuja el control
    }
  }
  
  public final void mouseDoubleClick(MouseEvent e) {
     
  }

}
