package oracle.dss.dataView;

import java.awt.Color;

import oracle.dss.util.SeriesOutOfRangeException;

/**
 * The colors of the series of a view, as the fill color tool shows and sets them.
 */
public interface UISeriesColor {
    /**
     * A series the view does not have throws SeriesOutOfRangeException.
     */
    public Color getColor(int series) throws SeriesOutOfRangeException;
    public void setColor(Color color, int series) throws SeriesOutOfRangeException;
}
