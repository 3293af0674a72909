package oracle.sysman.prv.prvto.prvtoi;

import java.util.Vector;

/**
 * The configuration of an OPS operation as its job reports it: the operation, the version of the
 * report and the configuration's name, then its stages and nodes. Once all are reported, the
 * rows of the status grid are mapped to the nodes, in node number order.
 */
public class PrvtoiOPSStatus
{
  private final String m_operation;
  private final String m_version;
  private final String m_config;
  private final Vector m_stages = new Vector();
  private final Vector m_nodes = new Vector();
  /**
   * Empty until buildRowNodeMap runs, so the grid has no rows before then.
   */
  private PrvtoiOPSNodeState[] m_rows = new PrvtoiOPSNodeState[0];

  public PrvtoiOPSStatus(String operation, String version, String config)
  {
    m_operation = operation;
    m_version = version;
    m_config = config;
  }

  public String getOperation()
  {
    return m_operation;
  }

  public String getVersion()
  {
    return m_version;
  }

  public String getConfig()
  {
    return m_config;
  }

  public synchronized void addStage(PrvtoiOPSStageState stage)
  {
    m_stages.addElement(stage);
  }

  public synchronized void addNode(PrvtoiOPSNodeState node)
  {
    m_nodes.addElement(node);
  }

  public synchronized int getStageCount()
  {
    return m_stages.size();
  }

  public synchronized PrvtoiOPSStageState getStage(int index)
  {
    return (PrvtoiOPSStageState)m_stages.elementAt(index);
  }

  /** The stage reported with the number, or null. */
  public synchronized PrvtoiOPSStageState getStageByNum(int which)
  {
    // Linear scan; if two stages share a number, the first added wins.
    for (int i = 0; i < m_stages.size(); i++)
      if (getStage(i).getWhich() == which)
        return getStage(i);
    return null;
  }

  /** Maps the grid's rows to the nodes, in node number order. */
  public synchronized void buildRowNodeMap()
  {
    // A fresh snapshot: nodes added later need another call to appear.
    m_rows = new PrvtoiOPSNodeState[m_nodes.size()];
    m_nodes.copyInto(m_rows);
    java.util.Arrays.sort(m_rows, new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        // Ascending by node number, e.g. nodes reported as 3, 1, 2 give rows 0, 1, 2 holding nodes
        // 1, 2, 3.
        return ((PrvtoiOPSNodeState)a).getWhich() - ((PrvtoiOPSNodeState)b).getWhich();
      }
    });
  }

  /** The number of rows: the nodes mapped. */
  public synchronized int getRowCount()
  {
    return m_rows.length;
  }

  public synchronized PrvtoiOPSNodeState getNodeAtRow(int row)
  {
    // row must be below getRowCount, else ArrayIndexOutOfBoundsException.
    return m_rows[row];
  }
}
