package oracle.jbo.server.ejb.sb;

import java.security.Principal;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.JboException;
import oracle.jbo.NotConnectedException;
import oracle.jbo.Transaction;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.SessionImpl;
import oracle.jbo.server.TransactionHandlerFactory;
import oracle.jbo.server.ejb.SessionBeanImpl;

/**
   ServiceBean base class.  
 */

public abstract class ServiceBean extends SessionBeanImpl
{

    private String mDataSourceName = null;

    /**
     * This function can be implemented to allow the ServiceBean to customize the way in which transactions are marked.<br>
     * A TransactionHandlerFactory is used by the service bean when creating the session object in the appropriate
     * Transaction handler (for BMT, CMT, etc.)
     */
    abstract protected TransactionHandlerFactory createTransactionHandlerFactory();
    
	/**
	   Creates an application module, setting the current one to this
	   new instance.
	 */
	protected void createApplicationModule(String amName, String amConfigName)
		throws CreateException
	{
    Configuration serverConfig = new Configuration();
    // The configuration file is located from the container part of the AM name, and the named
    // configuration is then taken from it.
    serverConfig.loadFromClassPath(Configuration.buildConfigurationFileNameFromClassPath(JboNameUtil.getContainerPartOfName(amName)));
    Hashtable serviceAMConfig = serverConfig.getConfiguration(amConfigName);
    createApplicationModule(amName,serviceAMConfig);
  }

	/**
	   Creates an application module, setting the current one to this
	   new instance.
	 */
	protected void createApplicationModule(String amName, Hashtable amEnv)
		throws CreateException
	{
		try
		{
			InitialContext ic = new InitialContext(amEnv);
			ApplicationModuleHome am = (ApplicationModuleHome)ic.lookup(amName);
			mApplicationModule = (ApplicationModuleImpl)am.create();
      postApplicationModuleCreate();
		}
		catch(NamingException ne)
		{
			// Only the message is kept in the CreateException; the NamingException or JboException
			// itself is not attached.
			throw new CreateException(ne.getMessage());
		}
		catch(JboException je)
		{
			throw new CreateException(je.getMessage());
		}
	}

	/**
	   Creates an application module, setting the current one to this
	   new instance.
	 */
	protected void createApplicationModule(String amName)
		throws CreateException
	{
		Hashtable env = new Hashtable(3);
		// This fixed environment selects the BC4J context factory with a LOCAL deploy platform.
		env.put("java.naming.factory.initial", JboContext.JBO_CONTEXT_FACTORY);
		env.put("DeployPlatform", "LOCAL");
		createApplicationModule(amName,env);
	}

  /**
   * Does additional set up when the Application Module is created.
   * Intended to be overridden by subclasses.
   */
  protected void postApplicationModuleCreate()
  {
    // A JDBCDataSource entry in the session environment becomes the data source name. Without it,
    // connectToDataSource and disconnectFromDataSource do nothing.
    String ds = 
     (String)getApplicationModule().getSession().getEnvironment().get("JDBCDataSource");
    if(ds != null)
      useDataSource(ds);
      
    // The factory is installed only once the AM exists, because implementations may read the AM
    // session (BeanManagedServiceBean reads its environment).
    TransactionHandlerFactory factory = createTransactionHandlerFactory();
    ((SessionImpl)getApplicationModule().getSession()).setTransactionHandlerFactory(factory);

    // When there is a caller principal, its name is stored as the user principal and the session
    // is marked authorized. Otherwise the environment is left unchanged.
    Principal principal = getSessionContext().getCallerPrincipal();
    
    if(principal != null)
    {
      getApplicationModule().getSession().getEnvironment().put(PropertyMetadata.USER_PRINCIPAL.getName(),principal.getName());
      getApplicationModule().getSession().getEnvironment().put("jbo.security.authorized","true");
    }
  }

  /**
   * Call this method before connectToDataSource if you want to connect this particular
   * service bean
   */
  public void useDataSource(String dataSourceName)
  {
    mDataSourceName = dataSourceName;
  }
  
  /**
   * Subclasses should call connectToDataSource before invoking any operations against the database.
   * Connects only if a data source is set and the transaction is not yet connected.
   */
  protected void connectToDataSource() throws JboException
  {
    if(mDataSourceName != null)
      {
        Transaction txn = getApplicationModule().getTransaction();
        // Skipping an already connected transaction makes repeated calls harmless, for example
        // afterBegin following beginTransaction.
        if (!txn.isConnected())
          {
            txn.connectToDataSource(null, mDataSourceName, false);
          }
      }
  }

  /**
   * Call disconnectFromDataSource after the SB finishes all database operations
   * @see oracle.jbo.Transaction#disconnect
   */
  protected void disconnectFromDataSource() throws JboException
  {
    if(mDataSourceName != null)
    {
      try
      {
        // A NotConnectedException is ignored, so disconnecting twice does not fail.
        getApplicationModule().getTransaction().disconnect();
      }
      catch (NotConnectedException e)
      {
        // ignore
    	}
    }
  }

}
