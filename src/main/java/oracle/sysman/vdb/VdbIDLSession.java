package oracle.sysman.vdb;

/**
 * The client's handle on a database session: it runs statements through the session it wraps.
 */
public class VdbIDLSession
{
  private final VdbCORBASession m_session;

  public VdbIDLSession(VdbCORBASession session)
  {
    // Handles share the session, so closing any one of them closes the connection for all.
    m_session = session;
  }

  /** Another handle on the session of other. */
  public VdbIDLSession(VdbIDLSession other)
  {
    // Shares the session, not a copy of it: close on either handle ends both.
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

  public String getUsername()
  {
    return m_session.getUsername();
  }

  public String getPassword()
  {
    return m_session.getPassword();
  }

  /**
   * Whether the user has the system privileges the tools need: connected as SYSDBA or SYSOPER, or
   * granted SELECT ANY DICTIONARY. A session that cannot tell has not.
   */
  public boolean checkSysPrivs()
  {
    String role = getRole();
    // Roles compare ignoring case; these two need no query.
    if ("SYSDBA".equalsIgnoreCase(role) || "SYSOPER".equalsIgnoreCase(role))
      return true;
    try
    {
      String[][] rows = executeQuery(
        "SELECT PRIVILEGE FROM SESSION_PRIVS WHERE PRIVILEGE = 'SELECT ANY DICTIONARY'");
      // Any row means the privilege is active in this session.
      return rows.length > 0;
    }
    catch (VdbLostConnectionException e)
    {
      // Any error counts as lacking the privilege rather than being passed on.
      return false;
    }
    catch (VdbSQLException e)
    {
      return false;
    }
  }

  public void close()
  {
    m_session.close();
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
