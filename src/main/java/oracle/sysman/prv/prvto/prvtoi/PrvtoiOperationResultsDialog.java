package oracle.sysman.prv.prvto.prvtoi;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * Shows an OPS start or stop operation as its job reports it: the progress, the grid of stage
 * states when the job reports them, the job's other output, and the outcome.
 */
public class PrvtoiOperationResultsDialog extends BufferedDialog implements ActionListener
{
  private final PrvtoiStatusDetailsPage m_page = new PrvtoiStatusDetailsPage();
  private final LWTextArea m_output = new LWTextArea("", 10, 60);
  private final PushButton m_close;

  public PrvtoiOperationResultsDialog(BufferedFrame frame, String title)
  {
    // false makes the dialog modeless, so the caller keeps running while the job reports.
    super(frame, title, false);
    VtxButtonPanel buttons = new VtxButtonPanel();
    m_close = buttons.add("&Close");
    m_close.addActionListener(this);
    setLayout(new BorderLayout());
    add(m_page, BorderLayout.NORTH);
    add(new ScrollBox(m_output), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    // Fixed size; the output area takes the space the grid and buttons leave.
    setSize(500, 400);
  }

  public void setStatusMessage(String message)
  {
    m_page.setStatusMessage(message);
  }

  public void setResultType(int resultType)
  {
    m_page.setResultType(resultType);
  }

  public void setGrid(PrvtoiStatusGrid grid)
  {
    m_page.setGrid(grid);
  }

  public void setStageState(PrvtoiStatusColumn column)
  {
    m_page.setStageState(column);
  }

  public void setOperationResult(int result)
  {
    m_page.setOperationResult(result);
  }

  public int getOperationResult()
  {
    return m_page.getOperationResult();
  }

  /** Adds a line of the job's output. */
  public void addResultsText(String line)
  {
    // Each line gets its own newline, so callers pass lines without one.
    m_output.append(line + "\n");
  }

  public String getResultsText()
  {
    return m_output.getText();
  }

  public void actionPerformed(ActionEvent e)
  {
    // Close only hides the dialog; it is not disposed, so it can be shown again with its output.
    setVisible(false);
  }
}
