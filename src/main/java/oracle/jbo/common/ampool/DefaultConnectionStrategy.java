package oracle.jbo.common.ampool;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;

/**
 * How an application module pool creates its modules and connects them: the module's home is
 * looked up in the naming context of the pool's environment, and the module is connected to the
 * environment's data source (JDBCDataSource) or else to its URL (DBconnection, with user and
 * password). A pool names its strategy class in jbo.ampool.connectionstrategyclass.
 */
public class DefaultConnectionStrategy
{
  public static final String DATA_SOURCE = "JDBCDataSource";
  public static final String URL = "DBconnection";
  public static final String USER = "user";
  public static final String PASSWORD = "password";

  /** A new module of that definition, connected as the environment says. */
  public ApplicationModule createApplicationModule(String amDefName, Hashtable env)
  {
    ApplicationModule am;
    try
    {
      // The environment chooses the naming context. A NamingException is wrapped in JboException,
      // and a home of another type throws ClassCastException.
      am = ((ApplicationModuleHome)new InitialContext(env).lookup(amDefName)).create();
    }
    catch (NamingException e)
    {
      throw new JboException(e);
    }
    connect(am, env);
    return am;
  }

  /** Connects the module's transaction unless it is connected already. */
  public void connect(ApplicationModule am, Hashtable env)
  {
    Transaction txn = am.getTransaction();
    // A connected transaction is left alone, so calling connect again is harmless.
    if (txn.isConnected())
      return;
    String dataSource = (String)env.get(DATA_SOURCE);
    String url = (String)env.get(URL);
    // The data source wins when both are set. With neither, the module stays unconnected and no
    // error is raised here.
    if (dataSource != null)
      txn.connectToDataSource(null, dataSource, false);
    else if (url != null)
      txn.connect(url, (String)env.get(USER), (String)env.get(PASSWORD));
  }
}
