package oracle.dss.table;

import oracle.dss.gridView.GridViewDefaultValues;

/**
 * The default values of every table (static fields and getter methods); the rest are the grid
 * view's.
 */
public class TableDefaultValues extends GridViewDefaultValues {

    /** Whether rows are fetched in increments, with a row at the end to fetch more. */
    protected static final boolean incrementalFetchEnabled = false;
    /** The text of the row that fetches more rows. */
    protected static final String fetchMessage = "Fetch more rows";
    /** The number of rows fetched at one time. */
    protected static final int fetchIncrement = 50;

    /** The preferred width of the row header column and height of the column header row. */
    protected static final int sizingMgrPrefRowHeaderColWidth = sizingMgrDefaultRowHeaderColWidth;
    /**
     * The preferred sizes start equal to the grid view's default sizes.
     */
    protected static final int sizingMgrPrefColHeaderRowHeight = sizingMgrDefaultColHeaderRowHeight;

    /**
     * Callers should use these getters: a static final constant read directly is copied into the
     * reading class when it is compiled.
     */
    public static boolean isIncrementalFetchEnabled() { return incrementalFetchEnabled; }

    public static String getFetchMessage() { return fetchMessage; }

    public static int getFetchIncrement() { return fetchIncrement; }

    public static int getSizingMgrPrefRowHeaderColWidth() { return sizingMgrPrefRowHeaderColWidth; }

    public static int getSizingMgrPrefColHeaderRowHeight() { return sizingMgrPrefColHeaderRowHeight; }
}
