package oracle.ewt.table;

import oracle.ewt.grid.AccessibleGrid;

/**
 * The accessible context of the grid of a spread table.
 */
class TableAccessibleGrid extends AccessibleGrid
{
  public TableAccessibleGrid(SpreadTable table)
  {
    // The grid is read from the table once, at construction.
    super(table.getGrid());
  }
}
