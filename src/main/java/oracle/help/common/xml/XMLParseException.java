package oracle.help.common.xml;

import java.io.IOException;

/**
 * A help file that is not well-formed XML, or not of the expected form.
 */
public class XMLParseException extends IOException
{
  /**
   * Being an IOException, it can pass through the IOException clauses of the data engines.
   */
  public XMLParseException(String message)
  {
    super(message);
  }

  public XMLParseException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
