package oracle.dss.gridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.CellRange;
import oracle.bali.share.collection.Range;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.RowComponentInfo;

/**
 * Helpers shared by the grid views and their exports.
 */
public class GridViewUtils
{
  /**
   * Whether two page-edge positions (one member index per page layer) are the
   * same page. Two nulls are the same; null and a position are not.
   */
  public static boolean equalsHPos(int[] hPos1, int[] hPos2)
  {
    // Equal only with the same length and the same index in every layer.
    return Arrays.equals(hPos1, hPos2);
  }

  /**
   * The handle of the data cell at the grid's row and column, or, when the
   * translated selection holds more than one cell, of all its cells (a data
   * cell range). Grid positions are turned into the data's by the view's model.
   */
  public static ComponentHandle createDataComponent(GridView gv, int nID, String sName, Object objUserData,
                                                    int row, int column, CellRange[] selRanges, boolean isTranslated)
  {
    GridViewModel model = gv.getGridViewModel();
    // The selection is used only once translated; otherwise, and when it holds one cell or none,
    // the handle is of the given row and column.
    if (isTranslated && selRanges != null)
    {
      List cells = new ArrayList();
      for (int i = 0; i < selRanges.length; i++)
      {
        Cell low = selRanges[i].getLowerLimit();
        Cell high = selRanges[i].getUpperLimit();
        // Each grid cell is turned into the data's row and column on its own; overlapping ranges
        // add a cell more than once.
        for (int r = low.getRow(); r <= high.getRow(); r++)
          for (int c = low.getColumn(); c <= high.getColumn(); c++)
            cells.add(new DataComponentInfo(model.getDataFromTableRow(r), model.getDataFromTableCol(c)));
      }
      // A range handle takes the DATA_CELL_RANGE id and its name, not nID and sName.
      if (cells.size() > 1)
        return new DataRangeComponentHandle(GridView.DATA_CELL_RANGE, gv.getNameFromID(GridView.DATA_CELL_RANGE),
                                            objUserData, (DataComponentInfo[])cells.toArray(new DataComponentInfo[cells.size()]));
    }
    return new DataComponentHandle(nID, sName, objUserData, model.getDataFromTableRow(row), model.getDataFromTableCol(column));
  }

  /**
   * The text without its leading whitespace (the indent of a header label).
   */
  public static String leftTrim(String text)
  {
    if (text == null)
      return null;
    int i = 0;
    // Text of only whitespace gives an empty string.
    while (i < text.length() && Character.isWhitespace(text.charAt(i)))
      i++;
    return text.substring(i);
  }

  /**
   * One single-cell range for each data cell.
   */
  public static CellRange[] convertCellsToRanges(DataComponentInfo[] cells)
  {
    if (cells == null)
      return new CellRange[0];
    CellRange[] ranges = new CellRange[cells.length];
    for (int i = 0; i < cells.length; i++)
    {
      // Cell takes the column first.
      Cell cell = new Cell(cells[i].getColumn(), cells[i].getRow());
      ranges[i] = new CellRange(cell, cell);
    }
    return ranges;
  }

  /**
   * Whether the ranges hold one index at most.
   */
  public static boolean oneCellOnly(Range[] ranges)
  {
    int count = 0;
    // Null or no ranges count 0 and so hold one cell at most. Example: [2,2] counts 1, true; [2,3]
    // counts 2, false.
    for (int i = 0; ranges != null && i < ranges.length; i++)
      count += ranges[i].getUpperLimit() - ranges[i].getLowerLimit() + 1;
    return count <= 1;
  }

  /**
   * Each column of the ranges (both limits included).
   */
  public static ColumnComponentInfo[] convertDataColRangesToCells(Range[] ranges)
  {
    List cols = new ArrayList();
    // Overlapping ranges repeat their common columns; null ranges give an empty array.
    for (int i = 0; ranges != null && i < ranges.length; i++)
      for (int c = ranges[i].getLowerLimit(); c <= ranges[i].getUpperLimit(); c++)
        cols.add(new ColumnComponentInfo(c));
    return (ColumnComponentInfo[])cols.toArray(new ColumnComponentInfo[cols.size()]);
  }

  /**
   * Each row of the ranges (both limits included).
   */
  public static RowComponentInfo[] convertDataRowRangesToCells(Range[] ranges)
  {
    List rows = new ArrayList();
    for (int i = 0; ranges != null && i < ranges.length; i++)
      for (int r = ranges[i].getLowerLimit(); r <= ranges[i].getUpperLimit(); r++)
        rows.add(new RowComponentInfo(r));
    return (RowComponentInfo[])rows.toArray(new RowComponentInfo[rows.size()]);
  }
}
