/*
 * Shows a two-column name/value window of runtime parameters. It covers nRow rows starting at
 * offsetIndex within the parameter list selected by nType, and each cell is fetched from
 * BC4JServerResources on demand.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

class MetricTableDataSource extends AbstractTwoDDataSource
{
    final int nRow;
    final int offsetIndex;
    final String nType;
    final BC4JServerResources resources;

  public int getColumnCount()
  {
    return 2;
  }

  public int getRowCount()
  {
    return nRow;
  }

  public Object getDataAt(int row, int column)
  {
    // Column comes first in this call and the row is shifted by the offset, so with offsetIndex
    // 10, display row 0 reads entry 10.
    return resources.getMetricTableData(column,row + offsetIndex,nType);
  }

  public String[] getColumnNames()
  {
    return new String[]{resources.getLabel("PARAMETER_NAME"),resources.getLabel("PARAMETER_VALUE")};
  }

  public int getColumnType(int column)
  {
    // Java runtime parameters use the first column's type for every column
    final int[] columnTypes = {0,1};
    if ( nType == Constants.JAVA_RT_INFO)
      return columnTypes[0];
    // Any column other than 0 or 1 throws ArrayIndexOutOfBoundsException here.
    return columnTypes[column];
  }

  MetricTableDataSource(int nRow, int offsetIndex, String nType, BC4JServerResources resources)
  {
    this.nRow = nRow;
    this.offsetIndex = offsetIndex;
    this.nType = nType;
    this.resources = resources;
  }
}
