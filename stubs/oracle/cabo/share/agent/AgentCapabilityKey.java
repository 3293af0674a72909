// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The name of a capability of a browser.
package oracle.cabo.share.agent;

public final class AgentCapabilityKey
{
  private final String _name;

  private AgentCapabilityKey(String name)
  {
    _name = name;
  }

  public static AgentCapabilityKey getAgentCapabilityKey(String name)
  {
    return new AgentCapabilityKey(name);
  }

  public boolean equals(Object o)
  {
    return (o instanceof AgentCapabilityKey) && _name.equals(((AgentCapabilityKey) o)._name);
  }

  public int hashCode()
  {
    return _name.hashCode();
  }

  public String toString()
  {
    return _name;
  }
}
