// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Values kept for a client between requests, under an ID.
package oracle.cabo.servlet.state;

import java.util.Enumeration;

public interface State
{
  public String getID();

  public StateManager getManager();

  public Object getValue(String key);

  public Enumeration keys();

  public boolean isExpired();

  public void expire();
}
