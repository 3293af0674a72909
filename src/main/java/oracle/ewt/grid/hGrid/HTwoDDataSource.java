package oracle.ewt.grid.hGrid;

import oracle.ewt.dataSource.TwoDDataSource;

/**
 * A two dimensional data source whose rows form a hierarchy; expanding a
 * row shows its children, collapsing it hides them.
 */
public interface HTwoDDataSource extends TwoDDataSource
{
  /**
   * Either call changes which rows are shown, so row indices after this row may shift.
   */
  public void expandRow(int row, int column);
  public void collapseRow(int row, int column);
}
