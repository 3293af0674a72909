package sqlj.runtime.profile;

/**
 * One statement of a profile: its SQL text, the kind of JDBC statement it runs in, its role, and
 * for dynamic SQL the meta binds that map its parameters onto the statement that is run.
 */
public class EntryInfo
{
  /** Statement type of a statement run in a JDBC PreparedStatement. */
  public static final int PREPARED_STATEMENT = 2;

  /** Statement type of a stored procedure call, run in a JDBC CallableStatement. */
  public static final int CALLABLE_STATEMENT = 4;

  private final String m_sql;
  private final int m_statementType;
  private final int m_role;
  private final Object[] m_metaBinds;

  /**
   * @param metaBinds null for static SQL; else one entry a parameter: an Integer, the position of
   *        its value in the statement that is run, or a String, the marker in the SQL text that the
   *        text bound to the parameter replaces.
   */
  public EntryInfo(String sql, int statementType, int role, Object[] metaBinds)
  {
    m_sql = sql;
    m_statementType = statementType;
    m_role = role;
    m_metaBinds = metaBinds;
  }

  public String getSQLString()
  {
    return m_sql;
  }

  public int getStatementType()
  {
    return m_statementType;
  }

  public int getRole()
  {
    return m_role;
  }

  public Object[] getMetaBinds()
  {
    return m_metaBinds;
  }
}
