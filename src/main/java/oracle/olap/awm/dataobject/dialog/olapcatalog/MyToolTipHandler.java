package oracle.olap.awm.dataobject.dialog.olapcatalog;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;

/**
 * Shows the text of a cell of a TablePanel's grid as its tooltip, so that values wider than their
 * column can be read; cells that hold no text show none.
 */
class MyToolTipHandler implements GridToolTipManager
{
  public String getCellToolTipValue(Grid grid, int column, int row)
  {
    Object value = grid.getModel().getData(column, row);
    // Values that are not strings, null included, give no tooltip.
    return value instanceof String ? (String)value : null;
  }
}
