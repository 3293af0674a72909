/*
 * Drives the basic tab of a surrogate's property dialog: name, ld text, target dimension, data
 * type, and the width, precision and scale that depend on that type. initialiseFieldsSlow queries
 * the database to list the surrogate workspace's dimensions of supported types, and fills the
 * fixed data type list. isInitialiseFieldsSlowNecessary reports the same conditions under which
 * that method does any work. initialiseFieldsFast copies the surrogate's values into the fields,
 * and populateDataObject copies them back. validateFields checks the surrogate object rather than
 * the fields, and enableFields switches the type-specific fields by the selected type and by
 * create mode.
 */
package oracle.olap.awm.dataobject.dialog.aw.surrogate;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.SurrogateDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class BasicPanel extends PropertyPanel {
	/**
	 * Loaded through MiscUtils.getIcon in jbInit and shown to the right of the name and ld rows.
	 */
	private static final String ICON_FILENAME = "surrogateLarge.gif";

	/**
	 * The string passed to the superclass is the same one the viewer uses as the help ID of this
	 * tab; jbInit builds the whole layout before the preferred size of 550 by 400 is set.
	 */
	public BasicPanel(PropertyViewer propViewer) {
		super(propViewer, "prop_dialog_surrogate_basic_tab");
		jbInit();
		setPreferredSize(new Dimension(550, 400));
	}

	/**
	 * Reloads only what is stale: the dimension list is rebuilt when that combo has never been
	 * initialised or was filled for a different workspace, and the data type list is filled only
	 * once.
	 */
	public void initialiseFieldsSlow(Connection connection, DataObject dataObject) throws SQLException {
		SurrogateDO surrogateDO = (SurrogateDO)dataObject;
		
		// Load the dimensions owned by the surrogate's workspace
		if (
			(dimensionComboBox.isInitialised() == false) || 
			(
				(dimensionComboBox.getContextObject() != null) && 
				(
					((WorkspaceDO)dimensionComboBox.getContextObject()).equals(surrogateDO.getWorkspaceDO()) == false
				)
			)
		) {
			// The workspace is stored first so that later calls, here and in
			// isInitialiseFieldsSlowNecessary, can compare against it.
			dimensionComboBox.setContextObject(surrogateDO.getWorkspaceDO());
		
			Vector dimensions = DimensionBO.getDimensionsOwnedByWorkspace(connection, surrogateDO.getWorkspaceDO(), false, false);

			// Sized to every dimension, with slots left null for unsupported types; for example,
			// [A TEXT, B of another type, C NUMBER] gives {"A", null, "C"}, and only A and C reach
			// the combo.
			String[] validDimensionNames = new String[dimensions.size()];
			
			for (int i = 0; i < dimensions.size(); i++) {
				DimensionDO dimensionDO = (DimensionDO)dimensions.elementAt(i);
				
				// The match is exact and case-sensitive against the six listed type names.
				String dimensionDataType = dimensionDO.getDataType();
				if (
					(dimensionDataType.equals("TEXT")) ||
					(dimensionDataType.equals("NTEXT")) ||
					(dimensionDataType.equals("ID")) ||
					(dimensionDataType.equals("INTEGER")) ||
					(dimensionDataType.equals("NUMBER")) ||
					(dimensionDataType.equals("CONJOINT"))
				) {
					validDimensionNames[i] = dimensionDO.getName();
				}
			}
						
			// The combo is cleared, then only dimensions of a supported data type are added.
			dimensionComboBox.removeAllItems();
			// Null slots mark skipped dimensions and are left out, so the combo keeps the query's
			// order without gaps.
			for (int i = 0, size = validDimensionNames.length; i < size; i++) {
				String dimensionName = validDimensionNames[i];
				if (dimensionName != null) {
					dimensionComboBox.addItem(dimensionName);
				}
			}
		}
		
		// Load the various data types
		if (datatypeComboBox.isInitialised() == false) {
			// The wrapper turns each type into a resource key by upper-casing it, so "text" shows
			// the string stored under PROPERTY_VIEWER.AW.DATATYPE.TEXT.DISPLAY_NAME.
			datatypeComboBox.initialise(SurrogateDO.DATATYPES, new Wrapper() {
				public String getDisplayString() {
					return ResourceUtils.getString("PROPERTY_VIEWER.AW.DATATYPE." + ((String)getObject()).toUpperCase() + ".DISPLAY_NAME");
				}
			}, false);
		}
	}
	
	/**
	 * True when either combo is uninitialised, or when the dimension combo was filled for a
	 * workspace other than this surrogate's; an initialised combo with no stored workspace counts
	 * as current.
	 */
	public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject) {
		SurrogateDO surrogateDO = (SurrogateDO)dataObject;

		return (dimensionComboBox.isInitialised() == false) || (
			(dimensionComboBox.getContextObject() != null) && 
			(
				((WorkspaceDO)dimensionComboBox.getContextObject()).equals(surrogateDO.getWorkspaceDO()) == false
			)
		) || (datatypeComboBox.isInitialised() == false);
	}

	/**
	 * Setting the caret to 0 keeps the start of a long name or ld text in view instead of its end.
	 */
	public void initialiseFieldsFast(DataObject dataObject) {
		SurrogateDO surrogateDO = (SurrogateDO)dataObject;
		
		nameTextField.setText(surrogateDO.getName());
		nameTextField.setCaretPosition(0);
		
		dimensionComboBox.select(surrogateDO.getTargetName());
		datatypeComboBox.select(surrogateDO.getDataType());

		widthTextField.setText(surrogateDO.getWidth());
		precisionTextField.setText(surrogateDO.getPrecision());
		scaleTextField.setText(surrogateDO.getScale());
		ldTextField.setText(surrogateDO.getLd());
		ldTextField.setCaretPosition(0);
	}

	/**
	 * The checks run in a fixed order: name present, name valid, width, NUMBER precision, then
	 * dimension. Each check is guarded by error == null, so the first failure wins and names the
	 * component to point at. A null return means the surrogate passed.
	 */
	public ValidationError validateFields(DataObject dataObject) {
		SurrogateDO surrogateDO = (SurrogateDO)dataObject;
		
		String error = null;
		JComponent component = null;
		
		if (surrogateDO.getName().length() == 0) {
			error = "PROPERTY_VIEWER.AW.SURROGATE.BASIC.ERROR.NO_NAME";
			component = nameTextField;
		}
		if (error == null) {
			if (AwDataObject.isNameValid(surrogateDO.getName()) == false) {
				error = "PROPERTY_VIEWER.AW.SURROGATE.BASIC.ERROR.INVALID_NAME";
				component = nameTextField;
			}
		}

		if (error == null) {
			// Width is checked only when given; Long.parseLong throws if the stored text is not a
			// whole number.
			if (surrogateDO.getWidth().length() > 0) {
				long width = Long.parseLong(surrogateDO.getWidth());
	
				// TEXT accepts 1 to 256 (300 fails), INTEGER accepts only 1, and any other type's
				// width is not checked here.
				if (surrogateDO.getDataType().equals("TEXT")) {
					if ((width < 1L) || (width > 256L)) {
						error = "PROPERTY_VIEWER.AW.SURROGATE.BASIC.ERROR.INVALID_WIDTH_FOR_TEXT";
						component = widthTextField;
					}
				} else if (surrogateDO.getDataType().equals("INTEGER")) {
					if (width != 1L) {
						error = "PROPERTY_VIEWER.AW.SURROGATE.BASIC.ERROR.INVALID_WIDTH_FOR_INTEGER";
						component = widthTextField;
					}
				}
			}
		}

		if (error == null) {
			// A NUMBER surrogate must have a precision; scale may stay empty.
			if (surrogateDO.getDataType().equals("NUMBER")) {
				if (surrogateDO.getPrecision().length() == 0) {
					error = "PROPERTY_VIEWER.AW.SURROGATE.BASIC.ERROR.NO_PRECISION";
					component = precisionTextField;
				}
			}
		}
		if (error == null) {
			// An empty target name means no dimension was chosen, which populateDataObject records
			// as "".
			if (surrogateDO.getTargetName().length() == 0) {
				error = "PROPERTY_VIEWER.AW.SURROGATE.BASIC.ERROR.NO_DIMENSION";
				component = dimensionComboBox;
			}
		}
		
		ValidationError validationError = null;
		if (error != null) {
			validationError = new ValidationError(error, null, this, component, null);
		}
		
		return validationError;
	}

	/**
	 * Validation reads this object, not the fields, so it sees only the values copied here by the
	 * latest call.
	 */
	public void populateDataObject(DataObject dataObject) {
		SurrogateDO surrogateDO = (SurrogateDO)dataObject;
		
		surrogateDO.setName(nameTextField.getText());
		surrogateDO.setWidth(widthTextField.getText());
		surrogateDO.setPrecision(precisionTextField.getText());
		surrogateDO.setScale(scaleTextField.getText());
		surrogateDO.setLd(ldTextField.getText());
		surrogateDO.setDataType((String)datatypeComboBox.getSelected());
		// A missing selection becomes "" so that validateFields can test the length without a null
		// check.
		String dimensionName = (String)dimensionComboBox.getSelected();
		if (dimensionName == null) {
			surrogateDO.setTargetName("");
		} else {
			surrogateDO.setTargetName(dimensionName);
		}
	}

	/**
	 * TEXT and NTEXT enable only width, and NUMBER enables only precision and scale; each enabled
	 * pair is on only in create mode. Every other type disables all three. A null selection would
	 * throw on the first equals.
	 */
	public void enableFields() {
		String datatype = (String)datatypeComboBox.getSelected();
		boolean isCreate = isCreate();
		
		if ((datatype.equals("TEXT")) || (datatype.equals("NTEXT"))) {
			widthLabel.setEnabled(isCreate);
			widthTextField.setEnabled(isCreate);
			precisionLabel.setEnabled(false);
			precisionTextField.setEnabled(false);
			scaleLabel.setEnabled(false);
			scaleTextField.setEnabled(false);
		} else if (datatype.equals("NUMBER")) {
			precisionLabel.setEnabled(isCreate);
			precisionTextField.setEnabled(isCreate);
			scaleLabel.setEnabled(isCreate);
			scaleTextField.setEnabled(isCreate);
			widthLabel.setEnabled(false);
			widthTextField.setEnabled(false);
		} else {
			widthLabel.setEnabled(false);
			widthTextField.setEnabled(false);
			precisionLabel.setEnabled(false);
			precisionTextField.setEnabled(false);
			scaleLabel.setEnabled(false);
			scaleTextField.setEnabled(false);
		}
	}

	/**
	 * Typing in any text field, or changing either combo, reaches this panel's key and action
	 * listener methods.
	 */
	public void registerFieldListeners() {
		nameTextField.addKeyListener(this);
		widthTextField.addKeyListener(this);
		precisionTextField.addKeyListener(this);
		scaleTextField.addKeyListener(this);
		ldTextField.addKeyListener(this);
		datatypeComboBox.addActionListener(this);
		dimensionComboBox.addActionListener(this);
	}

	private JPanel namePanel = new JPanel();

	private JLabel nameLabel = new JLabel();
	private RestrictedTextField nameTextField = new RestrictedTextField();
	private JLabel dimensionLabel = new JLabel();
	/**
	 * Its context object holds the workspace whose dimensions it currently lists.
	 */
	private WrapperComboBox dimensionComboBox = new WrapperComboBox();

	/**
	 * Its title holds the data type label and combo, and its content holds the width and number
	 * panels.
	 */
	private TitledPane datatypeTitlePane = new TitledPane();
	private JPanel datatypePanel = new JPanel();

	private JLabel datatypeLabel = new JLabel();
	private WrapperComboBox datatypeComboBox = new WrapperComboBox();

	private JPanel textTypePanel = new JPanel();
	private JLabel widthLabel = new JLabel();
	private RestrictedTextField widthTextField = new RestrictedTextField();

	private JPanel numberTypePanel = new JPanel();
	/**
	 * Created in jbInit once the resource title can be read.
	 */
	private TitledBorder numberTypeBorder = null;
	private JLabel precisionLabel = new JLabel();
	private RestrictedTextField precisionTextField = new RestrictedTextField();
	private JLabel scaleLabel = new JLabel();
	private RestrictedTextField scaleTextField = new RestrictedTextField();
	
	private JLabel ldLabel = new JLabel();
	private RestrictedTextField ldTextField = new RestrictedTextField();

	/**
	 * Lays out a name panel, the data type titled pane and an empty filler, stacked top to bottom,
	 * and sets each label's text, mnemonic and target.
	 */
	private void jbInit() {
		this.setLayout(new GridBagLayout());

		// Set texts, mnemonics and labelFor
		String text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.NAME.LABEL");
		// Each label takes its text with the mnemonic marker stripped, and takes the mnemonic
		// index and key code from the same resource string.
		nameLabel.setText(StringUtils.stripMnemonic(text));
		int index = StringUtils.getMnemonicIndex(text);
		nameLabel.setDisplayedMnemonicIndex(index);
		nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		nameLabel.setLabelFor(nameTextField);

		text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.DIMENSION.LABEL");
		dimensionLabel.setText(StringUtils.stripMnemonic(text));
		index = StringUtils.getMnemonicIndex(text);
		dimensionLabel.setDisplayedMnemonicIndex(index);
		dimensionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		dimensionLabel.setLabelFor(dimensionComboBox);

		text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.DATATYPE.LABEL");
		datatypeLabel.setText(StringUtils.stripMnemonic(text));
		index = StringUtils.getMnemonicIndex(text);
		datatypeLabel.setDisplayedMnemonicIndex(index);
		datatypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		datatypeLabel.setLabelFor(datatypeComboBox);

		text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.WIDTH.LABEL");
		widthLabel.setText(StringUtils.stripMnemonic(text));
		index = StringUtils.getMnemonicIndex(text);
		widthLabel.setDisplayedMnemonicIndex(index);
		widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		widthLabel.setLabelFor(widthTextField);

		text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.PRECISION.LABEL");
		precisionLabel.setText(StringUtils.stripMnemonic(text));
		index = StringUtils.getMnemonicIndex(text);
		precisionLabel.setDisplayedMnemonicIndex(index);
		precisionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		precisionLabel.setLabelFor(precisionTextField);

		text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.SCALE.LABEL");
		scaleLabel.setText(StringUtils.stripMnemonic(text));
		index = StringUtils.getMnemonicIndex(text);
		scaleLabel.setDisplayedMnemonicIndex(index);
		scaleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		scaleLabel.setLabelFor(scaleTextField);

		text = ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.LD.LABEL");
		ldLabel.setText(StringUtils.stripMnemonic(text));
		index = StringUtils.getMnemonicIndex(text);
		ldLabel.setDisplayedMnemonicIndex(index);
		ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
		ldLabel.setLabelFor(ldTextField);

		// In edit mode every editable field except ld is locked, so only the ld text can change.
		if (isEdit()) {
			nameTextField.setEnabled(false);
			datatypeComboBox.setEnabled(false);
			widthTextField.setEnabled(false);
			precisionTextField.setEnabled(false);
			scaleTextField.setEnabled(false);
			dimensionComboBox.setEnabled(false);
		}
		
		// Name is limited to 64 characters; width allows 3 characters, precision 2 and scale 3.
		nameTextField.setColumns(15);
		nameTextField.setFilterMode(1);
		nameTextField.setMaximumLength(64);
		
		ldTextField.setColumns(15);

		widthTextField.setColumns(5);
		widthTextField.setFilterMode(2);
		widthTextField.setMaximumLength(3);
		precisionTextField.setColumns(5);
		precisionTextField.setFilterMode(2);
		precisionTextField.setMaximumLength(2);
		scaleTextField.setColumns(5);
		scaleTextField.setFilterMode(2);
		scaleTextField.setMaximumLength(3);

		// One constraints object is reused for every panel; each section resets the fields it
		// relies on before adding components.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		// With gridx 0 and gridy RELATIVE, each add goes on a new row of the panel.
		this.add(namePanel, gridBagConstraints);
		
		gridBagConstraints.insets = new Insets(10, 5, 5, 5);
		
		this.add(datatypeTitlePane, gridBagConstraints);

		gridBagConstraints.weighty = 1;
		// This empty panel, with weighty 1, takes all spare height and keeps the sections at the
		// top.
		this.add(new JPanel(), gridBagConstraints);

		// namePanel
		namePanel.setLayout(new GridBagLayout());

		// Each row of the name panel puts a label in column 0 and a field in column 1; only the
		// field gets weightx, so it absorbs the extra width.
		gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		namePanel.add(nameLabel, gridBagConstraints);

		gridBagConstraints.weightx = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(nameTextField, gridBagConstraints);

		gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridy++;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.gridwidth = 1;		
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(ldLabel, gridBagConstraints);

		gridBagConstraints.weightx = 1;
		gridBagConstraints.gridwidth = 1;		
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(ldTextField, gridBagConstraints);

		gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridy++;
		gridBagConstraints.weightx = 0;		
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		namePanel.add(dimensionLabel, gridBagConstraints);

		gridBagConstraints.weightx = 1;
		// The combo spans columns 1 and 2, because the icon in column 2 covers only the two rows
		// above.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(dimensionComboBox, gridBagConstraints);
		
		// Icon
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		
		// Placed in column 2 across rows 0 and 1, beside the name and ld fields.
		JLabel iconLabel = new JLabel();
		iconLabel.setIcon(MiscUtils.getIcon(ICON_FILENAME));		
		namePanel.add(iconLabel, gridBagConstraints);		

		// textTypePanel
		textTypePanel.setLayout(new GridBagLayout());

		gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		textTypePanel.add(widthLabel, gridBagConstraints);

		// Spanning three columns with weightx 1 lets the width field's cell take the rest of the
		// row.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		textTypePanel.add(widthTextField, gridBagConstraints);
		
		// numberTypePanel
		numberTypePanel.setLayout(new GridBagLayout());

		numberTypeBorder = new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.SURROGATE.BASIC.NUMBER_ATTRIBUTES_BORDER.TITLE"));
		numberTypePanel.setBorder(numberTypeBorder);
		
		gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);

		numberTypePanel.add(precisionLabel, gridBagConstraints);
		numberTypePanel.add(precisionTextField, gridBagConstraints);

		// A wider left inset separates the scale pair from the precision pair on the same row.
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		numberTypePanel.add(scaleLabel, gridBagConstraints);

		// Only the scale field carries weight, so spare width goes after it.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		numberTypePanel.add(scaleTextField, gridBagConstraints);

		// The label and combo become the pane's title, so the type selector sits on the pane's
		// header.
		JPanel titlePanel = new JPanel();
		titlePanel.add(datatypeLabel);
		titlePanel.add(datatypeComboBox);
		datatypeTitlePane.setTitle(titlePanel);

		datatypeTitlePane.setContent(datatypePanel);
		datatypePanel.setLayout(new GridBagLayout());

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Both type panels get weighty 1, so they share the pane's extra height equally.
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		
		datatypePanel.add(textTypePanel, gridBagConstraints);
		datatypePanel.add(numberTypePanel, gridBagConstraints);
	}
}
