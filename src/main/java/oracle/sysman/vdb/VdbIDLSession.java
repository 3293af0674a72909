package oracle.sysman.vdb;

/**
 * The client's handle on a database session: it runs statements through the session it wraps.
 */
public class VdbIDLSession
{
  private final VdbCORBASession m_session;

  public VdbIDLSession(VdbCORBASession session)
  {
    m_session = session;
  }

  /** Another handle on the session of other. */
  public VdbIDLSession(VdbIDLSession other)
  {
    this(other.getCORBASession());
  }

  public VdbCORBASession getCORBASession()
  {
    return m_session;
  }

  public String getService()
  {
    return m_session.getService();
  }

  public String getRole()
  {
    return m_session.getRole();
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
