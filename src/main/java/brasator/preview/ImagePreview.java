package brasator.preview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/** Vista previa de una imagen digital.
 */
public class ImagePreview extends Composite {

  /**
   * These fields are package-private because the listeners in this package read and write them
   * directly.
   */
  Canvas canvas;                // Controla visual 
  Image image;                  // Objeto que almacena la imagen en memoria
  boolean dirty;                // Indica que las barras de desplazamiento deben reconfigurarse
  Color background;             // Color de fondo
  
  private String imagePath;     // Ruta del archivo de entrada
  boolean cropVisible;          // Indica si se muestra el area de recorte
  Rectangle cropRect;           // Area de la imagen que se recorta - x, y, width, height

  /** Constructor por defecto de <code>ImagePreview</code>.
   */
  public ImagePreview(Composite aParent, int aStyle)  {
    
    super(aParent, SWT.NONE);
    
    PreviewScrollListener previewScrollListener;
    previewScrollListener = new PreviewScrollListener(this);

    /** Inicializa los datos del objeto.
     */
    this.background = getDisplay().getSystemColor(SWT.COLOR_WHITE); // Color de fondo
    this.imagePath = "";          // La vista previa no tiene asignado ningun archivo de entrada
    this.cropVisible = false;     // El area de recorte no se muestra
    this.cropRect = new Rectangle(0, 0, 0, 0); // Rectangulo del area recortada
    
    /** 
     *  Configura el layout del control
     */
    setLayout(new FillLayout());
    
    // Agrega el canvas con barras de desplazamiento horizontal y vertical.
    canvas = new Canvas(this,
                            SWT.NO_BACKGROUND |
                            SWT.H_SCROLL | SWT.V_SCROLL);  // Crea una barra horizontal y vertical

    // Setup scroll bars
    canvas.getHorizontalBar().setEnabled(false);
    // Both bars start disabled, so painting centres the image until configureScrollBar enables
    // them.
    canvas.getVerticalBar().setEnabled(false);
    canvas.getHorizontalBar().addListener(SWT.Selection,
                                       previewScrollListener);
    canvas.getVerticalBar().addListener(SWT.Selection, previewScrollListener);
 
    /** 
     * Registra los Listeners.
     */
    canvas.addListener(SWT.Paint, new PreviewPaintListener(this));
    canvas.addListener(SWT.Resize, new PreviewResizeListener(this));

    /* Controla el area de recorte de la imagen */
    canvas.addMouseListener(new PreviewMouseListener(this));
       
    /** 
     * Libera el objeto Image utilizado para almacenar la imagen en memoria
     */
    addListener(SWT.Dispose, new PreviewDisposeListener(this));
  }
  
  /** Actualiza el archivo de entrada para la aplicacion.
   *
   * @param imgPath Ruta al archivo.
   */
  public final void setImagePath(String imgPath) {
    
    imagePath = imgPath;
  }
    
  /** Actualiza las dimensiones del recorte
   * @param width Nuevo ancho del area de recorte
   * @param height Nuevo alto del area de recorte
   */
  public final void setCropSize(int width, int height) {
    
    // Adds a 2 px margin per side for the drawn border; saveCrop removes it again. For example,
    // 320x240 becomes 324x244.
    cropRect.width = width + 4;
    cropRect.height = height + 4;
  }
    
  /** Muestra la imagen de entrada escalada
   *
   * @param width Ancho de salida de la imagen.
   * @param height Alto de salida de la imagen.
   */
    public final void showScaled(int width, int height) {

      // Scaled display always resets the background to white.
      background = this.getDisplay().getSystemColor(SWT.COLOR_WHITE); // Color de fondo
      cropVisible = false; // Desactiva la visualización del área de recorte
      
      // ImageData <- Image <- Presentación
  	  ImageData origin = new ImageData(imagePath);
  		// Width and height are used as given, so the aspect ratio is kept only if the caller keeps
  		// it.
  		setImage(origin.scaledTo(width, height));
    }

  /** Muestra la imagen original y centra el area de recorte en el control.
  *
  * @see ImagePreview#requestRedraw
  * @see ImagePreview#cropRect
  */
    public final void resetView() {
      
      cropVisible = false; // El área de recorte desaparece
      
      // ImageData <- Image <- Presentación
  		ImageData origin = new ImageData(imagePath);
  		setImage(origin);
  		
      // Centra el área de recorte en el panel
  		Rectangle canvasSize = canvas.getClientArea();
      // Centres the crop area in the client area, e.g. client width 400 and crop width 104 give x
      // = 148.
      cropRect.x = (canvasSize.width / 2) - cropRect.width / 2;
      cropRect.y = (canvasSize.height / 2) - cropRect.height / 2;
 
      // When the crop area is taller than the client area, it is placed at y = 50 instead.
      if (cropRect.y < 0) 
        cropRect.y = 50;
      // cropVisible shows the crop area and enables clicks on it.
      cropVisible = true;
    }
   
  /** Aumenta el zoom de la imagen.
  *
  * @param factor Multiplicador del factor de zoom
  * @see ImagePreview#requestRedraw
  */
    public final void zoom(double factor) {
      
      cropVisible = false; // El área de recorte desaparece
      
  		ImageData origin = new ImageData(imagePath);
      // The factor applies to the file's original size each time and is not cumulative. For
      // example, 800x600 at 0.5 gives 400x300.
      int nWidth = (int) (origin.width * factor);
      int nHeight = (int) (origin.height * factor);
      
      // ImageData <- Image <- Presentación
      setImage(origin.scaledTo(nWidth, nHeight));
      
      cropVisible = true; // Muestra el area de recorte nuevamente
    }
    
    /** Muestra la imagen original
     * @see ImagePreview#setImage
     */
    public final void showOriginal() {

      cropVisible = false; // El área de recorte desaparece
  		
      // ImageData <- Image <- Presentación
  		ImageData imgData = new ImageData(imagePath);
  		setImage(imgData);
    }

  /** Actualiza el color de fondo de la vista previa
  *
  * @param newBackground Nuevo color de fondo
  * @see ImagePreview#requestRedraw
  */
    public final void setBackgroundColor(Color newBackground) {
      
      background = newBackground;
      requestRedraw();
    }

  /** Obtiene la ruta del archivo de entrada de la aplicacion.
   *
   * @return String imagePath
   */
    public final String getImagePath() {
      
      return imagePath;
    }
    
    /** Almacena la imagen mostrada
     * @param savePath ruta en donde guardara la imagen
     */  
    public final void saveOriginal(String savePath) {

    	/** 
       *  Guarda la imagen en formato JPG 
       */
      
  	  ImageLoader loader = new ImageLoader(); 			 
  	  // Saves the Image currently shown, possibly scaled, and always as JPEG whatever the
  	  // extension of savePath.
  	  loader.data = new ImageData[] { image.getImageData() };
  	  loader.save(savePath, SWT.IMAGE_JPEG);
    }
    
    
    /** Almacena el area de recorte de la imagen
     * @param savePath ruta en donde guardara la imagen
     */
    public final void saveCrop(String savePath) {
      
      // Define el rectangulo de corte
      Rectangle imageRect = new Rectangle( 
      		cropRect.x+2,
      		cropRect.y+2, 
      		cropRect.width-4, 
      		cropRect.height-4);
      
      ImageData cropedImage;
      
      // Determina si el area total de la imagen es mayor o igual
      // a la del area de presentacion
      boolean showWidth = (canvas.getClientArea().width <= image.getBounds().width);
      boolean showHeight = (canvas.getClientArea().height <= image.getBounds().height);
      
      if (! showWidth || ! showHeight) {
      
	      // Inicializa las dimensiones del objeto
	      int width = image.getBounds().width;
	      int height = image.getBounds().height;
	      
	      if (! showWidth) 
	        width = canvas.getClientArea().width;
	      
	      if (! showHeight) 
	        height = canvas.getClientArea().height;
	      
	      Image largeImage = new Image(getShell().
	      		                 getDisplay(), width, height);
	      GC gc = new GC(largeImage);
	      gc.setBackground(background); // Fondo de la vista previa
	      gc.fillRectangle(0, 0, width, height); // Dibuja el fondo
	      
	      int x = 0;
	      int y = 0;
	      if (! showWidth) 
	        x = (canvas.getClientArea().width  - image.getBounds().width) / 2;
	      
	      if (! showHeight) 
	        y = (canvas.getClientArea().height - image.getBounds().height) / 2;
	      
	      // Dibuja la imagen Image en largeImage
	      gc.drawImage(image, x, y);
	      gc.dispose();
	      
	      cropedImage = cropImage(largeImage.getImageData(), imageRect);
	      
	      ImageLoader loader = new ImageLoader(); 			 
	  	  loader.data = new ImageData[] { cropedImage };
	  	  loader.save(savePath, SWT.IMAGE_JPEG);
	  	  
	  	  largeImage.dispose();
	      
      } else {
        
        /** Obtiene la version recortada de la imagen.
         */
    	  cropedImage = cropImage(image.getImageData(), imageRect);
       
        /** 
         * Guarda la imagen en formato JPG 
         */
        ImageLoader loader = new ImageLoader(); 			 
    	  loader.data = new ImageData[] { cropedImage };
    	  loader.save(savePath, SWT.IMAGE_JPEG);
      }
    }
    
  /** Actualiza el objeto <code>Image</code>
  *
  * @param imageData Datos de la imagen
  * @see ImageData
  */
    private void setImage(ImageData imageData) {
      
      // The previous Image is disposed before it is replaced; null only clears the preview.
      if (image != null) {
          
        image.dispose(); // Libera la imagen actual
      }
          
      if (imageData == null) {
          
        image = null;
      }
      else {
          
      // ImageData <- Image <- Presentación
  			image = new Image(getDisplay(), imageData);
      }
          
      requestRedraw();
    }
    
  /** Recorta la imagen.
  *
  * @param imageData Datos de la imagen a recortar
  * @param croppedRect Tamaño y posicion del rectangulo de recorte 
  * @return ImageData Datos de la imagen recortada
  * @see ImageData
  */
    private ImageData cropImage(ImageData imageData, Rectangle croppedRect) {
       
      // Width and height are clipped at the edges of the image. The result keeps the full
      // rectangle size, with the background filling any uncovered part.
      int x = croppedRect.x;
      int y = croppedRect.y;
      int width  = croppedRect.width;
      int height = croppedRect.height;
      
      // Inicializa el objeto principal
      Image origContent = new Image( 
      		 getShell().getDisplay() , imageData );
 
      // Inicializa la imagen recortada con las dimensiones especificadas
      Image croppedContent = new Image( getShell().
      		 getDisplay() , width, height );
      
      // Modifica el tamaño del area de recorte  
      if ( (x + width) > origContent.getBounds().width ) {
          
        width = origContent.getBounds().width - x;
      }
      
      if ( (y + height) > origContent.getBounds().height ) {
          
        height = origContent.getBounds().height - y;
      }
 
      GC gc = new GC(croppedContent);
      gc.setBackground(background);
      // Fills the full requested size, so the output is always croppedRect.width x
      // croppedRect.height.
      gc.fillRectangle(0, 0, croppedRect.width, croppedRect.height); // Re-dibuja el fondo
      // A rectangle that starts left of or above the image is drawn from the image's edge on.
      int left = Math.max(0, -x);
      int top = Math.max(0, -y);
      gc.drawImage(origContent, x + left, y + top, width - left, height - top, left, top, width - left, height - top); // Dibuja la imagen Image en croppedContent
      gc.dispose();
      // Both temporary Images hold native resources and are disposed here; only the ImageData is
      // returned.
      origContent.dispose();
      
      /* Trasforma el formato de la imagen para poder ser guardada */
      ImageData scaledImg = croppedContent.getImageData();
      croppedContent.dispose();
      return scaledImg;
    }

  /** Prepara las barras de desplazamiento para el lienzo donde se
    * muestra la vista de l imagen actual.
    * @param aScrollBar Barra de desplazamiento horizontal o vertical del lienzo.
    * @param canvasSize Dimension del componente donde se mostrara la imagen.
    * @param imageSize Dimension de la imagen a mostrar
    */
    static void configureScrollBar(ScrollBar aScrollBar, int canvasSize, int imageSize) 
    {
      // The selection range is 0 to image minus canvas, e.g. image 1000 and canvas 600 give 0 to
      // 400. When the image fits, the bar is disabled and the old range is left as it was.
      int maximum = imageSize - canvasSize;
      boolean enabled = maximum > 0;
      aScrollBar.setEnabled(enabled);
      assert enabled == aScrollBar.isEnabled();
      if (!enabled) 
      {
        return;
      }
      
      aScrollBar.setMinimum(0);
      aScrollBar.setMaximum(imageSize);
      aScrollBar.setThumb(canvasSize);
    }
    
  /** Redibuja el objeto dibujado en la pagina.
    * Manda llamar el metodo paint.
    * 
    * @see Canvas#redraw
    */
    final void requestRedraw() 
    {       
      // dirty tells the paint listener to reconfigure the scroll bars on the next paint.
      dirty = true;
      canvas.redraw();
    }
}
