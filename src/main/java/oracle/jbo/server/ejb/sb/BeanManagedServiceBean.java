package oracle.jbo.server.ejb.sb;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

import oracle.jbo.JboException;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.server.SessionImpl;
import oracle.jbo.server.TransactionHandlerFactory;
import oracle.jbo.server.ejb.EJBTxnHandlerFactoryImpl;

/**
   Service bean that controls an application module in a Bean Managed
   Transaction.
 */
public class BeanManagedServiceBean extends ServiceBean

{
	
	/**
	   Call this method to begin a new transaction.
	 */
	public void beginTransaction() throws SystemException,
			NotSupportedException

	{
		
		// Begin only attaches the transaction to the data source. When no data source name is set,
		// connectToDataSource does nothing.
		connectToDataSource();
		
	}

	/**
	   Call this method to commit the application module's Transaction
	   and disconnect from the data source.

	 */
	public void commitTransaction() throws JboException, IllegalStateException,
			SecurityException, SystemException, HeuristicRollbackException,
			HeuristicMixedException, RollbackException

	{
		
		// Commit runs before disconnect so pending work goes out on the open connection. If commit
		// throws, the disconnect below is skipped.
		getApplicationModule().getTransaction().commit();
		
		disconnectFromDataSource();
		
	}

	/**
	   Call this method to rollback the application module's Transaction
	   and disconnect from the data source.

	 */

	public void rollbackTransaction() throws JboException,
			IllegalStateException, SecurityException, SystemException

	{
		
		// The order matches commit: roll back first, then release the connection. A failing
		// rollback leaves the connection attached.
		getApplicationModule().getTransaction().rollback();
		
		disconnectFromDataSource();
		
	}

    /**
     * Creates a TransactionHandlerFactory with BMT transaction management.
     * The timeout is taken from the session environment, falling back to the
     * property's default.
     */
    protected TransactionHandlerFactory createTransactionHandlerFactory()
    {
      EJBTxnHandlerFactoryImpl factory = new EJBTxnHandlerFactoryImpl(getSessionContext(),true);
      Integer timeout = JboEnvUtil.getInteger(((SessionImpl)getApplicationModule().getSession()).getEnvironment()
          .get(PropertyMetadata.ENV_EJB_TRANSACTION_TIMEOUT.getName()));
      // With no timeout entry in the session environment, the property default is used. That
      // default must yield an Integer because intValue() below has no null check.
      if(timeout == null)
        timeout = JboEnvUtil.getInteger(PropertyMetadata.ENV_EJB_TRANSACTION_TIMEOUT.getDefault());
      factory.setTransactionTimeOut(timeout.intValue());
      return factory;
    }
  
	
}
