// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for table cells.
package oracle.cabo.ui.laf.base.desktop.table;

import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

public class CellUtils
{
  private CellUtils()
  {
  }

  // The style class of a data cell's borders: a top border below the first row.
  public static String getDataBorderStyle(TableRenderingContext tableContext)
  {
    return (tableContext.getRowData().getCurrentRow() > 0) ? "OraTableBorder1000" : "OraTableBorder0000";
  }
}
