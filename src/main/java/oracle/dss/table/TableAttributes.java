package oracle.dss.table;

import oracle.dss.gridView.GridViewAttributes;

/**
 * The persistent properties of a table, as its XML handler reads and writes
 * them.
 */
public interface TableAttributes extends GridViewAttributes
{
  public Object getComponentFromID(int id);
}
