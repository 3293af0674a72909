// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Creates and finds the states of a client.
package oracle.cabo.servlet.state;

public interface StateManager
{
  public State getState(String id);

  public MutableState getNewState();

  public void expire();

  public boolean isExpired();
}
