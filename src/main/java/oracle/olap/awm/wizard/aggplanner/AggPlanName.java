/*
 * Wizard page that collects the aggregation plan name through AggPlanNamePanel. On entry it
 * relabels two wizard buttons and sets its help id. validateFields returns an error message, or
 * null when the name is accepted.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.sql.SQLException;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanName extends AggWizardPage {
    AggPlanWizard m_aggplanWizard;
    public AggPlanName(AggPlanWizard agWiz) {
        m_aggplanWizard = agWiz;
        m_panel = new AggPlanNamePanel(agWiz);
        String string = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.NAME.TITLE");
        initialise(m_panel, IMAGE, string);
    }

    public AggPlanNamePanel getPanel() {
        return m_panel;
    }

    protected void onEnterPage()
    {
        // Each time the page is entered, the buttons at positions 4 and 5 are reset to the Next
        // and Finish labels from the resources.
        m_aggplanWizard.setButtonsText( 4, ResourceUtils.getString("WIZARD_NEXT") );
        m_aggplanWizard.setButtonsText( 5, ResourceUtils.getString("WIZARD_FINISH") );

        //only set help id, set help text in class level help processing
        getWizard().setHelpID("wizard_aggplan_name");

        AwmHelp.getInstance().getHelpID(getWizard());
    }

    protected void onLeavePage()
    {
    }


    protected String validateFields() {
        String errMsg = null;
        if (!AggPlanBO.isNameValid(m_panel.getAggPlanName()))
            errMsg = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.NAME.ERROR.EMPTY");

        // The duplicate check runs even when the name was already rejected as invalid; a duplicate
        // message then replaces the empty-name message. On SQLException an error dialog is shown,
        // and whatever message was set before, possibly null, is returned.
        try {
            if (AggPlanBO.isAggPlanNameDuplicate(m_aggplanWizard.getWorkspaceDO().getConnection(), m_panel.getAggPlanName(),  m_aggplanWizard.getWorkspaceDO())) {
                errMsg = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.NAME.AGGPLAN_DUPLICATE");
            }
        }
        catch (SQLException e) {
            MiscUtils.showError("Error", e);
        }

        return errMsg;
    }

    private AggPlanNamePanel m_panel = null;

    private static final String IMAGE = "awImport.gif";
}
