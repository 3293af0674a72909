package oracle.bali.ewt.grid.bigCell;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.Painter;

/**
 * The painter of a Grid holding big cells: it paints the content with the
 * painter it wraps (the Grid paints each big cell once over all the cells
 * it covers) and tells the Grid whether to draw the lines between the rows
 * and between the columns.
 */
public class BigCellPainter extends AbstractWrappingPainter
{
  public BigCellPainter(Painter painter)
  {
    super(painter);
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _horizontal;
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _horizontal = visible;
  }

  public boolean getVerticalSeparatorsVisible()
  {
    return _vertical;
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vertical = visible;
  }

  /**
   * Both kinds of line are drawn until turned off.
   */
  private boolean _horizontal = true;
  private boolean _vertical = true;
}
