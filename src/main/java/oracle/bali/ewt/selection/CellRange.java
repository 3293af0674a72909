package oracle.bali.ewt.selection;

/**
 * A rectangle of cells of a grid, from its top left (lower limit) to its
 * bottom right (upper limit) cell, both included.
 */
public class CellRange
{
  public CellRange(Cell lowerLimit, Cell upperLimit)
  {
    // The corners are ordered here, so they may be given either way round: (5, 1) and (2, 4) give
    // lower (2, 1) and upper (5, 4). New cells are made, so later changes to the arguments leave
    // the range alone.
    _lower = new Cell(Math.min(lowerLimit.column, upperLimit.column),
                      Math.min(lowerLimit.row, upperLimit.row));
    _upper = new Cell(Math.max(lowerLimit.column, upperLimit.column),
                      Math.max(lowerLimit.row, upperLimit.row));
  }

  public Cell getLowerLimit()
  {
    // Clones, so callers cannot change the range through the limits.
    return (Cell) _lower.clone();
  }

  public Cell getUpperLimit()
  {
    return (Cell) _upper.clone();
  }

  public int getColumnCount()
  {
    // Both ends count: columns 2 to 5 give 4, and never fewer than 1.
    return _upper.column - _lower.column + 1;
  }

  public int getRowCount()
  {
    return _upper.row - _lower.row + 1;
  }

  public boolean contains(int column, int row)
  {
    return column >= _lower.column && column <= _upper.column &&
           row >= _lower.row && row <= _upper.row;
  }

  private final Cell _lower;
  private final Cell _upper;
}
