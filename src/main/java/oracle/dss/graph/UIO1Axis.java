/*
 * Line color, line width and visibility of the O1 axis, with a getter and a setter for each.
 */
package oracle.dss.graph;

import java.awt.Color;


public interface UIO1Axis {
    public Color getLineColor();
    public int getLineWidth();
    public boolean isVisible();
    public void setLineColor(Color lineColor);
    public void setLineWidth(int lineWidth);
    public void setVisible(boolean visible);
}
