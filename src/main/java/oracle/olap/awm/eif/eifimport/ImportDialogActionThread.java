/*
 * Runs an EIF import in the background. doExportOrImport turns the EifParams filled by the
 * dialog's tabs into one OLAP DML import command. It attaches the target workspace in the chosen
 * mode, makes the directory alias current, executes the command and captures its output. The
 * output, or a stack trace if SQL fails, is written to the dialog's log area, and the navigator is
 * told the attach mode either way. The returned EifError is null on plain success, code 2 when a
 * list was requested, and code 1 on SQL failure.
 */
package oracle.olap.awm.eif.eifimport;

import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JTextArea;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.eif.EifDialogActionThread;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.MiscUtils;

public class ImportDialogActionThread extends EifDialogActionThread {
  public ImportDialogActionThread(ThreadedDialog dialog) {
    super(dialog);
  }

  /**
   * Example: all objects from a.eif, with replace and delete, data only, into OWNER.AW gives
   * "import all from eif file 'a.eif' replace delete data into OWNER.AW". Only the first of match,
   * append and replace set to "Y" is used. Delete counts only with replace, and only counts only
   * with list.
   */
  protected EifError doExportOrImport(ThreadedDialog dialog,
                                      EifParams params) {
    EifError error = null;
    StringBuffer command = null;
    String output = "";
    // The value starts at 0, so the finally block reports 0 if the failure comes before the mode
    // is read.
    int attachMode = 0;
    try {
      Connection connection = params.getWorkspaceDO().getConnection();
      // Form the new command
      command = new StringBuffer();
      command.append("import ");
      if (params.get(ImportDialog.ALL_OBJECTS).equals("Y")) {
        command.append("all ");
      }
      else {
        command.append(params.get(ImportDialog.OBJECT_NAME)).append(" ");
      }
      // The file and directory names go through quoteText because they sit inside single-quoted
      // DML literals. The object and workspace names are appended as given.
      command.append("from eif file '").append(quoteText(params.get(ImportDialog.FILENAME))).append("' ");
      if (params.get(ImportDialog.MATCH).equals("Y")) {
        command.append("match ");
      }
      else
        if (params.get(ImportDialog.APPEND).equals("Y")) {
          command.append("append ");
        }
        else
          if (params.get(ImportDialog.REPLACE).equals("Y")) {
            command.append("replace ");
            if (params.get(ImportDialog.DELETE)
                .equals("Y")) {
              command.append("delete ");
            }
          }
      if (params.get(ImportDialog.LIST).equals("Y")) {
        command.append("list ");
        if (params.get(ImportDialog.ONLY).equals("Y")) {
          command.append("only ");
        }
        // Only need to notify user if the user has selected to list
        error = new EifError(2, null, null, null, null, null);
      }
      command.append(params.get(ImportDialog.DATA).equals("Y") ? "data " :
          "");
      command.append(params.get(ImportDialog.DEFINITIONS).equals("Y") ?
          "dfns " : "");
      command.append(params.get(ImportDialog.UPDATE).equals("Y") ?
          "update " : "");
      command.append(params.get(ImportDialog.NO_PROP).equals("Y") ?
          "noprop " : "");
      command.append(params.get(ImportDialog.NA_SKIP).equals("Y") ?
          "naskip " : "");
        command.append("into ").append(params.get(ImportDialog.WORKSPACE_NAME));
        // The workspace is attached in the requested mode before importing
        String attachModeName = params.get(ImportDialog.ATTACH_MODE);
        // ro gives 0 and rw gives 1. Any other name, including the empty name BasicTab sends for a
        // workspace that is not attached, gives 2.
        if (attachModeName.equals(ImportDialog.ATTACH_MODE_RO)) {
          attachMode = 0;
        } else if (attachModeName.equals(ImportDialog.ATTACH_MODE_RW)) {
          attachMode = 1;
        } else {
          attachMode = 2;
        }

        // Attaching must come before the command, which runs against the workspace named after
        // "into".
        AwAttachmentManager.getInstance().attach(connection,params.getWorkspaceDO(),params.get(ImportDialog.WORKSPACE_NAME),attachMode);
      // The cda command makes the chosen directory alias current, so the quoted file name in the
      // import is read from it.
      String dmlFindCDA = "cda '"+quoteText(params.get(ImportDialog.DIRECTORY))+"'";
      AwUtils.executeDML(connection,dmlFindCDA);
      // Execute the command
      output = AwUtils.executeDMLGetOutput(connection, command.toString());
      // This runs only when the command succeeded, because an exception jumps straight to the
      // catch.
      AwAttachmentManager.getInstance().update(connection,params.getWorkspaceDO(),params.get(ImportDialog.WORKSPACE_NAME),true);
      if (!params.get(ImportDialog.LIST).equals("Y") ||
          !params.get(ImportDialog.
                      ONLY).equals("Y")) {
        ((ImportDialog)dialog).setImportOccurred(true);
      }
    }
    catch (SQLException sqlException) {
      sqlException.fillInStackTrace();
      // Code 1 with a resource key marks an import failure, and the stack trace takes the place of
      // the command output in the log.
      error = new EifError(1,
                           "EIF_IMPORT_DIALOG.ERROR.IMPORT_FAILED", null,
                           null, null, sqlException);
      output = MiscUtils.getStackTrace(sqlException, true);
    }
    finally {
      // The values are copied into finals for the anonymous Runnable. The log update goes through
      // invokeInEventThreadAndWait because this code runs on the worker thread.
      final String outputText = output;
      final JTextArea logTextArea = ( (ImportDialog)dialog).getLogTextArea();
      MiscUtils.invokeInEventThreadAndWait(new Runnable() {
        public void run() {
          logTextArea.setText(outputText);
        }
      }
      );
      // notify navigator that attach mode has changed
      AwmFrame.getInstance().setAttachmentMode(
          params.getWorkspaceDO(),
          params.get(ImportDialog.WORKSPACE_NAME), attachMode);
    }
    return error;
  }

  /**
   * Escapes backslashes and single quotes so that the value can be
   * placed inside a single-quoted OLAP DML text literal.
   */
  private static String quoteText(String value) {
    if (value == null) {
      return null;
    }
    StringBuffer result = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Example: O'Brien\x becomes O\'Brien\\x, with each quote or backslash gaining one
      // backslash. A null value is returned as null.
      if (c == '\\' || c == '\'') {
        result.append('\\');
      }
      result.append(c);
    }
    return result.toString();
  }
}
