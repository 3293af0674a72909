/*
 * Review panel showing the deployment target, formed from the plan, cube and workspace names read
 * from the wizard, above two check boxes that both start checked. Toggling a box asks the wizard
 * to show or hide the run-script page or the show-script page. The wizard must be stored before
 * jbInit runs, because jbInit reads the names from it.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JCheckBox;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class AggDeployReviewObjectsPanel extends WizardPanel
{
  public AggDeployReviewObjectsPanel(AggDeployWizard wizard)
  {
    super("wizard_aw_create_select_analytic_workspace");
    // Must come before jbInit, which dereferences the wizard through getAggDeployWizard.
    m_wizard = wizard;
    jbInit();
  }

  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private JCheckBox m_showSQL = new JCheckBox();
  private JCheckBox m_runSQL = new JCheckBox();

  private void jbInit()
  {

    this.setLayout(new GridBagLayout());

    // Replaces the instance from the field initialiser; the listener reads the field when the
    // event fires, so it sees this new box.
    m_showSQL = new JCheckBox(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.SHOW_PLSQL_SCRIPT"), true);
    m_showSQL.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        boolean visible = m_showSQL.getModel().isSelected();
        // The selected state maps directly to page visibility: unchecking hides the script page.
        m_wizard.setShowSQLPageVisible(visible);
      }
    });
    m_runSQL = new JCheckBox(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.RUN_PLSQL_SCRIPT"), true);
    m_runSQL.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        boolean visible = m_runSQL.getModel().isSelected();
        // Same rule for the run page: checked means the page is visible.
        m_wizard.setRunSQLPageVisible(visible);
      }
    });


    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    String msg = ResourceUtils.getString("AGGDEPLOY_WIZARD.TARGET_DETAILS");
    String planName = getAggDeployWizard().getAggPlanDO().getName();
    String cubeName = getAggDeployWizard().getAwCubeDO().getName();
    String awName = getAggDeployWizard().getWorkspaceDO().getName();
    // A missing name shows as the word "null" in the summary instead of blank text.
    if(planName == null) planName = "null";
    if(cubeName == null) cubeName = "null";
    if(awName == null) awName = "null";
    // The plan, cube and workspace names fill argument positions 0, 1 and 2 of the resource
    // pattern.
    String finalMsg = MessageFormat.format(msg, planName, cubeName, awName);
    multiLineLabel1.setText(finalMsg);


    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    // The summary spans four columns across the top row, with 10 pixels of space below it.
    c.gridwidth = 4;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(0, 0, 10, 0);
    add(multiLineLabel1, c);

    c.gridx = 0;
    c.gridy = 1;
    c.gridwidth = 1;
    c.gridheight = 1;
    // The run box takes no extra width and sits alone in row 1, above the show box in row 2.
    c.weightx = 0;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 0, 0, 0);
    add(m_runSQL, c);

    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    add(m_showSQL, c);
  }

  private AggDeployWizard getAggDeployWizard()
  {
    return m_wizard;
  }
  AggDeployReviewObjects m_reviewObjects;
  AggDeployWizard m_wizard;
}
