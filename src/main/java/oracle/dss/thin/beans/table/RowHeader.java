/*
 * Row header of a ThinTable, built with vertical orientation 1 and component ID 11.
 */
package oracle.dss.thin.beans.table;

public class RowHeader extends TableHeader
{
  public RowHeader(ThinTable table)
  {
    // orientation 1 is vertical
    super(table, 1);
  }
  
  public int getID()
  {
    return 11;
  }

  public String getComponentName()
  {
    return "RowHeader";
  }
}
