/*
 * Holds every grid view default as a protected static final constant with a matching public static
 * getter, so callers read them without an instance. Each getter takes no arguments and only
 * returns its constant. The image paths, the HTML table width and the cell padding are reference
 * types whose default is null, while the stoplight colors are non-null strings. The two colors
 * built with java.awt.Color are worked out once, when the class is initialized.
 */
package oracle.dss.gridView;

import java.awt.Color;

import oracle.dss.dataView.DataviewDefaultValues;

/**
 * The default values of every grid view, and of its sizing manager (static
 * fields and getter methods). A property that is at its default value is not
 * written to the view's XML. The paging control's defaults are the dataview's.
 */
public class GridViewDefaultValues extends DataviewDefaultValues {

    /**
     * The view starts shown and enabled.
     */
    protected static final boolean visible = true;
    protected static final boolean enabled = true;
    protected static final int zoomFactor = 100;

    /**
     * Both headers and both sets of gridlines are shown by default, drawn flat since grid3D is
     * false.
     */
    protected static final boolean columnHeaderVisible = true;
    protected static final boolean rowHeaderVisible = true;
    protected static final boolean hGridVisible = true;
    protected static final boolean vGridVisible = true;
    protected static final boolean grid3D = false;
    /** RGB of the gridlines. */
    protected static final int gridColor = new Color(204, 204, 204).getRGB();
    /** RGB of the corner where the headers meet. */
    protected static final int cornerComponentColor = new Color(204, 204, 204).getRGB();
    /** 0 no banding, 1 row banding, 2 column banding. */
    protected static final int banding = 0;

    /**
     * Cell editing starts off while swapping starts on.
     */
    protected static final boolean cellEditingAllowed = false;
    protected static final boolean swapAllowed = true;
    protected static final boolean hideData = false;
    /**
     * Height and width share the same bounds, from 4 up to 1000, so the largest cell is 250 times
     * the smallest on either axis.
     */
    protected static final int cellMaxHeight = 1000;
    protected static final int cellMinHeight = 4;
    protected static final int cellMaxWidth = 1000;
    protected static final int cellMinWidth = 4;
    /** GridView.FILL_WITH_HASHMARKS. */
    protected static final int truncatedNumericDataFormat = 0;

    /**
     * Rows and columns may both be sized by hand by default.
     */
    protected static final boolean manualRowSizingEnabled = true;
    protected static final boolean manualColumnSizingEnabled = true;
    /** GridView.AUTOFIT_SCOPE_NONE. */
    protected static final int autoFitScope = 0;
    /** How many rows and columns auto-fit measures. */
    protected static final int autoFitRowCount = 100;
    /**
     * Auto-fit measures as many columns as rows, 100 of each.
     */
    protected static final int autoFitColumnCount = 100;
    /**
     * Both start indexes are 0, the first row and column.
     */
    protected static final int startRow = 0;
    protected static final int startColumn = 0;

    /** No image: the view draws its own background and annotation icon. */
    protected static final String backgroundImagePath = null;
    protected static final String annotationImagePath = null;
    /**
     * The annotation icon is shown on screen but, as annotationIconPrinted is false, left out of
     * printing.
     */
    protected static final boolean annotationIconVisible = true;
    protected static final boolean annotationIconPrinted = false;

    /** The stoplight colors, as "#rrggbb". */
    protected static final String badColor = "#ff0000";
    /**
     * In the same "#rrggbb" form, warning sets red and green both to ff, and good sets only green,
     * to 99 hex, which is 153 of 255.
     */
    protected static final String warningColor = "#ffff00";
    protected static final String goodColor = "#009900";
    /**
     * A view starts with no formats, and no toolbar formats either.
     */
    protected static final int UIFormatCount = 0;
    protected static final int toolbarUIFormatCount = 0;

    /** 0 no column sizing, 1 absolute, 2 relative. */
    protected static final int HTMLColumnSizing = 0;
    /**
     * The HTML row block of 25 is two and a half times the column block of 10.
     */
    protected static final int HTMLRowBlockSize = 25;
    protected static final int HTMLColumnBlockSize = 10;
    /**
     * Padding is an Integer and the width a String so that null can stand for no value, which an
     * int could not hold.
     */
    protected static final Integer HTMLTableCellPadding = null;
    protected static final String HTMLTableWidth = null;
    protected static final int HTMLTextInputSize = 10;

    // the sizing manager's defaults, in pixels
    protected static final int sizingMgrDefaultRowHeight = 18;
    /**
     * The row header column, at 100, is 25 wider than a data column.
     */
    protected static final int sizingMgrDefaultColumnWidth = 75;
    /**
     * Column header rows share the data rows' height of 18.
     */
    protected static final int sizingMgrDefaultColHeaderRowHeight = 18;
    protected static final int sizingMgrDefaultRowHeaderColWidth = 100;

    /**
     * These getters are static, so a subclass field with the same name hides the constant without
     * changing what they return.
     */
    public static boolean isVisible() { return visible; }

    public static boolean isEnabled() { return enabled; }

    public static int getZoomFactor() { return zoomFactor; }

    public static boolean isColumnHeaderVisible() { return columnHeaderVisible; }

    public static boolean isRowHeaderVisible() { return rowHeaderVisible; }

    public static boolean isHGridVisible() { return hGridVisible; }

    public static boolean isVGridVisible() { return vGridVisible; }

    public static boolean isGrid3D() { return grid3D; }

    /**
     * Color.getRGB packs alpha 255 with red, green and blue 204, giving 0xFFCCCCCC, which as a
     * signed int is -3355444.
     */
    public static int getGridColor() { return gridColor; }

    /**
     * The same packed value as the grid color, so the corner and the gridlines match by default.
     */
    public static int getCornerComponentColor() { return cornerComponentColor; }

    public static int getBanding() { return banding; }

    public static boolean isCellEditingAllowed() { return cellEditingAllowed; }

    public static boolean isSwapAllowed() { return swapAllowed; }

    public static boolean isHideData() { return hideData; }

    public static int getCellMaxHeight() { return cellMaxHeight; }

    public static int getCellMinHeight() { return cellMinHeight; }

    public static int getCellMaxWidth() { return cellMaxWidth; }

    public static int getCellMinWidth() { return cellMinWidth; }

    public static int getTruncatedNumericDataFormat() { return truncatedNumericDataFormat; }

    public static boolean isManualRowSizingEnabled() { return manualRowSizingEnabled; }

    public static boolean isManualColumnSizingEnabled() { return manualColumnSizingEnabled; }

    public static int getAutoFitScope() { return autoFitScope; }

    public static int getAutoFitRowCount() { return autoFitRowCount; }

    public static int getAutoFitColumnCount() { return autoFitColumnCount; }

    public static int getStartRow() { return startRow; }

    public static int getStartColumn() { return startColumn; }

    /**
     * Returns null, as getAnnotationImagePath does.
     */
    public static String getBackgroundImagePath() { return backgroundImagePath; }

    public static String getAnnotationImagePath() { return annotationImagePath; }

    public static boolean isAnnotationIconVisible() { return annotationIconVisible; }

    public static boolean isAnnotationIconPrinted() { return annotationIconPrinted; }

    public static String getBadColor() { return badColor; }

    public static String getWarningColor() { return warningColor; }

    public static String getGoodColor() { return goodColor; }

    public static int getUIFormatCount() { return UIFormatCount; }

    public static int getToolbarUIFormatCount() { return toolbarUIFormatCount; }

    public static int getHTMLColumnSizing() { return HTMLColumnSizing; }

    public static int getHTMLRowBlockSize() { return HTMLRowBlockSize; }

    public static int getHTMLColumnBlockSize() { return HTMLColumnBlockSize; }

    /**
     * Returns null rather than 0; unboxing it into an int throws NullPointerException.
     */
    public static Integer getHTMLTableCellPadding() { return HTMLTableCellPadding; }

    /**
     * Returns null by default as well.
     */
    public static String getHTMLTableWidth() { return HTMLTableWidth; }

    public static int getHTMLTextInputSize() { return HTMLTextInputSize; }

    /**
     * The four sizing manager defaults are in pixels: 18 for data rows and column header rows, 75
     * for data columns, 100 for the row header column.
     */
    public static int getSizingMgrDefaultRowHeight() { return sizingMgrDefaultRowHeight; }

    public static int getSizingMgrDefaultColumnWidth() { return sizingMgrDefaultColumnWidth; }

    public static int getSizingMgrDefaultColHeaderRowHeight() { return sizingMgrDefaultColHeaderRowHeight; }

    public static int getSizingMgrDefaultRowHeaderColWidth() { return sizingMgrDefaultRowHeaderColWidth; }
}
