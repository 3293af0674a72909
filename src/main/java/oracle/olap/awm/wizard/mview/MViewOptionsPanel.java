/*
 * Panel for picking how much of the MView to build. Four radio buttons in one ButtonGroup stand
 * for MIN, FULL, CUSTOM and PERCENT, and a small text field holds a percentage that defaults to
 * "10". getMVChoice turns the selected button into one of the int constants, and getPercentage
 * parses the field. MViewOptions.onLeavePage reads getMVChoice and compares it with CUSTOM.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This is the panel that prompts the user to select the MView size
 */
public class MViewOptionsPanel extends WizardPanel {
    
    /**
     * Constructor
     */
    public MViewOptionsPanel(MViewWizard wizard) {
        super("wizard_aggplan_name");
        // Set before jbInit, which reads the agg plan from the wizard.
        m_wizard = wizard;
        jbInit();
    }
    
    /** Static identifiers for the different choice of MV selection to materialize */
    public static final int MIN = 0;
    /**
     * getMVChoice returns only these four values, 0 to 3, and callers compare the result with
     * these constants.
     */
    public static final int FULL = 1;
    public static final int CUSTOM = 2;
    public static final int PERCENT = 3;
    
    /**
     * Returns the percentage entered in the DF.
     *
     * @return the percentage entered in the text field
     */
    public int getPercentage() throws NumberFormatException {
        // Integer.parseInt throws on "", on spaces, on any non-digit and on values beyond the int
        // range. For example "10" gives 10, while " 10" throws NumberFormatException.
        return Integer.parseInt(m_percentTF.getText());
    }
    
    /**
     * Returns the MView choice to build
     *
     * @return the choice of MView build
     */
    public int getMVChoice() {
        // The buttons are tested in a fixed order. The group lets at most one be selected, so the
        // order matters only when none is, and then the method falls through to MIN.
        if(m_minRadioButton.getModel().isSelected()) {
            return MIN;
        } else if(m_fullRadioButton.getModel().isSelected()) {
            return FULL;
        } else if(m_customRadioButton.getModel().isSelected()) {
            return CUSTOM;
        } else if(m_percentRadioButton.getModel().isSelected()){
            return PERCENT;
        }
        // default choice is MIN
        return MIN;
    }
    
    private void jbInit() {
        this.setLayout(new GridBagLayout());
        
        JLabel label = new JLabel();
        
        m_multiLineLabel.setText("Select the size of the MV that you want to create");
        
        // "10" is the default, so getPercentage returns 10 if the user changes nothing, unless the
        // agg plan branch below replaces the text.
        m_percentTF.setText("10");
        AggPlanDO aggPlanDO = m_wizard.getAggPlanDO();
        // If the wizard has an agg plan, copy its name over
        if (aggPlanDO != null)
            m_percentTF.setText(aggPlanDO.getName());
        m_percentTF.setFilterMode(2);
        
        label.setText(ResourceUtils.getString(
                "MVIEW_WIZARD.PAGE.PERCENTAGE"));
        
        m_minRadioButton.setText(StringUtils.stripMnemonic(ResourceUtils.getString(
                "MVIEW_WIZARD.PAGE.MIN")));
        m_fullRadioButton.setText(StringUtils.stripMnemonic(ResourceUtils.getString(
                "MVIEW_WIZARD.PAGE.FULL")));
        m_customRadioButton.setText(StringUtils.stripMnemonic(ResourceUtils.getString(
                "MVIEW_WIZARD.PAGE.CUSTOM")));
        m_percentRadioButton.setText(StringUtils.stripMnemonic(ResourceUtils.getString(
                "MVIEW_WIZARD.PAGE.PERCENT")));
        // PERCENT starts out selected, so getMVChoice returns PERCENT (3) until the user picks
        // another button.
        m_percentRadioButton.getModel().setSelected(true);
        
        // The group makes the four buttons exclusive. Selecting one clears the others, which keeps
        // getMVChoice's answer to a single button.
        ButtonGroup group = new ButtonGroup();
        group.add(m_minRadioButton);
        group.add(m_fullRadioButton);
        group.add(m_customRadioButton);
        group.add(m_percentRadioButton);
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        //add the radio buttons for choosing the MV
        gridBagConstraints.gridx = 0;
        // Rows are set by incrementing gridy. The trace is heading 0, min 1, full 2, custom 3,
        // percent 4, then the field on row 5.
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = gridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = gridBagConstraints.NORTH;
        this.add(m_multiLineLabel, gridBagConstraints);
        gridBagConstraints.gridy += 1;
        this.add(m_minRadioButton, gridBagConstraints);
        gridBagConstraints.gridy += 1;
        this.add(m_fullRadioButton, gridBagConstraints);
        gridBagConstraints.gridy += 1;
        this.add(m_customRadioButton, gridBagConstraints);
        // The percent button spans one column and not two like the buttons above, and the field
        // below it also spans one column.
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridy += 1;
        this.add(m_percentRadioButton, gridBagConstraints);
        // Resetting gridx to 0 and stepping gridy puts the percentage field on row 5, in column 0,
        // directly below the percent button.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy += 1;
        
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.fill = gridBagConstraints.NONE;
        gridBagConstraints.anchor = gridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        // EAST replaces the WEST set two lines above. With fill NONE, the field sits at the right
        // edge of its cell.
        gridBagConstraints.anchor = gridBagConstraints.EAST;
        this.add(m_percentTF, gridBagConstraints);
        
        // Asks for keyboard focus on the percentage field.
        m_percentTF.grabFocus();
        m_percentTF.setColumns(3);
    }
    
    /** The current wizard */
    private MViewWizard m_wizard;
    private MultiLineLabel m_multiLineLabel = new MultiLineLabel();
    private JRadioButton m_minRadioButton = new JRadioButton();
    private JRadioButton m_fullRadioButton = new JRadioButton();
    private JRadioButton m_percentRadioButton = new JRadioButton();
    private JRadioButton m_customRadioButton = new JRadioButton();
    /**
     * getPercentage reads this field; its text passes through the filter mode set in jbInit.
     */
    private RestrictedTextField m_percentTF = new RestrictedTextField(3);
}
