package oracle.olapi.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.express.ExpressServerException;
import oracle.express.idl.ExpressConnectionModule.ServerInterface;
import oracle.express.idl.ExpressModule.ExpressException;
import oracle.jdbc.OracleConnection;
import oracle.olapi.data.source.DataProvider;

/**
 * Creates and keeps the sessions of a data provider, one for each database connection. The
 * first session created is the default one until another is set.
 */
public class UserSessionFactory
{
  private final DataProvider m_DataProvider;
  /**
   * Keyed by database connection, at most one session each; kept in the order the sessions were
   * made.
   */
  private final Map<OracleConnection, UserSession> m_Sessions =
    new LinkedHashMap<OracleConnection, UserSession>();
  /**
   * Stays null until the first session is created, and again after closeAll.
   */
  private UserSession m_DefaultSession = null;

  public UserSessionFactory(DataProvider dataProvider)
  {
    m_DataProvider = dataProvider;
  }

  /** The session of the connection, or null when it has none. */
  public synchronized UserSession findUserSession(OracleConnection conn)
  {
    return m_Sessions.get(conn);
  }

  /** Opens a connection of the server and makes the session of the database connection. */
  public synchronized UserSession createUserSession(OracleConnection conn, ServerInterface serverInterface,
                                                    Locale locale, Properties props)
  {
    UserSession session;
    try
    {
      // The same locale and properties go both to the server connection and into the session.
      session = new UserSession(m_DataProvider, conn, serverInterface,
                                serverInterface.openConnection(props, locale), locale, props);
    }
    catch (ExpressException e)
    {
      // If the server connection cannot be opened, nothing is stored and the default session is
      // unchanged.
      throw new ExpressServerException(e);
    }
    // A session already kept for conn is replaced in the map; it is not closed here.
    m_Sessions.put(conn, session);
    // Only the first session becomes the default; later sessions leave it alone.
    if (null == m_DefaultSession)
      m_DefaultSession = session;
    return session;
  }

  public synchronized UserSession getDefaultSession()
  {
    return m_DefaultSession;
  }

  public synchronized void setDefaultSession(UserSession session)
  {
    m_DefaultSession = session;
  }

  /** Closes every session and forgets them. */
  public synchronized void closeAll()
  {
    // Closes sessions from a copy of the values, so the loop never iterates the map itself.
    for (UserSession session : new ArrayList<UserSession>(m_Sessions.values()))
      session.close();
    m_Sessions.clear();
    m_DefaultSession = null;
  }
}
