/*
 * Final page of the aggregation plan wizard, which shows the wizard's log and, when saving to a
 * log file is enabled, a line naming the log file; going back and cancelling are turned off.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Success page for the agg plan wizard.
 *
 */
public class AggPlanSuccess extends AggWizardPage
{

  private static final String IMAGE = "awImport.gif";
  private AggPlanSuccessPanel m_panel = null;

  public AggPlanSuccess()
  {
    m_panel = new AggPlanSuccessPanel();
    initialise( m_panel, IMAGE, ResourceUtils.getString(
        "IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.TITLE"));
    setCanGoBack(false);
  }

  @Override
  protected void onEnterPage()
  {
    getWizard().enableCancel(false);

    String logFile = "";
    if (PreferencesManager.getInstance().getSaveToLogFile())
    {
      String context = AggPlanWizard.getLogFileLocation();
      String[] errorMessages = { context.toString() };
      logFile =
        MessageFormat.format (ResourceUtils.getString(
                              "IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"), (Object[]) errorMessages);
    }

    // Rebuilt on every entry, so the text shows the wizard's log as it stands when the page opens.
    m_panel.getLogTextArea().setText(getAggPlanWizard().getAggPlanLog() + "\n" + logFile);

    getWizard().setHelpID("wizard_aggplan_success");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

}
