package oracle.dss.table;

import oracle.dss.util.EdgeComponentInfo;

/**
 * An item of a table's column header (edge 0) or row header (edge 1): its depth is the header
 * item, the table's column or row.
 */
public class TableEdgeComponentInfo extends EdgeComponentInfo
{
  public TableEdgeComponentInfo(int edge, int depth)
  {
    // The member index is always 0, since a table header has one member per layer.
    super(edge, depth, 0);
  }
}
