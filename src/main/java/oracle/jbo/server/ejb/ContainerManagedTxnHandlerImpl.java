/*
 * Turns off registration and transaction begin, which do nothing here. In beforeCompletion the
 * parent handler commits the work. afterCompletion rolls back through the parent only when its
 * status flag is false.
 */
package oracle.jbo.server.ejb;

import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.DefaultJTATxnHandlerImpl;

/**
 * Transaction Handler interface for JTA transactions with Session beans
 * @see oracle.jbo.server.ejb.EJBTxnHandlerImpl for BeanManaged Txns
 */
public class ContainerManagedTxnHandlerImpl extends DefaultJTATxnHandlerImpl
{
  public void doRegister()
  {
  }

  public void afterBegin() throws JboException
  {
  }

  public void beforeCompletion() throws JboException
  {
    super.commit();
  }

  public void afterCompletion(boolean status) throws JboException
  {
    // A true status leaves the work committed in beforeCompletion alone.
    if (!status)
      super.rollback();
  }

  public void suspend()
  {
    Diagnostic.println("Not implemented yet");
  }

  public void resume()
  {
    Diagnostic.println("Not implemented yet");
  }

  public ContainerManagedTxnHandlerImpl()
  {
    super();
  }
}
