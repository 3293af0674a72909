/*
 * Edits a program's body in a CodeEditor and offers a Compile button. initializeFields loads the
 * body text, and populateDataObject copies the text back. validateFields accepts anything. Compile
 * works in two ways. For a new program it defines a temporary program from the text; for an
 * existing one it replaces the program's contents. It then compiles and shows either the errors or
 * a success message. Finally it detaches and reattaches the workspace read-write and rolls back
 * the connection.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.codeeditor.CodeEditor;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyErrorDialog;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.DMLObject;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class ProgramBodyPanel extends JPanel {
  public ProgramBodyPanel(Connection conn, MdmMetadataProvider mdp, ProgramDO progDO,
                                                                     boolean isEdit)
  {
    // Delegates with no change listener, so editor changes notify nobody.
    this(null,conn, mdp, progDO,isEdit);
  }

  public ProgramBodyPanel(PanelChanged changePanel,Connection conn, MdmMetadataProvider mdp,
                                                      ProgramDO progDO,boolean isEdit)
  {
    super();

    this.changePanel = changePanel;
    this.mdp=mdp;
    this.isEdit = isEdit;
    this.conn = conn;

    // Initialize Swing GUI.
    jbInit();
    
    // Initialize all fields in the dialog using data from the data object
    initializeFields(progDO);
  }
  
  /**
   * progDO must be non-null, since its body and name are read at once. It is also kept in a field
   * because the Compile handler reads the workspace and name from it.
   */
  public void initializeFields(ProgramDO progDO)
  {
    this.progDO = progDO;
    codeEditor.setInitialText(this.progDO.getBody(),this.progDO.getName());
  }

  public void populateDataObject(ProgramDO progDO)
  {
    progDO.setBody(codeEditor.getText());
  }

  /**
   * Always true: the body is not checked before it is saved.
   */
  public boolean validateFields(ProgramDO progDO)
  {
    return true;
  }

  /**
   * Runs before initializeFields, so the editor exists when the initial text is loaded.
   */
  private void jbInit()
  {
    codeEditor          = new CodeEditor();
    m_compileButton    = new JButton();

    this.setLayout(new GridBagLayout());

    try{
      codeEditor.setLanguage(conn);
    } catch (SQLException e){
      // Exception occured. Will not prevent rest of the application
      // execution but will not be able to capture lines in the editor
      Logger.logError("DMLProgramPlugin.initPanel", e);
      e.fillInStackTrace();
    }

    codeEditor.addTextListener(new TextListener() {
      public void textValueChanged(TextEvent textEvent) {
        if (changePanel != null)
        {
          changePanel.changed();
        }
      }});
    
    ScrollBox scrollBox = new ScrollBox( codeEditor );

    m_compileButton.setText(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.COMPILE.LABEL"));
    m_compileButton.setVisible(true);
    
    // Layout the panel        
    GridBagConstraints gbc = new GridBagConstraints();
        
    gbc.gridx        = 0;
    gbc.gridy        = 0;
    gbc.gridwidth    = 1;
    gbc.gridheight   = 1;
    gbc.weightx      = 1.0;
    gbc.weighty      = 1.0;
    gbc.fill         = GridBagConstraints.BOTH;
    gbc.insets       = new Insets(5, 5, 5, 5);
    this.add( scrollBox, gbc );

    // The Compile button goes on the next grid row at its natural size, aligned right. With
    // weighty 0 it takes no extra height, leaving all spare space to the editor.
    gbc.gridy++;
    gbc.weighty = 0;
    gbc.fill    = GridBagConstraints.NONE;
    gbc.anchor  = GridBagConstraints.EAST;

    this.add( m_compileButton, gbc );


    m_compileButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(
        ActionEvent e)
      {
        String  qualifiedWsName   = progDO.getWorkspaceDO().getQualifiedName();
        String  wsName            = progDO.getWorkspaceDO().getName();
        String  attachedWsName    = null;
        String  programName       = null; 

        // A new program has no name of its own yet, so compiling uses the fixed temporary name
        // instead.
        if(isEdit)
          programName = progDO.getName();
        else
          programName = "__AWM_TEMP_PROGRAM";

        try
        {
          // The qualified name is the workspace name, "!" and the program name: workspace Q with
          // program P gives "Q!P".
          String programQualifiedName = qualifiedWsName + "!" + programName;

          DMLObject dmlObject  = new DMLObject(conn,
                                               qualifiedWsName,
                                               programName);

          // For a new program, any temporary program left from an earlier compile is dropped
          // first, so the define does not clash. The definition then reads "define
          // Q!__AWM_TEMP_PROGRAM program;program;" followed by the editor text and ";end;".
          if(!isEdit)
          {
                        //check to see if temporary program exists, if it does delete it
                        if(dmlObject.isExists())
                        {                    
                                dmlObject.drop();
                        }
                        StringBuffer defn = new StringBuffer();
                        defn.append("define ");
                        defn.append(programQualifiedName);
                        defn.append(" program;");
                        defn.append("program;");
                        defn.append(codeEditor.getText());
                        defn.append(";end;");
                        
                        dmlObject.setDefinition(defn.toString());

                        dmlObject.create();

          }
          else{
            // For an existing program, the command "cns Q!P;PROGRAM;" plus the editor text and
            // ";end;" is run on the connection, replacing that program's contents before it is
            // compiled.
            StringBuffer 	command = new StringBuffer("cns ");
                        command.append(programQualifiedName);
                        command.append(";PROGRAM;");
                        
            command.append(codeEditor.getText());
            command.append(";end;");
            
          
            DatabaseUtils.ExecuteSPL(conn, command.toString());

          }


          // An empty error string means the compile succeeded.
          String errors = dmlObject.compile();
    
          if(errors.length() > 0)
          {
          // For the temporary program, the "wsName!__AWM_TEMP_PROGRAM PROGRAM:" prefix is replaced
          // with a localized label so messages do not show the temporary name. replaceAll reads
          // this text as a regular expression, so any regex characters in wsName act as pattern
          // syntax.
          if(!isEdit)
            {  StringBuffer regexp= new StringBuffer();
                  regexp.append(wsName);
                  regexp.append("!__AWM_TEMP_PROGRAM PROGRAM:");
                  errors = errors.replaceAll(regexp.toString(), ResourceUtils.getString("PROGRAM.CALC.FUNCTION.BODY"));
            }
            
            CompilableBodyErrorDialog dlg= new CompilableBodyErrorDialog(AwmFrame.getInstance(),errors);
            dlg.runDialog();
            dlg.dispose();
          } else
          {
            String title=ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.TITLE");
            MiscUtils.showMessage(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.LABEL"), title);
          }

        }catch(SQLException ex){
          MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"),ex);
        }catch(IOException ex){
          MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"),ex);
        }finally {
            // Runs whether or not the compile succeeded. In edit mode the panel is always marked
            // changed, since the program's contents were replaced.
            if (isEdit && changePanel != null)
            {
                             changePanel.changed();
            }
            
            try
            {
                  // The workspace is detached, reattached read-write first, and then the
                  // connection's transaction is rolled back. Any failure here is only printed and
                  // does not reach the user.
                  attachedWsName = qualifiedWsName;

                  DatabaseUtils.ExecuteSPL(conn, "aw detach "+attachedWsName);
                  DatabaseUtils.ExecuteSPL(conn, "aw attach "+attachedWsName+" rw first");
                  conn.rollback();
            }catch(Exception ex)
            {
               ex.printStackTrace();
            }    
        }
      }});
  }

  private ProgramDO                  progDO        = null;
  private MdmMetadataProvider              mdp   = null;
  private boolean                    isEdit = false;
  private Connection                 conn = null;

  private PanelChanged               changePanel = null;

  private JButton                    m_compileButton           = null;
  private CodeEditor                 codeEditor                = null;
}
