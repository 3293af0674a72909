package oracle.olap.awm.wizard.aggdeploy;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Review page of the aggregation deploy wizard.
 * Shows the deployment target and lets the user choose whether to show
 * and/or run the generated script.
 */
public class AggDeployReviewObjects extends AggDeployWizardPage
{
  public AggDeployReviewObjects(AggDeployWizard wizard)
  {
    m_panel = new AggDeployReviewObjectsPanel(wizard);
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.REVIEW.TITLE"));
  }

  public AggDeployReviewObjectsPanel getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
    // Buttons 4 and 5 read Next and Finish here. The show-script page relabels them, so returning
    // to this page restores them.
    getAggDeployWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getAggDeployWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID("wizard_aw_create_options");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  protected void onLeavePage()
  {
    String oldName = "";
  }

  /**
   * This page has no input fields, so there is nothing to check.
   */
  protected String validateFields()
  {
    return null;
  }

  String m_targetSchemaName;
  private AggDeployReviewObjectsPanel m_panel = null;

  private static final String IMAGE = "awImport.gif";
}
