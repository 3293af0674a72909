package oracle.bali.ewt.grid;

/**
 * Gives the tool tip of the cells of a Grid.
 */
public interface GridToolTipManager
{
  /** The tool tip of the cell, or null for none. */
  public String getCellToolTipValue(Grid grid, int column, int row);
}
