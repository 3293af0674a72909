/*
 * Second options page of the build wizard. It collects the number of parallel processes, the
 * schedule time and the SQL output file name. wizardValidatePage runs validateFields first, which
 * checks the CREATE JOB privilege, the process count, the SQL file name and then the attach and
 * commit warning dialogs. It either cancels the page change or calls onLeavePage to copy the panel
 * values into the wizard. Because of this order, values reach the wizard only after they pass
 * validation.
 */
package oracle.olap.awm.wizard.awbuild;

import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JOptionPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.util.DescribeTime;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class BuildOptionsPage2 extends BuildWizardPage {
    /**
     * Constructor
     */

    public BuildOptionsPage2(BuildWizard awbuildWizard) {
        // Initialize the wizard panel related to this page.
        m_panel = new BuildOptionsPagePanel2(awbuildWizard);
        m_wizard = awbuildWizard;

        // Initialize the page with its panel, image and title.
        initialise(m_panel, IMAGE, ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.TITLE"));
    }

    public BuildOptionsPagePanel2 getPanel() {
        return m_panel;
    }

    /**
     * Starting the page
     */
    protected void onEnterPage() {
        String qualifiedName = getBuildWizard().getWorkspaceDO().getQualifiedName();
        String title = ResourceUtils.getString("BUILD_WIZARD.NAME") + ": "
                + ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.TITLE") + " (" + qualifiedName
                + ")";
        if (getWizard() != null && getWizard().getDialog() != null) {
            getWizard().getDialog().setTitle(title);
        }
        // 4 is the next button, 5 the finish button
        getBuildWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
        getBuildWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
        getWizard().setHelpID("awmmod_cs_wiz_build_options");
        AwmHelp.getInstance().getHelpID(getWizard());
        // Seeds the process field from the wizard's current count, so returning to this page shows
        // the value saved last time.
        m_panel.setProcField(getBuildWizard().getnumofParallelProc());
    }

    protected void onLeavePage() {
        // The process count and schedule time are stored only for builds that do not run in the
        // current session.
        if (!getBuildWizard().getRunNowInSession()) {
            int nop = m_panel.getNumberOfProcesses();
            getBuildWizard().setBuildProcNumber(nop);

            // convert the selected schedule time to a GregorianCalendar.
            GregorianCalendar gc = new GregorianCalendar(java.util.Locale.getDefault());
            DescribeTime dts = BuildWizardHelper.getTimeSelected(m_panel.getDate());
            // DescribeTime's month is converted to GregorianCalendar's zero-based month by
            // subtracting one. For example, 3 becomes 2, which is Calendar.MARCH.
            gc.set(dts.getYear(), dts.getMonth() - 1, dts.getDate(), dts.getHour(), dts.getMinute(), dts.getSec());
            getBuildWizard().setJobScheduleTime(gc);
        }
        // The file name is copied only when SQL generation is selected, which matches the check in
        // validateFields.
        if (getBuildWizard().getGenerateSQL()) {
            getBuildWizard().setSQLFileName(m_panel.getSQLFileName());
        }
    }

    /**
     * validate all the input fields.
     */
    protected String validateFields() {
        // Returns the first failing message in this order: privilege, process count, SQL file
        // name, then the commit and detach check. It returns null when all checks pass.
        String errorMessage = null;

        // builds not run in the session need the CREATE JOB privilege and a number of processes
        if (!getBuildWizard().getRunNowInSession()) {
            int nop = m_panel.getNumberOfProcesses();
            boolean hasPrivilege = false;
            try {
                // If the privilege query throws, the error is shown and checking continues with
                // the process count, so a failed lookup does not by itself block the page.
                hasPrivilege = UserBO.isPrivilegeAvailableToCurrentUser(getBuildWizard().getConnection(),
                        "CREATE JOB");
                if (!hasPrivilege) {
                    return ResourceUtils
                            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.ERROR.NO_CREATE_JOB_PRIVILEGE");
                }
            } catch (SQLException e) {
                MiscUtils.showError(e);
            }
            // A process count of zero is rejected with its own message.
            if (nop == 0) {
                return ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.ERROR.NUMBER_OF_PROCESSES");
            }
        }

        // validate filename if SQL checkbox is selected. If filename field is blank give error message
        if (getBuildWizard().getGenerateSQL()) {
            String name = m_panel.getSQLFileName();
            // Only an empty file name is rejected here. The file is not checked any further on
            // this page.
            if (name.length() == 0) {
                return ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.ERROR.EMPTY_FILENAME_FOR_SQL");
            }
        }
        // validation of detach and commit mode
        errorMessage = validateCommitDetach();

        return errorMessage;
    }

    /**
     * Validate the attachment mode selected in the wizard
     * 
     * @return "NO" if the user declines to continue, else null
     */
    private String validateCommitDetach() {
        // Only the run-now-in-queue branch can return the "NO" marker. The scheduled branch only
        // shows a warning and continues, and builds that use neither skip both dialogs.
        String validateDetachCommitString = null;

        BuildWizard wizard = (BuildWizard) getWizard();
        boolean runNowInQ = wizard.getRunNowInQ();
        boolean runSchInQ = wizard.getRunScheduledInQ();
        // Run-now is checked first, so when both queue flags are set only its confirmation dialog
        // appears.
        if (runNowInQ) {
            String selection = wizard.getAttachmentMode();
            int option = -1;
            // The read-only mode "ro" is compared ignoring case. Any other mode gets the
            // committed-changes warning instead.
            if (selection.equalsIgnoreCase("ro")) {
                option = JOptionPane.showOptionDialog(wizard, ResourceUtils
                        .getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_DETACH"), ResourceUtils
                        .getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_UPDATED"), JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE, null, null, "Yes");
            } else {
                option = JOptionPane.showOptionDialog(wizard, ResourceUtils
                        .getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_DETACH.COMMITED"), ResourceUtils
                        .getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_UPDATED"), JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE, null, null, "Yes");
            }
            // Only an explicit No stops the build. Closing the dialog returns CLOSED_OPTION (-1),
            // which is not NO_OPTION, so closing it counts as continuing.
            if (option == JOptionPane.NO_OPTION) {
                return "NO";
            }
        } else if (runSchInQ) {
            // User has to manually detach the analytic workspace
            JOptionPane.showMessageDialog(wizard, ResourceUtils
                    .getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_BEFORE_BUILD.DETACH"), ResourceUtils
                    .getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_DETACH_BEFORE_BUILD"), JOptionPane.WARNING_MESSAGE);
        }

        return null;
    }

    /**
     * Validate the entries in the page when exit occurs.
     */
    public void wizardValidatePage(WizardEvent ev) {
        // The "NO" marker cancels the page change silently, because the user already answered the
        // dialog. Any other non-empty text is shown as an error and cancels the change. An empty
        // string neither cancels nor saves.
        String errorText = validateFields();
        if (errorText != null && errorText.equalsIgnoreCase("NO")) {
            ((Cancelable) ev).cancel();
            return;
        }
        if (errorText != null && errorText.length() > 0) {
            getWizard().showErrorMessage(errorText, null);
            ((Cancelable) ev).cancel();
        }
        // The panel values are saved to the wizard only when every check passed, so the wizard
        // never holds values that failed validation.
        if (errorText == null) {
            onLeavePage();
        }
    }

    BuildWizard m_wizard;

    private BuildOptionsPagePanel2 m_panel = null;;

    private static final String IMAGE = "onepixel.gif";
}
