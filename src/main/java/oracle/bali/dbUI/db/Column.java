package oracle.bali.dbUI.db;

/**
 * A column of a table.
 */
public abstract class Column extends DataDescriptor
{
  /**
   * The table that holds this column.
   */
  public abstract Table getTable();

  /**
   * Shows the plain name, not the display name.
   */
  public String toString()
  {
    return getName();
  }
}
