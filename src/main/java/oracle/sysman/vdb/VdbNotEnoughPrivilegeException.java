package oracle.sysman.vdb;

/**
 * Thrown when a database user lacks the system privileges the tools need.
 */
public class VdbNotEnoughPrivilegeException extends Exception
{
  public VdbNotEnoughPrivilegeException()
  {
  }

  /**
   * VdbIDLSessionFactory passes the user name as the message.
   */
  public VdbNotEnoughPrivilegeException(String message)
  {
    super(message);
  }
}
