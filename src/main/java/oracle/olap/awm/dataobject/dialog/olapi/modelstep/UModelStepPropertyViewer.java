/*
 * Property viewer for a model step that builds general, measures and status tabs, initialises the
 * measure panel with the same data object after the superclass, and changes the dynamic help ID as
 * tabs are selected. stateChanged compares the selected tab index with the page constants, which
 * follow the order of the addPanel calls.
 */
package oracle.olap.awm.dataobject.dialog.olapi.modelstep;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UMeasureSelectionPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UDimensionStatusPanel;
import oracle.olap.awm.util.ResourceUtils;

public class UModelStepPropertyViewer extends UModelPropertyViewer implements ChangeListener {
  
  /**
   * constructor
   */
  public UModelStepPropertyViewer(int groupid) {
    super(groupid, null);
    // The status panel has no field initializer, so it is created here, before it is added as a
    // tab.
    m_statusPanel = new UDimensionStatusPanel(this);
    // The general and measure panel fields are already set here, because instance field
    // initializers run right after the superclass constructor returns.
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
    addPanel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"), m_measSelPanel);
    AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_prop_step_meas_tab");
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
    AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_prop_step_scope_tab");
    // Registering this viewer makes stateChanged run on each tab selection.
    addChangeListener(this);
  }
  
  /**
   * Initialize the property viewer.
   */
  public void initialise(DataObject dataObject) {
    super.initialise(dataObject);
    m_measSelPanel.initialisePanel(dataObject);
  }

 /**
   * called when the user clicks on the tabbed panel. Used to support dynamic help.
   */
  public void stateChanged(ChangeEvent changeEvent) {
    int selected = getSelectedIndex();
    // Selecting the general tab (index 0) matches neither test, so the help ID stays as it was;
    // selecting index 2 sets the scope help.
    if (selected == MEASURES_PAGE) {
      setHelpID("awmmod_cs_prop_step_meas_tab");
    }
    if (selected == STATUS_PAGE) {
      setHelpID("awmmod_cs_prop_step_scope_tab");
    }
  }
  
  public void doRevertAction() {
    super.doRevertAction();
  }
  
  public void cleanup() {
    m_statusPanel.cleanup();
  }
  
  public UDimensionStatusPanel getSolveStatusPanel() {
    return m_statusPanel;
  }
 
 //member variables 
  private UModelStepGeneralPanel m_generalPanel = new UModelStepGeneralPanel(this);
  private UDimensionStatusPanel m_statusPanel;
  private UMeasureSelectionPanel m_measSelPanel = new UMeasureSelectionPanel(this,ResourceUtils.getString("OLAPDML_MEASURE_SELECTION_DESC"));
  /**
   * Tab indices in the order of the addPanel calls: general 0, measures 1, status 2.
   */
  private static final int GENERAL_PAGE = 0;
  private static final int MEASURES_PAGE = 1;
  private static final int STATUS_PAGE = 2;
}
