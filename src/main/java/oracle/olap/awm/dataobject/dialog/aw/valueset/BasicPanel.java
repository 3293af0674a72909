/*
 * Edits the basic properties of a valueset: its name, long description and the dimension it is
 * based on, shown as three labelled rows beside a large icon. Filling the form happens in two
 * steps. The slow step queries the dimensions owned by the workspace over a connection and loads
 * their names into the combo box, and the fast step copies the valueset's own values into the
 * fields. The combo box remembers which workspace it was filled for, so the query reruns only on a
 * first load or for a different workspace. validateFields checks the edited object, and
 * populateDataObject copies the fields back into it.
 */
package oracle.olap.awm.dataobject.dialog.aw.valueset;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.ValuesetDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * BasicPanel displays the name, long description and dimension of a valueset.
 */
public class BasicPanel extends PropertyPanel
{
	/**
	 * Icon shown to the right of the name and description rows, looked up through
	 * MiscUtils.getIcon in jbInit.
	 */
	private static final String ICON_FILENAME = "valuesetLarge.gif";

	public BasicPanel(PropertyViewer viewer)
	{
		super(viewer,
		"prop_dialog_valueset_basic_tab"); /*NLS-NOMSG*/
		// The layout is built in the constructor, so every field exists before any initialise,
		// validate or populate call reaches it.
		jbInit();
	}
	/** {@inheritDoc} <br/>
	 * Loads the names of the dimensions owned by the valueset's workspace.
	 */
	@Override
	public void initialiseFieldsSlow(Connection conn, DataObject dataObject) throws SQLException
	{
		ValuesetDO valuesetDO = (ValuesetDO)dataObject;

		// Reloads only when the combo box has never been filled, or was filled for a workspace
		// other than this valueset's. Because && binds tighter than ||, a filled box with no
		// stored workspace is left as it is. This is the same test as
		// isInitialiseFieldsSlowNecessary.
		if (!dimensionComboBox.isInitialised() ||
		dimensionComboBox.getContextObject() != null &&
		!((WorkspaceDO)dimensionComboBox.getContextObject()).equals(
		valuesetDO.getWorkspaceDO()))
		{
			// Records the workspace before loading, so the next call can tell whether the loaded
			// names still fit.
			dimensionComboBox.setContextObject(valuesetDO.getWorkspaceDO());

			Vector dims = DimensionBO.getDimensionsOwnedByWorkspace(conn, valuesetDO.getWorkspaceDO(), false, false);
			// Only the dimension names go into the combo box, in the order the query returned
			// them, and an empty result gives an empty list.
			String[] dimensionItems = new String[dims.size()];

			for (int i = 0; i < dims.size(); i++)
			{
				dimensionItems[i] = ((DimensionDO)dims.elementAt(i)).getName();
			}

			dimensionComboBox.initialise(dimensionItems, null);
		}
	}
	/** {@inheritDoc} */
	@Override
	public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
	{
		ValuesetDO valuesetDO = (ValuesetDO)dataObject;
		// Mirrors the test in initialiseFieldsSlow, letting the caller skip the database round
		// trip when the loaded names already belong to this valueset's workspace.
		return !dimensionComboBox.isInitialised() ||
		dimensionComboBox.getContextObject() != null &&
		!((WorkspaceDO)dimensionComboBox.getContextObject()).equals(
		valuesetDO.getWorkspaceDO());
	}
	/** {@inheritDoc} */
	@Override
	public void initialiseFieldsFast(DataObject dataObject)
	{
		ValuesetDO valuesetDO = (ValuesetDO)dataObject;

		nameTextField.setText(valuesetDO.getName());
		nameTextField.setCaretPosition(0); // Scroll text to left side of text field


		ldTextField.setText(valuesetDO.getLd());
		ldTextField.setCaretPosition(0); // Scroll text to left side of text field

		// Selects by dimension name, so a match is only possible once initialiseFieldsSlow has
		// loaded the names.
		dimensionComboBox.select(valuesetDO.getDimension());
	}
	/** {@inheritDoc} */
	@Override
	public ValidationError validateFields(DataObject dataObject)
	{
		ValuesetDO valuesetDO = (ValuesetDO)dataObject;
		String errorMessageKey = null;
		JComponent invalidComponent = null;

		// Checks run in order and only the first failure is reported: an empty name comes first,
		// then an invalid name, then a missing dimension. For example, an empty name with no
		// dimension yields only the NO_NAME key, because the later tests require errorMessageKey
		// to still be null.
		if (valuesetDO.getName().length() == 0)
		{
			errorMessageKey = "PROPERTY_VIEWER.AW.VALUESET.BASIC.ERROR.NO_NAME";
			/*NLS-NOMSG*/
			invalidComponent = nameTextField;
		}
		if (errorMessageKey == null && !AwDataObject.isNameValid(valuesetDO.getName()))
		{
			errorMessageKey = "PROPERTY_VIEWER.AW.VALUESET.BASIC.ERROR.INVALID_NAME";
			/*NLS-NOMSG*/
			invalidComponent = nameTextField;
		}
		else if (errorMessageKey == null &&
		valuesetDO.getDimension().length() == 0)
		{
			errorMessageKey = "PROPERTY_VIEWER.AW.VALUESET.BASIC.ERROR.NO_DIMENSION";
			/*NLS-NOMSG*/
			invalidComponent = dimensionComboBox;
		}
		// Null means the panel passed. Otherwise the error carries the message key, this panel and
		// the component at fault.
		ValidationError result = null;
		if (errorMessageKey != null)
		{
			result = new ValidationError(errorMessageKey, null, this, invalidComponent, null);
		}
		return result;
	}
	/** {@inheritDoc} */
	@Override
	public void populateDataObject(DataObject dataObject)
	{
		ValuesetDO valuesetDO = (ValuesetDO)dataObject;

		valuesetDO.setName(nameTextField.getText());
		valuesetDO.setLd(ldTextField.getText());
		String dimensionName = (String)dimensionComboBox.getSelected();
		// With nothing selected, the dimension is stored as an empty string, which validateFields
		// then reports as NO_DIMENSION.
		valuesetDO.setDimension(dimensionName == null ? "" : dimensionName);
	}
	/** {@inheritDoc} */
	@Override
	public void registerFieldListeners()
	{
		// Key listeners on the two text fields and an action listener on the combo box send user
		// edits to this panel's own handlers.
		nameTextField.addKeyListener(this);
		ldTextField.addKeyListener(this);
		dimensionComboBox.addActionListener(this);
	}
	/**
	 * namePanel holds the labels, fields and icon on its own grid, and sits as the top row of this
	 * panel's single-column grid.
	 */
	private JPanel namePanel = new JPanel();
	private JLabel nameLabel = new JLabel();
	private RestrictedTextField nameTextField = new RestrictedTextField();
	private JLabel ldLabel = new JLabel();
	private RestrictedTextField ldTextField = new RestrictedTextField();
	private JLabel dimensionLabel = new JLabel();
	private WrapperComboBox dimensionComboBox = new WrapperComboBox();
	private void jbInit()
	{
		this.setLayout(new GridBagLayout());
		// Each label text comes from resources with a mnemonic marker. The marker is stripped for
		// display, its position and key code are applied, and setLabelFor ties the mnemonic to the
		// field it labels. The same steps repeat for the description and dimension labels.
		String nameLabelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.VALUESET.BASIC.NAME.LABEL"); /*NLS-NOMSG*/
		nameLabel.setText(StringUtils.stripMnemonic(nameLabelText));
		final int nameMnemonicIndex = StringUtils.getMnemonicIndex(nameLabelText);
		nameLabel.setDisplayedMnemonicIndex(nameMnemonicIndex);
		nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameLabelText));
		nameLabel.setLabelFor(nameTextField);
		String ldLabelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.VALUESET.BASIC.LD.LABEL"); /*NLS-NOMSG*/
		ldLabel.setText(StringUtils.stripMnemonic(ldLabelText));
		final int ldMnemonicIndex = StringUtils.getMnemonicIndex(ldLabelText);
		ldLabel.setDisplayedMnemonicIndex(ldMnemonicIndex);
		ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ldLabelText));
		ldLabel.setLabelFor(ldTextField);
		String dimensionLabelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.VALUESET.BASIC.DIMENSION.LABEL"); /*NLS-NOMSG*/
		dimensionLabel.setText(StringUtils.stripMnemonic(dimensionLabelText));
		final int dimensionMnemonicIndex = StringUtils.getMnemonicIndex(dimensionLabelText);
		dimensionLabel.setDisplayedMnemonicIndex(dimensionMnemonicIndex);
		dimensionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(dimensionLabelText));
		dimensionLabel.setLabelFor(dimensionComboBox);
		// In edit mode the name and dimension are fixed, and only the long description stays
		// editable.
		if (isEdit())
		{
			nameTextField.setEnabled(false);
			dimensionComboBox.setEnabled(false);
		}
		nameTextField.setColumns(15);
		nameTextField.setFilterMode(1);
		// Caps the name at 64 characters.
		nameTextField.setMaximumLength(64);
		ldTextField.setColumns(15);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = GridBagConstraints.RELATIVE;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5, 5, 5, 5);
		this.add(namePanel, constraints);
		// The empty panel below namePanel takes all spare height (weighty 1), keeping the form at
		// the top.
		constraints.weighty = 1;
		this.add(new JPanel(), constraints);
		namePanel.setLayout(new GridBagLayout());
		// Inside namePanel each row puts its label in column 0 with no horizontal weight and its
		// field in column 1 with weight 1, so only the fields widen. gridy is raised by one per
		// row, giving rows 0, 1 and 2.
		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(nameLabel, constraints);
		constraints.weightx = 1;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(nameTextField, constraints);
		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy = constraints.gridy + 1;
		constraints.weightx = 0;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(ldLabel, constraints);
		constraints.weightx = 1;
		constraints.gridwidth = 1;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(ldTextField, constraints);
		constraints.gridx = GridBagConstraints.RELATIVE;
		constraints.gridy = constraints.gridy + 1;
		constraints.weightx = 0;
		constraints.insets = new Insets(5, 5, 5, 5);
		namePanel.add(dimensionLabel, constraints);
		constraints.weightx = 1;
		// The combo box spans two columns and reaches under the icon, which only covers rows 0 and
		// 1.
		constraints.gridwidth = 2;
		constraints.insets = new Insets(5, 10, 5, 5);
		namePanel.add(dimensionComboBox, constraints);
		// The icon sits in column 2 spanning rows 0 and 1 (gridheight 2), beside the name and
		// description fields. Fill NONE keeps it at its natural size.
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 2;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0, 5, 0, 0);
		JLabel imageLabel = new JLabel();
		imageLabel.setIcon(MiscUtils.getIcon(ICON_FILENAME)); /*NLS-NOMSG*/
		namePanel.add(imageLabel, constraints);
	}

}
