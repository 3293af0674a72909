package oracle.dss.table;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.io.Serializable;

import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewWrappingTextPainter;

/**
 * Class that override paintText and getString data to
 * engage in painting enhanced fonts
 */
public class HeaderPainter extends GridViewWrappingTextPainter
  implements Serializable
{

  /**
   * Constructor.
   *
   * @param header  The header to be painted.
   */
  public HeaderPainter(TableHeader header)
  {
    super();
    this.header = header;
    // One pixel of padding left and right, none at top or bottom.
    insets = new ImmInsets(0,1,0,1);
    truncPainter = new TruncTextPainter();
    imagePainter = new GraphicImagePainter();
  }

  //--------------------------------------------------------------------------

  /**
   * Implements Painter.getMinimumSize(PaintContext).  Returns the
   * minimum size necessary to contain the header painted on an AWT Graphics.
   * If word wrap is disabled, it defers to the truncating text painter.
   * Otherwise, defers the minimum size to the parent
   * GridViewWrappingTextPainter class.
   *
   * @param context PaintContext holding the context of the current header to
   * ask for its view style and its text string.
   */
  public Dimension getMinimumSize(PaintContext context)
  {
    Dimension size = null;
    ViewStyle style = _convertContextToStyle(context);

    // The wrap test must match the one in paint, so the measured size fits the painter that draws
    // the text.
    if (_shouldWrap(style))
    {
      // Word wrap enabled
      size = super.getMinimumSize(context);
    }
    else
    {
      // No wordwrap
      size = truncPainter.getMinimumSize(context);
    }
    return size;
  }

  /**
   * Paints the header.  Implements Painter.paint().
   * @param context PaintContext holding the context of the current header to
   * paint.
   * @param g  The Graphics to paint on.
   * @param x  The upper left corner of the bounds of the header to paint
   * in user space.
   * @param y  The upper left corner of the bounds of the header to paint
   * in user space.
   * @param width  The horizontal extent of the bounds of the header to paint
   * in user space units.
   * @param height  The vertical extent of the bounds of the header to paint
   * in user space units.
   */
  public void paint(PaintContext context, Graphics g, int x, int y, int width,
                    int height)
  {
    // The "Cell" paint data must be a TableHeaderCell, otherwise the cast fails.
    TableHeaderCell headerCell = (TableHeaderCell)context.getPaintData("Cell");
    int index = headerCell.getIndex();
    ViewStyle style = header.getStyle(index);

    int ymargin = style.getInsets().top;
    Font font = style.getFont();
    if (font == null)
      font = header.getFont();

    // With no font, fontHeight stays 0 and images align against the full height.
    int fontHeight = 0;
    if (font != null)
      fontHeight = header.getFontMetrics(font).getHeight();

    // Height used to align images vertically, at least one line of text
    int alignHeight = height;
    if(height < fontHeight)
      alignHeight = fontHeight;

    boolean leftToRightLayout = true;
    int zoomFactor = header.table.getZoomFactor();

    Image image = header.getDrillImage(index);

    // Below a zoom factor of 60 the header starts higher by the style's top inset.
    if(zoomFactor < 60)
      y -= ymargin;

    if(header.isDrilledOrDrillable(index) &&
       image != null && !header.table.isPrintOrPreviewMode())
    {
      // One painter serves both drill and graphic images, so setImage must come before each
      // getPreferredSize and paint call.
      imagePainter.setImage(image);
      Dimension dim = imagePainter.getPreferredSize(context);

      int copyY = y;
      // The compound assignment truncates the float sum back to int. Example: alignHeight 30,
      // fontHeight 14, alignment 0.5, image height 10 gives y += 16*0.5 + (14-10)/2 = 8 + 2 = 10.
      y += ((alignHeight - fontHeight)*context.getInteriorAlignmentY() +
            (fontHeight - dim.height)/2);

      // paint drill image
      if (leftToRightLayout)
      {
        imagePainter.paint(context, g, x, y, dim.width, height);
        x +=dim.width;
        width -= dim.width;
      }
      else
      {
        imagePainter.paint(context, g, x+width-dim.width, y, dim.width, height);
        width-=dim.width;
      }

      // Restores y so that the image's vertical offset does not shift the text.
      y = copyY;
    }

    // adjust bounds for border, insets
    int innerX = x + insets.left;
    int innerY = y + insets.top;
    int innerWidth = width - (insets.left + insets.right);
    int innerHeight = height - (insets.top + insets.bottom);

    Image blankImage = header.getScaledBlankImage();
    if(header.isDrilledOrDrillable(index) && blankImage != null &&
       image != null && !header.table.isPrintOrPreviewMode())
    {
      // getWidth(null) gives -1 while a width is unknown, so only a positive difference is used.
      // Example: blank image 16 wide, drill image 12 wide moves the text 4 further right.
      int diffWidth = blankImage.getWidth(null) - image.getWidth(null);
      if (diffWidth > 0)
      {
        if (leftToRightLayout)
        {
          innerX += diffWidth;
          innerWidth -= (diffWidth);
        }
        else
          innerWidth -= (diffWidth);
      }
    }

    // From here, image holds the graphic image. The drill image is no longer needed.
    image = header.getGraphicImage(index);

    // paint graphic image
    if (image != null && !header.table.isPrintOrPreviewMode())
    {
      imagePainter.setImage(image);

      Dimension dim = imagePainter.getPreferredSize(context);

      int copyY = innerY;
      innerY += ((alignHeight - fontHeight)*context.getInteriorAlignmentY() +
                 (fontHeight - dim.height)/2);

      if (leftToRightLayout)
      {
        imagePainter.paint(context, g, innerX, innerY, dim.width, innerHeight);
        innerX += dim.width;
        innerWidth -= dim.width;
      }
      else
      {
        imagePainter.paint(context, g, innerX+innerWidth-dim.width, innerY,
                           dim.width, innerHeight);
        innerWidth -= dim.width;
      }

      // restore y and adjust bounds for insets
      innerY = copyY;
      // The right inset is added again as a gap between the graphic image and the text.
      innerX += insets.right;
      innerWidth -= insets.right;
    }

    if (_shouldWrap(style))
    {
      super.paint (context, g, innerX, innerY, innerWidth, innerHeight);
    }
    else
    {
      truncPainter.paint(context, g, innerX, innerY, innerWidth, innerHeight);
    }
  }


  /**
   * The header for the description data.
   */
  protected String getStringData(PaintContext context)
  {
    TableHeaderCell headerCell = (TableHeaderCell)
      context.getPaintData(getDataKey());
    return (String)headerCell.getData();
  }

  /**
   * Paints the enhanced font adornments (underline, double underline,
   * strike through) if the style has any of them set.
   */
  protected void drawEnhancedFont(
    ViewStyle style,
    PaintContext context, Graphics g,
    FontMetrics metrics, String text, int x, int y,
    int maxAdvance, float alignX)
  {
    boolean bUnderline = false;
    boolean bDoubleUnderline = false;
    boolean bStrikeThrough = false;
    if (style != null)
    {
      bUnderline = style.isUnderline();
      bDoubleUnderline = style.isDoubleUnderline();
      bStrikeThrough = style.isStrikeThrough();
    }
    if (bUnderline || bDoubleUnderline || bStrikeThrough)
    {
      // Leading spaces are skipped when drawing the adornments
      TableHeaderCell cell = (TableHeaderCell)context.getPaintData("Cell");
      int index = cell.getIndex();

      String leftTrim = TableUtils.leftTrim(text);
      // len counts the characters TableUtils.leftTrim removed. Each is taken as one space wide.
      // Example: "  Sales" with a space width of 4 gives offset 8 and an adornment as wide as
      // "Sales".
      int len = text.length() - leftTrim.length();
      int spaceWidth = metrics.stringWidth(" ");
      int strLen = metrics.stringWidth(leftTrim);

      // Go back left or right depending upon alignment setting
      int offset = 0;
      if (alignX != 0)
      {
        // Non left aligned
        int width = metrics.stringWidth(text);
        if (width < maxAdvance)
        {
          // The case of maxAdvance < width is handled by TextPainter
          x = (int)(x + (float)(maxAdvance-width)*alignX);
        }
      }

      offset = len * spaceWidth;
      BaseTitle.drawEnhancedAdornments(metrics, g, x+offset, y, strLen,
                                       bUnderline, bDoubleUnderline, bStrikeThrough);
    }
  }

  protected int paintText(PaintContext context, Graphics g,
                          FontMetrics metrics, String text, int x, int y,
                          int maxAdvance, float alignX, int lineHeight)
  {
    int total = -1;
    ViewStyle style = _convertContextToStyle(context);

    if (_shouldWrap(style))
    {
      // Word wrap enabled
      total = super.paintText(context, g, metrics, text, x, y,
                              maxAdvance, alignX, lineHeight);
    }
    else
    {
      // Word wrap not set or style is null
      total = truncPainter.paintText(context, g, metrics, text,
                                     x, y, maxAdvance, alignX,
                                     lineHeight);
   }
   // Text that trims to empty gets no adornments here. The painter's return value is passed back
   // unchanged.
   String trim = text.trim();
   if (trim.length() == 0)
   {
     // Ignore string having all spaces
     return total;
   }

   drawEnhancedFont(style, context, g, metrics, text,
                    x, y, maxAdvance, alignX);

   return total;
 }

  /**
   * Converts a PaintContext to a ViewStyle
   */
  ViewStyle _convertContextToStyle(PaintContext context)
  {
    ViewStyle style = null;

    // A null context yields a null style, which _shouldWrap resolves to the header's view style.
    if (context != null)
    {
      TableHeaderCell cell = (TableHeaderCell)context.getPaintData("Cell");
      int index = cell.getIndex();
      style = header.getStyle(index);
    }

    return style;
  }

  /**
   * Returns whether to use word wrap
   */
  private boolean _shouldWrap(ViewStyle style)
  {
    // A null style falls back to the header's view style, which must not be null.
    if (style == null)
    {
      style = header.getViewStyle();
    }

    return style.isWordWrapEnabled();
  }

  private class TruncTextPainter extends TextPainter
  {
    public TruncTextPainter()
    {
      super();
    }

    protected int paintText(PaintContext context, Graphics g,
                            FontMetrics metrics, String text, int x, int y,
                            int maxAdvance, float alignX, int lineHeight)
    {
      int total = -1;

      ViewStyle style = _convertContextToStyle(context);

      total = super.paintText(context, g, metrics, text, x, y,
                              maxAdvance, alignX, lineHeight);

      drawEnhancedFont(style, context, g, metrics, text,
                       x, y , maxAdvance, alignX);

      return total;
    }

    protected String getStringData(PaintContext context)
    {
      TableHeaderCell headerCell = (TableHeaderCell)
        context.getPaintData(getDataKey());
      return (String)headerCell.getData();
    }
  }

  private class GraphicImagePainter extends ImagePainter
  {
    public GraphicImagePainter()
    {
      super(0);
    }

    public void setImage(Image object)
    {
      image = object;
    }

    /**
     * Return the image data.
     */
    protected Image getImageData(PaintContext context)
    {
      return image;
    }

    private Image image;
  }

  // Attributes
  protected TableHeader header = null;
  protected Painter painter = null;
  private ImmInsets insets;
  private TruncTextPainter truncPainter;
  private GraphicImagePainter imagePainter;
}
