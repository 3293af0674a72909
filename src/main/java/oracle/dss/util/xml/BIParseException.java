package oracle.dss.util.xml;

/**
 * 
 * Thrown when an error occurs while parsing XML data.
 *
 */
public class BIParseException extends BIXMLException
{
  /**
   * Location details of the parse failure are stored as given, with no range or null check.
   */
  private String m_pubId;
  private String m_sysId;
  private int m_line;
  private int m_col;
  /**
   * Stored as passed in. Its meaning is fixed by the code that throws this exception.
   */
  private int m_type;

  /**
   * Constructs a BIParseException.
   *
   * @param msg The error message.
   * @param publicID The public identifier.
   * @param systemID The system identifier.
   * @param linenum The line number.
   * @param colnum The column number.
   * @param type The type of SAXParseException.
   * @param cause The root cause of the error.
   */
  public BIParseException(String msg, String publicID, String systemID, int linenum,
      int colnum, int type, Exception cause)
  {
    super(msg, cause);
    m_pubId = publicID;
    m_sysId = systemID;
    m_line = linenum;
    m_col = colnum;
    m_type = type;
  }

  /**
   * Returns the public ID.
   * @return The public ID.
   */
  public String getPublicId()
  {
    return m_pubId;
  }

  /**
   * Returns the system ID.
   * @return The system ID.
   */
  public String getSysId()
  {
    // The getter is named getSysId, not getSystemId.
    return m_sysId;
  }

  /**
   * Returns the line number.
   * @return The line number.
   */
  public int getLineNumber()
  {
    return m_line;
  }

  /**
   * Returns the column number.
   * @return The column number.
   */
  public int getColumnNumber()
  {
    return m_col;
  }

  /**
   * Returns the type of SAXParseException.
   * 
   * @return The type of SAXParseException.
   */
  public int getType()
  {
    return m_type;
  }
}
