package oracle.bali.ewt.grid.hGrid;

import oracle.bali.ewt.model.TwoDModel;

/**
 * A TwoDModel whose rows form a hierarchy: a row with children can be
 * expanded to show them below it, or collapsed.  Column 0 of each row holds
 * an HDataObject.
 */
public interface HTwoDModel extends TwoDModel
{
  /**
   * Both methods take the column as well as the row.
   */
  public void expandRow(int column, int row);

  public void collapseRow(int column, int row);
}
