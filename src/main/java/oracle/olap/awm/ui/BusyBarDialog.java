package oracle.olap.awm.ui;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The busy bar shown while a long task runs: the BusyBarDialog of oracle.olap.app.ui under the
 * name the workspace manager's dialogs use.
 */
public class BusyBarDialog extends oracle.olap.app.ui.BusyBarDialog
{
  /**
   * Both constructors pass straight through: one for a frame owner, one for a dialog owner.
   */
  public BusyBarDialog(JFrame frame, String dialogTitle, String text)
  {
    super(frame, dialogTitle, text);
  }

  public BusyBarDialog(JDialog dialog, String dialogTitle, String text)
  {
    super(dialog, dialogTitle, text);
  }
}
