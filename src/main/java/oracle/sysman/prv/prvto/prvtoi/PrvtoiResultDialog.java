/*
 * A modal dialog that reports once how an OPS operation ended. Its text follows the results
 * dialog's operation result: succeeded or failed. The text stays neutral when no results are
 * given, or when the result is any other code. Details is enabled only when there is a results
 * dialog. Either button hides this dialog, and Details then shows the results.
 */
package oracle.sysman.prv.prvto.prvtoi;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * Tells that an OPS start or stop operation has ended, and how; Details shows its results dialog.
 */
public class PrvtoiResultDialog extends BufferedDialog implements ActionListener
{
  private final PrvtoiOperationResultsDialog m_results;
  private final PushButton m_details;
  private final PushButton m_ok;

  public PrvtoiResultDialog(BufferedFrame frame, ImageLoader imageLoader, String opsName,
                            PrvtoiOperationResultsDialog results)
  {
    super(frame, opsName, true);
    m_results = results;
    String outcome = "The operation on " + opsName + " has ended.";
    // Without results the neutral text stays. A result that is neither OPERATION_SUCCESSFUL nor
    // OPERATION_FAILED also keeps it.
    if (results != null)
    {
      if (results.getOperationResult() == PrvtoiStatusCollector.OPERATION_SUCCESSFUL)
        outcome = "The operation on " + opsName + " succeeded.";
      else if (results.getOperationResult() == PrvtoiStatusCollector.OPERATION_FAILED)
        outcome = "The operation on " + opsName + " failed.";
    }
    VtxButtonPanel buttons = new VtxButtonPanel();
    m_details = buttons.add("&Details");
    m_ok = buttons.add("&OK");
    // With no results dialog there is nothing for Details to open, so it is greyed out.
    m_details.setEnabled(results != null);
    m_details.addActionListener(this);
    m_ok.addActionListener(this);
    setLayout(new BorderLayout());
    add(new LWLabel(outcome), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    pack();
  }

  public void actionPerformed(ActionEvent e)
  {
    // Both buttons hide this dialog first. Only Details, and only when results exist, goes on to
    // show the results dialog; the null check repeats the guard that the disabled button already
    // gives.
    setVisible(false);
    if (e.getSource() == m_details && m_results != null)
      m_results.setVisible(true);
  }
}
