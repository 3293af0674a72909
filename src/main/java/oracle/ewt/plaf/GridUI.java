package oracle.ewt.plaf;

import java.awt.Color;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of grids: the painter of a cell's data, the default
 * cell size, the colors of selected and disabled cells and the borders of
 * the focus cell and of the whole grid.
 */
public interface GridUI extends ComponentUI
{
  public Painter getDefaultPainter(LWComponent grid);
  /**
   * The sizes of columns and rows that were given no size of their own.
   */
  public int getDefaultColumnWidth(LWComponent grid);
  public int getDefaultRowHeight(LWComponent grid);

  /**
   * The background of selected cells, given the appearance's selection
   * background.
   */
  public Color getSelectionBackgroundColor(LWComponent grid, Color selectColor);
  /**
   * The background of cells while the grid is disabled.
   */
  public Color getDisabledBackgroundColor(LWComponent grid);
  /**
   * The border drawn around the cell that has the focus.
   */
  public BorderPainter getFocusCellPainter(LWComponent grid);

  /**
   * The border painted over the grid's interior, or null.
   */
  public BorderPainter getOverlayBorderPainter(LWComponent grid);
}
