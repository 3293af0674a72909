package oracle.dss.crosstab;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.io.Serializable;
import java.util.Locale;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.pivot.PivotHeaderPainter;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.text.WrappedText;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewWrappingTextPainter;

/**
 * HeaderPainter defines the painter for <code>CrosstabPivotHeader</code>.
 * @see CrosstabPivotHeader
 *  
 */
public class HeaderPainter extends PivotHeaderPainter implements Serializable
{
  
  /**
   * Returns the wrapped painter.
   */
  public Painter getWrappedPainter()
  {
    // A null argument is passed to the superclass lookup.
    return super.getWrappedPainter(null);
  }  
  
  /**
   * Draws the decorations specified on the cell (underline, double underline,
   * strikethrough) for a string, honoring the alignment specified for the cell.
   */
  protected void drawEnhancedFont(ViewStyle style, PaintContext paintContext, Graphics graphics, FontMetrics fm, String string, int x, int y, int width, float alignment) 
  {
    boolean bUnderline = false;
    boolean bDoubleUnderline = false;
    boolean bStrikethrough = false;
    
    if (style != null)
    {
      bUnderline = style.isUnderline();
      bDoubleUnderline = style.isDoubleUnderline();
      bStrikethrough = style.isStrikeThrough();
    }
    
    // Draw the adornments only if the cell is decorated.
    if (bUnderline || bDoubleUnderline || bStrikethrough)
    {
      // Shift the adornments to the right past the leading whitespace,
      // which serves to indent text relative to the cell bounds.
      Cell cell = (Cell)paintContext.getPaintData("Cell");
      // The indent is measured in space widths, one per leading character. For example, 4 leading
      // characters with a 3px space give a 12px shift.
      String tString = CrosstabUtils.leftTrim(string);
      int shiftCount = string.length() - tString.length();
      int shift = shiftCount * fm.stringWidth(" ");
      // At alignment 0 the text starts at x. Otherwise the free width is shared by the alignment,
      // and only when the string fits. For example, width 100, string width 60 and alignment 0.5
      // move x by 20.
      if (alignment != 0f)
      {
        int stringWidth = fm.stringWidth(string);
        if (stringWidth < width)
        {
          x = (int)(x + (width - stringWidth) * alignment);
        }
      }

      // The adornment spans only the trimmed text, so the indent is never underlined or struck
      // through.
      BaseTitle.drawEnhancedAdornments(fm, graphics, x + shift, y,
                                       fm.stringWidth(tString), bUnderline,
                                       bDoubleUnderline, bStrikethrough);
    }
  }  

  /**
   * Constructs a new header cell painter for <code>CrosstabPivotHeader</code>.
   * @param pivotHeader the <code>CrosstabPivotHeader</code> object for which this painter will be used.
   * @see CrosstabPivotHeader
   */
  public HeaderPainter(CrosstabPivotHeader pivotHeader)
  {
    super(pivotHeader);
    this.header = pivotHeader;
    // One pixel on the left and right; the right inset is also the gap between a graphic image and
    // the text.
    this.insets = new ImmInsets(0, 1, 0, 1);
    // Every header cell is painted through ChoicePainter, which picks wrapping or plain text per
    // cell.
    setPainter(new ChoicePainter());
  }  
  
  /**
   * A Choice painter with a wrapping text painter inside.
   */
  private class ChoicePainter
    extends GridViewWrappingTextPainter
  {

    /**
     * Returns the minimum size of the cell, taking wrapping into consideration.
     */
    public Dimension getMinimumSize(
      PaintContext paintContext)
    {
      ViewStyle vs = _convertContextToStyle(paintContext);
      // A cell without a style falls back to the header's view style for the wrap decision.
      if (_shouldWrap(vs))
      {
        // Return the size of the wrapping text painter
        return super.getMinimumSize(paintContext);
      } 
      return textPainter.getMinimumSize(paintContext);
    }

    /**
     * Paints the graphic image of the cell, if any, followed by its text.
     */
    public void paint(
      PaintContext paintContext,
      Graphics graphics,
      int x,
      int y,
      int width,
      int height)
    {
      int topLeftX = x;
      int topLeftY = y;
      int topLeftWidth = width;
      boolean bLeftToRight = true;

      // Compute the position for the text. Make place for the cell image if need.
      Cell pivottableCell = (Cell)paintContext.getPaintData("Cell");

      Image blankImage = header.getScaledBlankImage();
      Image drillImage = header.getDrillImage(pivottableCell.column,
                                              pivottableCell.row);
      // When the drill image is narrower than the blank image, the text is shifted by the
      // difference. This keeps it in line with cells that reserve the full blank width. It is
      // skipped in print and preview modes.
      if (blankImage != null && drillImage != null &&
          !header.crosstab.isPrintOrPreviewMode())
      {
        int diffWidth = (blankImage.getWidth(null) - drillImage.getWidth(null));

        if (diffWidth > 0)
        {
          if (bLeftToRight)
          {
            topLeftX += diffWidth;
            topLeftWidth -= diffWidth;
          }
          else
          {
            topLeftWidth -= diffWidth;
          }
        }
      }

      Image graphicImage = header.getGraphicImage(pivottableCell.column,
                                                  pivottableCell.row);

      if (graphicImage != null && !header.crosstab.isPrintOrPreviewMode())
      {
        this.imagePainter.setImage(graphicImage);
        Dimension imgDim = this.imagePainter.getPreferredSize(paintContext);
        float alignY = paintContext.getInteriorAlignmentY();

        int textHeight = 0;
        Appearance appearance = (Appearance)paintContext.getPaintData("Appearance");
        // The appearance font falls back to the header font. If neither is set, textHeight stays
        // 0.
        Font f = appearance.getFont();
        if (f == null)
          f = header.getFont();
        if (f != null)
        {
          FontMetrics fm = header.getFontMetrics(f);
          textHeight = fm.getHeight();
        }

        int bounds = height;  // we use height here because it's from
        // GridCellRenderer and it's unified as font height.
        if (height < textHeight)
          bounds = textHeight;

        // The image is centred on the text line, which is placed by alignY inside bounds. For
        // example, bounds 20, text 14, alignY 0.5 and image 10 give y + 3 + 2 = y + 5.
        topLeftY = (int)(topLeftY + (bounds - textHeight) * alignY
                         + (textHeight - imgDim.height) / 2);

        if (bLeftToRight)
        {
          this.imagePainter.paint(paintContext, graphics, topLeftX, topLeftY,
                                  imgDim.width, height);
          topLeftX += imgDim.width;
          topLeftWidth -= imgDim.width;
        }
        else
        {
          this.imagePainter.paint(paintContext, graphics, topLeftX + topLeftWidth -
                                  imgDim.width, topLeftY, imgDim.width, height);
          topLeftWidth -= imgDim.width;
        }   

        // Leave a gap between the image and the text.
        topLeftX += insets.right;
        topLeftWidth -= insets.right;
      }
      // Text is painted from the original y; only the image uses the adjusted topLeftY.
      if ( _shouldWrap(
        header.getStyle(pivottableCell.column, pivottableCell.row)))
      {
          
        // Paint the wrapping text painter
        super.paint(
          paintContext, graphics, topLeftX, y, topLeftWidth, height);
      } 
      else
      {
        // Paint the text painter
        textPainter.paint(paintContext, graphics, topLeftX, y, topLeftWidth, height);
      }
    }

    /**
     * Paints text into the cell.
     * @param paintContext a context for the cell, could be null
     * @param graphics the graphics to paint into
     * @param fontMetrics the font metrics for the text font for the cell
     * @param string the String to paint
     * @param x the x where the painting should occur
     * @param y the y where the painting should occur
     * @param width the width reserved for the painting
     * @param interiorAlignmentX the alignment of the text
     * @param ellipsisWidth the width to reserve for an ellipsis, if word wrapping is enabled
     * @return the width is use for the text including space, angled text, and an ellipsis
     */
    protected int paintText(PaintContext paintContext, Graphics graphics,
                            FontMetrics fontMetrics, String string, int x,
                            int y, int width, float interiorAlignmentX,
                            int ellipsisWidth)
    {
      ViewStyle vs = _convertContextToStyle(paintContext);
      
      //
      // Headers have an interesting graph design but they are
      // highly affected by font display differences on
      // different platforms. The location of the string in a
      // cell is computed assuming the tallest possible ascent.
      // as a consequence text is drawn lower that necessary for
      // almost a big fraction of digits. This change moves the
      // header text up one pixel. It does not affect alignment
      // with other numbers as the layout algorithm takes this
      // into account. This is for the specific case of
      // headers.
      //
      if (vs != null && vs.getVerticalJustify() == 2)
      {
          y--;
      }
      
      int result;
      if (_shouldWrap(vs))
      {
        // Wrapping goes through the superclass painter; otherwise the plain text painter draws the
        // text.
        result = super.paintText(
          paintContext, graphics, fontMetrics, string, x, y, width, interiorAlignmentX,
          ellipsisWidth);
      } 
      else
      {
        result = textPainter.paintText(
          paintContext, graphics, fontMetrics, string, x, y, width, interiorAlignmentX,
          ellipsisWidth);
      }  

      // Do not draw for whitespace.
      if (string.trim().length() == 0)
        return result;
      
      // Adornments are drawn after the text, using the same x, y and width that were passed in.
      drawEnhancedFont(vs, paintContext, graphics, fontMetrics, string, x, y,
              width, interiorAlignmentX);
      
      return result;
    }

    /**
     * Overridden with a method to return the location and width of the text
     * @param string the text
     * @param width the width total available from the top-left x location to the right
     *        -- used for setting the right property of the wrapped text
     * @param fontMetrics the font metrics for the string
     * @param paintLocale the locale where the text is to be painted
     * @param paintContext the paint context, which might have paint data for the Row
     * @param textX the possible range of x locations where the text could begin
     * @return the wrapped text handler for the text
     */
    protected WrappedTextHandle getWrappedTextHandle(
                                                     String string,
                                         int width,
                                         FontMetrics fontMetrics,
                                    Locale paintLocale,
                                                     PaintContext paintContext,
                                         int textX)
    {
      // Only row header big cells have their leading whitespace measured; column header text is
      // wrapped as given.
      Object context = paintContext.getPaintData("BigCell");
      RowHeaderCell bcell = null;
      if (context != null && context instanceof RowHeaderCell)
      {
        bcell = (RowHeaderCell)context;
      }
      String shortString = null;
      int nNumberWhiteSpace = 0;
      if (bcell != null)
      {
        // Measure the leading whitespace that indents the row header text
        shortString = string.trim();
        // String.trim returns the same instance when there is nothing to trim, so a reference
        // comparison detects any change. Text with only trailing whitespace gets startIndex 0 and
        // keeps its full width.
        if (shortString != string)
        {
          int startIndex = string.indexOf(shortString);
          if (startIndex > 0)
          {
            nNumberWhiteSpace = fontMetrics.stringWidth(string.substring(0,
                    startIndex));
          }
        }
      }
    
      WrappedText wrappedText = null;
      // The indent moves the text start and narrows the wrap width. For example, width 120 with a
      // 16px indent gives width 104 and textX + 16. The width never goes below 0.
      if(nNumberWhiteSpace > 0) {
          width -= nNumberWhiteSpace;
          textX += nNumberWhiteSpace;
          if(width < 0) width = 0;
          wrappedText = _getWrappedText(shortString, width, fontMetrics, paintContext.getPaintLocale());
      }
      else
          wrappedText =_getWrappedText(string, width, fontMetrics, paintContext.getPaintLocale());

      return new WrappedTextHandle(textX, width, wrappedText);
    }
    
    /**
     * Returns the style of the header cell in the given paint context.
     */
    ViewStyle _convertContextToStyle(PaintContext context)
    {
      if (context != null)
      {
        Cell cell = (Cell)context.getPaintData("Cell");
        return header.getStyle(cell.column, cell.row);
      }
      else
        return null;
    }
    
    private boolean _shouldWrap(ViewStyle style)
    {
      return (style == null ? 
                header.getViewStyle().isWordWrapEnabled() : 
                style.isWordWrapEnabled());
    }    
    
    private EnhancedTextPainter textPainter;
    private GraphicImagePainter imagePainter;
    
    public ChoicePainter()
    {
      this.textPainter = new EnhancedTextPainter(this);
      this.imagePainter = new GraphicImagePainter();
    }
  }
  
  /**
   * Plain, non-wrapping text painter that adds the same one-pixel lift and style adornments as
   * ChoicePainter.paintText.
   */
  private class EnhancedTextPainter extends TextPainter
  {
    public EnhancedTextPainter(ChoicePainter hostPainter)
    {
      super();
      this.hostPainter = hostPainter;
    }

    /**
     * Overridden to add decorations.
     */
    protected int paintText(PaintContext paintContext, Graphics graphics,
                            FontMetrics fontMetrics, String string, int x,
                            int y, int width, float interiorAlignmentX,
                            int ellipsisWidth)
    {
      ViewStyle vs = hostPainter._convertContextToStyle(paintContext);

      //
      // Headers have an interesting graph design but they are
      // highly affected by font display differences on
      // different platforms. The location of the string in a
      // cell is computed assuming the tallest possible ascent.
      // as a consequence text is drawn lower that necessary for
      // almost a big fraction of digits. This change moves the
      // header text up one pixel. It does not affect alignment
      // with other numbers as the layout algorithm takes this
      // into account. This is for the specific case of
      // headers.
      //
      if (vs != null && vs.getVerticalJustify() == 2)
      {
          y--;
      }
      
      int result = super.paintText(paintContext, graphics, fontMetrics, string, x, y,
                    width, interiorAlignmentX, ellipsisWidth);
      
      drawEnhancedFont(vs, paintContext, graphics, fontMetrics, string, x, y,
              width, interiorAlignmentX);

      return result;
    }
    
    ChoicePainter hostPainter = null;
    
  }
  
  private class GraphicImagePainter extends ImagePainter
  {
    public GraphicImagePainter()
    {
      super(0);
    }

    /**
     * A single instance is shared by all cells, so the image is set again before every paint.
     */
    public void setImage(Image image)
    {
      this.image = image;
    }

    protected Image getImageData(PaintContext paintContext)
    {
      return image;
    }

    private Image image;
  }

  // The CrosstabPivotHeader being drawn.
  protected CrosstabPivotHeader header = null;

  private ImmInsets insets;
}
