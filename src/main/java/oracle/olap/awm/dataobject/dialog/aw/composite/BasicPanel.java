/*
 * Edits the name and long description of a composite in a property dialog. initialiseFieldsFast
 * copies the CompositeDO's name and long description into two text fields, and populateDataObject
 * copies the field text back. validateFields checks the name stored in the data object, not the
 * field, so it sees typed text only after populateDataObject has run. The name field is disabled
 * in edit mode, and registerFieldListeners makes the panel receive key events from both fields.
 */
package oracle.olap.awm.dataobject.dialog.aw.composite;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This panel allows the user to modify the basic properties
 * of aw composite
 * 
 */
public class BasicPanel extends PropertyPanel {

    /**
     * Image shown to the right of the two fields, loaded through MiscUtils.getIcon at the end of
     * jbInit.
     */
    private static final String ICON_FILENAME = "compositeLarge.gif";

    /**
     * The string passed up is the same one the composite viewer sets as help ID for its first tab.
     * jbInit runs here, so every control exists before any initialise, validate or populate call.
     */
    public BasicPanel(PropertyViewer propertyViewer) {
        super ( propertyViewer, "prop_dialog_composite_basic_tab" );
        jbInit();
    }

    public void initialiseFieldsFast(DataObject dataObject) {

        // The cast assumes a CompositeDO; any other DataObject throws ClassCastException.
        CompositeDO compositeDO = (CompositeDO) dataObject;

        nameTextField.setText(compositeDO.getName());
        // Moving the caret to the start keeps the beginning of a long value visible in the
        // 15-column field.
        nameTextField.setCaretPosition(0);

        ldTextField.setText(compositeDO.getLd());
        ldTextField.setCaretPosition(0);

    }

    /**
     * Returns null when the name is acceptable, otherwise one ValidationError with the message key
     * and the name field to point at. Only the first failing check is reported: an empty name
     * gives NO_NAME and never reaches isNameValid, while a non-empty name that isNameValid rejects
     * gives INVALID_NAME.
     */
    public ValidationError validateFields(DataObject dataObject) {

        CompositeDO compositeDO = (CompositeDO) dataObject;
        String messageID = null;
        RestrictedTextField field = null;
        if (compositeDO.getName().length() == 0) {
            messageID = "PROPERTY_VIEWER.AW.COMPOSITE.BASIC.ERROR.NO_NAME";
            field = nameTextField;
        }
        if (messageID == null && !AwDataObject.isNameValid(compositeDO.getName())) {
            messageID = "PROPERTY_VIEWER.AW.COMPOSITE.BASIC.ERROR.INVALID_NAME";
            field = nameTextField;
        }
        ValidationError ve = null;
        if (messageID != null) {
            ve = new ValidationError(messageID, null, this, field, null);
        }
        return ve;
    }

    public void populateDataObject(DataObject dataObject) {

        CompositeDO compositeDO = (CompositeDO) dataObject;
        // Both values are copied exactly as typed, with no trimming, so validateFields later
        // checks exactly what is in the name field.
        compositeDO.setName(nameTextField.getText());
        compositeDO.setLd(ldTextField.getText());
    }

    /**
     * The panel itself is the key listener, so typing in either field reaches the key handling
     * inherited from PropertyPanel.
     */
    public void registerFieldListeners() {
        nameTextField.addKeyListener(this);
        ldTextField.addKeyListener(this);
    }

    // --------------------------------------------
    // Start GUI code
    // --------------------------------------------

    private JPanel namePanel = new JPanel();
    // name
    private JLabel nameLabel = new JLabel();
    private RestrictedTextField nameTextField = new RestrictedTextField();

    // long description
    private JLabel ldLabel = new JLabel();
    private RestrictedTextField ldTextField = new RestrictedTextField();

    /**
     * Builds the layout: a name sub-panel holding two label and field rows with the icon to their
     * right, stacked above an empty filler that takes all spare height.
     */
    private void jbInit() {

        setLayout(new GridBagLayout());

        // name
        String labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.BASIC.NAME.LABEL");
        // The resource text carries a mnemonic marker; the label shows the text without it and
        // underlines the character at the returned index.
        nameLabel.setText(StringUtils.stripMnemonic(labelText));
        int mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        nameLabel.setDisplayedMnemonicIndex(mnemonicIndex);
        nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
        // setLabelFor makes the label's mnemonic move focus to the name field.
        nameLabel.setLabelFor(nameTextField);

        // long description
        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.BASIC.LD.LABEL");
        ldLabel.setText(StringUtils.stripMnemonic(labelText));
        int ldMnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        ldLabel.setDisplayedMnemonicIndex(ldMnemonicIndex);
        ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
        ldLabel.setLabelFor(ldTextField);

        // In edit mode the name cannot be changed, so only a new composite gets an editable name.
        if (isEdit()) {
            nameTextField.setEnabled(false);
        }

        nameTextField.setColumns(15);
        // filter mode for AW object names
        nameTextField.setFilterMode(1);
        nameTextField.setMaximumLength(64);

        ldTextField.setColumns(15);

        // main panel
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        // gridx 0 with a relative gridy puts each added component in a new row of a single column.
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        add(namePanel, c);

        // put an empty panel at the bottom and place the existing panels at the top
        // of the panel
        c.weighty = 1.0;
        // The filler is the only component here with vertical weight, so it takes the extra height
        // and keeps namePanel at the top.
        add(new JPanel(), c);

        // Name fields panel

        namePanel.setLayout(new GridBagLayout());

        // The constraints object is reused; GridBagLayout copies it on each add, so the values
        // reset here affect only components added later.
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(5, 5, 5, 5);
        namePanel.add(nameLabel, c);

        // Only the field columns get horizontal weight, so extra width widens the text fields
        // rather than the labels.
        c.weightx = 1.0;
        c.insets = new Insets(5, 10, 5, 5);
        namePanel.add(nameTextField, c);

        c.gridx = GridBagConstraints.RELATIVE;
        // Moving to row 1 with a relative gridx puts the long description label and field in
        // columns 0 and 1, under the name row.
        c.gridy++;
        c.weightx = 0.0;
        c.insets = new Insets(5, 5, 5, 5);
        namePanel.add(ldLabel, c);

        c.weightx = 1.0;
        c.gridwidth = 1;
        c.insets = new Insets(5, 10, 5, 5);
        namePanel.add(ldTextField, c);

        // The icon starts at column 2 and spans both rows with no fill, so it sits to the right of
        // the two fields at its own size.
        c.gridx = 2;
        c.gridy = 0;
        c.gridwidth = 2;
        c.gridheight = 2;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, 5, 0, 0);

        JLabel icon = new JLabel();
        icon.setIcon(MiscUtils.getIcon(ICON_FILENAME));
        namePanel.add(icon, c);

    }

}
