/*
 * Lets the user edit and syntax-check the OLAP DML command text of a step in a code editor, in
 * place of the inherited name fields. initialiseFieldsFast loads the step's command into the
 * editor and stores the owner cube; validateFields rejects a blank command; populateDataObject
 * writes the editor text back. The Compile button wraps the text in a temporary program in the
 * owner workspace, compiles it and shows the errors or a success message. It then detaches and
 * reattaches the workspace and rolls back. Because m_ownerCubeDO is set only in
 * initialiseFieldsFast, that method must run before Compile is clicked or actionPerformed is
 * called.
 */
package oracle.olap.awm.dataobject.dialog.olapi.olapdml;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;

import oracle.bali.ewt.button.ButtonBar;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.ExpressWorksheet.WorksheetHelpManager;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.codeeditor.CodeEditor;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyErrorDialog;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.DMLObject;

/**
 * This class represents the OLAP DML Step Properties General Tab
 */
public class UOLAPDMLGeneralPanel extends UGeneralPanel implements ActionListener
{
     /**
      * Owner cube of the step being edited, set in initialiseFieldsFast; it supplies the workspace
      * names and the connection for Compile.
      */
     private UCubeDO m_ownerCubeDO;
    // The constructor
    public UOLAPDMLGeneralPanel(PropertyViewer viewer)
    {
        super(viewer);

        // Field initializers such as codeEditor have already run at this point, and the super
        // constructor has built the inherited name controls that jbInitAdd removes.
        jbInitAdd();

    }
    
    // Inherited from UBasePanel
    public void initialiseFieldsSlow(Connection conn, DataObject dataObject)
    throws SQLException
    {
        // The slow path gives the editor a connection to load its language from.
        codeEditor.setLanguage(conn);
    }
    
    // Inherited from UBasePanel
    public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
    {
        // The slow path is needed only while the editor's language is not yet loaded, so it is
        // skipped after that.
        return !CodeEditor.isLanguageLoaded();
    }
    
    // Inherited from UBasePanel
    public void initialiseFieldsFast (DataObject dataObject)
    {
        UOLAPDMLStepDO     stepDO = (UOLAPDMLStepDO) dataObject;
        // Stays empty in create mode, so a new step opens with a blank editor.
        String             olapdml = "";

        if (isEdit())
        {
            m_pluralNameTextField.setText(stepDO.getPluralName());
        }
        
      
        m_ownerCubeDO = stepDO.getOwnerCubeDO();
        if(isEdit()){
        	olapdml = stepDO.getOLAPDML();
        	
        	// Every semicolon becomes a line break, for example "a;b" shows as "a", then "b" on
        	// the next line; a semicolon inside quoted text is split as well.
        	olapdml = olapdml.replaceAll(";","\n");
        	
        }
        
        codeEditor.setInitialText(olapdml,"");
        setFocus();

    }
    /**
     * Inherited from UBasePanel
     */
    public ValidationError validateFields(DataObject dataObject)
    {
        ValidationError error = null;
        
        String errorMessageKey = null;
        CodeEditor errorField = null; 
         
        // Check that there is a command
        if (((UOLAPDMLStepDO)dataObject).getOLAPDML().trim().length() == 0)
        {
            // The test trims first, so whitespace-only text also counts as blank; it reads the
            // data object, not the editor.
            errorMessageKey = "MODELER.CUBE.SCRIPT.ERROR.OLAPDML.COMMAND.BLANK";
            errorField = codeEditor;
        }

        // If we have found an error then create an instance of ValidationError
        if (error == null && errorMessageKey != null)
            error = new ValidationError(errorMessageKey,
                                        null,
                                        this,
                                        errorField,
                                        null);

        // Null means the fields are valid.
        return error;
    }
    
    /**
     * Inherited from UBasePanel
     */
    public void populateDataObject(DataObject dataObject)
    {
        // The editor text is stored with its line breaks; nothing turns them back into semicolons.
        super.populateDataObject(dataObject);
        ((UOLAPDMLStepDO)dataObject).setOLAPDML(codeEditor.getText());
    }
    
    /**
     * Inherited from UBasePanel
     */
    public void enableFields()
    {
        if (isCreate())
        {
        }
    }
    
    /**
     * Registers the field listeners for all the fields on the panel
     */
    public void registerFieldListeners()
    {
        super.registerFieldListeners();    
    }
    
    @Override
    public void actionPerformed(ActionEvent event) {
        ((UOLAPDMLPropertyViewer) getViewer()).getSolveStatusPanel().hideStatusUI(m_ownerCubeDO.getSparse());
    }
    @Override
    protected boolean getUIAdded() {
        return true;
    }
    
    //Items added for the code editor
    private CodeEditor codeEditor = new CodeEditor();
    private WorksheetHelpManager worksheetHelpManager = new WorksheetHelpManager();
         
    /**
     * Replaces the name controls with a command label, a scrolling code editor and a Compile
     * button, and wires the button to the syntax check.
     */
    protected void jbInitAdd()
    {
        JButton compile = new JButton();
        ButtonBar solveBar = new ButtonBar();
        
        solveBar.add(compile);
        MultiLineTextArea m_multiLineTextArea = new MultiLineTextArea (ResourceUtils.getString("OLAPDML_COMMAND_LABEL"));
        ScrollBox m_codeEditorScrollBox = new ScrollBox(codeEditor,0,0);
        compile.setText(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.COMPILE.LABEL"));
        // Remove all the controls from the Name group
        m_namePanel.remove(m_nameLabel1);
        m_namePanel.remove(m_shortNameLabel);
        m_namePanel.remove(m_longNameLabel);
        m_namePanel.remove(m_idLabel);
        m_namePanel.remove(m_idNameLabel);
        m_namePanel.remove(m_pluralNameLabel);
        m_namePanel.remove(m_nameTextField);
        m_namePanel.remove(m_shortNameTextField);
        m_namePanel.remove(m_longNameTextField);
        m_namePanel.remove(m_pluralNameTextField);
        // Add the command label to the Name panel
        
        c.gridy         = GridBagConstraints.RELATIVE;
        // c is the inherited constraints object; a RELATIVE gridy puts each added component below
        // the previous one.
        c.gridx         = 0;
        c.gridwidth     = 2;
        c.weightx       = 0.0;
        c.weighty       = 0.0;
        // Workaround because the clone returns an object not an Insets
        c.insets        = (Insets) getLabelInsets().clone();
        // The label insets are cloned, so zeroing the bottom gap under the label does not change
        // the shared insets.
        c.insets.bottom = 0;
        c.fill          = GridBagConstraints.HORIZONTAL;
        m_namePanel.add(m_multiLineTextArea, c);
        
        // Add the code editor to this panel
        c.weightx       = 1.0;
        c.weighty       = 1.0;
        // Weights of 1.0 with BOTH fill let the editor take the panel's spare space.
        c.gridheight    = 10;
        c.fill          = GridBagConstraints.BOTH;
        c.insets        = getPanelInsets();
        // The editor goes on the panel itself, not on the name panel.
        add(m_codeEditorScrollBox,c);
        
        // Add the compile bar to this panel
        c.weighty       = 0.0;
        c.fill          = GridBagConstraints.NONE;
        c.anchor        = GridBagConstraints.CENTER;
        c.insets        = new Insets(0,10,10,10);
        add(solveBar, c);
       
        compile.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent event){
        	    //Create all the variables that will be used
                String owner = m_ownerCubeDO.getWorkspaceDO().getQualifiedName();
                // The short name is used to find the error prefix that is rewritten below.
                String ownerShort = m_ownerCubeDO.getWorkspaceDO().getName();
                Connection conn =  m_ownerCubeDO.getConnection();
                
               try
               {
            	   String newText = codeEditor.getText();
                   

                  // A fixed name, so any earlier copy is found and dropped before create.
                  String tempProName = "__AWM_TEMP_PROGRAM";

                  StringBuffer programSpecs = new StringBuffer();
                  // With owner W and text "show x", this gives "define W!__AWM_TEMP_PROGRAM
                  // program", a line "program", the text, and a final "end".
                  programSpecs.append("define " + owner + "!" + tempProName + 
                                 " program");
                  programSpecs.append("\nprogram\n");
                  programSpecs.append(newText);
                  programSpecs.append("\nend");

                  // Create a new dml object for checking of Syntax errors. 
                  DMLObject dmlObj = new DMLObject(conn, owner, tempProName, programSpecs.toString());
                  
                  // Dropping an existing copy stops create from clashing with a program left by an
                  // earlier run.
                  if(dmlObj.isExists()){
                	   dmlObj.drop();
                  }
                  
                  dmlObj.create();

                  // The same text is sent again in semicolon form, "cns
                  // W!__AWM_TEMP_PROGRAM;PROGRAM;<text>;end;", through ExecuteSPL before the
                  // compile.
                  StringBuffer spl = new StringBuffer("cns ");                    
                  spl.append (owner + '!'+ tempProName +";PROGRAM;");
                  spl.append (codeEditor.getText());
                  spl.append (";end;");        
                 
                  DatabaseUtils.ExecuteSPL(conn,spl.toString());
				  // An empty result means the program compiled without syntax errors.
				  String syntaxErrors = dmlObj.compile();
                  
                  if (syntaxErrors.length() > 0){
                      // The temporary program prefix is replaced by the command label, so errors
                      // point at the user's command and not at the wrapper.
                      syntaxErrors = syntaxErrors.replaceAll(ownerShort + '!'+ tempProName +" PROGRAM:",ResourceUtils.getString("OLAPDML_COMMAND_LABEL"));
                      CompilableBodyErrorDialog dlg = new CompilableBodyErrorDialog(AwmFrame.getInstance(),syntaxErrors);
                      dlg.runDialog();
                      dlg.dispose();
                  }
                  else{
                      String dialogTitle = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.TITLE");
                      MiscUtils.showMessage(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.LABEL"), dialogTitle);
                  }
               }
                  
               catch (SQLException se){
                  String errorDialogTitle = ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR");
                  // SQL and I/O failures go to the same compile-error dialog.
                  MiscUtils.showError (errorDialogTitle, se);
               }
               catch (IOException io){
                  String errorDialogTitle = ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR");
                  MiscUtils.showError (errorDialogTitle, io);
               } 
                finally
                 {
                   // The finally block runs after success or failure; the detach, read-write
                   // reattach and rollback keep the temporary program out of the workspace.
                   try
                   {
                         // Detach and reattach the workspace and roll back
                         // the temporary program
                         DatabaseUtils.ExecuteSPL (conn, "aw detach " + owner);
                         DatabaseUtils.ExecuteSPL (
                           conn, "aw attach " + owner + " rw first");
                         conn.rollback();
                   }
                   catch (Exception e)
                   {
                        // Cleanup failures are only printed, so they do not replace the result the
                        // user has already seen.
                        e.printStackTrace();
                   }
                 }
            }
        });

    }
       
}
