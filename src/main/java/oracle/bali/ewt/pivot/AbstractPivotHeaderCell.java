package oracle.bali.ewt.pivot;

import oracle.bali.ewt.grid.bigCell.AbstractBigCell;

/**
 * A cell of a pivot header: a big cell of its grid that starts at the
 * column m_layer and the row m_slice and spans m_depth columns and m_extent
 * rows (subclasses of a header of the other orientation map them the other
 * way round).  A cell that can be drilled shows whether it is drilled down
 * (expanded) or up, and may be indented in an outline header.
 */
public abstract class AbstractPivotHeaderCell extends AbstractBigCell
{
  /**
   * Every cell starts in DRILL_NONE.
   */
  public static final int DRILL_NONE = 0;
  public static final int DRILL_DOWN = 1;
  public static final int DRILL_UP = 2;

  public AbstractPivotHeaderCell(int layer, int depth, int slice, int extent)
  {
    m_layer = layer;
    // Spans are held to at least 1, so a cell always covers at least one column and one row; depth
    // 0 becomes 1.
    m_depth = Math.max(1, depth);
    m_slice = slice;
    m_extent = Math.max(1, extent);
  }

  public int getColumn()
  {
    return m_layer;
  }

  public int getRow()
  {
    return m_slice;
  }

  public int getColumnCount()
  {
    return m_depth;
  }

  public int getRowCount()
  {
    return m_extent;
  }

  public int getIndent()
  {
    return _indent;
  }

  public void setIndent(int indent)
  {
    _indent = indent;
  }

  public int getDrillState()
  {
    return _drillState;
  }

  public void setDrillState(int drillState)
  {
    _drillState = drillState;
  }

  /**
   * A cell without data reads as an empty string.
   */
  public String toString()
  {
    Object data = getData();
    return (data == null) ? "" : data.toString();
  }

  protected int m_layer;
  protected int m_depth;
  protected int m_slice;
  protected int m_extent;
  private int _indent;
  private int _drillState = DRILL_NONE;
}
