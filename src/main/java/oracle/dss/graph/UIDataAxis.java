/*
 * Exposes a data axis's scale and look: its minimum and maximum, each either set or auto-scaled,
 * with the automatic values readable as well; its major tick step, set or automatic, with its
 * automatic step; logarithmic scaling and its base; the data end points; and the axis line's
 * color, width and visibility.
 */
package oracle.dss.graph;

import java.awt.Color;

public interface UIDataAxis {
    public double getAutoMajorTickStep();
    public double getAxisMaxAutoValue();
    public double getAxisMaxValue();
    public double getAxisMinAutoValue();
    public double getAxisMinValue();
    public DataEndPoints getDataEndPoints();
    public Color getLineColor();
    public int getLineWidth();
    public double getLogarithmicBase();
    public double getMajorTickStep();
    public boolean isAxisMaxAutoScaled();
    public boolean isAxisMinAutoScaled();
    public boolean isMajorTickStepAutomatic();
    public boolean isScaledLogarithmic();
    public boolean isVisible();
    public void setAxisMaxAutoScaled(boolean enabled);
    public void setAxisMaxValue(double value);
    public void setAxisMinAutoScaled(boolean enabled);
    public void setAxisMinValue(double value);
    public void setLineColor(Color newColor);
    public void setLineWidth(int newWidth);
    public void setLogarithmicBase(double value);
    public void setMajorTickStep(double value);
    public void setMajorTickStepAutomatic(boolean enabled);
    public void setScaledLogarithmic(boolean value);
    public void setVisible(boolean visible);
}
