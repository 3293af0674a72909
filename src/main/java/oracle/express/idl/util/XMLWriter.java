package oracle.express.idl.util;

/**
 * Builds the XML document of a request to the server. beginElement opens a start tag, to which
 * appendAttribute adds attributes; closeTag ends the start tag of an element with content, and
 * endElement() ends one without content; endElement(name) writes the end tag of an element
 * with content. append adds text as it is.
 */
public class XMLWriter
{
  /** When true, each request is printed to standard output as it is sent. */
  public static boolean DEBUG_PRINT_XML = false;

  private final InterfaceStub m_Stub;
  /**
   * Begin and end calls must be paired by the caller; nothing here checks that the document is
   * well formed.
   */
  private final StringBuilder m_Buffer = new StringBuilder();

  public XMLWriter(InterfaceStub stub)
  {
    m_Stub = stub;
  }

  public XMLWriter(InterfaceStub stub, String header)
  {
    this(stub);
    // The header is written as it is, before any element.
    m_Buffer.append(header);
  }

  /** The interface whose server receives the document. */
  public InterfaceStub getInterfaceStub()
  {
    return m_Stub;
  }

  public XMLWriter append(String text)
  {
    m_Buffer.append(text);
    return this;
  }

  public void beginElement(String name)
  {
    m_Buffer.append('<').append(name);
  }

  public void appendAttribute(String name, String value)
  {
    // Only the value is escaped; the name is written as it is. A null value gives an empty
    // attribute.
    m_Buffer.append(' ').append(name).append("=\"").append(escape(value)).append('"');
  }

  public void appendAttribute(String name, int value)
  {
    appendAttribute(name, Integer.toString(value));
  }

  public void appendAttribute(String name, boolean value)
  {
    appendAttribute(name, Boolean.toString(value));
  }

  public void closeTag()
  {
    m_Buffer.append('>');
  }

  public void endElement()
  {
    m_Buffer.append("/>");
  }

  public void endElement(String name)
  {
    m_Buffer.append("</").append(name).append('>');
  }

  /** Escapes the characters that XML does not allow as they are in attribute values and text. */
  public static String escape(String s)
  {
    if (null == s)
      return "";
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Values are written inside double quotes, so the apostrophe is not escaped.
      switch (c)
      {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /** The document written so far. */
  @Override
  public String toString()
  {
    return m_Buffer.toString();
  }
}
