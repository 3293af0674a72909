/*
 * Wizard page that hosts a UBuildOptionsPagePanel built from the wizard. Each time the page is
 * entered, it retitles the dialog with the workspace's qualified name, relabels two wizard
 * buttons, sets the help ID and then loads the panel's inputs. Leaving the page stores nothing,
 * and validateFields reports no error.
 */
package oracle.olap.awm.wizard.awbuild;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class UBuildOptionsPage extends UBuildWizardPage
{

  private UBuildOptionsPagePanel m_panel = null;

  private static final String IMAGE = "onepixel.gif";

  public UBuildOptionsPage(UBuildWizard wizard)
  {
    m_panel = new UBuildOptionsPagePanel(wizard);
    initialise(m_panel, IMAGE, ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.TITLE"));
  }

  public UBuildOptionsPagePanel getPanel()
  {
    return m_panel;
  }

  /**
   * Runs on every entry, so the title and panel inputs follow the workspace the wizard currently
   * holds. Only the dialog title is skipped when the wizard or its dialog is null.
   */
  protected void onEnterPage()
  {
    UBuildWizard bWizard = getBuildWizard();
    String wsName = bWizard.getWorkspaceDO().getQualifiedName();
    String dTitle = ResourceUtils.getString("BUILD_WIZARD.NAME") + ": " + ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.TITLE2") + " (" + wsName + ")";
    
    if (getWizard() != null && getWizard().getDialog() != null)
    {
      getWizard().getDialog().setTitle(dTitle);
    }
    getBuildWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getBuildWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID("awmmod_cs_wiz_build_data_process_page");
    AwmHelp.getInstance().getHelpID(getWizard());
    m_panel.setBuildOptionsPagePanelInputs();
  }

  protected void onLeavePage()
  {
  }

  protected String validateFields()
  {
    return null;
  }
}
