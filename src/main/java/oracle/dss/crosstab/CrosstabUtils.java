/*
 * Applies and clears selections on a crosstab's grid, and builds component handles for data row
 * and column ranges. Each select method returns early when the grid has no selection manager.
 * Otherwise it sets the controller's selecting-cells flag, clears the current selection, installs
 * the new one and then clears the flag. A vetoed change is ignored. unselectPivotTable resets the
 * pivot table's selection and reports a veto to the crosstab's error handler. The two range
 * builders return a handle only for one specific ID and null for any other.
 */
package oracle.dss.crosstab;

import java.beans.PropertyVetoException;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridSelectionManager;
import oracle.bali.ewt.pivot.PivotTableSelection;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.share.collection.Range;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.gridView.GridViewUtils;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.RowComponentInfo;

class CrosstabUtils extends GridViewUtils
{
  /**
   * Method label passed to the error handler when unselectPivotTable's reset is vetoed.
   */
  private static final String m_method_unselectPivotTable = "unselectPivotTable()";

  static ComponentHandle createDataComponent(Crosstab cv, int nID, String sName, Object objUserData, int iStart, int iEnd, CellRange[] selRanges, boolean isTranslated)
  {
    // Passes every argument unchanged to the base helper, with the crosstab as the view.
    return GridViewUtils.createDataComponent(cv, nID, sName, objUserData, iStart, iEnd, selRanges, isTranslated);
  }

  static void selectAllCells(boolean select, Grid g, Crosstab c)
  {
    // The flag stays true across the whole change and is cleared afterwards even when the change
    // is vetoed, because the empty catch lets control reach the reset.
    c.getCrosstabController().setSelectingCells(true);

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

    c.getCrosstabController().setSelectingCells(false);
  }

  static void selectRow(RowComponentInfo comp, Grid g, Crosstab c)
  {
    GridSelectionManager selmgr = g.getGridSelectionManager();
    // Without a selection manager nothing changes and the controller flag is never touched.
    if (selmgr == null)
    {
      return;
    }
    c.getCrosstabController().setSelectingCells(true);
    try
    {
      // If trying to select a row ...
      g.deselectAll();
      // The boolean is true here and false in selectColumn, which is the only difference between a
      // whole-row and a whole-column selection.
      selmgr.addSelection(new TwoDSelection(comp.getRow(), true));
    }
    catch (PropertyVetoException e)
    {
    }
    c.getCrosstabController().setSelectingCells(false);
  }

  static void selectRows(RowComponentInfo[] comp, Grid g, Crosstab c)
  {
    if (g.getGridSelectionManager() == null)
    {
      return;
    }
    c.getCrosstabController().setSelectingCells(true);
    try
    {
      OneDSelection os = new OneDSelection();
      for (int x = 0; x < comp.length; x++)
      {
        // The result of add is reassigned, so the code uses the returned selection. An empty array
        // leaves os empty, and the grid ends up with nothing selected.
        os = os.add(comp[x].getRow());
      }

      g.deselectAll();
      // The row indices go in the second slot with a null first slot; selectColumns uses the
      // opposite order.
      g.setSelection(new TwoDSelection(null, os));
    }
    catch (PropertyVetoException e)
    {
    }
    c.getCrosstabController().setSelectingCells(false);
  }

  static void selectColumn(ColumnComponentInfo comp, Grid g, Crosstab c)
  {
    GridSelectionManager selmgr = g.getGridSelectionManager();
    if (selmgr == null)
    {
      return;
    }
    c.getCrosstabController().setSelectingCells(true);
    try
    {
      // If trying to select a column ...
      g.deselectAll();
      selmgr.addSelection(new TwoDSelection(comp.getColumn(), false));
    }
    catch (PropertyVetoException e)
    {
    }
    c.getCrosstabController().setSelectingCells(false);
  }

  static void selectColumns(ColumnComponentInfo[] comp, Grid g, Crosstab c)
  {
    if (g.getGridSelectionManager() == null)
    {
      return;
    }
    c.getCrosstabController().setSelectingCells(true);
    try
    {
      OneDSelection os = new OneDSelection();
      for (int x = 0; x < comp.length; x++)
      {
        os = os.add(comp[x].getColumn());
      }

      g.deselectAll();
      g.setSelection(new TwoDSelection(os, null));
    }
    catch (PropertyVetoException e)
    {
    }
    c.getCrosstabController().setSelectingCells(false);
  }

  static void selectCells(DataComponentInfo[] comp, Grid g, Crosstab c)
  {
    if (g.getGridSelectionManager() == null)
    {
      return;
    }
    c.getCrosstabController().setSelectingCells(true);
    try
    {
      CellRange[] cells = convertCellsToRanges(comp);
      // Both one-dimensional parts are null, so only the converted cell ranges are selected.
      TwoDSelection tds = new TwoDSelection(null, null, cells);
      g.deselectAll();
      g.setSelection(tds);
    }
    catch (PropertyVetoException e)
    {
    }
    c.getCrosstabController().setSelectingCells(false);
  }

  static void selectCell(EdgeComponentInfo comp, int edge, Grid g, Crosstab c)
  {
    GridSelectionManager selmgr = g.getGridSelectionManager();
    if (selmgr == null)
    {
      return;
    }
    c.getCrosstabController().setSelectingCells(true);
    try
    {
      // Select the single header cell on the given edge
      g.deselectAll();
      int selectedEdge = comp.getEdge();
      // A header cell is selected only when the requested edge matches the info's edge; otherwise
      // the grid is left cleared. Edge 0 passes (index, depth) and other edges pass (depth,
      // index). For example, index 3 at depth 1 gives (3,1) on edge 0 and (1,3) on edge 1.
      if (edge == selectedEdge)
        if (selectedEdge == 0)
          selmgr.addSelection(new TwoDSelection(null, null, comp.getIndex(), comp.getDepth()));
        else
          selmgr.addSelection(new TwoDSelection(null, null, comp.getDepth(), comp.getIndex()));
    }
    catch (PropertyVetoException e)
    {
    }
    c.getCrosstabController().setSelectingCells(false);
  }

  public final static void unselectPivotTable(Crosstab c)
  {
    try
    {
      // Three empty selections replace every part of the pivot table's current selection.
      c.getPivotTable().setSelection(new PivotTableSelection(new TwoDSelection(), new TwoDSelection(), new TwoDSelection()));
    }
    catch (PropertyVetoException e)
    {
      c.getErrorHandler().error(e, "oracle.dss.crosstab.CrosstabUtils", m_method_unselectPivotTable);
    }
  }

  protected static ComponentHandle createColumnRangeComponent(Crosstab c, int nID, String sName, Object objUserData, int endCol, Range[] cr, boolean isTranslated)
  {
    if (nID == 14)
    {
      // Translated ranges that are not a single cell become a range handle under another ID, named
      // by getNameFromID. If exactly one range is given, its lower limit is mapped through
      // getDataFromTableCol. Untranslated requests, and null or multi-range arrays, fall back to
      // endCol.
      if (!oneCellOnly(cr) && isTranslated)
        return new ColumnRangeComponentHandle(19, c.getNameFromID(19), objUserData, convertDataColRangesToCells(cr));
      else if (isTranslated && cr != null && cr.length == 1) // A single range uses its first column.
        return new ColumnComponentHandle(nID, sName, objUserData, c.getGridViewModel().getDataFromTableCol(cr[0].getLowerLimit()));
      else
        return new ColumnComponentHandle(nID, sName, objUserData, c.getGridViewModel().getDataFromTableCol(endCol));
    }
    else
      return null;
  }

  protected static ComponentHandle createRowRangeComponent(Crosstab c, int nID, String sName, Object objUserData, int endRow, Range[] rr, boolean isTranslated)
  {
    if (nID == 15)
    {
      // Mirrors the column builder: the same three cases, with rows, the row range handle ID and
      // getDataFromTableRow.
      if (!oneCellOnly(rr) && isTranslated)
        return new RowRangeComponentHandle(20, c.getNameFromID(20), objUserData, convertDataRowRangesToCells(rr));
      else if (isTranslated && rr != null && rr.length == 1) // A single range uses its first row.
        return new RowComponentHandle(nID, sName, objUserData, c.getGridViewModel().getDataFromTableRow(rr[0].getLowerLimit()));
      else
        return new RowComponentHandle(nID, sName, objUserData, c.getGridViewModel().getDataFromTableRow(endRow));
    }
    else
      return null;
  }
}
