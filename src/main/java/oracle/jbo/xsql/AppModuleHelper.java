package oracle.jbo.xsql;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.JboException;
import oracle.jbo.NoObjException;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.server.DBTransaction;
import oracle.xml.xsql.XSQLPageRequest;

/**
 * The application module that the view object actions of one page request read from. It is
 * either used through a session of the pool of a named configuration of the module's package (see
 * Configuration), or created with the local deploy platform and then connected over the host's
 * JDBC connection of the given name. One helper is kept per request (see amPoolName); after each
 * action a pooled module is released as the release mode asks: stateless checks it in to the pool,
 * stateful keeps it for this helper's next action.
 */
class AppModuleHelper
{
  private ApplicationModule mAppModule;
  private SessionCookie mCookie;
  private boolean mStateful;

  /**
   * The name under which the helper for this module and connection (or configuration) is kept
   * with the request.
   */
  static String amPoolName(String appModule, String name, boolean isConfig)
  {
    // amPoolName("Emp", "dev", true) gives "Emp|config|dev". The separators keep a configuration
    // and a connection of the same name apart.
    return appModule + (isConfig ? "|config|" : "|connection|") + name;
  }

  AppModuleHelper(String appModule, String name, boolean isConfig, String releaseMode,
                  XSQLPageRequest request)
    throws ConnectionNotFoundException
  {
    if (isConfig)
    {
      // No module is taken from the pool here; each getViewObject call takes one through the
      // cookie.
      mCookie = Configuration.findPool(appModule, name).createSessionCookie(appModule, name, null);
      mStateful = "stateful".equals(releaseMode);
    }
    else
    {
      Connection conn;
      try
      {
        conn = request.getConnection(name);
      }
      catch (SQLException e)
      {
        // A failure to fetch the connection is thrown unchecked as a JboException; a missing
        // connection is thrown as the checked ConnectionNotFoundException.
        throw new JboException(e);
      }
      if (conn == null)
        throw new ConnectionNotFoundException(name);
      // The local deploy platform creates the module in this JVM, which is then connected over the
      // host's connection rather than one of its own.
      Hashtable env = new Hashtable(3);
      env.put("java.naming.factory.initial", JboContext.JBO_CONTEXT_FACTORY);
      env.put(JboContext.DEPLOY_PLATFORM, JboContext.PLATFORM_LOCAL);
      mAppModule = create(appModule, env);
      ((DBTransaction)mAppModule.getTransaction()).connect(conn);
    }
  }

  private static ApplicationModule create(String appModule, Hashtable env)
  {
    try
    {
      ApplicationModuleHome home = (ApplicationModuleHome)new InitialContext(env).lookup(appModule);
      return home.create();
    }
    catch (NamingException e)
    {
      throw new JboException(e);
    }
  }

  /** The module's view object of that name, or null where it has none. */
  RowSet getViewObject(String name)
  {
    if (mCookie != null)
      mAppModule = mCookie.useApplicationModule(mStateful);
    try
    {
      return mAppModule.findViewObject(name);
    }
    catch (NoObjException e)
    {
      // A view object the module lacks reads as null rather than as an error.
      return null;
    }
  }

  /** Releases a pooled module as the release mode asks. */
  void release()
  {
    if (mCookie != null)
      mCookie.releaseApplicationModule(!mStateful, mStateful);
  }
}
