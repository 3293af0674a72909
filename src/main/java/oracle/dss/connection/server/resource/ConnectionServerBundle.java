package oracle.dss.connection.server.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) messages of the connection server, for the failures to load a connection
 * driver class; {0} is the message of the failure.
 */
public class ConnectionServerBundle extends ListResourceBundle
{
  /**
   * Message numbers from 16400 on are the lookup keys, so a number must keep its meaning in every
   * locale bundle.
   */
  public static final String EXC_DRIVER_INSTANTIATION = "16400";
  public static final String EXC_DRIVER_ACCESS = "16401";
  public static final String EXC_DRIVER_NOT_FOUND = "16402";

  static final Object[][] sMessages = {
    {EXC_DRIVER_INSTANTIATION, "The connection driver could not be instantiated: {0}"},
    {EXC_DRIVER_ACCESS, "The connection driver could not be accessed: {0}"},
    {EXC_DRIVER_NOT_FOUND, "The connection driver class was not found: {0}"},
  };

  protected Object[][] getContents()
  {
    return sMessages;
  }
}
