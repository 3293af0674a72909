package oracle.sysman.prv.prvto.prvtoi;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 * The page showing an OPS status operation: its progress message, the grid of states once the
 * configuration is known, and the outcome.
 */
public class PrvtoiStatusDetailsPage extends EwtContainer
{
  private final LWLabel m_status = new LWLabel();
  private final LWLabel m_result = new LWLabel();
  private PrvtoiStatusGrid m_grid = null;
  private int m_resultType = PrvtoiStatusCollector.NOT_REPORTED_YET;
  private int m_operationResult = PrvtoiStatusCollector.OPERATION_INFO_UNAVAILABLE;

  public PrvtoiStatusDetailsPage()
  {
    super(new BorderLayout());
    add(m_status, BorderLayout.NORTH);
    add(m_result, BorderLayout.SOUTH);
  }

  public void setStatusMessage(String message)
  {
    m_status.setText(message);
  }

  public String getStatusMessage()
  {
    return m_status.getText();
  }

  /** Whether the job reports stage states (the collector's STATUS_INFO_ codes). */
  public void setResultType(int resultType)
  {
    m_resultType = resultType;
  }

  public int getResultType()
  {
    return m_resultType;
  }

  public void setGrid(PrvtoiStatusGrid grid)
  {
    // Only one grid sits in the centre. The old one is removed before the new one is added, and
    // validate lays the page out again.
    if (m_grid != null)
      remove(m_grid);
    m_grid = grid;
    add(grid, BorderLayout.CENTER);
    validate();
  }

  public PrvtoiStatusGrid getGrid()
  {
    return m_grid;
  }

  public void setStageState(PrvtoiStatusColumn column)
  {
    // States reported before the configuration is known, while there is no grid yet, are dropped.
    if (m_grid != null)
      m_grid.setColumn(column);
  }

  /** Shows the outcome (the collector's OPERATION_ codes). */
  public void setOperationResult(int result)
  {
    m_operationResult = result;
    // Any other code, such as info unavailable, clears the outcome text.
    m_result.setText((result == PrvtoiStatusCollector.OPERATION_SUCCESSFUL) ? "Succeeded"
                     : (result == PrvtoiStatusCollector.OPERATION_FAILED) ? "Failed" : "");
  }

  public int getOperationResult()
  {
    return m_operationResult;
  }
}
