/*
 * Builds the name page: a label with a mnemonic above a restricted text field, stacked in a
 * GridBagLayout. When the wizard already holds an AggPlanDO, the field starts with that plan's
 * name. getAggPlanName reads the field's current text.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanNamePanel extends WizardPanel {
    /**
     * m_wizard must be assigned before jbInit runs, because jbInit reads the existing plan from
     * it.
     */
    public AggPlanNamePanel(AggPlanWizard wizard) {
        super("wizard_aggplan_name");
        m_wizard = wizard;
        jbInit();
    }

    private JPanel jPanel1 = new JPanel();
    private MultiLineLabel multiLineLabel = new MultiLineLabel();
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private JLabel m_aggPlanName = new JLabel();

    public RestrictedTextField m_aggPlanNameTF = new RestrictedTextField(32);
    private AggPlanWizard m_wizard;

    public String getAggPlanName()
    {
        return m_aggPlanNameTF.getText();
    }

    private void jbInit() {

        this.setLayout(new GridBagLayout());
        AggPlanDO dataObject = m_wizard.getAggPlanDO();
        if (dataObject != null) {
            m_aggPlanNameTF.setText(dataObject.getName());
        }
        m_aggPlanNameTF.setFilterMode(1);
        multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());
        multiLineLabel.setText(ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.NAME.TOP_LABEL"));
        String s = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.NAME.NAME_LABEL");
        // The resource string carries a mnemonic marker. The label shows the text with the marker
        // stripped and uses its key code as the displayed mnemonic. setLabelFor makes that
        // mnemonic focus the text field.
        m_aggPlanName.setText(StringUtils.stripMnemonic(s));
        m_aggPlanName.setLabelFor(m_aggPlanNameTF);
        m_aggPlanName.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));

        GridBagConstraints labelCons = new GridBagConstraints();
        labelCons.gridx = 0;
        labelCons.gridy = 0;
        labelCons.gridwidth = 1;
        labelCons.gridheight = 1;
        labelCons.weightx = 0.0;
        labelCons.weighty = 1.0;
        labelCons.fill = GridBagConstraints.HORIZONTAL;
        labelCons.anchor = GridBagConstraints.NORTH;

        // add the label
        labelCons.gridx = 0;
        labelCons.gridy = 0;
        labelCons.gridwidth = 1;
        labelCons.gridheight = 1;
        labelCons.weightx = 0.0;
        // Row 0 is the only row with vertical weight, so it takes all extra height, and the
        // SOUTHWEST anchor keeps the label at its bottom, just above the field.
        labelCons.weighty = 0.5;
        labelCons.fill = GridBagConstraints.HORIZONTAL;
        labelCons.anchor = GridBagConstraints.SOUTHWEST;
        labelCons.insets = new Insets(0, 0, 5, 5);
        this.add(m_aggPlanName, labelCons);

        // now the text field
        labelCons.gridx = 0;
        labelCons.gridy = 1;
        labelCons.weighty = 0.0;
        labelCons.fill = GridBagConstraints.HORIZONTAL;
        // The field takes no extra height; the large bottom inset leaves a fixed blank margin
        // below it.
        labelCons.insets = new Insets(0, 0, 125, 5);
        labelCons.anchor = GridBagConstraints.NORTHWEST;
        this.add(m_aggPlanNameTF, labelCons);

        m_aggPlanNameTF.requestFocus();
        m_aggPlanNameTF.setColumns(32);

    }

}
