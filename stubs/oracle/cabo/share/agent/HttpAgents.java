// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Works out the Agent of a request from its User-Agent header.
package oracle.cabo.share.agent;

public class HttpAgents
{
  private HttpAgents()
  {
  }

  // An agent of a known application (Agent.APPLICATION_*) on an unknown platform.
  public static Agent getAgent(int type, int application, String host, int port)
  {
    return new Agent(application, null, Agent.OS_UNKNOWN);
  }

  public static Agent getAgent(String userAgent)
  {
    String ua = (userAgent == null) ? "" : userAgent;
    int application = Agent.APPLICATION_UNKNOWN;
    if (ua.contains("MSIE") || ua.contains("Trident"))
      application = Agent.APPLICATION_IEXPLORER;
    else if (ua.contains("Gecko"))
      application = Agent.APPLICATION_MOZILLA;
    else if (ua.startsWith("Mozilla"))
      application = Agent.APPLICATION_NETSCAPE;
    int os = Agent.OS_UNKNOWN;
    if (ua.contains("Windows"))
      os = Agent.OS_WINDOWS;
    else if (ua.contains("Mac"))
      os = Agent.OS_MACOS;
    else if (ua.contains("Linux"))
      os = Agent.OS_LINUX;
    return new Agent(application, null, os);
  }
}
