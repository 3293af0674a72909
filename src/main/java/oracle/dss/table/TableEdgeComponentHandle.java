package oracle.dss.table;

import oracle.dss.dataView.EdgeComponentHandle;

/**
 * The handle of a cell of a table's column or row header: a layer (depth) of an edge; a table
 * header has one member per layer, so the index is always 0.
 */
public class TableEdgeComponentHandle extends EdgeComponentHandle
{
  public TableEdgeComponentHandle(int id, String name, Object component, TableEdgeComponentInfo info)
  {
    super(id, name, component, info);
  }
}
