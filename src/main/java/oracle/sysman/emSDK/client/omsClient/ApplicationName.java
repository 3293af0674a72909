package oracle.sysman.emSDK.client.omsClient;

/**
 * The name of an application that logs on to the management server: its internal name and the
 * name shown to the user (the NLS name, null when it has none).
 */
public class ApplicationName
{
  private final String m_name;
  private final String m_nlsName;

  public ApplicationName(String name, String nlsName)
  {
    m_name = name;
    m_nlsName = nlsName;
  }

  public String getName()
  {
    return m_name;
  }

  public String getNLSName()
  {
    return m_nlsName;
  }

  /**
   * Gives the internal name, never the NLS name; getNLSName is the one meant for display.
   */
  public String toString()
  {
    return m_name;
  }
}
