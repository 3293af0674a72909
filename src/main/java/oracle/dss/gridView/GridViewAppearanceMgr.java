package oracle.dss.gridView;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.pivot.PivotGrid;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * The appearance of each data cell of a grid view: the databody's own style,
 * with what the view's databody style rules give the cell's value merged over
 * it. The styles of the cells are kept until the cache is cleared.
 */
public class GridViewAppearanceMgr implements AppearanceManager
{
    public GridViewAppearanceMgr(GridView gridView, Grid grid)
    {
        m_gridView = gridView;
        m_grid = grid;
    }

    /**
     * For the data grid of a pivot grid (the crosstab's databody).
     */
    public GridViewAppearanceMgr(GridView gridView, PivotGrid grid)
    {
        this(gridView, grid.getGrid());
    }

    /**
     * The databody's own style, the base of every cell's.
     */
    public ViewStyle getAppearance()
    {
        return m_appearance;
    }

    public void setAppearance(ViewStyle appearance)
    {
        m_appearance = appearance;
        // The cached styles were built on the old base style, so they are dropped.
        clearCache();
    }

    public ViewStyle getCellAppearance(int column, int row)
    {
        // The column goes in the high 32 bits and the row in the low 32. The mask stops a negative
        // row from sign-extending over the column. Column 2, row 5 gives 0x0000000200000005.
        Long key = Long.valueOf(((long)column << 32) | (row & 0xffffffffL));
        ViewStyle style = (ViewStyle)m_cache.get(key);
        if (style == null)
        {
            // This is a clone, so neither the rules nor the cache alter the databody's own style.
            style = (m_appearance != null) ? (ViewStyle)m_appearance.clone() : new ViewStyle();
            GridViewDatabodyStyleManager manager = m_gridView.getGridViewDatabodyStyleManager();
            if (manager != null)
            {
                Object data = null;
                GridViewModel model = m_gridView.getGridViewModel();
                if (model != null && model.getGridViewDataSource() != null)
                    data = model.getGridViewDataSource().getRawData(column, row);
                ViewStyle ruled = manager.getDataStyle(m_gridView, data, style, row, column, null);
                // null while the cell's data is still being fetched: the base style is shown and
                // the cell's style is worked out again next time
                if (ruled == null)
                    return style;
                style = ruled;
            }
            // The style is cached only once the rules gave one, or when there is no rule manager.
            // A null result from the rules is never cached.
            m_cache.put(key, style);
        }
        return style;
    }

    public Appearance getCellPaintingAppearance(int column, int row)
    {
        // Painting uses the same cached style as getCellAppearance.
        return getCellAppearance(column, row);
    }

    /**
     * The cells' styles are worked out again when next asked for (the data or the rules changed).
     */
    public void clearCache()
    {
        m_cache.clear();
    }

    protected GridView m_gridView;
    protected Grid m_grid;
    private ViewStyle m_appearance = null;
    /**
     * The cache grows by one entry for each cell asked for, until clearCache.
     */
    private final Map m_cache = new HashMap();
}
