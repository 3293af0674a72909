// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The browser of a request: its application, version, platform and capabilities.
package oracle.cabo.share.agent;

import java.util.HashMap;
import java.util.Map;

public class Agent
{
  public static final int APPLICATION_UNKNOWN = 0;
  public static final int APPLICATION_NETSCAPE = 1;
  public static final int APPLICATION_IEXPLORER = 2;
  public static final int APPLICATION_MOZILLA = 3;

  public static final int OS_UNKNOWN = 0;
  public static final int OS_WINDOWS = 1;
  public static final int OS_MACOS = 2;
  public static final int OS_LINUX = 3;

  public static final AgentCapabilityKey CAP_DOM = AgentCapabilityKey.getAgentCapabilityKey("dom");
  public static final AgentCapabilityKey CAP_EDITING = AgentCapabilityKey.getAgentCapabilityKey("editing");
  public static final AgentCapabilityKey CAP_NAVIGATION = AgentCapabilityKey.getAgentCapabilityKey("navigation");
  public static final AgentCapabilityKey CAP_PARTIAL_RENDERING = AgentCapabilityKey.getAgentCapabilityKey("partialRendering");

  public static final Object DOM_CAP_LEVEL_1 = "level1";
  public static final Object DOM_CAP_LEVEL_2 = "level2";

  private final int _application;
  private final int _os;
  private final Map<AgentCapabilityKey, Object> _capabilities = new HashMap<AgentCapabilityKey, Object>();

  public Agent(int application, String version, int os)
  {
    _application = application;
    _os = os;
    boolean modern = application == APPLICATION_IEXPLORER || application == APPLICATION_MOZILLA;
    _capabilities.put(CAP_DOM, modern ? DOM_CAP_LEVEL_2 : DOM_CAP_LEVEL_1);
    _capabilities.put(CAP_EDITING, Boolean.TRUE);
    _capabilities.put(CAP_NAVIGATION, Boolean.TRUE);
    _capabilities.put(CAP_PARTIAL_RENDERING, Boolean.valueOf(modern));
  }

  public int getAgentApplication()
  {
    return _application;
  }

  public int getAgentOS()
  {
    return _os;
  }

  // A capability the agent does not know answers Boolean.FALSE.
  public Object getCapability(AgentCapabilityKey key)
  {
    Object value = _capabilities.get(key);
    return (value == null) ? Boolean.FALSE : value;
  }
}
