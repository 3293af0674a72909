package oracle.sysman.vdb;

/**
 * A database session whose every statement is committed as it runs.
 */
public class VdbAutoCommitSession
{
  private final VdbCORBASession m_session;

  public VdbAutoCommitSession(VdbCORBASession session)
    throws VdbLostConnectionException, VdbSQLException
  {
    m_session = session;
    // This switches the wrapped session itself, so every other holder of it also commits each
    // statement.
    session.setAutoCommit(true);
  }

  /** The session the statements run on. */
  public VdbCORBASession getTieObject()
  {
    return m_session;
  }

  public String[][] executeQuery(String sql)
    throws VdbLostConnectionException, VdbSQLException
  {
    return m_session.executeQuery(sql);
  }

  public int executeUpdate(String sql)
    throws VdbLostConnectionException, VdbSQLException
  {
    return m_session.executeUpdate(sql);
  }
}
