/*
 * Builds its panel in the constructor and hands it to initialise with the page image and title.
 * onEnterPage runs each time the page is entered. It retitles the dialog with the workspace's
 * qualified name, resets two button labels to next and finish, and picks the help topic by the
 * import wizard's called mode.
 */
package oracle.olap.awm.wizard.awimport;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Import wizard page for the advanced options: composites, and the target names. Its panel writes
 * each choice to the ImportWizard as it is made.
 */
public class CreateOptionsPage2 extends WizardPage
{
  public CreateOptionsPage2(ImportWizard wizard)
  {
    // Field initializers run before this body, so the null initializer of m_panel never overwrites
    // the panel set here.
    m_panel = new CreateOptionsPagePanel2(wizard);
    initialise(m_panel, IMAGE,
               ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.TITLE"));
  }

  public CreateOptionsPagePanel2 getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
    String objectname = getImportWizard().getWorkspaceDO().getQualifiedName();
    getWizard().getDialog().setTitle(ResourceUtils.getString("IMPORT_WIZARD.NAME") + ": "
                                     + ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.TITLE")
                                     + " (" + objectname + ")");
    getImportWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getImportWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    if (getImportWizard().getImportWizardCalledMode())
      getWizard().setHelpID("wizard_aw_addcube_options");
    else
      getWizard().setHelpID("wizard_aw_create_options");
    // Runs after setHelpID so that the lookup sees the topic just chosen.
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  private CreateOptionsPagePanel2 m_panel = null;
  private static final String IMAGE = "awImport.gif";
}
