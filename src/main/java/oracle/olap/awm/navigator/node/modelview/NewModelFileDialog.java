package oracle.olap.awm.navigator.node.modelview;

import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Asks for the analytic workspace name and the model file name of a new model.
 */
public class NewModelFileDialog extends JEWTDialog
{
  public NewModelFileDialog(Frame owner)
  {
    super(owner, ResourceUtils.getString("NEW_MODEL_FILE_DIALOG.TITLE"), BUTTON_OK | BUTTON_CANCEL);
    // The panel is built once, with this dialog as its owner; getPanel returns that same instance
    // for reading the entered names.
    m_panel = new NewModelFilePanel(this);
    setContent(m_panel);
  }

  public NewModelFilePanel getPanel()
  {
    return m_panel;
  }

  private final NewModelFilePanel m_panel;
}
