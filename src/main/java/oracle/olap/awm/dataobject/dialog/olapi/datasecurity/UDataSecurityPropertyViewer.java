package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class UDataSecurityPropertyViewer   extends UModelPropertyViewer implements ChangeListener {
	private UDataSecurityGeneralPanel m_generalPanel;
	
	 public UDataSecurityPropertyViewer(int mode){

		 super(mode, "awmmod_cs_prop_ds_policy_gen_tab");
		 // The panel is created after super, passing this viewer, which the panel casts back.
		 m_generalPanel = new UDataSecurityGeneralPanel(this);

		
	    // Add each of the panels to the viewer. The order added is the
	    // order they'll appear in the tabbed pane

	    // General Panel
	    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
	             m_generalPanel);
	    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_ds_policy_gen_tab");
	    
	    addChangeListener(this);
	}
	
	public UDataSecurityGeneralPanel getDataSecurityGeneralPanel() {
		return m_generalPanel;
	}
	public void initialise(DataObject dataObject) {
    	UDataSecurityDO dsdo = (UDataSecurityDO)dataObject;
    
    	// Determine if we can read security objects
    	if(dsdo.getDatabaseDO().isDBCompatibleGreaterEqual12()){
    		// Unauthorized users skip XML parsing entirely.
    		if(dsdo.getIsAuthorized() == false) {
    			// User is not authorized to look at this
    			super.initialise(dataObject);
    		}else {
    			//User is authorized to look at this object try to parse 
        		if(dsdo.readXMLDocument()){
        			// Successfully parsed
        			dsdo.setInstanceSetInitState(true);
        			dsdo.setInitialDOState(true);
        		}else{
        			// Parsing failed
        			dsdo.setInstanceSetInitState(false);
        			dsdo.setInitialDOState(false);
        		}	
        		
        		super.initialise(dataObject);
    		}
    		
    	}else{
    		// Data security requires a database compatibility of 12 or higher
    		m_generalPanel.showObject(dsdo);
    		String text = ResourceUtils.getString("DATA_SECURITY_NOT_SUPPORTED_TEXT");
    		String title = ResourceUtils.getString("DATA_SECURITY_NOT_SUPPORTED_TITLE");
    		MiscUtils.showMessage(text, title);
    	}
    	
	}	
	public void stateChanged(ChangeEvent e) {
	}
	public void doRevertAction() {
    	// Reset the descriptor here
		UDataSecurityDO dsdo = (UDataSecurityDO)getDataObject();			
		// The data object is re-initialised before the base revert runs.
		dsdo.init();	
		super.doRevertAction();
	}
	
	
}
