package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.util.Iterator;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

public class UDataSecurityInstanceSetGridPanel extends UAbstractOrderedGridPanel {
	public UDataSecurityInstanceSetGridPanel(PropertyPanel parent) {
        // Header order must match the columns written in setRowData: 0 order, 1 name, 2
        // description, 3 rule, 4 the hidden data object.
        super(parent,  new String[] {
                ResourceUtils.getString("MODELER.DS.DSISGP.POLICY_ORDER.LABEL"),
                ResourceUtils.getString("MODELER.DS.DSISGP.SECURITY_POLICY_NAME.LABEL"),
        		ResourceUtils.getString("MODELER.DS.DESCRIPTION.LABEL"),
        		ResourceUtils.getString("MODELER.DS.DSISGP.DMS.LABEL"),
        		"hidden.object"
        		});

    	// tool tip
    	MyToolTipHandler tooltipHandler = new MyToolTipHandler();
        m_table.getGrid().setToolTipManager(tooltipHandler);
        
		m_table.setAutoResize(true);
		jbInitAdd();
		hideButtonBar();
    }
	
	 // implements the ToolTipManager interface to get the text for hints on the grid
    class MyToolTipHandler implements GridToolTipManager {
        public String getCellToolTipValue(Grid grid, int row, int column) {
            Object value = grid.getModel().getData(row, column);
            // Only String cell values are shown as tooltips; other values give an empty string.
            if (value instanceof String) {
                return (String)value;
            }
            else {
                return "";
            }
       }
    }
	/**
	 * Fill the grid panel with data.
	 */
	
	public void initialiseFieldsFast(UDataSecurityDO dso) {
		
		// Empty the list - if it has anything in it
		if( m_tableModel.getRowCount() > 0){
			// Clears all rows first, so repeated calls do not duplicate rows.
			m_tableModel.removeRows(0,m_tableModel.getRowCount());
		}
		
		UInstanceSetDO instanceSet;
		
		// Rows follow the list's iteration order; an empty list leaves the grid empty.
		for(Iterator i = dso.getInstanceSetList().iterator(); i.hasNext(); ) {
			instanceSet = (UInstanceSetDO)i.next();
			addModelDO(instanceSet);	// will add to our table model
		}//next instance set
		
		
		
		Logger.logDebug("Grid - initialiseFieldsFast", "Bottom of function");
		return;
		
	}
	
	/**
     * Add a new row to the grid to represent this data object.
     *
     * @param modeldo The object to add
     */
    public void addModelDO(UModelDO modeldo) {
        // New rows are always appended after the last row.
        int row = m_tableModel.getRowCount();

        // Add a row to the underlying data model
        m_tableModel.addRows(row, 1);

        setRowData(modeldo, row);
    }
    
    /**
     * Get the data object at the given row.
     * @param row the row
     * @return the object displayed
     */
    public UModelDO getInstanceSetDO(int row) {
        // Arguments are column then row, as in setRowData.
        return (UModelDO)m_tableModel.getData(4, row);
    }
    
    public void populateDataObject(DataObject dataObject) {
   	
    	// Loop through the table rows and get the instance set objects
    	UDataSecurityDO dsdo = (UDataSecurityDO)dataObject;
    	UInstanceSetDO isdo;
    	
    	dsdo.getInstanceSetList().clear();
    	for(int i=0; i < m_tableModel.getRowCount(); i++){
    		isdo = (UInstanceSetDO)m_tableModel.getData(4, i);
    		dsdo.addNewInstanceSetDO(isdo);
    	}
    	
    }

	protected void upButtonClicked(){
		
	}

	protected void downButtonClicked() {
		
	}

	private void setRowData(UModelDO modeldo, int row) {
		UInstanceSetDO instanceSetDO = (UInstanceSetDO)modeldo;
		//Order
        m_tableModel.setData(0, row, Integer.toString(row + 1));
        // Name
        m_tableModel.setData(1, row, instanceSetDO.getACLName());

        // Description
        m_tableModel.setData(2, row, instanceSetDO.getACLDescription());

        // Enumeration Rule
        m_tableModel.setData(3, row, instanceSetDO.getEnumRule());
        m_tableModel.setData(4, row, instanceSetDO);
    }
	 protected void jbInitAdd()
    {
		 	// The order column is hidden but still gets a width.
		 	m_table.setColumnVisible(0, false);//hide the Order Column
		 	m_table.setColumnWidth(0, 100);		//order
	        m_table.setColumnWidth(1, 175);		// Name
	        m_table.setColumnWidth(2, 225);		// Description
	        m_table.setColumnWidth(3, 225);		// Enumeration Rule
	        m_table.setColumnVisible(4, false);	// Data object
    }
}
