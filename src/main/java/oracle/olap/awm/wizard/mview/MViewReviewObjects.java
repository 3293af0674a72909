/*
 * Builds the wizard's review page, which wraps an MViewReviewObjectsPanel under a title and image.
 * On entry it relabels the two wizard buttons as Finish and Close. Leaving the page does nothing.
 */
package oracle.olap.awm.wizard.mview;

import oracle.olap.awm.util.ResourceUtils;

public class MViewReviewObjects extends MViewWizardPage
{
    public MViewReviewObjects(MViewWizard wizard)
    {
        m_panel = new MViewReviewObjectsPanel(wizard);

        initialise(m_panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.TITLE"));
    }

    protected void onEnterPage()
    {
        // Index 4 now reads Finish and index 5 reads Close, unlike earlier pages where they read
        // Next and Finish.
        getWizardObject().setButtonsText(4,
                        ResourceUtils.getString("WIZARD_FINISH"));
        getWizardObject().setButtonsText(5,
                        ResourceUtils.getString("WIZARD_CLOSE"));
    }

    protected void onLeavePage(){;}

    private MViewReviewObjectsPanel m_panel = null;
    private static final String IMAGE = "awImport.gif";

}
