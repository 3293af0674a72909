package oracle.olap.awm.eif.olapi.eifimport;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.eif.EifDialogActionThread;
import oracle.olap.awm.eif.EifError;
import oracle.olap.awm.eif.EifParams;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Thread that creates an analytic workspace and imports an EIF file into it.
 */
public class ImportDialogActionThread
  extends EifDialogActionThread
{
  /**
   * Supplies the mode check made before the workspace is created.
   */
  private DatabaseDO m_databaseDO;

  /**
   * @param parentDialog Parent <code>Dialog</code> that started the thread.
   */
  public ImportDialogActionThread(
    ThreadedDialog parentDialog,
    DatabaseDO      databaseDO
  )
  {
    super(parentDialog);
    m_databaseDO = databaseDO;
  }

  /**
   * Perform the import function.
   *
   * @param dialog Used to present any progress or error messages to the user.
   * @param eifParams List of parameters to be passed to the import engine.
   * @return An EifError object will be returned if an import error occurs.
   */
  protected EifError doExportOrImport(
    ThreadedDialog dialog,
    EifParams      eifParams
  )
  {
    EifError error = null;
    Connection conn = null;
    // Starts empty so the finally block shows nothing when the method returns early on a name
    // clash.
    String stdo = "";
    // Stays 0 until "aw create" returns. It decides whether the catch block deletes the workspace.
    int awCreated = 0;
    try
    {
      // Do import here.
      conn = eifParams.getConnection();

      // First need to check to see if AW exists and error if it does.
      Vector existingWorkspaces = WorkspaceBO.getAllWorkspacesInUserSchema(
          conn, eifParams.get("SchemaName"));
      boolean awExists = false;

      String awNameToCreate = eifParams.get("AWName");

      for (Iterator iter = existingWorkspaces.iterator(); iter.hasNext(); )
      {
        String workspaceName = (String)iter.next();

        // The match ignores case, so "Sales" clashes with an existing "SALES".
        if (awNameToCreate.equalsIgnoreCase(workspaceName))
        {
          awExists = true;
          break;
        }
      }

      if (awExists == true)
      {
        // We are in error, return an error on the 1st tab.
        error = new EifError(
            1,
            null,
            ResourceUtils.getString(
                "EIFIMPORT.OLAPI.AW_ALREADY_EXISTS_ERRMSG",
                awNameToCreate),
            null,
            null,
            null
            );
        // Returns before any DML has run, so there is nothing to clean up.
        return error;
      }

      DatabaseDO databaseDO = m_databaseDO;

      if (databaseDO.getMode().equals("OLAP11G"))
      {
        databaseDO.getSchema();
      }

      StringBuffer importCommand = new StringBuffer();

      importCommand.append("import ");

      importCommand.append("all ");
      importCommand.append("from eif file ");
      importCommand.append("'").append(eifParams.get(ImportDialog.DIRECTORY)).append("/")
        .append(eifParams.get(ImportDialog.FILENAME)).append("'");

      importCommand.append(" INTO " + eifParams.get("AWName"));

      if (eifParams.get("Version").equals("11"))
      {
        importCommand.append(" API");
      }

      String atachMode =  eifParams.get(ImportDialog.ATTACH_MODE);
      String awAttachMode = "";

      int allOptions = 1;

      if (atachMode.equals(ImportDialog.ATTACH_MODE_RO))
      {
        awAttachMode = "r";
        allOptions = 0;
      }
      else
      {
        if (atachMode.equals(ImportDialog.ATTACH_MODE_RW))
        {
          allOptions = 1;
        }
        else
        {
          allOptions = 2;
        }

        awAttachMode = "rw";
      }

      // Make the import directory the current directory alias.
      AwUtils.executeDML(conn, "cda '" +
                                 eifParams.get(ImportDialog.DIRECTORY)
                                 +"'");

      // The command output is kept in stdo and shown in a dialog if present.
      stdo = new String("");

      // Example: schema SCOTT, workspace SALES, tablespace USERS and version "10" give "aw create
      // SCOTT.SALES TABLESPACE USERS version '10.2'". Names are inserted unquoted.
      if (eifParams.get("Version").equals("11"))
      {
        // The default entry is matched against the localized label, ignoring case. When it
        // matches, the TABLESPACE clause is left out.
        if (eifParams.get(
            "TablespaceName").equalsIgnoreCase(
            ResourceUtils.getString(
                "IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.DEFAULT_TABLESPACE_NAME")))
        {
          // Create AW in database with default tblspc.
          importCommand.delete(
              0, importCommand.length());
          importCommand.append("aw create ").append(
              eifParams.get("SchemaName")).append(
                  ".").append(eifParams.get("AWName"));
        }
        else
        {
          // Create AW in database with tblspc.
          importCommand.delete(
              0, importCommand.length());
          importCommand.append("aw create ").append(
              eifParams.get("SchemaName")).append(
                  ".").append(eifParams.get("AWName")).append(
                      " TABLESPACE ").append(eifParams.get("TablespaceName"));
        }
      }
      else
      {
        if (eifParams.get(
            "TablespaceName").equalsIgnoreCase(
            ResourceUtils.getString(
                "IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.DEFAULT_TABLESPACE_NAME")))
        {
          // Create AW in database with default tblspc.
          importCommand.delete(
              0, importCommand.length());
          importCommand.append("aw create ").append(
              eifParams.get("SchemaName")).append(
                  ".").append(eifParams.get("AWName")).append(" version '10.2'");
        }
        else
        {
          // Create AW in database with tblspc.
          importCommand.delete(
              0, importCommand.length());
          importCommand.append("aw create ").append(
              eifParams.get("SchemaName")).append(
                  ".").append(eifParams.get("AWName")).append(
                      " TABLESPACE ").append(eifParams.get("TablespaceName"))
                      .append(
              " version '10.2'");
        }
      }

      Logger.logDebug(
          "doExportOrImport", "AW Create Command:" + importCommand.toString());
      // This output is replaced by the import output below, so only the import's output reaches
      // the final dialog.
      stdo = AwUtils.executeDMLGetOutput(conn, importCommand.toString());

      // Set this so we can delete it if a later command fails
      awCreated = 1;

      // Rebuild the import command.
      importCommand.delete(
          0, importCommand.length());
      // Example: directory DIR1, file a.eif, workspace SALES and version "11" give "import all
      // from eif file 'DIR1/a.eif' INTO SALES API".
      importCommand.append("import ");

      importCommand.append("all ");
      importCommand.append("from eif file ");
      importCommand.append("'").append(eifParams.get(ImportDialog.DIRECTORY)).append("/")
        .append(eifParams.get(ImportDialog.FILENAME)).append("'");

      importCommand.append(" INTO " + eifParams.get("AWName"));

      if (eifParams.get("Version").equals("11"))
      {
        importCommand.append(" API");
      }

      // Import data into the AW we just created.
      stdo =  AwUtils.executeDMLGetOutput(conn, importCommand.toString());

      // The update saves the workspace and the commit makes the change permanent. Both must run
      // before the version check and the detach.
      AwUtils.executeDML(conn, "update");

      conn.commit();

      // The import is committed, so a later failure must not delete the workspace.
      awCreated = 0;

      if (
         !(eifParams.get(ImportDialog.LIST).toString()).equals("Y") ||
         !(eifParams.get(ImportDialog.ONLY).toString()).equals("Y")
      )
      {
        ((ImportDialog)dialog).setImportOccurred(true);
      }

      boolean is11GmodelAW = WorkspaceBO.isAWAtLeastVersion(
                    conn,
                    11,
                    eifParams.get("SchemaName"),
                    eifParams.get("AWName")
                    );

      ((ImportDialog)dialog).setAWIs11GModel(is11GmodelAW);

      // Only 11g-model workspaces are detached after import. Others stay attached on this
      // connection.
      if (is11GmodelAW)
      {
        AwUtils.executeDML(conn, "aw detach " +
                eifParams.get("SchemaName") + "." +
                eifParams.get("AWName"));
      }
    }
    catch (SQLException sqle)
    {
      // Detach runs before delete. Failures here are logged and swallowed, so the original
      // exception is still the one reported.
      if (awCreated == 1)  // Something failed after AW was created.
        {                   // Detach and delete the AW
          String detachCmd = "aw detach " + eifParams.get("SchemaName") + "." +
                              eifParams.get("AWName");
          String deleteCmd = "aw delete " + eifParams.get("SchemaName") + "." +
                              eifParams.get("AWName");

          try
          {
            AwUtils.executeDML(conn, detachCmd);
            AwUtils.executeDML(conn, deleteCmd);
            conn.commit();
            // eat any exceptions, we can't do anything about it
          }
          catch (SQLException e)
          {
            e.fillInStackTrace();
            Logger.logDebug("ImportDialogActionThread.doExportOrImport",
                "Error deleting AW after first error " + e);
          }
        }

      sqle.fillInStackTrace();

      error = new EifError(
          1,
          "EIF_IMPORT_DIALOG.ERROR.IMPORT_FAILED",
          null,
          null,
          null,
          sqle
          );

        // The stack trace replaces any command output and is shown by the finally block.
        stdo = MiscUtils.getStackTrace(sqle, true);
    }
    finally
    {
      // Runs on success as well, so any non-empty import output is shown under the error title.
      if (stdo != null && stdo.length() > 0)
      {
        MiscUtils.showErrorMessage(
            stdo,
            ResourceUtils.getString("IMPORT_DIALOG_OLAPI_IMPORT_ERROR_TITLE"),
                  AwmFrame.getInstance()
                  );
      }
    }
    return error;
  }
}
