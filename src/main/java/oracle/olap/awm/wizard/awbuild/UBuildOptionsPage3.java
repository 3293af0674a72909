/*
 * Wizard page that shows the build script generated from the wizard's current settings and, when
 * SQL generation is on, collects the SQL file name. wizardValidatePage rejects an empty file name
 * with an error and otherwise calls onLeavePage, which copies the name into the wizard.
 */
package oracle.olap.awm.wizard.awbuild;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class UBuildOptionsPage3 extends UBuildWizardPage
{

  private UBuildOptionsPagePanel3 m_panel = null;
  UBuildWizard m_wizard = null;

  private static final String IMAGE = "onepixel.gif";

  public UBuildOptionsPage3(UBuildWizard wizard)
  {
    m_panel = new UBuildOptionsPagePanel3(wizard);
    m_wizard = wizard;
    initialise(m_panel, IMAGE, ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS3.TITLE"));
  }

  public UBuildOptionsPagePanel3 getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
    UBuildWizard bWizard = getBuildWizard();
    String wsName = bWizard.getWorkspaceDO().getQualifiedName();
    String dTitle = ResourceUtils.getString("BUILD_WIZARD.NAME") + ": " +
                    ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS3.TITLE") + " (" + wsName + ")";
    if (getWizard() != null && getWizard().getDialog() != null)
    {
      getWizard().getDialog().setTitle(dTitle);
    }
    getBuildWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getBuildWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID("awmmod_cs_wiz_build_task_process_page");
    AwmHelp.getInstance().getHelpID(getWizard());
    // The script is rebuilt on every entry, so changes made on earlier pages appear when the user
    // returns here.
    m_panel.setScript(UBuildWizardHelper.generateBuildScript(getBuildWizard()));
  }

  protected void onLeavePage()
  {
	  
	  // The file name is stored only when SQL generation is on; otherwise the wizard's SQL file
	  // name is left unchanged.
	  if(getBuildWizard().getGenerateSQL())
	  {
      String sqlfile = m_panel.getSQLFileName();
      getBuildWizard().setSQLFileName(sqlfile);
	  }
  }

  protected String validateFields()
  {
    String msg = null;
    // Only the length is checked, so a name made of spaces passes; when SQL generation is off, the
    // field is not checked at all.
    if(getBuildWizard().getGenerateSQL() && m_panel.getSQLFileName().length() == 0)
    {
       msg = ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.ERROR.EMPTY_FILENAME_FOR_SQL");
       return msg;
    }
    return msg;
  }

  /**
   * An error message is shown and cancels the move, while a null result stores the file name
   * through onLeavePage.
   */
  public void wizardValidatePage(WizardEvent e)
  {

    String msg = validateFields();
    if (msg != null && msg.equalsIgnoreCase("NO"))
    {
      ((Cancelable )e).cancel();
      return;
    }
    else if (msg != null && msg.length() > 0)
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
