/*
 * Wizard page for how the build runs: the number of parallel processes, the job class and, for
 * runs outside the session, a schedule time. wizardValidatePage calls validateFields. For
 * non-session runs, validateFields checks the CREATE JOB privilege and requires a nonzero process
 * count for queued runs. It then asks about detaching the workspace. Only a null result lets
 * onLeavePage copy the panel values into the wizard.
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

public class UBuildOptionsPage2 extends UBuildWizardPage
{

  private UBuildOptionsPagePanel2 m_panel = null;
  UBuildWizard m_wizard = null;

  private static final String IMAGE = "onepixel.gif";

  public UBuildOptionsPage2(UBuildWizard wizard)
  {
    m_panel = new UBuildOptionsPagePanel2(wizard);
    m_wizard = wizard;
    initialise(m_panel, IMAGE, ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.TITLE"));
  }

  public UBuildOptionsPagePanel2 getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
    UBuildWizard bWizard = getBuildWizard();
    String wsName = bWizard.getWorkspaceDO().getQualifiedName();
    String dTitle = ResourceUtils.getString("BUILD_WIZARD.NAME") + ": " +
                    ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.TITLE2") + " (" + wsName + ")";

    if (getWizard() != null && getWizard().getDialog() != null)
    {
      getWizard().getDialog().setTitle(dTitle);
    }

    getBuildWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getBuildWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID("awmmod_cs_wiz_build_task_process_page");
    AwmHelp.getInstance().getHelpID(getWizard());

    // The wizard's parallel-process value is a boolean here, and the panel's process field is set
    // from it on each entry.
    boolean procNumber = getBuildWizard().getnumofParallelProc();
    m_panel.setProcField(procNumber);
  }

  protected void onLeavePage()
  {
    // Read before the branch but used only for runs outside the session; in-session builds store 0
    // as the process number instead.
    int procNo = m_panel.getNumberOfProcesses();
    String jobClass = m_panel.getJobClass();
    
    getBuildWizard().setJobClass(jobClass);
    
    boolean stat = getBuildWizard().getRunNowInSession();
    if (!stat)
    {
        // The month from DescribeTime is reduced by one because Calendar counts months from zero,
        // so a selected month of 3 is set as 2, which Calendar reads as March. The calendar uses
        // the default locale.
        GregorianCalendar d = new GregorianCalendar(Locale.getDefault());
        DescribeTime date = BuildWizardHelper.getTimeSelected(m_panel.getDate());
        d.set(date.getYear(), date.getMonth() - 1, date.getDate(),
              date.getHour(), date.getMinute(), date.getSec());
        getBuildWizard().setJobScheduleTime(d);
        getBuildWizard().setBuildProcNumber(procNo);   
    }
    else
    {
        getBuildWizard().setBuildProcNumber(0);
    }    

  }

  protected String validateFields()
  {

    String msg = null;
    boolean stat = getBuildWizard().getRunNowInSession();
    // Both checks below apply only when the build is not run now in the session.
    if (!stat)
    {
      int procNo = m_panel.getNumberOfProcesses();

      /** 
       * Check for CREATE JOB privilege
       */
      try
      {
        if (!UserBO.isPrivilegeAvailableToCurrentUser(getBuildWizard().getConnection(), "CREATE JOB"))
        {
          msg = ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.ERROR.NO_CREATE_JOB_PRIVILEGE");
          return msg;
        }
      }
      catch (SQLException e)
      {
        // A failed privilege query is reported to the user, and validation carries on to the
        // process check as though the privilege were present.
        MiscUtils.showError(e);
      }

      // A count of 0 is rejected only for queued runs, whether run now or scheduled; with neither
      // flag set, a count of 0 passes.
      if (procNo == 0 && (getBuildWizard().getRunNowInQ() || getBuildWizard().getRunScheduledInQ()))
      {
        msg = ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.ERROR.NUMBER_OF_PROCESSES");
        return msg;
      }
    }


    // Reached for every run mode; msg is still null here, so the detach prompt's result becomes
    // the page's result.
    msg = validateCommitDetach();
    return msg;

  }

  /**
   * Returns "NO" only when the user answers No to the run-now-in-queue prompt. The scheduled-queue
   * case shows a warning and returns null, and with neither flag set it returns null without a
   * dialog.
   */
  private String validateCommitDetach()
  {
    String message = null;
    UBuildWizard wizard = (UBuildWizard )getWizard();
    boolean qNow = wizard.getRunNowInQ();
    boolean qLater = wizard.getRunScheduledInQ();


    if (qNow)
    {
      String mode = wizard.getAttachmentMode();

      String message1 = null;
      String message2 = null;
      int result = -1;

      // The comparison ignores case, so "RO" also picks the detach text rather than the
      // commit-and-detach text; both prompts use the same dialog title.
      if (mode.equalsIgnoreCase("ro"))
      {
        message1 = ResourceUtils.getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_DETACH");
        message2 = ResourceUtils.getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_UPDATED");
        result = JOptionPane.showOptionDialog(wizard, message1, message2,
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.WARNING_MESSAGE, null, null, "Yes");

      }
      else
      {
        message1 = ResourceUtils.getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_DETACH.COMMITED");
        message2 = ResourceUtils.getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_UPDATED");
        result = JOptionPane.showOptionDialog(wizard, message1, message2,
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.WARNING_MESSAGE, null, null, "Yes");
      }
      // The sentinel "NO" makes wizardValidatePage cancel without an error message. Closing the
      // dialog gives CLOSED_OPTION and lets the page continue.
      if (result == JOptionPane.NO_OPTION)
      {
        message = "NO";

      }

      return message;
    }
    else if (qLater)
    {
      String message1 = ResourceUtils.getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_BEFORE_BUILD.DETACH");
      String message2 = ResourceUtils.getString("BUILD_WIZARD.ANALYTIC_WORKSPACE_DETACH_BEFORE_BUILD");

      JOptionPane.showMessageDialog(wizard, message1, message2, JOptionPane.WARNING_MESSAGE);
    }

    return message;
  }

  /**
   * "NO" cancels the move without a message, any other nonempty message is shown as an error and
   * cancels, and null stores the page's values through onLeavePage. An empty string does none of
   * these, so the move is not cancelled but nothing is stored.
   */
  public void wizardValidatePage(WizardEvent e)
  {

    String msg = validateFields();
    if (msg != null && msg.equalsIgnoreCase("NO"))
    {
      ((Cancelable )e).cancel();
      return;
    }
    if (msg != null && msg.length() > 0)
    {
      getWizard().showErrorMessage(msg, null);
      ((Cancelable )e).cancel();
    }
    if (msg == null)
    {
      onLeavePage();
    }
  }

}
