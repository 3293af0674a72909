package oracle.dss.gridView;

import java.util.Map;

/**
 * Hands an export engine the engines of its dependent exports, such as the
 * further worksheets of a workbook, one at a time.
 */
public interface GridViewExcelHTMLExportProvider
{
  /**
   * The engine of one dependent export; args holds its index under "D_E_I".
   */
  public GridViewExcelHTMLExport getGridViewExcelHTMLExport(Map args);

  /**
   * Gives back an engine that getGridViewExcelHTMLExport handed out.
   */
  public void releaseGridViewExcelHTMLExport(GridViewExcelHTMLExport gvhe);
}
