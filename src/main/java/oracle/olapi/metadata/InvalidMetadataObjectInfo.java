package oracle.olapi.metadata;

/**
 * One error that the server found in a metadata object: the facility that reported it, such as
 * XOQ, its number and its message.
 */
public class InvalidMetadataObjectInfo
{
  private final String m_Facility;
  private final int m_Number;
  private final String m_Message;

  public InvalidMetadataObjectInfo(String facility, int number, String message)
  {
    m_Facility = facility;
    m_Number = number;
    m_Message = message;
  }

  public String getFacility()
  {
    return m_Facility;
  }

  public int getNumber()
  {
    return m_Number;
  }

  public String getMessage()
  {
    return m_Message;
  }

  @Override
  public String toString()
  {
    // For facility XOQ, number 31 and message m this gives "XOQ-31: m".
    return m_Facility + "-" + m_Number + ": " + m_Message;
  }
}
