package oracle.olap.awm.dataobject.dialog.olapi.analyze;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.USolveStepGeneralPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property dialog of the analyze step of a cube script. The step has no settings, so the
 * dialog holds only the general tab with its names.
 */
public class UAnalyzePropertyViewer extends UModelPropertyViewer
{
  private USolveStepGeneralPanel m_generalPanel;

  public UAnalyzePropertyViewer(int modelType)
  {
    super(modelType, "awmmod_cs_prop_step_analyze_gen_tab");

    // The description key is the one of the analyze step.
    m_generalPanel = new USolveStepGeneralPanel(this, "MODELER.CUBE.SCRIPT.ANALYZE.STEP.DESC");
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    // The panel and the viewer share one help ID, since this is the only tab.
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_step_analyze_gen_tab");
    setHelpID("awmmod_cs_prop_step_analyze_gen_tab");
  }

  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }
}
