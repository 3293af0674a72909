package oracle.jbo.xsql;

/**
 * Thrown when the page's host defines no connection of the name that an action names.
 */
public class ConnectionNotFoundException extends Exception
{
  public ConnectionNotFoundException(String connName)
  {
    // The missing connection's name is the message.
    super(connName);
  }
}
