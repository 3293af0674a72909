package oracle.olap.awm.wizard.mview;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class wraps the panel for the MView options
 */
public class MViewOptions extends MViewWizardPage {
  /**
   * Constructor.
   *
   * @param wizard the current wizard.
   */
  public MViewOptions(MViewWizard wizard) {
    super();
    m_wizard = wizard;  
    m_panel = new MViewOptionsPanel(wizard);
    // This page reuses the title key of the name page.
    String title = ResourceUtils.getString(
      "MVIEW_WIZARD.PAGE.NAME.TITLE");
    initialise(m_panel, IMAGE, title);
  }
  
  /**
   * Returns the panel.
   *
   * @return the panel.
   */
  public MViewOptionsPanel getPanel() {
    return m_panel;
  }

  /**
   * @see WizardPage#onEnterPage()
   */
  protected void onEnterPage() {    
      // 4 = next button, 5 = finish button
      m_wizard.setButtonsText(4,
            ResourceUtils.getString("WIZARD_NEXT"));
      m_wizard.setButtonsText(5,
            ResourceUtils.getString("WIZARD_FINISH"));
      // This page shares its help ID with the name page.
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
    // The result is always null, so this page never blocks advancing, even when the percentage
    // text is not a number.
    return null;
  }
  
  /*
   * @see WizardPage#onLeavePage()
   */
  protected void onLeavePage() {
    // True for MIN, FULL and PERCENT. The only effect is a line on standard output; no page is
    // shown or hidden.
    if(m_panel.getMVChoice() != m_panel.CUSTOM) {
        System.out.println("MViewOptions.onLeavePage(): show custom page");
    }
    
    }
  
  /** This is a reference to the main panel of this page. */
  private MViewOptionsPanel m_panel = null;
  
    /** The current wizard */
  private MViewWizard m_wizard;
    
  private static final String IMAGE = "awImport.gif";
}
