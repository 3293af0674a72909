/*
 * Holds a column and row in public, mutable fields. Equality and the hash code both use the pair,
 * so a Cell used as a map key must not be changed while stored.
 */
package oracle.bali.ewt.selection;

/**
 * The address of a cell of a grid: its column and row.
 */
public class Cell implements Cloneable
{
  public Cell()
  {
  }

  public Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  public int getColumn()
  {
    return column;
  }

  public int getRow()
  {
    return row;
  }

  public boolean equals(Object o)
  {
    return (o instanceof Cell) && ((Cell) o).column == column &&
           ((Cell) o).row == row;
  }

  public int hashCode()
  {
    // For example, column 2 and row 3 give 65.
    return column * 31 + row;
  }

  public Object clone()
  {
    return new Cell(column, row);
  }

  public String toString()
  {
    return getClass().getName() + "[column=" + column + ",row=" + row + "]";
  }

  public int column;
  public int row;
}
