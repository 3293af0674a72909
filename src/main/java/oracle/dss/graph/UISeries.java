/*
 * Per-series appearance: color, line width, marker shape and type, fitline type and Y2 assignment,
 * each settable for one series by index or as a default.
 */
package oracle.dss.graph;

import java.awt.Color;
import oracle.dss.util.SeriesOutOfRangeException;

public interface UISeries extends oracle.dss.dataView.UISeriesColor {
    /**
     * Every per-series accessor throws SeriesOutOfRangeException for a series index it does not
     * accept, while the default accessors take no index and throw nothing.
     */
    public java.awt.Color getColor(int series) throws SeriesOutOfRangeException;
    /**
     * The default Y2 assignment is an int, unlike the boolean per-series isAssignedToY2 and
     * setAssignedToY2.
     */
    public int getDefaultAssignedToY2();
    public Color getDefaultColor();
    public int getDefaultFitlineType();
    public int getDefaultLineWidth();
    public int getDefaultMarkerShape();
    public int getDefaultMarkerType();
    public int getFitlineType(int series) throws SeriesOutOfRangeException;
    public int getLineWidth(int series) throws SeriesOutOfRangeException;
    public int getMarkerShape(int series) throws SeriesOutOfRangeException;
    public int getMarkerType(int series) throws SeriesOutOfRangeException;
    public boolean isAssignedToY2(int series) throws SeriesOutOfRangeException;
    public void setAssignedToY2(boolean assignedToY2, int series) throws SeriesOutOfRangeException;
    /**
     * Per-series setters take the value first and the series index last.
     */
    public void setColor(java.awt.Color color, int series) throws SeriesOutOfRangeException;
    public void setDefaultAssignedToY2(int assignedToY2);
    public void setDefaultColor(Color color);
    public void setDefaultFitlineType(int fitlineType);
    public void setDefaultLineWidth(int lineWidth);
    public void setDefaultMarkerShape(int markerShape);
    public void setDefaultMarkerType(int markerType);
    public void setFitlineType(int fitlineMode, int series) throws SeriesOutOfRangeException;
    public void setLineWidth(int lineWidth, int series) throws SeriesOutOfRangeException;
    public void setMarkerShape(int shape, int series) throws SeriesOutOfRangeException;
    public void setMarkerType(int markerType, int series) throws SeriesOutOfRangeException;
}
