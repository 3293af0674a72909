package oracle.sysman.prv.prvto.prvtoi;

/**
 * The column of the status grid for a stage: the stage's state on the node of each row.
 */
public class PrvtoiStatusColumn
{
  private final PrvtoiOPSStageState m_stage;
  private final int[] m_states;

  public PrvtoiStatusColumn(PrvtoiOPSStageState stage, PrvtoiOPSStatus conf)
  {
    m_stage = stage;
    // One state per row of conf, read once here. Later changes to the stage's states do not reach
    // this column.
    m_states = new int[conf.getRowCount()];
    for (int row = 0; row < m_states.length; row++)
      m_states[row] = stage.getNodeState(conf.getNodeAtRow(row).getWhich());
  }

  public PrvtoiOPSStageState getStage()
  {
    return m_stage;
  }

  /** The state on the node of each row (0 while not reported). */
  public int[] getStates()
  {
    // Returns a copy, so callers cannot change the column's states.
    return m_states.clone();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_states.length; i++)
      sb.append((i == 0) ? "" : ",").append(m_states[i]);
    return sb.toString();
  }
}
