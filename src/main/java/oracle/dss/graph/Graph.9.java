package oracle.dss.graph;
import java.util.Vector;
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

/**
 * A graph view that saves its state as a "Graph" object node. Every element object referenced by
 * the m_ fields must be set before getObjectNode runs, since each one is read without a null
 * check.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {
    protected DataCallback m_dataCallback;
    protected GraphSubtitle m_Subtitle;
    protected GraphFootnote m_Footnote;
    protected GraphBackground m_Background;
    protected DataMarker m_DataMarker;
    protected StockMarker m_StockMarker;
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
    protected Y1Axis m_Y1Axis;
    protected Y1MajorTick m_Y1MajorTick;
    protected YPanelGrid m_YPanelGrid;
    protected Y1ZeroLine m_Y1ZeroLine;
    protected Y2MajorTick m_Y2MajorTick;
    protected Y1BaseLine m_Y1BaseLine;
    protected Y2BaseLine m_Y2BaseLine;
    protected X1ReferenceLine m_X1ReferenceLine;
    protected Y1ReferenceLine m_Y1ReferenceLine;
    protected Y2ReferenceLine m_Y2ReferenceLine;
    protected Y2TickLabel m_Y2TickLabel;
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
     * The fields from here to scatterDataModel hold baseline values. A property is written only
     * when its current getter differs from the baseline, unless all is true.
     */
    protected int graphType;
    protected boolean enabled;
    protected int d_dataDirectorType;
    protected boolean datarowshownasaseries;
    protected int displaygroups;
    protected int displaygroupslimit;
    protected int displayseries;
    protected int displayserieslimit;
    protected int mouseactions;
    protected boolean mousemovingenabled;
    protected int pieBarSeries;
    protected int scrollbarpresencegroups;
    protected int scrollbarpresenceseries;
    protected int startgroup;
    protected int startseries;
    protected int tooltipdelay;
    protected int zoomdirection;    
    protected boolean fitToContainer;
    protected boolean frameSizeAutomatic;
    protected int d_legendSeriesCount;
    protected int d_legendSeriesStart;
    protected int d_legendScrollbarPresence;
    protected int d_maxTickLabelAutoFontSize;
    protected int d_minTickLabelAutoFontSize;
    protected int d_imageHeight;
    protected int d_imageWidth;    
    protected boolean d_dataErrorFontBold;
    protected boolean d_dataErrorFontItalic;
    protected int d_dataErrorFontSize;
    protected String d_dataErrorFontTypeface;
    protected int scatterDataModel;
    /**
     * Elements must be ExceptionalRiser instances, because getObjectNode casts each element to
     * that type.
     */
    Vector vector = new Vector(); // Exceptional risers
    /**
     * These sizes are written under DefaultImageSize and compared against the same d_imageWidth
     * and d_imageHeight baselines as the ImageSize node.
     */
    private int imageHeight = 400;
    private int imageWidth = 400;

    @Override
    protected ObjectNode getObjectNode(boolean all) {
        ObjectNode node = new ObjectNode("Graph");
        node.addProperty("version", "3.2.0.22");
        
        // Inherited Dataview properties go into the node before any graph-specific property.
        super.getObjectNode(node,all);
        
        getGraphStyleAttributes(all,node); // get style rules associated with the grapher 
        
        if (all || getGraphType() != graphType) {
            node.addProperty("graphType",convertGraphTypeToString(getGraphType()));
        }
        if (all || isEnabled() != enabled) {
            node.addProperty("enabled",isEnabled());
        }       
        if (all || getDataDirectorType() != d_dataDirectorType) {
            int t = getDataDirectorType();
            // Types other than 0 and 1 write no dataDirectorType property, even when the value
            // differs from the baseline.
            if(t==0)
                node.addProperty("dataDirectorType", "DDT_CUBE");
            else if(t==1)
                node.addProperty("dataDirectorType", "DDT_RELATIONAL");
        }       
        if (all || isDataRowShownAsASeries() != datarowshownasaseries) {
            node.addProperty("dataRowShownAsASeries",isDataRowShownAsASeries());
        }       
        if (all || getDataErrorFont().isBold() != d_dataErrorFontBold) {
            node.addProperty("dataErrorFontBold", getDataErrorFont().isBold());
        }       
        if (all || getDataErrorFont().isItalic() != d_dataErrorFontItalic) {
            node.addProperty("dataErrorFontItalic", getDataErrorFont().isItalic());
        }       
        if (all || getDataErrorFont().getSize() != d_dataErrorFontSize) {
            node.addProperty("dataErrorFontSize", getDataErrorFont().getSize());
        }       
        // If d_dataErrorFontTypeface is null, equals returns false, so the typeface is always
        // written.
        if (all || !getDataErrorFont().getName().equals(d_dataErrorFontTypeface)) {
            node.addProperty("dataErrorFontTypeface", getDataErrorFont().getName());
        }       
        if (all || getDisplayGroups() != displaygroups) {
            node.addProperty("displayGroups", getDisplayGroups());
        }        
        if (all || getDisplayGroupsLimit() != displaygroupslimit) {
            node.addProperty("displayGroupsLimit", getDisplayGroupsLimit());
        }        
        if (all || getDisplaySeries() != displayseries) {
            node.addProperty("displaySeries", getDisplaySeries());
        }        
        if (all || getDisplaySeriesLimit() != displayserieslimit) {
            node.addProperty("displaySeriesLimit", getDisplaySeriesLimit());
        }       
        if (all || getLegendScrollbarPresence() != d_legendScrollbarPresence) {
            int t = getLegendScrollbarPresence();
            // Values other than 0, 1 and 2 are skipped silently. The same applies to both
            // scrollbar presence properties below.
            if(t==0)
                node.addProperty("legendScrollbarPresence", "SP_NEVER");
            else if(t==1)
                node.addProperty("legendScrollbarPresence", "SP_AS_NEEDED");
            else if(t==2)
                node.addProperty("legendScrollbarPresence", "SP_ALWAYS");

        }        
        if (all || getLegendSeriesCount() != d_legendSeriesCount) {
            node.addProperty("legendSeriesCount", getLegendSeriesCount());
        }        
        if (all || getLegendSeriesStart() != d_legendSeriesStart) {
            node.addProperty("legendSeriesStart", getLegendSeriesStart());
        }        
        if (all || getMaxTickLabelAutoFontSize() != d_maxTickLabelAutoFontSize) {
            node.addProperty("maxTickLabelAutoFontSize", getMaxTickLabelAutoFontSize());
        }        
        if (all || getMinTickLabelAutoFontSize() != d_minTickLabelAutoFontSize) {
            node.addProperty("minTickLabelAutoFontSize", getMinTickLabelAutoFontSize());
        }        
        if (all || getMouseActions() != mouseactions) {
            int t = getMouseActions();
            // Only 0, 1 and 5 have names here. Any other mouse action value writes nothing.
            if(t==0)
                node.addProperty("mouseActions", "MA_NONE");
            else if(t==1)
            	node.addProperty("mouseActions", "MA_SELECT");
            else if(t==5)
            	node.addProperty("mouseActions", "MA_SCROLL_ZOOM");
        }        
        if (all || isMouseMovingEnabled() != mousemovingenabled) {
            node.addProperty("mouseMovingEnabled",isMouseMovingEnabled());
        }        
        if (all || getPieBarSeries() != pieBarSeries) {
            node.addProperty("pieBarSeries",getPieBarSeries());
        }
        if (all || getScrollbarPresenceGroups() != scrollbarpresencegroups) {
            int t = getScrollbarPresenceGroups();
            if(t==0)
                node.addProperty("scrollbarPresenceGroups", "SP_NEVER");
            else if(t==1)
                node.addProperty("scrollbarPresenceGroups", "SP_AS_NEEDED");
            else if(t==2)
                node.addProperty("scrollbarPresenceGroups", "SP_ALWAYS");
        }        
        if (all || getScrollbarPresenceSeries() != scrollbarpresenceseries) {
            int t = getScrollbarPresenceSeries();
            if(t==0)
                node.addProperty("scrollbarPresenceSeries", "SP_NEVER");
            else if(t==1)
                node.addProperty("scrollbarPresenceSeries", "SP_AS_NEEDED");
            else if(t==2)
                node.addProperty("scrollbarPresenceSeries", "SP_ALWAYS");
        }       
        if (all || getStartGroup() != startgroup) {
            node.addProperty("startGroup", getStartGroup());
        } 
		if (all || getStartSeries() != startseries) {
            node.addProperty("startSeries", getStartSeries());
        }
		// There is no baseline field for this property, so it is written only when swapping is
		// disallowed or when all is set.
		if (all || !isSwapAllowed()) {
            node.addProperty("swapAllowed",isSwapAllowed());
        }
		if (all || getToolTipDelay() != tooltipdelay) {
            node.addProperty("toolTipDelay", getToolTipDelay());
        }
		if (all || getZoomDirection() != zoomdirection) {
            int t = getZoomDirection();
            // Only 0, 1 and 2 are mapped. Other zoom directions are dropped.
            if(t==0)
                node.addProperty("zoomDirection", "ZD_BOTH_AXES");
            else if(t==1)
            	node.addProperty("zoomDirection", "ZD_XAXIS_ONLY");
            else if(t==2)
                node.addProperty("zoomDirection", "ZD_YAXIS_ONLY");
        }
        
		if (all || isFitToContainer() != fitToContainer) {
            node.addProperty("fitToContainer",isFitToContainer());
        }
 		if (all || isFrameSizeAutomatic() != frameSizeAutomatic) {
            node.addProperty("frameSizeAutomatic",isFrameSizeAutomatic());
        }		
		if (all || getScatterDataModel() != scatterDataModel) {
            int t =  getScatterDataModel();
            // This chain has no skip case: any value other than 0 or 1, such as 7, is written as
            // SCATTER_DESKTOP_MODEL.
            if ( t == 0)
            	node.addProperty("scatterDataModel","SCATTER_DEFAULT_MODEL");
            else if ( t == 1) 
            	node.addProperty("scatterDataModel","SCATTER_EXCEL_MODEL");
            else
            	node.addProperty("scatterDataModel","SCATTER_DESKTOP_MODEL");
        }	

        ObjectNode xml;
        xml = m_Background.getXML(all,true);
        if (xml != null)
            node.addProperty(xml);
        xml = m_dataCallback.getXML(all);
        if (xml != null)
            node.addProperty(xml);
        xml = m_DataMarker.getXML(all);
        if (xml != null)
            node.addProperty(xml);
        // The dataview footnote, subtitle and title are cast to their Dataview types. Any other
        // implementation throws ClassCastException.
        xml = ((Footnote) getDataviewFootnote()).getXML(all);
        if (xml != null)
            node.addProperty(xml);
        xml = ((Subtitle) getDataviewSubtitle()).getXML(all);
        if (xml != null)
            node.addProperty(xml);
        xml = ((Title) getDataviewTitle()).getXML(all);
        if (xml != null)
            node.addProperty(xml);

        boolean found;
        int ict;
        // The outer test and the inner tests use the same conditions, so the size node is only
        // created when at least one of its attributes will be written.
        if (all || imageWidth != d_imageWidth || imageHeight != d_imageHeight) {
        	ObjectNode size = new ObjectNode("DefaultImageSize");
            if (all || imageWidth != d_imageWidth) {
            	size.addProperty("width", imageWidth);
            }
            if (all || imageHeight != d_imageHeight) {
                size.addProperty("height", imageHeight);
            }
            node.addProperty(size);
        }

        found=false;
        // An empty vector, or risers that all return null, produce no ExceptionalRisers container.
        ict = vector.size();
        ContainerNode vn = new ContainerNode("ExceptionalRisers");
        for(int i=0;i<ict;i++) {
                ObjectNode n = ((ExceptionalRiser) vector.elementAt(i)).getXML(all,true);
                if(n!=null) {
                    found=true;
                    vn.addContainedObject(n);
                }
            }
            if(found)
                node.addContainer(vn);
// ------- rest of them -------------            
            xml = m_Footnote.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Only a GraphRuleFormatter contributes XML. Any other format manager is skipped. Its
            // context is set before getXML is called.
            if (getGraphFormatManager() != null && getGraphFormatManager() instanceof GraphRuleFormatter) {
            	((GraphRuleFormatter)getGraphFormatManager()).setContext(m_context);
                xml = ((GraphRuleFormatter)getGraphFormatManager()).getXML(all, this);
                if (xml != null)
                    node.addProperty(xml);
            }
            // getImageSize() is called again for every comparison and every write, rather than
            // being read once.
            if (all || getImageSize().width != d_imageWidth || getImageSize().height != d_imageHeight) {
                ObjectNode size = new ObjectNode("ImageSize");
                if (all || getImageSize().width != d_imageWidth) {
                    size.addProperty("width", getImageSize().width);
                }
                if (all || getImageSize().height != d_imageHeight) {
                    size.addProperty("height", getImageSize().height);
                }
                node.addProperty(size);
            }
            xml = m_LegendArea.getXML(all,true);
            if (xml != null)
                node.addProperty(xml);
            xml = m_LegendMarker.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_LegendText.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_MarkerText.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1Axis.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1TickLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_O1Title.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getPagingControl().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = ((ParetoLine) getParetoLine()).getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getParetoMarker().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_PlotArea.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_PieFrame.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_PieLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Quadrant and reference lines add their own properties directly into node instead of
            // returning one for the caller to add.
            m_QuadrantLine.getXML(all, node);
            xml = m_RingTotalLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Series are written as a container node, not as a property.
            ContainerNode nc = m_Series.getXML(all, true);
            if(nc!=null)
                node.addContainer(nc);
            xml = m_Slice.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_SliceLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_StockMarker.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // Only a GraphRuleStyles style manager is written. Its context is set before
            // serialization, in the same way as the format manager.
            if (getGraphStyleManager() != null && getGraphStyleManager() instanceof GraphRuleStyles) {
            	((GraphRuleStyles)getGraphStyleManager()).setContext(m_context);
                xml = ((GraphRuleStyles)getGraphStyleManager()).getXML(all, this);
                if (xml != null)
                    node.addProperty(xml);
            }
            xml = m_Subtitle.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_3DFloor.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_3DLeftWall.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_3DRightWall.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = get3DViewMatrix().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            // getTitle() must return a GraphTitle, otherwise the cast throws.
            xml = ((GraphTitle) getTitle()).getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_VolumeMarker.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_X1Axis.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_X1MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            m_X1ReferenceLine.getXML(all, node);
            // Tick labels and titles for X1, Y1 and Y2 are read through getters rather than
            // fields, but are serialized the same way.
            xml = getX1TickLabel().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getX1Title().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_XPanelGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);

            xml = m_Y1Axis.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y1BaseLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y1MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            m_Y1ReferenceLine.getXML(all, node);
            xml = getY1TickLabel().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getY1Title().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y1ZeroLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getY2Axis().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y2BaseLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y2MajorTick.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            m_Y2ReferenceLine.getXML(all, node);
            xml = m_Y2TickLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = getY2Title().getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y2ZeroLine.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_Y3DMarkerGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_YPanelGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_ZPanelGrid.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_ZTickLabel.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            xml = m_ZTitle.getXML(all);
            if (xml != null)
                node.addProperty(xml);
            return node;
        }    
 }
