package oracle.bali.ewt.selection;

/**
 * A cell of a two-dimensional selection, named by its x (column) and
 * y (row) index.
 */
public class TwoDCell extends Cell
{
  /**
   * x is passed as the column and y as the row.
   */
  public TwoDCell(int x, int y)
  {
    super(x, y);
  }

  public int getX()
  {
    return column;
  }

  public int getY()
  {
    return row;
  }
}
