package oracle.dss.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Thrown when data cannot be read or written through a data access.
 */
public class DataException extends BIBaseException
{
  public DataException()
  {
    super();
  }

  public DataException(String message)
  {
    super(message);
  }

  public DataException(String message, Throwable previous)
  {
    super(message, previous);
  }

  /**
   * Formats the UtilBundle message under key with the index and the boundary it exceeds.
   */
  protected static String getBoundaryMessage(String key, long index, long boundary)
  {
    // getBundle and getString throw MissingResourceException when the bundle or the key is absent.
    String pattern = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString(key);
    // The numbers are passed as strings, so MessageFormat prints 1000 as "1000", not "1,000".
    return MessageFormat.format(pattern, new Object[] {Long.toString(index), Long.toString(boundary)});
  }
}
