package oracle.olap.awm.eif.olapi.eifexport;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.eif.EifDialogActionThread;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.AwUtils;

/**
 * Runs the export of the workspace dialog: the whole context workspace, attached read only, is
 * exported with its OLAP API objects to the EIF file named in the chosen directory, as the
 * workspace folder's import (oracle.olap.awm.eif.olapi.eifimport) reads one back.
 */
public class ExportDialogActionThread
  extends EifDialogActionThread
{
  public ExportDialogActionThread(ThreadedDialog dialog)
  {
    super(dialog);
  }

  protected EifError doExportOrImport(ThreadedDialog dialog, EifParams eifParams)
  {
    try
    {
      Connection connection = eifParams.getWorkspaceDO().getConnection();
      String workspace = eifParams.get(ExportDialog.WORKSPACE_NAME);
      // The workspace is attached before the commands run, as both act on the attached workspace.
      AwAttachmentManager.getInstance().attach(connection, eifParams.getWorkspaceDO(), workspace, 0);
      // cda sets the directory the export's file name is taken in, so it must run first.
      AwUtils.executeDML(connection, "cda '" + quoteText(eifParams.get(ExportDialog.DIRECTORY)) + "'");
      // The flag below is set only after the attach and both commands have succeeded.
      AwUtils.executeDML(connection, "export all to eif file '" +
                                     quoteText(eifParams.get(ExportDialog.FILENAME)) + "' api");
      ((ExportDialog)dialog).setExportOccurred(true);
      return null;
    }
    catch (SQLException sqlException)
    {
      // A failure in the attach or in either command gives this one error, with the exception
      // kept.
      return new EifError(1, "EIF_EXPORT_DIALOG.ERROR.EXPORT_FAILED", null, null, null, sqlException);
    }
  }

  /** The value with backslashes and quotes escaped, for a quoted OLAP DML text literal. */
  private static String quoteText(String value)
  {
    // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
    // doubled again; for example, a\b'c gives a\\b\'c.
    return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
  }
}
