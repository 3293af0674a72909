package oracle.sysman.prv.prvto.prvtoi;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * The grid of an OPS operation's states: a row a node, a column a stage, each cell the stage's
 * state on the node, in words.
 */
public class PrvtoiStatusGrid extends SpreadTable
{
  private final PrvtoiOPSStatus m_conf;

  public PrvtoiStatusGrid(PrvtoiOPSStatus conf)
  {
    // Cells are addressed as (stage index, row), which is how setColumn writes them.
    super(new ArrayTwoDDataSource(conf.getStageCount(), conf.getRowCount()),
          new ArrayOneDDataSource(stageNames(conf)), new ArrayOneDDataSource(nodeNames(conf)));
    m_conf = conf;
  }

  private static Object[] stageNames(PrvtoiOPSStatus conf)
  {
    Object[] names = new Object[conf.getStageCount()];
    for (int i = 0; i < names.length; i++)
      names[i] = conf.getStage(i).getAbbrev();
    return names;
  }

  private static Object[] nodeNames(PrvtoiOPSStatus conf)
  {
    Object[] names = new Object[conf.getRowCount()];
    for (int i = 0; i < names.length; i++)
      names[i] = conf.getNodeAtRow(i).getName();
    return names;
  }

  /** Shows the states of the column's stage. */
  public void setColumn(PrvtoiStatusColumn column)
  {
    // Stages are matched by identity. A column whose stage is not among conf's stages changes
    // nothing.
    int col = -1;
    for (int i = 0; i < m_conf.getStageCount(); i++)
      if (m_conf.getStage(i) == column.getStage())
        col = i;
    if (col < 0)
      return;
    int[] states = column.getStates();
    // The row count comes from the column's own states, which were sized from its configuration's
    // rows.
    for (int row = 0; row < states.length; row++)
      getGrid().getDataSource().setData(col, row, stateText(states[row]));
  }

  /** The word for a state code of the collector. */
  static String stateText(int state)
  {
    switch (state)
    {
      case PrvtoiStatusCollector.STATUS_UP:
        return "Up";
      case PrvtoiStatusCollector.STATUS_DOWN:
        return "Down";
      case PrvtoiStatusCollector.STATUS_UNKNOWN:
        return "Unknown";
      case PrvtoiStatusCollector.STATUS_INPROGRESS:
        return "In progress";
      case PrvtoiStatusCollector.STATUS_NOTCNF:
        return "Not configured";
      // Any code not listed here shows as an empty cell.
      default:
        return "";
    }
  }
}
