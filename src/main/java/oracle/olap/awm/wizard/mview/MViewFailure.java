package oracle.olap.awm.wizard.mview;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This page shows the results of a failed import attempt.
 */
public class MViewFailure extends MViewWizardPage {
  /**
   * Constructor.
   */
  public MViewFailure() {
    super();
    m_panel = new MViewFailurePanel();
    initialise(m_panel, IMAGE, ResourceUtils.getString(
      "IMPORT_WIZARD.PAGE.IMPORT_FAILURE.TITLE"));
    // This is a terminal page: going back is blocked here, and cancel is disabled on entry.
    setCanGoBack(false);
  }
  
  /**
   * @see WizardPage#onEnterPage()
   */
  protected void onEnterPage() {
    // Disable the cancel button.
    getWizard().enableCancel(false);
    // The file name must match the file MViewPageProcessObjects appends to, or the hint points at
    // the wrong file.
    String logFile  = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3"), new String[]{"mview.log"});
    
    // Update the log text area. 
    m_panel.getLogTextArea().setText(getWizardObject().getLog() + "\n" + logFile);
      // The help ID is set on every entry because pages share the one wizard.
      getWizard().setHelpID("wizard_aggplan_failed");
      AwmHelp.getInstance().getHelpID(getWizard());
  }
  
    /** This is a reference to the main panel of this page. */
  MViewFailurePanel m_panel = null;
  
  private static final String IMAGE = "awImport.gif";
  
}
