// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/** A document or DTD that could not be parsed. */
public class XMLParseException extends SAXParseException
{
  /** The kinds of message, as {@link #getMessageType} answers them. */
  public static final int WARNING = 0;
  public static final int ERROR = 1;
  public static final int FATAL_ERROR = 2;

  private int m_type = FATAL_ERROR;

  public XMLParseException(String message, String publicId, String systemId, int line, int column)
  {
    super(message, publicId, systemId, line, column);
  }

  static XMLParseException of(SAXParseException e)
  {
    return of(e, FATAL_ERROR);
  }

  static XMLParseException of(SAXParseException e, int type)
  {
    if (e instanceof XMLParseException)
      return (XMLParseException)e;
    XMLParseException x = new XMLParseException(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber());
    x.m_type = type;
    x.initCause(e);
    return x;
  }

  /** This exception carries one message: index 0. */
  public int getNumMessages()
  {
    return 1;
  }

  public String getMessage(int i)
  {
    return getMessage();
  }

  public int getLineNumber(int i)
  {
    return getLineNumber();
  }

  public int getColumnNumber(int i)
  {
    return getColumnNumber();
  }

  public int getMessageType(int i)
  {
    return m_type;
  }
}
