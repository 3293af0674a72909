/*
 * First workspace-options page of the build wizard. Each time the page is entered, it shows the
 * workspace's qualified name in the dialog title, sets the Next and Finish labels and the help
 * topic, and has its panel fill in its inputs. Leaving the page does nothing, and validateFields
 * always returns null, so this page never blocks navigation.
 */
package oracle.olap.awm.wizard.awbuild;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class BuildOptionsPage extends BuildWizardPage
{
  /**
   * Constructor
   */
  public BuildOptionsPage(BuildWizard awbuildWizard)
  {
    // Initialize the wizard panel related to this page.
    m_panel = new BuildOptionsPagePanel(awbuildWizard);

    // Initialize the page with its panel, image and title.
    initialise(
               m_panel,
               IMAGE,
               ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.TITLE"));
  }

  public BuildOptionsPagePanel getPanel()
  {
    return m_panel;
  }

  /**
   * Starting the page
   */
  protected void onEnterPage()
  {
    String qualifiedName = getBuildWizard().getWorkspaceDO().getQualifiedName();
    String title = ResourceUtils.getString("BUILD_WIZARD.NAME") + ": "
                   + ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.TITLE")
                   + " (" + qualifiedName + ")";
    // The dialog may not exist yet, for example before the wizard is shown, so the title is set
    // only when both the wizard and its dialog are present.
    if (getWizard() != null && getWizard().getDialog() != null)
    {
      getWizard().getDialog().setTitle(title);
    }
    // 4 is the next button, 5 the finish button
    getBuildWizard().setButtonsText(4,
                                    ResourceUtils.getString("WIZARD_NEXT"));
    getBuildWizard().setButtonsText(5,
                                    ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID("awmmod_cs_wiz_build_load_options");
    AwmHelp.getInstance().getHelpID(getWizard());

    // The panel inputs are refilled on every entry, so coming back to this page reloads them from
    // the wizard.
    m_panel.setBuildOptionsPagePanelInputs();

  }

  protected void onLeavePage()
  {

  }

  /**
   * validate all the input fields.
   */
  protected String validateFields()
  {
    return null;
  }

  private BuildOptionsPagePanel m_panel = null;;

  private static final String IMAGE = "onepixel.gif";
}
