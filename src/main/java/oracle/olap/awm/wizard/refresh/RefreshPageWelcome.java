/*
 * Wraps the welcome panel as an optional refresh wizard page with an image and title, and relabels
 * buttons 4 and 5 as Next and Finish on every entry.
 */
package oracle.olap.awm.wizard.refresh;

import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageWelcome extends RefreshWizardPage
{
    private static final String IMAGE = "awImport.gif";

    public RefreshPageWelcome()
    {
        super();

        m_panel = new RefreshPageWelcomePanel();

        initialise(m_panel, IMAGE, ResourceUtils.getString("REFRESH_WIZARD.PAGE.WELCOME.TITLE"));
    }

    protected void onEnterPage()
    {
        getRefreshWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
        getRefreshWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    }

    /**
     * Declared after the constructor, but this null initializer runs before the constructor body,
     * so the panel assigned there is kept.
     */
    private RefreshPageWelcomePanel m_panel = null;
}
