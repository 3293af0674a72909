package oracle.dss.dataView;

import oracle.dss.util.DataComponentInfo;

/**
 * The handle of a component that stands for one data cell: its row and column in the data, and
 * the series and group it is drawn for.
 */
public class DataComponentHandle extends ComponentHandle {
    /**
     * -1 for both when the handle stands for a grid cell, which has no series or group.
     */
    protected int m_series;
    protected int m_group;
    /** Whether the handle stands for the whole series rather than one cell. */
    protected boolean m_seriesComponent;

    /**
     * For a cell of a grid, which has no series or group of its own.
     */
    public DataComponentHandle(int id, String name, Object component, int row, int column) {
        this(id, name, component, row, column, -1, -1);
    }

    /**
     * For a cell of a grid, given by its component info.
     */
    public DataComponentHandle(int id, String name, Object component, DataComponentInfo info) {
        // The info must be a DataComponentInfo, or getRow and getColumn throw ClassCastException;
        // series and group are set to -1.
        super(id, name, component, info);
        m_series = -1;
        m_group = -1;
    }

    public DataComponentHandle(int id, String name, Object component, int row, int column,
                               int series, int group) {
        // Row and column are kept only in the component info, so getRow and getColumn cast it
        // back.
        super(id, name, component, new DataComponentInfo(row, column));
        m_series = series;
        m_group = group;
    }

    public int getRow() {
        return ((DataComponentInfo)m_componentInfo).getRow();
    }

    public int getColumn() {
        return ((DataComponentInfo)m_componentInfo).getColumn();
    }

    public int getSeries() {
        return m_series;
    }

    public int getGroup() {
        return m_group;
    }

    public boolean isSeriesComponent() {
        return m_seriesComponent;
    }

    public void setSeriesComponent(boolean seriesComponent) {
        m_seriesComponent = seriesComponent;
    }
}
