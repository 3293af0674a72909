package oracle.sysman.prv.prvto.prvtoi;

/**
 * A node of an OPS (parallel server) configuration, as its job reports it: its number and name.
 */
public class PrvtoiOPSNodeState
{
  private final int m_which;
  private final String m_name;

  /**
   * which orders the grid rows, as buildRowNodeMap in PrvtoiOPSStatus sorts by it.
   */
  public PrvtoiOPSNodeState(int which, String name)
  {
    m_which = which;
    m_name = name;
  }

  public int getWhich()
  {
    return m_which;
  }

  public String getName()
  {
    return m_name;
  }
}
