/*
 * Runs the EIF export off the event thread for ExportDialog. It builds an OLAP DML export command
 * from the EifParams values, attaches the chosen workspace, and changes the current directory to
 * the selected alias. It then runs the command and captures its output. Whatever happens, the
 * captured output or stack trace is written into the dialog's log area on the event thread, and
 * the workspace attachment mode is reset.
 */
package oracle.olap.awm.eif.eifexport;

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

public class ExportDialogActionThread
  extends EifDialogActionThread
{
  public ExportDialogActionThread(ThreadedDialog dialog)
  {
    super(dialog);
  }
  
  /**
   * Returns null on a clean export. A listed export returns a code-2 EifError even on success. A
   * SQLException produces a code-1 EifError, which replaces any earlier result.
   */
  protected EifError doExportOrImport(ThreadedDialog dialog, EifParams eifParams)
  {
    EifError result = null;
    
    Object attachedWorkspace = null;
    String outputText = "";
    
    try
    {
      Connection connection = eifParams.getWorkspaceDO().getConnection();
      
      // Build the EIF export command
      StringBuffer buffer = new StringBuffer();
      
      // With all objects, file "out.eif", noprop on and nothing else, the result is: limit name to
      // all; allstat; export all to eif file 'out.eif' noprop .
      buffer.append("limit name to all; allstat; export ");
      // Each flag counts as on only for exactly "Y"; any other value, including an empty string,
      // leaves the clause out.
      if (eifParams.get(ExportDialog.ALL_OBJECTS).equals("Y"))
      {
        buffer.append("all ");
      }
      else
      {
        buffer.append(eifParams.get(ExportDialog.OBJECT_NAME))
              .append(" ");
      }
      buffer.append("to eif file '")
            .append(quoteText(eifParams.get(ExportDialog.FILENAME)))
            .append("' ");
      if (eifParams.get(ExportDialog.LIST).equals("Y"))
      {
        buffer.append("list ");
        // Set before anything runs, so a later SQLException overwrites it with the failure error.
        result = new EifError(2, null, null, null, null, null);
      }
      buffer.append((eifParams.get(ExportDialog.NO_PROP).equals("Y")) ? "noprop " : "");
      buffer.append((eifParams.get(ExportDialog.REWRITE).equals("Y")) ? "rewrite " : "");
      
      // Add the filesize clause if necessary
      String filesize = eifParams.get(ExportDialog.FILESIZE);
      // An empty filesize leaves the clause out. Otherwise the size is followed directly by the
      // units value, with no space between them.
      if (filesize.length() > 0)
      {
        buffer.append("filesize ")
              .append(filesize)
              .append(eifParams.get(ExportDialog.UNITS));
      }
      
      // Attach the workspace
      AwAttachmentManager.getInstance().attach(connection,
                                               eifParams.getWorkspaceDO(),
                                               eifParams.get(ExportDialog.WORKSPACE_NAME),
                                               0);
                                               
      // Run the EIF export command
      AwUtils.executeDML(connection, "cda '" + quoteText(eifParams.get(ExportDialog.DIRECTORY)) + "'");
      final String eifCommand = buffer.toString();
      // The DML output becomes the log text; the dialog is flagged as having exported only if this
      // call returns normally.
      outputText = AwUtils.executeDMLGetOutput(connection, eifCommand);
      
      ((ExportDialog)dialog).setExportOccurred(true);
    }
    catch (SQLException sqlException)
    {
      sqlException.fillInStackTrace();
      // Code 1 with a resource key and the exception itself, so the dialog can report the failure.
      result = new EifError(1,
                            "EIF_EXPORT_DIALOG.ERROR.EXPORT_FAILED",
                            null,
                            null,
                            null,
                            sqlException);
      
      // Add the exception to the log text area
      outputText = MiscUtils.getStackTrace(sqlException, true);
    }
    finally
    {
      // Display output (if any)
      final String outputCopy = outputText;
      final JTextArea logTextArea = ((ExportDialog)dialog).getLogTextArea();
      // The text area is updated on the event thread, and this thread waits for that update before
      // resetting the workspace attachment mode. Both steps run on failure as well as success.
      MiscUtils.invokeInEventThreadAndWait(new Runnable()
                                           {
                                             public void run()
                                             {
                                               logTextArea.setText(outputCopy);
                                             }
                                           }
                                          );
                                          
      // Now reset the attachment mode for the workspace
      AwmFrame.getInstance().setAttachmentMode(eifParams.getWorkspaceDO(),
                                               eifParams.get(ExportDialog.WORKSPACE_NAME),
                                               0);
    }
    
    return(result);
  }

  /**
   * Escapes backslashes and quotes so that the value can be placed inside
   * a single-quoted OLAP DML text literal.
   */
  private static String quoteText(String value)
  {
    // Null passes through unchanged.
    if (value == null)
    {
      return(value);
    }
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char ch = value.charAt(i);
      // Backslashes, single quotes and double quotes each get a preceding backslash, so it's
      // becomes it\'s and a\b becomes a\\b.
      if (ch == '\\' || ch == '\'' || ch == '"')
      {
        escaped.append('\\');
      }
      escaped.append(ch);
    }
    return(escaped.toString());
  }
}
