/*
 * Shows and edits two physical settings of a dimension data object: whether its native key is
 * unique, and which hierarchy consistency rule it follows. The constructor runs jbInit, so every
 * radio button exists before the framework calls initialiseFieldsFast to copy the object's values
 * into two exclusive button groups. validateFields checks the hierarchy choice against the owning
 * viewer's materialized-view setting. populateDataObject then writes the selections back onto the
 * same kind of object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.dimension;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * UPhysicalPropDimPanel Class
 * Property viewer page for the physical properties of a dimension: key
 * uniqueness and hierarchy consistency.
 */
public class UPhysicalPropDimPanel extends PropertyPanel {

    /**
     * Constructor
     */
    public UPhysicalPropDimPanel(UDimensionPropertyViewer viewer) {
        super(viewer);
        jbInit();
    }

    /**
     * Initialise the fields from the dimension data object
     */
    @Override
    public void initialiseFieldsFast(DataObject dataObject)
    {
        // The caller must pass a UDimensionDO; any other DataObject fails this cast with a
        // ClassCastException.
        UDimensionDO uddo = (UDimensionDO)dataObject;

        // In create mode the star-consistent rule becomes the default. The make-unique default set
        // here is always replaced by the native key check that follows.
        if( isCreate() ) {
            m_dimensionMakeUniqueRadioButton.setSelected(true);
            m_starConsistentRadioButton.setSelected(true);
        }

        // This runs in every mode, so the key buttons always mirror the object. For example, a
        // non-unique native key selects make-unique.
        if( uddo.isNativeKeyUnique() ) {
            m_dimensionUniqueRadioButton.setSelected(true);
            m_dimensionMakeUniqueRadioButton.setSelected(false);
        }else {
            m_dimensionUniqueRadioButton.setSelected(false);
            m_dimensionMakeUniqueRadioButton.setSelected(true);
        }

        // only need to do this task when dealing in edit mode,
        // since create mode already selects star consistent
        if( isEdit() ) {
            // In edit mode the stored rule replaces whatever rule button is currently selected.
            UDimensionDO.HierarchyRule rule = uddo.getHierarchyRule();
            this.setHierarchyConsistency( rule );
        }

    }

    public void setHierarchyConsistency( UDimensionDO.HierarchyRule rule )
    {
        // The rule must not be null, because a switch on a null enum throws NullPointerException.
        // Any rule outside these three cases leaves the current selection unchanged.
        switch( rule ) {
            case CONSISTENT:
                m_consistentRadioButton.setSelected(true);
                break;
            case SOLVE_CONSISTENT:
                m_solveConsistentRadioButton.setSelected(true);
                break;
            case STAR_CONSISTENT:
                m_starConsistentRadioButton.setSelected(true);
                break;
            default:
        }
    }

    /**
     * The three buttons share one ButtonGroup, so at most one is selected and the checks cannot
     * conflict. The result is null only when no rule button is selected.
     */
    public UDimensionDO.HierarchyRule getHierarchyConsistency() {

        if (m_consistentRadioButton.isSelected()) {
            return UDimensionDO.HierarchyRule.CONSISTENT;
        }
        if (m_solveConsistentRadioButton.isSelected()) {
            return UDimensionDO.HierarchyRule.SOLVE_CONSISTENT;
        }
        if (m_starConsistentRadioButton.isSelected()) {
            return UDimensionDO.HierarchyRule.STAR_CONSISTENT;
        }

        return null;
    }

    /**
     * Set the unique verifcation radio button on either make unique or unique
     */
    public void checkClassification(boolean makeUnique) {
        // True selects the native-unique button and false selects make-unique. The shared group
        // clears the other button.
        if( makeUnique ) {
            m_dimensionUniqueRadioButton.setSelected(true);
        }else {
            m_dimensionMakeUniqueRadioButton.setSelected(true);
        }
    }

    /**
     * Initialise the values for each field AFTER the update request, used if
     * DataObject "updateDetailInfo" method requires population for field values
     */
    @Override
    public boolean initialiseFieldsAfterUpdate() {
        // Always reports success. No field needs to be refreshed after the update.
        return true;
    }

    /**
     * Validate the contents of the fields, returning an error if the data for one of
     * the fields is not correct
     */
    @Override
    public ValidationError validateFields(DataObject dataObject) {
        // Errors from the parent class are returned first, so this panel's own check runs only
        // after they pass.
        ValidationError objVal = super.validateFields(dataObject);

        String id = null;
        JComponent comp = null;

        if( null != objVal )
            return objVal;

        // The cast holds because the constructor only accepts a UDimensionPropertyViewer.
        UDimensionPropertyViewer dimViewer = (UDimensionPropertyViewer)this.getViewer();
        // if Materialized View checkbox selected

        if( dimViewer.isMVOn()
          && !(m_starConsistentRadioButton.isSelected()) ){

            // Example: with materialized views on and "consistent" selected, this returns an error
            // tied to the star-consistent button. The dialog can then point the user at that
            // field.
            id = "MODELER.DIMENSION.MSG.MV.STAR.CONSISTENT";
            comp = m_starConsistentRadioButton;
            objVal = new ValidationError( id, null,this, comp, null );
        }
        return objVal;
    }

    /**
     * Populate the DataObject with the contents of the fields
     */
    @Override
    public void populateDataObject(DataObject dataObject) {

        UDimensionDO dimensionDO = (UDimensionDO) dataObject;
        // Edits are flagged as a deferred alter on the object. Create mode leaves this flag
        // untouched.
        if (isEdit())
        {
            dimensionDO.setDeferredAlter(true);
        }
        // Only a selected make-unique button clears native uniqueness. Any other state, including
        // neither button selected, marks the key unique.
        if( m_dimensionMakeUniqueRadioButton.getModel().isSelected() ) {

            dimensionDO.setNativeKeyUnique(false);
        } else {
            dimensionDO.setNativeKeyUnique(true);
        }

        // Because of the button group, at most one of these three assignments runs. If none is
        // selected, the object's existing rule is kept.
        if( m_consistentRadioButton.isSelected() )
            dimensionDO.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);

        if( m_solveConsistentRadioButton.isSelected() )
            dimensionDO.setHierarchyRule(UDimensionDO.HierarchyRule.SOLVE_CONSISTENT);

        if( m_starConsistentRadioButton.isSelected() )
            dimensionDO.setHierarchyRule( UDimensionDO.HierarchyRule.STAR_CONSISTENT );
    }

    /**
     * enable the fields
     */
    @Override
    public void enableFields() {
        boolean isCreate = isCreate();
    }

    /**
     * Register the fields with the change listeners on this classes FieldListener
     */
    @Override
    public void registerFieldListeners() {
        super.registerFieldListeners();
    }

    /**
     * jbInit
     */
    protected void jbInit() {

        JLabel dimensionTypeLabel =
            new JLabel(ResourceUtils.getString("MODELER.DIMENSION.LOADING.LABEL"));

        m_dimensionMakeUniqueRadioButton =
            MiscUtils.NewJRadioButton("MODELER.DIMENSION.TYPE.RADIO_BUTTON.UNIQUE_LABEL");

        m_dimensionUniqueRadioButton =
            MiscUtils.NewJRadioButton("MODELER.DIMENSION.TYPE.RADIO_BUTTON.NATIVE");

        JLabel dimensionSolveLabel =
            new JLabel(ResourceUtils.getString("MODELER.DIMENSION.SOLVE.LABEL"));

        m_consistentRadioButton =
            MiscUtils.NewJRadioButton("MODELER.DIMENSION.TYPE.RADIO_BUTTON.CONSISTENT_LABEL");

        m_solveConsistentRadioButton =
            MiscUtils.NewJRadioButton("MODELER.DIMENSION.TYPE.RADIO_BUTTON.SOLVE_CONSISTENT_LABEL");

        m_starConsistentRadioButton =
            MiscUtils.NewJRadioButton("MODELER.DIMENSION.TYPE.RADIO_BUTTON.STAR_CONSISTENT_LABEL");

        // Every button reports its clicks to this panel's action handling. This lets the property
        // framework see user edits.
        m_dimensionUniqueRadioButton.addActionListener(this);

        m_dimensionMakeUniqueRadioButton.addActionListener(this);

        m_consistentRadioButton.addActionListener(this);

        m_solveConsistentRadioButton.addActionListener(this);

        m_starConsistentRadioButton.addActionListener(this);

        //Group the radio buttons
        ButtonGroup classGroup = new ButtonGroup();

        // Grouping makes the two key choices mutually exclusive, which keeps populateDataObject's
        // either-or logic sound.
        classGroup.add(m_dimensionMakeUniqueRadioButton);
        classGroup.add(m_dimensionUniqueRadioButton);

        ButtonGroup consistentGroup = new ButtonGroup();

        // Grouping makes the three rule choices exclusive, so getHierarchyConsistency can return
        // the first selected one.
        consistentGroup.add(m_consistentRadioButton);
        consistentGroup.add(m_solveConsistentRadioButton);
        consistentGroup.add(m_starConsistentRadioButton);

        setLayout(new GridBagLayout());

        JPanel uniqueClassificationPanel = new JPanel();

        uniqueClassificationPanel.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();

        // The outer layout stacks components in column 0 with relative rows. The content panel
        // comes first, followed by a filler.
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0F;
        c.weighty = 0.0F;
        c.fill = GridBagConstraints.BOTH;
        c.insets = UGeneralPanel.getPanelInsets();
        this.add(uniqueClassificationPanel, c);

        // Used to force everything to the top
        c.insets = new Insets(10, 5, 5, 5);
        // The filler's weighty of 1.0 gives it all spare height, while the content row keeps
        // weighty 0.
        c.weighty = 1.0F;
        add(new JPanel(), c);

        // Initialise property panel details
        c.gridx = 0;
        // The same constraints object is reset for the inner panel. It restarts at row 0 and
        // stretches horizontally, anchored to the left edge.
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0F;
        c.weighty = 0.0F;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.insets = UGeneralPanel.getLabelInsets();
        // The inner rows run 0 to 6: the loading label, two key buttons, the solve label, then the
        // three rule buttons.
        uniqueClassificationPanel.add( dimensionTypeLabel, c);

        // first radio button
        c.gridy++;
        c.insets = UGeneralPanel.getLabelInsets();
        uniqueClassificationPanel.add(m_dimensionMakeUniqueRadioButton, c);

        // second radio button
        c.gridy++;
        uniqueClassificationPanel.add(m_dimensionUniqueRadioButton, c);

        // dimension solve label
        c.gridy++;
        uniqueClassificationPanel.add(dimensionSolveLabel, c);

        // third radiobutton
        c.gridy++;
        uniqueClassificationPanel.add(m_consistentRadioButton, c);

        // fourth radio button
        c.gridy++;
        uniqueClassificationPanel.add(m_solveConsistentRadioButton, c);

        // fifth radiobutton
        c.gridy++;
        uniqueClassificationPanel.add( m_starConsistentRadioButton, c);
    }

    /**
     * This pair forms the key-uniqueness group. Make-unique selected means the native key is not
     * unique.
     */
    private JRadioButton m_dimensionMakeUniqueRadioButton;
    private JRadioButton m_dimensionUniqueRadioButton;
    /**
     * These three form the hierarchy-rule group, with one button per HierarchyRule case handled
     * above.
     */
    private JRadioButton m_consistentRadioButton;
    private JRadioButton m_solveConsistentRadioButton;
    private JRadioButton m_starConsistentRadioButton;
    private UDimensionDO.HierarchyRule m_hierarchyConsistency;
}
