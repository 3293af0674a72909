/*
 * Stores row heights and column widths for a grid view and resolves the size of each row or column
 * by a fixed order: a preferred size from the subclass, then a size calculated and stored here,
 * then the data-body default. Each result is clamped to the grid view's cell minimum and maximum.
 * Preferred sizes live in rule bundles with per-index int caches, and calculated sizes live in int
 * arrays sized from the data edge extents. All arrays are built lazily and dropped on data or
 * data-source changes so that they are rebuilt against the new extents.
 */
package oracle.dss.gridView.managers;

import oracle.dss.dataView.managers.ViewSizing;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewDefaultValues;
import oracle.dss.gridView.GridViewSizingManager;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.RowComponentInfo;

public abstract class GridViewRuleSizing implements GridViewSizingManager, Cloneable {
    /**
     * Grid view that supplies the data model, the cell size limits, the error log and the
     * updateSizes callback used by the setters.
     */
    protected transient GridViewCommon m_gridView;
    protected transient RowComponentInfo rci;
    protected transient ColumnComponentInfo cci;
    protected ViewSizing m_defaultDatabodySizes;
    protected ViewSizing m_defaultHeaderSizes;
    /**
     * Calculated sizes indexed by row, or by column below; -1 in an entry means unset, and a null
     * array means nothing has been calculated yet.
     */
    protected transient int[] m_calculatedRowHeights;
    protected transient int[] m_calculatedColumnWidths;
    protected RuleBundle m_preferredRowHeights;
    protected RuleBundle m_preferredColumnWidths;
    protected transient int[] m_preferredColumnWidthsCache;
    protected transient int[] m_preferredRowHeightsCache;
    private static final String m_method_setDefaultRowHeight = "setDefaultRowHeight(int height)";
    private static final String m_method_setDefaultColumnWidth = "setDefaultColumnWidth(int width)";
    private static final String m_method_setCalculatedRowHeight = "setCalculatedRowHeight(int row, int height)";
    private static final String m_method_getCalculatedRowHeight = "getCalculatedRowHeight(int row)";
    private static final String m_method_setCalculatedColumnWidth = "setCalculatedColumnWidth(int column, int width)";
    private static final String m_method_getCalculatedColumnWidth = "getCalculatedColumnWidth(int column)";
    protected static final String a_defaultColumnWidth = "defColW";
    protected static final String a_defaultRowHeight = "defRowH";
    protected static final String a_defaultColumnHeaderRowHeight = "defColHdrRowH";
    protected static final String a_defaultRowHeaderColumnWidth = "defRowHdrColW";
    protected static final String a_columnWidth = "columnWidth";
    protected static final String a_columnWidthUsed = "columnWidthUsed";
    protected static final String a_rowHeight = "rowHeight";
    protected static final String a_rowHeightUsed = "rowHeightUsed";
    protected static final String COLUMN_BUNDLE_NAME = "ColBundle";
    protected static final String ROW_BUNDLE_NAME = "RowBundle";
    protected static final String DISCRIMINATOR_RULE_SIZING = "SizingDiscRule";
    protected static final String ROW_HEIGHT_NAME = "RowH";
    protected static final String COLUMN_WIDTH_NAME = "ColW";
    /**
     * Marks a preferred-size cache entry that has not been filled, kept apart from -1, which means
     * unset.
     */
    protected static final int NO_CACHED_SIZE = -2;
    protected int d_defaultColumnWidth = GridViewDefaultValues.getSizingMgrDefaultColumnWidth();
    protected int d_defaultRowHeight = GridViewDefaultValues.getSizingMgrDefaultRowHeight();
    protected int d_defaultColumnHeaderRowHeight = GridViewDefaultValues.getSizingMgrDefaultColHeaderRowHeight();
    protected int d_defaultRowHeaderColumnWidth = GridViewDefaultValues.getSizingMgrDefaultRowHeaderColWidth();

    /**
     * Field initializers run before this body, so the d_ defaults are already set when the two
     * ViewSizing objects are built from them.
     */
    public GridViewRuleSizing(GridViewCommon gv) {
        this.m_gridView = null;
        this.rci = null;
        this.cci = null;
        this.m_calculatedRowHeights = null;
        this.m_calculatedColumnWidths = null;
        this.m_preferredRowHeights = null;
        this.m_preferredColumnWidths = null;
        this.m_preferredColumnWidthsCache = null;
        this.m_preferredRowHeightsCache = null;
        this.m_gridView = gv;
        this.m_defaultDatabodySizes = new ViewSizing(this.d_defaultRowHeight, this.d_defaultColumnWidth);
        this.m_defaultHeaderSizes = new ViewSizing(this.d_defaultColumnHeaderRowHeight, this.d_defaultRowHeaderColumnWidth);
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public void dataSourceChanged() {
        // Preferred rule bundles are kept; only derived arrays are dropped, because their lengths
        // depend on the old edge extents.
        clearCalculatedSizes();
        clearPreferredRowHeightsCache();
        clearPreferredColumnWidthsCache();
    }

    /**
     * Negative heights are logged and ignored, with no resize; any height of 0 or more updates the
     * data-body default and tells the grid view to update its sizes.
     */
    public void setDefaultRowHeight(int height) {
        if (height < 0) {
            this.m_gridView.getErrorHandler().log("invalid height", getClass().getName(), m_method_setDefaultRowHeight);
        } else {
            this.m_defaultDatabodySizes.setRowHeight(height);
            this.m_gridView.updateSizes(0);
        }
    }

    public int getDefaultRowHeight() {
        return this.m_defaultDatabodySizes.getRowHeight();
    }

    public void setDefaultColumnWidth(int width) {
        if (width < 0) {
            this.m_gridView.getErrorHandler().log("invalid width", getClass().getName(), m_method_setDefaultColumnWidth);
        } else {
            this.m_defaultDatabodySizes.setColumnWidth(width);
            this.m_gridView.updateSizes(1);
        }
    }

    public int getDefaultColumnWidth() {
        return this.m_defaultDatabodySizes.getColumnWidth();
    }

    /**
     * Accepts -1 to return a row to unset; any other negative height, or a row outside the array,
     * is only logged. The array is created on first use with every entry -1.
     */
    public void setCalculatedRowHeight(int row, int height) {
        if (this.m_calculatedRowHeights == null) {
            createCalculatedRowHeightsArray();
        }
        // With 10 rows, indices 0 through 9 are stored and 10 is logged. If the edge extent could
        // not be read, the array is empty and every row is logged.
        if (row < 0 || row > this.m_calculatedRowHeights.length - 1) {
            this.m_gridView.getErrorHandler().log("row out of range", getClass().getName(), m_method_setCalculatedRowHeight);
        } else if (height < 0 && height != -1) {
            this.m_gridView.getErrorHandler().log("height out of range", getClass().getName(), m_method_setCalculatedRowHeight);
        } else {
            this.m_calculatedRowHeights[row] = height;
        }
    }

    /**
     * Returns -1 both when no array exists and after logging an out-of-range row, so callers
     * cannot tell either case from an unset entry.
     */
    public int getCalculatedRowHeight(int row) {
        int height = -1;
        if (this.m_calculatedRowHeights == null) {
            return -1;
        }
        if (row < 0 || row > this.m_calculatedRowHeights.length - 1) {
            this.m_gridView.getErrorHandler().log("row out of range", getClass().getName(), m_method_getCalculatedRowHeight);
        } else {
            height = this.m_calculatedRowHeights[row];
        }
        return height;
    }

    public void setCalculatedColumnWidth(int column, int width) {
        if (this.m_calculatedColumnWidths == null) {
            // Column arrays are sized from edge 0, while row arrays use edge 1; a failed extent
            // lookup leaves a zero-length array.
            int extent = 0;
            try {
                extent = this.m_gridView.getModel().getDataAccess().getEdgeExtent(0);
            } catch (EdgeOutOfRangeException e) {
            }
            this.m_calculatedColumnWidths = new int[extent];
            for (int i = 0; i < this.m_calculatedColumnWidths.length; i++) {
                this.m_calculatedColumnWidths[i] = -1;
            }
        }
        if (column < 0 || column > this.m_calculatedColumnWidths.length - 1) {
            this.m_gridView.getErrorHandler().log("column out of range", getClass().getName(), m_method_setCalculatedColumnWidth);
        } else if (width < 0 && width != -1) {
            this.m_gridView.getErrorHandler().log("width out of range", getClass().getName(), m_method_setCalculatedColumnWidth);
        } else {
            this.m_calculatedColumnWidths[column] = width;
        }
    }

    /**
     * Mirrors getCalculatedRowHeight: -1 for a missing array, an out-of-range column or an unset
     * entry.
     */
    public int getCalculatedColumnWidth(int column) {
        int width = -1;
        if (this.m_calculatedColumnWidths == null) {
            return -1;
        }
        if (column < 0 || column > this.m_calculatedColumnWidths.length - 1) {
            this.m_gridView.getErrorHandler().log("column out of range", getClass().getName(), m_method_getCalculatedColumnWidth);
        } else {
            width = this.m_calculatedColumnWidths[column];
        }
        return width;
    }

    public abstract void setPreferredRowHeight(int row, int height);

    public abstract int getPreferredRowHeight(int row);

    public abstract void setPreferredColumnWidth(int column, int width);

    public abstract int getPreferredColumnWidth(int column);

    /**
     * Falls back from preferred to calculated to default whenever a step yields -1. Then it clamps
     * min first and max second, so if min exceeds max the max wins.
     */
    public int getRowHeight(int row) {
        // Example: preferred -1 and calculated 150 with min 5 and max 100 gives 100. If both are
        // -1 and the default is 20, the result is 20.
        int rh = getPreferredRowHeight(row);
        if (rh == -1) {
            rh = getCalculatedRowHeight(row);
            if (rh == -1) {
                rh = getDefaultRowHeight();
            }
        }
        if (rh < this.m_gridView.getCellMinHeight()) {
            rh = this.m_gridView.getCellMinHeight();
        }
        if (rh > this.m_gridView.getCellMaxHeight()) {
            rh = this.m_gridView.getCellMaxHeight();
        }
        return rh;
    }

    /**
     * Same lookup order and clamping as getRowHeight, using the data-body default width and the
     * cell width limits.
     */
    public int getColumnWidth(int column) {
        int cw = getPreferredColumnWidth(column);
        if (cw == -1) {
            cw = getCalculatedColumnWidth(column);
            if (cw == -1) {
                cw = getDefaultColumnWidth();
            }
        }
        if (cw < this.m_gridView.getCellMinWidth()) {
            cw = this.m_gridView.getCellMinWidth();
        }
        if (cw > this.m_gridView.getCellMaxWidth()) {
            cw = this.m_gridView.getCellMaxWidth();
        }
        return cw;
    }

    /**
     * Unlike the data-body setters, the header setters accept any value without a range check
     * before updating sizes.
     */
    @Override // oracle.dss.gridView.GridViewSizingManager
    public void setDefaultRowHeaderColumnWidth(int width) {
        this.m_defaultHeaderSizes.setColumnWidth(width);
        this.m_gridView.updateSizes(3);
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public int getDefaultRowHeaderColumnWidth() {
        return this.m_defaultHeaderSizes.getColumnWidth();
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public void setDefaultColumnHeaderRowHeight(int height) {
        this.m_defaultHeaderSizes.setRowHeight(height);
        this.m_gridView.updateSizes(2);
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public int getDefaultColumnHeaderRowHeight() {
        return this.m_defaultHeaderSizes.getRowHeight();
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public void clearCalculatedSizes() {
        this.m_calculatedRowHeights = null;
        this.m_calculatedColumnWidths = null;
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public void clearPreferredSizes() {
        this.m_preferredRowHeights = null;
        this.m_preferredColumnWidths = null;
        clearPreferredRowHeightsCache();
        clearPreferredColumnWidthsCache();
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public void reset() {
        clearCalculatedSizes();
        clearPreferredSizes();
        this.m_defaultDatabodySizes = new ViewSizing(this.d_defaultRowHeight, this.d_defaultColumnWidth);
        this.m_defaultHeaderSizes = new ViewSizing(this.d_defaultColumnHeaderRowHeight, this.d_defaultRowHeaderColumnWidth);
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public void dataChanged() {
        clearCalculatedSizes();
        clearPreferredRowHeightsCache();
        clearPreferredColumnWidthsCache();
    }

    @Override // oracle.dss.gridView.GridViewSizingManager
    public abstract Object clone() throws CloneNotSupportedException;

    /**
     * Gives dest its own copies of the default sizes and of any non-null rule bundles. Dest's grid
     * view, calculated arrays, caches and null-source bundles stay as they were.
     */
    protected static void copyMembersForClone(GridViewRuleSizing src, GridViewRuleSizing dest) {
        dest.m_defaultDatabodySizes = (ViewSizing) src.m_defaultDatabodySizes.clone();
        dest.m_defaultHeaderSizes = (ViewSizing) src.m_defaultHeaderSizes.clone();
        if (src.m_preferredRowHeights != null) {
            dest.m_preferredRowHeights = (RuleBundle) src.m_preferredRowHeights.clone();
        }
        if (src.m_preferredColumnWidths != null) {
            dest.m_preferredColumnWidths = (RuleBundle) src.m_preferredColumnWidths.clone();
        }
    }

    /**
     * Lazily creates an empty bundle so subclasses can add rules without a null check.
     */
    protected RuleBundle getPreferredColumnWidths() {
        if (this.m_preferredColumnWidths == null) {
            this.m_preferredColumnWidths = new RuleBundle();
        }
        return this.m_preferredColumnWidths;
    }

    protected RuleBundle getPreferredRowHeights() {
        if (this.m_preferredRowHeights == null) {
            this.m_preferredRowHeights = new RuleBundle();
        }
        return this.m_preferredRowHeights;
    }

    /**
     * Returns a cache sized to the current column extent, building it on first access after a
     * clear.
     */
    protected int[] getPreferredColumnWidthsCache() {
        if (this.m_preferredColumnWidthsCache == null) {
            createPreferredColumnWidthsCache();
        }
        return this.m_preferredColumnWidthsCache;
    }

    protected void createPreferredColumnWidthsCache() {
        int extent = 0;
        try {
            extent = this.m_gridView.getModel().getDataAccess().getEdgeExtent(0);
        } catch (EdgeOutOfRangeException e) {
        }
        this.m_preferredColumnWidthsCache = new int[extent];
        // every entry starts as NO_CACHED_SIZE
        for (int i = 0; i < extent; i++) {
            this.m_preferredColumnWidthsCache[i] = -2;
        }
    }

    protected void clearPreferredColumnWidthsCache() {
        this.m_preferredColumnWidthsCache = null;
    }

    protected int[] getPreferredRowHeightsCache() {
        if (this.m_preferredRowHeightsCache == null) {
            createPreferredRowHeightsCache();
        }
        return this.m_preferredRowHeightsCache;
    }

    protected void createPreferredRowHeightsCache() {
        int extent = 0;
        try {
            extent = this.m_gridView.getModel().getDataAccess().getEdgeExtent(1);
        } catch (EdgeOutOfRangeException e) {
        }
        this.m_preferredRowHeightsCache = new int[extent];
        // every entry starts as NO_CACHED_SIZE
        for (int i = 0; i < extent; i++) {
            this.m_preferredRowHeightsCache[i] = -2;
        }
    }

    protected void clearPreferredRowHeightsCache() {
        this.m_preferredRowHeightsCache = null;
    }

    /**
     * Row array sized from edge 1 with every entry -1; a failed extent lookup yields an empty
     * array.
     */
    protected void createCalculatedRowHeightsArray() {
        int extent = 0;
        try {
            extent = this.m_gridView.getModel().getDataAccess().getEdgeExtent(1);
        } catch (EdgeOutOfRangeException e) {
        }
        this.m_calculatedRowHeights = new int[extent];
        for (int i = 0; i < this.m_calculatedRowHeights.length; i++) {
            this.m_calculatedRowHeights[i] = -1;
        }
    }
}
