package oracle.dss.crosstab;

import oracle.dss.gridView.GridViewDefaultValues;

/**
 * The default values of every crosstab (static fields and getter methods); the
 * rest are the grid view's. A property that is at its default value is not
 * written to the crosstab's XML.
 */
public class CrosstabDefaultValues extends GridViewDefaultValues {

    /** Spaces that the row header labels of each sub level are indented by. */
    protected static final int autoIndent = 2;
    /**
     * Indenting starts on and outline off. CrosstabModelAdapter takes these getters as its initial
     * settings, so a changed default applies to models made after it.
     */
    protected static final boolean indentEnabled = true;
    protected static final boolean outline = false;

    /**
     * Highlighters, header grids and pivot labels all show by default, so only a hidden one is
     * written to the XML.
     */
    protected static final boolean bodyHighlighterVisible = true;
    protected static final boolean rowHighlighterVisible = true;
    protected static final boolean columnHighlighterVisible = true;
    /** Pixels across the highlighters at the sides of the databody. */
    protected static final int highlighterSize = 5;

    protected static final boolean rowHeaderGridVisible = true;
    protected static final boolean columnHeaderGridVisible = true;
    protected static final boolean pivotLabelVisible = true;
    protected static final boolean measurePivotLabelTextDisplayed = true;

    /** Crosstab.REORDER_ALL_DIMENSIONS. */
    protected static final int reorderType = 2;
    /**
     * Swapping members and manual sizing of the header rows and columns are allowed by default.
     */
    protected static final boolean swapMembersAllowed = true;
    protected static final boolean manualRowHeaderColumnSizingEnabled = true;
    protected static final boolean manualColumnHeaderRowSizingEnabled = true;

    public static int getAutoIndent() { return autoIndent; }

    public static boolean isIndentEnabled() { return indentEnabled; }

    public static boolean isOutline() { return outline; }

    public static boolean isBodyHighlighterVisible() { return bodyHighlighterVisible; }

    public static boolean isRowHighlighterVisible() { return rowHighlighterVisible; }

    public static boolean isColumnHighlighterVisible() { return columnHighlighterVisible; }

    public static int getHighlighterSize() { return highlighterSize; }

    public static boolean isRowHeaderGridVisible() { return rowHeaderGridVisible; }

    public static boolean isColumnHeaderGridVisible() { return columnHeaderGridVisible; }

    public static boolean isPivotLabelVisible() { return pivotLabelVisible; }

    public static boolean isMeasurePivotLabelTextDisplayed() { return measurePivotLabelTextDisplayed; }

    public static int getReorderType() { return reorderType; }

    public static boolean isSwapMembersAllowed() { return swapMembersAllowed; }

    public static boolean isManualRowHeaderColumnSizingEnabled() { return manualRowHeaderColumnSizingEnabled; }

    public static boolean isManualColumnHeaderRowSizingEnabled() { return manualColumnHeaderRowSizingEnabled; }
}
