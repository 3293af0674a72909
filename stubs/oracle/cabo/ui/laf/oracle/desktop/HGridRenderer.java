// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes a table, HGrid or tree as an HTML table: a header row of the columns' headers, then one
// row for each data object of its table data, or for each shown node of its tree data, with that
// object current while the columns write their cells. A tree row starts with the node stamp,
// indented and with a link to expand or collapse the node. A column with no children gets the
// empty table cell.
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.table.EmptyTableCell;
import oracle.cabo.ui.laf.base.desktop.table.TableCell;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

public class HGridRenderer extends BlafRenderer
{
  private static final TableCell _EMPTY_CELL = new EmptyTableCell();

  public void render(RenderingContext context, UINode node) throws IOException
  {
    TableRenderingContext table = new TableRenderingContext(context, node);
    TableRenderingContext old = table.install();
    try
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("table");
      out.writeAttribute("id", node.getAttributeValue(context, ID_ATTR));
      out.writeAttribute("summary", node.getAttributeValue(context, SUMMARY_ATTR));
      out.writeAttribute("width", node.getAttributeValue(context, WIDTH_ATTR));
      out.writeAttribute("cellpadding", getTablePadding(context, node));
      int columns = table.getActualColumnCount();
      if (table.hasColumnHeaders())
      {
        table.getRowData().setHeaderRow(true);
        out.startElement("tr");
        if (table.getSelection() != null)
          _EMPTY_CELL.renderCell(table, true);
        for (int c = 0; c < columns; c++)
          _renderColumn(table, node, c);
        out.endElement("tr");
        table.getRowData().setHeaderRow(false);
      }
      List<DataObject> rows = new ArrayList<DataObject>();
      List<Integer> depths = new ArrayList<Integer>();
      Object tableData = node.getAttributeValue(context, TABLE_DATA_ATTR);
      boolean tree = !(tableData instanceof DataObjectList);
      if (tree)
        _addTreeRows(context, _getTreeData(context, node), 0, rows, depths);
      else
        _addTreeRows(context, tableData, -1, rows, depths);
      UINode nodeStamp = tree ? node.getNamedChild(context, "nodeStamp") : null;
      Object proxy = node.getAttributeValue(context, PROXY_ATTR);
      for (int r = 0; r < rows.size(); r++)
      {
        table.getRowData().setCurrentRow(r);
        DataObject row = rows.get(r);
        DataObject previous = context.setCurrentDataObject(row);
        try
        {
          out.startElement("tr");
          UINode selection = table.getSelection();
          if (selection != null)
          {
            out.startElement("td");
            selection.render(context);
            out.endElement("td");
          }
          if (nodeStamp != null)
            _renderNodeCell(context, nodeStamp, row, depths.get(r).intValue(), r,
                            (proxy instanceof HGridDataProxy) ? (HGridDataProxy) proxy : null);
          for (int c = 0; c < columns; c++)
            _renderColumn(table, node, c);
          out.endElement("tr");
        }
        finally
        {
          context.setCurrentDataObject(previous);
        }
      }
      out.endElement("table");
    }
    finally
    {
      table.uninstall(old);
    }
  }

  private static Object _getTreeData(RenderingContext context, UINode node)
  {
    Object data = node.getAttributeValue(context, TREE_DATA_ATTR);
    return (data != null) ? data : node.getAttributeValue(context, NODES_ATTR);
  }

  // Lists the rows in order: a list gives its items, a tree node itself and then, unless it is
  // "collapsed" (its "expandable" value), the nodes of its "nodes" list one level deeper.
  // A depth below 0 lists a flat table's rows.
  private static void _addTreeRows(RenderingContext context, Object data, int depth,
                                   List<DataObject> rows, List<Integer> depths)
  {
    // A node that is the single item of its own list is a node, not a list.
    if (data instanceof DataObjectList && !(data instanceof DataObject
                                            && ((DataObjectList) data).getLength() == 1
                                            && ((DataObjectList) data).getItem(0) == data))
    {
      DataObjectList list = (DataObjectList) data;
      for (int i = 0; i < list.getLength(); i++)
        _addTreeRows(context, list.getItem(i), depth, rows, depths);
      return;
    }
    if (!(data instanceof DataObject))
      return;
    DataObject row = (DataObject) data;
    rows.add(row);
    depths.add(Integer.valueOf(Math.max(depth, 0)));
    if (depth >= 0 && !"collapsed".equals(row.selectValue(context, "expandable")))
    {
      Object children = row.selectValue(context, "nodes");
      if (children instanceof DataObjectList)
      {
        DataObjectList list = (DataObjectList) children;
        for (int i = 0; i < list.getLength(); i++)
          _addTreeRows(context, list.getItem(i), depth + 1, rows, depths);
      }
    }
  }

  // The hierarchy cell: indented by depth, a link that expands or collapses the node, the stamp.
  private void _renderNodeCell(RenderingContext context, UINode stamp, DataObject row, int depth,
                               int index, HGridDataProxy proxy) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("style", "padding-left:" + (depth * 16) + "px");
    Object expandable = row.selectValue(context, "expandable");
    String destination = null;
    if (proxy != null && "collapsed".equals(expandable))
      destination = proxy.getExpandDestination(context, row, index);
    else if (proxy != null && "expanded".equals(expandable))
      destination = proxy.getCollapseDestination(context, row, index);
    if (destination != null)
    {
      out.startElement("a");
      out.writeURIAttribute("href", destination);
      out.writeText("collapsed".equals(expandable) ? "+" : "-");
      out.endElement("a");
      out.writeText(" ");
    }
    stamp.render(context);
    out.endElement("td");
  }

  protected Object getTablePadding(RenderingContext context, UINode node)
  {
    return "1";
  }

  protected TableCell getEmptyTableCell(TableRenderingContext tableContext)
  {
    return _EMPTY_CELL;
  }

  private void _renderColumn(TableRenderingContext table, UINode node, int c) throws IOException
  {
    table.getColumnData().setPhysicalColumnIndex(c);
    UINode column = node.getIndexedChild(table, c);
    boolean header = table.getRowData().isHeaderRow();
    if (column == null || (!header && column.getIndexedChildCount(table) == 0))
      getEmptyTableCell(table).renderCell(table, header);
    else
      column.render(table);
  }
}
