package oracle.olap.awm.ui.dialog;

import javax.swing.JPanel;

import oracle.olap.awm.app.AwmHelp;

/**
 * A panel to be embedded in a ThreadedDialog.
 *
 */
public class ThreadedDialogPanel extends JPanel {
  /**
     Constructor which provides the base dialog.
  */
  public ThreadedDialogPanel(ThreadedDialog dialog) {
    this(dialog, null);
    AwmHelp.getInstance();
    AwmHelp.registerClientWindow(dialog);
  }

  /**
     Constructor which provides the base dialog and the help id.
  */
  public ThreadedDialogPanel(ThreadedDialog dialog, String helpID) {
    // A null helpID leaves this panel without a help ID. The dialog is registered as a help client
    // window either way.
    m_dialog = dialog;
    if (helpID != null) {
      AwmHelp.getInstance().setHelpID(this, helpID);
    }
    AwmHelp.getInstance();
    AwmHelp.registerClientWindow(dialog);
  }

  public void setHelpID(String helpID) {
    AwmHelp.getInstance().setHelpID(this, helpID);
  }

  /**
     The base dialog that holds this panel.
  */
  public ThreadedDialog getDialog() {
    return m_dialog;
  }

  private ThreadedDialog m_dialog = null;
}
