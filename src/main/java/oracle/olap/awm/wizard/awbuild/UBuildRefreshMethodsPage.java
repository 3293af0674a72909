/*
 * Wraps a UBuildRefreshMethodsPagePanel as a page of the build wizard. Entering the page sets the
 * dialog title from the wizard name, the page title and the workspace's qualified name, relabels
 * two buttons, sets the help id and fills the panel. Validation asks the panel to store refresh
 * method codes and candidates, and leaving the page passes the panel's refresh candidates to the
 * wizard.
 */
package oracle.olap.awm.wizard.awbuild;

import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The refresh method page of the build wizard.
 */
public class UBuildRefreshMethodsPage extends UBuildWizardPage
{
  public UBuildRefreshMethodsPage( UBuildWizard buildWizard )
  {
    super();

    m_panel = new UBuildRefreshMethodsPagePanel( buildWizard );
    this.initialise( 
          m_panel
        , IMAGE
        , ResourceUtils.getString( "BUILD_WIZARD.PAGE.REFRESH_METHOD.TITLE") );
  }

  public UBuildRefreshMethodsPagePanel getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
//    Set the title and help id
    String name = this.getBuildWizard().getWorkspaceDO().getQualifiedName();
    String title = ResourceUtils.getString( "BUILD_WIZARD.NAME" )
                   + ": "
                   + ResourceUtils.getString( "BUILD_WIZARD.PAGE.REFRESH_METHOD.TITLE" )
                   + " (" + name + ")";

    if( getWizard() != null && getWizard().getDialog() != null )
    {
      getWizard().getDialog().setTitle( title );
    }
    this.getBuildWizard().setButtonsText( 4, ResourceUtils.getString( "WIZARD_NEXT") );
    this.getBuildWizard().setButtonsText( 5 , ResourceUtils.getString( "WIZARD_FINISH") );

    getWizard().setHelpID( "awmmod_cs_wiz_refresh_method_page" );
    AwmHelp awmHelp = AwmHelp.getInstance();
    awmHelp.getHelpID( getWizard() );
    // set content of panel
    m_panel.setRefreshMethodsPagePanelInputs();
  }

  /**
   * Pushes the panel's current candidates into the wizard each time the page is left.
   */
  protected void onLeavePage()
  { 
    Vector vector = new Vector();    
    vector = m_panel.getRefreshCandidates();
    getBuildWizard().refreshBuildCandidates(vector);
  }

  protected String validateFields()
  {
    String errmsg = null;
    String validateFieldMessage = null;
    // A non-empty message from the panel is returned as the error, and an empty one gives null.
    validateFieldMessage = m_panel.setRefreshMethodCodesAndCandidates();
    if (validateFieldMessage.length() > 0)
    {
    	errmsg = validateFieldMessage;
    }
    return errmsg; 
  }  
  
  private static final String IMAGE     = "onepixel.gif";
  private UBuildRefreshMethodsPagePanel m_panel = null;
}
