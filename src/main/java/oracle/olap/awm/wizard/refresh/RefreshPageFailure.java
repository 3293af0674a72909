/*
 * Shows the closing page for a failed refresh, which does not allow going back. On entry it sets
 * the help ID, relabels button 0, disables cancel and fills the text area with the wizard's
 * refresh log. When the preferences save output to a log file, it adds a message naming the log
 * file location.
 */
package oracle.olap.awm.wizard.refresh;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageFailure extends RefreshWizardPage {

  /**
   * Constructor for the RefreshPageFailure object
   *
   * @param wizard
   */
  public RefreshPageFailure( RefreshWizard wizard ) {
    super();
    m_panel = new RefreshPageFailurePanel( wizard );
    initialise(m_panel, IMAGE, ResourceUtils.getString(
        "REFRESH_WIZARD.PAGE.REFRESH_FAILURE.TITLE" ) );
    // Going back is blocked, so the user cannot return to earlier pages after the refresh has
    // failed.
    setCanGoBack(false);
  }

  /**
   * Actions to take when the page is displayed to the user.
   *
   */
  protected void onEnterPage() {
    getWizard().setButtonsText(
        0, ResourceUtils.getString(
            "WIZARD_CANCEL"));

    getWizard().setHelpID( "wizard_aw_refresh_failure" );
    AwmHelp.getInstance().getHelpID(getWizard());
    
    // The text stays empty when saving to a log file is off, so only the log and a trailing
    // newline are shown.
    String text = "";
    getWizard().enableCancel(false);
    
    if(PreferencesManager.getInstance().getSaveToLogFile()){
      String logFile = getRefreshWizard().getLogFileLocation();
      text = MessageFormat.format(ResourceUtils.getString( 
          "REFRESH_WIZARD.PAGE.REFRESH_FAILURE.LABEL_LOG" ),logFile.toString() );
    }
    m_panel.getLogTextArea().setText( getRefreshWizard().getRefreshLog() + "\n" + text );
    
  }

  RefreshPageFailurePanel m_panel = null;

  /** The name of the icon file */
  private final static String IMAGE = "awImport.gif";

}
