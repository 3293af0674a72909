/*
 * The colors of rising and falling stock markers, and the marker type at one row and category.
 */
package oracle.dss.dataView;

import java.awt.Color;

public interface UIStockMarker {
    public Color getFallingColor();
    public Color getRisingColor();
    public int getStockMarkerType(int rowID, int categoryID);
    public void setFallingColor(Color color);
    public void setRisingColor(Color color);
}
