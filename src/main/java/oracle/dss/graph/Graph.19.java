package oracle.dss.graph;

import java.io.OutputStream;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.ResourceBundle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;

public class Graph extends Dataview  implements UIGraph,DataviewAttributes ,ExportableGraph {
  //true while style XML is being applied
  boolean m_settingXML                      = false;



  /**
   * Cascade on this object is switched off while style XML is applied and on again afterwards.
   * needRecalc is called on it once _setXML has applied a document.
   */
  protected PFJ m_pfj;

  /**
   * False while _setXML applies a document, and set back to true once it finishes.
   */
  protected boolean m_invokeCWD = true;

  //Axis fields of the graph
  protected X1Axis      m_X1Axis;
  protected X1TickLabel m_X1TickLabel;
  protected Y1Axis      m_Y1Axis;
  protected Y1TickLabel m_Y1TickLabel;
  protected Y2Axis      m_Y2Axis;



  /**
   * Applies a style tree to the graph and its components. A null node returns before any flag
   * changes. m_settingXML and the cascade switch on m_pfj are set back only at the very end, so
   * every nested setStyleXML call below runs with cascade off.
   */
  protected void setStyleXML(ObjectNode objectNode, int reset) {
    if(objectNode==null)
      return;
    m_settingXML = true;
    m_pfj.setCascade(false);
    setStylePathXML(objectNode);
    PropertyNode p_versionStyle = objectNode.getProperty("version");
    // Used when the style carries no version property. Whichever version is chosen is passed to
    // the dataview title, subtitle and footnote readers below.
    String versionFromStyle     = "3.2.0.22";
    if(p_versionStyle!=null){
      versionFromStyle = p_versionStyle.getValueAsString();
    }
    // Runs after the style path is recorded and before the graph-level attributes and the
    // component nodes that follow.
    super.setStyleXML(objectNode);

    setGraphStyleAttributes(objectNode, reset);

    PropertyNode n_fontSize = objectNode.getProperty("fontSizeAbsolute");
    if (n_fontSize != null) setFontSizeAbsolute(n_fontSize.getValueAsBoolean());

    // DataviewTitle, DataviewSubtitle and DataviewFootnote are separate from the Title, Subtitle
    // and Footnote nodes further down. Both sets are read and applied to different objects.
    ObjectNode n_title = objectNode.getPropertyValueAsObjectNode("DataviewTitle", true);
    if (n_title != null) ((Title) getDataviewTitle()).setStyleXML(n_title, versionFromStyle,reset);

    ObjectNode n_subtitle = objectNode.getPropertyValueAsObjectNode("DataviewSubtitle", true);
    if (n_subtitle != null) ((Subtitle) getDataviewSubtitle()).setStyleXML(n_subtitle, versionFromStyle,reset);


    ObjectNode n_footnote = objectNode.getPropertyValueAsObjectNode("DataviewFootnote", true);
    if (n_footnote != null) ((Footnote) getDataviewFootnote()).setStyleXML(n_footnote, versionFromStyle,reset);

    ContainerNode n_riserContainer = objectNode.getContainer("ExceptionalRisers");
    if(n_riserContainer!=null) {
      ObjectNode n_riser =null;
      // Every contained node is cast to ObjectNode and must carry both a series and a group
      // property. Their integer values are passed to createExceptionalRiser before the node's XML
      // is applied with false.
      Enumeration containedNodes  = n_riserContainer.getContainedObject();
      while(containedNodes.hasMoreElements()){
        n_riser = (ObjectNode) containedNodes.nextElement();
        PropertyNode p = n_riser.getProperty("series");
        int series = p.getValueAsInteger();
        p = n_riser.getProperty("group");
        int group   = p.getValueAsInteger();
        createExceptionalRiser(series, group).setXML(n_riser, false);
      }
    }

    ObjectNode n_graphElement = objectNode.getPropertyValueAsObjectNode("Title", true);
    if(n_graphElement!=null){
      ((GraphTitle)getTitle()).setStyleXML(n_graphElement);
    }


    n_graphElement = objectNode.getPropertyValueAsObjectNode("Subtitle", true);
    if(n_graphElement!=null){
      ((GraphSubtitle)getSubtitle()).setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Footnote", true);
    if(n_graphElement!=null){
      ((GraphFootnote)getFootnote()).setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Background", true);
    if(n_graphElement!=null) {
      getGraphBackground()
       .setXML(n_graphElement, false);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("LegendArea", true);
    if(n_graphElement!=null){
     getLegendArea().setStyleXML(n_graphElement,false);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("LegendText", true);
    if(n_graphElement!=null) {
      getLegendText()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("MarkerText", true);
    if(n_graphElement!=null) {
      getMarkerText()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1Axis", true);
    if(n_graphElement!=null) {
      getO1Axis()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1MajorTick", true);
    if(n_graphElement!=null) {
      getO1MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1TickLabel", true);
    if(n_graphElement!=null) {
      getO1TickLabel()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("O1Title", true);
    if(n_graphElement!=null) {
      getO1Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("PieFrame", true);
    if(n_graphElement!=null) {
      getPieFrame()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("PieLabel", true);
    if(n_graphElement!=null) {
      getPieLabel()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("PlotArea", true);
    if(n_graphElement!=null) {
      getPlotArea()
       .setStyleXML(n_graphElement);
    }

    // QuadrantLine, SeriesItems and the three reference lines arrive as containers rather than
    // object properties, so they are looked up with getContainer.
    ContainerNode n_contElement = objectNode.getContainer("QuadrantLine");
    if(n_contElement!=null){
      getQuadrantLine().setStyleXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("RingTotalLabel", true);
    if(n_graphElement!=null) {
      getRingTotalLabel()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("SeriesItems");
    if(n_contElement!=null){
      getSeries().setXML(n_contElement,false);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ParetoLine", true);
    if(n_graphElement!=null) {
      ((ParetoLine)getParetoLine())
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ParetoMarker", true);
    if(n_graphElement!=null) {
      getParetoMarker()
       .setStyleXML(n_graphElement);
    }

    n_graphElement= objectNode.getPropertyValueAsObjectNode("Slice", true);
    if(n_graphElement!=null){
      getSlice().setStyleXML(n_graphElement);
    }

   n_graphElement = objectNode.getPropertyValueAsObjectNode("SliceLabel", true);
    if(n_graphElement!=null) {
      getSliceLabel()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("StockMarker", true);
    if(n_graphElement!=null) {
      getStockMarker()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ThreeDFloor", true);
    if(n_graphElement!=null) {
      get3DFloor()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ThreeDLeftWall", true);
    if(n_graphElement!=null) {
      get3DLeftWall()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ThreeDRightWall", true);
    if(n_graphElement!=null) {
      get3DRightWall()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("VolumeMarker", true);
    if(n_graphElement!=null) {
      getVolumeMarker()
       .setStyleXML(n_graphElement);
    }

    // X1Axis, X1TickLabel, Y1Axis, Y1TickLabel and Y2Axis are applied through their fields rather
    // than getters, so those fields must be assigned before any style is applied.
    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1Axis", true);
    if(n_graphElement!=null) {
      m_X1Axis.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1MajorTick", true);
    if(n_graphElement!=null) {
      getX1MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("X1ReferenceLine");
    if(n_contElement!=null){
      getX1ReferenceLine().setXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1TickLabel", true);
    if(n_graphElement!=null) {
      m_X1TickLabel.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("X1Title", true);
    if(n_graphElement!=null) {
      getX1Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("XPanelGrid", true);
    if(n_graphElement!=null) {
      getXPanelGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1Axis", true);
    if(n_graphElement!=null) {
      m_Y1Axis.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1MajorTick", true);
    if(n_graphElement!=null) {
      getY1MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("Y1ReferenceLine");
    if(n_contElement!=null){
      getY1ReferenceLine().setXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1TickLabel", true);
    if(n_graphElement!=null) {
      m_Y1TickLabel.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1Title", true);
    if(n_graphElement!=null) {
      getY1Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y1ZeroLine", true);
    if(n_graphElement!=null) {
      getY1ZeroLine()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2Axis", true);
    if(n_graphElement!=null) {
      m_Y2Axis.setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2MajorTick", true);
    if(n_graphElement!=null) {
      getY2MajorTick()
       .setStyleXML(n_graphElement);
    }

    n_contElement = objectNode.getContainer("Y2ReferenceLine");
    if(n_contElement!=null){
      getY2ReferenceLine().setXML(n_contElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2TickLabel", true);
    if(n_graphElement!=null) {
      getY2TickLabel().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2Title", true);
    if(n_graphElement!=null) {
      getY2Title()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y2ZeroLine", true);
    if(n_graphElement!=null) {
      getY2ZeroLine()
       .setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("Y3DMarkerGrid", true);
    if(n_graphElement!=null){
      getY3DMarkerGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("YPanelGrid", true);
    if(n_graphElement!=null) {
      getYPanelGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ZPanelGrid", true);
    if(n_graphElement!=null) {
      getZPanelGrid().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ZTickLabel", true);
    if(n_graphElement!=null) {
      getZTickLabel().setStyleXML(n_graphElement);
    }

    n_graphElement = objectNode.getPropertyValueAsObjectNode("ZTitle", true);
    if(n_graphElement!=null) {
      getZTitle()
       .setStyleXML(n_graphElement);
    }
    // Cascade and m_settingXML are restored only on this path.
    m_pfj.setCascade(true);
    m_settingXML = false;
  }

  /**
   * Reads one object tree from the reader and applies it as caller-set XML rather than as style.
   */
  private boolean _setXML(XMLObjectReader xmlObjectReader, int reset) throws BIIOException, BISAXException, BIParseException {

    m_invokeCWD     = false;  // no need to invoke changeWidthOrHeight() yet
    // Validation runs only when m_validate is set. If the bundled DTD fails to parse, its line
    // number is printed and reading continues with validation mode still on.
    if (m_validate) {
      xmlObjectReader.setValidationMode(true);
      try {
        xmlObjectReader.setDTD("/oracle/dss/graph/Graph.dtd","Graph");  // use the default DTD
      } catch (BIParseException e) {
        System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
      }
    }
    ObjectNode objectNode = xmlObjectReader.readObjectNode();
    // reset must be 0 through 4. Any other value, such as -1 or 7, is logged through the error
    // handler and replaced by 0, so loading still goes ahead.
    int actualReset       =0;
    if(reset >= 0 && reset <= 4)
      actualReset  = reset;
    else {
      getErrorHandler().log("invalid reset argument",this.getClass().getName(),"setXML(String xmlString, int reset)");
      actualReset  = 0;
    }
    //Clear the styleModified flag so that
    //XML passed with setXML is not treated as style
    clearStyleModified();

    boolean tmpUser = isUserOverrideMode();
    boolean tmpStyle = isStyleOverrideMode();
    // Both override modes are forced on while the document is applied, then restored to the values
    // saved just above, so every value from setXML is recorded as caller-set.
    setUserOverrideMode(true);
    setStyleOverrideMode(true);

    setXML(objectNode, actualReset);

    //Restore the override modes
    setUserOverrideMode(tmpUser);
    setStyleOverrideMode(tmpStyle);

    //set the flag to true so that changeWidthOrHeightIfSizedToFitTrue() can be invoked
    m_invokeCWD = true;
    // needRecalc is called once, after every property from the document is in place and both
    // override modes are back.
    m_pfj.needRecalc();

    // Returns true whenever it completes. Reader and parse failures leave through the declared
    // exceptions instead.
    return true;
  }

  /**
   * Puts each graph-level style attribute back to its GraphDefaultValues value. Time-axis date
   * formats are reset for indices 0 to 3.
   */
  private void resetToBuiltInBaseStyle() {
    setFontSizeAbsolute    (GraphDefaultValues.isFontsizeabsolute());
    setDepthAngle          (GraphDefaultValues.getDepthAngle());
    setDepthRadius         (GraphDefaultValues.getDepthRadius());
    setPieDepth            (GraphDefaultValues.getPieDepth());
    setPieTilt             (GraphDefaultValues.getPieTilt());
    setColorMode           (GraphDefaultValues.getColorMode());
    setGraphicAntialiasing (GraphDefaultValues.isGraphGraphicAntialiasing());
    setTextAntialiasing    (GraphDefaultValues.isGraphTextAntialiasing());
    setSeriesTooltipLabelType
                           (GraphDefaultValues.getSeriesTooltipLabelType());
    setGroupTooltipLabelType
                           (GraphDefaultValues.getGroupTooltipLabelType());
    setMarkerTooltipType   (GraphDefaultValues.getMarkerTooltipType());
    setMarkerDisplayed     (GraphDefaultValues.isMarkerdisplayed());
    setLineDataLineDisplayed
                           (GraphDefaultValues.isLineDataLinedDisplayed());
    setScatterDataLineDisplayed
                           (GraphDefaultValues.isScatterdatalinedisplayed());
    setMarkerShapeInLegend (GraphDefaultValues.isMarkershapeinlegend());
    setParetoBarsConnected (GraphDefaultValues.isParetoBarsConnected());
    setPieRotation         (GraphDefaultValues.getPierotation());
    setMaxBarWidth         (GraphDefaultValues.getMaxBarWidth());
    setSeriesObjectCount   (GraphDefaultValues.getSeriesObjectCount());
    setAutoLayout          (GraphDefaultValues.getAutoLayout());
    setTimeAxisDateFormat (0, GraphDefaultValues.getTimeAxisDateFormat(0));
    setTimeAxisDateFormat (1, GraphDefaultValues.getTimeAxisDateFormat(1));
    setTimeAxisDateFormat (2, GraphDefaultValues.getTimeAxisDateFormat(2));
    setTimeAxisDateFormat (3, GraphDefaultValues.getTimeAxisDateFormat(3));
  }

	public CustomStyle getBaseStyle(){
	  return _baseStyle;
	}
	public void setBaseStyle(CustomStyle style){
		// Stores the reference passed in. Null clears the base style.
		_baseStyle = style;
	}

  /**
    * Allow the panels of the graph to coalesce in 3D
	* or add the depth radius to each panel in 3D.
    */
	public boolean isGroup3DPanels(){
		return _group3DPanels;
	}

	/**
	  * Allow the panels of the graph to coalesce in 3D
	  * or add the depth radius to each panel in 3D.
	  */
	public void setGroup3DPanels(boolean group3DPanels){
		_group3DPanels = group3DPanels;
	}

  /**
    *
	* This is a convenience method to turn on 3D or flatten the graph.
    */
  public void set3DEffect(boolean threeD){
    // Turning 3D on sets depth angle 50, depth radius 8, pie depth 30 and pie tilt 20. Turning it
    // off zeroes radius, pie depth and tilt but keeps the depth angle, so a later is3DEffect() is
    // false because of the zero radius alone.
    if (threeD) {
      setDepthAngle(50);
      setDepthRadius(8);
      setPieDepth(30);
      setPieTilt(20);
    }
	else {
      setDepthRadius(0);
      setPieDepth(0);
      setPieTilt(0);
    }
  }

   /**
    *
	*Checks for 3D settings by depth radius and depth angle.
    */
  public boolean is3DEffect(){
    // Both values must be positive. Angle 50 with radius 0 reports false.
    return (getDepthRadius()>0 &&  getDepthAngle()>0);
  }

	public boolean exportGraphToStream(OutputStream stream){
		// Returns true whenever exportToPNG returns normally. Nothing about the export result is
		// checked.
		exportToPNG(stream);
        return true;
    }

  	//////////////////////////
	// propertyOverrideFlags
	//
	// These objects are the collection of boolean flags used to tell if an attribute has
	// been set by the user or some other method (ex. setStyle/setXML).
	// These methods are visible to subclasses.

	protected void  createPropertyOverrideFlags()
	{
		// Both bit sets are sized by ATTR_STYLE_MAXID, so every ATTR_ index from 0 to 26 has a bit
		// in each.
		_userOverrideFlags = createPropertyOverrideFlags(ATTR_STYLE_MAXID);
		_styleOverrideFlags = createPropertyOverrideFlags(ATTR_STYLE_MAXID);
	}
	protected void  setPropertyOverrideFlags(int styleConstant)
	{
		// Updates the user and the style flag sets together for one ATTR_ index.
		setPropertyOverrideFlags(styleConstant, _userOverrideFlags,_styleOverrideFlags);
	}
	protected boolean isStyleOverrideFlag(int styleConstant)
	{
		return isPropertyOverrideFlag(styleConstant, _styleOverrideFlags);
	}
	protected boolean isUserOverrideFlag(int styleConstant)
	{
		return isPropertyOverrideFlag(styleConstant, _userOverrideFlags );
	}

  //
  // INSTANCE data
  //


  protected boolean m_metaDateSupported = false;
  protected boolean m_metaDrillParentDateSupported = false;
  protected boolean m_metaDrillParentDateSpanSupported = false;
  protected boolean m_metaDateSpanSupported = false;
  protected boolean m_metaDrillSupported = false;




  /////////////////////////
  // Style-only Attr Enumeration

  protected static final int ATTR_AUTOLAYOUT                = 0;
  protected static final int ATTR_COLORMODE                 = 1;
  protected static final int ATTR_DEPTHANGLE                = 2;
  protected static final int ATTR_DEPTHRADIUS               = 3;
  protected static final int ATTR_PIEDEPTH                  = 4;
  protected static final int ATTR_SERIESTOOLTIPLABELTYPE    = 5;
  protected static final int ATTR_GROUPTOOLTIPLABELTYPE     = 6;
  protected static final int ATTR_MARKERTOOLTIPTYPE         = 7;
  protected static final int ATTR_GRAPHICANTIALIASING       = 8;
  protected static final int ATTR_LINEDATALINEDISPLAYED     = 9;
  protected static final int ATTR_MARKERDISPLAYED           = 10;
  protected static final int ATTR_MARKERSHAPEINLEGEND       = 11;
  protected static final int ATTR_MAXBARWIDTH               = 12;
  protected static final int ATTR_FONTSIZEABSOLUTE          = 13;
  protected static final int ATTR_PARETOBARSCONNECTED       = 14;
  protected static final int ATTR_PIEROTATION               = 15;
  protected static final int ATTR_PIETILT                   = 16;
  protected static final int ATTR_SCATTERDATALINEDISPLAYED  = 17;
  protected static final int ATTR_SERIESOBJECTCOUNT         = 18;
  protected static final int ATTR_TEXTANTIALIASING          = 19;
  protected static final int ATTR_STYLEPATH                 = 20;
  /**
   * Five consecutive ids, one per time-axis date format index. The next constant therefore starts
   * at 26.
   */
  protected static final int[] ATTR_TIMEAXISDATEFORMAT      = {21,22,23,24,25};
  protected static final int ATTR_SERIESEFFECT              = 26;

  /**
   * Must stay one above the largest ATTR_ id. A new attribute id needs this raised so the flag
   * sets cover it.
   */
  protected static final int ATTR_STYLE_MAXID =               27;

  //----------------
  // Instance data
  //----------------

  private BitSet _styleOverrideFlags = null;
  private BitSet _userOverrideFlags  = null;

  //------------------------
  // Base style
  //------------------------

  private CustomStyle _baseStyle = null;

  // Extended Attributes for Style recording the location of the Style
  private String _stylePath = null;
  private String _saveXML   = null;

  // allow the panels of the graph to coalesce in 3D
  private boolean _group3DPanels = true;

  //common strings
  private ResourceBundle localStrings = null;

  //Attribute names for Graph level style and xml attributes which are not at the level of Graph2D
  private static final String a_stylePath                   = "stylePath";
  private static final String a_autoLayout                  = "autoLayout";
  private static final String a_automaticComponentPlacement = "automaticComponentPlacement";
  private static final String a_graphType                   = "graphType";
  private static final String a_enabled                     = "enabled";
  private static final String a_depthAngle                  = "depthAngle";
  private static final String a_depthRadius                 = "depthRadius";
  private static final String a_pieDepth                    = "pieDepth";

}
