/*
 * Welcome step of the deploy wizard: wraps an AggDeployWelcomePanel with an image and a localized
 * title. On entry it resets the next and finish button labels and sets the help topic.
 */
package oracle.olap.awm.wizard.aggdeploy;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class AggDeployWelcome extends AggDeployWizardPage
{
    // Constructor
    public AggDeployWelcome()
    {
        // The m_panel initializer runs before the constructor body, so this assignment is the one
        // that lasts.
        m_panel = new AggDeployWelcomePanel();
        initialise(m_panel, IMAGE, ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.WELCOME.TITLE"));
    }

    // Constants for this class
    private static final String IMAGE = "awImport.gif";
    
    // Instance variables
    private AggDeployWelcomePanel m_panel = null;
    
    @Override
    protected void onEnterPage()
    {
        // Buttons 4 and 5 are the wizard's next and finish buttons
        getAggDeployWizard().setButtonsText
            (4, ResourceUtils.getString("WIZARD_NEXT"));
        getAggDeployWizard().setButtonsText
            (5, ResourceUtils.getString ("WIZARD_FINISH"));

        // Matches the help id that the panel passes to its own superclass.
        getWizard().setHelpID("wizard_aggdeploy_welcome");
        AwmHelp.getInstance().getHelpID(getWizard());
    }
}
