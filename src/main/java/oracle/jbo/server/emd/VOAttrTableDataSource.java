/*
 * Lists a view object's attributes as a seven-column table. The row count, each cell and each
 * column label are requested from BC4JServerResources every time they are needed.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

class VOAttrTableDataSource extends AbstractTwoDDataSource
{
  final BC4JServerResources resources;
  public int getColumnCount()
  {
    return 7;
  }

  public int getRowCount()
  {
    return resources.getVOAttrNumber();
  }

  public Object getDataAt(int row, int column)
  {
    // Indices pass through unchanged, so resources must serve cells in the same order as the
    // labels below.
    return resources.getVOAttrData(row,column);
  }

  public String[] getColumnNames()
  {
    return new String[]{resources.getLabel("VO_ATTR_INDEX"),
                        resources.getLabel("VO_ATTR_NAME"),
                        resources.getLabel("VO_ATTR_COLNAME"),
                        resources.getLabel("VO_ATTR_KIND"),
                        resources.getLabel("VO_ATTR_TYPE"),
                        resources.getLabel("VO_ATTR_PREC"),
                        resources.getLabel("VO_ATTR_SCALE")
                       };
  }

  public int getColumnType(int column)
  {
    // precision and scale columns use a different type from the rest
    final int[] columnTypes = {0,0,0,0,0,1,1};
    // Columns 5 and 6 line up with the VO_ATTR_PREC and VO_ATTR_SCALE labels; an index past 6
    // throws ArrayIndexOutOfBoundsException.
    return columnTypes[column];
  }
  VOAttrTableDataSource(BC4JServerResources resources)
  {
    this.resources = resources;
  }
}// class
