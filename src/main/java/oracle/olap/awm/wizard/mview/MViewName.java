package oracle.olap.awm.wizard.mview;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class wraps the panel for the MView name
 */
public class MViewName extends MViewWizardPage {
  /**
   * Constructor.
   *
   * @param wizard the current wizard.
   */
  public MViewName(MViewWizard wizard) {
    super();
    m_wizard = wizard;  
    // The wizard is passed to the panel, which reads the agg plan from it while building.
    m_panel = new MViewNamePanel(wizard);
    String title = ResourceUtils.getString(
      "MVIEW_WIZARD.PAGE.NAME.TITLE");
    initialise(m_panel, IMAGE, title);
  }
  
  /**
   * Returns the panel.
   *
   * @return the panel.
   */
  public MViewNamePanel getPanel() {
    return m_panel;
  }

  /**
   * @see WizardPage#onEnterPage()
   */
  protected void onEnterPage() {    
      // 4 = next button, 5 = finish button
      m_wizard.setButtonsText(4,
            ResourceUtils.getString("WIZARD_NEXT"));
      // Both captions are reset on entry, since another page may have changed them.
      m_wizard.setButtonsText(5,
            ResourceUtils.getString("WIZARD_FINISH"));
      getWizard().setHelpID("wizard_aggplan_name");
      AwmHelp.getInstance().getHelpID(getWizard());
  }
  
  /**
   * This method validates all fields in the page.  An error message that 
   * describes the first error that is found is returned.  If no errors
   * are found, <CODE>null</CODE> is returned.
   *
   * @return an error message or <CODE>null</CODE> if there are no errors.
   */
  protected String validateFields() {
    String errorMessage = null;
    
    // Verify that the MView name is set correctly
    if (m_panel.getName().length() == 0) {
      // Only an empty name is rejected; any non-empty text passes this page.
      errorMessage = ResourceUtils.getString(
        "MVIEW_WIZARD.PAGE.NAME.ERROR.EMPTY");
    }
    
    // A null result means the page is valid and the wizard may advance.
    return errorMessage;
  }
  
  /**
   * @see WizardPage#onLeavePage()
   */
  protected void onLeavePage() {
  }
  
  /** This is a reference to the main panel of this page. */
  private MViewNamePanel m_panel = null;
  
    /** The current wizard */
  private MViewWizard m_wizard;
    
  private static final String IMAGE = "awImport.gif";
}
