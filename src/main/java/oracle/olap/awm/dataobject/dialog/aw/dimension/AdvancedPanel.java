/*
 * Shows a dimension's storage space and algorithm choices as two radio groups.
 * initialiseFieldsFast turns the DimensionDO's algorithm and space strings into a selected button,
 * and populateDataObject turns the selection back into those strings. enableFields reads the
 * current datatype from the owning DimensionPropertyViewer and turns on the algorithm buttons only
 * for a CONJOINT datatype while creating. The space buttons are disabled in jbInit and no method
 * here enables them. registerFieldListeners makes the panel the action listener for all seven
 * buttons.
 */
package oracle.olap.awm.dataobject.dialog.aw.dimension;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The advanced panel has the space and algorithm options
 * of the dimension.
 */
public class AdvancedPanel extends PropertyPanel {

    /**
     * jbInit runs in the constructor, so every button exists, grouped and disabled, before the
     * viewer calls any other method here.
     */
    public AdvancedPanel(PropertyViewer propertyViewer) {
        super(propertyViewer,"prop_dialog_dimension_advanced_tab");
        jbInit();
    }

    /**
     * Initialise the panel with the existing settings in the
     * <code>DimensionDO</code>.
     */
    public void initialiseFieldsFast(DataObject dataObject) {

        // Passing anything but a DimensionDO throws ClassCastException here.
        DimensionDO dimensionDO = (DimensionDO) dataObject;

        // Comparison is exact and case-sensitive: "BTREE" selects the B-tree button, while
        // "btree", an empty string or any unknown value falls through to the default button. A
        // null algorithm throws NullPointerException at equals.
        if (dimensionDO.getAlgorithm().equals("NOHASH")) {
            noHashRadioButton.setSelected(true);
        } else if (dimensionDO.getAlgorithm().equals("HASH")) {
            hashRadioButton.setSelected(true);
        } else if (dimensionDO.getAlgorithm().equals("BTREE")) {
            bTreeRadioButton.setSelected(true);
        } else {
            defaultAlgorithmRadioButton.setSelected(true);
        }

        // Space follows the same pattern: OWNSPACE and SHAREDSPACE pick their buttons, anything
        // else picks the default space button.
        if (dimensionDO.getSpace().equals("OWNSPACE")) {
            ownSpaceRadioButton.setSelected(true);
        } else if (dimensionDO.getSpace().equals("SHAREDSPACE")) {
            sharedSpaceRadioButton.setSelected(true);
        } else {
            defaultSpaceRadioButton.setSelected(true);
        }
    }

    /**
     * Update the <code>DimensionDO</code> with the settings in
     * the panel.
     */
    public void populateDataObject(DataObject dataObject) {

        DimensionDO dimensionDO = (DimensionDO) dataObject;

        // The buttons share a ButtonGroup, so at most one is selected and the order of these tests
        // does not change the result. When the default button is selected no setter is called, and
        // the data object keeps the algorithm it already had.
        if (noHashRadioButton.isSelected()) {
            dimensionDO.setAlgorithm("NOHASH");
        } else if (bTreeRadioButton.isSelected()) {
            dimensionDO.setAlgorithm("BTREE");
        } else if (hashRadioButton.isSelected()) {
            dimensionDO.setAlgorithm("HASH");
        }

        // Likewise the space is written only for own or shared space; with the default selected it
        // is left unchanged.
        if (ownSpaceRadioButton.isSelected()) {
            dimensionDO.setSpace("OWNSPACE");
        } else if (sharedSpaceRadioButton.isSelected()) {
            dimensionDO.setSpace("SHAREDSPACE");
        }
    }

    /**
     * Enable/disable controls on the panel depending on the
     * datatype and the mode in which the dialog has been launched.
     */
    public void enableFields() {
        /*
         * Algorithm can only be selected if the datatype is CONJOINT and
         * the dimension is being created.
         */
        boolean enable = ((DimensionPropertyViewer) getViewer()).getCurrentDatatype().equals("CONJOINT") &&
                         isCreate();
        
        // The cast above requires the viewer to be a DimensionPropertyViewer, and a null datatype
        // would throw at equals. For example, a CONJOINT dimension in create mode gives true and
        // all four algorithm buttons turn on; the same dimension in edit mode, or any other
        // datatype, leaves them off. The space buttons are not touched, so they stay disabled.
        noHashRadioButton.setEnabled(enable);
        hashRadioButton.setEnabled(enable);
        bTreeRadioButton.setEnabled(enable);
        defaultAlgorithmRadioButton.setEnabled(enable);
    }

    /**
     * Registers the panel as an action listener on the radio buttons.
     */
    public void registerFieldListeners() {
        // JRadioButton fires action events on clicks, not on setSelected, so the selections made
        // in initialiseFieldsFast do not reach this listener.
        ownSpaceRadioButton.addActionListener(this);
        sharedSpaceRadioButton.addActionListener(this);
        defaultSpaceRadioButton.addActionListener(this);

        hashRadioButton.addActionListener(this);
        noHashRadioButton.addActionListener(this);
        bTreeRadioButton.addActionListener(this);
        defaultAlgorithmRadioButton.addActionListener(this);
    }

    // ----------------------------------------------
    // Start GUI code
    // ----------------------------------------------

    private JPanel spacePanel = new JPanel();

    private JRadioButton ownSpaceRadioButton = new JRadioButton();

    private JRadioButton sharedSpaceRadioButton = new JRadioButton();

    private JRadioButton defaultSpaceRadioButton = new JRadioButton();

    /**
     * The group keeps at most one space button selected; none is selected until
     * initialiseFieldsFast picks one.
     */
    private ButtonGroup spaceRadioGroup = new ButtonGroup();


    private JPanel algorithmPanel = new JPanel();

    private JRadioButton hashRadioButton = new JRadioButton();

    private JRadioButton noHashRadioButton = new JRadioButton();

    private JRadioButton bTreeRadioButton = new JRadioButton();


    private JRadioButton defaultAlgorithmRadioButton = new JRadioButton();

    /**
     * Same exclusion for the four algorithm buttons, independent of the space group.
     */
    private ButtonGroup algorithmRadioGroup = new ButtonGroup();

    /**
     * Labels each button from resources, groups the buttons, sets their starting enabled state,
     * then lays out the space and algorithm panels stacked above a filler.
     */
    private void jbInit() {

        setLayout(new GridBagLayout());
      String labelText;
//--------------------------------------------------------------------------------------------------
// Ownspace option
//--------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.OWN_SPACE.LABEL");
        // The label string carries a mnemonic marker: the button shows the stripped text,
        // underlines the character at the marker's index and reacts to the matching key code
        // through setMnemonic. The six blocks below repeat this for each button.
        ownSpaceRadioButton.setText(StringUtils.stripMnemonic(labelText));
        int mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        ownSpaceRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        ownSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

//--------------------------------------------------------------------------------------------------
// Sharedspace option
//--------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.SHARED_SPACE.LABEL");
        sharedSpaceRadioButton.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        sharedSpaceRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        sharedSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

//--------------------------------------------------------------------------------------------------
// Defaultspace option
//--------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.DEFAULT_SPACE.LABEL");
        defaultSpaceRadioButton.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        defaultSpaceRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        defaultSpaceRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

//--------------------------------------------------------------------------------------------------
// Hash option
//--------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.HASH_ALGORITHM.LABEL");
        hashRadioButton.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        hashRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        hashRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

//--------------------------------------------------------------------------------------------------
// No Hash option
//--------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.NO_HASH_ALGORITHM.LABEL");
        noHashRadioButton.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        noHashRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        noHashRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

//--------------------------------------------------------------------------------------------------
// BTree option
//--------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.BTREE_ALGORITHM.LABEL");
        bTreeRadioButton.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        bTreeRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        bTreeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));

//---------------------------------------------------------------------------------------------------
// Defaultalgorithm option
//---------------------------------------------------------------------------------------------------

        labelText = ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.DEFAULT_ALGORITHM.LABEL");
        defaultAlgorithmRadioButton.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        defaultAlgorithmRadioButton.setDisplayedMnemonicIndex(mnemonicIndex);
        defaultAlgorithmRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));


        // Grouping makes selection exclusive within each set; the two groups are separate, so one
        // space and one algorithm can be selected at the same time.
        spaceRadioGroup.add(ownSpaceRadioButton);
        spaceRadioGroup.add(sharedSpaceRadioButton);
        spaceRadioGroup.add(defaultSpaceRadioButton);

        algorithmRadioGroup.add(hashRadioButton);
        algorithmRadioGroup.add(noHashRadioButton);
        algorithmRadioGroup.add(bTreeRadioButton);
        algorithmRadioGroup.add(defaultAlgorithmRadioButton);

        /*
         * Algorithm can only be selected if the datatype is CONJOINT.
         * This gets enabled/disabled in the enableFields method.
         */
        noHashRadioButton.setEnabled(false);
        hashRadioButton.setEnabled(false);
        bTreeRadioButton.setEnabled(false);
        defaultAlgorithmRadioButton.setEnabled(false);

        /*
         * Space buttons are always disabled.
         */
        ownSpaceRadioButton.setEnabled(false);
        sharedSpaceRadioButton.setEnabled(false);
        defaultSpaceRadioButton.setEnabled(false);

// Main panel

        GridBagConstraints c = new GridBagConstraints();
        setLayout(new GridBagLayout());
        c.gridx = 0;
        // A relative gridy in column 0 stacks the space panel, algorithm panel and filler one per
        // row, and fill BOTH with weightx 1.0 stretches the bordered panels to full width.
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTH;
        c.insets = new Insets(5, 5, 5, 5);

        // The two sub-panels are added before their own layouts and buttons are set; Swing lays
        // them out only when shown, so this order works.
        add(spacePanel, c);

        add(algorithmPanel, c);

// put an empty panel at the bottom and place the existing panels at the top
// of the panel

        c.weighty = 1.0;
        // Only this filler has vertical weight, so it absorbs spare height and both bordered
        // panels stay at the top.
        add(new JPanel(), c);

// Space panel

        spacePanel.setLayout(new GridBagLayout());
        spacePanel.setBorder(new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.SPACE_BORDER.TITLE")));

        // The same constraints object is reset for the inner panels; add copies it, so components
        // already added keep their settings.
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        // The 25-pixel left inset indents each button inside the titled border, and the relative
        // gridy puts one button per row.
        c.insets = new Insets(5, 25, 5, 5);

        spacePanel.add(ownSpaceRadioButton, c);

        spacePanel.add(sharedSpaceRadioButton, c);

        spacePanel.add(defaultSpaceRadioButton, c);

// Algorithm panel

        algorithmPanel.setLayout(new GridBagLayout());
        algorithmPanel.setBorder(new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.ALGORITHM_BORDER.TITLE")));

        // Same layout as the space panel: one algorithm button per row in column 0, in the order
        // hash, no hash, B-tree, default.
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(5, 25, 5, 5);

        algorithmPanel.add(hashRadioButton, c);

        algorithmPanel.add(noHashRadioButton, c);

        algorithmPanel.add(bTreeRadioButton, c);

        algorithmPanel.add(defaultAlgorithmRadioButton, c);

    }

}
