package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.bali.ewt.graphics.ImageSet;

/**
 * Paints, centered in its bounds, the image of an image set for the paint
 * state: by default the set of the paint data under IMAGESET_KEY, or the
 * set the look and feel's defaults hold under a name.
 */
public class ImageSetPainter extends AbstractPainter
{
  public ImageSetPainter()
  {
    this((String) null);
  }

  /**
   * @param setName the name of the image set in the look and feel's
   *                defaults, or null for the paint data's set
   */
  public ImageSetPainter(String setName)
  {
    _setName = setName;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    Image image = _getImage(ctx);
    if (image == null)
      return new Dimension(0, 0);
    // An unknown size (-1) counts as 0.
    return new Dimension(Math.max(0, image.getWidth(ctx.getImageObserver())),
                         Math.max(0, image.getHeight(ctx.getImageObserver())));
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    Image image = _getImage(ctx);
    if (image == null)
      return;
    // The clamped size means an image of unknown size is placed at the center point; a 16-wide
    // image in 40-wide bounds is offset by 12.
    Dimension size = getMinimumSize(ctx);
    g.drawImage(image, x + (width - size.width) / 2,
                y + (height - size.height) / 2, ctx.getImageObserver());
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // The image is picked by the paint state, so a change of any of these states asks for a
    // repaint.
    return PaintContext.STATE_DISABLED | PaintContext.STATE_ARMED |
           PaintContext.STATE_INACTIVE | PaintContext.STATE_SET |
           PaintContext.STATE_MOUSE_OVER;
  }

  /**
   * The image set to paint.
   */
  protected ImageSet getImageSet(PaintContext ctx)
  {
    // A named set is looked up in the context's UI defaults; anything that is not an ImageSet
    // counts as none, and nothing is painted.
    Object data = (_setName == null) ? ctx.getPaintData(PaintContext.IMAGESET_KEY)
                                     : ctx.getPaintUIDefaults().get(_setName);
    return (data instanceof ImageSet) ? (ImageSet) data : null;
  }

  /**
   * The state whose image is painted; subclasses may add to the context's.
   */
  protected int getPaintState(PaintContext ctx)
  {
    return ctx.getPaintState();
  }

  private Image _getImage(PaintContext ctx)
  {
    ImageSet set = getImageSet(ctx);
    return (set == null) ? null : set.getImage(getPaintState(ctx));
  }

  private final String _setName;
}
