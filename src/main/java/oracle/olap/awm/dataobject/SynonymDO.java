package oracle.olap.awm.dataobject;

/**
 * A synonym of a schema for a table of another (or the same) schema, as the mapping canvas lists
 * it beside the tables and views.
 */
public class SynonymDO extends DataObject
{
  public SynonymDO(String name, String tableOwner, String tableName)
  {
    setName(name);
    m_tableOwner = tableOwner;
    m_tableName = tableName;
    // A synonym made here is taken to exist in the database.
    setExists(true);
  }

  /** The schema of the table the synonym stands for. */
  public String getTableOwner()
  {
    return m_tableOwner;
  }

  public String getTableName()
  {
    return m_tableName;
  }

  /**
   * Synonyms are equal when they have the same name and stand for the same table.
   */
  public boolean equals(Object object)
  {
    if (!(object instanceof SynonymDO))
      return false;
    SynonymDO other = (SynonymDO) object;
    // Name, owner and table must all be non-null. A null one throws NullPointerException.
    return getName().equals(other.getName()) && m_tableOwner.equals(other.m_tableOwner)
        && m_tableName.equals(other.m_tableName);
  }

  public int hashCode()
  {
    // The hash uses the name only, so synonyms of one name for different tables share a hash.
    return getName().hashCode();
  }

  private final String m_tableOwner;
  private final String m_tableName;
}
