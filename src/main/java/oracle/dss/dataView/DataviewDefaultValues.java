package oracle.dss.dataView;

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * The default values of every dataview: the titles, the paging control, the metadata labels and
 * the graph settings that GraphDefaultValues hands on (static fields and getter methods).
 */
public class DataviewDefaultValues {

    protected static final String name = "Dataview";
    protected static final String localName = "Dataview";
    protected static final String description = "";
    /**
     * DataviewXML sets its own drilling default to true separately, so keep that in step with this
     * value.
     */
    protected static final boolean drillingEnabled = true;

    protected static final String baseTitleText = "";
    /**
     * Dialog is a Java logical font name, so it is available on every platform.
     */
    protected static final String baseTitleFontName = "Dialog";
    protected static final boolean baseTitleFontBold = false;
    protected static final boolean baseTitleFontItalic = false;
    protected static final boolean baseTitleUnderline = false;
    protected static final boolean baseTitleVisible = true;
    protected static final boolean baseTitleSelected = false;
    protected static final Color baseTitleForeground = Color.black;
    protected static final Color baseTitleBackground = Color.white;
    /** A SwingConstants horizontal alignment. */
    protected static final int baseTitleHorizontalAlignment = SwingConstants.LEFT;
    protected static final int titleFontSize = 16;
    protected static final int subtitleFontSize = 12;
    protected static final int footnoteFontSize = 10;

    /**
     * DataviewXML takes these two as its paging control defaults, so a view left at them writes no
     * paging properties.
     */
    protected static final boolean pagingControlVisible = true;
    protected static final int pagingControlPosition = Dataview.PAGING_CONTROL_ABOVE_TITLES;
    protected static final int HTMLPagingControlWidth = 150;
    protected static final boolean HTMLPagingControlAutosubmit = true;

    /** The metadata labels shown for members and for layers, on every edge. */
    protected static final String memberMetadataLabelType = "longName";
    protected static final String layerMetadataLabelType = "dimLongName";

    // graph settings
    protected static final int depthangle = 50;
    /**
     * The graph settings from depthangle down have no getters here; only subclasses and classes of
     * this package read them.
     */
    protected static final int depthRadius = 8;
    protected static final int pieDepth = 20;
    protected static final int pieTilt = 40;
    protected static final int seriesTooltipLabelType = 1;
    protected static final int groupTooltipLabelType = 1;
    protected static final int markerTooltipType = 1;
    protected static final boolean dataRowShownAsASeries = true;
    protected static final boolean linedatalinedisplayed = true;
    protected static final int seriesObjectCount = 12;

    /**
     * Whether drilling is on; asked of an instance, so that a view's own defaults can override it.
     */
    public boolean isDrillingEnabled() { return drillingEnabled; }

    /**
     * These getters are static, so a subclass can only hide them, not override them;
     * isDrillingEnabled is the one instance getter.
     */
    public static String getName() { return name; }

    public static String getLocalName() { return localName; }

    public static String getDescription() { return description; }

    public static String getBaseTitleText() { return baseTitleText; }

    public static String getBaseTitleFontName() { return baseTitleFontName; }

    public static boolean isBaseTitleFontBold() { return baseTitleFontBold; }

    public static boolean isBaseTitleFontItalic() { return baseTitleFontItalic; }

    public static boolean isBaseTitleUnderline() { return baseTitleUnderline; }

    public static boolean isBaseTitleVisible() { return baseTitleVisible; }

    public static boolean isBaseTitleSelected() { return baseTitleSelected; }

    public static Color getBaseTitleForeground() { return baseTitleForeground; }

    public static Color getBaseTitleBackground() { return baseTitleBackground; }

    /**
     * Both alignment getters return the same SwingConstants value; convertHorizAlignToEWT turns
     * this LEFT into EWT 1.
     */
    public static int getBaseTitleHorizontalAlignment() { return baseTitleHorizontalAlignment; }

    /**
     * The same default as getBaseTitleHorizontalAlignment, for the title's own alignment field.
     */
    public static int getBaseTitleHorzAlign() { return baseTitleHorizontalAlignment; }

    public static int getTitleFontSize() { return titleFontSize; }

    public static int getSubtitleFontSize() { return subtitleFontSize; }

    public static int getFootnoteFontSize() { return footnoteFontSize; }

    public static boolean isPagingControlVisible() { return pagingControlVisible; }

    public static int getPagingControlPosition() { return pagingControlPosition; }

    public static int getHTMLPagingControlWidth() { return HTMLPagingControlWidth; }

    public static boolean isHTMLPagingControlAutosubmit() { return HTMLPagingControlAutosubmit; }

    /**
     * The member metadata label type of the given edge.
     */
    public static String getMemberMetadataLabelType(int edge) { return memberMetadataLabelType; }

    /**
     * The layer metadata label type of the given edge.
     */
    public static String getLayerMetadataLabelType(int edge) { return layerMetadataLabelType; }
}
