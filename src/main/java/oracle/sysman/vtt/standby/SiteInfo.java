package oracle.sysman.vtt.standby;

/**
 * A site of a standby configuration: the host its database runs on.
 */
public class SiteInfo
{
  /**
   * The host is set once at construction; there is no setter.
   */
  private final String m_hostName;

  public SiteInfo(String hostName)
  {
    m_hostName = hostName;
  }

  public String getHostName()
  {
    return m_hostName;
  }
}
