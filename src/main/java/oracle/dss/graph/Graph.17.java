package oracle.dss.graph;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectWriter;

public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {
    /**
     * Null until a view matrix exists. resetStyle and clearOverrideFlags only touch it when it is
     * set.
     */
    protected ThreeDViewMatrix m_3DViewMatrix = null;
    // override flag indices of the time axis date formats: year, month, day, time, quarter
    protected static final int[] ATTR_TIMEAXISDATEFORMAT = new int[]{21, 22, 23, 24, 25};

    protected void resetStyle() {
        // Returns early when the style is unmodified, so an untouched graph skips the whole reset.
        if (!isStyleModified()) {
            return;
        }
        // Both override modes are off while components are reset, so the restored base-style
        // values are not recorded as user or style overrides. They are turned back on only at the
        // very end.
        setUserOverrideMode(false);
        setStyleOverrideMode(false);
        // do the graph level properties first
        resetToBuiltInBaseStyle();
        // do the base class style stuff
        ((Title) getDataviewTitle()).resetStyle();
        ((Subtitle) getDataviewSubtitle()).resetStyle();
        ((Footnote) getDataviewFootnote()).resetStyle();
        // the graph areas
        ((GraphTitle) getTitle()).resetStyle();
        ((GraphSubtitle) getSubtitle()).resetStyle();
        ((GraphFootnote) getFootnote()).resetStyle();
        getO1TickLabel().resetStyle();
        getO1Title().resetStyle();
        getX1TickLabel().resetStyle();
        getX1Title().resetStyle();
        getY1TickLabel().resetStyle();
        getY1Title().resetStyle();
        getY2TickLabel().resetStyle();
        getY2Title().resetStyle();
        getZTickLabel().resetStyle();
        getZTitle().resetStyle();
        getPieLabel().resetStyle();
        getRingTotalLabel().resetStyle();
        getSliceLabel().resetStyle();
        getLegendText().resetStyle();
        getMarkerText().resetStyle();
        getLegendMarker().resetStyle();
        getO1Axis().resetStyle();
        getO1MajorTick().resetStyle();
        getX1Axis().resetStyle();
        getX1MajorTick().resetStyle();
        getY1Axis().resetStyle();
        getY1MajorTick().resetStyle();
        getY1ZeroLine().resetStyle();
        getY2Axis().resetStyle();
        getY2MajorTick().resetStyle();
        getY2ZeroLine().resetStyle();
        getY3DMarkerGrid().resetStyle();
        getQuadrantLine().resetStyle();
        getSlice().resetStyle();
        // The view matrix is used only when the field is already set.
        if (m_3DViewMatrix != null) {
            get3DViewMatrix();
        }
        getLegendArea().resetStyle();
        getPlotArea().resetStyle();
        getPieFrame().resetStyle();
        get3DFloor().resetStyle();
        get3DLeftWall().resetStyle();
        get3DRightWall().resetStyle();
        getGraphBackground().resetStyle();
        getSeries().resetStyle();
        ((ParetoLine) getParetoLine()).resetStyle();
        getStockMarker().resetStyle();
        getVolumeMarker().resetStyle();
        getDataMarker().resetStyle();
        getXPanelGrid().resetStyle();
        getYPanelGrid().resetStyle();
        getZPanelGrid().resetStyle();
        // Runs after every component has been reset. Exceptional risers are removed rather than
        // reset.
        destroyAllExceptionalRisers();
        // Rebuilds this graph's own override flags after the resets, so the graph-level flags
        // start out clear.
        createPropertyOverrideFlags();
        setUserOverrideMode(true);
        setStyleOverrideMode(true);
    }

    /**
     * Clears override flags on the graph and each component but changes no property values.
     * resetStyle both restores values and clears flags.
     */
    public void clearOverrideFlags() {
        // Same guard as resetStyle: an unmodified style means nothing is cleared.
        if(!isStyleModified()) {
            return;
        }
        // clear the flags for this guy
        createPropertyOverrideFlags();
        // graph level components
        ((Title) getDataviewTitle()).createPropertyOverrideFlags();
        ((Subtitle) getDataviewSubtitle()).createPropertyOverrideFlags();
        ((Footnote) getDataviewFootnote()).createPropertyOverrideFlags();
        // the graph areas stuff comes next
        ((GraphTitle) getTitle()).createPropertyOverrideFlags();
        ((GraphSubtitle) getSubtitle()).createPropertyOverrideFlags();
        ((GraphFootnote) getFootnote()).createPropertyOverrideFlags();
        getO1TickLabel().createPropertyOverrideFlags();
        getO1Title().createPropertyOverrideFlags();
        getX1TickLabel().createPropertyOverrideFlags();
        getX1Title().createPropertyOverrideFlags();
        getY1TickLabel().createPropertyOverrideFlags();
        getY1Title().createPropertyOverrideFlags();
        getY2TickLabel().createPropertyOverrideFlags();
        getY2Title().createPropertyOverrideFlags();
        getZTickLabel().createPropertyOverrideFlags();
        getZTitle().createPropertyOverrideFlags();
        getPieLabel().createPropertyOverrideFlags();
        getRingTotalLabel().createPropertyOverrideFlags();
        getLegendText().createPropertyOverrideFlags();
        getMarkerText().createPropertyOverrideFlags();
        getLegendMarker().createPropertyOverrideFlags();
        getO1Axis().createPropertyOverrideFlags();
        getO1MajorTick().createPropertyOverrideFlags();
        getX1Axis().createPropertyOverrideFlags();
        getX1MajorTick().createPropertyOverrideFlags();
        getY1Axis().createPropertyOverrideFlags();
        getY1MajorTick().createPropertyOverrideFlags();
        getY1ZeroLine().createPropertyOverrideFlags();
        getY2Axis().createPropertyOverrideFlags();
        getY2MajorTick().createPropertyOverrideFlags();
        getY2ZeroLine().createPropertyOverrideFlags();
        getY3DMarkerGrid().createPropertyOverrideFlags();
        // The quadrant line and the series clear their flags through clearOverrideFlags, not
        // createPropertyOverrideFlags.
        getQuadrantLine().clearOverrideFlags();
        getSlice().createPropertyOverrideFlags();
        getSliceLabel().createPropertyOverrideFlags();
        // The view matrix is cleared only when the field is already set.
        if (m_3DViewMatrix != null) {
            get3DViewMatrix().createPropertyOverrideFlags();
        }
        getPlotArea().createPropertyOverrideFlags();
        getPieFrame().createPropertyOverrideFlags();
        get3DFloor().createPropertyOverrideFlags();
        get3DLeftWall().createPropertyOverrideFlags();
        get3DRightWall().createPropertyOverrideFlags();
        getGraphBackground().createPropertyOverrideFlags();
        getSeries().clearOverrideFlags();
        ((ParetoLine) getParetoLine()).createPropertyOverrideFlags();
        getParetoMarker().createPropertyOverrideFlags();
        getStockMarker().createPropertyOverrideFlags();
        getVolumeMarker().createPropertyOverrideFlags();
        getDataMarker().createPropertyOverrideFlags();
        getXPanelGrid().createPropertyOverrideFlags();
        getYPanelGrid().createPropertyOverrideFlags();
        getZPanelGrid().createPropertyOverrideFlags();
    }

    /**
     * Returns indented XML for the style, or null when there is no root node or writing fails. A
     * write failure is logged and not thrown.
     */
    public String getStyleXML(boolean allProperties) {
        String result = null;
        ObjectNode rootnode = getStyleObjectNode(allProperties);
        if (rootnode != null) {
            XMLObjectWriter output = new XMLObjectWriter();
            try {
                output.setIndentMode(1);
                output.writeObjectNode(rootnode);
                result = output.toString();
            } catch (BIIOException e) {
                getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", getClass().getName(), "getStyleXML(boolean allProperties)");
            }
        }
        return result;
    }

    /**
     * Writes graph-level style properties into n. With allProperties false, a property is written
     * only when its user override flag is set. Returns true when the style path produced output or
     * any property block below was entered.
     */
    protected boolean getGraphStyleAttributes(boolean allProperties, ObjectNode n) {
        boolean hasStylePath = getStylePathXML(allProperties, n);
        // Flag indices are positional: 0 to 19 and 26 for the properties below, and 21 to 25 for
        // the time-axis formats. Properties are written in code order, not flag order; for
        // example, flag 8 is written after flags 9 and 10.
        if (allProperties || isUserOverrideFlag(0)) {
            int layout = getAutoLayout();
            // Only layout values 0, 1 and 2 map to a name. Any other value writes no property, but
            // hasStylePath is still set.
            if (layout == 0) {
                n.addProperty("autoLayout", "AL_NEVER");
            } else if (layout == 1) {
                n.addProperty("autoLayout", "AL_AS_NEEDED");
            } else if (layout == 2) {
                n.addProperty("autoLayout", "AL_ALWAYS");
            }
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(1)) {
            int mode = getColorMode();
            // Only color modes 1 and 2 are written. Any other mode writes no property, but
            // hasStylePath is still set.
            if (mode == 1) {
                n.addProperty("colorMode", "COLOR_BY_SERIES");
            } else if (mode == 2) {
                n.addProperty("colorMode", "COLOR_BY_GROUP");
            }
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(2)) {
            n.addProperty("depthAngle", getDepthAngle());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(3)) {
            n.addProperty("depthRadius", getDepthRadius());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(4)) {
            n.addProperty("pieDepth", getPieDepth());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(5)) {
            n.addProperty("seriesTooltipLabelType", convertTooltipLabelTypeToString(getSeriesTooltipLabelType()));
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(6)) {
            n.addProperty("groupTooltipLabelType", convertTooltipLabelTypeToString(getGroupTooltipLabelType()));
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(7)) {
            n.addProperty("markerTooltipType", convertMarkerTooltipTypeToString(getMarkerTooltipType()));
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(9)) {
            n.addProperty("lineDataLineDisplayed", isLineDataLineDisplayed());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(10)) {
            n.addProperty("markerDisplayed", isMarkerDisplayed());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(8)) {
            n.addProperty("graphicAntialiasing", isGraphicAntialiasing());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(19)) {
            n.addProperty("textAntialiasing", isTextAntialiasing());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(11)) {
            n.addProperty("markerShapeInLegend", isMarkerShapeInLegend());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(12)) {
            n.addProperty("maxBarWidth", getMaxBarWidth());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(13)) {
            n.addProperty("fontSizeAbsolute", isFontSizeAbsolute());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(14)) {
            n.addProperty("paretoBarsConnected", isParetoBarsConnected());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(15)) {
            n.addProperty("pieRotation", getPieRotation());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(16)) {
            n.addProperty("pieTilt", getPieTilt());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(17)) {
            n.addProperty("scatterDataLineDisplayed", isScatterDataLineDisplayed());
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(26)) {
            int effect = getSeriesEffect();
            // Effects 0 to 2 are written by name. Any other value writes nothing but still sets
            // hasStylePath.
            if (effect == 0) {
                n.addProperty("seriesEffect", "SE_NONE");
            } else if (effect == 1) {
                n.addProperty("seriesEffect", "SE_GRADIENT");
            } else if (effect == 2) {
                n.addProperty("seriesEffect", "SE_AUTO_GRADIENT");
            }
            hasStylePath = true;
        }
        if (allProperties || isUserOverrideFlag(18)) {
            n.addProperty("seriesObjectCount", getSeriesObjectCount());
            hasStylePath = true;
        }
        // Unlike the blocks above, each time-axis format sets hasStylePath only when the converted
        // format is non-null. The position passed to the getter and converter matches the
        // ATTR_TIMEAXISDATEFORMAT slot: 0 for year, giving flag 21.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[0])) {
            String format = _convertTimeAxisFormatToString(0, getTimeAxisDateFormat(0));
            if (format != null) {
                n.addProperty("timeAxisYearFormat", format);
                hasStylePath = true;
            }
        }
        // Quarter is written right after year, even though its slot is 4 and its flag is 25.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[4])) {
            String format = _convertTimeAxisFormatToString(4, getTimeAxisDateFormat(4));
            if (format != null) {
                n.addProperty("timeAxisQuarterFormat", format);
                hasStylePath = true;
            }
        }
        // Slot 1 (month) uses flag 22.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[1])) {
            String format = _convertTimeAxisFormatToString(1, getTimeAxisDateFormat(1));
            if (format != null) {
                n.addProperty("timeAxisMonthFormat", format);
                hasStylePath = true;
            }
        }
        // Slot 2 (day) uses flag 23.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[2])) {
            String format = _convertTimeAxisFormatToString(2, getTimeAxisDateFormat(2));
            if (format != null) {
                n.addProperty("timeAxisDayFormat", format);
                hasStylePath = true;
            }
        }
        // Slot 3 (time) uses flag 24.
        if (allProperties || isUserOverrideFlag(Graph.ATTR_TIMEAXISDATEFORMAT[3])) {
            String format = _convertTimeAxisFormatToString(3, getTimeAxisDateFormat(3));
            if (format != null) {
                n.addProperty("timeAxisTimeFormat", format);
                hasStylePath = true;
            }
        }
        return hasStylePath;
    }

}
