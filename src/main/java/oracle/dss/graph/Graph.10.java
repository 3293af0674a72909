package oracle.dss.graph;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Enumeration;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A Dataview that holds graph state and restores it from XML through setXML.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {

	/**
	 * True while setXML is applying a node, so other code can tell a load from a direct property
	 * change.
	 */
	boolean m_settingXML = false;
	/**
	 * Cleared at the end of every setXML.
	 */
	boolean m_bMarkerShapeInLegendExplicitlySet = false;

	protected DataCallback m_dataCallback;
		
	protected X1Axis m_X1Axis;
	protected X1TickLabel m_X1TickLabel;
	protected Y1Axis m_Y1Axis;
	protected Y1TickLabel m_Y1TickLabel;
	protected Y2Axis m_Y2Axis;
    
	/**
	 * Applies a serialized graph node to this graph. A null node returns at once and changes
	 * nothing, not even m_settingXML. Child objects are updated only for the properties and
	 * containers that are present.
	 */
	protected void setXML(ObjectNode node, int loadFlags) {
		
		if(node == null)
			return;
		
		// Captured before any property is applied, so the graphType check below compares against
		// the type the graph had before this load, not one set by resetToDefault.
		int oldGraphType = getGraphType();
        m_settingXML = true;
		
		PropertyNode pn = node.getProperty("version");
		// Used when the node has no "version" property. The same string goes to resetToDefault and
		// to every child setXML that takes a version.
		String graphVersion = "3.2.0.22";
		if (pn != null)
		{
			String version = pn.getValueAsString();
			graphVersion = version;
		}
		
		// With loadFlags 0 nothing is reset, so any property missing from the node keeps its
		// current value and the XML is merged over the live graph.
		if(loadFlags != 0) {
			//start with default dataview attributes
			resetToDefault(loadFlags, graphVersion);
		}
		
		if (graphVersion.equals("1.5.0.5")) 
		{	// manually call Dataview's properties
			String NULL_STRING = "NULL";
			pn = node.getProperty("name");
			if(pn != null)
			{
			    String tmp = pn.getValueAsString();
			    if(tmp.equals(NULL_STRING))
			    	setName("");
			    else
			    	setName(tmp);
			}
			
			pn = node.getProperty("localName");
			if(pn != null)
			{
				String tmp = pn.getValueAsString();
				if(tmp.equals(NULL_STRING))
					setLocalName("");
				else
			    	setLocalName(tmp);
			}
			
			pn = node.getProperty("description");
			if(pn != null)
			{
				String tmp = pn.getValueAsString();

				if(tmp.equals(NULL_STRING))
					setDescription("");
				else
					setDescription(tmp);
			}
			
			pn = node.getProperty("pagingControlVisible");
			if(pn != null){
			    setPagingControlVisible(pn.getValueAsBoolean());
			}
		} 
		else 
		{
			setStylePathXML(node);
			super.setXML(node);
		}
		
		setGraphStyleAttributes(node, loadFlags);
		
		pn = node.getProperty("automaticComponentPlacement");
		if(pn != null)
		{
			String str = pn.getValueAsString();

			// Unrecognized strings here and in the other enum properties below leave the current
			// setting unchanged.
			if(str.equals("ACP_NEVER"))
				setAutomaticComponentPlacement(0);
			else if(str.equals("ACP_ALWAYS"))
				setAutomaticComponentPlacement(1);
		}

		pn = node.getProperty("graphType");
		if (pn != null)
		{
			int newType = convertGraphTypeToInt(pn.getValueAsString());
			setGraphType(newType);
			// if the graph types have a different group size,
			// mark the graph dirty
			if(oldGraphType != newType)
				if(getGroupSize(oldGraphType) != getGroupSize(newType))
					setDirty(true);
		}
		
		pn = node.getProperty("enabled");
		if (pn != null)
			setEnabled(pn.getValueAsBoolean());
		
		pn = node.getProperty("colorMode");
		if (pn != null)
		{
			String cm = pn.getValueAsString();
			
			if(cm.equals("COLOR_BY_SERIES"))
				setColorMode(1);
			else if(cm.equals("COLOR_BY_GROUP"))
				setColorMode(2);
		}
		
		pn = node.getProperty("dataDirectorType");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			
			if(tmp.equals("DDT_CUBE"))
				setDataDirectorType(0);
			else if(tmp.equals("DDT_RELATIONAL"))
				setDataDirectorType(1);
		}
		
		pn = node.getProperty("dataRowShownAsASeries");
		if (pn != null)
		{
			setDataRowShownAsASeries(pn.getValueAsBoolean());
		}
		
		// Starts from the current data error font, so a node that gives only some of the four
		// parts keeps the rest. For example, with only dataErrorFontBold true on a plain 10pt
		// font, the result is the same typeface at 10pt with style Font.BOLD.
		Font fnt = getDataErrorFont();
		String typeface = fnt.getName();
		int size = fnt.getSize();
		boolean boldBool = fnt.isBold();
		boolean italicBool = fnt.isItalic();
		int style = 0;
		boolean specifiedTypeface = false, specifiedSize = false,
				specifiedBold = false, specifiedItalic = false;
		
		pn = node.getProperty("dataErrorFontTypeface");
		if(pn != null) {
			typeface = pn.getValueAsString();
			specifiedTypeface = true;
		}
		pn = node.getProperty("dataErrorFontSize");
		if(pn != null) {
			size = pn.getValueAsInteger();
			specifiedSize = true;
		}
		pn = node.getProperty("dataErrorFontBold");
		if(pn != null) {
			boldBool = pn.getValueAsBoolean();
			specifiedBold = true;
		}
		pn = node.getProperty("dataErrorFontItalic");
		if(pn != null) {
			italicBool = pn.getValueAsBoolean();
			specifiedItalic = true;
		}
		// No new Font is built unless at least one part was given. The style is rebuilt only from
		// the two booleans, so other style bits of the old font are dropped.
		if(specifiedTypeface || specifiedSize || specifiedBold || specifiedItalic) {
			if (boldBool)
				style |= Font.BOLD;
			if (italicBool)
				style |= Font.ITALIC;
			setDataErrorFont(new Font(typeface, style, size));
		}
	    
		pn = node.getProperty("displayGroups");
		if (pn != null)
			setDisplayGroups(pn.getValueAsInteger());
		
		pn = node.getProperty("displayGroupsLimit");
		if(pn != null)
			setDisplayGroupsLimit(pn.getValueAsInteger());
		
		pn = node.getProperty("displaySeries");
		if(pn != null)
			setDisplaySeries(pn.getValueAsInteger());
		
		pn = node.getProperty("displaySeriesLimit");
		if(pn != null)
			setDisplaySeriesLimit(pn.getValueAsInteger());
		
		pn = node.getProperty("legendScrollbarPresence");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SP_NEVER"))
				setLegendScrollbarPresence(0);
			else if(tmp.equals("SP_AS_NEEDED"))
				setLegendScrollbarPresence(1);
			else if(tmp.equals("SP_ALWAYS"))
				setLegendScrollbarPresence(2);
		}
		
		pn = node.getProperty("legendSeriesCount");
		if(pn != null)
			setLegendSeriesCount(pn.getValueAsInteger());
		
		pn = node.getProperty("legendSeriesStart");
		if(pn != null)
			setLegendSeriesStart(pn.getValueAsInteger());
		
		pn = node.getProperty("maxTickLabelAutoFontSize");
		if(pn != null)
			setMaxTickLabelAutoFontSize(pn.getValueAsInteger());
		
		pn = node.getProperty("minTickLabelAutoFontSize");
		if(pn != null)
			setMinTickLabelAutoFontSize(pn.getValueAsInteger());
		
		pn = node.getProperty("mouseActions");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("MA_NONE"))
				setMouseActions(0);
			else if(tmp.equals("MA_SELECT"))
				setMouseActions(1);
			else if(tmp.equals("MA_SCROLL_ZOOM"))
				setMouseActions(5);
		}
		
		pn = node.getProperty("mouseMovingEnabled");
		if(pn != null)
			setMouseMovingEnabled(pn.getValueAsBoolean());
		
		pn = node.getProperty("pieBarSeries");
		if(pn != null)
			setPieBarSeries(pn.getValueAsInteger());
		
		pn = node.getProperty("scrollbarPresenceGroups");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SP_NEVER"))
				setScrollbarPresenceGroups(0);
			else if(tmp.equals("SP_AS_NEEDED"))
				setScrollbarPresenceGroups(1);
			else if(tmp.equals("SP_ALWAYS"))
				setScrollbarPresenceGroups(2);
		}
		
		pn = node.getProperty("scrollbarPresenceSeries");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SP_NEVER"))
				setScrollbarPresenceSeries(0);
			else if(tmp.equals("SP_AS_NEEDED"))
				setScrollbarPresenceSeries(1);
			else if(tmp.equals("SP_ALWAYS"))
				setScrollbarPresenceSeries(2);
		}
		
		pn = node.getProperty("startGroup");
		if(pn != null)
			setStartGroup(pn.getValueAsInteger());
		
		pn = node.getProperty("startColumn");
		if(pn != null)
			setStartColumn(pn.getValueAsInteger());
		
		pn = node.getProperty("startSeries");
		if(pn != null)
			setStartSeries(pn.getValueAsInteger());
		
		pn = node.getProperty("startRow");
		if(pn != null)
			setStartRow(pn.getValueAsInteger());
		
		pn = node.getProperty("swapAllowed");
		if(pn != null) {
			setSwapAllowed(pn.getValueAsBoolean());
		}
		
		pn = node.getProperty("toolTipDelay");
		if(pn != null)
			setToolTipDelay(pn.getValueAsInteger());
		
		pn = node.getProperty("zoomDirection");
		if (pn != null)
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("ZD_BOTH_AXES"))
				setZoomDirection(0);
			else if(tmp.equals("ZD_XAXIS_ONLY"))
				setZoomDirection(1);
			else if(tmp.equals("ZD_YAXIS_ONLY"))
				setZoomDirection(2);	
		}
		
		pn = node.getProperty("fitToContainer");
		if (pn != null)
			setFitToContainer(pn.getValueAsBoolean());
		
		pn = node.getProperty("frameSizeAutomatic");
		if (pn != null)
			setFrameSizeAutomatic(pn.getValueAsBoolean());

		pn = node.getProperty("scatterDataModel");
		if (pn != null) 
		{
			String tmp = pn.getValueAsString();
			if(tmp.equals("SCATTER_DEFAULT_MODEL"))
				setScatterDataModel(0);
			else if(tmp.equals("SCATTER_EXCEL_MODEL"))
				setScatterDataModel(1);
			else 
				setScatterDataModel(2);
		}

		ObjectNode on = null;
	    
		on = node.getPropertyValueAsObjectNode("Background", true);
	    if(on != null)
	    	getGraphBackground().setXML(on, true);
	    
	    on = node.getPropertyValueAsObjectNode("DataFilter", true);
	    if(on != null)
	    	m_dataCallback.setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("DataMarker", true);
	    if(on != null)
	    	getDataMarker().setXML(on);

	    on = node.getPropertyValueAsObjectNode("DataviewFootnote", true);
	    if(on != null)
	    	((Footnote)getDataviewFootnote()).setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("DataviewSubtitle", true);
	    if(on != null)
	    	((Subtitle)getDataviewSubtitle()).setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("DataviewTitle", true);
	    if(on != null)
	    	((Title)getDataviewTitle()).setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("DefaultImageSize", true);
	    if(on != null) {
	    	PropertyNode widthNode = on.getProperty("width");
			PropertyNode heightNode = on.getProperty("height");
			int width = 0, height = 0;
			boolean setWidth = false, setHeight = false;
			
			if(widthNode != null) {
				width = widthNode.getValueAsInteger();
				setWidth = true;
			}
			else
				width = getDefaultImageSize().width;
			
			if(heightNode != null) {
				height = heightNode.getValueAsInteger();
				setHeight = true;
			}
			else
				height = getDefaultImageSize().height;
			
			if(setWidth || setHeight)
				setImageSize(new Dimension(width, height));
	    }
	    
	    ContainerNode cn = node.getContainer("ExceptionalRisers");
	    if(cn != null) {
		    Enumeration exceptionalRiserEnum = cn.getContainedObject();
		    while(exceptionalRiserEnum.hasMoreElements()) {
		    	on = (ObjectNode)exceptionalRiserEnum.nextElement();
		    	PropertyNode seriesNode = on.getProperty("series");
		    	PropertyNode groupNode = on.getProperty("group");
		    	// Each contained object must carry both "series" and "group". The riser is created
		    	// at that position before its own XML is applied.
		    	createExceptionalRiser(seriesNode.getValueAsInteger(), groupNode.getValueAsInteger()).setXML(on, true);
		    }
	    }
	    
	    on = node.getPropertyValueAsObjectNode("Footnote", true);
	    if(on != null)
	    	((GraphFootnote)getFootnote()).setXML(on);
	    
	    // Format rules load only when the manager is a GraphRuleFormatter. The context is handed
	    // over before setXML so the rules load against it.
	    if (getGraphFormatManager() != null && getGraphFormatManager() instanceof GraphRuleFormatter) {
	    	cn = node.getContainer("FormatManager");
		    if(cn != null) {
			    // Only set this up if the container is present
		    	((GraphRuleFormatter)getGraphFormatManager()).setContext(m_context);
		    	((GraphRuleFormatter)getGraphFormatManager()).setXML(cn, this, graphVersion, loadFlags);
		    }
	    }
	    
	    on = node.getPropertyValueAsObjectNode("ImageSize", true);
	    if(on != null) {
	    	PropertyNode widthNode = on.getProperty("width");
			PropertyNode heightNode = on.getProperty("height");
			int width = 0, height = 0;
			boolean setWidth = false, setHeight = false;
			
			// A missing dimension falls back to the current image size. For example, width 400
			// with no height gives 400 by the present height.
			if(widthNode != null) {
				width = widthNode.getValueAsInteger();
				setWidth = true;
			}
			else
				width = getImageSize().width;
			
			if(heightNode != null) {
				height = heightNode.getValueAsInteger();
				setHeight = true;
			}
			else
				height = getImageSize().height;
			
			if(setWidth || setHeight)
				setImageSize(new Dimension(width, height));
	    }
	    
	    on = node.getPropertyValueAsObjectNode("LegendArea", true);
	    if(on != null)
	    	getLegendArea().setXML(on, true);
	    
	    on = node.getPropertyValueAsObjectNode("LegendMarker", true);
	    if(on != null)
	    	getLegendMarker().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("LegendText", true);
	    if(on != null)
	    	getLegendText().setXML(on);	    
	    
	    on = node.getPropertyValueAsObjectNode("MarkerText", true);
	    if(on != null)
	    	getMarkerText().setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("O1Axis", true);
	    if(on != null)
	    	getO1Axis().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("O1MajorTick", true);
	    if(on != null)
	    	getO1MajorTick().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("O1TickLabel", true);
	    if(on != null)
	    	getO1TickLabel().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("O1Title", true);
	    if(on != null)
	    	getO1Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("PageHeader", true);
	    if(on != null)
	    	getPagingControl().setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("PlotArea", true);
	    if(on != null)
	    	getPlotArea().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("PieFrame", true);
	    if(on != null)
	    	getPieFrame().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("PieLabel", true);
	    if(on != null)
	    	getPieLabel().setXML(on);
	    
	    cn = node.getContainer("QuadrantLine");
	    if(cn != null)
	    	getQuadrantLine().setXML(cn);
	    
	    on = node.getPropertyValueAsObjectNode("RingTotalLabel", true);
	    if(on != null)
	    	getRingTotalLabel().setXML(on);
	    
	    cn = node.getContainer("SeriesItems");
	    if(cn != null) {
	    		getSeries().setXML(cn, true);
	    }
	    
	    on = node.getPropertyValueAsObjectNode("ParetoLine", true);
	    if(on != null)
	    	((ParetoLine)getParetoLine()).setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ParetoMarker", true);
	    if(on != null)
	    	getParetoMarker().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Slice", true);
	    if(on != null)
	    	getSlice().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("SliceLabel", true);
	    if(on != null)
	    	getSliceLabel().setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("StockMarker", true);
	    if(on != null)
	    	getStockMarker().setXML(on);
	    
	    // Same pattern as the format manager: the context is set on the GraphRuleStyles before its
	    // XML is applied.
	    if (getGraphStyleManager() != null && getGraphStyleManager() instanceof GraphRuleStyles) {
	    	cn = node.getContainer("StyleManager");
		    if(cn != null) {
		    	// Only set this up if the container is present
		    	((GraphRuleStyles)getGraphStyleManager()).setContext(m_context);
		    	((GraphRuleStyles)getGraphStyleManager()).setXML(cn, this, graphVersion, loadFlags); 
		    }
	    }

	    on = node.getPropertyValueAsObjectNode("Subtitle", true);
	    if(on != null)
	    	((GraphSubtitle)getSubtitle()).setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ThreeDFloor", true);
	    if(on != null)
	    	get3DFloor().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ThreeDLeftWall", true);
	    if(on != null)
	    	get3DLeftWall().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ThreeDRightWall", true);
	    if(on != null)
	    	get3DRightWall().setXML(on);

	    on = node.getPropertyValueAsObjectNode("ThreeDViewMatrix", true);
	    if(on != null)
	    	get3DViewMatrix().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Title", true);
	    if(on != null)
	    	((GraphTitle)getTitle()).setXML(on);
	    
	    // X1Axis is read here, but the VolumeMarker is applied before it.
	    ObjectNode on1 = node.getPropertyValueAsObjectNode("X1Axis", true);
		 ObjectNode xon = node.getPropertyValueAsObjectNode("VolumeMarker", true);
		 if(xon != null)
		    getVolumeMarker().setXML(xon);
	    
	    	// The axis and tick-label fields are used directly rather than through getters, so
	    	// they must already be set when a node contains them.
	    	if(on1 != null)
	    		m_X1Axis.setXML(on1, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("X1MajorTick", true);
	    if(on != null)
	    	getX1MajorTick().setXML(on);
	    
	    cn = node.getContainer("X1ReferenceLine");
	    if(cn != null)
	    	getX1ReferenceLine().setXML(cn);
	    
	    
	    on = node.getPropertyValueAsObjectNode("X1TickLabel", true);
	    if(on != null)
	    	m_X1TickLabel.setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("X1Title", true);
	    if(on != null)
	    	getX1Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("XPanelGrid", true);
	    if(on != null)
	    	getXPanelGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1Axis", true);
	    if(on != null)
	    	m_Y1Axis.setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("Y1BaseLine", true);
	    if(on != null)
	    	getY1BaseLine().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1MajorTick", true);
	    if(on != null)
	    	getY1MajorTick().setXML(on);
	    
	    cn = node.getContainer("Y1ReferenceLine");
	    if(cn != null)
	    	getY1ReferenceLine().setXML(cn);
	    
	    on = node.getPropertyValueAsObjectNode("Y1TickLabel", true);
	    if(on != null)
	    	m_Y1TickLabel.setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1Title", true);
	    if(on != null)
	    	getY1Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y1ZeroLine", true);
	    if(on != null)
	    	getY1ZeroLine().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2Axis", true);
	    if(on != null)
	    	m_Y2Axis.setXML(on, graphVersion, loadFlags);
	    
	    on = node.getPropertyValueAsObjectNode("Y2BaseLine", true);
	    if(on != null)
	    	getY2BaseLine().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2MajorTick", true);
	    if(on != null)
	    	getY2MajorTick().setXML(on);
	    
	    cn = node.getContainer("Y2ReferenceLine");
	    if(cn != null)
	    	getY2ReferenceLine().setXML(cn);
	    
	    on = node.getPropertyValueAsObjectNode("Y2TickLabel", true);
	    if(on != null)
	    	getY2TickLabel().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2Title", true);
	    if(on != null)
	    	getY2Title().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("Y2ZeroLine", true);
	    if(on != null)
	    	getY2ZeroLine().setXML(on);

	    on = node.getPropertyValueAsObjectNode("Y3DMarkerGrid", true);
	    if(on != null)
	    	getY3DMarkerGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("YPanelGrid", true);
	    if(on != null)
	    	getYPanelGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ZPanelGrid", true);
	    if(on != null)
	    	getZPanelGrid().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ZTickLabel", true);
	    if(on != null)
	    	getZTickLabel().setXML(on);
	    
	    on = node.getPropertyValueAsObjectNode("ZTitle", true);
	    if(on != null)
	    	getZTitle().setXML(on);
	    
	    // the data source is set last
	    on = node.getPropertyValueAsObjectNode("LocalGridData", true);
	    // LocalGridData takes precedence; LocalRelationalData is consulted only when no grid data
	    // object is present. If the create call returns null, the current data source stays.
	    if(on != null) {
	   		LocalXMLDataSource localDataSource = createLocalGridDataSource(on);
	   		if(localDataSource != null) {
	   			setDataSource(localDataSource);
	   		}
	    }
	    else {
	    	cn = node.getContainer("LocalRelationalData");
	    	if(cn != null) {
	    		LocalXMLDataSource localDataSource = createLocalRelationalDataSource(cn);
	    		if(localDataSource != null) {
	    			setDataSource(localDataSource);
	    		}
	    	}
	    }
	    
	    // Both flags are cleared only here, at the end of a full load. The explicit legend
	    // marker-shape flag does not survive an XML load.
	    m_settingXML = false;
	    m_bMarkerShapeInLegendExplicitlySet = false;
	}
}
