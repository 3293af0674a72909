/*
 * Gives a grid cell a tool tip equal to the string form of the wrapped value when the cell holds
 * an HDataObject, and null for any other content.
 */
package oracle.olap.awm.preferences;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.bali.ewt.grid.hGrid.HArrayTwoDModel;
import oracle.bali.ewt.grid.hGrid.HDataObject;

class MyToolTipHandler implements GridToolTipManager{
        public String getCellToolTipValue(Grid grid, int column, int row) {
            Object data = 
                ((HArrayTwoDModel)grid.getModel()).getData(column, row);
            if(data instanceof HDataObject)
                return ((HDataObject)data).getData().toString();
            else
                return null;


        }
    }
