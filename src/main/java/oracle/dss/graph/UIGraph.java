/*
 * Declares the graph-level properties a UI works with: graph type and its converter, 3D and series
 * effects, layout, locale, selection, data filter, and the sub-objects for the legend area,
 * series, series colors and the X1, Y1 and Y2 major ticks.
 */
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.util.EdgeOutOfRangeException;

public interface UIGraph extends oracle.dss.dataView.UIDataview {
    public int getAutoLayout();
    /**
     * Row and column counts may throw EdgeOutOfRangeException, so callers must handle it even for
     * a plain size query.
     */
    public int getColumnCount() throws EdgeOutOfRangeException;
    public DataFilter getDataFilter();
    public int getGraphType();
    public GraphTypeConverter getGraphTypeConverter();
    public java.util.Locale getLocale();
    public int getRowCount() throws EdgeOutOfRangeException;
    public ComponentHandle getSelectedObject();
    public int getSeriesEffect();
    public int getSeriesObjectCount();
    public UILegendArea getUILegendArea();
    public UISeries getUISeries();
    public UISeriesColor getUISeriesColor();
    public MajorTick getUIX1MajorTick();
    public MajorTick getUIY1MajorTick();
    public MajorTick getUIY2MajorTick();
    public boolean is3DEffect();
    public boolean isDataRowShownAsASeries();
    public boolean isLineDataLineDisplayed();
    public void set3DEffect(boolean threeD);
    public void setGraphType(int value);
    public void setGraphTypeConverter(GraphTypeConverter callback);
    public void setLineDataLineDisplayed(boolean value);
    public void setMarkerDisplayed(boolean value);
    public void setSeriesEffect(int seriesEffect);
}
