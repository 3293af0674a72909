/*
 * Builds a Swing panel where the user edits an OLAP DML expression and the SQL data type (with
 * size and scale) of a calculated measure, and reports edits through a PanelChanged callback. The
 * constructor lays out the components once. One of the init overloads then loads the starting
 * expression and type. The Compile button defines a temporary formula in the analytic workspace,
 * compiles it and shows the result. It then detaches and re-attaches the workspace and rolls the
 * connection back. cleanup removes listeners and drops references, so no other method should run
 * after it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.button.ButtonBar;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.olap.app.Resources;
import oracle.olap.app.UISettings;
import oracle.olap.app.db.Database;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.codeeditor.CodeEditor;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyErrorDialog;
import oracle.olap.awm.dataobject.dialog.olapi.UDataTypeUI;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.DatabaseImpl;
import oracle.olap.cubetemplate.DMLObject;

public class OLAPDMLCalcPanel extends JPanel 
     implements DocumentListener, ItemListener, TextListener
{

    // OLAP DML Expression
    private CodeEditor dmlExpression;
    private JComboBox dataTypeComboBox;
    private DefaultComboBoxModel dataTypeModel;
    private Database db;
    private Component parentComponent;
    /**
     * Guard flag for addUI; it is set once the components are added, so a second call cannot lay
     * them out twice.
     */
    private boolean addUI;
    private PanelChanged panelChanged;
    private Resources resources;
    private String awOwner;
    private String awName;
    /**
     * True only when the Connection overload of init was called with isEdit; then a compile also
     * marks the panel as changed.
     */
    private boolean isEdit;

    /**
     * Kept in a field so that cleanup can remove exactly this listener from the compile button.
     */
    private ActionListener compileActionListener = null;
    private JButton compileButton = null;

    /**
     * Holds the data type combo box and the size and scale fields, and gives the SQL type string
     * back through getSQLDataType.
     */
    private UDataTypeUI m_dataTypeUI;

    /**
     * Unless panelChanged is null, it must be a PropertyPanel, because addUI casts it when it
     * builds the data type UI.
     */
    public OLAPDMLCalcPanel(PanelChanged panelChanged,
                            Resources  resources) {
        this.panelChanged = panelChanged;
        // Resources must be set before addUI runs, since getResource reads them for the label and
        // button text.
        this.resources = resources;
        addUI();
    }

    /**
     * After this, dmlExpression is null, so init, validateInput, getDMLExpression and a compile
     * would throw NullPointerException.
     */
    public void cleanup() {
        if (dataTypeComboBox != null) {
            dataTypeComboBox.removeItemListener(this);
            dataTypeComboBox = null;
        }

        if (dataTypeModel != null) {
            dataTypeModel.removeAllElements();
            dataTypeModel = null;
        }

        if (dmlExpression != null) {
            dmlExpression.removeTextListener(this);
            dmlExpression.removeAll();
            dmlExpression.removeAllKeywordSets();
            dmlExpression = null;
        }
        
        if (compileButton != null) {
            compileButton.removeActionListener(compileActionListener);
            compileButton = null;
        }
        
        compileActionListener = null;

        db = null;
        parentComponent = null;
        panelChanged = null;
        resources = null;
        awOwner = null;
        awName = null;
    }

    /**
     * Does nothing when no callback is set, for example after cleanup.
     */
    private void changed() {
        if (panelChanged != null) {
          panelChanged.changed();
        }
    }

    public void textValueChanged(TextEvent e) {
      changed();
    }

    public void itemStateChanged(ItemEvent e) {
      changed();
    }

    public void insertUpdate(DocumentEvent e) { 
      changed();
    }

    public void removeUpdate(DocumentEvent e) { 
      changed();
    }

    public void changedUpdate(DocumentEvent e) { 
      changed();
    }

    public void setPanelChanged(PanelChanged panelChanged) {
      this.panelChanged = panelChanged;
    }
    
    /**
     * The text is cleared before the data type is set and filled only afterwards. A null
     * dataTypeSQLStr defaults the type to NUMBER. This overload does not store db, awOwner or
     * awName, and the compile action reads those fields, so compiling needs the Connection
     * overload.
     */
    public void init(final Database db, 
                     Component parentComponent, String expression, 
                     String dataTypeSQLStr){
        this.parentComponent = parentComponent;
        dmlExpression.setText("");        
        if (dataTypeSQLStr == null)
        {
        	m_dataTypeUI.setDataType("NUMBER");
        }
        else
        {
        	m_dataTypeUI.setDataTypeSizeScale(dataTypeSQLStr);
        }
        dmlExpression.setText(expression);
        try {
          // A failure here is only printed, so the panel still opens with the expression loaded.
          dmlExpression.setLanguage(db.getConnection());
        } catch (Exception e) {
          e.printStackTrace();
        }
        dmlExpression.setInitialText(expression, "");
    }
    
    /**
     * Wraps the raw JDBC connection in a DatabaseImpl and records the workspace owner and name,
     * which the compile action later joins as owner.name.
     */
    public void init(Connection conn, 
            Component parentComponent, String awOwner, String awName, String expression, 
            String dataTypeSQLStr, boolean isEdit)
    {
      this.awOwner = awOwner;
      this.awName = awName;
      this.isEdit = isEdit;
      this.db = new DatabaseImpl();
      this.db.setConnection(conn);
      init(this.db, parentComponent, expression,
      	dataTypeSQLStr);
    }

    /**
     * Whitespace counts as empty: "   " trims to length 0, so the user sees an error dialog and
     * the method returns false. The data type is not checked here.
     */
    public boolean validateInput(){
        // Must specify an expression
        if (dmlExpression.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(parentComponent,
                                          "Please specify OLAP DML Expression",
                                          "OLAP DML Expression",
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    public String getDMLExpression() {
        return dmlExpression.getText();
    }
    
    public String getDataType() {
        return m_dataTypeUI.getSQLDataType();
    }

    private void addUI(){

        if (addUI) return;

        // The cast succeeds for a null panelChanged but throws ClassCastException for any other
        // PanelChanged implementation.
        m_dataTypeUI = new UDataTypeUI((PropertyPanel)panelChanged);
        m_dataTypeUI.removeDataTypel("DATETIME");
        JLabel dmlExpressionLabel = new JLabel(getResource("CALC.OLAP.DML"));
        dmlExpression = new CodeEditor();
        dmlExpression.addTextListener(this);
        
        compileButton = new JButton(this.getResource("PROGRAM.CALC.EXPRESSION.COMPILE"));
        ButtonBar compileButtonBar = new ButtonBar();
        compileButtonBar.add(compileButton);

        this.setLayout(new GridBagLayout());

        // Each row is filled by bumping gridy. With gridx RELATIVE, a label and its field sit side
        // by side, so row 0 is left empty.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.fill = c.HORIZONTAL;
        c.anchor = c.WEST;
        c.fill = c.BOTH;
        
        c.insets = UISettings.getLabelInsets();

        // The three data type rows each pair a label at label weight with a field at text field
        // weight.
        c.gridy++;
        c.gridwidth = 1;
        c.weightx = UISettings.getLabelWeightX();
        c.insets = UISettings.getLabelInsets();
        this.add(m_dataTypeUI.getDataTypeLabel(), c);
        
        c.weightx = UISettings.getTextFieldWeightX();
        c.insets = UISettings.getTextFieldInsets();
        this.add(m_dataTypeUI.getDataTypeComboBox(), c);
        
        c.gridy++;
        c.gridwidth = 1;
        c.weightx = UGeneralPanel.getLabelWeightX();
        c.insets = UGeneralPanel.getLabelInsets();
        this.add(m_dataTypeUI.getDataTypeSizeLabel(), c);

        c.weightx = UGeneralPanel.getTextFieldWeightX();
        c.insets = UGeneralPanel.getTextFieldInsets();
        this.add(m_dataTypeUI.getDataTypeSizeTextField(), c);

        c.gridy++;
        c.gridwidth = 1;
        c.weightx = UGeneralPanel.getLabelWeightX();
        c.insets = UGeneralPanel.getLabelInsets();
        this.add(m_dataTypeUI.getDataTypeScaleLabel(), c);

        c.weightx = UGeneralPanel.getTextFieldWeightX();
        c.insets = UGeneralPanel.getTextFieldInsets();
        this.add(m_dataTypeUI.getDataTypeScaleTextField(), c);

        // The label spans both columns, so the editor below starts at the left edge.
        c.gridy++;
        c.gridwidth = 2;
        c.weightx = UISettings.getLabelWeightX();
        c.insets = UISettings.getLabelInsets();
        this.add(dmlExpressionLabel, c); 

        ScrollBox dmlExpressionScrollBox = new ScrollBox(dmlExpression);
        // The editor's own preferred size is only a few pixels, so a packed dialog left no room
        // to type an expression.
        dmlExpressionScrollBox.setPreferredSize(new java.awt.Dimension(360, 120));

        // The editor takes both columns and weighty 1.0, so it absorbs all extra height when the
        // dialog grows.
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = 2;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = UISettings.getLabelInsets();
        this.add(dmlExpressionScrollBox, c);
        
        // Zero weights keep the button bar at its preferred size below the editor.
        c.gridy++;
        c.weightx = 0.0;
        c.weighty = 0.0;
        this.add(compileButtonBar, c);

        addUI = true;

        // Edits to the size field are passed on to the data type UI by fieldValueChanged, for all
        // three kinds of document event.
        m_dataTypeUI.getDataTypeSizeTextField().getDocument().addDocumentListener( new DocumentListener() 
        {
            public void common()
            {
            	m_dataTypeUI.fieldValueChanged();
            }
            public void changedUpdate(DocumentEvent e)
            {
            	common();
            }
            public void insertUpdate(DocumentEvent e)
            {
            	common();
            }
            public void removeUpdate(DocumentEvent e)
            {
            	common();
            }
          });

        // The scale field is wired the same way as the size field.
        m_dataTypeUI.getDataTypeScaleTextField().getDocument().addDocumentListener( new DocumentListener() 
          {
          public void common()
          {
            m_dataTypeUI.fieldValueChanged();
          }
          public void changedUpdate(DocumentEvent e)
          {
            common();
          }
          public void insertUpdate(DocumentEvent e)
          {
            common();
          }
          public void removeUpdate(DocumentEvent e)
          {
            common();
          }
          });
                
        //add listeners
        compileActionListener = new java.awt.event.ActionListener() {
            // Nothing is sent to the database unless validateInput passes, so an empty expression
            // never reaches the workspace.
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if(validateInput()){
                	// string for use with declaring and defining temp variables
        	        String sOLAPQualifiedDefine = awOwner + "." + awName;
        	        String sAWName = awName;
        	        Connection connection = db.getConnection();
        	        
					try 
					{
						// The name is fixed, so every compile reuses one object. That is why an
						// existing one is dropped before create.
						String formulaName = "__AWM_TEMP_FORMULA";
						String dataTypeOLAP = WorkspaceDO.convertDataTypeSQL2OLAP(m_dataTypeUI.getDataType());
				
						// The text has the form "define OWNER.AW!__AWM_TEMP_FORMULA formula <olap
						// type>", a newline, then "eq <expression>".
						StringBuffer buf = new StringBuffer();
						String formulaExpression = dmlExpression.getText();
						buf.append("define ");
						buf.append(sOLAPQualifiedDefine);
						buf.append("!");
						buf.append(formulaName);
						buf.append(" formula ");
						buf.append(dataTypeOLAP);
						buf.append("\n");
						buf.append("eq ");
						buf.append(formulaExpression);
						DMLObject dmlObj = new DMLObject(connection, sOLAPQualifiedDefine, formulaName, buf.toString());
						if (dmlObj.isExists())
							dmlObj.drop();
						dmlObj.create();
						// An empty string means a clean compile; any other text is the error
						// report.
						String errString = dmlObj.compile();
						
						if (errString.length()>0)
						{
							// Matches "AW!__AWM_TEMP_FORMULA" (workspace name without owner) and
							// shows the resource label in its place. The first argument of
							// replaceAll is a regular expression.
							errString = errString.replaceAll(sAWName + "!" + formulaName,
							ResourceUtils.getString("OLAPDML_COMMAND_LABEL"));
							CompilableBodyErrorDialog cbeDialog = new CompilableBodyErrorDialog(AwmFrame.getInstance(), errString);
							cbeDialog.runDialog();
							cbeDialog.dispose();
						}
						else
						{
							final String title =  ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPILABLEBODY.SUCCCESS_DIALOG.TITLE");
							MiscUtils.showMessage(ResourceUtils.getString("PROGRAM.CALC.EXPRESSION.COMPILE.SUCCCESS"), title);
						}
					} 
					catch (SQLException ex) 
					{
					 	// A SQL or IO failure in define, drop, create or compile goes to a message
					 	// instead of the error dialog, and the finally block still runs.
					 	MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), ex);
					}
					catch (IOException ioeEx)
					{
						MiscUtils.showError(ResourceUtils.getString("PROPERTY_VIEWER.ERROR.COMPILE_ERROR"), ioeEx);
					}
					finally
					{
                        // Runs after success or failure. The workspace is detached, attached again
                        // as "rw first", and the connection's uncommitted work is rolled back.
                        try {
                      	  DatabaseUtils.ExecuteSPL(connection, "aw detach " + sOLAPQualifiedDefine);                       
                      	  DatabaseUtils.ExecuteSPL(connection, "aw attach " + sOLAPQualifiedDefine + 
                      	    " rw first");
                      	  connection.rollback();
                      	  // In edit mode a compile counts as a change, so the owning dialog sees
                      	  // the panel as modified even when the text did not change.
                      	  if(isEdit)
                      	  {
                      	    changed();
                      	  }
                        } 
                        catch (Exception e1) 
                        {
                      	  // Any failure while detaching, attaching or rolling back is only printed
                      	  // and is not passed to the user.
                      	  e1.printStackTrace();
                        }
					}

				}
            }
        };
        compileButton.addActionListener(compileActionListener);

    }

    /**
     * With no resources, the key itself is shown, so the label reads "CALC.OLAP.DML".
     */
    private String getResource(String key) {
        if (resources != null)
            return resources.getString(key);
        else
            return key;
    }
    
}
