package oracle.dss.gridView;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.pivot.PivotGrid;
import oracle.bali.ewt.selection.Cell;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Paints the text of a grid view's data cells: wrapped at words when the cell's style enables
 * word wrap, else on one line cut with an ellipsis; underline, double underline and strike
 * through of the style are drawn under or over the painted text.
 */
public class GridViewTextPainter extends GridViewWrappingTextPainter
{
  public GridViewTextPainter(GridView gridView)
  {
    super();
    m_gridView = gridView;
    // Made after super() so it takes the data key this painter was built with and reads the same
    // text.
    m_linePainter = new LinePainter();
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    // getMinimumSize, getSize and paint all choose by the same cell style, so a cell is measured
    // the way it is painted.
    if (_shouldWrap(getViewStyle(context)))
      return super.getMinimumSize(context);
    return m_linePainter.getMinimumSize(context);
  }

  public Dimension getSize(PaintContext context, int boundsWidth, int boundsHeight)
  {
    if (_shouldWrap(getViewStyle(context)))
      return super.getSize(context, boundsWidth, boundsHeight);
    return m_linePainter.getSize(context, boundsWidth, boundsHeight);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    if (_shouldWrap(getViewStyle(context)))
      super.paint(context, g, x, y, width, height);
    else
      m_linePainter.paint(context, g, x, y, width, height);
  }

  protected int paintText(PaintContext context, Graphics g, FontMetrics metrics, String text,
                          int x, int y, int maxAdvance, float alignX, int ellipsisWidth)
  {
    int textX = super.paintText(context, g, metrics, text, x, y, maxAdvance, alignX,
                                ellipsisWidth);
    // Drawn after the text and from the x it was painted at, so the lines follow its alignment and
    // lie over it.
    _drawEnhancedFont(getViewStyle(context), g, metrics, text, textX, y, maxAdvance);
    return textX;
  }

  /**
   * The style of the cell painted: what the databody's appearance manager gives the cell, else
   * the databody's own style.
   */
  protected ViewStyle getViewStyle(PaintContext context)
  {
    // With no grid view or databody the style is null, and the text is painted on one line without
    // adornments.
    GridViewDatabody databody = (m_gridView == null) ? null : m_gridView.getDatabody();
    if (databody == null)
      return null;
    Object cell = (context == null) ? null : context.getPaintData(Grid.KEY_CELL);
    if (cell instanceof Cell)
    {
      AppearanceManager manager = null;
      if (databody instanceof Grid)
        manager = ((Grid)databody).getAppearanceManager();
      else if (databody instanceof PivotGrid)
        manager = ((PivotGrid)databody).getAppearanceManager();
      if (manager != null)
      {
        // The appearance manager takes the column before the row. An appearance that is not a
        // ViewStyle falls back to the databody's style.
        Appearance appearance = manager.getCellPaintingAppearance(((Cell)cell).column,
                                                                  ((Cell)cell).row);
        if (appearance instanceof ViewStyle)
          return (ViewStyle)appearance;
      }
    }
    return databody.getViewStyle();
  }

  private static boolean _shouldWrap(ViewStyle style)
  {
    return style != null && style.isWordWrapEnabled();
  }

  // The adornments span the text as painted, from where it starts, never past the cell's width;
  // text of only spaces gets none.
  private static void _drawEnhancedFont(ViewStyle style, Graphics g, FontMetrics metrics,
                                        String text, int textX, int y, int maxAdvance)
  {
    if (style == null || text == null || text.trim().length() == 0)
      return;
    if (style.isUnderline() || style.isDoubleUnderline() || style.isStrikeThrough())
    {
      int width = Math.min(metrics.stringWidth(text), maxAdvance);
      BaseTitle.drawEnhancedAdornments(metrics, g, textX, y, width, style.isUnderline(),
                                       style.isDoubleUnderline(), style.isStrikeThrough());
    }
  }

  /**
   * The one-line painter of cells that do not wrap, reading the same text.
   */
  private class LinePainter extends TextPainter
  {
    LinePainter()
    {
      super(GridViewTextPainter.this.getDataKey());
    }

    protected String getStringData(PaintContext context)
    {
      return GridViewTextPainter.this.getStringData(context);
    }

    protected int paintText(PaintContext context, Graphics g, FontMetrics metrics, String text,
                            int x, int y, int maxAdvance, float alignX, int ellipsisWidth)
    {
      int textX = super.paintText(context, g, metrics, text, x, y, maxAdvance, alignX,
                                  ellipsisWidth);
      // One-line text is adorned just as wrapped text is.
      _drawEnhancedFont(getViewStyle(context), g, metrics, text, textX, y, maxAdvance);
      return textX;
    }
  }

  private final GridView m_gridView;
  private final LinePainter m_linePainter;
}
