package oracle.dss.table;

import java.beans.PropertyVetoException;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.share.collection.Range;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewUtils;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.RowComponentInfo;

/**
 * Selection and component handle helpers for a table, as CrosstabUtils is for a crosstab. A
 * vetoed selection change is dropped.
 */
class TableUtils extends GridViewUtils
{
  static void selectAllCells(boolean select, Grid g, Table t)
  {
    // A vetoed change is dropped; the grid keeps whatever selection it had.
    try
    {
      if (select)
        g.selectAll();
      else
        g.deselectAll();
    }
    catch (PropertyVetoException e)
    {
    }
  }

  static void selectRow(RowComponentInfo comp, Grid g, Table t)
  {
    GridSelectionManager selmgr = g.getGridSelectionManager();
    // A grid without a selection manager is left as it is.
    if (selmgr == null)
      return;
    try
    {
      // The old selection is cleared first, so only this row ends up selected.
      g.deselectAll();
      // true marks a whole row here, as false marks a whole column in selectColumn.
      selmgr.addSelection(new TwoDSelection(comp.getRow(), true));
    }
    catch (PropertyVetoException e)
    {
    }
  }

  static void selectRows(RowComponentInfo[] comp, Grid g, Table t)
  {
    // As in selectRow, there is no change without a selection manager.
    if (g.getGridSelectionManager() == null)
      return;
    try
    {
      // An empty array selects no rows, but the old selection is still cleared.
      OneDSelection os = new OneDSelection();
      for (int x = 0; x < comp.length; x++)
        os = os.add(comp[x].getRow());
      g.deselectAll();
      // Rows go in the second argument; selectColumns passes its columns in the first.
      g.setSelection(new TwoDSelection(null, os));
    }
    catch (PropertyVetoException e)
    {
    }
  }

  static void selectColumn(ColumnComponentInfo comp, Grid g, Table t)
  {
    GridSelectionManager selmgr = g.getGridSelectionManager();
    if (selmgr == null)
      return;
    try
    {
      g.deselectAll();
      // false marks a whole column.
      selmgr.addSelection(new TwoDSelection(comp.getColumn(), false));
    }
    catch (PropertyVetoException e)
    {
    }
  }

  static void selectColumns(ColumnComponentInfo[] comp, Grid g, Table t)
  {
    if (g.getGridSelectionManager() == null)
      return;
    try
    {
      OneDSelection os = new OneDSelection();
      for (int x = 0; x < comp.length; x++)
        os = os.add(comp[x].getColumn());
      g.deselectAll();
      g.setSelection(new TwoDSelection(os, null));
    }
    catch (PropertyVetoException e)
    {
    }
  }

  static void selectCells(DataComponentInfo[] comp, Grid g, Table t)
  {
    if (g.getGridSelectionManager() == null)
      return;
    try
    {
      // Cells are given as ranges, with no whole rows or columns selected.
      CellRange[] cells = convertCellsToRanges(comp);
      g.deselectAll();
      g.setSelection(new TwoDSelection(null, null, cells));
    }
    catch (PropertyVetoException e)
    {
    }
  }

  /**
   * Selects the header item of the edge member alone; a member of another edge only clears the
   * header's selection.
   */
  static void selectCell(EdgeComponentInfo comp, int edge, Header h, Table t)
  {
    selectCells(new EdgeComponentInfo[] {comp}, edge, h, t);
  }

  /**
   * Selects the header items of the members of the edge; members of other edges are skipped.
   */
  static void selectCells(EdgeComponentInfo[] comp, int edge, Header h, Table t)
  {
    try
    {
      OneDSelection os = new OneDSelection();
      for (int x = 0; x < comp.length; x++)
      {
        if (comp[x].getEdge() == edge)
          os = os.add(comp[x].getDepth());
      }
      // The header's old selection is cleared even when no member is on this edge.
      h.deselectAll();
      h.setSelection(os);
    }
    catch (PropertyVetoException e)
    {
    }
  }

  /**
   * The handle of the data column (ID 14) or data row (ID 15) at the grid's index; translated
   * ranges of more than one column or row give a range handle (ID 19 or 20). The column or row
   * header IDs (10, 11) give the handle of that header's item. Grid positions are turned into the
   * data's by the view's model.
   */
  static ComponentHandle createRangeComponent(Table t, int nID, String sName, Object objUserData,
                                              int index, Range[] ranges, boolean isTranslated)
  {
    // The column header and data column IDs give column handles; every other ID gives a row
    // handle.
    boolean column = (nID == GridView.COL_HEADER || nID == GridView.DATA_COLUMN);
    if (column)
    {
      // A range handle is made only for a translated data column selection covering more than one
      // cell. Its name comes from the table, not sName.
      if (nID == GridView.DATA_COLUMN && isTranslated && !oneCellOnly(ranges))
        return new ColumnRangeComponentHandle(GridView.DATA_COLUMN_RANGE,
                                              t.getNameFromID(GridView.DATA_COLUMN_RANGE),
                                              objUserData, convertDataColRangesToCells(ranges));
      // The index goes through the model's table-to-data mapping, which TableModelAdapter returns
      // unchanged.
      return new ColumnComponentHandle(nID, sName, objUserData,
                                       t.getGridViewModel().getDataFromTableCol(index));
    }
    // Rows follow the same rule, using the data row range ID.
    if (nID == GridView.DATA_ROW && isTranslated && !oneCellOnly(ranges))
      return new RowRangeComponentHandle(GridView.DATA_ROW_RANGE,
                                         t.getNameFromID(GridView.DATA_ROW_RANGE),
                                         objUserData, convertDataRowRangesToCells(ranges));
    return new RowComponentHandle(nID, sName, objUserData,
                                  t.getGridViewModel().getDataFromTableRow(index));
  }
}
