/*
 * Edits the basic properties of an aggmap: its name, its Ld value and whether it is an aggmap
 * (type 1) or an allocmap (type 2). initialiseFieldsFast copies the data object into the fields,
 * and populateDataObject writes the fields back. validateFields checks the name held in the data
 * object, not the text field, so it sees what populateDataObject last wrote. jbInit builds the
 * layout once from the constructor; in edit mode it locks the name and type, so only the Ld value
 * can change.
 */
package oracle.olap.awm.dataobject.dialog.aw.aggmap;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AggmapDO;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class BasicPanel extends PropertyPanel
{
    /**
     * Loaded through MiscUtils.getIcon and shown to the right of the name and Ld fields.
     */
    private static final String ICON_FILENAME = "aggmapLarge.gif";

    public BasicPanel(PropertyViewer owner)
    {
        super(owner, "prop_dialog_aggmap_basic_tab");
        // The components are field initialisers, so they already exist when jbInit runs here.
        jbInit();
    }

    public void initialiseFieldsFast(DataObject dobj)
    {
        AggmapDO aggmap = (AggmapDO) dobj;

        // get components from the DataObject, set them into the fields
        nameTextField.setText(aggmap.getName());
        // Moving the caret to 0 keeps the start of a long name visible rather than its end.
        nameTextField.setCaretPosition(0);
        ldTextField.setText(aggmap.getLd());
        ldTextField.setCaretPosition(0);

        // Only type 1 selects the aggmap button; 2 or any other value selects allocmap, so a later
        // populateDataObject would write 2.
        if(aggmap.getType() == 1)
            aggmapRadioButton.setSelected(true);
        else
            allocmapRadioButton.setSelected(true);
    }

    public ValidationError validateFields(DataObject dobj)
    {
        AggmapDO aggmap = (AggmapDO) dobj;

        String message = null;
        RestrictedTextField errorField = null;
        ValidationError verror = null;

        // The empty-name check runs first, and the validity check below runs only if no message is
        // set yet, so at most one error, the first found, is reported.
        if (aggmap.getName().length() == 0)
        {
            message = "PROPERTY_VIEWER.AW.AGGMAP.BASIC.ERROR.NO_NAME";
            errorField = nameTextField;
        }

        if (message == null && !AwDataObject.isNameValid(aggmap.getName()))
        {
            message = "PROPERTY_VIEWER.AW.AGGMAP.BASIC.ERROR.INVALID_NAME";
            errorField = nameTextField;
        }

        // Returns null when both checks pass; otherwise the error is built from the resource key,
        // this panel and the name field.
        if(message != null)
            verror = new ValidationError(message, null, this, errorField, null);

        return verror;
    }

    public void populateDataObject(DataObject dobj)
    {
        AggmapDO aggmap = (AggmapDO) dobj;

        aggmap.setName(nameTextField.getText());
        aggmap.setLd(ldTextField.getText());

        // 1 = aggmap, 2 = allocmap
        if(aggmapRadioButton.isSelected())
            aggmap.setType(1);
        else
            aggmap.setType(2);
    }

    public void registerFieldListeners()
    {
        // The panel itself listens for typing in both text fields and for clicks on both type
        // buttons.
        nameTextField.addKeyListener(this);
        ldTextField.addKeyListener(this);

        aggmapRadioButton.addActionListener(this);
        allocmapRadioButton.addActionListener(this);
    }

    /////////////////////////////
    ////    For Bindary Only

    private JPanel namePanel = new JPanel();
    private JLabel nameLabel = new JLabel();
    private RestrictedTextField nameTextField = new RestrictedTextField();

    private JLabel ldLabel = new JLabel();
    private RestrictedTextField ldTextField = new RestrictedTextField();

    private JPanel typePanel = new javax.swing.JPanel();
    private TitledBorder typeBorder = null;
    private JRadioButton aggmapRadioButton = new JRadioButton();
    private JRadioButton allocmapRadioButton = new JRadioButton();
    private ButtonGroup typeRadioGroup = new ButtonGroup();

    private void jbInit()
    {

        // Set Layouts
        this.setLayout(new GridBagLayout());

        // set up display properties for components
        String lbl = "";
        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BASIC.NAME.LABEL");
        // The resource string carries a mnemonic marker: the stripped text is shown, its index
        // underlines that letter, and setLabelFor makes the mnemonic move focus to the name field.
        nameLabel.setText(StringUtils.stripMnemonic(lbl));
        int idx = StringUtils.getMnemonicIndex(lbl);
        nameLabel.setDisplayedMnemonicIndex(idx);
        nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(lbl));
        nameLabel.setLabelFor(nameTextField);

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BASIC.LD.LABEL");
        ldLabel.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        ldLabel.setDisplayedMnemonicIndex(idx);
        ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(lbl));
        ldLabel.setLabelFor(ldTextField);

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BASIC.AGGMAP.LABEL");
        aggmapRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        aggmapRadioButton.setDisplayedMnemonicIndex(idx);
        aggmapRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BASIC.ALLOCMAP.LABEL");
        allocmapRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        allocmapRadioButton.setDisplayedMnemonicIndex(idx);
        allocmapRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        // One ButtonGroup makes the two buttons exclusive, which populateDataObject relies on to
        // pick a single type.
        typeRadioGroup.add(aggmapRadioButton);
        typeRadioGroup.add(allocmapRadioButton);

        // Name and type are fixed when editing, while ldTextField stays editable.
        if (isEdit())
        {
            nameTextField.setEnabled(false);
            aggmapRadioButton.setEnabled(false);
            allocmapRadioButton.setEnabled(false);
        }

        // 15 columns sets each field's preferred width, not a length limit; only the name gets a
        // maximum length, 64 characters.
        nameTextField.setColumns(15);
        nameTextField.setFilterMode(1);
        nameTextField.setMaximumLength(64);
        ldTextField.setColumns(15);

        ////
        // set layouts for and populate the panels
        GridBagConstraints gbc = new GridBagConstraints();

        // The outer column stacks namePanel, typePanel and a filler: gridx 0 with gridy RELATIVE
        // puts each add below the previous one.
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 5, 5, 5);
        this.add(namePanel, gbc);

        // Only the top inset changes, adding 10 pixels above the type box; the other constraints
        // carry over from namePanel.
        gbc.insets = new Insets(10, 5, 5, 5);
        this.add(typePanel, gbc);

        // Only the filler has vertical weight, so spare height goes to it and both panels stay at
        // the top.
        gbc.weighty = 1.0;
        this.add(new JPanel(), gbc);
        ////

        // namePanel - name and description properties of the dataobject
        namePanel.setLayout(new GridBagLayout());

        // The same constraints object is reused, so each field that differs must be reset here;
        // gridx RELATIVE with gridy 0 puts the name label and field side by side in row 0.
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(5, 5, 5, 5);
        namePanel.add(nameLabel, gbc);

        // Only the text field takes horizontal weight, so it absorbs extra width while the label
        // keeps its preferred size.
        gbc.weightx = 1.0;
        gbc.insets = new Insets(5, 10, 5, 5);
        namePanel.add(nameTextField, gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        // gridy goes from 0 to 1, so the Ld label and field form a second row under the name pair.
        gbc.gridy++;
        gbc.weightx = 0.0;
        gbc.insets = new Insets(5, 5, 5, 5);
        namePanel.add(ldLabel, gbc);

        gbc.weightx = 1.0;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(5, 10, 5, 5);
        namePanel.add(ldTextField, gbc);

        // The icon sits in column 2 spanning both rows beside the fields; fill NONE keeps it at
        // its natural size.
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.gridheight = 2;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 5, 0, 0);
        JLabel imageLabel = new JLabel();
        imageLabel.setIcon(MiscUtils.getIcon(ICON_FILENAME));
        namePanel.add(imageLabel, gbc);

        // typePanel - aggmap or allocmap type
        typePanel.setLayout(new GridBagLayout());
        typeBorder = new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BASIC.TYPE.TITLE"));
        typePanel.setBorder(typeBorder);

        // Both type buttons stack in one column, indented 25 pixels inside the titled border.
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(5, 25, 5, 5);
        typePanel.add(aggmapRadioButton, gbc);
        typePanel.add(allocmapRadioButton, gbc);
        ////
   }
}
