/*
 * Edits a database connection entry in a Swing tab: jbInit builds a grid of name, connection
 * string, an explanation and four read-only detail rows, initialiseFieldsFast copies a DatabaseDO
 * into it, validateFields checks the name, and populateDataObject writes name and connection
 * string back. In edit mode the attached connection of the data object is queried through SchemaBO
 * for compatibility mode, version and NLS language, and the cube type comes from the data object.
 * These detail rows are shown only when such a connection exists. Before saving, the connection
 * text passes through a ConnectionStringHandler, which may prefix it with two slashes, and the
 * adjusted text is put back into the field.
 */
package oracle.olap.awm.dataobject.dialog.modelview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class DatabaseGeneralPanel extends PropertyPanel
{
    public DatabaseGeneralPanel(PropertyViewer viewer)
    {
        // The layout is built once here, so the choice in jbInit between the name label and the
        // name text field depends on isEdit() as it stands during construction.
        super(viewer, "prop_dialog_dimension_basic_tab");
        jbInit();
    }

    /**
     * Create mode takes the name from the data object, and any mode but edit empties the
     * connection field. Edit mode also loads the stored connection details and, if a connection is
     * attached, the server details.
     */
    public void initialiseFieldsFast(DataObject dataObject)
    {
        DatabaseDO dimDO = (DatabaseDO) dataObject;
        boolean csWasPreviouslyAttached = false;

        if (isCreate())
            m_nameTextField.setText(dimDO.getName());
        if (!isEdit()) {
            m_connectionTextField.setText("");
        }

        if (isEdit()) {
            // The text field is filled in edit mode too, even though the label is what the layout
            // shows, because populateDataObject reads the name from the text field.
            m_nameTextField.setText(dimDO.getName());
            m_nameTextField.setCaretPosition(0); // fixes display problem where text is scrolled
            // to the end
            m_nameLabel.setText(dimDO.getName());
            m_connectionTextField.setText(dimDO.getConnectionDetails());

            if (dimDO.getConnection() != null) {
                csWasPreviouslyAttached = true;
                
                // Compatibility mode, version and cube type share one try, so an SQLException from
                // an earlier query leaves the later labels of this group unset. The NLS query has
                // its own try and still runs.
                try {
                    String str = SchemaBO.getDatabaseCompatibleMode(dimDO.getConnection());
                    m_compatibilityModeValueLabel.setText(str);
                    
                    str = SchemaBO.getDatabaseVersion(dimDO.getConnection());
                    m_versionValueLabel.setText(str);
                    
                    // determine the cube type and display it appropriately
                    if (dimDO.isMode11g()) {
                        m_cubeTypeValueLabel.setText("OLAP 11g/12c");
                    } else {
                        m_cubeTypeValueLabel.setText(ResourceUtils.getString("CONNECTION_DIALOG.TYPE.OLAP10g"));
                    } 
                    
                } catch (SQLException ex) {
                    Logger.logError("DatabaseGeneraPanel.initialiseFieldsFast",  ex);
                }
                
                try {
                    String str = SchemaBO.getNLSLanguage(dimDO.getConnection());
                    m_nlsLangValueLabel.setText(str);

                } catch (SQLException ex) {
                    Logger.logError("DatabaseGeneraPanel.initialiseFieldsFast",  ex);
                }
            }
        }
        
        // Outside edit mode, or with no attached connection, all eight detail labels are hidden
        // rather than shown empty.
        m_compatibilityModeLabel.setVisible(csWasPreviouslyAttached);
        m_compatibilityModeValueLabel.setVisible(csWasPreviouslyAttached);
        m_cubeTypeLabel.setVisible(csWasPreviouslyAttached);
        m_cubeTypeValueLabel.setVisible(csWasPreviouslyAttached);
        m_nlsLangLabel.setVisible(csWasPreviouslyAttached);
        m_nlsLangValueLabel.setVisible(csWasPreviouslyAttached);
        m_versionLabel.setVisible(csWasPreviouslyAttached);
        m_versionValueLabel.setVisible(csWasPreviouslyAttached);

        m_nameTextField.requestFocus();
    }

    /**
     * The name checks run in order: empty, then invalid by DatabaseDO.isNameValid, then duplicate.
     * Only the first failure is reported, each error points at the name text field, and null means
     * the name passed. The name is read from the data object, not from the text field.
     */
    public ValidationError validateFields(DataObject data)
    {
        DatabaseDO dodo = (DatabaseDO) data;
        ValidationError ve = null;
        String msg = null;
        RestrictedTextField rtf = null;

        if (dodo.getName().length() == 0) {
            msg = "PROPERTY_VIEWER.DATABASE.BASIC.ERROR.NO_NAME";
            rtf = m_nameTextField;
        }
        if (msg == null && !DatabaseDO.isNameValid(dodo.getName())) {
            msg = "PROPERTY_VIEWER.AW.BASIC.ERROR.INVALID_NAME";
            rtf = m_nameTextField;
        }
        if (msg == null && dodo.isDuplicate()) {
            msg = "PROPERTY_VIEWER.AW.BASIC.ERROR.DUPLICATE_NAME";
            rtf = m_nameTextField;
        }
        if (msg != null) {
            ve = new ValidationError(msg, null, this, rtf, null);
        }
        return ve;
    }

    /** 
     * Populates the data object.  Assumption is that fields have 
     * already been validated.
     **/
    public void populateDataObject(DataObject dataObject)
    {
        DatabaseDO dimDO = (DatabaseDO) dataObject;
        dimDO.setName(m_nameTextField.getText());
        
        String connectionString = m_connectionTextField.getText();
        
        // adjust it if we can
        csh.setConnectionString(connectionString);
        
        // For example "dbhost:1521/orcl" becomes "//dbhost:1521/orcl". A string matching the
        // jdbc:oracle thin or oci form with user and password is kept as is, and so is text that
        // already starts with a slash, so saving twice adds no more slashes.
        connectionString = csh.getConnectionString();

        // Writing the adjusted text back shows the user exactly what was stored.
        m_connectionTextField.setText(connectionString);
        dimDO.setConnectionDetails(connectionString);
    }

    public void enableFields()
    {
        if (isCreate()) {}
    }

    public void registerFieldListeners()
    {
        // Passing this panel as the KeyListener means every keystroke in either editable field
        // reaches the PropertyPanel handling.
        m_nameTextField.addKeyListener(this);
        m_connectionTextField.addKeyListener(this);
    }

    /**
     * Inner grid that holds all the rows; the outer panel stacks it above a vertical filler.
     */
    protected JPanel m_namePanel = new JPanel();

    protected RestrictedTextField m_nameTextField = new RestrictedTextField();

    protected RestrictedTextField m_connectionTextField;

    /**
     * Shown in place of the name text field in edit mode, where the name cannot be typed.
     */
    protected JLabel m_nameLabel = new JLabel();

    /**
     * This label and the value labels below are created in jbInit and made visible only by
     * initialiseFieldsFast when a connection is attached.
     */
    protected JLabel m_compatibilityModeLabel;

    protected JLabel m_compatibilityModeValueLabel;

    protected JLabel m_versionLabel;

    protected JLabel m_versionValueLabel;

    protected JLabel m_cubeTypeLabel;

    protected JLabel m_cubeTypeValueLabel;

    protected JLabel m_nlsLangLabel;

    protected JLabel m_nlsLangValueLabel;

    /**
     * One constraints object is reused for every add. GridBagLayout copies the constraints when a
     * component is added, so later changes leave components already placed untouched.
     */
    protected GridBagConstraints c;

    /** 
     * Creates and lays out the panel components.
     **/
    protected void jbInit()
    {
        setLayout(new GridBagLayout());

        JLabel connectionLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.DATABASE.CONNECTION.DESC"));

        JLabel nameLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.DATABASE.CONNECTION.NAME");
        JLabel connectionStringLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.DATABASE.CONNECTION.LABEL");

        JLabel connectionExplainLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.DATABASE.CONNECTION.EXPLAIN"));

        m_compatibilityModeLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.DATABASE.COMPATIBILITY.MODE"));
        m_compatibilityModeValueLabel = new JLabel();

        m_versionLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.DATABASE.VERSION"));
        m_versionValueLabel = new JLabel();

        m_cubeTypeLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER_DATABASE_CUBE_TYPE_LABEL"));
        m_cubeTypeValueLabel = new JLabel();

        m_nlsLangLabel = new JLabel(ResourceUtils.getString("PROPERTY_VIEWER.DATABASE.NLS.LANGUAGE"));
        m_nlsLangValueLabel = new JLabel();

        m_nameTextField.setColumns(15);
        m_nameTextField.setMaximumLength(30);

        m_connectionTextField = new RestrictedTextField();

        nameLabel.setLabelFor(m_nameTextField);
        connectionStringLabel.setLabelFor(m_connectionTextField);

        // 
        // gbc
        // 
        c = new GridBagConstraints();
        c.gridx = 0;
        // The outer grid has one column, and RELATIVE gridy stacks each add below the previous
        // one.
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        add(m_namePanel, c);

        // 
        // extra
        // 
        c.insets = new Insets(10, 5, 5, 5);
        c.weighty = 1.0;
        // The empty panel takes all spare height (weighty 1.0), which keeps the form pinned to the
        // top.
        add(new JPanel(), c);

        // 
        // name
        // 
        m_namePanel.setLayout(new GridBagLayout());

        // Inside m_namePanel rows are set explicitly through gridy, while RELATIVE gridx puts each
        // add to the right of the previous one in the same row.
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridy = 0;
        c.gridheight = 1;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;

        c.weightx = GeneralPanel.getLabelWeightX();
        c.insets = GeneralPanel.getLabelInsets();

        // The description spans both columns.
        c.gridwidth = 2;
        m_namePanel.add(connectionLabel, c);
        c.gridy++;

        c.gridwidth = 1;
        m_namePanel.add(nameLabel, c);

        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        if (isEdit()) 
            m_namePanel.add(m_nameLabel, c);
        else
            m_namePanel.add(m_nameTextField, c);

        c.gridy++;

        c.weightx = GeneralPanel.getLabelWeightX();
        c.insets = GeneralPanel.getLabelInsets();

        m_namePanel.add(connectionStringLabel, c);

        c.gridwidth = 1;

        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        m_namePanel.add(m_connectionTextField, c);

        c.gridy++;
        // Column 1 places the explanation under the connection field rather than under its label.
        c.gridx = 1;
        c.gridwidth = 1;

        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        m_namePanel.add(connectionExplainLabel, c);

        c.gridy++;
        // From here gridx is set explicitly: 0 for each label, then incremented to 1 for its
        // value.
        c.gridx = 0;

        c.weightx = GeneralPanel.getLabelWeightX();
        // The insets are cloned before 5 is added to top, so only this copy grows and the object
        // returned by getLabelInsets keeps its value. The value cells use the plain text-field
        // insets.
        c.insets = (Insets) GeneralPanel.getLabelInsets().clone();
        c.insets.top += 5;

        m_namePanel.add(m_compatibilityModeLabel, c);
        c.gridx++;

        c.gridwidth = 1;

        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        m_namePanel.add(m_compatibilityModeValueLabel, c);

        c.gridy++;
        c.gridx = 0;
        c.weightx = GeneralPanel.getLabelWeightX();
        c.insets = (Insets) GeneralPanel.getLabelInsets().clone();
        c.insets.top += 5;

        m_namePanel.add(m_versionLabel, c);
        c.gridx++;

        c.gridwidth = 1;

        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        m_namePanel.add(m_versionValueLabel, c);

        c.gridy++;
        c.gridx = 0;

        c.weightx = GeneralPanel.getLabelWeightX();
        c.insets = (Insets) GeneralPanel.getLabelInsets().clone();
        c.insets.top += 5;

        m_namePanel.add(m_cubeTypeLabel, c);
        c.gridx++;

        c.gridwidth = 1;

        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        m_namePanel.add(m_cubeTypeValueLabel, c);
        c.gridy++;
        c.gridx = 0;

        c.weightx = GeneralPanel.getLabelWeightX();
        c.insets = (Insets) GeneralPanel.getLabelInsets().clone();
        c.insets.top += 5;
        m_namePanel.add(m_nlsLangLabel, c);
        c.gridx++;

        c.gridwidth = 1;
        c.weightx = GeneralPanel.getTextFieldWeightX();
        c.insets = GeneralPanel.getTextFieldInsets();

        m_namePanel.add(m_nlsLangValueLabel, c);
    }
    
    /**
     * One handler is reused on every populate; setConnectionString clears its user and password
     * before taking each new string.
     */
    private transient ConnectionStringHandler csh = new ConnectionStringHandler();
}
