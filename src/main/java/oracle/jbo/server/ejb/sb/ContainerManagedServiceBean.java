package oracle.jbo.server.ejb.sb;

import javax.ejb.EJBException;
import javax.ejb.SessionSynchronization;

import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;

/**
   CMT Bean class <br>

   Service bean that takes part in Container Managed Transactions through
   session synchronization.
   
 */
public class ContainerManagedServiceBean extends ContainerManagedServiceBeanBase
	implements SessionSynchronization
{

	/**
         Connects to the data source and notifies the transaction handler
         that a transaction has begun.
	 */
	public void afterBegin() throws EJBException
	{
        try
        {
          // The handler is notified only after the connection succeeds. A JboException from either
          // step reaches the container as an EJBException.
          connectToDataSource();
          if(mHandler != null)
            mHandler.afterBegin();
        }
        catch(JboException ex)
        {
          throw new EJBException(ex);
        }
	}

	/**
        Posts pending changes before the transaction completes; marks the
        transaction rollback only if posting fails.
       */
	public void beforeCompletion() throws EJBException
	{
		try
    {
      postChanges();
    }
		catch(JboException ex)
    {
      // The transaction is marked rollback only before rethrowing, so the container never commits
      // work whose changes failed to post.
      getSessionContext().setRollbackOnly(); 
      throw new EJBException(ex);
    }
	}

	/**
       Notifies the transaction handler that the transaction has completed
       and always disconnects from the data source afterwards.
	 */
	public void afterCompletion(boolean committed) throws EJBException
	{
		try
		{
      if(mHandler != null)
        mHandler.afterCompletion(committed);
		}
    catch(JboException ex)
    {
      throw new EJBException(ex);
    }
		finally
		{
			// Disconnect runs in finally so the connection is released even when the handler
			// throws. Its own failures are only logged, so they never replace the exception from
			// the try block.
			try
			{
				disconnectFromDataSource();
			}
			catch(Throwable e)
			{
				Diagnostic.printStackTrace(e);
			}
		}
	}

  
}
