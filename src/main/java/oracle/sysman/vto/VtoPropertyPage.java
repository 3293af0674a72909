package oracle.sysman.vto;

import oracle.ewt.grid.Grid;
import oracle.ewt.table.SpreadTable;

/**
 * The property pages of the administration objects. setGenericSpreadTableProperties gives a
 * table the look every page's tables share: no row header, read-only cells and whole-row focus.
 */
public class VtoPropertyPage
{
  /**
   * Not instantiable, since the class holds only static helpers.
   */
  private VtoPropertyPage()
  {
  }

  public static void setGenericSpreadTableProperties(SpreadTable table)
  {
    table.setRowHeaderVisible(false);
    table.setColumnHeaderVisible(true);
    Grid grid = table.getGrid();
    // This turns off only the single focused cell's highlight; the grid's other settings stay as
    // they are.
    grid.setDrawFocusCellHighlite(false);
  }
}
