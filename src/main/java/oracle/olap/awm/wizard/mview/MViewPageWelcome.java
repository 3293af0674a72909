/*
 * Builds the wizard's welcome page: the constructor wraps an MViewPageWelcomePanel with a title
 * and image through initialise, and onEnterPage relabels the wizard buttons and points the
 * wizard's help ID at the welcome topic.
 */
package oracle.olap.awm.wizard.mview;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class MViewPageWelcome extends MViewWizardPage
{
    public MViewPageWelcome(MViewWizard wizard)
    {
        m_panel = new MViewPageWelcomePanel(wizard);
        String title = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.WELCOME.TITLE");

        initialise(m_panel, IMAGE, title);
    }

    protected void onEnterPage()
    {
        // Buttons at indices 4 and 5 get the Next and Finish strings, so entering this page
        // restores those labels whichever page came before.
        getWizardObject().setButtonsText(4,
                                         ResourceUtils.getString("WIZARD_NEXT"));
        getWizardObject().setButtonsText(5,
                                         ResourceUtils.getString("WIZARD_FINISH"));

        getWizard().setHelpID("wizard_aggplan_welcome");
        AwmHelp.getInstance().getHelpID(getWizard());       
    }

    private MViewPageWelcomePanel m_panel = null;
    private static final String IMAGE = "awImport.gif";
}
