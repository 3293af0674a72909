package oracle.olapi;

/**
 * Writes XML into a StringBuffer: beginElement opens a start tag, appendAttribute adds to it,
 * closeTag ends a start tag of an element with content, endElement() ends an element without
 * content and endElement(name) writes an end tag.
 */
public class XMLWriter
{
  private StringBuffer m_Buffer = new StringBuffer();

  public XMLWriter()
  {
  }

  public void setStringBuffer(StringBuffer buffer)
  {
    m_Buffer = buffer;
  }

  public StringBuffer getStringBuffer()
  {
    return m_Buffer;
  }

  /**
   * Leaves the start tag open for appendAttribute; it must be followed by closeTag or
   * endElement().
   */
  public void beginElement(String name)
  {
    m_Buffer.append('<').append(name);
  }

  public void appendAttribute(String name, String value)
  {
    // Only the value is escaped; the attribute name is written as given.
    m_Buffer.append(' ').append(name).append("=\"")
            .append(oracle.express.idl.util.XMLWriter.escape(value)).append('"');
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
}
