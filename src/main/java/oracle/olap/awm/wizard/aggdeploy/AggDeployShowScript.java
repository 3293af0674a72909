/*
 * Page that shows the script generated for deployment; its panel is built with the wizard and
 * fills in the script at construction. On entry it relabels the wizard buttons and sets the help
 * topic.
 */
package oracle.olap.awm.wizard.aggdeploy;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Page of the aggregation deploy wizard that shows the generated script.
 */
public class AggDeployShowScript extends AggDeployWizardPage
{
  public AggDeployShowScript(AggDeployWizard wizard)
  {
    m_panel = new AggDeployShowScriptPanel(wizard);
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("AGGDEPLOY_WIZARD.SHOW_SCRIPT"));
  }

  protected void onEnterPage()
  {
    // Buttons 4 and 5 become Finish and Close here, while the review page sets them to Next and
    // Finish.
    getAggDeployWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_FINISH"));
    getAggDeployWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_CLOSE"));

    Object mtNodes = null;
    String cubeName = getAggDeployWizard().getAwCubeDO().getName();
    StringBuffer aggName = new StringBuffer("");
    aggName.append("Aggregate");
    StringBuffer param = new StringBuffer(cubeName);
    param.append("\n");
    param.append(aggName.toString());
    getWizard().setHelpID("wizard_aggdeploy_review");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  protected void onLeavePage()
  {
  }

  private AggDeployShowScriptPanel m_panel = null;

  private static final String IMAGE = "awImport.gif";
}
