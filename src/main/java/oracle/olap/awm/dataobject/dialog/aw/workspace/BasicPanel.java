/*
 * Builds the "General" tab used to create or view an analytic workspace, with fields for its name,
 * tablespace, a hidden file-mode box and creation and modification times. jbInit lays out the
 * form. initialiseFieldsFast copies the name and tablespace from the WorkspaceDO and, in edit
 * mode, reads the timestamps. initialiseFieldsSlow loads the tablespace list once. validateFields
 * and populateDataObject check the values and write them back. The name length limit
 * m_maxAnalyticWorkspaceLength starts at 26 and is raised to 124 by each initialisation path when
 * the workspace supports long identifiers, so validation uses whichever limit applies.
 */
package oracle.olap.awm.dataobject.dialog.aw.workspace;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.TablespaceBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.TablespaceDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

/**
 * Property Dialog "General" tab for analytic workspaces.
 *
 */
public class BasicPanel extends PropertyPanel {
	private static final String ICON_FILENAME	= "workspaceLarge.gif";


	/**
	 * Create the panel.
	 */
	public BasicPanel(PropertyViewer parent) {
		super(parent, "prop_dialog_aw_basic_tab");
		jbInit();
	}

	/**
	 * Called by PropertyViewer for the slow field initialisation:
	 * loads the tablespace list from the database.
	 */
	public void initialiseFieldsSlow(Connection connection, DataObject object)
	throws SQLException {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;

		// The length limit is raised here too, so it applies even if this method runs before
		// initialiseFieldsFast.
		if (workspaceDO.isSupported("LONG_OBJECT_IDENTIFIER")) {
			m_maxAnalyticWorkspaceLength = 124;
			nameTextField.setMaximumLength(m_maxAnalyticWorkspaceLength);
		}

		// The combo box is loaded only once. isInitialiseFieldsSlowNecessary tests the same flag,
		// so once the list is loaded the slow step is skipped on later openings.
		if (!tablespaceComboBox.isInitialised()) {
			// no connection: nothing to load
			if (connection == null) return;

			Vector tablespaces = TablespaceBO.getAllTablespaces(connection);

			// One extra slot holds the default-tablespace entry at index 0. With 3 tablespaces the
			// array has 4 entries, and tablespace i goes to index i + 1.
			String[] tablespaceNames = new String[tablespaces.size() + 1];
			tablespaceNames[0] = ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.DEFAULT_TABLESPACE_NAME");

			for (int i = 0; i < tablespaces.size(); i++) {
				tablespaceNames[i + 1] = ((TablespaceDO)tablespaces.elementAt(i)).getName();
			}

			tablespaceComboBox.initialise(tablespaceNames, null);
		}

		nameTextField.requestFocus();
	}

	/**
	 *	initialise timestamp values
	 */
    private void initialiseTime(DataObject dataObject) {
		// Reads the creation and modification times from sys.obj$ for objects whose name matches
		// 'AW$' followed by the workspace name, with quotes in the name doubled.
		WorkspaceDO workspaceDO = (WorkspaceDO)dataObject;
		if (workspaceDO.isSupported("LONG_OBJECT_IDENTIFIER")) {
			m_maxAnalyticWorkspaceLength = 124;
			nameTextField.setMaximumLength(m_maxAnalyticWorkspaceLength);
		}
		String awName = workspaceDO.getName();
		// escape quotes so the name cannot break out of the SQL literal
		if (awName != null) {
			awName = awName.replace("'", "''");
		}
		StringBuffer sqlBuffer;
		sqlBuffer = new StringBuffer("select CTIME, MTIME from sys.obj$ where NAME LIKE 'AW$");
		sqlBuffer.append(awName);
		sqlBuffer.append("'");
		SQLParam param = null;
		try {
			param = SQLWrapper.execute(workspaceDO.getConnection(), sqlBuffer.toString());
			OracleResultSet resultSet = param.getResultSet();
			
			// Each row overwrites both fields, so when several rows match, the last one returned
			// is shown.
			while (resultSet.next()) {
				creationTimeTextField.setText(resultSet.getString(1));
				modifyTimeTextField.setText(resultSet.getString(2));
			}
		return;
		} catch (Exception ex) {
			return;
		} finally {
			if (param != null) {
				param.closeResultSet();
			}
		}
    }
  
	/**
	 * Test if the initialiseFieldsSlow() method is necessary. As this test takes much less
	 * time than initialiseFieldsSlow() this saves the time required to open a Thread for
	 * initialiseFieldsSlow() if it is unnecessary.
	 */
	public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject) {
		// This is true only until initialiseFieldsSlow has filled the tablespace combo box.
		return !tablespaceComboBox.isInitialised();
	}

	/**
	 * Called to set the field values of the panel fields.
	 */
	public void initialiseFieldsFast(DataObject object) {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;
		if (workspaceDO.isSupported("LONG_OBJECT_IDENTIFIER")) {
			m_maxAnalyticWorkspaceLength = 124;
			nameTextField.setMaximumLength(m_maxAnalyticWorkspaceLength);
		}
		nameTextField.setText(workspaceDO.getName());
		// This selects the data object's tablespace among the names loaded by
		// initialiseFieldsSlow.
		tablespaceComboBox.select(workspaceDO.getTablespace());
		
		m_mode11gAWCheckBox.getModel().setSelected(true);
		// The timestamps exist only for a workspace that is being edited, so the query runs only
		// in edit mode.
		if (isEdit())
	    		initialiseTime(object);
		AwmFrame.getInstance();
		// The file-mode check box is shown only when hidden features are enabled and a new
		// workspace is being created. Otherwise it stays hidden and unchecked by default, which
		// populateDataObject turns into a persistent workspace.
		if(AwmFrame.showHiddenFeature() && isCreate())
		m_mode11gAWFileMode.setVisible(true);
		else
		m_mode11gAWFileMode.setVisible(false);
	}

	/**
	 * Called to validate the fields.  For this panel, check that
	 * the Name field is valid.
	 */
	public ValidationError validateFields(DataObject object) {
		// Validation reads the name stored in the data object, not the text field. The typed name
		// is therefore checked only after populateDataObject has copied it in.
		WorkspaceDO workspaceDO = (WorkspaceDO)object;

		// Reset the error key and the field in error.
		String errorKey = null;
		RestrictedTextField errorField = null;

		if (workspaceDO.getName().length() == 0) {
			 errorKey = "PROPERTY_VIEWER.AW.WORKSPACE.BASIC.ERROR.NO_NAME";
		  errorField = nameTextField;
		}

		// Each later check runs only while no error has been found, so the first failure decides
		// the message. The order is: empty name, then an invalid name under the current length
		// limit (26 or 124), then a duplicate name.
		if (errorKey == null) {
			if (WorkspaceDO.isNameValid(workspaceDO.getName(), m_maxAnalyticWorkspaceLength) ==
				false)  {

			  errorKey = "PROPERTY_VIEWER.AW.WORKSPACE.BASIC.ERROR.INVALID_NAME";
			  errorField = nameTextField;
			}
		}

		/**
		 *	check if the workspace is duplicate
		 */
		if ((errorKey == null) && workspaceDO.isDuplicate()) {
			errorKey = "MODELER.ERROR.DUPLICATE.NAME";
		 errorField = nameTextField;
		} 
        
		ValidationError error = null;
		// Returns null when every check passes. Otherwise the error points at the name field.
		if (errorKey != null) {
			error = new ValidationError(errorKey, null, this,
										errorField, null);
		}

		return error;
	}

	/**
	 * Called to set the object attributes from the screen fields.
	 */
	public void populateDataObject(DataObject object) {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;

		workspaceDO.setName(nameTextField.getText());

		// Choosing the default entry leaves the data object's tablespace as it was instead of
		// storing that label.
		String tablespace =	(String)tablespaceComboBox.getSelected();
		if (!tablespace.equals(ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.DEFAULT_TABLESPACE_NAME"))) {
			workspaceDO.setTablespace(tablespace);
		}
		// A checked file-mode box makes the workspace non-persistent. An unchecked box, which is
		// the default, keeps it persistent.
		workspaceDO.setIsPersistent(!m_mode11gAWFileMode.getModel().isSelected());
	}

	/**
	 * Called to add listeners to fields.
	 */
	public void registerFieldListeners() {
		// The panel itself receives key events from the name field and action events from the
		// tablespace box.
		nameTextField.addKeyListener(this);
		tablespaceComboBox.addActionListener(this);
	}


	private JPanel namePanel = new JPanel();

	private JLabel nameLabel = new JLabel();
	private RestrictedTextField nameTextField = new RestrictedTextField();
		
	private JLabel tablespaceLabel = new JLabel();
	private WrapperComboBox tablespaceComboBox = new WrapperComboBox();
	
	private JLabel creationTimeLabel = new JLabel();
	private RestrictedTextField creationTimeTextField = new RestrictedTextField();
	private JLabel modifyTimeLabel = new JLabel();
	private RestrictedTextField modifyTimeTextField = new RestrictedTextField();
	private JCheckBox m_mode11gAWCheckBox;
	private JCheckBox m_mode11gAWFileMode;
	/**
	 * The default of 26 matches the maximum length set on the name field in jbInit. The
	 * initialisation methods raise both values to 124 for workspaces with long identifiers.
	 */
	private int m_maxAnalyticWorkspaceLength = 26;


	/**
	 * Create the panel.
	 */
	private void jbInit() {
		// Set the layout
		setLayout(new GridBagLayout());

		// Each label strips its mnemonic marker from the resource text, sets the underlined
		// character and key from that same text, and is tied to its field with setLabelFor.
		String nameString = ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.NAME.LABEL");
		nameLabel.setText(StringUtils.stripMnemonic(nameString));
		int mnemonicIndex = StringUtils.getMnemonicIndex(nameString);
		nameLabel.setDisplayedMnemonicIndex( mnemonicIndex);
		nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameString));
		nameLabel.setLabelFor(nameTextField);

		String tablespaceString = ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.TABLESPACE.LABEL");
		tablespaceLabel.setText(StringUtils.stripMnemonic(tablespaceString));
		int tablespaceMnemonicIndex = StringUtils.getMnemonicIndex(tablespaceString);
		tablespaceLabel.setDisplayedMnemonicIndex(tablespaceMnemonicIndex);
		tablespaceLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(tablespaceString));
		tablespaceLabel.setLabelFor(tablespaceComboBox);

		String creationTimeString = ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.CREATIONTIME.LABEL");
		creationTimeLabel.setText(StringUtils.stripMnemonic(creationTimeString));
		int creationTimeMnemonicIndex = StringUtils.getMnemonicIndex(creationTimeString);
		creationTimeLabel.setDisplayedMnemonicIndex(creationTimeMnemonicIndex);
		creationTimeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(creationTimeString));
		creationTimeLabel.setLabelFor(creationTimeTextField);

		String modifyTimeString = ResourceUtils.getString("PROPERTY_VIEWER.AW.WORKSPACE.BASIC.MODIFICATIONTIME.LABEL");
		modifyTimeLabel.setText(StringUtils.stripMnemonic(modifyTimeString));
		int modifyTimeMnemonicIndex = StringUtils.getMnemonicIndex(modifyTimeString);
		modifyTimeLabel.setDisplayedMnemonicIndex(modifyTimeMnemonicIndex);
		modifyTimeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(modifyTimeString));
		modifyTimeLabel.setLabelFor(modifyTimeTextField);

		m_mode11gAWCheckBox = new JCheckBox("11g mode");
		m_mode11gAWFileMode = new JCheckBox("(hidden) File Mode");
		m_mode11gAWFileMode.setVisible(false);

		// Set some component properties.
		creationTimeTextField.setEnabled(false);
		modifyTimeTextField.setEnabled(false);
		creationTimeLabel.setVisible(false);
		modifyTimeLabel.setVisible(false);
		creationTimeTextField.setVisible(false);
		modifyTimeTextField.setVisible(false);
		if(!isEdit()) {
			creationTimeTextField.setVisible(false);
			modifyTimeTextField.setVisible(false);		
		}
		// In edit mode an existing workspace's name and tablespace cannot be changed.
		if (isEdit()) {
			nameTextField.setEnabled(false);
			tablespaceComboBox.setEnabled(false);
		}

		nameTextField.setColumns(15);
		nameTextField.setFilterMode(1);
		nameTextField.setMaximumLength(26);

		//Start creating the main screen panel

		GridBagConstraints constraints = new GridBagConstraints();
		// The form panel sits in the top row with no vertical weight. The filler panel added next
		// takes all the extra height, keeping the form pinned to the top.
		constraints.gridx = 0;
		constraints.gridy = GridBagConstraints.RELATIVE;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5, 5, 5, 5);
		add(namePanel, constraints);

		constraints.weighty = 1.0;
		add(new JPanel(), constraints);

		namePanel.setLayout(new GridBagLayout());

		// Inside namePanel, RELATIVE gridx places each label and then its field left to right in
		// the current row, and gridy++ starts the next row.
		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(nameLabel, constraints);

		constraints.weightx = 1.0;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(nameTextField, constraints);

		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy++;
		constraints.weightx = 0.0;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(tablespaceLabel, constraints);

		constraints.weightx = 1.0;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(tablespaceComboBox, constraints);

		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy++;
		// The file-mode box spans both the label and field columns on its own row.
		constraints.gridwidth = 2;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(m_mode11gAWFileMode, constraints);

		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy++;
		constraints.weightx = 0.0;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(creationTimeLabel, constraints);
		
		constraints.weightx = 1.0;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(creationTimeTextField, constraints);

		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy++;
		constraints.weightx = 0.0;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(modifyTimeLabel, constraints);
		
		constraints.weightx = 1.0;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(modifyTimeTextField, constraints);

		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 2;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0, 5, 0, 0);

		JLabel tmpLabel = new JLabel();
		tmpLabel.setIcon(MiscUtils.getIcon("workspaceLarge.gif"));
	  
	}
}
