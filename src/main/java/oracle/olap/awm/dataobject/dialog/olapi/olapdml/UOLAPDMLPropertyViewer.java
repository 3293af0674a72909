/*
 * Property viewer for an OLAP DML step, with a general tab for the command, a measures tab and a
 * status tab. The viewer listens to its own tab changes and switches the help ID to match the
 * selected tab. initialise passes the data object to the superclass and then to the measure
 * selection panel. The status panel is exposed so that the general panel can reach it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.olapdml;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UMeasureSelectionPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UDimensionStatusPanel;
import oracle.olap.awm.util.ResourceUtils;

public class UOLAPDMLPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
    // General Panel
    private UOLAPDMLGeneralPanel  m_generalPanel = new UOLAPDMLGeneralPanel(this);
    
    // Status Panel
    private UDimensionStatusPanel m_statusPanel;
    private UMeasureSelectionPanel m_measSelPanel = new UMeasureSelectionPanel(this, 
    		ResourceUtils.getString("OLAPDML_MEASURE_SELECTION_DESC"));
    // Tabbed pane index
    private final static int      GENERAL_PAGE         = 0;
    /**
     * These indexes must match the order of the addPanel calls in the constructor: general,
     * measures, status.
     */
    private final static int      MEASURES_PAGE        = 1;
    private final static int      STATUS_PAGE          = 2;
    
    // The constructor
    public UOLAPDMLPropertyViewer(int mode)
    {
        super(mode, "awmmod_cs_prop_step_dml_gen_tab");
    
        // Create the status Panel
        m_statusPanel = new UDimensionStatusPanel(this);
    
        // Add the panels to the tabbed pane
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
        AwmHelp.getInstance().setHelpID (m_generalPanel, "awmmod_cs_prop_step_dml_gen_tab" );
        setHelpID("awmmod_cs_prop_step_dml_gen_tab");
        
        addPanel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"), m_measSelPanel);
        AwmHelp.getInstance().setHelpID (m_measSelPanel, "awmmod_cs_prop_step_meas_tab" );
        
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
        AwmHelp.getInstance().setHelpID (m_statusPanel,"awmmod_cs_prop_step_scope_tab");
        
        // Registers the viewer with itself, so stateChanged runs whenever the selected tab
        // changes.
        addChangeListener(this);
    }
    
    /**
     * Inherited from PropertyViewer
     */
    public void initialise(DataObject dataObject)
    {
        super.initialise(dataObject);
        // The measure selection panel is initialised separately, after the superclass initialise.
        m_measSelPanel.initialisePanel(dataObject);
    }
    /**
     * Updates the help ID to match the selected tab.
     */
    public void stateChanged(ChangeEvent changeEvent)
    {
        // Each index is compared with one constant; an index that matches none leaves the help ID
        // unchanged.
        int selectedIndex = getSelectedIndex();
      
        if (selectedIndex == GENERAL_PAGE)
            setHelpID("awmmod_cs_prop_step_dml_gen_tab");
        if (selectedIndex == MEASURES_PAGE)
            setHelpID("awmmod_cs_prop_step_meas_tab");
         
        if (selectedIndex == STATUS_PAGE)
           setHelpID("awmmod_cs_prop_step_scope_tab");
    }
   
    /**
     * This method is called as part of the revert operation of the
     * property viewer.
     */
    public void doRevertAction()
    {
        // Call the super implementation which handles revert for 
        // general properties.
        super.doRevertAction();
    }
    
    /**
     * Inherited from PropertyViewer.
     */
    public void cleanup()
    {
        // Only the status panel is cleaned up here; the superclass cleanup is not called.
        m_statusPanel.cleanup();
    }
    
    /**
     * Used by UOLAPDMLGeneralPanel.actionPerformed to hide the status UI depending on whether the
     * owner cube is sparse.
     */
    public UDimensionStatusPanel getSolveStatusPanel(){
    	return this.m_statusPanel;
    }
}
