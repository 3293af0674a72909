package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UMeasureSelectionPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.USolveStepGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UDimensionStatusPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property dialog of the aggregate step of a cube script: a general tab with the names of the
 * step, the measures it solves and the dimension members (scope) it solves for.
 */
public class UAggregatePropertyViewer extends UModelPropertyViewer
                                      implements ChangeListener
{
  private USolveStepGeneralPanel           m_generalPanel;
  private UMeasureSelectionPanel  m_measSelPanel;
  private UDimensionStatusPanel   m_statusPanel;

  /** These indices follow the order of the addPanel calls in the constructor. */
  private static final int GENERAL_PAGE  = 0;
  private static final int MEASURES_PAGE = 1;
  private static final int STATUS_PAGE   = 2;

  public UAggregatePropertyViewer(int modelType)
  {
    // The viewer's help starts on the general tab, the first tab added.
    super(modelType, "awmmod_cs_prop_step_aggr_gen_tab");

    m_generalPanel = new USolveStepGeneralPanel(this, "MODELER.CUBE.SCRIPT.AGGREGATE.STEP.DESC");
    m_measSelPanel = new UMeasureSelectionPanel(this,
                       ResourceUtils.getString("AGGREGATE_MEASURE_SELECTION_DESC"));
    m_statusPanel  = new UDimensionStatusPanel(this);

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    // The panel and the viewer both get the general tab's help id, matching the id the viewer was
    // built with.
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_step_aggr_gen_tab");
    setHelpID("awmmod_cs_prop_step_aggr_gen_tab");

    addPanel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"), m_measSelPanel);
    AwmHelp.getInstance().setHelpID(m_measSelPanel, "awmmod_cs_prop_step_meas_tab");

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
    AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_prop_step_scope_tab");

    // The viewer listens to its own tab changes so the help id moves to the selected tab.
    addChangeListener(this);
  }

  public void initialise(DataObject object)
  {
    super.initialise(object);
    // The measures tab is filled now, as the step's measures are read before it is shown.
    m_measSelPanel.initialisePanel(object);
  }

  public void stateChanged(ChangeEvent event)
  {
    // An index outside the three pages leaves the help id as it was.
    int selected = getSelectedIndex();
    if (selected == GENERAL_PAGE)
      setHelpID("awmmod_cs_prop_step_aggr_gen_tab");
    if (selected == MEASURES_PAGE)
      setHelpID("awmmod_cs_prop_step_meas_tab");
    if (selected == STATUS_PAGE)
      setHelpID("awmmod_cs_prop_step_scope_tab");
  }

  /**
   * Returns the step panel, whose name fields are removed, as a UGeneralPanel.
   */
  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  public UDimensionStatusPanel getSolveStatusPanel()
  {
    return m_statusPanel;
  }

  public void cleanup()
  {
    // Cleanup goes to the scope tab alone; the general and measures tabs get none.
    m_statusPanel.cleanup();
  }
}
