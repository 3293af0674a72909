package oracle.dss.graph.gui;

import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.graph.DataFilterImpl;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Adapter that stores graph settings together with a changed flag for each one. applyToGraph
 * replays only the changed settings onto a real Graph. Getters on this class return adapter types
 * that carry those flags.
 */
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph 
{

/**
 * Number of series whose per-series settings are kept here. It also bounds the loop in
 * applyToGraph that copies color, line width, marker and fitline settings for each series index.
 */
protected   int                   m_seriesObjectCount;
/**
 * Holds the measure settings that applyToGraph always copies into the target's data filter. It
 * must be set before applyToGraph is called.
 */
protected  DataFilterAdapter m_dataFilter;

/*
 * Copies every setting that was changed on this adapter onto the given graph.
 */
public void applyToGraph(Graph in)
  {
    // Settings shared with every dataview are applied first through the superclass. The
    // graph-specific settings below are then written on top of them.
    super.applyToDataview(in);
    if( isGraphTypeChanged() )
    {
        // When the target has no converter, it is given this adapter's converter. The target's
        // converter then sets the type and subtype read from this adapter. Line 26 calls
        // getGraphTypeConverter() on this adapter even when the target already has a converter, so
        // the adapter must hold one whenever the graph type is marked changed. The type is applied
        // first in this method, so every later setting lands on a graph that already has the new
        // type.
        if( in.getGraphTypeConverter() == null )
            in.setGraphTypeConverter(getGraphTypeConverter());
        in.getGraphTypeConverter().setTypeAndSubtype(in, getGraphTypeConverter().getTypeAndSubtype(this));
    }
    // Simple graph-level flags are copied one by one, each gated by its own changed flag.
    if( is3DEffectChanged() )
        in.set3DEffect(is3DEffect());

    if( isLineDataLineDisplayedChanged() )
        in.setLineDataLineDisplayed(isLineDataLineDisplayed());
    if( isPagingControlVisibleChanged() )
        in.setPagingControlVisible(isPagingControlVisible());
    if( isDataRowShownAsASeriesChanged() )
        in.setDataRowShownAsASeries(isDataRowShownAsASeries());
    if( isMarkerTooltipTypeChanged() )
        in.setMarkerTooltipType(getMarkerTooltipType());
    if( isSeriesTooltipLabelTypeChanged() )
	in.setSeriesTooltipLabelType(getSeriesTooltipLabelType());
    if( isGroupTooltipLabelTypeChanged() )	
	in.setGroupTooltipLabelType(getGroupTooltipLabelType());
    if( isMarkerDisplayedChanged() )                 
        in.setMarkerDisplayed(isMarkerDisplayed());
    // Every getter used in a cast on this side must return the matching adapter subclass, or the
    // cast throws ClassCastException. Only the target side is reached through the plain
    // interfaces. A property is copied only when its changed flag is set, so anything not touched
    // on this adapter keeps its current value on the target.
    if( ((UITitleAdapter)getUITitle()).isTextChanged() )
        in.getUITitle().setText( getUITitle().getUnParseText() );
    if( ((UITitleAdapter)getUITitle()).isVisibleChanged() )
        in.getUITitle().setVisible( getUITitle().isVisible() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isFontBoldChanged() )
        in.getUITitle().getUIGraphFont().setFontBold( getUITitle().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUITitle().getUIGraphFont().setGraphFontTypeface( getUITitle().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUITitle().getUIGraphFont().setGraphFontSize( getUITitle().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isFontBoldChanged() )
        in.getUITitle().getUIGraphFont().setFontBold( getUITitle().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isFontItalicChanged() )
        in.getUITitle().getUIGraphFont().setFontItalic( getUITitle().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isUnderlineChanged() )
        in.getUITitle().getUIGraphFont().setUnderline( getUITitle().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUITitle().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUITitle().getUIGraphFont().setGraphFontColor( getUITitle().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUITitle()).isHorizontalAlignmentChanged() )
        in.getUITitle().setHorizontalAlignment( getUITitle().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUITitle()).isTextRotationChanged() )
        in.getUITitle().setTextRotation( getUITitle().getTextRotation() );
    // The subtitle copies the same set of title properties as the title above.
    if( ((UITitleAdapter)getUISubtitle()).isTextChanged() )
        in.getUISubtitle().setText( getUISubtitle().getUnParseText() );
    if( ((UITitleAdapter)getUISubtitle()).isVisibleChanged() )
        in.getUISubtitle().setVisible( getUISubtitle().isVisible() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUISubtitle().getUIGraphFont().setGraphFontTypeface( getUISubtitle().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUISubtitle().getUIGraphFont().setGraphFontSize( getUISubtitle().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isFontBoldChanged() )
        in.getUISubtitle().getUIGraphFont().setFontBold( getUISubtitle().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isFontItalicChanged() )
        in.getUISubtitle().getUIGraphFont().setFontItalic( getUISubtitle().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isUnderlineChanged() )
        in.getUISubtitle().getUIGraphFont().setUnderline( getUISubtitle().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUISubtitle().getUIGraphFont().setGraphFontColor( getUISubtitle().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUISubtitle()).isHorizontalAlignmentChanged() )
        in.getUISubtitle().setHorizontalAlignment( getUISubtitle().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUISubtitle()).isTextRotationChanged() )
        in.getUISubtitle().setTextRotation( getUISubtitle().getTextRotation() );
    // The footnote copies the same set of title properties as the title and subtitle.
    if( ((UITitleAdapter)getUIFootnote()).isTextChanged() )
        in.getUIFootnote().setText( getUIFootnote().getUnParseText() );
    if( ((UITitleAdapter)getUIFootnote()).isVisibleChanged() )
        in.getUIFootnote().setVisible( getUIFootnote().isVisible() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIFootnote().getUIGraphFont().setGraphFontTypeface( getUIFootnote().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIFootnote().getUIGraphFont().setGraphFontSize( getUIFootnote().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isFontBoldChanged() )
        in.getUIFootnote().getUIGraphFont().setFontBold( getUIFootnote().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isFontItalicChanged() )
        in.getUIFootnote().getUIGraphFont().setFontItalic( getUIFootnote().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isUnderlineChanged() )
        in.getUIFootnote().getUIGraphFont().setUnderline( getUIFootnote().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIFootnote().getUIGraphFont().setGraphFontColor( getUIFootnote().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIFootnote()).isHorizontalAlignmentChanged() )
        in.getUIFootnote().setHorizontalAlignment( getUIFootnote().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUIFootnote()).isTextRotationChanged() )
        in.getUIFootnote().setTextRotation( getUIFootnote().getTextRotation() );
    // Legend placement and frame properties are copied first. Legend text font and alignment
    // follow.
    if( ((UILegendAreaAdapter)getUILegendArea()).isPositionChanged() )
        in.getUILegendArea().setPosition( getUILegendArea().getPosition() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isBorderColorChanged() )
        in.getUILegendArea().setBorderColor( getUILegendArea().getBorderColor() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isBorderTransparentChanged() )
        in.getUILegendArea().setBorderTransparent( getUILegendArea().isBorderTransparent() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isVisibleChanged() )
        in.getUILegendArea().setVisible( getUILegendArea().isVisible() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isFillColorChanged() )
        in.getUILegendArea().setFillColor( getUILegendArea().getFillColor());
    if( ((UILegendAreaAdapter)getUILegendArea()).isFillTransparentChanged() )
        in.getUILegendArea().setFillTransparent( getUILegendArea().isFillTransparent() );
    if( ((UILegendAreaAdapter)getUILegendArea()).isAutomaticPlacementChanged() )
        in.getUILegendArea().setAutomaticPlacement( getUILegendArea().getAutomaticPlacement() );
    // The legend text font is copied property by property, so the other font properties on the
    // target stay as they are.
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUILegendText().getUIGraphFont().setGraphFontTypeface( getUILegendText().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUILegendText().getUIGraphFont().setGraphFontSize( getUILegendText().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isFontBoldChanged() )
        in.getUILegendText().getUIGraphFont().setFontBold( getUILegendText().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isFontItalicChanged() )
        in.getUILegendText().getUIGraphFont().setFontItalic( getUILegendText().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isUnderlineChanged() )
        in.getUILegendText().getUIGraphFont().setUnderline( getUILegendText().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUILegendText().getUIGraphFont().setGraphFontColor( getUILegendText().getUIGraphFont().getGraphFontColor() );
    if( ((UILegendTextAdapter)getUILegendText()).isHorizontalAlignmentChanged() )
        in.getUILegendText().setHorizontalAlignment( getUILegendText().getHorizontalAlignment() );
    // Fill color, border color and border transparency on the floor each switch the target's floor
    // to shared panel properties before the value is set. Without that step the value would be
    // written to a floor that is not sharing its properties with the other panels.
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isFillColorChanged() ) {
        in.getUI3DFloor().setSharePanelProperties(true);
        in.getUI3DFloor().setFillColor( getUI3DFloor().getFillColor() );
    }
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isBorderColorChanged() ) {
        in.getUI3DFloor().setSharePanelProperties(true);
        in.getUI3DFloor().setBorderColor( getUI3DFloor().getBorderColor() );
    }
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isBorderTransparentChanged() ) {
        in.getUI3DFloor().setSharePanelProperties(true);
        in.getUI3DFloor().setBorderTransparent( getUI3DFloor().isBorderTransparent() );
    }
    // This runs after the three floor blocks above, each of which forces sharing on when its
    // property changed. An explicitly changed share flag therefore has the last word. Move this
    // block earlier and the forced true would overwrite it.
    if( ((UIBase3DPanelAdapter)getUI3DFloor()).isSharePanelPropertiesChanged() ) {
        in.getUI3DFloor().setSharePanelProperties( getUI3DFloor().isSharePanelProperties() );
    }
    // Pie frame and plot area share UIBaseFrameAdapter. Both copy fill color, border color and
    // border transparency.
    if( ((UIBaseFrameAdapter)getUIPieFrame()).isFillColorChanged() )
        in.getUIPieFrame().setFillColor( getUIPieFrame().getFillColor() );
    if( ((UIBaseFrameAdapter)getUIPieFrame()).isBorderColorChanged() )
        in.getUIPieFrame().setBorderColor( getUIPieFrame().getBorderColor() );
    if( ((UIBaseFrameAdapter)getUIPieFrame()).isBorderTransparentChanged() )
        in.getUIPieFrame().setBorderTransparent( getUIPieFrame().isBorderTransparent() );
    // The slice must be a LabelPositionAdapter. Only its label position is copied.
    if( ((LabelPositionAdapter)getUISlice()).isLabelPositionChanged() )
        in.getUISlice().setLabelPosition( getUISlice().getLabelPosition() );
    if( ((UIBaseFrameAdapter)getUIPlotArea()).isFillColorChanged() )
        in.getUIPlotArea().setFillColor( getUIPlotArea().getFillColor() );
    if( ((UIBaseFrameAdapter)getUIPlotArea()).isBorderColorChanged() )
        in.getUIPlotArea().setBorderColor( getUIPlotArea().getBorderColor() );
    if( ((UIBaseFrameAdapter)getUIPlotArea()).isBorderTransparentChanged() )
        in.getUIPlotArea().setBorderTransparent( getUIPlotArea().isBorderTransparent() );
    // Major tick visibility, width and color are copied for the Y1, Y2, X1 and O1 axes, in that
    // order.
    if( ((MajorTickAdapter)getUIY1MajorTick()).isVisibleChanged() )
        in.getUIY1MajorTick().setVisible( getUIY1MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIY1MajorTick()).isLineWidthChanged() )
        in.getUIY1MajorTick().setLineWidth( getUIY1MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIY1MajorTick()).isLineColorChanged() )
        in.getUIY1MajorTick().setLineColor( getUIY1MajorTick().getLineColor() );
    if( ((MajorTickAdapter)getUIY2MajorTick()).isVisibleChanged() )
        in.getUIY2MajorTick().setVisible( getUIY2MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIY2MajorTick()).isLineWidthChanged() )
        in.getUIY2MajorTick().setLineWidth( getUIY2MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIY2MajorTick()).isLineColorChanged() )
        in.getUIY2MajorTick().setLineColor( getUIY2MajorTick().getLineColor() );
    if( ((MajorTickAdapter)getUIX1MajorTick()).isVisibleChanged() )
        in.getUIX1MajorTick().setVisible( getUIX1MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIX1MajorTick()).isLineWidthChanged() )
        in.getUIX1MajorTick().setLineWidth( getUIX1MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIX1MajorTick()).isLineColorChanged() )
        in.getUIX1MajorTick().setLineColor( getUIX1MajorTick().getLineColor() );
    if( ((MajorTickAdapter)getUIO1MajorTick()).isVisibleChanged() )
        in.getUIO1MajorTick().setVisible( getUIO1MajorTick().isVisible() );
    if( ((MajorTickAdapter)getUIO1MajorTick()).isLineWidthChanged() )
        in.getUIO1MajorTick().setLineWidth( getUIO1MajorTick().getLineWidth() );
    if( ((MajorTickAdapter)getUIO1MajorTick()).isLineColorChanged() )
        in.getUIO1MajorTick().setLineColor( getUIO1MajorTick().getLineColor() );
    // Marker text visibility and placement are copied before its font properties.
    if( ((UIMarkerTextAdapter)getUIMarkerText()).isVisibleChanged() )
        in.getUIMarkerText().setVisible( getUIMarkerText().isVisible() );
    if( ((UIMarkerTextAdapter)getUIMarkerText()).isMarkerTextPlaceChanged() )
        in.getUIMarkerText().setMarkerTextPlace( getUIMarkerText().getMarkerTextPlace() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIMarkerText().getUIGraphFont().setGraphFontTypeface( getUIMarkerText().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIMarkerText().getUIGraphFont().setGraphFontSize(  getUIMarkerText().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isFontBoldChanged() )
        in.getUIMarkerText().getUIGraphFont().setFontBold( getUIMarkerText().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isFontItalicChanged() )
        in.getUIMarkerText().getUIGraphFont().setFontItalic( getUIMarkerText().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isUnderlineChanged() )
        in.getUIMarkerText().getUIGraphFont().setUnderline( getUIMarkerText().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIMarkerText().getUIGraphFont().setGraphFontColor( getUIMarkerText().getUIGraphFont().getGraphFontColor() );
    // Slice label font properties are copied before the slice label text type.
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUISliceLabel().getUIGraphFont().setGraphFontTypeface( getUISliceLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUISliceLabel().getUIGraphFont().setGraphFontSize(  getUISliceLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUISliceLabel().getUIGraphFont().setFontBold( getUISliceLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUISliceLabel().getUIGraphFont().setFontItalic( getUISliceLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUISliceLabel().getUIGraphFont().setUnderline( getUISliceLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUISliceLabel().getUIGraphFont().setGraphFontColor( getUISliceLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UISliceLabelAdapter)getUISliceLabel()).isTextTypeChanged() )
        in.getUISliceLabel().setTextType( getUISliceLabel().getTextType() );
   
    if( isSeriesObjectCountChanged() ) {
        }
        // The series count is always applied, before the per-series settings below
        in.setSeriesObjectCount(getSeriesObjectCount());
    // A SeriesOutOfRangeException from any call in this block is caught and dropped. Everything
    // after the failing call is then skipped: the remaining default settings and the remaining
    // series indexes. Copying carries on with the axis block, so one bad index loses later series
    // settings without any sign to the caller.
    try {
        if( ((UISeriesAdapter)getUISeries()).isDefaultColorChanged() ) {
	    in.getUISeries().setDefaultColor(getUISeries().getDefaultColor() );
	}
        if( ((UISeriesAdapter)getUISeries()).isDefaultLineWidthChanged() ) 
	    in.getUISeries().setDefaultLineWidth(getUISeries().getDefaultLineWidth());
        if( ((UISeriesAdapter)getUISeries()).isDefaultMarkerShapeChanged() ) 
	    in.getUISeries().setDefaultMarkerShape(getUISeries().getDefaultMarkerShape());
        if( ((UISeriesAdapter)getUISeries()).isDefaultAssignedToY2Changed() ) 
	    in.getUISeries().setDefaultAssignedToY2(getUISeries().getDefaultAssignedToY2());
        if( ((UISeriesAdapter)getUISeries()).isDefaultMarkerTypeChanged() )
	    in.getUISeries().setDefaultMarkerType(getUISeries().getDefaultMarkerType());
        if( ((UISeriesAdapter)getUISeries()).isDefaultFitlineTypeChanged() )
	    in.getUISeries().setDefaultFitlineType(getUISeries().getDefaultFitlineType());
	// The loop bound is read from the field m_seriesObjectCount, not from getSeriesObjectCount().
	// Indexes run from 0 to count - 1. When the count is 0, no per-series setting is copied,
	// though the default settings above still are.
	int _seriesCount = m_seriesObjectCount;
	for (int j=0; j < _seriesCount; j++) {
            // Each series index is checked on its own. An index is copied only when its own
            // property changed, so setting one series never resets the others on the target.
            if( ((UISeriesAdapter)getUISeries()).isColorChanged(j) ) {
		in.getUISeries().setColor(getUISeries().getColor(j), j);
	    }
            if( ((UISeriesAdapter)getUISeries()).isLineWidthChanged(j) )
		in.getUISeries().setLineWidth(getUISeries().getLineWidth(j), j);
            if( ((UISeriesAdapter)getUISeries()).isMarkerShapeChanged(j) )
		in.getUISeries().setMarkerShape(getUISeries().getMarkerShape(j), j);
            if( ((UISeriesAdapter)getUISeries()).isAssignedToY2Changed(j) )
		in.getUISeries().setAssignedToY2(getUISeries().isAssignedToY2(j), j);
            if( ((UISeriesAdapter)getUISeries()).isMarkerTypeChanged(j) ) 
		in.getUISeries().setMarkerType(getUISeries().getMarkerType(j), j);
            if( ((UISeriesAdapter)getUISeries()).isFitlineTypeChanged(j) )
		in.getUISeries().setFitlineType(getUISeries().getFitlineType(j), j);
	}

    } catch (SeriesOutOfRangeException e) { }

    // Axis titles, axes, tick labels, baselines and reference lines are all copied between
    // beginAxisChanges and endAxisChanges. The closing call is reached only by falling through, so
    // do not add an early return or an uncaught throw inside this block. Keep any new axis-related
    // copy inside it as well.
    in.beginAxisChanges();
    // The O1 title copies the same properties as the main titles.
    if( ((UITitleAdapter)getUIO1Title()).isTextChanged() )
        in.getUIO1Title().setText( getUIO1Title().getUnParseText() );
    if( ((UITitleAdapter)getUIO1Title()).isVisibleChanged() )
        in.getUIO1Title().setVisible( getUIO1Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIO1Title().getUIGraphFont().setGraphFontTypeface( getUIO1Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIO1Title().getUIGraphFont().setGraphFontSize( getUIO1Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIO1Title().getUIGraphFont().setFontBold( getUIO1Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIO1Title().getUIGraphFont().setFontItalic( getUIO1Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIO1Title().getUIGraphFont().setUnderline( getUIO1Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIO1Title().getUIGraphFont().setGraphFontColor( getUIO1Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIO1Title()).isHorizontalAlignmentChanged() )
        in.getUIO1Title().setHorizontalAlignment( getUIO1Title().getHorizontalAlignment() );
    if( ((UITitleAdapter)getUIO1Title()).isTextRotationChanged() )
        in.getUIO1Title().setTextRotation( getUIO1Title().getTextRotation() );
    // Only line width, line color and visibility are copied for the O1 axis. It carries no scale,
    // tick step or logarithmic settings here.
    if( ((UIO1AxisAdapter)getUIO1Axis()).isLineWidthChanged() )
        in.getUIO1Axis().setLineWidth( getUIO1Axis().getLineWidth() );
    if( ((UIO1AxisAdapter)getUIO1Axis()).isLineColorChanged() )
        in.getUIO1Axis().setLineColor( getUIO1Axis().getLineColor() );
    if( ((UIO1AxisAdapter)getUIO1Axis()).isVisibleChanged() )
        in.getUIO1Axis().setVisible( getUIO1Axis().isVisible() );
    // Skip count, skip first and skip mode are copied one at a time. Each takes effect only when
    // its own changed flag is set.
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipCountChanged() )
        in.getUIO1TickLabel().setTickLabelSkipCount( getUIO1TickLabel().getTickLabelSkipCount() );
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipFirstChanged() )
        in.getUIO1TickLabel().setTickLabelSkipFirst( getUIO1TickLabel().getTickLabelSkipFirst() );
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTickLabelSkipModeChanged() )
        in.getUIO1TickLabel().setTickLabelSkipMode( getUIO1TickLabel().getTickLabelSkipMode() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setGraphFontTypeface( getUIO1TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setGraphFontSize( getUIO1TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setFontBold( getUIO1TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setFontItalic( getUIO1TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setUnderline( getUIO1TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIO1TickLabel().getUIGraphFont().setGraphFontColor( getUIO1TickLabel().getUIGraphFont().getGraphFontColor() );
    // Automatic rotation is copied before the fixed text rotation.
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isAutomaticRotationChanged() )
        in.getUIO1TickLabel().setAutomaticRotation( getUIO1TickLabel().getAutomaticRotation() );
    if( ((UITickLabelAdapter)getUIO1TickLabel()).isTextRotationChanged() )
        in.getUIO1TickLabel().setTextRotation( getUIO1TickLabel().getTextRotation() );
    // For the X1, Y1 and Y2 titles, rotation is copied before horizontal alignment, the reverse of
    // the O1 title.
    if( ((UITitleAdapter)getUIX1Title()).isTextChanged() )
        in.getUIX1Title().setText( getUIX1Title().getUnParseText() );
    if( ((UITitleAdapter)getUIX1Title()).isVisibleChanged() )
        in.getUIX1Title().setVisible( getUIX1Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIX1Title().getUIGraphFont().setGraphFontTypeface( getUIX1Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIX1Title().getUIGraphFont().setGraphFontSize( getUIX1Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIX1Title().getUIGraphFont().setFontBold( getUIX1Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIX1Title().getUIGraphFont().setFontItalic( getUIX1Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIX1Title().getUIGraphFont().setUnderline( getUIX1Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIX1Title().getUIGraphFont().setGraphFontColor( getUIX1Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIX1Title()).isTextRotationChanged() )
        in.getUIX1Title().setTextRotation( getUIX1Title().getTextRotation() );
    if( ((UITitleAdapter)getUIX1Title()).isHorizontalAlignmentChanged() )
        in.getUIX1Title().setHorizontalAlignment( getUIX1Title().getHorizontalAlignment() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isLineWidthChanged() )
        in.getUIX1Axis().setLineWidth( getUIX1Axis().getLineWidth() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isLineColorChanged() )
        in.getUIX1Axis().setLineColor( getUIX1Axis().getLineColor() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIX1Axis().setMajorTickStepAutomatic( getUIX1Axis().isMajorTickStepAutomatic() );
    // Auto-scale flags are copied before the explicit min and max values, so those values arrive
    // after the target's scaling mode is already set. The same order is used for Y1 and Y2.
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMaxAutoScaledChanged() )
        in.getUIX1Axis().setAxisMaxAutoScaled( getUIX1Axis().isAxisMaxAutoScaled() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMinAutoScaledChanged() )
        in.getUIX1Axis().setAxisMinAutoScaled( getUIX1Axis().isAxisMinAutoScaled() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMinValueChanged() )
        in.getUIX1Axis().setAxisMinValue( getUIX1Axis().getAxisMinValue() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isAxisMaxValueChanged() )
        in.getUIX1Axis().setAxisMaxValue( getUIX1Axis().getAxisMaxValue() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepChanged() )
        in.getUIX1Axis().setMajorTickStep( getUIX1Axis().getMajorTickStep() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIX1Axis().setMajorTickStepAutomatic( getUIX1Axis().isMajorTickStepAutomatic() );
    // The logarithmic flag is copied before the base. The target has already switched scaling mode
    // when the base arrives.
    if( ((UIDataAxisAdapter)getUIX1Axis()).isScaledLogarithmicChanged() )
        in.getUIX1Axis().setScaledLogarithmic( getUIX1Axis().isScaledLogarithmic() );
    if( ((UIDataAxisAdapter)getUIX1Axis()).isLogarithmicBaseChanged() )
        in.getUIX1Axis().setLogarithmicBase( getUIX1Axis().getLogarithmicBase() );
    // Data tick label fonts and rotation are copied for X1, Y1 and Y2, each right after its own
    // axis.
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setGraphFontTypeface( getUIDataX1TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setGraphFontSize( getUIDataX1TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setFontBold( getUIDataX1TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setFontItalic( getUIDataX1TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setUnderline( getUIDataX1TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor( getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UIDataTickLabelAdapter)getUIDataX1TickLabel()).isTextRotationChanged() )
        in.getUIDataX1TickLabel().setTextRotation( getUIDataX1TickLabel().getTextRotation() );
    if( ((UITitleAdapter)getUIY1Title()).isTextChanged() )
        in.getUIY1Title().setText( getUIY1Title().getUnParseText() );
    if( ((UITitleAdapter)getUIY1Title()).isVisibleChanged() )
        in.getUIY1Title().setVisible( getUIY1Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIY1Title().getUIGraphFont().setGraphFontTypeface( getUIY1Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIY1Title().getUIGraphFont().setGraphFontSize( getUIY1Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIY1Title().getUIGraphFont().setFontBold( getUIY1Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIY1Title().getUIGraphFont().setFontItalic( getUIY1Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIY1Title().getUIGraphFont().setUnderline( getUIY1Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIY1Title().getUIGraphFont().setGraphFontColor( getUIY1Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIY1Title()).isTextRotationChanged() )
        in.getUIY1Title().setTextRotation( getUIY1Title().getTextRotation() );
    if( ((UITitleAdapter)getUIY1Title()).isHorizontalAlignmentChanged() )
        in.getUIY1Title().setHorizontalAlignment( getUIY1Title().getHorizontalAlignment() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isLineWidthChanged() )
        in.getUIY1Axis().setLineWidth( getUIY1Axis().getLineWidth() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isLineColorChanged() )
        in.getUIY1Axis().setLineColor( getUIY1Axis().getLineColor() );
    // The Y1 axis checks the same flags as X1. Auto-scale flags come first, then min, max and tick
    // step, then the logarithmic settings.
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMaxAutoScaledChanged() )
        in.getUIY1Axis().setAxisMaxAutoScaled( getUIY1Axis().isAxisMaxAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMinAutoScaledChanged() )
        in.getUIY1Axis().setAxisMinAutoScaled( getUIY1Axis().isAxisMinAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMinValueChanged() )
        in.getUIY1Axis().setAxisMinValue( getUIY1Axis().getAxisMinValue() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isAxisMaxValueChanged() )
        in.getUIY1Axis().setAxisMaxValue( getUIY1Axis().getAxisMaxValue() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isMajorTickStepChanged() )
        in.getUIY1Axis().setMajorTickStep( getUIY1Axis().getMajorTickStep() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIY1Axis().setMajorTickStepAutomatic( getUIY1Axis().isMajorTickStepAutomatic() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isScaledLogarithmicChanged() )
        in.getUIY1Axis().setScaledLogarithmic( getUIY1Axis().isScaledLogarithmic() );
    if( ((UIDataAxisAdapter)getUIY1Axis()).isLogarithmicBaseChanged() )
        in.getUIY1Axis().setLogarithmicBase( getUIY1Axis().getLogarithmicBase() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setGraphFontTypeface( getUIDataY1TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setGraphFontSize( getUIDataY1TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setFontBold( getUIDataY1TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setFontItalic( getUIDataY1TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setUnderline( getUIDataY1TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor( getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UIDataTickLabelAdapter)getUIDataY1TickLabel()).isTextRotationChanged() )
        in.getUIDataY1TickLabel().setTextRotation( getUIDataY1TickLabel().getTextRotation() );
    if( ((UITitleAdapter)getUIY2Title()).isTextChanged() )
        in.getUIY2Title().setText( getUIY2Title().getUnParseText() );
    if( ((UITitleAdapter)getUIY2Title()).isVisibleChanged() )
        in.getUIY2Title().setVisible( getUIY2Title().isVisible() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIY2Title().getUIGraphFont().setGraphFontTypeface( getUIY2Title().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIY2Title().getUIGraphFont().setGraphFontSize( getUIY2Title().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isFontBoldChanged() )
        in.getUIY2Title().getUIGraphFont().setFontBold( getUIY2Title().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isFontItalicChanged() )
        in.getUIY2Title().getUIGraphFont().setFontItalic( getUIY2Title().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isUnderlineChanged() )
        in.getUIY2Title().getUIGraphFont().setUnderline( getUIY2Title().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIY2Title().getUIGraphFont().setGraphFontColor( getUIY2Title().getUIGraphFont().getGraphFontColor() );
    if( ((UITitleAdapter)getUIY2Title()).isTextRotationChanged() )
        in.getUIY2Title().setTextRotation( getUIY2Title().getTextRotation() );
    if( ((UITitleAdapter)getUIY2Title()).isHorizontalAlignmentChanged() )
        in.getUIY2Title().setHorizontalAlignment( getUIY2Title().getHorizontalAlignment() );
    // The Y2 axis follows the same order as Y1 and X1.
    if( ((UIDataAxisAdapter)getUIY2Axis()).isLineWidthChanged() )
        in.getUIY2Axis().setLineWidth( getUIY2Axis().getLineWidth() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isLineColorChanged() )
        in.getUIY2Axis().setLineColor( getUIY2Axis().getLineColor() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMaxAutoScaledChanged() )
        in.getUIY2Axis().setAxisMaxAutoScaled( getUIY2Axis().isAxisMaxAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMinAutoScaledChanged() )
        in.getUIY2Axis().setAxisMinAutoScaled( getUIY2Axis().isAxisMinAutoScaled() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMinValueChanged() )
        in.getUIY2Axis().setAxisMinValue( getUIY2Axis().getAxisMinValue() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isAxisMaxValueChanged() )
        in.getUIY2Axis().setAxisMaxValue( getUIY2Axis().getAxisMaxValue() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isMajorTickStepChanged() )
        in.getUIY2Axis().setMajorTickStep( getUIY2Axis().getMajorTickStep() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isMajorTickStepAutomaticChanged() )
        in.getUIY2Axis().setMajorTickStepAutomatic( getUIY2Axis().isMajorTickStepAutomatic() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isScaledLogarithmicChanged() )
        in.getUIY2Axis().setScaledLogarithmic( getUIY2Axis().isScaledLogarithmic() );
    if( ((UIDataAxisAdapter)getUIY2Axis()).isLogarithmicBaseChanged() )
        in.getUIY2Axis().setLogarithmicBase( getUIY2Axis().getLogarithmicBase() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontTypefaceChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setGraphFontTypeface( getUIDataY2TickLabel().getUIGraphFont().getGraphFontTypeface() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontSizeChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setGraphFontSize( getUIDataY2TickLabel().getUIGraphFont().getGraphFontSize() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isFontBoldChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setFontBold( getUIDataY2TickLabel().getUIGraphFont().isFontBold() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isFontItalicChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setFontItalic( getUIDataY2TickLabel().getUIGraphFont().isFontItalic() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isUnderlineChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setUnderline( getUIDataY2TickLabel().getUIGraphFont().isUnderline() );
    if( ((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).isGraphFontColorChanged() )
        in.getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor( getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor() );
    if( ((UIDataTickLabelAdapter)getUIDataY2TickLabel()).isTextRotationChanged() )
        in.getUIDataY2TickLabel().setTextRotation( getUIDataY2TickLabel().getTextRotation() );
    // Each baseline value is copied only when its own flag changed. Y1 and Y2 are independent.
    if( ((UIAssignedValueAdapter)getUIY1Baseline()).isValueChanged() )
        in.getUIY1Baseline().setValue( getUIY1Baseline().getValue() );
    if( ((UIAssignedValueAdapter)getUIY2Baseline()).isValueChanged() )
        in.getUIY2Baseline().setValue( getUIY2Baseline().getValue() );
    // Each of the X1, Y1 and Y2 axes has three reference lines, indexes 0 to 2. Every property of
    // every line is checked separately against its changed flag.
    for(int i = 0; i < 3; i++)
    {
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isDisplayedInLegendChanged(i) )
            in.getUIX1ReferenceLine().setDisplayedInLegend( getUIX1ReferenceLine().isDisplayedInLegend(i),i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isLineColorChanged(i) )
            in.getUIX1ReferenceLine().setLineColor( getUIX1ReferenceLine().getLineColor(i), i);
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isLineWidthChanged(i) )
            in.getUIX1ReferenceLine().setLineWidth( getUIX1ReferenceLine().getLineWidth(i), i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isTextChanged(i) )
            in.getUIX1ReferenceLine().setText( getUIX1ReferenceLine().getText(i), i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isValueChanged(i) )
            in.getUIX1ReferenceLine().setValue( getUIX1ReferenceLine().getValue(i),i );
        if( ((UIReferenceLineAdapter)getUIX1ReferenceLine()).isVisibleChanged(i) )
            in.getUIX1ReferenceLine().setVisible( getUIX1ReferenceLine().isVisible(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isDisplayedInLegendChanged(i) )
            in.getUIY1ReferenceLine().setDisplayedInLegend( getUIY1ReferenceLine().isDisplayedInLegend(i), i);
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isLineColorChanged(i) )
            in.getUIY1ReferenceLine().setLineColor( getUIY1ReferenceLine().getLineColor(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isLineWidthChanged(i) )
            in.getUIY1ReferenceLine().setLineWidth( getUIY1ReferenceLine().getLineWidth(i), i);
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isTextChanged(i) )
            in.getUIY1ReferenceLine().setText( getUIY1ReferenceLine().getText(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isValueChanged(i) )
            in.getUIY1ReferenceLine().setValue( getUIY1ReferenceLine().getValue(i), i );
        if( ((UIReferenceLineAdapter)getUIY1ReferenceLine()).isVisibleChanged(i) )
            in.getUIY1ReferenceLine().setVisible( getUIY1ReferenceLine().isVisible(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isDisplayedInLegendChanged(i) )
            in.getUIY2ReferenceLine().setDisplayedInLegend( getUIY2ReferenceLine().isDisplayedInLegend(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isLineColorChanged(i) )
            in.getUIY2ReferenceLine().setLineColor( getUIY2ReferenceLine().getLineColor(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isLineWidthChanged(i) )
            in.getUIY2ReferenceLine().setLineWidth( getUIY2ReferenceLine().getLineWidth(i), i);
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isTextChanged(i) )
            in.getUIY2ReferenceLine().setText( getUIY2ReferenceLine().getText(i), i );
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isValueChanged(i) )
            in.getUIY2ReferenceLine().setValue( getUIY2ReferenceLine().getValue(i), i);
        if( ((UIReferenceLineAdapter)getUIY2ReferenceLine()).isVisibleChanged(i) )
            in.getUIY2ReferenceLine().setVisible( getUIY2ReferenceLine().isVisible(i), i );
       }
    in.endAxisChanges();
    // The pareto line is copied after endAxisChanges, outside the axis block.
    if( ((UIParetoLineAdapter)getParetoLine()).isColorChanged() )
        in.getParetoLine().setColor( getParetoLine().getColor() );
    if( ((UIParetoLineAdapter)getParetoLine()).isWidthChanged() )
        in.getParetoLine().setWidth( getParetoLine().getWidth() );
    if( ((UIParetoLineAdapter)getParetoLine()).isMarkerShapeChanged() )
        in.getParetoLine().setMarkerShape( getParetoLine().getMarkerShape() );

    ((DataFilterImpl)in.getDataFilter()).setTotalMeasures(m_dataFilter.getTotalMeasures());
    m_dataFilter.applyMeasuresToGraph(in);
    ((DataFilterImpl)in.getDataFilter()).setGraphType(getGraphType());
    ((DataFilterImpl)in.getDataFilter()).setDataRowShownAsASeries(isDataRowShownAsASeries());

    // Time axis date formats are kept for indexes 0 to 3. Each index is checked and copied on its
    // own.
    if (isTimeAxisDateFormatChanged(0)) in.setTimeAxisDateFormat(0, getTimeAxisDateFormat(0));
    if (isTimeAxisDateFormatChanged(1)) in.setTimeAxisDateFormat(1, getTimeAxisDateFormat(1));
    if (isTimeAxisDateFormatChanged(2)) in.setTimeAxisDateFormat(2, getTimeAxisDateFormat(2));
    if (isTimeAxisDateFormatChanged(3)) in.setTimeAxisDateFormat(3, getTimeAxisDateFormat(3));
  }

}
