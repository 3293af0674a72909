package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.graphics.ImageSet;

/**
 * Paints the image of an image set for the paint state, centered in its
 * area. The image set is the one given, else the IMAGESET_KEY paint data.
 */
public class ImageSetPainter extends AbstractPainter
{
  public ImageSetPainter(ImageSet imageSet)
  {
    _imageSet = imageSet;
  }

  /** The key of the paint data that may change the paint state. */
  protected Object getDataKey()
  {
    return PaintContext.IMAGESET_KEY;
  }

  protected ImageSet getImageSet(PaintContext ctx)
  {
    // An image set given to the constructor wins over the paint data.
    if (_imageSet != null)
      return _imageSet;
    Object data = ctx.getPaintData(PaintContext.IMAGESET_KEY);
    // Paint data of any other type counts as no image set, so nothing is painted.
    return (data instanceof ImageSet) ? (ImageSet)data : null;
  }

  protected int getPaintState(PaintContext ctx)
  {
    return ctx.getPaintState();
  }

  private Image _getImage(PaintContext ctx)
  {
    ImageSet set = getImageSet(ctx);
    return (set == null) ? null : set.getImage(getPaintState(ctx));
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    Image image = _getImage(ctx);
    if (image == null)
      return new Dimension(0, 0);
    // Image reports -1 while its size is not yet known; that is clamped to 0.
    return new Dimension(Math.max(0, image.getWidth(ctx.getImageObserver())),
                         Math.max(0, image.getHeight(ctx.getImageObserver())));
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    Image image = _getImage(ctx);
    if (image == null)
      return;

    Dimension size = getMinimumSize(ctx);
    // Centered in the area: width 50 and image 20 give x + 15. An odd remainder goes to the right
    // and bottom.
    g.drawImage(image, x + (width - size.width) / 2,
                y + (height - size.height) / 2, ctx.getImageObserver());
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // disabled, armed, inactive, set, mouse over
    return 0x1F;
  }

  private final ImageSet _imageSet;
}
