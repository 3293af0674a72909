package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.DataviewDefaultValues;

/**
 * The GraphDefaultValues class encapsulates the default constants (static fields and getter methods) for a Graph dataview. 
*/
public class GraphDefaultValues extends DataviewDefaultValues {

	/**
	 * Should text be drawn antialiased?
	 * @return boolean
	 */
	public static boolean isGraphTextAntialiasing() { return graphTextAntialiasing; }
	/**
	 * Should artwork be drawn antialiased?
	 * @return boolean
	 */
	public static boolean isGraphGraphicAntialiasing() { return graphGraphicAntialiasing; }

	/**
	 * Like every getter in this class, this returns a static final field. Fields of primitive or
	 * String type initialised with a literal are compile-time constants. Code that reads such a
	 * field directly gets the value inlined and must be recompiled after a change, while code that
	 * calls the getter sees the new value.
	 */
	public static int getGraphType() {  return graphType;}

	public static boolean isGraphEnabled() {  return graphEnabled;}

	public static int getAutomaticComponentPlacement() {  return automaticComponentPlacement;}

	public static int getAutoLayout() {  return autoLayout;}

	public static int getColorMode() {  return colorMode;}

	/**
	 * Unlike the inherited fields read nearby, dataDirectorType is declared in this class, with a
	 * default of 0.
	 */
	public static int getDataDirectorType() { return dataDirectorType;}

	/**
	 * depthangle is not declared in this class, so this returns a field inherited from
	 * DataviewDefaultValues or one of its supertypes. Its default value is set there rather than
	 * in the defaulting block below. The same holds for depthRadius, pieDepth and pieTilt.
	 */
	public static int getDepthAngle() {  return depthangle;}

	public static int getDepthRadius(){  return depthRadius;}

	public static boolean isParetoBarsConnected() {  return paretoBarsConnected;}

	public static int getPieDepth() {  return pieDepth;}

	/**
	 * seriesTooltipLabelType, groupTooltipLabelType and markerTooltipType, read by this getter and
	 * the next two, are likewise inherited. Changing their defaults means changing the superclass,
	 * not this class.
	 */
	public static int getSeriesTooltipLabelType() {  return seriesTooltipLabelType;}

	public static int getGroupTooltipLabelType() {  return groupTooltipLabelType;}

	public static int getMarkerTooltipType() {  return markerTooltipType;}

	/**
	 * dataRowShownAsASeries, linedatalinedisplayed and seriesObjectCount are also inherited fields
	 * with no declaration in this class.
	 */
	public static boolean isDataRowShownAsASeries() {  return dataRowShownAsASeries;}

	public static boolean isLineDataLinedDisplayed() {  return linedatalinedisplayed;}

	public static int getPieTilt() {  return pieTilt;}

	public static int getSeriesObjectCount() {  return seriesObjectCount;}

	/**
	 * displaygroups defaults to 0 with a limit of 50. The series pair read by getDisplayseries and
	 * getDisplayserieslimit has the same two values.
	 */
	public static int getDisplaygroups() {  return displaygroups;}

	public static int getDisplaygroupslimit() {  return displaygroupslimit;}

	public static int getDisplayseries() {  return displayseries;}

	public static int getDisplayserieslimit() {  return displayserieslimit;}

	public static boolean isMarkerdisplayed() {  return markerdisplayed;}

	public static boolean isMarkershapeinlegend() {  return markershapeinlegend;}

	public static int getMouseactions() {  return mouseactions;}

	public static boolean isMousemovingenabled() {  return mousemovingenabled;}

	public static int getPieBarSeries() {  return pieBarSeries;}

	public static int getPierotation() {  return pierotation;}

	public static boolean isScatterdatalinedisplayed() {  return scatterdatalinedisplayed;}

	public static int getScrollbarpresencegroups() {  return scrollbarpresencegroups;}

	public static int getScrollbarpresenceseries() {  return scrollbarpresenceseries;}

	public static int getStartgroup() {  return startgroup;}

	public static int getStartseries() {  return startseries;}

	public static int getSeriesEffect() {  return serieseffect;}

	public static int getTooltipdelay() {  return tooltipdelay;}

	public static int getZoomdirection() {  return zoomdirection;}

	public static boolean isFontsizeabsolute() {  return fontsizeabsolute;}

	/**
	 * fitToContainer and frameSizeAutomatic both default to true.
	 */
	public static boolean isFitToContainer() {  return fitToContainer;}

	public static boolean isFrameSizeAutomatic() {  return frameSizeAutomatic;}

	public static int getScatterDataModel() {  return scatterDataModel;}

/***
* LegendSeriesCount
***/
	public static int getLegendSeriesCount() { return d_legendSeriesCount; }
/***
* LegendSeriesStart
***/
	public static int getLegendSeriesStart() { return  d_legendSeriesStart; }
/***
* LegendScrollbarPresence
***/
	public static int getLegendScrollbarPresence() { return  d_legendScrollbarPresence; }
/***
* MaxBarWidth
***/
	public static int getMaxBarWidth() { return d_maxBarWidth; }

	/**
	 * The tick label auto font size runs from 600 to 1100 by default, the same range the legend
	 * uses.
	 */
	public static int getMaxTickLabelAutoFontSize() {
		return d_maxTickLabelAutoFontSize;
	}
	public static int getMinTickLabelAutoFontSize() {
		return d_minTickLabelAutoFontSize;
	}
/***
* Fixed default size of an image.
***/
	public static int getImageHeight() { return d_imageHeight; }
	public static int getImageWidth() { return d_imageWidth; }
/***
* DataErrorFontBold
***/
	public static boolean isDataErrorFontBold() { return d_dataErrorFontBold; }
/***
* DataErrorFontItalic
***/
	public static boolean isDataErrorFontItalic() { return d_dataErrorFontItalic; }
/***
* DataErrorFontSize
***/
	public static int getDataErrorFontSize() { return d_dataErrorFontSize; }
/***
* DataErrorFontTypeface
***/
	public static String getDataErrorFontTypeface() { return d_dataErrorFontTypeface; }


	/**
	 * Controls whether interactive drilling is enabled for the dataview.
	 *
	 * @return boolean returns true: drilling is enabled, false: it is disabled
	 */
	@Override
	public boolean isDrillingEnabled() {return d_drillingEnabled;}

	/**
	 * Returns the default date format for a time-axis granularity, used as an index into
	 * m_timeAxisDateFormat. Valid indexes run from 0 to the array length minus one, which is 0 to
	 * 3 with the four entries declared at the end of this class. Every other value, negative ones
	 * included, returns "NONE" instead of throwing.
	 */
	public static String getTimeAxisDateFormat( int p_ngranularity ) {

		// Both bounds are needed. The lower one keeps a negative granularity from raising
		// ArrayIndexOutOfBoundsException. The upper one reads the array length, so adding a fifth
		// format widens the accepted range with no change here. For example, 3 returns "AUTO" and
		// 4 returns "NONE".
		if (p_ngranularity > -1 && p_ngranularity < m_timeAxisDateFormat.length)
			return m_timeAxisDateFormat[p_ngranularity];
		// A caller can tell an out-of-range granularity apart only by this string, which differs
		// from the "AUTO" held in every array slot.
		return "NONE";
	}

/***
* Graph base line value
***/
	public static double getBaseLineValue() { return baseLineValue; }
/***
* Total Number of all Measures
***/
	public static int getTotalMeasures() { return totalMeasures; }
/***
* Data Marker Size
***/
	public static int getDataMarkerSize() { return dataMarkerSize; }
/***
* Exceptional Raiser Fill Color
***/
	public static String getExceptionalRaiserFillColor() { return exceptionalRaiserFillColor; }

	/**
	 * The exceptional riser fill and border colors are hex strings, unlike the int series border
	 * colors.
	 */
	public static String getExceptionalRaiserBorderColor() { return exceptionalRaiserBorderColor; }

	/**
	 * graphBackgroundFillColor and graphBackgroundColor are separate defaults, both Color.white. A
	 * change to one leaves the other as it is.
	 */
	public static Color getGraphBackgroundFillColor() {
		return graphBackgroundFillColor;
	}

	public static boolean isGraphBackgroundFillTransparent() {
		return graphBackgroundFillTransparent;
	}

	public static Color getGraphBackgroundColor() {
		return graphBackgroundColor;
	}

	/**
	 * Returns graphHeightInVC. The getter name adds "Font", which the field name lacks. The
	 * default is 32000.
	 */
	public static int getGraphFontHeightInVC() {
		return graphHeightInVC;}

	public static int getGraphFontPointsPerInch() {
		return pointsPerInch;
	}
/***
* Share Common Panel Properties
***/
	public static boolean isSharePanelProperties() { return sharePanelProperties; }

	/**
	 * The floor getters read fields named threeDPanel or threeDFloor. The floor fill color is a
	 * String while the floor border color is an int.
	 */
	public static String get3DFloorFillColor() { return threeDPanelfillColor; }

	public static boolean is3DFloorFillTransparent() { return threeDPanelfillTransparent; }

	public static int get3DFloorBorderColor() { return threeDFloorBorderColor; }

	public static boolean get3DFloorBorderTransparent() { return threeDFloorBorderTransparent; }

	public static String get3DLeftWallFillColor() { return threeDLeftWallFillColor; }

	public static int get3DLeftWallBorderColor() { return threeDLeftWallBorderColor; }

	public static boolean get3DLeftWallBorderTransparent() { return threeDLeftWallBorderTransparent; }

	public static boolean get3DLeftWallFillTransparent() { return threeDLeftWallFillTransparent; }

	/**
	 * Both walls default to not sharing panel properties, although sharePanelProperties itself
	 * defaults to true.
	 */
	public static boolean get3DLeftWallSharePanelProperty() { return threeDLeftWallSharePanelProperty; }

	public static String get3DRightWallFillColor() { return threeDRightWallFillColor; }

	public static int get3DRightWallBorderColor() { return threeDRightWallBorderColor; }

	public static boolean get3DRightWallBorderTransparent() { return threeDRightWallBorderTransparent; }

	public static boolean get3DRightWallFillTransparent() { return threeDRightWallFillTransparent; }

	public static boolean get3DRightWallSharePanelProperty() { return threeDRightWallSharePanelProperty; }

	public static double get3DViewMatrixFocusFactor() { return threeDViewMatrixFocusFactor; }

	public static boolean get3DViewMatrixIsometricProjection() { return threeDViewMatrixIsometricProjection; }

	public static double get3DViewMatrixLightSourceX() { return threeDViewMatrixLightSourceX; }

	public static double get3DViewMatrixLightSourceY() { return threeDViewMatrixLightSourceY; }

	public static double get3DViewMatrixLightSourceZ() { return threeDViewMatrixLightSourceZ; }

	public static double get3DViewMatrixPanX() { return threeDViewMatrixPanX; }

	public static double get3DViewMatrixPanY() { return threeDViewMatrixPanY; }

	public static double get3DViewMatrixSizeX() { return threeDViewMatrixSizeX; }

	public static double get3DViewMatrixSizeY() { return threeDViewMatrixSizeY; }

	public static double get3DViewMatrixSizeZ() { return threeDViewMatrixSizeZ; }

	public static boolean get3DViewMatrixSquareRisers() { return threeDViewMatrixSquareRisers; }

	public static double get3DViewMatrixTranslationX() { return threeDViewMatrixTranslationX; }

	public static double get3DViewMatrixTranslationY() { return threeDViewMatrixTranslationY; }

	public static double get3DViewMatrixTranslationZ() { return threeDViewMatrixTranslationZ; }

	public static double get3DViewMatrixViewerX() { return threeDViewMatrixViewerX; }

	public static double get3DViewMatrixViewerY() { return threeDViewMatrixViewerY; }

	public static double get3DViewMatrixViewerZ() { return threeDViewMatrixViewerZ; }

	public static double get3DViewMatrixWallThickX() { return threeDViewMatrixWallThickX; }

	public static double get3DViewMatrixWallThickY() { return threeDViewMatrixWallThickY; }

	public static double get3DViewMatrixWallThickZ() { return threeDViewMatrixWallThickZ; }

	public static double get3DViewMatrixZoomFactor() { return threeDViewMatrixZoomFactor; }
/***
* Is the X1 Axis Minimum value auto scaled.  X1AxisMinVal set automatically.
***/

	public static boolean isX1AxisMinAutoScaled() { return x1AxisMinAutoScaled; }
/***
* Is the X1 Axis Maximum value auto scaled.  X1AxisMaxVal set automatically.
***/

	public static boolean isX1AxisMaxAutoScaled() { return x1AxisMaxAutoScaled; }
/***
* Is the X1 Axis Major Tick Step automatically determined
***/
	public static boolean isX1MajorTickStepAutomatic() { return x1AxisTickAuto; }

	public static double getX1AxisLogBase() { return x1AxisLogBase; }

	public static boolean isX1AxisScaledLogarithmic() { return x1AxisScaledLogarithmic; }
/***
* X1 Axis Line Width
***/
	public static int getX1AxisLineWidth() { return x1AxisLineWidth; }
/***
* X1 Axis Line Color
***/
	public static Color getX1AxisLineColor() { return x1AxisLineColor; }
/***
* X1 Axis Visible
***/
	public static boolean isX1AxisVisible() { return x1AxisVisible; }
/***
* X1 Axis Maximum Label Visible
***/
	public static boolean isX1AxisMaxLabelVisible() { return x1AxisMaxLabelVisible; }
/***
* X1 Axis Minimum Label Visible
***/
	public static boolean isX1AxisMinLabelVisible() { return x1AxisMinLabelVisible; }
/***
* X1 Axis Ascending
***/
	public static boolean isX1AxisAscending() { return x1AxisAscending; }
/***
* X1 Axis Line Position
***/
	public static int getX1AxisLocation() { return x1AxisLocation; }
/***
* Is the starting value the Major Tick set to 0
***/
	public static boolean isX1AxisAutoScaledFromZero() { return x1AxisAutoScaledFromZero; }
/***
* Minimum Major Tick Value
***/
	public static double getX1AxisMinAutoMajorTickStep() { return x1AxisMinAutoMajorTickStep; }
	public static double getX1TickStep() { return x1AxisTickStep; }
/***
* Is the Y1 Axis Minimum value auto scaled.  Y1AxisMinVal set automatically.
***/

	public static boolean isY1AxisMinAutoScaled() { return y1AxisMinAutoScaled; }
/***
* Is the Y1 Axis Maximum value auto scaled.  Y1AxisMaxVal set automatically.
***/

	public static boolean isY1AxisMaxAutoScaled() { return y1AxisMaxAutoScaled; }
/***
* Is the Y1 Axis Major Tick Step automatically determined
***/
	public static boolean isY1MajorTickStepAutomatic() { return y1AxisTickAuto; }

	public static double getY1AxisLogBase() { return y1AxisLogBase; }

	public static boolean isY1AxisScaledLogarithmic() { return y1AxisScaledLogarithmic; }
/***
* Y1 Axis Line Width
***/
	public static int getY1AxisLineWidth() { return y1AxisLineWidth; }
/***
* Y1 Axis Line Color
***/
	public static Color getY1AxisLineColor() { return y1AxisLineColor; }
/***
* Y1 Axis Visible
***/
	public static boolean isY1AxisVisible() { return y1AxisVisible; }

	public static double getY1TickStep() { return y1AxisTickStep; }
/***
* Y1 Axis Maximum Label Visible
***/
	public static boolean isY1AxisMaxLabelVisible() { return y1AxisMaxLabelVisible; }
/***
* Y1 Axis Minimum Label Visible
***/
	public static boolean isY1AxisMinLabelVisible() { return y1AxisMinLabelVisible; }
/***
* Y1 Axis Ascending
***/
	public static boolean isY1AxisAscending() { return y1AxisAscending; }
/***
* Y1 Axis Line Position
***/
	public static int getY1AxisLocation() { return y1AxisLocation; }
/***
* Is the starting value the Major Tick set to 0
***/
	public static boolean isY1AxisAutoScaledFromZero() { return y1AxisAutoScaledFromZero; }
/***
* Minimum Major Tick Value
***/
	public static double getY1AxisMinAutoMajorTickStep() { return y1AxisMinAutoMajorTickStep; }
/***
* Is the Y2 Axis Minimum value auto scaled.  Y2AxisMinVal set automatically.
***/

	public static boolean isY2AxisMinAutoScaled() { return y2AxisMinAutoScaled; }
/***
* Is the Y2 Axis Maximum value auto scaled.  Y2AxisMaxVal set automatically.
***/

	public static boolean isY2AxisMaxAutoScaled() { return y2AxisMaxAutoScaled; }
/***
* Is the Y2 Axis Major Tick Step automatically determined
***/
	public static boolean isY2MajorTickStepAutomatic() { return y2AxisTickAuto; }

	public static double getY2AxisLogBase() { return y2AxisLogBase; }

	public static boolean isY2AxisScaledLogarithmic() { return y2AxisScaledLogarithmic; }
/***
* Y2 Axis Line Width
***/
	public static int getY2AxisLineWidth() { return y2AxisLineWidth; }
/***
* Y2 Axis Line Color
***/
	public static Color getY2AxisLineColor() { return y2AxisLineColor; }
/***
* Y2 Axis Visible
***/
	public static boolean isY2AxisVisible() { return y2AxisVisible; }

	public static double getY2TickStep() { return y2AxisTickStep; }

	public static double getParetoY2TickStep() { return paretoY2AxisTickStep; }
/***
* Y2 Axis Maximum Label Visible
***/
	public static boolean isY2AxisMaxLabelVisible() { return y2AxisMaxLabelVisible; }
/***
* Y2 Axis Minimum Label Visible
***/
	public static boolean isY2AxisMinLabelVisible() { return y2AxisMinLabelVisible; }
/***
* Y2 Axis Ascending
***/
	public static boolean isY2AxisAscending() { return y2AxisAscending; }
/***
* Y2 Axis Line Position
***/
	public static int getY2AxisLocation() { return y2AxisLocation; }
/***
* Is the starting value the Major Tick set to 0
***/
	public static boolean isY2AxisAutoScaledFromZero() { return y2AxisAutoScaledFromZero; }
/***
* Minimum Major Tick Value
***/
	public static double getY2AxisMinAutoMajorTickStep() { return y2AxisMinAutoMajorTickStep; }
/***
* Zero Quadrants Line Color
***/
	public static Color getO1LineColor() { return O1LineColor; }
/***
* Zero Quadrants Line Width
***/
	public static int getO1LineWidth() { return O1LineWidth; }
/***
* Zero Quadrants Visible
***/
	public static boolean isO1AxisVisible() { return O1Visible; }
/***
* X1 Tick Font Typeface
***/
	public static String getX1TickFontTypeface() { return X1TickFontTypeface; }
/***
* X1 Tick Font Color
***/
	public static int getX1TickFontColor() { return X1TickFontColor; }
/***
* X1 Tick Font Style
***/
	public static int getX1TickFontStyle() { return X1TickFontStyle; }
/***
* X1 Tick Font Size
***/
	public static int getX1TickFontSize() { return X1TickFontSize; }
/***
* Degrees of Rotation for Text of X1 Tick Labels
***/
	public static int getX1TickTextRotation() { return X1TickTextRotation; }
/***
* Horizontal Alignment of X1 Axis Tick Text
***/
	public static int getX1TickHorizontalAlignment() { return X1TickHorizontalAlignment; }
/***
* Proportional Font Size to Graph Area for X1 TickLabels
***/
	public static int getX1TickGraphProportionalFontSize() { return X1TickGraphProportionalFontSize; }
/***
* Is Auto Fitting Text for X1 Tick Labels True
***/
	public static boolean isX1TickTextFittingAutomatic() { return X1TickTextFittingAutomatic; }
/***
* Are the X1 Axis Tick Labels Staggered
***/
	public static boolean isX1TickStaggered() { return X1TickStaggered; }
/***
* Y1 Tick Font Typeface
***/
	public static String getY1TickFontTypeface() { return Y1TickFontTypeface; }
/***
* Y1 Tick Font Color
***/
	public static int getY1TickFontColor() { return Y1TickFontColor; }
/***
* Y1 Tick Font Style
***/
	public static int getY1TickFontStyle() { return Y1TickFontStyle; }
/***
* Y1 Tick Font Size
***/
	public static int getY1TickFontSize() { return Y1TickFontSize; }
/***
* Degrees of Tick Rotation for Text of Y1 Tick Labels
***/
	public static int getY1TickTextRotation() { return Y1TickTextRotation; }
/***
* Horizontal Alignment of Y1 Axis Tick Text
***/
	public static int getY1TickHorizontalAlignment() { return Y1TickHorizontalAlignment; }
/***
* Proportional Font Size to Graph Area for Y1 TickLabels
***/
	public static int getY1TickGraphProportionalFontSize() { return Y1TickGraphProportionalFontSize; }
/***
* Is Auto Fitting Text for Y1 Tick Labels True
***/
	public static boolean isY1TickTextFittingAutomatic() { return Y1TickTextFittingAutomatic; }
/***
* Are the Y1 Axis Tick Labels Staggered
***/
	public static boolean isY1TickStaggered() { return Y1TickStaggered; }
/***
* Y2 Tick Font Typeface
***/
	public static String getY2TickFontTypeface() { return Y2TickFontTypeface; }
/***
* Y2 Tick Font Color
***/
	public static int getY2TickFontColor() { return Y2TickFontColor; }
/***
* Y2 Tick Font Style
***/
	public static int getY2TickFontStyle() { return Y2TickFontStyle; }
/***
* Y2 Tick Font Size
***/
	public static int getY2TickFontSize() { return Y2TickFontSize; }
/***
* Degrees of Tick Rotation for Text of Y2 Tick Labels
***/
	public static int getY2TickTextRotation() { return Y2TickTextRotation; }
/***
* Horizontal Alignment of Y2 Axis Tick Text
***/
	public static int getY2TickHorizontalAlignment() { return Y2TickHorizontalAlignment; }
/***
* Proportional Font Size to Graph Area for Y2 TickLabels
***/
	public static int getY2TickGraphProportionalFontSize() { return Y2TickGraphProportionalFontSize; }
/***
* Is Auto Fitting Text for Y2 Tick Labels True
***/
	public static boolean isY2TickTextFittingAutomatic() { return Y2TickTextFittingAutomatic; }
/***
* Are the Y2 Axis Tick Labels Staggered
***/
	public static boolean isY2TickStaggered() { return Y2TickStaggered; }
/***
* The legend's position.
***/
	public static int getLegendPosition() { return legendPosition; }

	public static boolean isLegendAlongGraphEdge() { return legendAlongGraphEdge; }
	/***
* Has the Legend automatically been placed in the Graph
***/
	public static int getLegendAutomaticPlacement() { return legendAutomaticPlacement; }
/***
* Is the legend border transparent
***/
	public static boolean isLegendBorderTransparent() { return legendBorderTransparent; }
/***
* Is the legend fill transparent
***/
	public static boolean isLegendFillTransparent() { return legendFillTransparent; }
/***
* The legend's border's color.
***/
	public static int getLegendBorderColor() { return legendBorderColor; }
/***
* The legend's fill color.
***/
	public static int getLegendFillColor() { return legendFillColor; }
/***
* Is the legend visible.
***/
	public static boolean isLegendVisible() { return legendVisible; }
/***
* The Position of the Legend on a Three Dimensional Surface
***/
	public static int getLegendThreeDSurfacePosition() { return legendThreeDSurfacePosition; }
/***
* Markers Per Row automatically adjusts the legend
***/
	public static boolean isLegendMarkersPerRowAutomatic() { return legendMarkersPerRowAutomatic; }
/***
* The Number of Markers per Row for the Legend
***/
	public static int getLegendMarkersPerRow() { return legendMarkersPerRow; }
/***
* Text Attachment Position
***/
	public static int getLegendTextPosition() { return legendTextPosition; }
/***
* Direction of the legend markers
***/
	public static int getLegendOrientation() { return legendOrientation; }
/***
* Size of the inside shape in a marker
***/
	public static int getLegendMarkerSize() { return legendSize; }
/***
* The legend's font typeface.
***/
	public static String getLegendFontTypeface() { return legendFontTypeface; }
/***
* The legend's font color.
***/
	public static final Color getLegendFontColor() { return legendFontColor; }
/***
* The legend's font style.
***/
	public static int getLegendFontStyle() { return legendFontStyle; }
/***
* The legend's font size.
***/
	public static int getLegendFontSize() { return legendFontSize; }
/***
* The legend's horizontal text alignment.
***/
	public static int getLegendHorizontalAlignment() { return legendHorizontalAlignment; }

	public static int getLegendGraphProportionalFontSize() {
		return legendGraphProportionalFontSize;
	}

	public static boolean isLegendTextFittingAutomatic() {
		return legendTextFittingAutomatic;
	}

	public static int getLegendMaxAutoFontSize() {
		return legendMaxAutoFontSize;
	}
	public static int getLegendMinAutoFontSize() {
		return legendMinAutoFontSize;
	}
	public static boolean getLegendWordWrapEnabled() {
		return legendWordWrapEnabled;
	}


/***
* Is the marker is visible.
***/
	public static boolean isMarkerVisible() { return markerVisible; }

	public static int getMarkerTextPlace() { return markerTextPlace; }
/***
* Marker Font Typeface.
***/
	public static String getMarkerFontTypeface() { return markerFontTypeface; }
/***
* Marker Font Color.
***/
	public static Color getMarkerFontColor() { return markerFontColor; }
/***
* The marker's font style.
***/
	public static int getMarkerFontStyle() { return markerFontStyle; }
/***
* Marker Font Size
***/
	public static int getMarkerFontSize() { return markerFontSize; }


	public static int getMarkerGraphProportionalFontSize() {
		return markerGraphProportionalFontSize;
	}

	public static int getMarkerTextAngleDefault() {
		return markerTextAngleDefault;
	}

	public static int getMarkerTextRadiusDefault() {
		return markerTextRadiusDefault;
	}

	public static int getParetoLineColor() {return paretoLineColor;	}
	public static int getParetoLineWidth() {	return paretoLineWidth;	}
	public static int getParetoLineStyle() {return paretoLineStyle;}
	public static int getParetoMarkerShape() {
		return paretoMarkerShape;}

	/**
	 * The label position is the placement of the label relative to the slice.
	 * @return int
	 */
	public static int getLabelPosition() {  return labelPosition;}

	/**
	 * Pie Slice Fill Color
	 * @return Color
	 */
	public static Color getPieFillColor() {return pieColor;}

	/**
	 * Pie Slice Fill Color is Transparent
	 * @return boolean
	 */
	public static boolean isPieFillTransparent() {	return pieFillTransparent;}

	/**
	 * Pie Slice Border Color
	 * @return int
	 */
	public static int getPieBorderColor() {	return pieBorderColor;}

	/**
	 * Pie Slice Border Color is transparent
	 * @return boolean
	 */
	public static boolean isPieBorderTransparent() {	return pieBorderTransparent;}

	/**
	 * The pie label font color is a Color object while pieBorderColor is a packed int; each getter
	 * returns whichever form its field holds.
	 */
	public static String getPieLabelText() { return pieLabelText; }
	public static String getPieLabelFontTypeface() { return pieLabelFontTypeface; }
	public static Color getPieLabelFontColor() { return pieLabelFontColor; }
	public static int getPieLabelFontStyle() { return pieLabelFontStyle; }
	public static int getPieLabelFontSize() { return pieLabelFontSize; }
	public static int getPieLabelGraphProportionalFontSize() { return pieLabelGraphProportionalFontSize; }
	public static boolean isPieLabelVisible() { return pieLabelVisible; }
	/**
	 * The plot area fill is a Color object, while its border color, -3355444, is a packed int.
	 */
	public static Color getPlotAreaFillColor() { return plotAreaColor; }
	public static boolean isPlotAreaFillTransparent() { return plotAreaFillTransparent; }
	public static int getPlotAreaBorderColor() { return plotAreaBorderColor; }
	public static boolean isPlotAreaBorderTransparent() { return plotAreaBorderTransparent; }
/***
* Are quadrant lines visible.
***/
	public static boolean isQuadrantLineVisible() { return quadrantLineVisible; }
/***
* Fixed default quadrant Line Color.
***/
	public static String getQuadrantLineColor() { return quadrantLineColor; }
/***
* Fixed default quadrant line width.
***/
	public static int getQuadrantLineWidth() { return quadrantLineWidth; }
/***
* Fixed default x quadrant count.
***/
	public static int getQuadrantLineCountX() { return quadrantLineCountX; }
/***
* Fixed default y quadrant count.
***/
	public static int getQuadrantLineCountY() { return quadrantLineCountY; }
/***
* Fixed default x quadrant line value.
***/
	public static double getQuadrantLineValueX() { return quadrantLineValueX; }
/***
* Fixed default y quadrant line value.
***/
	public static double getQuadrantLineValueY() { return quadrantLineValueY; }
/***
* ReferenceLineVisible
***/
	public static boolean isReferenceLineVisible() { return referenceLineVisible; }
/***
* ReferenceLineWidth
***/
	public static int getReferenceLineWidth() { return referenceLineWidth; }
/***
* ReferenceLineStyle
***/
	public static int getReferenceLineStyle() { return referenceLineStyle; }
/***
* ReferenceLineValue
***/
	public static double getReferenceLineValue() { return referenceLineValue; }
/***
* Display Reference Line in Legend
***/
	public static boolean isReferenceLineDisplayedInLegend() { return referenceLineDisplayedInLegend; }

	/**
	 * Returns the default label of reference line 0, 1 or 2. Any other pos, negative or above 2,
	 * matches no case and returns the empty string assigned first, never null.
	 */
	public static String getReferenceLineText( int pos ) {
		String ret = "";
		switch( pos ) {
			case 0:
				ret = referenceLine0Text;
				break;
			case 1:
				ret = referenceLine1Text;
				break;
			// This last case has no break, which does no harm only while it stays last. A case
			// added below it would be reached by fall-through and overwrite ret.
			case 2:
				ret = referenceLine2Text;
		}
		return ret;
	}

	/**
	 * Returns the default color string of reference line 0, 1 or 2. Any other pos matches no case
	 * and keeps the fallback string assigned first, so the result is never null and an unknown
	 * index still gets a color.
	 */
	public static String getReferenceLineColor( int pos ) {
		String ret = "#64ff";
		switch( pos ) {
			case 0:
				ret = referenceLine0Color;
				break;
			case 1:
				ret = referenceLine1Color;
				break;
			// As in getReferenceLineText, this final case has no break, so a case added after it
			// needs one here or its assignment will replace this one.
			case 2:
				ret = referenceLine2Color;
		}
		return ret;
	}
/***
* Ring total label font typeface
***/
	public static String getRingTotalLabelFontTypeface() { return ringTotalLabelFontTypeface; }
/***
* Ring total font color
***/
	public static Color getRingTotalLabelFontColor() { return ringTotalLabelFontColor; }
/***
* Ring Total font style
***/
	public static int getRingTotalLabelFontStyle() { return ringTotalLabelFontStyle; }
/***
* Ring total label font size
***/
	public static int getRingTotalLabelFontSize() { return ringTotalLabelFontSize; }
/***
* Ring Total Label Proportional Font Size to Graph Area
***/
	public static int getRingTotalLabelGraphProportionalFontSize() { return ringTotalLabelGraphProportionalFontSize; }
/***
* Slice label text type
***/
	public static int getSliceLabelTextType() { return sliceLabelTextType; }
/***
* Slice Label Font Typeface
***/
	public static String getSliceLabelFontTypeface() { return sliceLabelFontTypeface; }
/***
* Slice Label font color
***/
	public static Color getSliceLabelFontColor() { return sliceLabelFontColor; }
/***
* Slice label font style
***/
	public static int getSliceLabelFontStyle() { return sliceLabelFontStyle; }
/***
* Slice label font size
***/
	public static int getSliceLabelFontSize() { return sliceLabelFontSize; }
/***
* Slice Label Proportional Font Size to Graph Area
***/
	public static int getSliceLabelGraphProportionalFontSize() { return sliceLabelGraphProportionalFontSize; }
/***
* Is the Slice Label visible.
***/
	public static boolean isSliceLabelVisible() { return sliceLabelVisible; }
/***
* Degrees of Rotation for Text of Slice Labels
***/
	public static int getSliceLabelTextRotation() { return sliceLabelTextRotation; }
/***
* High, Low Stock Marker Falling Color
***/
	public static int getStockMarkerFallingColor() { return stockMarkerFallingColor; }
/***
* High, Low Stock Marker Rising Color
***/
	public static int getStockMarkerRisingColor() { return stockMarkerRisingColor; }
/***
* High, Low, Volume Stock Marker Fill Color
***/
	public static int getVolumeMarkerFillColor() { return volumeMarkerFillColor; }
/***
* Tick Label Skip Mode
***/
	public static int getTickLabelSkipMode() { return tickLabelSkipMode; }
/***
* Tick Label Skip Count
***/
	public static int getTickLabelSkipCount() { return tickLabelSkipCount; }
/***
* Tick Label Skip First
***/
	public static int getTickLabelSkipFirst() { return tickLabelSkipFirst; }
/***
* O1 Tick Font Color
***/
	public static int getO1TickFontColor() { return O1TickFontColor; }
/***
* O1 Tick Font Style
***/
	public static int getO1TickFontStyle() { return O1TickFontStyle; }
/***
* AxisLabelFontSize
***/
	public static int getO1TickFontSize() { return O1TickFontSize; }
/***
* FontTypeface
***/
	public static String getO1TickFontTypeface() { return O1TickFontTypeface; }
/***
* Degrees of Tick Rotation for Text of O1 Tick Labels
***/
	public static int getO1TickTextRotation() { return O1TickTextRotation; }

	/**
	 * O1TickAutoRotation defaults to 2. It is a separate setting from O1TickTextRotation, which
	 * defaults to 0.
	 */
	public static int getO1TickAutoRotation() { return O1TickAutoRotation; }
/***
* Proportional Font Size to Graph Area for O1 TickLabels
***/
	public static int getO1TickGraphProportionalFontSize() { return O1TickGraphProportionalFontSize; }
/***
* Is Auto Fitting Text for O1 Tick Labels True
***/
	public static boolean isO1TickTextFittingAutomatic() { return O1TickTextFittingAutomatic; }
/***
* Are the O1 Axis Tick Labels Staggered
***/
	public static boolean isO1TickLabelStaggered() { return O1TickLabelStaggered; }
/***
* Are the O1 Axis Tick Labels Wrapped
***/
	public static boolean isO1TickLabelWrapped() { return O1TickLabelWrapped; }
/***
* Is Word Wrap Enabled on O1 Axis Tick Labels
***/
	public static boolean isO1TickWordWrapEnabled() { return O1TickWordWrapEnabled; }
/***
* Horizontal Alignment of O1 Axis Tick Text
***/
	public static int getO1TickHorizontalAlignment() { return O1TickHorizontalAlignment; }
/***
* Are the O1 Major Ticks Visible
***/
	public static boolean isO1MajorTickVisible() { return O1MajorTickVisible; }
/***
* Are the O1 Major Ticks Skipped With Labels
***/
	public static boolean isO1MajorTickSkippedWithLabels() { return O1MajorTickSkippedWithLabels; }
/***
* O1MajorLineColor
***/
	public static int getO1MajorTickLineColor() { return O1MajorLineColor; }
/***
* O1MajorLineWidth
***/
	public static int getO1MajorTickLineWidth() { return O1MajorLineWidth; }
/***
* O1MajorTickStyle
***/
	public static int getO1MajorTickStyle() { return O1MajorTickStyle; }
/***
* O1MajorLineStyle
***/
	public static int getO1MajorTickLineStyle() { return O1MajorLineStyle; }
/***
* Are the X1 Axis Major Ticks Visible
***/
	public static boolean isX1MajorTickVisible() { return X1MajorTickVisible; }
/***
* X1MajorLineColor
***/
	public static int getX1MajorTickLineColor() { return X1MajorLineColor; }
/***
* X1MajorLineWidth
***/
	public static int getX1MajorTickLineWidth() { return X1MajorLineWidth; }
/***
* X1MajorLineStyle
***/
	public static int getX1MajorTickLineStyle() { return X1MajorLineStyle; }
/***
* X1MajorTickStyle
***/
	public static int getX1MajorTickStyle() { return X1MajorTickStyle; }
/***
* Are the Y1 Axis Major Ticks Visible
***/
	public static boolean isY1MajorTickVisible() { return Y1MajorTickVisible; }
/***
* Y1MajorLineColor
***/
	public static int getY1MajorTickLineColor() { return Y1MajorLineColor; }
/***
* Y1MajorLineWidth
***/
	public static int getY1MajorTickLineWidth() { return Y1MajorLineWidth; }
/***
* Y1MajorLineStyle
***/
	public static int getY1MajorTickLineStyle() { return Y1MajorLineStyle; }
/***
* Y1MajorTickStyle
***/
	public static int getY1MajorTickStyle() { return Y1MajorTickStyle; }
/***
* Are the Y2 Axis Major Ticks Visible
***/
	public static boolean isY2MajorTickVisible() { return Y2MajorTickVisible; }
/***
* Y2MajorLineColor
***/
	public static int getY2MajorTickLineColor() { return Y2MajorLineColor; }
/***
* Y2MajorLineWidth
***/
	public static int getY2MajorTickLineWidth() { return Y2MajorLineWidth; }
/***
* Y2MajorLineStyle
***/
	public static int getY2MajorTickLineStyle() { return Y2MajorLineStyle; }
/***
* Y2MajorTickStyle
***/
	public static int getY2MajorTickStyle() { return Y2MajorTickStyle; }

	public static int getMarkerShapeAfterSix() { return markerShapeAfterSix; }

	public static int getBubbleMarkerShape() { return bubbleMarkerShape; }

/***
* Default Series Marker Type
***/
	public static int getDefaultSeriesMarkerType() { return defaultMarkerType; }
/***
* Default Series Color
***/
	public static int[] getDefaultSeriesColor() { return defaultColor; }
/***
* Default Series Marker Shape
***/
	public static int getDefaultSeriesMarkerShape() { return defaultMarkerShape; }
/***
* Default Series Line Width for the First 30 Series
***/
	public static int getLineWidthForFirst30Series() { return lineWidthForFirst30; }
/***
* Default Series Line Width for the After the First 30 Series
***/
	public static int getLineWidthForAfter30Series() { return lineWidthForAfter30; }
/***
* Default Series Assigned To Y2 Axis.  All-single assignments for the series
***/
	public static boolean isAssignedToY2All() { return assignedToY2All; }
/***
* Default Series Assigned To Y2 Axis.  Single assignments for 1 series
***/
	public static boolean isAssignedToY2For1() { return assignedToY2For1; }
/***
* Default Series Fit Line Type.
***/
	public static int getDefaultSeriesFitlineType() { return defaultFitlineType; }
/***
* Default Series Border Color.
***/
	public static int getSeriesBorderColor() { return seriesBorderColor; }
/***
* Default Series Border Transparency.
***/
	public static boolean isSeriesBorderTransparent() { return seriesBorderTransparent; }
/***
* Default Series Pie Slice Explode Percentage.
***/
	public static int getSeriesPieSliceExplode() { return seriesPieSliceExplode; }
/***
* Default Series Area Transparency.
***/
	public static boolean isSeriesFillTransparent() { return seriesTransparent; }
/***
* Default Series Border Using Defaults.
***/
	public static boolean isSeriesBorderUsingDefaults() { return seriesBorderUsingDefaults; }
/***
* Default Series Border Color
***/
	public static int getSeriesDefaultBorderColor() { return seriesDefaultBorderColor; }
/***
* Default Series Border Transparency
***/
	public static boolean isSeriesDefaultBorderTransparent() { return seriesDefaultBorderTransparent; }
/***
* Default Series Color
***/
	public static String getSeriesDefaultColor() { return seriesDefaultColor; }
/***
* Default Series Marker Type
***/
	public static int getSeriesDefaultMarkerType() { return seriesDefaultMarkerType; }
/***
* Default Series Marker Shape
***/
	public static int getSeriesDefaultMarkerShape() { return seriesDefaultMarkerShape; }
/***
* Default Series Line Width
***/
	public static int getSeriesDefaultLineWidth() { return seriesDefaultLineWidth; }
/***
* Default Series Line Style
***/
	public static int getSeriesDefaultLineStyle() { return seriesDefaultLineStyle; }
/***
* Default Series Assigned To Y2 Axis.
***/
	public static int getSeriesDefaultAssignedToY2() { return seriesDefaultAssignedToY2; }
/***
* Default Series Fit Line Type
***/
	public static int getSeriesDefaultFitlineType() { return seriesDefaultFitlineType; }
/***
* O1 Title Visible
***/
	public static boolean isO1TitleVisible() { return O1TitleVisible; }
/***
* O1 Title Text
***/
	public static String getO1TitleText() { return O1TitleText; }
/***
* Horizontal Alignment of O1 Axis Title Text
***/
	public static int getO1TitleHorizontalAlignment() { return O1TitleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getO1TitleFontTypeface() { return O1TitleFontTypeface; }
/***
* Font Color
***/
	public static Color getO1TitleFontColor() { return O1TitleFontColor; }
/***
* Font Style
***/
	public static int getO1TitleFontStyle() { return O1TitleFontStyle; }
/***
* Font Size
***/
	public static int getO1TitleFontSize() { return O1TitleFontSize; }
/***
* Degrees of Title Rotation for Text of O1 Title Labels
***/
	public static int getO1TitleTextRotation() { return O1TitleTextRotation; }
/***
* Proportional Font Size to Graph Area for O1 Title
***/
	public static int getO1TitleGraphProportionalFontSize() { return O1TitleGraphProportionalFontSize; }
/***
* Is Word Wrap Enabled on O1 Axis Title Labels
***/
	public static boolean isO1TitleWordWrapEnabled() { return O1TitleWordWrapEnabled; }
/***
* X1 Title Visible
***/
	public static boolean isX1TitleVisible() { return X1TitleVisible; }
/***
* X1 Title Text
***/
	public static String getX1TitleText() { return X1TitleText; }
/***
* Horizontal Alignment of X1 Axis Title Text
***/
	public static int getX1TitleHorizontalAlignment() { return X1TitleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getX1TitleFontTypeface() { return X1TitleFontTypeface; }
/***
* Font Color
***/
	public static Color getX1TitleFontColor() { return X1TitleFontColor; }
/***
* Font Style
***/
	public static int getX1TitleFontStyle() { return X1TitleFontStyle; }
/***
* Font Size
***/
	public static int getX1TitleFontSize() { return X1TitleFontSize; }
/***
* Degrees of Title Rotation for Text of X1 Title Labels
***/
	public static int getX1TitleTextRotation() { return X1TitleTextRotation; }
/***
* Proportional Font Size to Graph Area for X1 Title
***/
	public static int getX1TitleGraphProportionalFontSize() { return X1TitleGraphProportionalFontSize; }
/***
* Is Word Wrap Enabled on X1 Axis Title Labels
***/
	public static boolean isX1TitleWordWrapEnabled() { return X1TitleWordWrapEnabled; }
/***
* Y1 Title Visible
***/
	public static boolean isY1TitleVisible() { return Y1TitleVisible; }
/***
* Y1 Title Text
***/
	public static String getY1TitleText() { return Y1TitleText; }
/***
* Horizontal Alignment of Y1 Axis Title Text
***/
	public static int getY1TitleHorizontalAlignment() { return Y1TitleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getY1TitleFontTypeface() { return Y1TitleFontTypeface; }
/***
* Font Color
***/
	public static Color getY1TitleFontColor() { return Y1TitleFontColor; }
/***
* Font Style
***/
	public static int getY1TitleFontStyle() { return Y1TitleFontStyle; }
/***
* Font Size
***/
	public static int getY1TitleFontSize() { return Y1TitleFontSize; }
/***
* Degrees of Title Rotation for Text of Y1 Title Labels
***/
	public static int getY1TitleTextRotation() { return Y1TitleTextRotation; }
/***
* Proportional Font Size to Graph Area for Y1 Title
***/
	public static int getY1TitleGraphProportionalFontSize() { return Y1TitleGraphProportionalFontSize; }
/***
* Is Word Wrap Enabled on Y1 Axis Title Labels
***/
	public static boolean isY1TitleWordWrapEnabled() { return Y1TitleWordWrapEnabled; }
/***
* Y2 Title Visible
***/
	public static boolean isY2TitleVisible() { return Y2TitleVisible; }
/***
* Y2 Title Text
***/
	public static String getY2TitleText() { return Y2TitleText; }
/***
* Horizontal Alignment of Y2 Axis Title Text
***/
	public static int getY2TitleHorizontalAlignment() { return Y2TitleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getY2TitleFontTypeface() { return Y2TitleFontTypeface; }
/***
* Font Color
***/
	public static Color getY2TitleFontColor() { return Y2TitleFontColor; }
/***
* Font Style
***/
	public static int getY2TitleFontStyle() { return Y2TitleFontStyle; }
/***
* Font Size
***/
	public static int getY2TitleFontSize() { return Y2TitleFontSize; }
/***
* Degrees of Title Rotation for Text of Y2 Title Labels
***/
	public static int getY2TitleTextRotation() { return Y2TitleTextRotation; }

	public static int getY2TitleGraphProportionalFontSize() { return Y2TitleGraphProportionalFontSize; }
/***
* Is Word Wrap Enabled on Y2 Axis Title
***/
	public static boolean isY2TitleWordWrapEnabled() { return Y2TitleWordWrapEnabled; }
/***
* Z Title Visible
***/
	public static boolean isZTitleVisible() { return zTitleVisible; }
/***
* Z Title Text
***/
	public static String getZTitleText() { return zTitleText; }
/***
* Horizontal Alignment of Z Axis Title Text
***/
	public static int getZTitleHorizontalAlignment() { return zTitleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getZTitleFontTypeface() { return zTitleFontTypeface; }
/***
* Font Color
***/
	public static Color getZTitleFontColor() { return zTitleFontColor; }
/***
* Font Style
***/
	public static int getZTitleFontStyle() { return zTitleFontStyle; }
/***
* Font Size
***/
	public static int getZTitleFontSize() { return zTitleFontSize; }

	public static int getZTitleGraphProportionalFontSize() {
		return zTitleGraphProportionalFontSize;
	}

	public static int getZTitleTextRotation() { return zTitleTextRotation; }

	public static boolean isZTitleWordWrapEnabled() { return zTitleWordWrapEnabled; }
/***
* Title Visible
***/
	public static boolean isTitleVisible() { return titleVisible; }
/***
* Title Text
***/
	public static String getTitleText() { return titleText; }
/***
* Horizontal Alignment of Graph Title Text
***/
	public static int getTitleHorizontalAlignment() { return titleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getTitleFontTypeface() { return titleFontTypeface; }
/***
* Font Color
***/
	public static Color getTitleFontColor() { return titleFontColor; }
/***
* Font Style
***/
	public static int getTitleFontStyle() { return titleFontStyle; }
/***
* Font Size
***/
	public static int getTitleFontSize() { return titleFontSize; }
/***
* Degrees of Title Rotation for Text of Title Labels
***/
	public static int getTitleTextRotation() { return titleTextRotation; }
/***
* Vertical Alignment of Graph Title Text
***/
	public static int getTitleVerticalAlignment() { return titleVerticalAlignment; }
/***
* Proportional Font Size to Graph Area for Title
***/
	public static int getTitleGraphProportionalFontSize() { return titleGraphProportionalFontSize; }
/***
* Title Rect Height
***/
	public static int getTitleRectHeight() { return titleRect_Height; }
/***
* Title Rect Width
***/
	public static int getTitleRectWidth() { return titleRect_Width; }
/***
* Title Rect X
***/
	public static int getTitleRectX() { return titleRect_X;	}
/***
* Title Rect Y
***/
	public static int getTitleRectY() { return titleRect_Y;	}
/***
* Subtitle Visible
***/
	public static boolean isSubtitleVisible() {	return subtitleVisible;	}
/***
* Subtitle Text
***/
	public static String getSubtitleText() { return subtitleText; }
/***
* Horizontal Alignment of Graph Subtitle Text
***/
	public static int getSubtitleHorizontalAlignment() { return subtitleHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getSubtitleFontTypeface() { return subtitleFontTypeface; }
/***
* Font Color
***/
	public static Color getSubtitleFontColor() { return subtitleFontColor; }
/***
* Font Style
***/
	public static int getSubtitleFontStyle() { return subtitleFontStyle; }
/***
* Font Size
***/
	public static int getSubtitleFontSize() { return subtitleFontSize; }
/***
* Degrees of Subtitle Rotation for Text of Subtitle Labels
***/
	public static int getSubtitleTextRotation() { return subtitleTextRotation; }
/***
* Vertical Alignment of Graph Subtitle Text
***/
	public static int getSubtitleVerticalAlignment() { return subtitleVerticalAlignment; }
/***
* Proportional Font Size to Graph Area for Subtitle
***/
	public static int getSubtitleGraphProportionalFontSize() { return subtitleGraphProportionalFontSize; }
/***
* Subtitle Rect Height
***/
	public static int getSubtitleRectHeight() { return subtitleRect_Height; }
/***
* Subtitle Rect Width
***/
	public static int getSubtitleRectWidth() { return subtitleRect_Width; }
/***
* Subtitle Rect X
***/
	public static int getSubtitleRectX() { return subtitleRect_X; }
/***
* Subtitle Rect Y
***/
	public static int getSubtitleRectY() { return subtitleRect_Y; }
/***
* Footnote visible
***/
	public static boolean isFootnoteVisible() { return footnoteVisible; }
/***
* footnote text
***/
	public static String getFootnoteText() { return footnoteText; }
/***
* Horizontal Alignment of graph footnote text
***/
	public static int getFootnoteHorizontalAlignment() { return footnoteHorizontalAlignment; }
/***
* Font Typeface
***/
	public static String getFootnoteFontTypeface() { return footnoteFontTypeface; }
/***
* Font Color
***/
	public static Color getFootnoteFontColor() { return footnoteFontColor; }
/***
* Font Style
***/
	public static int getFootnoteFontStyle() { return footnoteFontStyle; }
/***
* Font Size
***/
	public static int getFootnoteFontSize() { return footnoteFontSize; }
/***
* Degrees of footnote rotation for text of footnote labels
***/
	public static int getFootnoteTextRotation() { return footnoteTextRotation; }
/***
* Vertical Alignment of Graph footnote Text
***/
	public static int getFootnoteVerticalAlignment() { return footnoteVerticalAlignment; }
/***
* Proportional Font Size to Graph Area for footnote
***/
	public static int getFootnoteGraphProportionalFontSize() { return footnoteGraphProportionalFontSize; }
/***
* footnote Rect Height
***/
	public static int getFootnoteRectHeight() { return footnoteRect_Height; }
/***
* footnote Rect Width
***/
	public static int getFootnoteRectWidth() { return footnoteRect_Width; }
/***
* footnote Rect X
***/
	public static int getFootnoteRectX() { return footnoteRect_X; }
/***
* footnote Rect Y
***/
	public static int getFootnoteRectY() { return footnoteRect_Y; }
/***
* Draw Z Panel Grid as default.
***/
	public static boolean isZPanelGridVisible() { return zPanelGridVisible; }
/***
* ZPanelGridColor
***/
	public static String getZPanelGridColor() {	return zPanelGridColor;	}

	/**
	 * The X, Y and Z panel grids all default to hidden, with the same color string.
	 */
	public static boolean isXPanelGridVisible() { return xPanelGridVisible; }

	public static String getXPanelGridColor() { return xPanelGridColor; }
/***
* Draw Y Panel Grid as default.
***/
	public static boolean isYPanelGridVisible() { return yPanelGridVisible; }
/***
* YPanelGridColor
***/
	public static String getYPanelGridColor() { return yPanelGridColor; }
/***
* Display Zero Reference Line on Y1 Axis.
***/
	public static boolean isY1ZeroLineVisible() { return y1ZeroLineVisible; }
/***
* Fixed default Zero Reference Line Color on Y1 Axis.
***/
	public static String getY1ZeroLineLineColor() {	return y1ZeroLineLineColor;	}
/***
* Fixed default Zero Reference Line Width on Y1 Axis.
***/
	public static int getY1ZeroLineLineWidth() { return y1ZeroLineLineWidth; }
/***
* Fixed default Zero Reference Line Style on Y1 Axis.
***/
	public static int getY1ZeroLineLineStyle() { return y1ZeroLineLineStyle; }
/***
* Display Zero Reference Line on Y2 Axis.
***/
	public static boolean isY2ZeroLineVisible() { return y2ZeroLineVisible; }
/***
* Fixed default Zero Reference Line Color on Y2 Axis.
***/
	public static String getY2ZeroLineLineColor() {	return y2ZeroLineLineColor;	}
/***
* Fixed default Zero Reference Line Width on Y2 Axis.
***/
	public static int getY2ZeroLineLineWidth() { return y2ZeroLineLineWidth; }
/***
* Fixed default Zero Reference Line Style on Y2 Axis.
***/
	public static int getY2ZeroLineLineStyle() { return y2ZeroLineLineStyle; }
/***
* Y3DMarkerGridLineColor
***/
	public static String getY3DMarkerGridLineColor() { return y3DMarkerGridLineColor; }
/***
* Y3DMarkerGridLineWidth
***/
	public static int getY3DMarkerGridLineWidth() { return y3DMarkerGridLineWidth; }
/***
* Z Tick Label Font Typeface
***/
	public static String getZTickLabelFontTypeface() { return zTickLabelFontTypeface; }
/***
* Z Tick Label Font Color
***/
	public static int getZTickLabelFontColor() { return zTickLabelFontColor; }
/***
* Z Tick Label Font Style
***/
	public static int getZTickLabelFontStyle() { return zTickLabelFontStyle; }
/***
* Z Tick Label Font Size
***/
	public static int getZTickLabelFontSize() { return zTickLabelFontSize; }
/***
* Z Tick Label Proportional Font Size to Graph Area
***/
	public static int getZTickLabelGraphProportionalFontSize() { return zTickLabelGraphProportionalFontSize; }
/***
* Degrees of Rotation for Text of Z Tick Labels
***/
	public static int getZTickLabelTextRotation() { return zTickLabelTextRotation; }
/***
* Z Tick Label Skip Mode
***/
	public static int getZTickLabelSkipMode() { return zTickLabelSkipMode; }
/***
* Z Tick Label Skip Count
***/
	public static int getZTickLabelSkipCount() { return zTickLabelSkipCount; }
/***
* Z Tick Label Skip First
***/
	public static int getZTickLabelSkipFirst() { return zTickLabelSkipFirst; }
/***
* Horizontal Alignment of Z Axis Tick Text
***/
	public static int getZTickLabelHorizontalAlignment() { return ZTickHorizontalAlignment; }


	//------------------------------------------------------------------------------
	//	g r a p h    v a r i a b l e    d e f a u l t i n g
	//------------------------------------------------------------------------------

	// whether graph text and graphics are antialiased
	protected static final boolean graphTextAntialiasing = false;
	protected static final boolean graphGraphicAntialiasing = false;

	// graph base line default value
	protected static final double baseLineValue = 0.0;

	// total number of measures
	protected static final int totalMeasures = -1;

	// marker size
	protected static final int dataMarkerSize = 30;

	// exceptionalRaiserFillColor
	protected static final String exceptionalRaiserFillColor = "#ffffff";

	// exceptionalRaiserBorderColor
	protected static final String exceptionalRaiserBorderColor = "#0";

	/**
	 * Color fields are not compile-time constants; they are set when the class is initialised, so
	 * code that reads them gets the value at run time. Color.white and Color.black are shared
	 * instances of an immutable class, and the getters return those instances directly.
	 */
	protected static final Color graphBackgroundFillColor = Color.white;
	protected static final int graphType = 17;
	protected static final boolean graphEnabled = true;

	// graph background fill transparency
	protected static final boolean graphBackgroundFillTransparent = false;

	// graph background color
	protected static final Color graphBackgroundColor = Color.white;

	// default graph height in virtual coordinates
	protected static final int graphHeightInVC = 32000;
	/**
	 * 72 is the typographic point count per inch, so a 10-point font is 10/72 inch, about 0.14
	 * inch, tall.
	 */
	protected static final int pointsPerInch = 72;

	//------------------------------------------------------------------------------
	//	b a s e m o d e l    v a r i a b l e    d e f a u l t i n g
	//------------------------------------------------------------------------------

	// Panel Properties
	protected static final boolean sharePanelProperties = true;
	protected static final String threeDPanelfillColor = "#ffffff";
	protected static final boolean threeDPanelfillTransparent = false;
	/**
	 * Panel and wall border colors are packed ARGB ints, while the fill colors beside them are hex
	 * strings, so callers handle two forms. -16777216 is 0xFF000000, the value
	 * Color.black.getRGB() returns.
	 */
	protected static final int threeDFloorBorderColor = -16777216;
	protected static final boolean threeDFloorBorderTransparent = false;

	protected static final String threeDLeftWallFillColor = "#ffffff";
	protected static final int threeDLeftWallBorderColor = -16777216;
	protected static final boolean threeDLeftWallBorderTransparent = false;
	protected static final boolean threeDLeftWallFillTransparent = false;
	protected static final boolean threeDLeftWallSharePanelProperty = false;

	protected static final String threeDRightWallFillColor = "#ffffff";
	protected static final int threeDRightWallBorderColor = -16777216;
	protected static final boolean threeDRightWallBorderTransparent = false;
	protected static final boolean threeDRightWallFillTransparent = false;
	protected static final boolean threeDRightWallSharePanelProperty = false;

	protected static final double threeDViewMatrixFocusFactor = 50.0;
	protected static final boolean threeDViewMatrixIsometricProjection = false;
	protected static final double threeDViewMatrixLightSourceX = 0.0;
	protected static final double threeDViewMatrixLightSourceY = 40.0;
	protected static final double threeDViewMatrixLightSourceZ = 100.0;
	protected static final double threeDViewMatrixPanX = 39.3;
	protected static final double threeDViewMatrixPanY = 60.7;
	protected static final double threeDViewMatrixSizeX = 30.0;
	protected static final double threeDViewMatrixSizeY = 25.0;
	protected static final double threeDViewMatrixSizeZ = 30.0;
	protected static final boolean threeDViewMatrixSquareRisers = true;
	protected static final double threeDViewMatrixTranslationX = 65.0;
	protected static final double threeDViewMatrixTranslationY = 42.5;
	protected static final double threeDViewMatrixTranslationZ = 50.0;
	protected static final double threeDViewMatrixViewerX = 50.0;
	protected static final double threeDViewMatrixViewerY = 49.0;
	protected static final double threeDViewMatrixViewerZ = 36.8;
	protected static final double threeDViewMatrixWallThickX = 20.0;
	protected static final double threeDViewMatrixWallThickY = 20.0;
	protected static final double threeDViewMatrixWallThickZ = 20.0;
	protected static final double threeDViewMatrixZoomFactor = 50.0;

	// x1 Axis Defaults
	protected static final boolean x1AxisMinAutoScaled = true;
	protected static final boolean x1AxisMaxAutoScaled = true;
	protected static final boolean x1AxisTickAuto = true;
	/**
	 * All three axes default to log base 10.0 with logarithmic scaling turned off.
	 */
	protected static final double x1AxisLogBase = 10.0;
	protected static final boolean x1AxisScaledLogarithmic = false;
	protected static final int x1AxisLineWidth = 1;
	protected static final Color x1AxisLineColor = Color.black;
	protected static final boolean x1AxisVisible = true;
	protected static final boolean x1AxisMaxLabelVisible = true;
	protected static final boolean x1AxisMinLabelVisible = true;
	protected static final boolean x1AxisAscending = true;
	protected static final int x1AxisLocation = 0;
	protected static final boolean x1AxisAutoScaledFromZero = true;
	/**
	 * Zero is the default minimum auto major tick step for X1, Y1 and Y2 alike.
	 */
	protected static final double x1AxisMinAutoMajorTickStep = 0.0;
	// The X1 axis steps as the Y1 axis does.
	protected static final double x1AxisTickStep = 10.0;

	// y1 Axis Defaults
	protected static final boolean y1AxisMinAutoScaled = true;
	protected static final boolean y1AxisMaxAutoScaled = true;
	protected static final boolean y1AxisTickAuto = true;
	protected static final double y1AxisLogBase = 10.0;
	protected static final boolean y1AxisScaledLogarithmic = false;
	protected static final double y1AxisTickStep = 10.0;
	protected static final int y1AxisLineWidth = 1;
	protected static final Color y1AxisLineColor = Color.black;
	protected static final boolean y1AxisVisible = true;
	protected static final boolean y1AxisMaxLabelVisible = true;
	protected static final boolean y1AxisMinLabelVisible = true;
	protected static final boolean y1AxisAscending = true;
	protected static final int y1AxisLocation = 0;
	protected static final boolean y1AxisAutoScaledFromZero = true;
	protected static final double y1AxisMinAutoMajorTickStep = 0.0;

	// y2 Axis Defaults
	protected static final boolean y2AxisMinAutoScaled = true;
	protected static final boolean y2AxisMaxAutoScaled = true;
	protected static final boolean y2AxisTickAuto = true;
	protected static final double y2AxisLogBase = 10.0;
	protected static final boolean y2AxisScaledLogarithmic = false;
	/**
	 * The Y2 default tick step is 15.0 against 10.0 for Y1. Pareto graphs have their own Y2 step
	 * of 10.0 in paretoY2AxisTickStep.
	 */
	protected static final double y2AxisTickStep = 15.0;
	protected static final double paretoY2AxisTickStep = 10.0;
	protected static final int y2AxisLineWidth = 1;
	protected static final Color y2AxisLineColor = Color.black;
	protected static final boolean y2AxisVisible = true;
	protected static final boolean y2AxisMaxLabelVisible = true;
	protected static final boolean y2AxisMinLabelVisible = true;
	protected static final boolean y2AxisAscending = true;
	/**
	 * Y2 is the only axis whose default location is 1; X1 and Y1 default to 0.
	 */
	protected static final int y2AxisLocation = 1;
	protected static final boolean y2AxisAutoScaledFromZero = true;
	protected static final double y2AxisMinAutoMajorTickStep = 0.0;


	// Zero Quadrants Defaults
	protected static final int O1LineWidth = 1;
	protected static final Color O1LineColor = Color.black;
	protected static final boolean O1Visible = true;

	// x1 Axis Tick Text Defaults
	protected static final String X1TickFontTypeface = "SansSerif";
	/**
	 * Tick font colors are packed ints, whereas the title, legend and marker font colors are Color
	 * objects. -16777216 matches Color.black.getRGB().
	 */
	protected static final int X1TickFontColor = -16777216;
	protected static final int X1TickFontStyle = 0;
	protected static final int X1TickFontSize = 10;
	protected static final int X1TickTextRotation = 0;
	protected static final int X1TickHorizontalAlignment = 0;
	protected static final int X1TickGraphProportionalFontSize = 1099;
	protected static final boolean X1TickTextFittingAutomatic = false;
	protected static final boolean X1TickStaggered = false;

	// y1 Axis Tick Text Defaults
	protected static final String Y1TickFontTypeface = "SansSerif";
	protected static final int Y1TickFontColor = -16777216;
	protected static final int Y1TickFontStyle = 0;
	protected static final int Y1TickFontSize = 10;
	protected static final int Y1TickTextRotation = 0;
	/**
	 * Y1 and Y2 tick text default to horizontal alignment 4, as does Z tick text, while X1 and O1
	 * use 0.
	 */
	protected static final int Y1TickHorizontalAlignment = 4;
	protected static final int Y1TickGraphProportionalFontSize = 1099;
	protected static final boolean Y1TickTextFittingAutomatic = false;
	protected static final boolean Y1TickStaggered = false;

	// y2 Axis Tick Text Defaults
	protected static final String Y2TickFontTypeface = "SansSerif";
	protected static final int Y2TickFontColor = -16777216;
	protected static final int Y2TickFontStyle = 0;
	protected static final int Y2TickFontSize = 10;
	protected static final int Y2TickTextRotation = 0;
	protected static final int Y2TickHorizontalAlignment = 4;
	protected static final int Y2TickGraphProportionalFontSize = 1099;
	protected static final boolean Y2TickTextFittingAutomatic = false;
	protected static final boolean Y2TickStaggered = false;

	// Legend Defaults
	protected static final int legendPosition = 2;
	protected static final boolean legendAlongGraphEdge = false;
	protected static final int legendAutomaticPlacement = 1;
	protected static final boolean legendBorderTransparent = false;
	protected static final boolean legendFillTransparent = true;
	/**
	 * -3355444 is 0xFFCCCCCC, a light gray also used for the plot area border and the major tick
	 * lines. The fill value -1 is 0xFFFFFFFF, opaque white, with legendFillTransparent set to true
	 * above.
	 */
	protected static final int legendBorderColor = -3355444;
	protected static final int legendFillColor = -1;

	protected static final boolean legendVisible = true;
	protected static final int legendThreeDSurfacePosition = 1;
	protected static final boolean legendMarkersPerRowAutomatic = false;
	/**
	 * The markers-per-row count defaults to 0, and automatic markers per row is off.
	 */
	protected static final int legendMarkersPerRow = 0;
	protected static final int legendTextPosition = 0;
	protected static final int legendOrientation = 2;
	/**
	 * Read by getLegendMarkerSize; the field name omits "Marker".
	 */
	protected static final int legendSize = 11;
	protected static final String legendFontTypeface = "SansSerif";
	/**
	 * getLegendFontColor is the only getter declared final. A static method declared final cannot
	 * be hidden, so no subclass can declare its own static getLegendFontColor.
	 */
	protected static final Color legendFontColor = Color.black;
	protected static final int legendFontStyle = 0;
	protected static final int legendFontSize = 10;
	protected static final int legendHorizontalAlignment = 2;

	/**
	 * 1099 is the proportional font size used by most text defaults here. The main title and ring
	 * total label use 1539, and the axis titles and markers use 1000.
	 */
	protected static final int legendGraphProportionalFontSize = 1099;
	protected static final boolean legendTextFittingAutomatic = false;
	/**
	 * The legend auto font size range of 600 to 1100 matches d_minTickLabelAutoFontSize and
	 * d_maxTickLabelAutoFontSize. The minimum must stay at or below the maximum for the pair to
	 * form a range.
	 */
	protected static final int legendMaxAutoFontSize = 1100;
	protected static final int legendMinAutoFontSize = 600;
	protected static final boolean legendWordWrapEnabled = false;

	// Marker Defaults
	protected static final boolean markerVisible = false;
	protected static final int markerTextPlace = 1;
	protected static final String markerFontTypeface = "SansSerif";
	protected static final Color markerFontColor = Color.black;
	protected static final int markerFontStyle = 2;
	protected static final int markerFontSize = 10;
	protected static final int markerGraphProportionalFontSize = 1000;
	/**
	 * Marker text defaults to an angle of 90 and a radius of 20.
	 */
	protected static final int markerTextAngleDefault = 90;
	protected static final int markerTextRadiusDefault = 20;


	// Pie Defaults
	protected static final int labelPosition = 1;
	protected static final Color pieColor = Color.white;
	protected static final boolean pieFillTransparent = false;
	protected static final int pieBorderColor = -16777216;
	/**
	 * The pie border defaults to transparent even though pieBorderColor is set to black as a
	 * packed int.
	 */
	protected static final boolean pieBorderTransparent = true;
	protected static final String pieLabelText = "";
	protected static final String pieLabelFontTypeface = "SansSerif";
	protected static final Color pieLabelFontColor = Color.black;
	protected static final int pieLabelFontStyle = 0;
	protected static final int pieLabelFontSize = 10;
	protected static final int pieLabelGraphProportionalFontSize = 1099;
	protected static final boolean pieLabelVisible = true;

	protected static final Color plotAreaColor = Color.white;
	protected static final boolean plotAreaFillTransparent = false;
	protected static final int plotAreaBorderColor = -3355444;
	protected static final boolean plotAreaBorderTransparent = false;

	// Quadrant Line Defaults
	protected static final boolean quadrantLineVisible = true;
	protected static final String quadrantLineColor = "#999999";
	/**
	 * Quadrant lines default to width 3. Reference lines, axis lines and tick lines default to 1,
	 * and the zero lines to 2.
	 */
	protected static final int quadrantLineWidth = 3;
	protected static final int quadrantLineCountX = 1;
	protected static final int quadrantLineCountY = 1;
	protected static final double quadrantLineValueX = 1.234567E301;
	protected static final double quadrantLineValueY = 1.234567E301;

	protected static final boolean referenceLineVisible = false;
	protected static final int referenceLineWidth = 1;
	protected static final int referenceLineStyle = 0;
	protected static final double referenceLineValue = 0.0;
	protected static final boolean referenceLineDisplayedInLegend = false;
	/**
	 * getReferenceLineColor and getReferenceLineText pick these six fields by position only. A
	 * fourth default reference line needs a new color field, a new text field and a new case in
	 * both switches. Lines 0 and 1 share a color; line 2 differs.
	 */
	protected static final String referenceLine0Color = "#CC0000";
	protected static final String referenceLine1Color = "#CC0000";
	protected static final String referenceLine2Color = "#0000CC";
	/**
	 * The default labels count from 1 while the pos argument counts from 0, so pos 0 yields "Line
	 * 1" and pos 2 yields "Line 3".
	 */
	protected static final String referenceLine0Text = "Line 1";
	protected static final String referenceLine1Text = "Line 2";
	protected static final String referenceLine2Text = "Line 3";
	protected static final String ringTotalLabelFontTypeface = "SansSerif";
	protected static final Color ringTotalLabelFontColor = Color.black;
	protected static final int ringTotalLabelFontStyle = 0;
	protected static final int ringTotalLabelFontSize = 10;
	protected static final int ringTotalLabelGraphProportionalFontSize = 1539;

	protected static final String sliceLabelFontTypeface = "SansSerif";
	protected static final Color sliceLabelFontColor = Color.black;
	protected static final int sliceLabelFontStyle = 0;
	protected static final int sliceLabelFontSize = 10;
	protected static final int sliceLabelTextType = 1;
	protected static final int sliceLabelGraphProportionalFontSize = 1099;
	protected static final boolean sliceLabelVisible = true;
	protected static final int sliceLabelTextRotation = 0;
	/**
	 * The three stock colors read as 0xFFCC0000, 0xFF00CC00 and 0xFF0000CC: red for falling, green
	 * for rising and blue for volume, each with its one channel at 0xCC.
	 */
	protected static final int stockMarkerFallingColor = -3407872;
	protected static final int stockMarkerRisingColor = -16724992;
	protected static final int volumeMarkerFillColor = -16777012;
	/**
	 * The Z tick labels repeat these skip defaults: mode 1, count 0, first 0.
	 */
	protected static final int tickLabelSkipMode = 1;
	protected static final int tickLabelSkipCount = 0;
	protected static final int tickLabelSkipFirst = 0;

	protected static final int O1TickFontColor = -16777216;
	protected static final int O1TickFontStyle = 0;
	protected static final int O1TickFontSize = 10;
	protected static final String O1TickFontTypeface = "SansSerif";
	protected static final int O1TickTextRotation = 0;
	protected static final int O1TickAutoRotation = 2;
	protected static final int O1TickGraphProportionalFontSize = 1099;
	protected static final boolean O1TickTextFittingAutomatic = false;
	protected static final boolean O1TickLabelStaggered = false;
	protected static final boolean O1TickLabelWrapped = false;
	protected static final boolean O1TickWordWrapEnabled = false;
	protected static final int O1TickHorizontalAlignment = 0;

	protected static final boolean O1MajorTickVisible = false;
	protected static final boolean O1MajorTickSkippedWithLabels = true;
	/**
	 * Same light gray, 0xFFCCCCCC, as the legend and plot area borders; the major tick lines of
	 * all four axes default to it.
	 */
	protected static final int O1MajorLineColor = -3355444;
	protected static final int O1MajorLineWidth = 1;
	protected static final int O1MajorTickStyle = 0;
	protected static final boolean X1MajorTickVisible = true;
	protected static final int X1MajorLineColor = -3355444;
	protected static final int X1MajorLineWidth = 1;
	protected static final int X1MajorLineStyle = 0;
	protected static final int O1MajorLineStyle = 0;
	protected static final int X1MajorTickStyle = 0;
	protected static final boolean Y1MajorTickVisible = true;
	protected static final int Y1MajorLineColor = -3355444;
	protected static final int Y1MajorLineWidth = 1;
	protected static final int Y1MajorLineStyle = 0;
	protected static final int Y1MajorTickStyle = 0;
	protected static final boolean Y2MajorTickVisible = true;
	protected static final int Y2MajorLineColor = -3355444;
	protected static final int Y2MajorLineWidth = 1;
	protected static final int Y2MajorLineStyle = 0;
	protected static final int Y2MajorTickStyle = 0;

	protected static final int paretoMarkerShape = 1;
	protected static final int paretoLineWidth = 3;
	protected static final int paretoLineStyle = 0;
	/**
	 * -65536 is 0xFFFF0000, opaque red.
	 */
	protected static final int paretoLineColor = -65536;

	protected static final int markerShapeAfterSix = 1;
	protected static final int bubbleMarkerShape = 2;
	protected static final int defaultMarkerType = 0;
	/**
	 * Thirty packed RGB ints, one per default series color. They are written as negative numbers
	 * because the top alpha byte is 0xFF. For example, the first entry -13408615 is 0xFF336699,
	 * the same value titleFontColor and subtitleFontColor are built from. final fixes only the
	 * reference: getDefaultSeriesColor returns this same array object to every caller, and its
	 * elements stay writable.
	 */
	protected static final int defaultColor[] = {-13408615, -6697729, -6710989, -10066279, -3368653, -16751002, -13395457, -6737152, -3355495, -10066330, -13210, -10053172, -10079386, -6710836, -3355444, -10053223, -3355546, -3381760, -6710785, -16750900, -6697780, -6710887, -13312, -16737895, -6697933, -26368, -6710938, -10040116, -13395610, -3355597};
	protected static final int defaultMarkerShape = 0;
	/**
	 * The 30 in this name and the 30 entries of defaultColor are separate constants. Nothing in
	 * this class ties one to the other, so resizing the array leaves this default and its getter
	 * name unchanged.
	 */
	protected static final int lineWidthForFirst30 = 3;
	/**
	 * Series past the first thirty default to width 0. The first thirty default to 3, and so does
	 * seriesDefaultLineWidth.
	 */
	protected static final int lineWidthForAfter30 = 0;
	protected static final boolean assignedToY2All = false;
	/**
	 * The two Y2 assignment defaults differ: assignedToY2All is false and assignedToY2For1 is
	 * true.
	 */
	protected static final boolean assignedToY2For1 = true;
	protected static final int defaultFitlineType = 0;
	protected static final int seriesBorderColor = -16777216;
	protected static final boolean seriesBorderTransparent = false;
	protected static final int seriesPieSliceExplode = 0;
	protected static final boolean seriesTransparent = false;
	protected static final boolean seriesBorderUsingDefaults = false;
	protected static final int seriesDefaultBorderColor = -16777216;
	protected static final boolean seriesDefaultBorderTransparent = false;
	protected static final String seriesDefaultColor = "";
	protected static final int seriesDefaultMarkerType = 0;
	protected static final int seriesDefaultMarkerShape = 0;
	protected static final int seriesDefaultLineWidth = 3;
	protected static final int seriesDefaultLineStyle = 0;
	/**
	 * Unlike the boolean assignedToY2All and assignedToY2For1, this series default is an int, set
	 * to 2.
	 */
	protected static final int seriesDefaultAssignedToY2 = 2;
	protected static final int seriesDefaultFitlineType = 0;
	protected static final boolean O1TitleVisible = false;
	protected static final String O1TitleText = "";
	protected static final int O1TitleHorizontalAlignment = 0;
	protected static final String O1TitleFontTypeface = "SansSerif";
	protected static final Color O1TitleFontColor = Color.black;
	/**
	 * Every axis title, the main title, the subtitle and the marker font default to style 2. Tick
	 * labels, the legend and the footnote use 0.
	 */
	protected static final int O1TitleFontStyle = 2;
	protected static final int O1TitleFontSize = 10;
	protected static final int O1TitleTextRotation = 0;
	protected static final int O1TitleGraphProportionalFontSize = 1000;
	protected static final boolean O1TitleWordWrapEnabled = true;
	protected static final boolean X1TitleVisible = false;
	protected static final String X1TitleText = "";
	protected static final int X1TitleHorizontalAlignment = 0;
	protected static final String X1TitleFontTypeface = "SansSerif";
	protected static final Color X1TitleFontColor = Color.black;
	protected static final int X1TitleFontStyle = 2;
	protected static final int X1TitleFontSize = 10;
	protected static final int X1TitleTextRotation = 0;
	protected static final int X1TitleGraphProportionalFontSize = 1000;
	protected static final boolean X1TitleWordWrapEnabled = true;
	protected static final boolean Y1TitleVisible = false;
	protected static final String Y1TitleText = "";
	protected static final int Y1TitleHorizontalAlignment = 0;
	protected static final String Y1TitleFontTypeface = "SansSerif";
	protected static final Color Y1TitleFontColor = Color.black;
	protected static final int Y1TitleFontStyle = 2;
	protected static final int Y1TitleFontSize = 10;
	/**
	 * Title rotation defaults differ by axis. Y1 uses 1 and Y2 uses 2, while the O1, X1, Z, main,
	 * sub and footnote titles use 0.
	 */
	protected static final int Y1TitleTextRotation = 1;
	protected static final int Y1TitleGraphProportionalFontSize = 1000;
	protected static final boolean Y1TitleWordWrapEnabled = true;
	protected static final boolean Y2TitleVisible = false;
	protected static final String Y2TitleText = "";
	protected static final int Y2TitleHorizontalAlignment = 0;
	protected static final String Y2TitleFontTypeface = "SansSerif";
	protected static final Color Y2TitleFontColor = Color.black;
	protected static final int Y2TitleFontStyle = 2;
	protected static final int Y2TitleFontSize = 10;
	protected static final int Y2TitleTextRotation = 2;
	protected static final int Y2TitleGraphProportionalFontSize = 1000;
	protected static final boolean Y2TitleWordWrapEnabled = true;
	protected static final boolean zTitleVisible = false;
	protected static final String zTitleText = "";
	protected static final int zTitleHorizontalAlignment = 0;
	protected static final String zTitleFontTypeface = "SansSerif";
	protected static final Color zTitleFontColor = Color.black;
	protected static final int zTitleFontStyle = 2;
	protected static final int zTitleFontSize = 10;
	protected static final int zTitleGraphProportionalFontSize = 1000;
	protected static final int zTitleTextRotation = 0;
	protected static final boolean zTitleWordWrapEnabled = true;
	protected static final boolean titleVisible = false;
	protected static final String titleText = "";
	protected static final int titleHorizontalAlignment = 0;
	protected static final String titleFontTypeface = "SansSerif";
	/**
	 * new Color(int) uses only the low 24 bits and always gives full opacity. So -13408615, which
	 * is 0xFF336699, yields the same color as new Color(0x336699). This value is also the first
	 * entry of defaultColor.
	 */
	protected static final Color titleFontColor = new Color(-13408615);
	protected static final int titleFontStyle = 2;
	/**
	 * The main title defaults to size 17 and the subtitle to 14; every other text size default in
	 * this class is 10.
	 */
	protected static final int titleFontSize = 17;
	protected static final int titleTextRotation = 0;
	protected static final int titleVerticalAlignment = 0;
	protected static final int titleGraphProportionalFontSize = 1539;
	protected static final int titleRect_Height = 1800;
	protected static final int titleRect_Width = 29850;
	/**
	 * X = -15340 plus width 29850 ends at 14510, so unlike the footnote the default title
	 * rectangle is not centred on X = 0.
	 */
	protected static final int titleRect_X = -15340;
	protected static final int titleRect_Y = 15820;
	protected static final boolean subtitleVisible = false;
	protected static final String subtitleText = "";
	protected static final int subtitleHorizontalAlignment = 0;
	protected static final String subtitleFontTypeface = "SansSerif";
	/**
	 * Built from the same int as titleFontColor, so title and subtitle share a color by default.
	 * They are separate fields, so changing one leaves the other as it is.
	 */
	protected static final Color subtitleFontColor = new Color(-13408615);
	protected static final int subtitleFontStyle = 2;
	protected static final int subtitleFontSize = 14;
	protected static final int subtitleTextRotation = 0;
	protected static final int subtitleVerticalAlignment = 0;
	protected static final int subtitleGraphProportionalFontSize = 1099;
	protected static final int subtitleRect_Height = 1539;
	protected static final int subtitleRect_Width = 25806;
	/**
	 * X = -13278 plus width 25806 ends at 12528. The subtitle rectangle is 4044 narrower than the
	 * title one, and its Y of 14181 is 1639 less than the title's 15820.
	 */
	protected static final int subtitleRect_X = -13278;
	protected static final int subtitleRect_Y = 14181;
	protected static final boolean footnoteVisible = false;
	protected static final String footnoteText = "";
	protected static final int footnoteHorizontalAlignment = 2;
	protected static final String footnoteFontTypeface = "SansSerif";
	protected static final Color footnoteFontColor = Color.black;
	protected static final int footnoteFontStyle = 0;
	protected static final int footnoteFontSize = 10;
	protected static final int footnoteTextRotation = 0;
	protected static final int footnoteVerticalAlignment = 0;
	protected static final int footnoteGraphProportionalFontSize = 1099;
	protected static final int footnoteRect_Height = 1574;
	protected static final int footnoteRect_Width = 31138;
	/**
	 * X = -15569 plus width 31138 ends at 15569, so the default footnote rectangle is centred on X
	 * = 0. Its Y of -14271 has the opposite sign to the title and subtitle Y values.
	 */
	protected static final int footnoteRect_X = -15569;
	protected static final int footnoteRect_Y = -14271;
	protected static final boolean zPanelGridVisible = false;
	protected static final String zPanelGridColor = "#0";
	protected static final String zTickLabelFontTypeface = "SansSerif";
	protected static final int zTickLabelFontColor = -16777216;
	protected static final int zTickLabelFontStyle = 0;
	protected static final int zTickLabelFontSize = 10;
	protected static final int zTickLabelGraphProportionalFontSize = 1099;
	protected static final int zTickLabelTextRotation = 0;
	protected static final int zTickLabelSkipMode = 1;
	protected static final int zTickLabelSkipCount = 0;
	protected static final int zTickLabelSkipFirst = 0;
	protected static final int ZTickHorizontalAlignment = 4;
	protected static final int colorMode = 1;
	protected static final int dataDirectorType = 0;
	protected static final boolean xPanelGridVisible = false;
	protected static final String xPanelGridColor = "#0";
	protected static final boolean yPanelGridVisible = false;
	protected static final String yPanelGridColor = "#0";
	protected static final boolean y1ZeroLineVisible = false;
	protected static final String y1ZeroLineLineColor = "#0";
	/**
	 * Both zero lines default to hidden, width 2 and style 0, with the same color string.
	 */
	protected static final int y1ZeroLineLineWidth = 2;
	protected static final int y1ZeroLineLineStyle = 0;
	protected static final boolean y2ZeroLineVisible = false;
	protected static final String y2ZeroLineLineColor = "#0";
	protected static final int y2ZeroLineLineWidth = 2;
	protected static final int y2ZeroLineLineStyle = 0;
	protected static final String y3DMarkerGridLineColor = "#0";
	protected static final int y3DMarkerGridLineWidth = 1;
	protected static final int autoLayout = 2;
	protected static final int automaticComponentPlacement = 1;

	// Default object to keep graph displayed groups
	protected static final int displaygroups = 0;

	// Default object to keep graph displayed groups limit
	protected static final int displaygroupslimit = 50;

	// Default object to keep graph displayed series
	protected static final int displayseries = 0;

	// Default object to keep graph displayed series limit
	protected static final int displayserieslimit = 50;

	// Default object to keep markerDisplayed
	protected static final boolean markerdisplayed = false;

	// Default object to keep markershape in the legend
	protected static final boolean markershapeinlegend = false;

	// Default object to keep mouse actions properties
	protected static final int mouseactions = 1;

	// Default object to keep mouse moving enabled true/false property
	protected static final boolean mousemovingenabled = false;

	// Default object to keep pareto bars connected true/false property
	protected static final boolean paretoBarsConnected = false;

	// Default object to keep pie chart - bar series property
	protected static final int pieBarSeries = 0;

	// Default object to keep pie chart rotation angle property
	protected static final int pierotation = 0;

	// Default object to keep scatter data line displayed property
	protected static final boolean scatterdatalinedisplayed = false;

	// Default object for scrollbarpresence groups property
	protected static final int scrollbarpresencegroups = 0;

	// Default object for scrollbarpresence series property
	protected static final int scrollbarpresenceseries = 0;

	// Default object for start group property
	protected static final int startgroup = 0;

	// Default object for startseries property
	protected static final int startseries = 0;

	// Default object for serieseffect property
	protected static final int serieseffect = 0;

	// Default object for tooltip delay property
	protected static final int tooltipdelay = 100;

	// Default object for zoom direction
	protected static final int zoomdirection = 0;

	// fontsizeabsolute
	protected static final boolean fontsizeabsolute = true;

	// Default object to keep if fitToContainer
	protected static final boolean fitToContainer = true;

	// Default object to keep if frameSizeAutomatic
	protected static final boolean frameSizeAutomatic = true;

	// Default object to keep if scatterDataModel
	protected static final int scatterDataModel = 0;

	protected static final int	 d_legendSeriesCount		= 0;
	protected static final int	 d_legendSeriesStart		= 0;
	protected static final int	 d_legendScrollbarPresence	= 0;
	protected static final int	 d_maxBarWidth					= 2000;
	protected static final int	 d_maxTickLabelAutoFontSize		= 1100;
	protected static final int	 d_minTickLabelAutoFontSize		= 600;
	/**
	 * The default image is square, 400 by 400.
	 */
	protected static final int	 d_imageHeight					= 400;
	protected static final int	 d_imageWidth					= 400;
	protected static final boolean	 d_dataErrorFontBold		= false;
	protected static final boolean	 d_dataErrorFontItalic					= false;
	protected static final int	 d_dataErrorFontSize						= 10;
	/**
	 * "Dialog", like "SansSerif", is a Java logical font name that the runtime maps to an
	 * installed font. Data error text is the only default here that uses it.
	 */
	protected static final String	 d_dataErrorFontTypeface	= "Dialog";
	/**
	 * Read by isDrillingEnabled, the only instance method in this class. Because that method
	 * overrides the superclass method, the value is reached through an instance, including one
	 * held as a DataviewDefaultValues.
	 */
	protected static final boolean	d_drillingEnabled = false;
	
	// string of time axis date format for each granularity
	protected static final String m_timeAxisDateFormat[] = {	"AUTO",
													"AUTO",
													"AUTO",
													"AUTO"};

}
