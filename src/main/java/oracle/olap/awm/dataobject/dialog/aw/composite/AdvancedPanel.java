/*
 * Edits two storage options of a composite, its space (own, shared or default) and its algorithm
 * (hash, B-tree or default), as two groups of three radio buttons. initialiseFieldsFast maps the
 * stored strings onto one button in each group, and populateDataObject maps the selection back but
 * writes nothing for a default choice. jbInit builds both bordered groups once from the
 * constructor. In edit mode it disables all six buttons, so the panel only shows the stored
 * values.
 */
package oracle.olap.awm.dataobject.dialog.aw.composite;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class AdvancedPanel extends PropertyPanel
{
    public AdvancedPanel(PropertyViewer owner)
    {
        super(owner, "prop_dialog_composite_advanced_tab");
        // The buttons and panels are field initialisers, so they exist before jbInit lays them
        // out.
        jbInit();
    }

    public void initialiseFieldsFast(DataObject dobj)
    {
        // Each group matches exact, case-sensitive strings: "HASH" selects the hash button, while
        // "hash" or any other unknown value selects the default one; space works the same way with
        // "OWNSPACE" and "SHAREDSPACE".
        CompositeDO composite = (CompositeDO) dobj;

        // algorithm
        if(composite.getAlgorithm().equals("HASH"))
            hashRadioButton.setSelected(true);
        else if (composite.getAlgorithm().equals("BTREE"))
            bTreeRadioButton.setSelected(true);
        else
            defaultAlgorithmRadioButton.setSelected(true);

        // space
        if(composite.getSpace().equals("OWNSPACE"))
            ownSpaceRadioButton.setSelected(true);
        else if (composite.getSpace().equals("SHAREDSPACE"))
            sharedSpaceRadioButton.setSelected(true);
        else
            defaultSpaceRadioButton.setSelected(true);
    }

    public void populateDataObject(DataObject dobj)
    {
        // A default selection calls no setter, so the data object keeps whatever it already held;
        // for example, if an earlier call wrote "HASH" and the user then picks the default
        // algorithm, "HASH" remains.
        CompositeDO composite = (CompositeDO)dobj;

        //algorithm
        if(bTreeRadioButton.isSelected())
            composite.setAlgorithm("BTREE");
        else if(hashRadioButton.isSelected())
            composite.setAlgorithm("HASH");

        //space
        if(ownSpaceRadioButton.isSelected())
            composite.setSpace("OWNSPACE");
        else if(sharedSpaceRadioButton.isSelected())
            composite.setSpace("SHAREDSPACE");
    }

    public void registerFieldListeners()
    {
        // The panel is the action listener for all six buttons, so a click in either group reaches
        // it.
        ownSpaceRadioButton.addActionListener(this);
        sharedSpaceRadioButton.addActionListener(this);
        defaultSpaceRadioButton.addActionListener(this);
        hashRadioButton.addActionListener(this);
        bTreeRadioButton.addActionListener(this);
        defaultAlgorithmRadioButton.addActionListener(this);
    }

    ////////////////////////////////////////
    ////    For Binary Only

    private JPanel spacePanel = new JPanel();
    private JRadioButton ownSpaceRadioButton = new JRadioButton();
    private JRadioButton sharedSpaceRadioButton = new JRadioButton();
    private JRadioButton defaultSpaceRadioButton = new JRadioButton();
    private ButtonGroup spaceRadioGroup = new ButtonGroup();

    private JPanel algorithmPanel = new JPanel();
    private JRadioButton hashRadioButton = new JRadioButton();
    private JRadioButton bTreeRadioButton = new JRadioButton();
    private JRadioButton defaultAlgorithmRadioButton = new JRadioButton();
    private ButtonGroup algorithmRadioGroup = new ButtonGroup();

    private void jbInit()
    {
        String lbl = "";

        // Set Layouts
        this.setLayout(new GridBagLayout());

        // set up display properties for components
        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.OWN_SPACE.LABEL");
        // Each label string carries a mnemonic marker: the stripped text is shown on the button,
        // and its index and key code underline and bind that letter.
        ownSpaceRadioButton.setText(StringUtils.stripMnemonic(lbl));
        int idx = StringUtils.getMnemonicIndex(lbl);
        ownSpaceRadioButton.setDisplayedMnemonicIndex(idx);
        ownSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.SHARED_SPACE.LABEL");
        sharedSpaceRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        sharedSpaceRadioButton.setDisplayedMnemonicIndex(idx);
        sharedSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.DEFAULT_SPACE.LABEL");
        defaultSpaceRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        defaultSpaceRadioButton.setDisplayedMnemonicIndex(idx);
        defaultSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.HASH_ALGORITHM.LABEL");
        hashRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        hashRadioButton.setDisplayedMnemonicIndex(idx);
        hashRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.BTREE_ALGORITHM.LABEL");
        bTreeRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        bTreeRadioButton.setDisplayedMnemonicIndex(idx);
        bTreeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        lbl = ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.DEFAULT_ALGORITHM.LABEL");
        defaultAlgorithmRadioButton.setText(StringUtils.stripMnemonic(lbl));
        idx = StringUtils.getMnemonicIndex(lbl);
        defaultAlgorithmRadioButton.setDisplayedMnemonicIndex(idx);
        defaultAlgorithmRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(lbl));

        // Two separate groups let one space and one algorithm be chosen at the same time; within a
        // group, selecting a button clears the other two.
        spaceRadioGroup.add(ownSpaceRadioButton);
        spaceRadioGroup.add(sharedSpaceRadioButton);
        spaceRadioGroup.add(defaultSpaceRadioButton);
        algorithmRadioGroup.add(hashRadioButton);
        algorithmRadioGroup.add(bTreeRadioButton);
        algorithmRadioGroup.add(defaultAlgorithmRadioButton);

        // With every button disabled, populateDataObject in edit mode can only write back what
        // initialiseFieldsFast selected.
        if (isEdit())
        {
            hashRadioButton.setEnabled(false);
            bTreeRadioButton.setEnabled(false);
            defaultAlgorithmRadioButton.setEnabled(false);
            ownSpaceRadioButton.setEnabled(false);
            sharedSpaceRadioButton.setEnabled(false);
            defaultSpaceRadioButton.setEnabled(false);
        }

        ////
        // set layouts for and populate the panels
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(new GridBagLayout());

        // The outer column stacks the space box, the algorithm box and a filler; gridx 0 with
        // gridy RELATIVE puts each add below the previous one.
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(5, 5, 5, 5);
        this.add(spacePanel, gbc);

        this.add(algorithmPanel, gbc);

        // Only the filler takes vertical weight, so spare height goes below the two boxes and they
        // stay at the top.
        gbc.weighty = 1.0;
        this.add(new JPanel(), gbc);
        ////

        // space panel
        spacePanel.setLayout(new GridBagLayout());
        spacePanel.setBorder(new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.SPACE_BORDER.TITLE")));

        // The shared constraints object is reset field by field; anchor NORTHWEST and a 25-pixel
        // left inset line the three space buttons up in an indented column.
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(5, 25, 5, 5);
        spacePanel.add(ownSpaceRadioButton, gbc);
        spacePanel.add(sharedSpaceRadioButton, gbc);
        spacePanel.add(defaultSpaceRadioButton, gbc);

        // algorithm panel
        algorithmPanel.setLayout(new GridBagLayout());
        algorithmPanel.setBorder(new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.COMPOSITE.ADVANCED.ALGORITHM_BORDER.TITLE")));

        // Same constraints as the space panel, so the algorithm buttons line up with the space
        // buttons above them.
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(5, 25, 5, 5);
        algorithmPanel.add(hashRadioButton, gbc);
        algorithmPanel.add(bTreeRadioButton, gbc);
        algorithmPanel.add(defaultAlgorithmRadioButton, gbc);
    }
}
