package oracle.sysman.prv.prvto.prvtoi;

import java.util.Hashtable;

/**
 * A stage of an OPS operation (a service started or stopped on every node), as its job reports
 * it: its number, abbreviation and description, and the state of each node (by node number; 0
 * while not reported, else one of the collector's STATUS_ codes).
 */
public class PrvtoiOPSStageState
{
  private final int m_which;
  private final String m_abbrev;
  private final String m_desc;
  /**
   * Keyed by boxed node number; the synchronized methods keep reads in step with
   * setMultiNodeState.
   */
  private final Hashtable m_nodeStates = new Hashtable();

  public PrvtoiOPSStageState(int which, String abbrev, String desc)
  {
    m_which = which;
    m_abbrev = abbrev;
    m_desc = desc;
  }

  public int getWhich()
  {
    return m_which;
  }

  public String getAbbrev()
  {
    return m_abbrev;
  }

  public String getDesc()
  {
    return m_desc;
  }

  public synchronized void setMultiNodeState(int[] nodes, int state)
  {
    // A later report overwrites an earlier one for the same node; an empty array changes nothing.
    for (int i = 0; i < nodes.length; i++)
      m_nodeStates.put(Integer.valueOf(nodes[i]), Integer.valueOf(state));
  }

  public synchronized int getNodeState(int node)
  {
    Integer state = (Integer)m_nodeStates.get(Integer.valueOf(node));
    return (state != null) ? state.intValue() : 0;
  }
}
