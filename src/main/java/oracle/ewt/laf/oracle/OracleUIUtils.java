package oracle.ewt.laf.oracle;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageFilter;

import javax.swing.GrayFilter;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.laf.basic.DisabledBGPainter;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FGBGColorChange;
import oracle.ewt.painter.FilledRectPainter;
import oracle.ewt.painter.ImageSetPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * The shared painters of the Oracle look and feel, and the makers of its
 * deferred images and filters, named in its UI defaults as
 * "oracle.ewt.laf.oracle.OracleUIUtils#method|argument".
 */
public final class OracleUIUtils
{
  /**
   * Never made; the class holds only statics.
   */
  private OracleUIUtils()
  {
  }

  /** Fills in the background color. */
  public static Painter getBackgroundPainter()
  {
    return _sBackground;
  }

  /** Paints the IMAGE_KEY image of the context, centered. */
  public static Painter getImagePainter()
  {
    return _sImage;
  }

  /** Paints the IMAGESET_KEY image set of the context for its state. */
  public static Painter getImageSetPainter()
  {
    return _sImageSet;
  }

  /** A one pixel lowered border. */
  public static BorderPainter getNarrowInsetBorderPainter()
  {
    return _sNarrowInset;
  }

  /** Fills in the background color, or the control color when disabled. */
  public static Painter getDisabledBackgroundPainter()
  {
    return _sDisabledBackground;
  }

  /** Fills in the color of the graphics. */
  public static Painter getFilledRectanglePainter()
  {
    return FilledRectPainter.getPainter();
  }

  /** The image resource of the look and feel of the name, or null. */
  static Image imageInst(String name)
  {
    // Package-private and static, so StringInstantiator reaches it by name through setAccessible.
    return ImageUtils.getImageResource(OracleUIUtils.class, "images/" + name);
  }

  /**
   * The image of "name%scheme" colorized for the named scheme of the look
   * and feel, or null.
   */
  static Image cImageInst(String spec)
  {
    // Example: "b.gif%Swan" gives the image "b.gif" and the scheme "Swan". Without '%', the scheme
    // is null and the image is returned uncolored.
    int percent = spec.indexOf('%');
    String name = (percent < 0) ? spec : spec.substring(0, percent);
    String schemeName = (percent < 0) ? null : spec.substring(percent + 1);

    Image image = imageInst(name);
    if (image == null)
      return null;

    // A new look and feel is made on every call to read its schemes. Names must match exactly; an
    // unknown name returns the image uncolored.
    oracle.ewt.ColorScheme[] schemes = new OracleLookAndFeel().getColorSchemes();
    for (int i = 0; i < schemes.length; i++)
    {
      if (schemes[i].getName().equals(schemeName))
        return ImageUtils.createFilteredImage(image,
                                              schemes[i].createColorizingFilter());
    }
    return image;
  }

  /** The filter that grays images of disabled components. */
  static ImageFilter imageFilterInst(String unused)
  {
    // The argument is ignored. GrayFilter is given brighten true and 50 percent gray.
    return new GrayFilter(true, 50);
  }

  private static class ImagePainter extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext ctx)
    {
      Image image = _getImage(ctx);
      if (image == null)
        return new Dimension(0, 0);
      // Math.max turns the -1 of a size not yet known into 0.
      return new Dimension(Math.max(0, image.getWidth(ctx.getImageObserver())),
                           Math.max(0, image.getHeight(ctx.getImageObserver())));
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      Image image = _getImage(ctx);
      if (image == null)
        return;
      // Centered at the image's own size. A larger image gets negative offsets and overhangs both
      // sides equally.
      Dimension size = getMinimumSize(ctx);
      g.drawImage(image, x + (width - size.width) / 2,
                  y + (height - size.height) / 2, ctx.getImageObserver());
    }

    private static Image _getImage(PaintContext ctx)
    {
      // Data that is not an Image paints nothing and has a 0 by 0 size.
      Object data = ctx.getPaintData(PaintContext.IMAGE_KEY);
      return (data instanceof Image) ? (Image)data : null;
    }
  }

  /**
   * One instance of each is shared by every caller of the getters above.
   */
  private static final Painter _sBackground =
    new FGBGColorChange(FilledRectPainter.getPainter(), false);
  private static final Painter _sImage = new ImagePainter();
  private static final Painter _sImageSet = new ImageSetPainter(null);
  private static final BorderPainter _sNarrowInset =
    new OracleInsetBorderPainter(null, true);
  private static final Painter _sDisabledBackground =
    new DisabledBGPainter(FilledRectPainter.getPainter(), null);
}
