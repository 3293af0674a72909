/*
 * First wizard page: wraps the welcome panel with a resource title and image, and on entry it
 * restores the button labels and picks the help id.
 */
package oracle.olap.awm.wizard.aggplanner;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Welcome page for Agg Wizard
 */
public class AggPlanPageWelcome extends AggWizardPage {
	
	public AggPlanPageWelcome(AggPlanWizard wizard) {

		m_panel = new AggPlanPageWelcomePanel(wizard);

		String title = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.WELCOME.TITLE");
		initialise(m_panel, IMAGE, title);
	}
	protected void onEnterPage() {
		// Buttons 4 and 5 are relabelled on every entry because the review page renames them
		// Finish and Close.
		getAggPlanWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
		getAggPlanWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
		if(((AggPlanWizard)getWizard()).getAggPlanDO()!=null)
			getWizard().setHelpID("wizard_aggedit_welcome");
		else
			getWizard().setHelpID("wizard_aggplan_welcome");
		AwmHelp.getInstance().getHelpID(getWizard());
	}
	private AggPlanPageWelcomePanel m_panel = null;
	private static final String IMAGE = "awImport.gif";
}
