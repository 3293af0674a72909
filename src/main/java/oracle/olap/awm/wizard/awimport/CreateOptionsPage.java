/*
 * Import-wizard page for the workspace create options, wrapping a CreateOptionsPagePanel built for
 * the wizard. On entry it titles the dialog with the wizard name, the page title and the
 * workspace's qualified name, relabels two wizard buttons as Next and Finish, and chooses a help
 * topic by whether the wizard was called to add a cube or to create a workspace. Validation reads
 * the wizard's generate and refresh settings and reports no error.
 */
package oracle.olap.awm.wizard.awimport;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class CreateOptionsPage
  extends WizardPage
{

  public CreateOptionsPage(ImportWizard wizard)
  {
    m_panel = new CreateOptionsPagePanel(wizard);
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.TITLE"));
  }


  public CreateOptionsPagePanel getPanel()
  {
    return m_panel;
  }


  protected void onEnterPage()
  {
    String objectname = getImportWizard().getWorkspaceDO().getQualifiedName();

    // The title takes the form wizard name, colon, page title, then the qualified workspace name
    // in parentheses.
    String title = ResourceUtils.getString("IMPORT_WIZARD.NAME") +
                   ": " +
                   ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.TITLE") +
                   " (" + objectname + ")";
    getWizard().getDialog().setTitle(title);
    //set button text
    getImportWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getImportWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    //set help id
    if(getImportWizard().getImportWizardCalledMode())
        getWizard().setHelpID("wizard_aw_addcube_build_options");
    else
        getWizard().setHelpID("wizard_aw_create_build_options");    
                
    // Runs after setHelpID, so it sees the topic chosen just above.
    AwmHelp.getInstance().getHelpID(getWizard());
    
  }


  protected void onLeavePage()
  {
  }


  protected String validateFields()
  {
    String errorString = null;

    // The results of these getters are not kept, and errorString stays null, so the page always
    // passes validation.
    getImportWizard().getGenerateShell();
    getImportWizard().getRefreshDimension();
    getImportWizard().getRefreshCubeAndDimension();

    return errorString;
  }


  private CreateOptionsPagePanel m_panel = null;
  private static final String IMAGE = "awImport.gif";
}
