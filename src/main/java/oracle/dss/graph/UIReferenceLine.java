/*
 * Manages several reference lines at once; every accessor takes an index that picks the line, and
 * each setter takes the new value first and the index last.
 */
package oracle.dss.graph;

import java.awt.Color;

public interface UIReferenceLine {
    public Color getLineColor(int index);
    public int getLineWidth(int index);
    public String getText(int index);
    public double getValue(int index);
    public boolean isDisplayedInLegend(int index);
    public boolean isVisible(int index);
    public void setDisplayedInLegend(boolean isDisplayed, int index);
    public void setLineColor(Color newColor, int index);
    public void setLineWidth(int newWidth, int index);
    public void setText(String str, int index);
    public void setValue(double val, int index);
    public void setVisible(boolean val, int index);
}
