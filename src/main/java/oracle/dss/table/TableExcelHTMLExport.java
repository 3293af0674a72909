package oracle.dss.table;

import java.util.Hashtable;

import oracle.dss.crosstab.EdgeTreeNode;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CSSStyle;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Exports a table to Excel HTML: one row of column labels, then the table's rows. A table has no
 * row headers, so rows are never merged into trees.
 */
public class TableExcelHTMLExport extends GridViewExcelHTMLExport
{
  public TableExcelHTMLExport(TableCommon table)
  {
    super(table);
  }

  /**
   * Whether the group sort look is exported: a cell that the table leaves blank under the one
   * above it in a sorted group (group sort type 2 or 3) is blank in the export too.
   */
  public void setGroupSortExported(boolean bExported)
  {
    m_bGroupSortExported = bExported;
  }

  public boolean isGroupSortExported()
  {
    return m_bGroupSortExported;
  }

  protected int getColumnHeaderRowCount() throws EdgeOutOfRangeException
  {
    return 1;
  }

  protected int getRowHeaderColumnCount() throws EdgeOutOfRangeException
  {
    return 0;
  }

  /**
   * Writes the label of each column from yPos to endSlice; the label is the column's member on
   * the innermost layer of the column edge.
   */
  protected void exportColumnHeaderRow(int nLayer, int yPos, int endSlice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    DataAccess da = m_gridView.getModel().getDataAccess();
    int layer = Math.max(0, da.getLayerCount(DataAccess.COLUMN_EDGE) - 1);
    String labelType = m_gridView.getMemberMetadataLabelType(DataAccess.COLUMN_EDGE);
    StringBuffer html = new StringBuffer();
    for (int col = yPos; col <= endSlice; col++)
    {
      Object label = da.getMemberMetadata(DataAccess.COLUMN_EDGE, layer, col, labelType);
      html.append("    <td class=\"" + getStyleClass("bibch") + "\"");
      if (m_headerStyleMgr != null)
      {
        ViewStyle style = m_headerStyleMgr.getMetadataStyle(m_gridView, label, getClearColumnHeaderViewStyle(), DataAccess.COLUMN_EDGE, layer, col);
        if (style != null && style.isAnythingOverridden())
        {
          CSSStyle cssStyle = convertViewStyleToCSSStyle(style, new EdgeComponentHandle(10, "ColumnHeader", m_gridView, DataAccess.COLUMN_EDGE, layer, col));
          if (cssStyle != null)
            html.append(" style='" + cssStyle.toInlineString() + "'");
        }
      }
      html.append(">" + cellText(label, "exportColumnHeaderRow") + "</td>\n");
    }
    out(html.toString());
  }

  protected void exportRowHeaderRow(int yPos, int startSlice, int endSlice, int nExtent)
  {
  }

  protected EdgeTreeNode buildTreeNodes(int nEdge, int nSlice, int startSlice, int endSlice, int nStartCol,
    int nEndCol, int nExtent, Object[] treeNodes, int[] rootExtent)
  {
    return null;
  }

  /**
   * Whether the column labels (or, for rows, the row's values) of a slice were seen before.
   */
  protected boolean isExportHeaderSliceProcessed(int nEdge, int extent, int yPos)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    DataAccess da = m_gridView.getModel().getDataAccess();
    StringBuffer key = new StringBuffer();
    if (nEdge == DataAccess.COLUMN_EDGE)
    {
      for (int layer = 0; layer < extent; layer++)
        key.append(da.getMemberMetadata(nEdge, layer, yPos, "value")).append('\u0000');
    }
    else
    {
      try
      {
        int cols = da.getEdgeExtent(DataAccess.COLUMN_EDGE);
        for (int col = 0; col < cols; col++)
          key.append(da.getValue(yPos, col, "dataUnformatted")).append('\u0000');
      }
      catch (RowOutOfRangeException e)
      {
        throw new SliceOutOfRangeException(yPos, 0);
      }
      catch (ColumnOutOfRangeException e)
      {
        throw new SliceOutOfRangeException(yPos, 0);
      }
    }
    Hashtable slices = getSlices();
    if (slices.containsKey(key.toString()))
      return true;
    slices.put(key.toString(), Integer.valueOf(yPos));
    return false;
  }

  protected Hashtable getSlices()
  {
    return m_slices;
  }

  protected Object getDatabodyCellValue(Object value, int row, int column)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    if (m_bGroupSortExported)
    {
      Object type = m_gridView.getModel().getDataAccess().getValue(row, column, "dataGroupSort");
      if (type instanceof Integer && (((Integer)type).intValue() == 2 || ((Integer)type).intValue() == 3))
        return null;
    }
    return value;
  }

  private boolean m_bGroupSortExported = false;
  private Hashtable m_slices = new Hashtable();
}
