/*
 * Lets the user choose where a variable's data is held: its own space, shared space, or the
 * default, through three mutually exclusive radio buttons. initialiseFieldsFast maps the
 * variable's space string onto a button, and populateDataObject maps the chosen button back.
 * enableFields asks the owning VariablePropertyViewer for the current data type. As a result, the
 * buttons become usable only for a TEXT or NTEXT variable while it is being created.
 */
package oracle.olap.awm.dataobject.dialog.aw.variable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * AdvancedPanel enables users to select the variable's memory space.
 * AdvancedPanel is enabled only for TEXT and NTEXT data types in create mode.
 */
public class AdvancedPanel extends PropertyPanel
{
	public AdvancedPanel(PropertyViewer viewer)
	{
		super(viewer);
		// The buttons are built here, so they exist before any initialise or enable call reaches
		// them.
		jbInit();
	}
	/** {@inheritDoc} */
	@Override
	public void initialiseFieldsFast(DataObject dataObject)
	{
		VariableDO variableDO = (VariableDO)dataObject;

		// Any space string other than OWNSPACE or SHAREDSPACE selects the default button.
		if (variableDO.getSpace().equals("OWNSPACE"))
			ownSpaceRadioButton.setSelected(true);
		else if (variableDO.getSpace().equals("SHAREDSPACE"))
			sharedSpaceRadioButton.setSelected(true);
		else
			defaultSpaceRadioButton.setSelected(true);
	}
	/** {@inheritDoc} */
	@Override
	public void populateDataObject(DataObject dataObject)
	{
		VariableDO variableDO = (VariableDO)dataObject;
		// When the default button is selected no setter is called, so the variable keeps the space
		// it already held.
		if (ownSpaceRadioButton.isSelected())
			variableDO.setSpace("OWNSPACE");
		else if (sharedSpaceRadioButton.isSelected())
			variableDO.setSpace("SHAREDSPACE");
	}
	/** {@inheritDoc} */
	@Override
	public void enableFields()
	{
		// Enable memory spec fields only if data type is TEXT or NTEXT and in create mode
		String currentDataType =
		((VariablePropertyViewer)getViewer()).getCurrentDatatype();
		// For example, a NUMBER variable, or a TEXT variable opened in edit mode, leaves all three
		// buttons disabled. A TEXT variable in create mode enables them.
		boolean dataTypeSelected = currentDataType.equals("TEXT") ||
							 currentDataType.equals("NTEXT");
		boolean componentEnabled = dataTypeSelected && isCreate();

		ownSpaceRadioButton.setEnabled(componentEnabled);
		sharedSpaceRadioButton.setEnabled(componentEnabled);
		defaultSpaceRadioButton.setEnabled(componentEnabled);
	}
	/** {@inheritDoc} */
	@Override
	public void registerFieldListeners()
	{
		// Action listeners send each button choice to this panel's own handler.
		ownSpaceRadioButton.addActionListener(this);
		sharedSpaceRadioButton.addActionListener(this);
		defaultSpaceRadioButton.addActionListener(this);
	}
	private JPanel spacePanel = new JPanel();
	private JRadioButton ownSpaceRadioButton = new JRadioButton();
	private JRadioButton sharedSpaceRadioButton = new JRadioButton();
	private JRadioButton defaultSpaceRadioButton = new JRadioButton();
	/**
	 * The group keeps at most one of the three buttons selected at a time.
	 */
	private ButtonGroup spaceRadioGroup = new ButtonGroup();

	private void jbInit()
	{
		this.setLayout(new GridBagLayout());
		String ownSpaceLabel =
		ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.ADVANCED.OWN_SPACE.LABEL"); /*NLS-NOMSG*/
		// The label text from resources carries a mnemonic marker. It is stripped for display, and
		// its index and key code set the button's mnemonic; the same steps repeat for each button.
		ownSpaceRadioButton.setText(StringUtils.stripMnemonic(ownSpaceLabel));
		final int ownSpaceMnemonicIndex = StringUtils.getMnemonicIndex(ownSpaceLabel);
		ownSpaceRadioButton.setDisplayedMnemonicIndex(ownSpaceMnemonicIndex);
		ownSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(ownSpaceLabel));
		String sharedSpaceLabel =
		ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.ADVANCED.SHARED_SPACE.LABEL"); /*NLS-NOMSG*/
		sharedSpaceRadioButton.setText(StringUtils.stripMnemonic(sharedSpaceLabel));
		final int sharedSpaceMnemonicIndex = StringUtils.getMnemonicIndex(sharedSpaceLabel);
		sharedSpaceRadioButton.setDisplayedMnemonicIndex(sharedSpaceMnemonicIndex);
		sharedSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(sharedSpaceLabel));
		String defaultSpaceLabel =
		ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.ADVANCED.DEFAULT_SPACE.LABEL"); /*NLS-NOMSG*/
		defaultSpaceRadioButton.setText(StringUtils.stripMnemonic(defaultSpaceLabel));
		final int defaultSpaceMnemonicIndex = StringUtils.getMnemonicIndex(defaultSpaceLabel);
		defaultSpaceRadioButton.setDisplayedMnemonicIndex(defaultSpaceMnemonicIndex);
		defaultSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(defaultSpaceLabel));
		spaceRadioGroup.add(ownSpaceRadioButton);
		spaceRadioGroup.add(sharedSpaceRadioButton);
		spaceRadioGroup.add(defaultSpaceRadioButton);
		// The buttons start disabled and stay so until enableFields confirms a TEXT or NTEXT data
		// type in create mode.
		ownSpaceRadioButton.setEnabled(false);
		sharedSpaceRadioButton.setEnabled(false);
		defaultSpaceRadioButton.setEnabled(false);
		// end of buttons initialization.
		GridBagConstraints constraints = new GridBagConstraints();
		this.setLayout(new GridBagLayout());
		constraints.gridx = 0;
		constraints.gridy = GridBagConstraints.RELATIVE;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTH;
		constraints.insets = new Insets(5, 5, 5, 5);
		this.add(spacePanel, constraints);
		constraints.weighty = 1;
		// The empty filler panel absorbs spare height (weighty 1), holding the titled group at the
		// top.
		this.add(new JPanel(), constraints);
		spacePanel.setLayout(new GridBagLayout());
		spacePanel.setBorder(new TitledBorder(ResourceUtils.getString(
		"PROPERTY_VIEWER.AW.VARIABLE.ADVANCED.SPACE_BORDER.TITLE"))); /*NLS-NOMSG*/
		constraints.gridx = 0;
		constraints.gridy = GridBagConstraints.RELATIVE;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		// A RELATIVE gridy stacks the three buttons one per row in column 0, each indented 25
		// pixels from the border's left edge.
		constraints.insets = new Insets(5, 25, 5, 5);
		spacePanel.add(ownSpaceRadioButton, constraints);
		spacePanel.add(sharedSpaceRadioButton, constraints);
		spacePanel.add(defaultSpaceRadioButton, constraints);
	}
}
