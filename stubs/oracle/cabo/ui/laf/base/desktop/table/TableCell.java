// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// One cell of a table row: a td (or th) element with its format attributes.
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public abstract class TableCell
{
  public void renderCell(TableRenderingContext tableContext, boolean isHeader) throws IOException
  {
    String element = isHeader ? "th" : "td";
    tableContext.getOutputMethod().startElement(element);
    writeCellFormat(tableContext, isHeader);
    renderCellContent(tableContext);
    tableContext.getOutputMethod().endElement(element);
  }

  protected String getCellClass(TableRenderingContext tableContext, boolean isHeader)
  {
    return isHeader ? "OraTableColumnHeader" : "OraTableCellText";
  }

  protected void writeCellFormat(TableRenderingContext tableContext, boolean isHeader)
    throws IOException
  {
    XhtmlLafRenderer.renderStyleClassAttributes(tableContext,
      new Object[] { getCellClass(tableContext, isHeader), CellUtils.getDataBorderStyle(tableContext) });
  }

  protected abstract void renderCellContent(TableRenderingContext tableContext) throws IOException;
}
