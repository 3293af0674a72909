package oracle.olap.awm.olapi;

import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Asks whether the enablement of an analytic workspace for the OLAP API is run now, saved to a
 * file, or both; the panel keeps OK enabled only for a valid choice.
 */
public class EnableDialog extends ThreadedDialog
{
  public EnableDialog(Frame owner, String analyticWorkspace)
  {
    super(owner, ResourceUtils.getString("ENABLE_DIALOG.TITLE"),
          JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    // The panel is given this dialog, whose OK button it keeps enabled only while the choice is
    // valid.
    m_panel = new EnableDialogPanel(this, analyticWorkspace);
    setContent(m_panel);
  }

  public EnableDialogPanel getPanel()
  {
    return m_panel;
  }

  private final EnableDialogPanel m_panel;
}
