/*
 * Gets and sets a major tick mark's line color and width, its tick style and whether it is
 * visible.
 */
package oracle.dss.graph;

import java.awt.Color;

public interface MajorTick {
    public Color getLineColor();
    public int getLineWidth();
    public int getTickStyle();
    public boolean isVisible();
    public void setLineColor(Color c);
    public void setLineWidth(int w);
    public void setTickStyle(int style);
    public void setVisible(boolean visible);
}
