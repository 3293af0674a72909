// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The rendering context inside a table: the table node, its current row and column, and its columns.
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

public class TableRenderingContext extends RenderingContextProxy
{
  private static final String _PROPERTY = "tableRenderingContext";

  private final RenderingContext _context;
  private final UINode _table;
  private final RowData _rowData = new RowData();
  private final ColumnData _columnData = new ColumnData();
  private final int _columnCount;

  public TableRenderingContext(RenderingContext context, UINode table)
  {
    _context = context;
    _table = table;
    _columnCount = table.getIndexedChildCount(context);
  }

  // The table rendering context that is rendering now, or null outside a table.
  public static TableRenderingContext getTableRenderingContext(RenderingContext context)
  {
    return (TableRenderingContext) context.getProperty(UIConstants.MARLIN_NAMESPACE, _PROPERTY);
  }

  // Makes this the current table context and gives back the one it replaces.
  public TableRenderingContext install()
  {
    TableRenderingContext old = getTableRenderingContext(_context);
    _context.setProperty(UIConstants.MARLIN_NAMESPACE, _PROPERTY, this);
    return old;
  }

  public void uninstall(TableRenderingContext old)
  {
    _context.setProperty(UIConstants.MARLIN_NAMESPACE, _PROPERTY, old);
  }

  protected RenderingContext getRenderingContext()
  {
    return _context;
  }

  public RowData getRowData()
  {
    return _rowData;
  }

  public ColumnData getColumnData()
  {
    return _columnData;
  }

  public int getActualColumnCount()
  {
    return _columnCount;
  }

  public UINode getSelection()
  {
    return _table.getNamedChild(this, "tableSelection");
  }

  public boolean hasColumnHeaders()
  {
    for (int i = 0; i < _columnCount; i++)
    {
      UINode column = _table.getIndexedChild(this, i);
      if (column != null && column.getNamedChild(this, "columnHeader") != null)
        return true;
    }
    return _table.getNamedChild(this, "columnHeaderStamp") != null;
  }

  // The width set on the column's format, if any.
  public Object getColumnWidth(int column)
  {
    UINode node = _table.getIndexedChild(this, column);
    return (node == null) ? null : node.getAttributeValue(this, UIConstants.WIDTH_ATTR);
  }

  public static class RowData
  {
    private int _row = -1;
    private boolean _header;

    public int getCurrentRow()
    {
      return _row;
    }

    public void setCurrentRow(int row)
    {
      _row = row;
    }

    public boolean isHeaderRow()
    {
      return _header;
    }

    public void setHeaderRow(boolean header)
    {
      _header = header;
    }
  }

  public class ColumnData
  {
    private int _column = -1;

    public int getPhysicalColumnIndex()
    {
      return _column;
    }

    public void setPhysicalColumnIndex(int column)
    {
      _column = column;
    }

    public boolean getNoWrap(int column)
    {
      UINode node = _table.getIndexedChild(TableRenderingContext.this, column);
      Object noWrap = (node == null) ? null
        : node.getAttributeValue(TableRenderingContext.this, UIConstants.WRAPPING_DISABLED_ATTR);
      return Boolean.TRUE.equals(noWrap);
    }
  }
}
