package oracle.jbo.common.remote.ejb;

import oracle.jbo.common.ejb.JboEJBException;

/**
 * Raised by the EJB application module when an object of a request can't be unmarshalled from
 * its handle, or a return value can't be written for the client.
 */
public class MarshallingException extends JboEJBException
{
  /**
   * Carries no message or cause, so the exception's class alone tells what failed.
   */
  public MarshallingException()
  {
    super();
  }
}
