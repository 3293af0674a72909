package oracle.dss.graph.gui;

import java.util.BitSet;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.graph.DataFilterImpl;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.SeriesOutOfRangeException;

// Copies the settings of a Graph into this adapter's own UI objects, marking each
// copied value as unchanged.
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph {
	/**
	 * Upper bound of the per-series copy loop in initFromGraph. Zero means no series values are
	 * copied.
	 */
	protected int m_seriesObjectCount;
	/**
	 * Must be non-null before initFromGraph runs, because line 678 calls it without a check.
	 */
	protected DataFilterAdapter m_dataFilter;
	/**
	 * Starts at 0 and is set back to 0 at the end of initFromGraph.
	 */
	protected int m_timeAxisData = 0;
	/**
	 * Replaced at the end of initFromGraph with a new set whose bits are all clear, so flags set
	 * earlier do not survive a reload from the graph.
	 */
	protected BitSet m_propertyChangedFlags;

/**
   * Initializes accessor objects from the given graph's attributes.
   * 
   * @param graph oracle.dss.graph.Graph object
   */
   public void initFromGraph(Graph graph)
   {
	//--------------------------------------------------------------
	// --- Set the values of the objects on this interface from the
	// --- values in the given Graph object.
	// --- These values must also be saved so we know later if we need to
	// --- push any changes through to the engine.
	// --------------------------------------------------------------

	   super.initFromDataview(graph);
	 	// Each value below is copied from the graph and then its changed flag is cleared, so
	 	// afterwards a flag is set only by edits made through this adapter. The casts require
	 	// every UI object this adapter returns to be the matching adapter class. Otherwise a
	 	// ClassCastException ends the copy partway, with earlier values copied and later ones not.
	 	// graph and every sub-object it returns must be non-null.
	 	setAutoLayout(graph.getAutoLayout());
	 	setGraphType( graph.getGraphType());
	 	setGraphTypeChanged(false);
	 	// Copy the graph type converter, or create one with the locale of the Graph.
	 	if (graph.getGraphTypeConverter() != null) { 
				// Only a non-null converter from the graph is passed on.
				this.setGraphTypeConverter(graph.getGraphTypeConverter()); 
		}
		else {
			
			// A graph with no converter gets a new adapter here instead of a null being passed on.
			// The new adapter is given the graph's locale.
			GraphTypeConverterAdapter typeconverter = new GraphTypeConverterAdapter();
			this.setGraphTypeConverter(typeconverter);
			typeconverter.setLocale(graph.getLocale());
		}
		 	
	 	
	 	setDataDirectorType(graph.getDataDirectorType());
	 	
	 	setDataDirectorTypeChanged(false);
	 	setDataSource(graph.getDataSource());
	 	setDataSourceChanged(false);
	 	set3DEffect(graph.is3DEffect());
	 	set3DEffectChanged(false);
	 	
	 	setLineDataLineDisplayed(graph.isLineDataLineDisplayed());
	 	setLineDataLineDisplayedChanged(false);
	 	
	 	setPagingControlVisible(graph.isPagingControlVisible());
	 	setPagingControlVisibleChanged(false);
	 	
	 	setDataRowShownAsASeries(graph.isDataRowShownAsASeries());
	 	setDataRowShownAsASeriesChanged(false);
	 	
	 	// Copied before the title blocks below, each of which hands getTokenSubstitution() to its
	 	// title before setting that title's text.
	 	setTokenSubstitution(graph.getTokenSubstitution());
	 	setTokenSubstitutionChanged(false);
		 	
		// Must run before the series loop further down, whose bound is m_seriesObjectCount.
		setSeriesObjectCount(graph.getSeriesObjectCount());
	 	setSeriesObjectCountChanged(false);
	 		 	
	 	setMarkerDisplayed(graph.isMarkerDisplayed());
	 	setMarkerDisplayedChanged(false);
	 	
	 	((UITitleAdapter)getUITitle()).setTokenSubstitution(getTokenSubstitution());
	 	// Copies the unparsed text rather than the displayed text. This happens after the title
	 	// has received the token substitution on the line above.
	 	getUITitle().setText(graph.getUITitle().getUnParseText());
	 	((UITitleAdapter)getUITitle()).setTextChanged(false);
	 	getUITitle().setVisible(graph.getUITitle().isVisible());
	 	((UITitleAdapter)getUITitle()).setVisibleChanged(false);
	 	// All five font values are set before any of their flags is cleared, so a flag that one
	 	// setter raises on another of the five is cleared as well. Colour is copied and cleared
	 	// separately below. The same pattern repeats for every font in this method.
	 	getUITitle().getUIGraphFont().setGraphFontTypeface(graph.getUITitle().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUITitle().getUIGraphFont().setGraphFontSize(graph.getUITitle().getUIGraphFont().getGraphFontSize());
	    getUITitle().getUIGraphFont().setFontBold(graph.getUITitle().getUIGraphFont().isFontBold());				 
	 	getUITitle().getUIGraphFont().setFontItalic(graph.getUITitle().getUIGraphFont().isFontItalic());				 
	 	getUITitle().getUIGraphFont().setUnderline(graph.getUITitle().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	getUITitle().getUIGraphFont().setGraphFontColor(graph.getUITitle().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUITitle().getUIGraphFont()).setGraphFontColorChanged(false);
	 	getUITitle().setHorizontalAlignment(graph.getUITitle().getHorizontalAlignment());
	 	((UITitleAdapter)getUITitle()).setHorizontalAlignmentChanged(false);
	 	getUITitle().setTextRotation(graph.getUITitle().getTextRotation());
	 	((UITitleAdapter)getUITitle()).setTextRotationChanged(false);
	 	
	 	((UITitleAdapter)getUISubtitle()).setTokenSubstitution(getTokenSubstitution());
	 	getUISubtitle().setText(graph.getUISubtitle().getUnParseText());
	 	((UITitleAdapter)getUISubtitle()).setTextChanged(false);
	 	getUISubtitle().setVisible(graph.getUISubtitle().isVisible());
	 	((UITitleAdapter)getUISubtitle()).setVisibleChanged(false);
	 	getUISubtitle().getUIGraphFont().setGraphFontTypeface(graph.getUISubtitle().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUISubtitle().getUIGraphFont().setGraphFontSize(graph.getUISubtitle().getUIGraphFont().getGraphFontSize());
	    getUISubtitle().getUIGraphFont().setFontBold(graph.getUISubtitle().getUIGraphFont().isFontBold());				 
	 	getUISubtitle().getUIGraphFont().setFontItalic(graph.getUISubtitle().getUIGraphFont().isFontItalic());				 
	 	getUISubtitle().getUIGraphFont().setUnderline(graph.getUISubtitle().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	getUISubtitle().getUIGraphFont().setGraphFontColor(graph.getUISubtitle().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUISubtitle().getUIGraphFont()).setGraphFontColorChanged(false);
	 	getUISubtitle().setHorizontalAlignment(graph.getUISubtitle().getHorizontalAlignment());
	 	((UITitleAdapter)getUISubtitle()).setHorizontalAlignmentChanged(false);
	 	getUISubtitle().setTextRotation(graph.getUISubtitle().getTextRotation());
	 	((UITitleAdapter)getUISubtitle()).setTextRotationChanged(false);
	 	
	 	((UITitleAdapter)getUIFootnote()).setTokenSubstitution(getTokenSubstitution());
	 	getUIFootnote().setText(graph.getUIFootnote().getUnParseText());
	 	((UITitleAdapter)getUIFootnote()).setTextChanged(false);
	 	getUIFootnote().setVisible(graph.getFootnote().isVisible());
	 	((UITitleAdapter)getUIFootnote()).setVisibleChanged(false);
	 	getUIFootnote().getUIGraphFont().setGraphFontTypeface(graph.getUIFootnote().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIFootnote().getUIGraphFont().setGraphFontSize(graph.getUIFootnote().getUIGraphFont().getGraphFontSize());
	    getUIFootnote().getUIGraphFont().setFontBold(graph.getUIFootnote().getUIGraphFont().isFontBold());				 
	 	getUIFootnote().getUIGraphFont().setFontItalic(graph.getUIFootnote().getUIGraphFont().isFontItalic());				 
	 	getUIFootnote().getUIGraphFont().setUnderline(graph.getUIFootnote().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	getUIFootnote().getUIGraphFont().setGraphFontColor(graph.getUIFootnote().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIFootnote().getUIGraphFont()).setGraphFontColorChanged(false);
	 	getUIFootnote().setHorizontalAlignment(graph.getUIFootnote().getHorizontalAlignment());
	 	((UITitleAdapter)getUIFootnote()).setHorizontalAlignmentChanged(false);
	 	getUIFootnote().setTextRotation(graph.getUIFootnote().getTextRotation());
	 	((UITitleAdapter)getUIFootnote()).setTextRotationChanged(false);
	 	
	 	getUILegendArea().setAutomaticPlacement(graph.getUILegendArea().getAutomaticPlacement());
	 	((UILegendAreaAdapter)getUILegendArea()).setAutomaticPlacementChanged(false);
	 	getUILegendArea().setPosition(graph.getUILegendArea().getPosition());
	 	((UILegendAreaAdapter)getUILegendArea()).setPositionChanged(false);
	 	getUILegendArea().setBorderColor(graph.getUILegendArea().getBorderColor());
	 	((UILegendAreaAdapter)getUILegendArea()).setBorderColorChanged(false);
	 	getUILegendArea().setBorderTransparent(graph.getUILegendArea().isBorderTransparent());
	 	((UILegendAreaAdapter)getUILegendArea()).setBorderTransparentChanged(false);
	 	getUILegendArea().setVisible(graph.getUILegendArea().isVisible());
	 	((UILegendAreaAdapter)getUILegendArea()).setVisibleChanged(false);
	 	getUILegendArea().setFillColor(graph.getUILegendArea().getFillColor());
	 	((UILegendAreaAdapter)getUILegendArea()).setFillColorChanged(false);
	 	getUILegendArea().setFillTransparent(graph.getUILegendArea().isFillTransparent());
	 	((UILegendAreaAdapter)getUILegendArea()).setFillTransparentChanged(false);
	 	
	 	getUILegendText().getUIGraphFont().setGraphFontTypeface(graph.getUILegendText().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUILegendText().getUIGraphFont().setGraphFontSize(graph.getUILegendText().getUIGraphFont().getGraphFontSize());
	    getUILegendText().getUIGraphFont().setFontBold(graph.getUILegendText().getUIGraphFont().isFontBold());				 
	 	getUILegendText().getUIGraphFont().setFontItalic(graph.getUILegendText().getUIGraphFont().isFontItalic());				 
	 	getUILegendText().getUIGraphFont().setUnderline(graph.getUILegendText().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontSizeChanged(false);	 				 
	 	
	 	getUILegendText().getUIGraphFont().setGraphFontColor(graph.getUILegendText().getUIGraphFont().getGraphFontColor());
	 	((UIGraphFontAdapter)getUILegendText().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUILegendText().setHorizontalAlignment(graph.getUILegendText().getHorizontalAlignment());
	 	((UILegendTextAdapter)getUILegendText()).setHorizontalAlignmentChanged(false);
	 	
	 	
	 	// setSharePanelProperties is set to true first, then the panel is initialized,
	 	// then it is set to the graph's current value.
	 	getUI3DFloor().setSharePanelProperties(true);
	 	getUI3DFloor().setFillColor(graph.getUI3DFloor().getFillColor());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setFillColorChanged(false);
	 	getUI3DFloor().setBorderColor(graph.getUI3DFloor().getBorderColor());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setBorderColorChanged(false);
	 	getUI3DFloor().setBorderTransparent(graph.getUI3DFloor().isBorderTransparent());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setBorderTransparentChanged(false);
	 	// The graph's own sharing setting is applied last, after the fill and border values above
	 	// were set while sharing was on. Moving it earlier changes the state in which those three
	 	// values are set.
	 	getUI3DFloor().setSharePanelProperties(graph.getUI3DFloor().isSharePanelProperties());
	 	((UIBase3DPanelAdapter)getUI3DFloor()).setSharePanelPropertiesChanged(false);
	 	
	 	getUIPieFrame().setFillColor(graph.getUIPieFrame().getFillColor());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setFillColorChanged(false);
	 	getUIPieFrame().setFillTransparent(graph.getUIPieFrame().isFillTransparent());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setFillTransparentChanged(false);
	 	getUIPieFrame().setBorderColor(graph.getUIPieFrame().getBorderColor());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setBorderColorChanged(false);
	 	getUIPieFrame().setBorderTransparent(graph.getUIPieFrame().isBorderTransparent());
	 	((UIBaseFrameAdapter)getUIPieFrame()).setBorderTransparentChanged(false);
	 	
	 	getUISlice().setLabelPosition(graph.getUISlice().getLabelPosition());
	 	((LabelPositionAdapter)getUISlice()).setLabelPositionChanged(false);
	 	
	 	getUIPlotArea().setFillColor(graph.getUIPlotArea().getFillColor());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setFillColorChanged(false);
	 	getUIPlotArea().setFillTransparent(graph.getUIPlotArea().isFillTransparent());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setFillTransparentChanged(false);
	 	getUIPlotArea().setBorderColor(graph.getUIPlotArea().getBorderColor());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setBorderColorChanged(false);
	 	getUIPlotArea().setBorderTransparent(graph.getUIPlotArea().isBorderTransparent());
	 	((UIBaseFrameAdapter)getUIPlotArea()).setBorderTransparentChanged(false);
	 	
	 	getUIY1MajorTick().setVisible(graph.getUIY1MajorTick().isVisible());
	 	((MajorTickAdapter)getUIY1MajorTick()).setVisibleChanged(false);
	 	getUIY1MajorTick().setLineWidth(graph.getUIY1MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIY1MajorTick()).setLineWidthChanged(false);
	 	getUIY1MajorTick().setLineColor(graph.getUIY1MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIY1MajorTick()).setLineColorChanged(false);
	 	getUIY1MajorTick().setTickStyle(graph.getUIY1MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIY1MajorTick()).setTickStyleChanged(false);
	 		 	
	 	getUIY2MajorTick().setVisible(graph.getUIY2MajorTick().isVisible());
	 	((MajorTickAdapter)getUIY2MajorTick()).setVisibleChanged(false);
	 	getUIY2MajorTick().setLineWidth(graph.getUIY2MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIY2MajorTick()).setLineWidthChanged(false);
	 	getUIY2MajorTick().setLineColor(graph.getUIY2MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIY2MajorTick()).setLineColorChanged(false);
	 	getUIY2MajorTick().setTickStyle(graph.getUIY2MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIY2MajorTick()).setTickStyleChanged(false);		 	

	 	getUIX1MajorTick().setVisible(graph.getUIX1MajorTick().isVisible());
	 	((MajorTickAdapter)getUIX1MajorTick()).setVisibleChanged(false);
	 	getUIX1MajorTick().setLineWidth(graph.getUIX1MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIX1MajorTick()).setLineWidthChanged(false);
	 	getUIX1MajorTick().setLineColor(graph.getUIX1MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIX1MajorTick()).setLineColorChanged(false);
	 	getUIX1MajorTick().setTickStyle(graph.getUIX1MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIX1MajorTick()).setTickStyleChanged(false);		 	

	 	getUIO1MajorTick().setVisible(graph.getUIO1MajorTick().isVisible());
	 	((MajorTickAdapter)getUIO1MajorTick()).setVisibleChanged(false);
	 	getUIO1MajorTick().setLineWidth(graph.getUIO1MajorTick().getLineWidth());
	 	((MajorTickAdapter)getUIO1MajorTick()).setLineWidthChanged(false);
	 	getUIO1MajorTick().setLineColor(graph.getUIO1MajorTick().getLineColor());
	 	((MajorTickAdapter)getUIO1MajorTick()).setLineColorChanged(false);
	 	getUIO1MajorTick().setTickStyle(graph.getUIO1MajorTick().getTickStyle());
	 	((MajorTickAdapter)getUIO1MajorTick()).setTickStyleChanged(false);		 	

	 	getUIMarkerText().setVisible(graph.getUIMarkerText().isVisible());	
	 	((UIMarkerTextAdapter)getUIMarkerText()).setVisibleChanged(false);	
	 	getUIMarkerText().setMarkerTextPlace(graph.getUIMarkerText().getMarkerTextPlace());	 	
	 	((UIMarkerTextAdapter)getUIMarkerText()).setMarkerTextPlaceChanged(false);   
	 	getUIMarkerText().getUIGraphFont().setGraphFontTypeface(graph.getUIMarkerText().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIMarkerText().getUIGraphFont().setGraphFontSize(graph.getUIMarkerText().getUIGraphFont().getGraphFontSize());
	    getUIMarkerText().getUIGraphFont().setFontBold(graph.getUIMarkerText().getUIGraphFont().isFontBold());				 
	 	getUIMarkerText().getUIGraphFont().setFontItalic(graph.getUIMarkerText().getUIGraphFont().isFontItalic());				 
	 	getUIMarkerText().getUIGraphFont().setUnderline(graph.getUIMarkerText().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	
	 	getUIMarkerText().getUIGraphFont().setGraphFontColor(graph.getUIMarkerText().getUIGraphFont().getGraphFontColor());	 		
	 	((UIGraphFontAdapter)getUIMarkerText().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	setMarkerTooltipType(graph.getMarkerTooltipType());
	 	setMarkerTooltipTypeChanged(false);
	 	 			 	
	 	getUISliceLabel().getUIGraphFont().setGraphFontTypeface(graph.getUISliceLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUISliceLabel().getUIGraphFont().setGraphFontSize(graph.getUISliceLabel().getUIGraphFont().getGraphFontSize());
	    getUISliceLabel().getUIGraphFont().setFontBold(graph.getUISliceLabel().getUIGraphFont().isFontBold());				 
	 	getUISliceLabel().getUIGraphFont().setFontItalic(graph.getUISliceLabel().getUIGraphFont().isFontItalic());				 
	 	getUISliceLabel().getUIGraphFont().setUnderline(graph.getUISliceLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontSizeChanged(false);
	 	
	 	getUISliceLabel().getUIGraphFont().setGraphFontColor(graph.getUISliceLabel().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUISliceLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUISliceLabel().setTextType(graph.getUISliceLabel().getTextType());	 	
	 	((UISliceLabelAdapter)getUISliceLabel()).setTextTypeChanged(false);
	 			 	 	
	 	setSeriesTooltipLabelType(graph.getSeriesTooltipLabelType());
	 	setSeriesTooltipLabelTypeChanged( false);

	 	setGroupTooltipLabelType(graph.getGroupTooltipLabelType());
	 	setGroupTooltipLabelTypeChanged(false);
	 	
	 	try
	 	{	 	
		 	// The defaults and the per-series loop share one try block, so a
		 	// SeriesOutOfRangeException from any call here ends the whole block at that point.
		 	// Values copied before it keep their cleared flags, and the remaining defaults and
		 	// series are left as they were. The method then carries on with the O1 title below
		 	// without reporting it.
		 	getUISeries().setDefaultColor(graph.getUISeries().getDefaultColor());
		 	((UISeriesAdapter)getUISeries()).setDefaultColorChanged(false);		 	
		 	getUISeries().setDefaultLineWidth(graph.getUISeries().getDefaultLineWidth());
		 	((UISeriesAdapter)getUISeries()).setDefaultLineWidthChanged(false);		 	
		 	getUISeries().setDefaultMarkerShape(graph.getUISeries().getDefaultMarkerShape());
		 	((UISeriesAdapter)getUISeries()).setDefaultMarkerShapeChanged(false);		 	
		 	getUISeries().setDefaultAssignedToY2(graph.getUISeries().getDefaultAssignedToY2());
		 	((UISeriesAdapter)getUISeries()).setDefaultAssignedToY2Changed(false);		 	
		 	getUISeries().setDefaultMarkerType(graph.getUISeries().getDefaultMarkerType());
		 	((UISeriesAdapter)getUISeries()).setDefaultMarkerTypeChanged(false);		 	
		 	getUISeries().setDefaultFitlineType(graph.getUISeries().getDefaultFitlineType());
		 	((UISeriesAdapter)getUISeries()).setDefaultFitlineTypeChanged(false);		 	
		 	
		 	// The loop bound is m_seriesObjectCount as it stands at this point, so the count
		 	// copied at line 69 has to come first. With a count of zero no per-series value is
		 	// copied, and only the defaults above take effect. Each series index i is passed as
		 	// the last argument to both the setter and the flag reset.
		 	for (int i=0; i < m_seriesObjectCount; i++)
		 	{
			 	getUISeries().setColor(graph.getUISeries().getColor(i),i);
			 	((UISeriesAdapter)getUISeries()).setColorChanged(false,i);		 	
			 	getUISeries().setLineWidth(graph.getUISeries().getLineWidth(i),i);
			 	((UISeriesAdapter)getUISeries()).setLineWidthChanged(false,i);		 	
			 	getUISeries().setMarkerShape(graph.getUISeries().getMarkerShape(i),i);
			 	((UISeriesAdapter)getUISeries()).setMarkerShapeChanged(false,i);		 	
			 	getUISeries().setAssignedToY2(graph.getUISeries().isAssignedToY2(i),i);
			 	((UISeriesAdapter)getUISeries()).setAssignedToY2Changed(false,i);		 	
			 	getUISeries().setMarkerType(graph.getUISeries().getMarkerType(i),i);
			 	((UISeriesAdapter)getUISeries()).setMarkerTypeChanged(false,i);		 	
		 		getUISeries().setFitlineType(graph.getUISeries().getFitlineType(i),i);
			 	((UISeriesAdapter)getUISeries()).setFitlineTypeChanged(false,i);		 	

		 	}
		}
		catch (SeriesOutOfRangeException e)
		{}
		 	 	
	 	((UITitleAdapter)getUIO1Title()).setTokenSubstitution(getTokenSubstitution());
	 	getUIO1Title().setText(graph.getUIO1Title().getUnParseText());
	 	((UITitleAdapter)getUIO1Title()).setTextChanged(false);
	 	getUIO1Title().setVisible(graph.getUIO1Title().isVisible());
	 	((UITitleAdapter)getUIO1Title()).setVisibleChanged(false);
	 	getUIO1Title().getUIGraphFont().setGraphFontTypeface(graph.getUIO1Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIO1Title().getUIGraphFont().setGraphFontSize(graph.getUIO1Title().getUIGraphFont().getGraphFontSize());
	    getUIO1Title().getUIGraphFont().setFontBold(graph.getUIO1Title().getUIGraphFont().isFontBold());				 
	 	getUIO1Title().getUIGraphFont().setFontItalic(graph.getUIO1Title().getUIGraphFont().isFontItalic());				 
	 	getUIO1Title().getUIGraphFont().setUnderline(graph.getUIO1Title().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);	
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontSizeChanged(false);	
	 				 	
	 	getUIO1Title().getUIGraphFont().setGraphFontColor(graph.getUIO1Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIO1Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIO1Title().setHorizontalAlignment(graph.getUIO1Title().getHorizontalAlignment());
	 	((UITitleAdapter)getUIO1Title()).setHorizontalAlignmentChanged(false);	 	
	 	
	 	getUIO1Title().setTextRotation(graph.getUIO1Title().getTextRotation());
	 	((UITitleAdapter)getUIO1Title()).setTextRotationChanged(false);
	 	
		getUIO1Axis().setLineWidth(graph.getUIO1Axis().getLineWidth());
	 	((UIO1AxisAdapter)getUIO1Axis()).setLineWidthChanged(false);
	 	getUIO1Axis().setLineColor(graph.getUIO1Axis().getLineColor());
	 	((UIO1AxisAdapter)getUIO1Axis()).setLineColorChanged(false);
	 	getUIO1Axis().setVisible(graph.getUIO1Axis().isVisible());
	 	((UIO1AxisAdapter)getUIO1Axis()).setVisibleChanged(false);
	 
	 	getUIO1TickLabel().setTickLabelSkipCount(graph.getUIO1TickLabel().getTickLabelSkipCount());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipCountChanged(false);
	 	getUIO1TickLabel().setTickLabelSkipFirst(graph.getUIO1TickLabel().getTickLabelSkipFirst());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipFirstChanged(false);
	 	getUIO1TickLabel().setTickLabelSkipMode(graph.getUIO1TickLabel().getTickLabelSkipMode());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setTickLabelSkipModeChanged(false);
	 
	 	getUIO1TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIO1TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontSize());
	    getUIO1TickLabel().getUIGraphFont().setFontBold(graph.getUIO1TickLabel().getUIGraphFont().isFontBold());				 
	 	getUIO1TickLabel().getUIGraphFont().setFontItalic(graph.getUIO1TickLabel().getUIGraphFont().isFontItalic());				 
	 	getUIO1TickLabel().getUIGraphFont().setUnderline(graph.getUIO1TickLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	 				 	
	 	
	 	getUIO1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIO1TickLabel().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIO1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIO1TickLabel().setAutomaticRotation(graph.getUIO1TickLabel().getAutomaticRotation());
	 	((UITickLabelAdapter)getUIO1TickLabel()).setAutomaticRotationChanged(false);
	 	getUIO1TickLabel().setTextRotation(graph.getUIO1TickLabel().getTextRotation());

	 	((UITickLabelAdapter)getUIO1TickLabel()).setTextRotationChanged(false);
	 	
	 	((UITitleAdapter)getUIX1Title()).setTokenSubstitution(getTokenSubstitution());
	 	getUIX1Title().setText(graph.getUIX1Title().getUnParseText());
	 	((UITitleAdapter)getUIX1Title()).setTextChanged(false);
	 	getUIX1Title().setVisible(graph.getUIX1Title().isVisible());
	 	((UITitleAdapter)getUIX1Title()).setVisibleChanged(false);
	 	getUIX1Title().getUIGraphFont().setGraphFontTypeface(graph.getUIX1Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIX1Title().getUIGraphFont().setGraphFontSize(graph.getUIX1Title().getUIGraphFont().getGraphFontSize());
	    getUIX1Title().getUIGraphFont().setFontBold(graph.getUIX1Title().getUIGraphFont().isFontBold());				 
	 	getUIX1Title().getUIGraphFont().setFontItalic(graph.getUIX1Title().getUIGraphFont().isFontItalic());				 
	 	getUIX1Title().getUIGraphFont().setUnderline(graph.getUIX1Title().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontSizeChanged(false);	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontStyleChanged(false);				 	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontSizeChanged(false);				 	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);				 	
	 	
	 	getUIX1Title().getUIGraphFont().setGraphFontColor(graph.getUIX1Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIX1Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 		 	
	 	getUIX1Title().setTextRotation(graph.getUIX1Title().getTextRotation());	 	
	 	((UITitleAdapter)getUIX1Title()).setTextRotationChanged(false);

	 	getUIX1Title().setHorizontalAlignment(graph.getUIX1Title().getHorizontalAlignment());	 	
	 	((UITitleAdapter)getUIX1Title()).setHorizontalAlignmentChanged(false); 	
	 	
		getUIX1Axis().setLineWidth(graph.getUIX1Axis().getLineWidth());
		((UIDataAxisAdapter)getUIX1Axis()).setLineWidthChanged(false);
		getUIX1Axis().setVisible(graph.getUIX1Axis().isVisible());
		((UIDataAxisAdapter)getUIX1Axis()).setVisibleChanged(false);
		getUIX1Axis().setLineColor(graph.getUIX1Axis().getLineColor());
		((UIDataAxisAdapter)getUIX1Axis()).setLineColorChanged(false);
	 	// First of two copies of the automatic tick step for X1. The second, at line 427, follows
	 	// the explicit step.
	 	getUIX1Axis().setMajorTickStepAutomatic(graph.getUIX1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIX1Axis().setAxisMaxAutoScaled(graph.getUIX1Axis().isAxisMaxAutoScaled());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxAutoScaledChanged(false);
	 	getUIX1Axis().setAxisMinAutoScaled(graph.getUIX1Axis().isAxisMinAutoScaled());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMinAutoScaledChanged(false);
	 	getUIX1Axis().setAxisMinValue(graph.getUIX1Axis().getAxisMinValue());
		((UIDataAxisAdapter)getUIX1Axis()).setAxisMinValueChanged(false);
	 	getUIX1Axis().setAxisMaxValue(graph.getUIX1Axis().getAxisMaxValue());
		((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxValueChanged(false);
		getUIX1Axis().setMajorTickStep(graph.getUIX1Axis().getMajorTickStep());
		((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepChanged(false);
	 	// The automatic tick step is applied a second time, after the explicit step on line 425,
	 	// so the graph's automatic setting is the one left in place even if setting a step changes
	 	// it. Keep this after the step when reordering.
	 	getUIX1Axis().setMajorTickStepAutomatic(graph.getUIX1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIX1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIX1Axis().setScaledLogarithmic(graph.getUIX1Axis().isScaledLogarithmic());
	 	((UIDataAxisAdapter)getUIX1Axis()).setScaledLogarithmicChanged(false);
	 	// After the logarithmic base, the computed maximum, minimum and tick step are copied
	 	// without any changed flag being cleared.
	 	getUIX1Axis().setLogarithmicBase(graph.getUIX1Axis().getLogarithmicBase());
	 	((UIDataAxisAdapter)getUIX1Axis()).setLogarithmicBaseChanged(false);
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMaxAutoValue(graph.getUIX1Axis().getAxisMaxAutoValue());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAxisMinAutoValue(graph.getUIX1Axis().getAxisMinAutoValue());
	 	((UIDataAxisAdapter)getUIX1Axis()).setAutoMajorTickStep(graph.getUIX1Axis().getAutoMajorTickStep());
	 		 	
	 	getUIDataX1TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontTypeface());	 
	 	getUIDataX1TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontSize());	 
	 	getUIDataX1TickLabel().getUIGraphFont().setFontBold(graph.getUIDataX1TickLabel().getUIGraphFont().isFontBold());
	 	getUIDataX1TickLabel().getUIGraphFont().setFontItalic(graph.getUIDataX1TickLabel().getUIGraphFont().isFontItalic());
	 	getUIDataX1TickLabel().getUIGraphFont().setUnderline(graph.getUIDataX1TickLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	 	
 
	 	getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor());	 		
	 	((UIGraphFontAdapter)getUIDataX1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 		 	
	 	getUIDataX1TickLabel().setTextRotation(graph.getUIDataX1TickLabel().getTextRotation());
	 	((UIDataTickLabelAdapter)getUIDataX1TickLabel()).setTextRotationChanged(false);
 
	 	
	 	((UITitleAdapter)getUIY1Title()).setTokenSubstitution(getTokenSubstitution());
	 	getUIY1Title().setText(graph.getUIY1Title().getUnParseText());
	 	((UITitleAdapter)getUIY1Title()).setTextChanged(false);
	 	getUIY1Title().setVisible(graph.getUIY1Title().isVisible());
	 	((UITitleAdapter)getUIY1Title()).setVisibleChanged(false);
	 	getUIY1Title().getUIGraphFont().setGraphFontTypeface(graph.getUIY1Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIY1Title().getUIGraphFont().setGraphFontSize(graph.getUIY1Title().getUIGraphFont().getGraphFontSize());
	    getUIY1Title().getUIGraphFont().setFontBold(graph.getUIY1Title().getUIGraphFont().isFontBold());				 
	 	getUIY1Title().getUIGraphFont().setFontItalic(graph.getUIY1Title().getUIGraphFont().isFontItalic());				 
	 	getUIY1Title().getUIGraphFont().setUnderline(graph.getUIY1Title().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontSizeChanged(false);	

	 	 	
	 	getUIY1Title().getUIGraphFont().setGraphFontColor(graph.getUIY1Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIY1Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIY1Title().setTextRotation(graph.getUIY1Title().getTextRotation());	 	
	 	((UITitleAdapter)getUIY1Title()).setTextRotationChanged(false);
 
	 	getUIY1Title().setHorizontalAlignment(graph.getUIY1Title().getHorizontalAlignment());	 	
	 	((UITitleAdapter)getUIY1Title()).setHorizontalAlignmentChanged(false);
	 		 	
		getUIY1Axis().setLineWidth(graph.getUIY1Axis().getLineWidth());
		((UIDataAxisAdapter)getUIY1Axis()).setLineWidthChanged(false);
		getUIY1Axis().setVisible(graph.getUIY1Axis().isVisible());
		((UIDataAxisAdapter)getUIY1Axis()).setVisibleChanged(false);
		getUIY1Axis().setLineColor(graph.getUIY1Axis().getLineColor());
		((UIDataAxisAdapter)getUIY1Axis()).setLineColorChanged(false);
	 	getUIY1Axis().setMajorTickStepAutomatic(graph.getUIY1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY1Axis().setAxisMaxAutoScaled(graph.getUIY1Axis().isAxisMaxAutoScaled());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxAutoScaledChanged(false);
	 	getUIY1Axis().setAxisMinAutoScaled(graph.getUIY1Axis().isAxisMinAutoScaled());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMinAutoScaledChanged(false);
	 	getUIY1Axis().setAxisMinValue(graph.getUIY1Axis().getAxisMinValue());
		((UIDataAxisAdapter)getUIY1Axis()).setAxisMinValueChanged(false);
	 	getUIY1Axis().setAxisMaxValue(graph.getUIY1Axis().getAxisMaxValue());
		((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxValueChanged(false);
		getUIY1Axis().setMajorTickStep(graph.getUIY1Axis().getMajorTickStep());
		((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepChanged(false);
	 	// As on X1, the automatic tick step is applied again after the explicit step on line 497,
	 	// so it is the last of the two to be set.
	 	getUIY1Axis().setMajorTickStepAutomatic(graph.getUIY1Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY1Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY1Axis().setScaledLogarithmic(graph.getUIY1Axis().isScaledLogarithmic());
	 	((UIDataAxisAdapter)getUIY1Axis()).setScaledLogarithmicChanged(false);
	 	// As on X1, the computed maximum, minimum and tick step follow the base with no flag
	 	// reset.
	 	getUIY1Axis().setLogarithmicBase(graph.getUIY1Axis().getLogarithmicBase());
	 	((UIDataAxisAdapter)getUIY1Axis()).setLogarithmicBaseChanged(false);
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMaxAutoValue(graph.getUIY1Axis().getAxisMaxAutoValue());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAxisMinAutoValue(graph.getUIY1Axis().getAxisMinAutoValue());
	 	((UIDataAxisAdapter)getUIY1Axis()).setAutoMajorTickStep(graph.getUIY1Axis().getAutoMajorTickStep());
	 
	 	getUIDataY1TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIDataY1TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontSize());
	    getUIDataY1TickLabel().getUIGraphFont().setFontBold(graph.getUIDataY1TickLabel().getUIGraphFont().isFontBold());				 
	 	getUIDataY1TickLabel().getUIGraphFont().setFontItalic(graph.getUIDataY1TickLabel().getUIGraphFont().isFontItalic());				 
	 	getUIDataY1TickLabel().getUIGraphFont().setUnderline(graph.getUIDataY1TickLabel().getUIGraphFont().isUnderline());
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	 		

	 	getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor());	 		
	 	((UIGraphFontAdapter)getUIDataY1TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);

	 	getUIDataY1TickLabel().setTextRotation(graph.getUIDataY1TickLabel().getTextRotation());	 	
	 	((UIDataTickLabelAdapter)getUIDataY1TickLabel()).setTextRotationChanged(false);
 
	 	
	 	((UITitleAdapter)getUIY2Title()).setTokenSubstitution(getTokenSubstitution());
	 	getUIY2Title().setText(graph.getUIY2Title().getUnParseText());
	 	((UITitleAdapter)getUIY2Title()).setTextChanged(false);
	 	getUIY2Title().setVisible(graph.getUIY2Title().isVisible());
	 	((UITitleAdapter)getUIY2Title()).setVisibleChanged(false);
	 	getUIY2Title().getUIGraphFont().setGraphFontTypeface(graph.getUIY2Title().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIY2Title().getUIGraphFont().setGraphFontSize(graph.getUIY2Title().getUIGraphFont().getGraphFontSize());
	    getUIY2Title().getUIGraphFont().setFontBold(graph.getUIY2Title().getUIGraphFont().isFontBold());				 
	 	getUIY2Title().getUIGraphFont().setFontItalic(graph.getUIY2Title().getUIGraphFont().isFontItalic());				 
	 	getUIY2Title().getUIGraphFont().setUnderline(graph.getUIY2Title().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontSizeChanged(false);	
 		
	 	getUIY2Title().getUIGraphFont().setGraphFontColor(graph.getUIY2Title().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIY2Title().getUIGraphFont()).setGraphFontColorChanged(false);
	 	
	 	getUIY2Title().setTextRotation(graph.getUIY2Title().getTextRotation());	 	
	 	((UITitleAdapter)getUIY2Title()).setTextRotationChanged(false);
 
	 	getUIY2Title().setHorizontalAlignment(graph.getUIY2Title().getHorizontalAlignment());	 	
	 	((UITitleAdapter)getUIY2Title()).setHorizontalAlignmentChanged(false);
	 		 	
		getUIY2Axis().setLineWidth(graph.getUIY2Axis().getLineWidth());
		((UIDataAxisAdapter)getUIY2Axis()).setLineWidthChanged(false);
		getUIY2Axis().setVisible(graph.getUIY2Axis().isVisible());
		((UIDataAxisAdapter)getUIY2Axis()).setVisibleChanged(false);
		getUIY2Axis().setLineColor(graph.getUIY2Axis().getLineColor());
		((UIDataAxisAdapter)getUIY2Axis()).setLineColorChanged(false);
	 	getUIY2Axis().setMajorTickStepAutomatic(graph.getUIY2Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY2Axis().setAxisMaxAutoScaled(graph.getUIY2Axis().isAxisMaxAutoScaled());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxAutoScaledChanged(false);
	 	getUIY2Axis().setAxisMinAutoScaled(graph.getUIY2Axis().isAxisMinAutoScaled());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMinAutoScaledChanged(false);
	 	getUIY2Axis().setAxisMinValue(graph.getUIY2Axis().getAxisMinValue());
		((UIDataAxisAdapter)getUIY2Axis()).setAxisMinValueChanged(false);
	 	getUIY2Axis().setAxisMaxValue(graph.getUIY2Axis().getAxisMaxValue());
		((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxValueChanged(false);
		getUIY2Axis().setMajorTickStep(graph.getUIY2Axis().getMajorTickStep());
		((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepChanged(false);
	 	// As on X1, the automatic tick step is applied again after the explicit step on line 568,
	 	// so it is the last of the two to be set.
	 	getUIY2Axis().setMajorTickStepAutomatic(graph.getUIY2Axis().isMajorTickStepAutomatic());
	 	((UIDataAxisAdapter)getUIY2Axis()).setMajorTickStepAutomaticChanged(false);
	 	getUIY2Axis().setScaledLogarithmic(graph.getUIY2Axis().isScaledLogarithmic());
	 	((UIDataAxisAdapter)getUIY2Axis()).setScaledLogarithmicChanged(false);
	 	getUIY2Axis().setLogarithmicBase(graph.getUIY2Axis().getLogarithmicBase());
	 	((UIDataAxisAdapter)getUIY2Axis()).setLogarithmicBaseChanged(false);
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMaxAutoValue(graph.getUIY2Axis().getAxisMaxAutoValue());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAxisMinAutoValue(graph.getUIY2Axis().getAxisMinAutoValue());
	 	((UIDataAxisAdapter)getUIY2Axis()).setAutoMajorTickStep(graph.getUIY2Axis().getAutoMajorTickStep());	 	
	 	
	 	getUIDataY2TickLabel().getUIGraphFont().setGraphFontTypeface(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontTypeface());	 	
	 	getUIDataY2TickLabel().getUIGraphFont().setGraphFontSize(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontSize());
	    getUIDataY2TickLabel().getUIGraphFont().setFontBold(graph.getUIDataY2TickLabel().getUIGraphFont().isFontBold());				 
	 	getUIDataY2TickLabel().getUIGraphFont().setFontItalic(graph.getUIDataY2TickLabel().getUIGraphFont().isFontItalic());				 
	 	getUIDataY2TickLabel().getUIGraphFont().setUnderline(graph.getUIDataY2TickLabel().getUIGraphFont().isUnderline());				 
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setFontBoldChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setFontItalicChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setUnderlineChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontTypefaceChanged(false);
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontSizeChanged(false);	

 		
	 	getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor(graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor());	 	
	 	((UIGraphFontAdapter)getUIDataY2TickLabel().getUIGraphFont()).setGraphFontColorChanged(false);
	 	 	
	 	getUIDataY2TickLabel().setTextRotation(graph.getUIDataY2TickLabel().getTextRotation());	 	
	 	((UIDataTickLabelAdapter)getUIDataY2TickLabel()).setTextRotationChanged(false);
	 	
	 	 
	 	getParetoLine().setColor(graph.getParetoLine().getColor());
	 	((UIParetoLineAdapter)getParetoLine()).setColorChanged(false);
	 	getParetoLine().setWidth(graph.getParetoLine().getWidth());
	 	((UIParetoLineAdapter)getParetoLine()).setWidthChanged(false);
	 	getParetoLine().setMarkerShape(graph.getParetoLine().getMarkerShape());
	 	((UIParetoLineAdapter)getParetoLine()).setMarkerShapeChanged(false);
	 	 	 	 
	 	getUIY1Baseline().setValue(graph.getUIY1Baseline().getValue());
	 	((UIAssignedValueAdapter)getUIY1Baseline()).setValueChanged(false);
	 	getUIY2Baseline().setValue(graph.getUIY2Baseline().getValue());
	 	((UIAssignedValueAdapter)getUIY2Baseline()).setValueChanged(false);

	 	
	 	// Three reference lines, indices 0 to 2, are copied for each of X1, Y1 and Y2. A line at a
	 	// higher index is not touched.
	 	for (int i=0; i<3; i++)
	 	{
	 		getUIX1ReferenceLine().setDisplayedInLegend(graph.getUIX1ReferenceLine().isDisplayedInLegend(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setDisplayedInLegendChanged(false,i);
	 		
	 		getUIX1ReferenceLine().setLineColor(graph.getUIX1ReferenceLine().getLineColor(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setLineColorChanged(false,i);

	 		getUIX1ReferenceLine().setLineWidth(graph.getUIX1ReferenceLine().getLineWidth(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setLineWidthChanged(false,i);	 		

	 		getUIX1ReferenceLine().setText(graph.getUIX1ReferenceLine().getText(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setTextChanged(false,i);	 		

	 		getUIX1ReferenceLine().setValue(graph.getUIX1ReferenceLine().getValue(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setValueChanged(false,i);	 		

	 		getUIX1ReferenceLine().setVisible(graph.getUIX1ReferenceLine().isVisible(i),i);
	 		((UIReferenceLineAdapter)getUIX1ReferenceLine()).setVisibleChanged(false,i);	 		

	 		getUIY1ReferenceLine().setDisplayedInLegend(graph.getUIY1ReferenceLine().isDisplayedInLegend(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setDisplayedInLegendChanged(false,i);
	 		
	 		getUIY1ReferenceLine().setLineColor(graph.getUIY1ReferenceLine().getLineColor(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setLineColorChanged(false,i);

	 		getUIY1ReferenceLine().setLineWidth(graph.getUIY1ReferenceLine().getLineWidth(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setLineWidthChanged(false,i);	 		

	 		getUIY1ReferenceLine().setText(graph.getUIY1ReferenceLine().getText(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setTextChanged(false,i);	 		

	 		getUIY1ReferenceLine().setValue(graph.getUIY1ReferenceLine().getValue(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setValueChanged(false,i);	 		

	 		getUIY1ReferenceLine().setVisible(graph.getUIY1ReferenceLine().isVisible(i),i);
	 		((UIReferenceLineAdapter)getUIY1ReferenceLine()).setVisibleChanged(false,i);	 		

	 		getUIY2ReferenceLine().setDisplayedInLegend(graph.getUIY2ReferenceLine().isDisplayedInLegend(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setDisplayedInLegendChanged(false,i);
	 		
	 		getUIY2ReferenceLine().setLineColor(graph.getUIY2ReferenceLine().getLineColor(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setLineColorChanged(false,i);

	 		getUIY2ReferenceLine().setLineWidth(graph.getUIY2ReferenceLine().getLineWidth(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setLineWidthChanged(false,i);	 		

	 		getUIY2ReferenceLine().setText(graph.getUIY2ReferenceLine().getText(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setTextChanged(false,i);	 		

	 		getUIY2ReferenceLine().setValue(graph.getUIY2ReferenceLine().getValue(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setValueChanged(false,i);	 		

	 		getUIY2ReferenceLine().setVisible(graph.getUIY2ReferenceLine().isVisible(i),i);
	 		((UIReferenceLineAdapter)getUIY2ReferenceLine()).setVisibleChanged(false,i);	 		

	 	}
	 	// Four time axis date formats, indices 0 to 3, are each copied and then cleared. The index
	 	// is the first argument here, unlike the series and reference line calls, where it comes
	 	// last.
	 	setTimeAxisDateFormat(0, graph.getTimeAxisDateFormat(0));
	 	setTimeAxisDateFormatChanged(false, 0);
	 	setTimeAxisDateFormat(1, graph.getTimeAxisDateFormat(1));
	 	setTimeAxisDateFormatChanged(false, 1);
	 	setTimeAxisDateFormat(2, graph.getTimeAxisDateFormat(2));
	 	setTimeAxisDateFormatChanged(false, 2);
	 	setTimeAxisDateFormat(3, graph.getTimeAxisDateFormat(3));
	 	setTimeAxisDateFormatChanged(false, 3);
	 	
	 	// m_dataFilter must already be non-null, and the graph's data filter must be a
	 	// DataFilterImpl, or this line throws. The total measure count reaches the filter before
	 	// initMeasuresFromGraph reads the measures from the graph.
	 	m_dataFilter.setTotalMeasures(  ((DataFilterImpl)graph.getDataFilter()).getTotalMeasures());
	 	m_dataFilter.initMeasuresFromGraph(graph);
	 	// The filter takes the graph type and the row orientation straight from the graph, not
	 	// from the copies made into this adapter above.
	 	m_dataFilter.setGraphType(graph.getGraphType());
	 	m_dataFilter.setDataRowShownAsASeries(graph.isDataRowShownAsASeries());
	 	
	 	// The BitSet created next replaces any earlier flags with one whose bits are all clear. 13
	 	// is only its starting size, and a BitSet grows when a higher bit is set.
	 	m_timeAxisData = 0; 
	 	
	 	// reset the property change flags, all false
		m_propertyChangedFlags = new BitSet(13);
	    
   }



}
