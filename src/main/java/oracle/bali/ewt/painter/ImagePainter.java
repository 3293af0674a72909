package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Paints an image: by default the paint data under IMAGE_KEY.  The scaling
 * models: 0 the image's own size, 1 scaled to the bounds keeping its aspect
 * ratio, 2 scaled to fill the bounds.
 */
public class ImagePainter extends AbstractPainter
{
  public static final int DONT_SCALE = 0;
  public static final int PRESERVE_ASPECT_RATIO = 1;
  public static final int SCALE_TO_FIT = 2;

  public ImagePainter()
  {
    this(PaintContext.IMAGE_KEY, DONT_SCALE);
  }

  public ImagePainter(int scalingModel)
  {
    this(PaintContext.IMAGE_KEY, scalingModel);
  }

  public ImagePainter(Object key, int scalingModel)
  {
    _key = key;
    _scaling = scalingModel;
  }

  /**
   * Whether a partly loaded image is painted as far as it has come.
   */
  public void setProgressiveLoading(boolean progressive)
  {
    _progressive = progressive;
  }

  public boolean isProgressiveLoading()
  {
    return _progressive;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    Image image = getImageData(ctx);
    if (image == null)
      return new Dimension(0, 0);
    ImageObserver observer = ctx.getImageObserver();
    // Image.getWidth and getHeight give -1 while the size is not yet known; this is clamped to 0.
    return new Dimension(Math.max(0, image.getWidth(observer)),
                         Math.max(0, image.getHeight(observer)));
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    Image image = getImageData(ctx);
    if (image == null)
      return;

    ImageObserver observer = ctx.getImageObserver();
    // Without progressive loading, an image of unknown size is skipped, but only when a clip is
    // set; with no clip the size check below decides.
    if (!_progressive &&
        (g.getClipBounds() != null) && !_isLoaded(image, observer))
      return;

    int w = image.getWidth(observer);
    int h = image.getHeight(observer);
    // An unknown (-1) or zero size draws nothing, and this also keeps the aspect-ratio division
    // below from dividing by zero.
    if (w <= 0 || h <= 0)
      return;

    switch (_scaling)
    {
      case SCALE_TO_FIT:
        g.drawImage(image, x, y, width, height, observer);
        break;
      case PRESERVE_ASPECT_RATIO:
        // The smaller factor makes the image fit both ways: a 200x100 image in 100x100 gets scale
        // 0.5 and is drawn 100x50 with a y offset of 25.
        double scale = Math.min((double) width / w, (double) height / h);
        int sw = (int) (w * scale);
        int sh = (int) (h * scale);
        g.drawImage(image, x + (width - sw) / 2, y + (height - sh) / 2, sw,
                    sh, observer);
        break;
      default:
        // DONT_SCALE and any unknown model draw at the image's own size, at the top left.
        g.drawImage(image, x, y, observer);
    }
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return PaintContext.STATE_DISABLED;
  }

  /**
   * The image to paint: the paint data under the key of this painter.
   */
  protected Image getImageData(PaintContext ctx)
  {
    Object data = ctx.getPaintData(_key);
    return (data instanceof Image) ? (Image) data : null;
  }

  private static boolean _isLoaded(Image image, ImageObserver observer)
  {
    // Loaded here means both sizes are known, that is, not -1.
    return image.getWidth(observer) >= 0 && image.getHeight(observer) >= 0;
  }

  private final Object _key;
  private final int _scaling;
  private boolean _progressive;
}
