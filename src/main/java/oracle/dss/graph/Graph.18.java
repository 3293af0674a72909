package oracle.dss.graph;
import java.util.Vector;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Graph view whose style can be written to and read back from XML; the style objects below each
 * export their own part.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes,
		ExportableGraph {
	/**
	 * True while style is being read from XML; it decides whether an incoming markerShapeInLegend
	 * counts as an explicit choice.
	 */
	boolean m_settingXML = false;
	/**
	 * Records that markerShapeInLegend came from XML, which is only noted while m_settingXML is
	 * true.
	 */
	boolean m_bMarkerShapeInLegendExplicitlySet = false;
	// Style Objects
	protected GraphTitle m_Title;
	protected GraphSubtitle m_Subtitle;
	protected GraphFootnote m_Footnote;
	protected GraphBackground m_Background;
	protected DataMarker m_DataMarker;
	protected StockMarker m_StockMarker;
	protected ParetoLine m_ParetoLine;
	protected ParetoMarker m_ParetoMarker;
	protected LegendArea m_LegendArea;
	protected LegendMarker m_LegendMarker;
	protected LegendText m_LegendText;
	protected MarkerText m_MarkerText;
	protected PieLabel m_PieLabel;
	protected PlotArea m_PlotArea;
	protected PieFrame m_PieFrame;
	protected QuadrantLine m_QuadrantLine;
	protected RingTotalLabel m_RingTotalLabel;
	protected Series m_Series;
	protected Slice m_Slice;
	protected SliceLabel m_SliceLabel;
	protected O1Axis m_O1Axis;
	protected O1MajorTick m_O1MajorTick;
	protected O1TickLabel m_O1TickLabel;
	protected O1Title m_O1Title;
	protected X1Axis m_X1Axis;
	protected X1MajorTick m_X1MajorTick;
	protected XPanelGrid m_XPanelGrid;
	protected X1TickLabel m_X1TickLabel;
	protected X1Title m_X1Title;
	protected Y1Axis m_Y1Axis;
	protected Y1MajorTick m_Y1MajorTick;
	protected YPanelGrid m_YPanelGrid;
	protected Y1TickLabel m_Y1TickLabel;
	protected Y1Title m_Y1Title;
	protected Y1ZeroLine m_Y1ZeroLine;
	protected Y2Axis m_Y2Axis;
	protected Y2MajorTick m_Y2MajorTick;
	protected X1ReferenceLine m_X1ReferenceLine;
	protected Y1ReferenceLine m_Y1ReferenceLine;
	protected Y2ReferenceLine m_Y2ReferenceLine;
	protected Y2TickLabel m_Y2TickLabel;
	protected Y2Title m_Y2Title;
	protected Y2ZeroLine m_Y2ZeroLine;
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	protected ZPanelGrid m_ZPanelGrid;
	protected ZTickLabel m_ZTickLabel;
	protected ZTitle m_ZTitle;
	protected ThreeDFloor m_3DFloor;
	protected ThreeDLeftWall m_3DLeftWall;
	protected ThreeDRightWall m_3DRightWall;
	protected VolumeMarker m_VolumeMarker;
	/**
	 * Holds the ExceptionalRiser objects whose style is exported under the ExceptionalRisers
	 * container.
	 */
	Vector vector = new Vector<>();

	/**
	 * Gets the style XML object.
	 * 
	 * @param bSubStyle
	 *            true or false
	 * @return the style node, or null if nothing needs to be exported
	 */
	protected ObjectNode getStyleObjectNode(boolean bSubStyle) {
		// An unmodified style exports nothing at all, so callers must treat null as "keep the
		// defaults" rather than as an empty style.
		if (!isStyleModified())
			return null;
		ObjectNode graphNode = new ObjectNode("GraphStyle");
		// The version is written before anything is known to need export; if nothing else
		// contributes, the whole node, version included, is dropped.
		graphNode.addProperty("version", "3.2.0.22");
		super.getStyleXML(bSubStyle, graphNode);
		ObjectNode tempNode;
		// Add graph specific style attributes
		boolean bNeedsToBeExported = getGraphStyleAttributes(bSubStyle, graphNode);
		// Each part is appended in the order of these calls, so the order of properties in the
		// exported XML follows this sequence; moving a block changes the output order.
		tempNode = m_Background.getXML(bSubStyle, false);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_DataMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = ((Footnote) getDataviewFootnote()).getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = ((Subtitle) getDataviewSubtitle()).getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = ((Title) getDataviewTitle()).getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		// The ExceptionalRisers container is attached only when at least one riser produced a
		// node, so an export never holds an empty riser list.
		ContainerNode containedGraph = new ContainerNode("ExceptionalRisers");
		boolean hasRisers = false;
		int riserSize = vector.size();
		for (int r = 0; r < riserSize; r++) {
			// Every element of vector is cast to ExceptionalRiser; anything else stored there
			// fails here with a ClassCastException.
			ExceptionalRiser riser = (ExceptionalRiser) vector.elementAt(r);
			tempNode = riser.getXML(bSubStyle, false);
			if (tempNode != null) {
				hasRisers = true;
				containedGraph.addContainedObject(tempNode);
			}
		}
		if (hasRisers) {
			graphNode.addContainer(containedGraph);
			bNeedsToBeExported = true;
		}
		tempNode = m_Footnote.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_LegendArea.getStyleXML(bSubStyle, false);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_LegendMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_LegendText.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_MarkerText.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_O1Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ParetoLine.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ParetoMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_PieFrame.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_PieLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_PlotArea.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		// Quadrant and reference lines write their properties straight into graphNode and only
		// report whether they added anything, so there is no tempNode to attach here.
		if (m_QuadrantLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_RingTotalLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		ContainerNode myObjectNode = m_Series.getXML(bSubStyle, false);
		if (myObjectNode != null) {
			graphNode.addContainer(myObjectNode);
		}
		tempNode = m_Slice.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_SliceLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_StockMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Subtitle.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_3DFloor.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_3DLeftWall.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_3DRightWall.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_VolumeMarker.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_X1Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_X1MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		if (m_X1ReferenceLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_X1TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_X1Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_XPanelGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		if (m_Y1ReferenceLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_Y1TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y1ZeroLine.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2Axis.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2MajorTick.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		if (m_Y2ReferenceLine.getStyleXML(bSubStyle, graphNode))
			bNeedsToBeExported = true;
		tempNode = m_Y2TickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2Title.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y2ZeroLine.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_Y3DMarkerGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_YPanelGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ZPanelGrid.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ZTickLabel.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		tempNode = m_ZTitle.getStyleXML(bSubStyle);
		if (tempNode != null) {
			graphNode.addProperty(tempNode);
			bNeedsToBeExported = true;
		}
		// Only the graph-specific attributes and the parts checked above decide the result;
		// whatever super.getStyleXML wrote is returned only if at least one of them contributed.
		return ((bNeedsToBeExported) ? graphNode : null);
	}

	/**
	 * Sets the graph style attributes for this object.
	 * 
	 * @param styleNode
	 *            Contains all the style attributes
	 */
	protected void setGraphStyleAttributes(ObjectNode styleNode, int majorVersion) {
		PropertyNode node;
		node = styleNode.getProperty("autoLayout");
		if (node != null) {
			String layout = node.getValueAsString();
			// Maps the exported names to the layout codes: AL_NEVER is 0, AL_AS_NEEDED is 1,
			// AL_ALWAYS is 2. Any other string is ignored.
			if (layout.equals("AL_NEVER")) {
				setAutoLayout(0);
			} else if (layout.equals("AL_AS_NEEDED")) {
				setAutoLayout(1);
			} else if (layout.equals("AL_ALWAYS")) {
				setAutoLayout(2);
			}
		}

		node = styleNode.getProperty("colorMode");
		if (node != null) {
			String mode = node.getValueAsString();
			// Only COLOR_BY_SERIES (1) and COLOR_BY_GROUP (2) are read; other strings leave the
			// color mode as it was.
			if (mode.equals("COLOR_BY_SERIES")) {
				setColorMode(1);
			} else if (mode.equals("COLOR_BY_GROUP")) {
				setColorMode(2);
			}
		}

		node = styleNode.getProperty("depthAngle");
		if (node != null) {
			setDepthAngle(node.getValueAsInteger());
		}
		node = styleNode.getProperty("depthRadius");
		if (node != null) {
			setDepthRadius(node.getValueAsInteger());
		}
		node = styleNode.getProperty("pieDepth");
		if (node != null) {
			setPieDepth(node.getValueAsInteger());
		}
		node = styleNode.getProperty("seriesTooltipLabelType");
		if (node != null) {
			// The tooltip label type is stored as text in XML and turned back into its integer
			// code before it is set.
			setSeriesTooltipLabelType(convertTooltipLabelTypeToInt(node
					.getValueAsString()));
		}
		node = styleNode.getProperty("groupTooltipLabelType");
		if (node != null) {
			setGroupTooltipLabelType(convertTooltipLabelTypeToInt(node
					.getValueAsString()));
		}
		node = styleNode.getProperty("markerTooltipType");
		if (node != null) {
			setMarkerTooltipType(convertMarkerTooltipTypeToInt(node
					.getValueAsString()));
		}
		node = styleNode.getProperty("lineDataLineDisplayed");
		if (node != null) {
			setLineDataLineDisplayed(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("markerDisplayed");
		if (node != null) {
			setMarkerDisplayed(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("markerShapeInLegend");
		if (node != null) {
			setMarkerShapeInLegend(node.getValueAsBoolean());
			// A value set through setGraphStyleAttributes outside XML loading updates the legend
			// setting but not the explicitly-set flag.
			if (m_settingXML) {
				m_bMarkerShapeInLegendExplicitlySet = true;
			}
		}
		node = styleNode.getProperty("maxBarWidth");
		if (node != null) {
			setMaxBarWidth(node.getValueAsInteger());
		}
		node = styleNode.getProperty("fontSizeAbsolute");
		if (node != null) {
			setFontSizeAbsolute(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("paretoBarsConnected");
		if (node != null) {
			setParetoBarsConnected(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("pieRotation");
		if (node != null) {
			setPieRotation(node.getValueAsInteger());
		}
		node = styleNode.getProperty("pieTilt");
		if (node != null) {
			setPieTilt(node.getValueAsInteger());
		}
		node = styleNode.getProperty("scatterDataLineDisplayed");
		if (node != null) {
			setScatterDataLineDisplayed(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("seriesEffect");
		if (node != null) {
			String effect = node.getValueAsString();
			// SE_NONE is 0, SE_GRADIENT is 1 and SE_AUTO_GRADIENT is 2; unknown names are skipped.
			if (effect.equals("SE_NONE")) {
				setSeriesEffect(0);
			} else if (effect.equals("SE_GRADIENT")) {
				setSeriesEffect(1);
			} else if (effect.equals("SE_AUTO_GRADIENT")) {
				setSeriesEffect(2);
			}
		}
		node = styleNode.getProperty("seriesObjectCount");
		if (node != null) {
			setSeriesObjectCount(node.getValueAsInteger());
		}
		node = styleNode.getProperty("graphicAntialiasing");
		if (node != null) {
			setGraphicAntialiasing(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("textAntialiasing");
		if (node != null) {
			setTextAntialiasing(node.getValueAsBoolean());
		}
		node = styleNode.getProperty("timeAxisYearFormat");
		if (node != null) {
			// The same index is passed to the converter and the setter: year is 0, month 1, day 2,
			// time 3 and quarter 4, so the indices do not follow the order of these blocks. A null
			// result from the converter leaves the existing format in place.
			String format = _convertTimeAxisFormatToConstant(0, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(0, format);
		}
		node = styleNode.getProperty("timeAxisQuarterFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(4, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(4, format);
		}
		node = styleNode.getProperty("timeAxisMonthFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(1, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(1, format);
		}
		node = styleNode.getProperty("timeAxisDayFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(2, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(2, format);
		}
		node = styleNode.getProperty("timeAxisTimeFormat");
		if (node != null) {
			String format = _convertTimeAxisFormatToConstant(3, node.getValueAsString());
			if (format != null)
				setTimeAxisDateFormat(3, format);
		}
	}
}
