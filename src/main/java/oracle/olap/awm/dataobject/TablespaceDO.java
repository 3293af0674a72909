package oracle.olap.awm.dataobject;

/**
 * A tablespace of the database, by name, as a workspace can be created in it.
 */
public class TablespaceDO extends DataObject
{
  public TablespaceDO(String name)
  {
    setName(name);
    // A tablespace made here is taken to exist already.
    setExists(true);
  }

  /**
   * Tablespaces are equal when they have the same name.
   */
  public boolean equals(Object object)
  {
    // The name must be non-null.
    return object instanceof TablespaceDO && getName().equals(((TablespaceDO) object).getName());
  }

  public int hashCode()
  {
    return getName().hashCode();
  }
}
