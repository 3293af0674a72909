package oracle.bali.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.ImageObserver;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.AlignmentPainter;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;

/**
 * ImageCanvas is an ScrollableComponent that provides for the display
 * of a single image.  The image positioning and scaling may be
 * affected by any number of properties of the ImageCanvas and its
 * owning JScrollPane.
 */
public class ImageCanvas extends ScrollableComponent
                         implements Accessible
{
  //======================================================================
  // PUBLIC CONSTANTS
  //======================================================================
  /**
   * <code>DONT_SCALE</code> specifies that no scaling should be done
   * on the image.
   */
  public static final int DONT_SCALE          = 0;

  /**
   * <code>PRESERVE_ASPECT_RATIO</code> specifies that when scaling
   * the image the aspect ration should be preserved
   */
  public static final int PRESERVE_ASPECT_RATIO            = 1;
  
  /**
   * <code>SCALE_TO_FIT</code> specifies that the image should be scaled
   * to fit - ignoring the aspect ratio.
   */
  public static final int SCALE_TO_FIT  = 2;

  //********************************************************************
  // PUBLIC METHODS
  //********************************************************************
  /**
   * Create a new ImageCanvas with no initial image
   */
  public ImageCanvas()
  {
    this(null);
  }

  /**
   * Create a new ImageCanvas with the specified initial image
   * @param image the image to display
   */
  public ImageCanvas(Image image)
  {
    // A null image is allowed; sizing and painting then treat the image as absent.
    _image = image;
    this.setOpaque(true);
    // Scales start at 1.0 so the ratio taken in the scale setters never divides by zero. An adjust
    // of 1.0 means no pending origin change.
    _xScale = _xAdjust = _yScale = _yAdjust = 1.0;
  }

  /**
   * Obtain the image painted by this ImageCanvas
   * @return the Image; may be null
   */
  public Image getImage()
  {
    return _image;
  }

  /**
   * Set the image painted by this ImageCanvas.
   * @param image the Image; may be null
   */
  public void setImage(Image image)
  {
    Image old = _image;
    _image = image;
    invalidateCanvas();
    // Notifies only when an accessible context already exists, so none is created just to fire the
    // event.
    AccessibleContext ac = accessibleContext;
    if(ac != null)
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, 
                            old, 
                            _image);
  }

  /**
   * <code>setScalingMode</code> defines and ImageCanvas's constraint
   * on the image. The <code>PRESERVE_ASPECT_RATIO</code> and
   * <code>SCALE_TO_FIT</code> take effect in the
   * context of a ScrollPane and scale only to the dimensions of the
   * specified Image or the Viewport, whichever is smaller.
   *
   * @param scalingMode the constraint to apply on the image.
   * @see #getScalingMode
   */

  public void setScalingMode(int scalingMode)
  {
    // Setting the current mode again is a no-op and keeps the existing painter.
    if(scalingMode != _scalingMode)
    {
      _scalingMode = scalingMode;

      if (scalingMode == DONT_SCALE)
      {
        // With no mode painter, getPainter() falls back to the scaler, if one was made, or the
        // shared default painter.
        _painter = null;
      }
      else
      {
        // Any value other than DONT_SCALE, including ones that are not class constants, goes
        // straight to ImagePainter.
        _painter = _createImagePainter(scalingMode);
      }

      repaint();
    }
  }

  /**
   * <code>getScalingMode</code> returns the ImageCanvas's constraint
   * on the image. The <code>PRESERVE_ASPECT_RATIO</code> and
   * <code>SCALE_TO_FIT</code> constraints sets the resource
   * allocation of the image to a square representing the
   * dimensions of the specified Image or the Viewport, whichever is
   * smaller.
   *
   * @return the constraint applied to the image.
   * @see #setScalingMode
   */
  public int getScalingMode()
  {
    return _scalingMode;
  }

  /**
   * Set the relative horizontal inside alignment of child components.
   * This method is used when the scalingMode (see
   * <a href="#setScalingMode)">setScalingMode()</a> method) has a positive
   * value and there is extra space for the image on the X axis.
   *  0.0 is flush left among all the components with nonzero X-axis
   * alignment properties in the Component, and 1.0 is
   * flush right. 0.5 centers the components horizontally in the
   * Component's area.
   *
   * @param xAlign the new interior X axis alignment
   */
  public void setInteriorAlignmentX(float xAlign)
  {
    if(_xAlign != xAlign)
    {
      _xAlign = xAlign;
      repaint();
    }
  }

  /**
   * Return the relative horizontal inside alignment of child components.
   * This method is used when the scalingMode (see
   * <a href="#setScalingMode)">setScalingMode()</a> method) has a positive
   * value and there is extra space for the image on the X axis.
   *  0.0 is flush left among all the components with nonzero X-axis
   * alignment properties in the Component, and 1.0 is
   * flush right. 0.5 centers the components horizontally in the
   * Component's area.
   */
  public float getInteriorAlignmentX()
  {
    return _xAlign;
  }

  /**
   * Set the relative inside vertical alignment of child components.
   * This method is used when the scalingMode (see
   * <a href="#setScalingMode)">setScalingMode()</a> method) has a positive
   * value and there is extra space for the image on the Y axis.
   * 0.0 is aligned with the top among all the components with nonzero
   * Y-axis
   * alignment properties in the Component, and 1.0 is aligned with the
   * bottom. 0.5 centers the components vertically in the
   * Component's area.
   *
   * @param yAlign the new interior Y axis alignment
   */
  public void setInteriorAlignmentY(float yAlign)
  {
    if(_yAlign != yAlign)
    {
      _yAlign = yAlign;
      repaint();
    }
  }

  /**
   * Return the relative inside vertical alignment of child components.
   * This method is used when the scalingMode (see
   * <a href="#setScalingMode)">setScalingMode()</a> method) has a positive
   * value and there is extra space for the image on the Y axis.
   * 0.0 is aligned with the top among all the components with nonzero
   * Y-axis
   *  alignment properties in the Component, and 1.0 is aligned with the
   * bottom. 0.5 centers the components vertically in the
   * Component's area.
   */
  public float getInteriorAlignmentY()
  {
    return _yAlign;
  }

  /**
   * Return the current scaling factor in the X direction
   * @return the scaling factor
   */
  public double getXScalingFactor()
  {
    return _xScale;
  }

  /**
   * Set the scaling factor in the X direction
   * @param xScale the new scaling factor
   */
  public void setXScalingFactor(double xScale)
  {
    // Accumulates the ratio of new to old scale until setCanvasSize applies it to the scroll
    // origin. Going 1.0 to 2.0 and then to 3.0 leaves an adjust of 3.0. The scale must stay
    // nonzero, since the next call divides by it.
    _xAdjust *= (xScale / _xScale);
    _xScale = xScale;
    // Made once and kept. It is only used while no mode painter is set, that is in DONT_SCALE.
    _createScalingPainter();
    invalidateCanvas();

  }

  /**
   * Return the current scaling factor in the Y direction
   * @return the scaling factor
   */
  public double getYScalingFactor()
  {
    return _yScale;
  }

  /**
   * Set the scaling factor in the Y direction
   * @param yScale the new scaling factor
   */
  public void setYScalingFactor(double yScale)
  {
    // Same pending ratio as the X direction; it is applied and reset by setCanvasSize.
    _yAdjust *= (yScale / _yScale);
    _yScale = yScale;
    _createScalingPainter();
    invalidateCanvas();
  }

  //******************
  // JComponent Methods
  //

  /**
   * Returns the alignment along the x axis.  This specifies how
   * the component would like to be aligned relative to other
   * components.  The value should be a number between 0 and 1
   * where 0 represents alignment along the origin, 1 is aligned
   * the furthest away from the origin, 0.5 is centered, etc.
   * <p>
   *
   */
  public final float getAlignmentX()
  {
    return getInteriorAlignmentX();
  }

  /**
   * Returns the alignment along the y axis.  This specifies how
   * the component would like to be aligned relative to other
   * components.  The value should be a number between 0 and 1
   * where 0 represents alignment along the origin, 1 is aligned
   * the furthest away from the origin, 0.5 is centered, etc.
   * <p>
   *
   */
  public final float getAlignmentY()
  {
    return getInteriorAlignmentY();
  }

  //******************
  // ScrollableComponent Methods

  /**
   * Returns true if the ImageCanvas should be scrolled
   * left or right.
   */
  public final boolean isHScrollable()
  {
    return true;
  }

  /**
   * Returns true if the ImageCanvas should be scrolled
   * up or down.
   */
  public final boolean isVScrollable()
  {
    return true;
  }

  //*********************************
  // ImageObserver/ImageUpdator methods
  // OVERRIDDEN

  /**
   * Image update.  This method listens for image updates
   * and invalidate the canvases size to take into account any
   * image changes.
   */
  public boolean imageUpdate(Image img, int statusFlags,
                             int x, int y, int w, int h)
  {
    // Once the width or height becomes known, the layout must be redone. Arriving pixels alone
    // only need a repaint, which LoadingTask coalesces.
    if ((statusFlags & (ImageObserver.WIDTH |
                        ImageObserver.HEIGHT)) != 0)
    {
      invalidateCanvas();
    }
    else if ((statusFlags & (ImageObserver.SOMEBITS |
                             ImageObserver.FRAMEBITS |
                             ImageObserver.ALLBITS)) != 0)
    {
      if (_loadingTask == null)
        _loadingTask = new LoadingTask();

      _loadingTask.schedule();
    }

    // Returning false once all bits have arrived or loading aborted stops further updates for this
    // image.
    return ((statusFlags & (ImageObserver.ALLBITS |
                            ImageObserver.ABORT)) == 0);
  }

  //*********************************
  // Scrollable methods
  // OVERRIDDEN

  /**
   * The preferred size for the ImageCanvas is the image's size
   * scaled for the current scaling factor.  This may result
   * in undesired scrollbars, but some method must be picked.
   */
  public Dimension getPreferredScrollableViewportSize()
  {
    int width = 0;
    int height = 0;

    if (_image != null)
    {
      // Image.getWidth returns -1 while the size is still unknown, so this can be negative until
      // imageUpdate reports it. A 200 pixel width at scale 1.5 gives 300.
      width = (int) (_image.getWidth(this) * _xScale);
      height = (int) (_image.getHeight(this) * _yScale);
    }

    return convertInnerToOuterSize(width, height);
  }

  //*********************************
  // ScrollableComponent methods
  // OVERRIDDEN
  public boolean getScrollableTracksViewportWidth()
  {
    // In any scaling mode the canvas follows the viewport, so the image is fitted rather than
    // scrolled. Only DONT_SCALE can outgrow the viewport.
    return getScalingMode() != DONT_SCALE;
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return getScalingMode() != DONT_SCALE;
  }

  //*********************************
  // ScrollableComponent methods
  // OVERRIDDEN
  /**
   * This method complete the layout of the ImageCanvas's area.
   * The inner size is used, except that if scalingMode is
   * <CODE>DONT_SCALE</CODE> and an image is set, it is grown
   * to at least the scaled image size.
   */
  public Dimension layoutCanvas()
  {
    Dimension d = getInnerSize();

    // For the DONT_SCALE mode, use the image if it exists
    if (getScalingMode() == DONT_SCALE && _image != null)
    {
      int width = _image.getWidth(this);
      // Math.max keeps at least the inner size and ignores the -1 width of an image still loading.
      d.width = Math.max(d.width, (int) (width * _xScale));
      int height = _image.getHeight(this);
      d.height = Math.max(d.height, (int) (height * _yScale));
    }

    return d;
  }

  /**
   * Obtain the AccessibleContext associated with this 
   * ImageCanvas
   * @return an AccessibleContext for this ImageCanvas
   */
  public AccessibleContext getAccessibleContext()
  {
    if(accessibleContext == null)
      accessibleContext = new AccessibleImageCanvas();
    return accessibleContext;
  }

  //*********************************
  // Component method
  // OVERRIDDEN

  /**
   * This method paints the background and actual image.
   */
  protected void paintCanvasInterior(Graphics g)
  {
    Dimension d = getCanvasSize();

    // Paints across the whole canvas size, not just the visible part; the painter positions the
    // image within it.
    getPainter().paint(getPaintContext(),
                       g,
                       0,
                       0,
                       d.width,
                       d.height);
  }

  /**
   * This method looks for IMAGE_KEY
   *
   * @see PaintContext#IMAGE_KEY
   */
  protected Object getPaintData(Object key)
  {
    // Supplies the image to the ImagePainters created with IMAGE_KEY.
    if (PaintContext.IMAGE_KEY.equals(key))
    {
      return _image;
    }
    else
    {
      return super.getPaintData(key);
    }
  }

  /**
   * Return the current Painter instance.
   */
  protected Painter getPainter()
  {
    // Favor the set painter, followed by the scaling, followed
    // by the default painter
    Painter v = _painter;
    // Order of preference: mode painter, then the scaler once a scale factor has been set, then
    // the shared default painter.
    if (v == null)
    {
      v = _scaler;
      if (v == null)
        v = _sPainter;
    }

    return v;
  }

  /**
   * Set the size of the canvas. We may need to adjust the
   * canvas origin.
   * <p>
   * When a scaling factor has changed, the canvas origin is
   * scaled accordingly and kept within the range allowed by
   * the inner size.
   *
   * @param width  canvas width in pixels
   * @param height canvas height
   */
  public void setCanvasSize(int width, int height)
  {

    // The origin is captured before super.setCanvasSize, which may move it.
    Point scroll = getCanvasOrigin();

    super.setCanvasSize(width, height);

    // adjust the canvas origin for any pending scaling change
    // after the base size has been set

    Dimension inner = getInnerSize();
    if (_xAdjust != 1.0)
    {
      // The origin is zero or negative when scrolled, and its floor is inner.width minus width.
      // With an origin of -100 and an adjust of 2.0 the result is -200. An inner width of 400 and
      // a canvas of 500 raises it to -100.
      scroll.x = Math.max((int) (scroll.x * _xAdjust), 
                           Math.min(0, inner.width - width));
      // Reset so a scale change moves the origin only once.
      _xAdjust = 1.0;
    }
    if (_yAdjust != 1.0)
    {
      scroll.y = Math.max((int) (scroll.y * _yAdjust), 
                           Math.min(0, inner.height - height));
      _yAdjust = 1.0;
    }
    setCanvasOrigin(scroll.x, scroll.y);

  }

  //********************************************************************
  // PRIVATE METHODS
  //********************************************************************

  /**
   * Create the scaling painter
   */
  private void _createScalingPainter()
  {
    if (_scaler == null)
    {
      _scaler = new AlignmentPainter(
                          new Scaler());
    }
  }

  /**
   * Create the Painter
   */
  private static Painter _createImagePainter(int scalingModel)
  {
    ImagePainter tmp = new ImagePainter(
                             PaintContext.IMAGE_KEY,
                             scalingModel);
    // Progressive loading lets partially loaded images paint while pixels arrive.
    tmp.setProgressiveLoading(true);

    // Wrapped so the image is placed according to the alignment within the canvas.
    return new AlignmentPainter(tmp);
  }

  //********************************************************************
  // PRIVATE VARIABLES
  //********************************************************************
  private Image _image;

  private LoadingTask _loadingTask;

  /**
   * Adds nothing to AccessibleJComponent. Its constructor is protected, so outside code gets
   * instances through getAccessibleContext().
   */
  public class AccessibleImageCanvas 
    extends AccessibleJComponent
  {

    protected AccessibleImageCanvas()
    {
      super();
    }
    
  }

  //********************************************************************
  // LOCAL CLASSES
  //********************************************************************

  /**
   * Coalesces repaints while the image is loading
   */
  private class LoadingTask implements Task
  {
    public synchronized void schedule()
    {
      // Many imageUpdate calls while a run is pending produce one repaint, not one each.
      if (!_scheduled)
      {
        _scheduled = true;
        TaskScheduler.getDefaultTaskScheduler().
          schedule(this, 100);
      }
    }

    public synchronized void runTask(TaskEvent task)
    {
      repaint();
      // Cleared after the repaint so the next pixel update schedules a new run. Both methods are
      // synchronized, so a schedule call cannot be lost between the two steps.
      _scheduled = false;
    }
    private boolean _scheduled;
  }

  /**
   * Scales an image. Scaling granularity is on the pixel.
   *
   */
  private class Scaler extends AbstractWrappingPainter
  {

    public Scaler()
    {
      // Stretches the image to the size reported below. A 100 by 50 preferred size at factors 2.0
      // and 0.5 paints at 200 by 25.
      super(new ImagePainter(SCALE_TO_FIT));
    }

    public Dimension getSize(PaintContext paintContext,
                             int boundsWidth, int boundsHeight)
    {
      Dimension d = getPreferredSize(paintContext);
      d.width  = (int) (d.width * getXScalingFactor());
      d.height = (int) (d.height * getYScalingFactor());
      return d;
    }
  }

  //********************************************************************
  // PRIVATE VARIABLES
  //********************************************************************
  private float _yAlign = 0.0f;
  /**
   * Alignment defaults to 0, the top-left, within spare space.
   */
  private float _xAlign = 0.0f;

  private double _xScale;
  private double _yScale;
  /**
   * Pending ratios of scale change; 1.0 means the scroll origin needs no adjustment.
   */
  private double _xAdjust;
  private double _yAdjust;

  /**
   * Starts in DONT_SCALE with no mode painter, so the default painter is used.
   */
  private int _scalingMode = DONT_SCALE;

  /**
   * Painter used for painting the image
   */
  private Painter _painter;


  /**
   * Painter used for scaling this image.
   */
  private Painter _scaler;

  /**
   * The default scaling mode
   *
   */
  private static final int _DEFAULT_SCALING = DONT_SCALE;

  /**
   * The Painter used by default.
   */
  private static final Painter _sPainter =
    _createImagePainter(_DEFAULT_SCALING);

  /**
   * Minimum width of the ImageCanvas
   */
  private static final int _MINIMUM_WIDTH      = 10;

  /**
   * Minimum height of the ImageCanvas
   */
  private static final int _MINIMUM_HEIGHT     = 10;


}
