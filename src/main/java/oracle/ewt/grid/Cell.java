package oracle.ewt.grid;

/**
 * The address of a cell of a grid: its column and row, as the cell of the
 * newer toolkit holds it.
 */
public class Cell extends oracle.bali.ewt.selection.Cell
{
  public Cell(int column, int row)
  {
    super(column, row);
  }

  public Object clone()
  {
    // The copy is of this class, made from the inherited column and row.
    return new Cell(column, row);
  }
}
