package oracle.olap.awm.wizard.aggdeploy;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Final page in the aggregation deploy wizard, displayed if the deployment failed.
 * Dynamic text is set up according to the import log.
 */
public class AggDeployFailure extends AggDeployWizardPage
{
  public AggDeployFailure()
  {
    m_panel = new AggDeployFailurePanel();
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.TITLE"));
    setCanGoBack(false);
  }

  protected void onEnterPage()
  {
    // The deployment has already ended when this page shows, so cancel is switched off. Going back
    // was blocked in the constructor.
    getWizard().enableCancel(false);
    // set log text

    String txt = "";
    PreferencesManager prefMgr = PreferencesManager.getInstance();
    if(prefMgr.getSaveToLogFile())
    {
      String logFileName = AggDeployWizard.getLogFileLocation();
      txt = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3"), logFileName);
    }

    // The log-file hint follows the run's log. With saving to file off, txt is empty and only a
    // trailing newline follows the log.
    m_panel.getLogTextArea().setText(getAggDeployWizard().getImportLog() + "\n" + txt);
    getWizard().setHelpID("wizard_aggplan_failed");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  AggDeployFailurePanel m_panel = null;

  private static final String IMAGE = "awImport.gif";
}
