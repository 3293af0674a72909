package oracle.olap.awm.security;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

/**
 * Turns the privilege choices made in the panel into one anonymous PL/SQL block and runs it on the
 * given connection. OK and Apply both go through completeSQLAction and differ only in what happens
 * after a successful run.
 */
public class ObjectSecurityDialog extends ThreadedDialog
{
  // Reference to the actual panel, inside this dialog
  private ObjectSecurityDialogPanel m_panel = null;
  private Connection m_conn;
  private UModelDO m_modelObject;
  private WorkspaceDO m_workspaceDO;
  private String m_objectSecurityType;

  private Frame m_parent = null;

  /**
   * These values tell completeSQLAction which button started it. Only PRIV_APPLY_BUTTON makes the
   * panel take the new privileges as its current state.
   */
  private static final int PRIV_OK_BUTTON = 1;
  private static final int PRIV_APPLY_BUTTON = 2;

/**
 * ObjectSecurityDialog constructor.
 * 
 * @param parent               (Frame) The parent frame
 * @param title                (String) The title of this dialog
 * @param conn                 (Connection) A database connection
 * @param modelObject          (UModelDO) The selected dimension/cube.
 * @param workspace            (WorkspaceDO) The selected AW
 * @param objectSecurityType   (String) The type of object to set privileges on
 *                             ("dimension", "cube", or any other value for an AW).
 **/

  public ObjectSecurityDialog(
    Frame parent,
    String title,
    Connection conn,
    UModelDO modelObject,
    WorkspaceDO workspace,
    String objectSecurityType)
  {
    super(parent,
      title,
      15);
    setResizable(true);
    m_parent = parent;

    // save off the connection DO
    m_conn = conn;

    // save off the DO's
    m_workspaceDO = workspace;
    m_objectSecurityType = objectSecurityType;
    m_modelObject = modelObject;

    String name = "";

    String resource = "";
    // The match ignores case, so "Cube" and "CUBE" both pick the cube resource. Any value other
    // than dimension or cube gets the workspace resource.
    if (objectSecurityType.compareToIgnoreCase("dimension") == 0)
    {
      resource = "awmmod_cs_dlg_set_dimension_privs";
    }
    else if (objectSecurityType.compareToIgnoreCase("cube") == 0)
    {
      resource = "awmmod_cs_dlg_set_cube_privs";
    }
    else
    {
      // else we are a workspace
      resource = "awmmod_cs_dlg_set_aw_privs";
    }

    // Create a new ObjectSecurityDialogPanel and add it to this dialog.
    m_panel = new ObjectSecurityDialogPanel(this,
                                            m_conn,
                                            resource,
                                            modelObject,
                                            workspace,
                                            objectSecurityType);

    setContent(m_panel);

    // Only the "apply" command is handled here; every other action command is ignored by this
    // listener.
    addActionListener( new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        if (e.getActionCommand().compareTo("apply") == 0)
        {
          Logger.logDebug("Constructor for ObjectSecurityDialog","Event Apply Happened!");
          // The SQL runs synchronously between these calls, so the wait cursor stays up for the
          // whole database round trip.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          completeSQLAction(PRIV_APPLY_BUTTON);
          setCursor(Cursor.getDefaultCursor());
        }
      }
      }
    );
  } // end of ObjectSecurityDialog 

// -----------------------------------------------------------------------------

/**
 * This method is called when then Ok button is pressed.  It will generate the
 * statements for granting and revoking privileges.  If appropriate, it will
 * also execute the DML.
 **/

 public void ProcessOKButton()
 {
    completeSQLAction(PRIV_OK_BUTTON);
 } // end of ProcessOKButton

// -----------------------------------------------------------------------------

/**
* It will generate the
* statements for granting and revoking privileges.  If appropriate, it will
* also execute the DML.  The parameter actionButton should be ONLY set by the
* Ok and Apply buttons.
**/

  public void completeSQLAction(int actionButton)
  {
    // Get the grant and revoke commands that were generated from the panel
    Vector generatedGrants = new Vector();
    Vector generatedRevokes = new Vector();

    // When every object is selected, only the panel's all-object grants are run. The per-object
    // grant and revoke lists are not read in that case.
    if(m_panel.allObjectsSelected())
    {
      Vector allObjsGrants = m_panel.getAllGrantCommands();

      // With no statements nothing is sent, since a "begin end;" block with no statements is not
      // valid PL/SQL.
      if(allObjsGrants.size() > 0)
      {

      // Build an anonymous PL/SQL block and then execute it

      StringBuffer executeBlock = new StringBuffer("begin ");

      Enumeration element = allObjsGrants.elements();

      while(element.hasMoreElements())
      {
        // Each generated statement is wrapped as its own execute immediate call. For example,
        // statements A and B give "begin execute immediate 'A'; execute immediate 'B'; end;".
        executeBlock.append("execute immediate '");
        executeBlock.append((String)element.nextElement());
        executeBlock.append("'; ");
      }

      executeBlock.append("end;");

      // execute the SQL now
      try
      {
        // All statements go to the database as a single block in one call.
        DatabaseUtils.ExecuteSQL(m_conn, executeBlock.toString());

        m_panel.showSQLResults();
        if (actionButton == PRIV_APPLY_BUTTON)
        {
          // Only Apply records the new privileges as the panel's current state; OK leaves that
          // state alone.
          m_panel.updateCurrentPrivState();
        }
      }
      catch(java.sql.SQLException se)
      {
        Logger.logDebug("completeSQLAction","SQL Exception occurred:" + se);
        se.fillInStackTrace();
        MiscUtils.showError(se);

        // After an error the panel is asked to show the privileges as they now stand. The cursor
        // is reset here too, because the OK path has no reset of its own.
        m_panel.reflectCurrentPrivsAfterError();

        // clear cursor
        setCursor(Cursor.getDefaultCursor());

        // we just want to display the error.
      }
    }
    }
    else
    {
      generatedGrants = m_panel.getGrantCommands();
      generatedRevokes = m_panel.getRevokeCommands();


      // Having either grants or revokes is enough to build and run the block.
      if(generatedGrants.size() > 0 || generatedRevokes.size() > 0)
      {

      // Build an anonymous PL/SQL block and then execute it

      StringBuffer executeBlock = new StringBuffer("begin ");

      // add the grant statements first
      if (generatedGrants.size() > 0)
      {
        Enumeration element = generatedGrants.elements();

        while(element.hasMoreElements())
        {
          executeBlock.append("execute immediate '");
          executeBlock.append((String)element.nextElement());
          executeBlock.append("'; ");
        }
      }

      // now add the revoke statements
      if (generatedRevokes.size() > 0)
      {
        Enumeration element = generatedRevokes.elements();

        while(element.hasMoreElements())
        {
          executeBlock.append("execute immediate '");
          executeBlock.append((String)element.nextElement());
          executeBlock.append("'; ");
        }
      }


      executeBlock.append("end;");

      // execute the SQL now
      try
      {
        DatabaseUtils.ExecuteSQL(m_conn, executeBlock.toString());

        m_panel.showSQLResults();
        if (actionButton == PRIV_APPLY_BUTTON)
        {
          m_panel.updateCurrentPrivState();
        }
      }
      catch(java.sql.SQLException se)
      {
        Logger.logDebug("completeSQLAction","SQL Exception occurred:" + se);
        se.fillInStackTrace();
        MiscUtils.showError(se);

        m_panel.reflectCurrentPrivsAfterError();

        // clear cursor
        setCursor(Cursor.getDefaultCursor());

        // we just want to display the error.
      }
    }
  } // else not all selected
  } // end method completeSQLAction

} // end class ObjectSecurityDialog
