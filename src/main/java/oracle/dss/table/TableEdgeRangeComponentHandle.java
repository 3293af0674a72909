package oracle.dss.table;

import oracle.dss.dataView.EdgeRangeComponentHandle;

/**
 * The handle of a range of cells of a table's column or row header, one TableEdgeComponentInfo
 * for each.
 */
public class TableEdgeRangeComponentHandle extends EdgeRangeComponentHandle
{
  public TableEdgeRangeComponentHandle(int id, String name, Object component,
                                       TableEdgeComponentInfo[] locationList)
  {
    super(id, name, component, locationList);
  }
}
