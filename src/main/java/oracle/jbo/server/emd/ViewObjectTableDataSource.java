/*
 * Shows the view objects as a twelve-column table backed by BC4JServerResources. The count, the
 * cells and the localized headers are all fetched on demand rather than stored.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

class ViewObjectTableDataSource extends AbstractTwoDDataSource
{
  final BC4JServerResources resources;
  public int getColumnCount()
  {
    // Keep in step with the twelve labels in getColumnNames and the columns getViewObjectData
    // serves.
    return 12;
  }

  public int getRowCount()
  {
    return resources.getViewObjectNumber();
  }

  public Object getDataAt(int row, int column)
  {
    // Indices pass straight through, so any range checking is left to the resources object.
    return resources.getViewObjectData(row,column);
  }

  public String[] getColumnNames()
  {
    // Unlike AppModuleTableDataSource, the TABLE_INDEX column's value comes from resources rather
    // than being computed from the row.
    return new String[]{resources.getLabel("TABLE_INDEX"),
                        resources.getLabel("VO_NAME"),
                        resources.getLabel("VO_ATTR"),
                        resources.getLabel("VO_SQL_CLAUSE"),
                        resources.getLabel("VO_FETCH_SIZE"),
                        resources.getLabel("VO_WHERE_CLAUSE"),
                        resources.getLabel("VO_ORDER_CLAUSE"),
                        resources.getLabel("VO_READ_ONLY"),
                        resources.getLabel("VO_MAX_FETCH_SIZE"),
                        resources.getLabel("VO_ROWS_FETCH"),
                        resources.getLabel("VO_EXECUTABLE"),
                        resources.getLabel("VO_FORWARD_ONLY")
                       };
  }

  ViewObjectTableDataSource(BC4JServerResources resources)
  {
    this.resources = resources;
  }

}// class
