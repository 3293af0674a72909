/*
 * Success page of the deployment wizard. On entry it disables Cancel and fills its log area with
 * the log stored by the progress page. When the save-to-log-file preference is on, a line naming
 * the log file is appended to that log.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Final page in the aggregation deploy wizard, displayed if the deployment succeeded.
 * Dynamic text is set up according to the import log.
 */
public class AggDeploySuccess extends AggDeployWizardPage
{
  public AggDeploySuccess()
  {
    m_panel = new AggDeploySuccessPanel();
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.TITLE"));
    setCanGoBack(false);
  }

  protected void onEnterPage()
  {
    // The deployment has finished by the time this page is shown, so cancel is turned off.
    getWizard().enableCancel(false);
    // set log text

    String txt = "";
    PreferencesManager prefMgr = PreferencesManager.getInstance();
    if(prefMgr.getSaveToLogFile())
    {
      String logFileName = AggDeployWizard.getLogFileLocation();
      txt = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"), logFileName);
    }
    String log = getAggDeployWizard().getImportLog();
    String logtxt = txt;
    // With a null log only the file note is shown; if the preference is also off, the area ends up
    // empty.
    if(log != null)
    {
      logtxt = log + "\n" + txt;
    }

    m_panel.getLogTextArea().setText(logtxt);
    getWizard().setHelpID("wizard_aggplan_success");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  private AggDeploySuccessPanel m_panel = null;

  private static final String IMAGE = "awImport.gif";
}
