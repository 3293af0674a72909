package oracle.sysman.sdo.sdoa;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * The legend: one row for each drawn object, its colour and alias. A hidden row is an object
 * that stays in the legend but is not painted.
 */
public class SdoaLegendTable extends SpreadTable
{
  public SdoaLegendTable(SdoaLegendTableDataSource dataSource)
  {
    ArrayOneDDataSource header = new ArrayOneDDataSource(2);
    header.setData(0, SdoaMessage.getMessage("0072"));
    header.setData(1, SdoaMessage.getMessage("0073"));
    setDataSources(dataSource, header, null);
    setRowHeaderVisible(false);
    getGrid().setPreferredRowsOnScreen(4);
  }

  /** While drawing, the legend (and the colours of its objects) cannot be changed. */
  public void setEnabledColorChanging(boolean enabled)
  {
    getGrid().setEnabled(enabled);
  }
}
