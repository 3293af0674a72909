/*
 * Gets and sets one fill color of a view component.
 */
package oracle.dss.dataView;

import java.awt.Color;

public interface UIFillColor {
    public Color getFillColor();
    public void setFillColor(Color color);
}
