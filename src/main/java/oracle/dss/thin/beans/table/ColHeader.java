/*
 * Column header of a ThinTable, with horizontal orientation 0, component ID 10 and edge 0, the
 * column edge.
 */
package oracle.dss.thin.beans.table;

public class ColHeader extends TableHeader
{
  public ColHeader(ThinTable table)
  {
    // orientation 0 is horizontal
    super(table, 0);
  }
  
  public int getID()
  {
    return 10;
  }

  public String getComponentName()
  {
    return "ColumnHeader";
  }
  
  protected int getEdge()
  {
    // column edge
    return 0;
  }
}
