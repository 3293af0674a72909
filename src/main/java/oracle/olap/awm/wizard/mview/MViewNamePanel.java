/*
 * Panel with one text field for the MView name, prefilled with "test" or with the wizard's agg
 * plan name when there is one. getName returns the field's current text, which the name page's
 * validateFields rejects when it is empty.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This is the panel for entering the MView name.
 */
public class MViewNamePanel extends WizardPanel {
  /**
   * Constructor
   */
  public MViewNamePanel(MViewWizard wizard) {
    super("wizard_aggplan_name");
    // This must be set before jbInit, which reads the agg plan from the wizard.
    m_wizard = wizard;
    jbInit();
  }
  
  /**
   * Returns the MView name.
   *
   * @return the MView name.
   */
  public String getName() {
    // Returns the raw field text. A cleared field gives "", which MViewName reports as an error.
    return m_nameTF.getText();
  }
  
  private JPanel jPanel1 = new JPanel();
    private MultiLineLabel multiLineLabel = new MultiLineLabel();
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private JLabel m_name = new JLabel();
  private RestrictedTextField m_nameTF = new RestrictedTextField(32);
  private MViewWizard m_wizard; 
  private void jbInit() {
    this.setLayout(new GridBagLayout());
    // This default stays only when getAggPlanDO returns null; otherwise the branch below
    // overwrites it.
    m_nameTF.setText("test");
    AggPlanDO aggPlanDO = m_wizard.getAggPlanDO();
    // If the wizard has an agg plan, copy its name over
    if (aggPlanDO != null)
			m_nameTF.setText(aggPlanDO.getName());
    m_nameTF.setFilterMode(1);
    
    m_name.setText(ResourceUtils.getString(
      "MVIEW_WIZARD.PAGE.NAME.NAME_LABEL"));
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    // The one-cell GridLayout makes the label fill the top row, which spans four grid columns.
    JPanel jPanel1 = new JPanel();
    jPanel1.setLayout(new GridLayout(1,1));
    jPanel1.add(multiLineLabel);
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.fill = gridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = gridBagConstraints.NORTH;
    this.add(jPanel1, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    // Rows 1 to 3 hold no components and so take no height, which puts the caption directly under
    // the top panel.
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.fill = gridBagConstraints.NONE;
    gridBagConstraints.anchor = gridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(0, 0, 5, 5);
    this.add(m_name, gridBagConstraints);
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.fill = gridBagConstraints.HORIZONTAL;
    // The caption and the field share column 1. The 40-pixel left inset indents the field under
    // its caption.
    gridBagConstraints.insets = new Insets(0, 40, 5, 5);
    gridBagConstraints.anchor = gridBagConstraints.EAST;
    this.add(m_nameTF, gridBagConstraints);
    
        // Asks for keyboard focus on the name field as the panel is built.
        m_nameTF.grabFocus();
    m_nameTF.setColumns(32);
    }
}
