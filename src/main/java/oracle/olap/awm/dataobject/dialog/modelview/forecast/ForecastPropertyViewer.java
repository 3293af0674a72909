/*
 * A tabbed property viewer for a forecast step, with a General tab, an Advanced tab for forecast
 * arguments and a Status tab. The viewer listens to its own change events and uses the selected
 * tab index to switch the active help topic and to refresh the Advanced tab. The Advanced panel is
 * given the General panel so it can show the forecast method chosen there. Before the superclass
 * loads the forecast, initialise removes or restores the Status tab depending on whether the
 * workspace supports "STATUS".
 */
package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.SolveStatusPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.util.ResourceUtils;

//This class lays out the property viewer for forecasts
public class ForecastPropertyViewer extends ModelPropertyViewer implements ChangeListener {

  public ForecastPropertyViewer(int type) {
    super(type, "awmmod_cs_prop_forestep_gen_tab");

    // Field initialisers run after super() returns, so m_generalPanel and m_statusPanel already
    // exist here even though they are declared at the bottom of the class.
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_forestep_gen_tab");
    setHelpID("awmmod_cs_prop_forestep_gen_tab");//default tab is general

    // Built after the General panel so it can read the forecast method that is currently selected
    // there.
    m_forecastSelectionPanel = new ForecastSelectionPanel(this, m_generalPanel);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.FORECAST.ADVANCED.TAB.NAME"),
             m_forecastSelectionPanel);
    AwmHelp.getInstance().setHelpID(m_forecastSelectionPanel, "awmmod_cs_prop_forestep_adv_tab");

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
    AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_calcstep_status");

    // Without this registration stateChanged never runs, so help IDs would stay on the General
    // topic and the Advanced tab would never be refreshed.
    addChangeListener(this);
  }

  public void initialise(DataObject dataObject) {
    ForecastDO fdo = (ForecastDO)dataObject;
    WorkspaceDO wdo = fdo.getWorkspaceDO();
    String stateTabText = ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB");
    // The Status tab is removed only when index 2 exists and carries the Status title, and it is
    // re-added only when two or fewer tabs remain. Repeated initialise calls therefore never
    // duplicate it. For example, 3 tabs with an unsupported workspace drop to 2, and a later
    // supported workspace brings the count back to 3.
    if (!wdo.isSupported("STATUS")) {
      if (getTab().getTabCount() > 2 && getTab().getTitleAt(2).equals(stateTabText)) {
        removeTabAt(2);
      }
    } else if (getTab().getTabCount() <= 2) {
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
    }

    // Tabs are adjusted first so the superclass initialises against the final tab set.
    super.initialise(dataObject);
  }

  public void stateChanged(final ChangeEvent changeEvent) {

    //refresh the Advanced tab with the latest data
    int selectedTab = getSelectedIndex();

    // These indices follow the order of addPanel in the constructor. When the Status tab has been
    // removed, STATUS_PAGE can never be selected.
    if (selectedTab == GENERAL_PAGE) {
      setHelpID("awmmod_cs_prop_forestep_gen_tab");
    }

    if (selectedTab == SELECTION_PAGE) {
      setHelpID("awmmod_cs_prop_forestep_adv_tab");
      // Refreshed on every switch to Advanced, so a method changed on General appears here.
      m_forecastSelectionPanel.setForecastMethodLabel();
      m_forecastSelectionPanel.setGridFocus();
    }

    if (selectedTab == STATUS_PAGE) {
      setHelpID("awmmod_cs_calcstep_status");
    }
  }


  public void doRevertAction() {
    ForecastDO forecast = (ForecastDO)getDataObject();
    // The data object is reinitialised before the superclass revert runs.
    forecast.init();

    super.doRevertAction();
  }

  public ForecastGeneralPanel getForecastGeneralPanel() {
    return m_generalPanel;
  }

  /**
   * @return The panel that contains the forecast selection table
   */
  public ForecastSelectionPanel getForecastSelectionPanel() {
    return m_forecastSelectionPanel;
  }

  public void cleanup() {
    // Only the status panel receives cleanup.
    m_statusPanel.cleanup();
  }

  // panels ///////////////////////////////////
  private ForecastGeneralPanel m_generalPanel = new ForecastGeneralPanel(this);
  private ForecastSelectionPanel m_forecastSelectionPanel;
  private SolveStatusPanel m_statusPanel = new SolveStatusPanel(this);

  // page indices
  private static final int GENERAL_PAGE = 0;
  private static final int SELECTION_PAGE = 1;
  private static final int STATUS_PAGE = 2;
}
