package oracle.dss.util.persistence;

import oracle.dss.util.BIBaseException;

/**
 * Thrown when a persistable object cannot be written to or read from its XML.
 */
public class BIPersistenceException extends BIBaseException
{
  public BIPersistenceException(String message, Throwable previous)
  {
    // previous is the error behind the failure, passed along with the message.
    super(message, previous);
  }
}
