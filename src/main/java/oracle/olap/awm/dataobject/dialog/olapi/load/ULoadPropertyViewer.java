package oracle.olap.awm.dataobject.dialog.olapi.load;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UMeasureSelectionPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property dialog of the load step of a cube script: the general tab (synchronised or not),
 * the measures the step loads and the filter on the source rows.
 */
public class ULoadPropertyViewer extends UModelPropertyViewer
                                 implements ChangeListener
{
  private ULoadGeneralPanel      m_generalPanel;
  private UMeasureSelectionPanel m_measSelPanel;
  private ULoadFilterPanel       m_filterPanel;

  /** These indices follow the order of the addPanel calls in the constructor. */
  private static final int GENERAL_PAGE  = 0;
  /**
   * If a tab is inserted or moved, these indices must move with it, or stateChanged sets the help
   * ID of the wrong tab.
   */
  private static final int MEASURES_PAGE = 1;
  private static final int FILTER_PAGE   = 2;

  public ULoadPropertyViewer(int modelType)
  {
    super(modelType, "awmmod_cs_prop_step_load_gen_tab");

    m_generalPanel = new ULoadGeneralPanel(this);
    m_measSelPanel = new UMeasureSelectionPanel(this,
                       ResourceUtils.getString("LOAD_MEASURE_SELECTION_DESC"));
    m_filterPanel  = new ULoadFilterPanel(this);

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_step_load_gen_tab");
    // The dialog's help ID starts at the general tab, the first one shown; stateChanged keeps it
    // in step after that.
    setHelpID("awmmod_cs_prop_step_load_gen_tab");

    addPanel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"), m_measSelPanel);
    AwmHelp.getInstance().setHelpID(m_measSelPanel, "awmmod_cs_prop_step_meas_tab");

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.LOAD.FILTER.TAB"), m_filterPanel);
    AwmHelp.getInstance().setHelpID(m_filterPanel, "awmmod_cs_prop_step_load_filter");

    // The viewer listens to its own tab changes so that the help ID always follows the selected
    // tab.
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
    // An index outside the three pages, such as -1 with no tab selected, leaves the help ID as it
    // was.
    int selected = getSelectedIndex();
    if (selected == GENERAL_PAGE)
      setHelpID("awmmod_cs_prop_step_load_gen_tab");
    if (selected == MEASURES_PAGE)
      setHelpID("awmmod_cs_prop_step_meas_tab");
    if (selected == FILTER_PAGE)
      setHelpID("awmmod_cs_prop_step_load_filter");
  }

  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }
}
