package oracle.bali.ewt.grid;

import oracle.bali.ewt.painter.PaintContext;

/**
 * The paint context of one cell of a Grid.
 */
public interface TwoDCellPaintContext extends PaintContext
{
  /**
   * The grid that owns the cell being painted.
   */
  public Grid getGrid();

  public int getColumn();

  public int getRow();
}
