/*
 * Builds a three-tab property dialog for a clear-data step: a general panel, a measure-selection
 * panel and a dimension status panel, added in that order. The dialog listens to its own change
 * events, so each tab switch sets the help ID for the selected tab. initialise passes the data
 * object to the superclass and then to the measure panel, and cleanup releases only the status
 * panel.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cleardata;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UMeasureSelectionPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UDimensionStatusPanel;
import oracle.olap.awm.util.ResourceUtils;

/** 
 *  The class to generate a property dialog for the
 *  clear data definition graph step 
 *           
 */ 
public class UClearDataPropertyViewer extends UModelPropertyViewer
                                implements ChangeListener
{

  private UClearDataGeneralPanel  m_generalPanel;
  private UDimensionStatusPanel   m_statusPanel;
  private UMeasureSelectionPanel  m_measSelPanel;
  

  /**
   * These are tab positions read by stateChanged, and they must match the order of the addPanel
   * calls in the constructor. If a tab is added, removed or moved without updating them, the help
   * ID will follow the wrong tab.
   */
  private static final int GENERAL_PAGE        = 0;
  private static final int MEASURES_PAGE       = 1;
  private static final int STATUS_PAGE         = 2;

  
  /**
   * Constructor
   */
  public UClearDataPropertyViewer ( int modelType)
  {
    super (modelType, "awmmod_cs_prop_step_cleardata_gen_tab");

    m_generalPanel  = new UClearDataGeneralPanel(this);
   
    m_measSelPanel = new UMeasureSelectionPanel(this, ResourceUtils.getString("CLEAR_MEASURE_SELECTION_DESC"));

    m_statusPanel   = new UDimensionStatusPanel (this);

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID( m_generalPanel,
                                     "awmmod_cs_prop_step_cleardata_gen_tab");
    // This gives the dialog the help topic of GENERAL_PAGE, the first tab added, before any change
    // event has fired.
    setHelpID("awmmod_cs_prop_step_cleardata_gen_tab");

    addPanel (ResourceUtils.getString( "NAVIGATOR.NODE.MODELER.MEASURES"),
              m_measSelPanel);
    AwmHelp.getInstance().setHelpID( m_measSelPanel,
                                     "awmmod_cs_prop_step_meas_tab");

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"),
             m_statusPanel);
    AwmHelp.getInstance().setHelpID( m_statusPanel,
                                     "awmmod_cs_prop_step_scope_tab" );  
    // The viewer registers for its own change events, and these are what drive stateChanged.
    addChangeListener(this);
  } 

  
  public void initialise (DataObject object)
  {
    super.initialise(object);
    
    m_measSelPanel.initialisePanel( object );

  }

  
  public void stateChanged( ChangeEvent event )
  {
    // An index outside 0 to 2 matches none of the checks below, so it leaves the current help ID
    // unchanged.
    int selected = getSelectedIndex();

    if (selected == GENERAL_PAGE)
      setHelpID("awmmod_cs_prop_step_cleardata_gen_tab");
    
    if (selected == MEASURES_PAGE)
      setHelpID("awmmod_cs_prop_step_meas_tab");
    
    if (selected == STATUS_PAGE)
      setHelpID("awmmod_cs_prop_step_scope_tab");
  }

  
  /**
   * This only delegates to the superclass; none of the three panels gets any revert handling of
   * its own here.
   */
  public void doRevertAction()
  {
    super.doRevertAction();
    
  }

  
  public void cleanup()
  {
    m_statusPanel.cleanup();
    
  }

  
  public UDimensionStatusPanel getSolveStatusPanel(){
    return m_statusPanel;
  }      

  
}
