// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A table cell with nothing in it.
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

public class EmptyTableCell extends TableCell
{
  protected void renderCellContent(TableRenderingContext tableContext) throws IOException
  {
  }
}
