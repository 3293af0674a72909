/*
 * Paints rows whose ConfigNode, read from column 2 of the row, has type boolean in any case as
 * checkboxes. Every other cell uses the proxy's default painter.
 */
package oracle.olap.awm.preferences;

import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.ProxyPainter;
import oracle.bali.ewt.grid.hGrid.HArrayTwoDModel;
import oracle.bali.ewt.painter.Painter;

class MyProxyPainter extends ProxyPainter {
        public Painter getPainter(Grid grid, int column, int row) 
        {
            HArrayTwoDModel m = (HArrayTwoDModel)grid.getModel();
            ConfigNode data = (ConfigNode)m.getData( 2, row);
            if (  data.getType() != null && 
                  data.getType().equalsIgnoreCase("boolean") )
                return CheckPainter.getPainter();
            return getDefaultPainter();
        }
    }
