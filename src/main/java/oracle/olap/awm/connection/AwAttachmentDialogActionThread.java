package oracle.olap.awm.connection;

import java.sql.SQLException;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialogActionThread;

/**
 * Attaches the workspace of an AwAttachmentDialog in the mode chosen in its panel; a failure is
 * handed back to the dialog as the error context.
 */
public class AwAttachmentDialogActionThread extends ThreadedDialogActionThread
{
  public AwAttachmentDialogActionThread(AwAttachmentDialog dialog)
  {
    super(dialog);
  }

  public boolean doAction(ThreadedDialog dialog)
  {
    // The thread is built for an AwAttachmentDialog, so the dialog handed in is cast to that type.
    AwAttachmentDialog attachmentDialog = (AwAttachmentDialog)dialog;
    WorkspaceDO workspaceDO = attachmentDialog.getWorkspaceDO();
    try
    {
      // The workspace is known by its qualified name, the name the manager keys its modes on.
      AwAttachmentManager.getInstance().attach(workspaceDO.getConnection(), workspaceDO,
        workspaceDO.getQualifiedName(), attachmentDialog.getPanel().getMode());
      return true;
    }
    catch (SQLException e)
    {
      // Only SQLException is caught; the dialog receives it as the error context.
      setErrorContext(e);
      return false;
    }
  }
}
