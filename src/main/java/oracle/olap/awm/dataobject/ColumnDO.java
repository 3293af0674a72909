package oracle.olap.awm.dataobject;

/**
 * A column of a table or view, as the column pickers list it under its table.
 */
public class ColumnDO extends DataObject
{
  public ColumnDO()
  {
  }

  /**
   * Columns are equal when they have the same name.
   */
  public boolean equals(Object object)
  {
    // A column without a name equals no column, not even itself.
    return object instanceof ColumnDO && getName() != null && getName().equals(((ColumnDO) object).getName());
  }

  public int hashCode()
  {
    return getName() == null ? 0 : getName().hashCode();
  }
}
