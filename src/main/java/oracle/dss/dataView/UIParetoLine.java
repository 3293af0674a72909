/*
 * The color, marker shape and line width of a Pareto line, for reading and setting.
 */
package oracle.dss.dataView;

import java.awt.Color;

public interface UIParetoLine {
    public Color getColor();
    public int getMarkerShape();
    public int getWidth();
    public void setColor(Color newColor);
    public void setMarkerShape(int markerShape);
    public void setWidth(int width);
}
