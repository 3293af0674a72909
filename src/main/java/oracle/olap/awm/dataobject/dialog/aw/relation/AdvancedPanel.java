/*
 * Provides the advanced tab of the relation property dialog, where the user picks one of three
 * storage space options with a group of radio buttons. initialiseFieldsFast turns the relation's
 * space string into a button selection, and populateDataObject writes the chosen button back as a
 * string. registerFieldListeners hooks the buttons to the panel's own action handling. jbInit
 * builds and lays out the buttons once, from the constructor, and in edit mode disables them so
 * the loaded choice can only be viewed.
 */
package oracle.olap.awm.dataobject.dialog.aw.relation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.RelationDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class AdvancedPanel extends PropertyPanel
{

    public AdvancedPanel( PropertyViewer parent )
    {
        // The second argument is this tab's help ID, the same one RelationPropertyViewer sets when
        // its advanced tab at index 2 is shown.
        super( parent, "prop_dialog_relation_advanced_tab" );
        jbInit();
    }


    public void initialiseFieldsFast( DataObject dataobject )
    {
        RelationDO rdo = (RelationDO)dataobject;
        // Any value other than OWNSPACE or SHAREDSPACE, for example an empty string, falls through
        // to the default button, so one of the three buttons ends up selected.
        if( rdo.getSpace().equals("OWNSPACE"))
            ownSpaceRadioButton.setSelected(true);
        else if( rdo.getSpace().equals("SHAREDSPACE"))
            sharedSpaceRadioButton.setSelected(true);
        else
            defaultSpaceRadioButton.setSelected(true);
    }


    public void populateDataObject( DataObject dataobject )
    {
        RelationDO rdo = (RelationDO)dataobject;
        // Only the two explicit choices write a value; when the default button is selected the
        // relation's space is left as it was.
        if( ownSpaceRadioButton.isSelected() )
            rdo.setSpace("OWNSPACE");
        else if( sharedSpaceRadioButton.isSelected() )
            rdo.setSpace("SHAREDSPACE");
    }


    public void registerFieldListeners()
    {
        // The panel itself is passed as the listener, so clicks on any of the three buttons reach
        // the action handling this class inherits from PropertyPanel.
        ownSpaceRadioButton.addActionListener(this);
        sharedSpaceRadioButton.addActionListener(this);
        defaultSpaceRadioButton.addActionListener(this);
    }


    private void jbInit()
    {
        setLayout( new GridBagLayout() );
        String text;
        int mnemonicIndex;

        // Each resource label carries a mnemonic marker: it is stripped from the shown text and
        // used for both the underlined character index and the key code, so that key selects the
        // button.
        text = ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.ADVANCED.OWN_SPACE.LABEL");
        ownSpaceRadioButton.setText(StringUtils.stripMnemonic(text));
        mnemonicIndex = StringUtils.getMnemonicIndex(text);
        ownSpaceRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        ownSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        text = ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.ADVANCED.SHARED_SPACE.LABEL");
        sharedSpaceRadioButton.setText(StringUtils.stripMnemonic(text));
        mnemonicIndex = StringUtils.getMnemonicIndex(text);
        sharedSpaceRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        sharedSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        text = ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.ADVANCED.DEFAULT_SPACE.LABEL");
        defaultSpaceRadioButton.setText(StringUtils.stripMnemonic(text));
        mnemonicIndex = StringUtils.getMnemonicIndex(text);
        defaultSpaceRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        defaultSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
        // The ButtonGroup makes the three buttons mutually exclusive, which initialiseFieldsFast
        // relies on when it selects just one of them.
        spaceRadioGroup.add(ownSpaceRadioButton);
        spaceRadioGroup.add(sharedSpaceRadioButton);
        spaceRadioGroup.add(defaultSpaceRadioButton);
        // In edit mode all three buttons are disabled, so the space shown by initialiseFieldsFast
        // can be seen but not changed here.
        if( isEdit() )
        {
            ownSpaceRadioButton.setEnabled(false);
            sharedSpaceRadioButton.setEnabled(false);
            defaultSpaceRadioButton.setEnabled(false);
        }
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout( new GridBagLayout() );
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets( 5, 5, 5, 5 );
        // With gridx 0 and gridy RELATIVE each add goes into the next row of a single column, so
        // the space panel sits first with no vertical weight.
        add( spacePanel, gbc );

        gbc.weighty = 1.0;
        // This empty panel gets weighty 1.0 and so takes all spare height, keeping the space panel
        // pinned to the top of the tab.
        add( new JPanel(), gbc );

        // SPACE PANEL
        spacePanel.setLayout( new GridBagLayout() );
        spacePanel.setBorder(new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.ADVANCED.SPACE_BORDER.TITLE")) );

        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // The left inset of 25 indents the buttons inside the titled border, and reusing gbc with
        // gridy RELATIVE stacks them in three rows.
        gbc.insets = new Insets( 5, 25, 5, 5 );
        spacePanel.add( ownSpaceRadioButton, gbc );
        spacePanel.add( sharedSpaceRadioButton, gbc );
        spacePanel.add( defaultSpaceRadioButton, gbc );

    }
    
    /**
     * Field initialisers run after the superclass constructor and before jbInit, so these
     * components already exist when jbInit configures them.
     */
    private JPanel spacePanel = new JPanel();

    private JRadioButton ownSpaceRadioButton = new JRadioButton();
    private JRadioButton sharedSpaceRadioButton = new JRadioButton();
    private JRadioButton defaultSpaceRadioButton = new JRadioButton();
    private ButtonGroup spaceRadioGroup = new ButtonGroup();
}
