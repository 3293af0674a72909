package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.Attr;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The LegendArea controls information that appear relative to the Legend.
 * The LegendArea interface enables you to 
 * - get information from Legend
 * - set size and position of the Legend
 * - change the border appearance
 * - change the fill appearance
 * - change the visibility of the Legend
 */

public class LegendArea extends BaseGraphComponent implements UILegendArea, Rect
{
	private int m_position = GraphDefaultValues.getLegendPosition();
	/**
	 * This is the edge last applied by setAutomaticPosition or derived from a rect. Reads go
	 * through getAutomaticPosition.
	 */
	private int m_automaticPosition; //may not be the same as m_position
	private boolean m_bAlongGraphEdge = GraphDefaultValues.isLegendAlongGraphEdge();
	private int m_automaticPlacement = GraphDefaultValues.getLegendAutomaticPlacement();

	// legend rects/positions that do not correspond to the current graphtype
		// this allows a legend to have a rect/position for only 3dSurfaceGraphs
		// and a different rect/position for all other graphTypes
	private int m_alternatePosition = GraphDefaultValues.getLegendThreeDSurfacePosition();
	/**
	 * This is kept in PFJ form and equals getDefaultPFJRect(LAP_BOTTOM, false). It is the rect of
	 * whichever kind, 3D surface or standard, is not live.
	 */
	private Rectangle m_alternatePFJRect = new Rectangle(-12540, -13966, 25072, 2063);

	/**
	 * This decides which of m_position or m_alternatePosition belongs to 3D-surface graphs.
	 * graphTypeChanged updates it.
	 */
	private boolean m_bThreeDSurfaceGraph = false; //used to calculate legend rects/position correctly when the graph type changes

	/**
	 * When true, the rect is still the default and getRectXML leaves it out unless all is
	 * requested.
	 */
	private boolean m_bStandardRectDefault = true; // is standard legend rect different than the default
	private boolean m_bThreeDSurfaceRectDefault = true; // is 3dSurface legend rect different than the default
	
	protected boolean visible;
	protected int position;
	// default legend position used for three dimensional surface graphs
	protected int d_threeDSurfacePosition;
	protected boolean d_alongGraphEdge;
	protected int d_automaticPlacement;

	/* style attribute ids used as property override flags */

	protected static final int ATTR_FILLCOLOR = 0;
	protected static final int ATTR_FILLTRANSPARENT = 1;
	protected static final int ATTR_BORDERCOLOR = 2;
	protected static final int ATTR_BORDERTRANSPARENT = 3;
	protected static final int ATTR_VISIBLE = 4;
	protected static final int ATTR_ALONGGRAPHEDGE = 5;
	protected static final int ATTR_AUTOMATICPLACEMENT = 6;
	protected static final int ATTR_POSITION = 7;
	protected static final int ATTR_THREEDSURFACEPOSITION = 8;
	protected static final int ATTR_MARKERSPERROWAUTOMATIC = 9;
	protected static final int ATTR_LEGENDMARKERSPERROW = 10;
	protected static final int ATTR_LEGENDTEXTPOSITION = 11;
	protected static final int ATTR_LEGENDORIENTATION = 12;
	/**
	 * This is the count of style attribute ids 0 to 12 and is returned by getStylePropertyCount.
	 */
	protected static final int ATTR_STYLE_MAXID = 13;

	/**
	 * Stores a numerical value indicating the border color of the legend.
	 */
	protected int borderColor;

	/**
	 * Stores a numerical value indicating the fill color of the legend.
	 */
	protected int fillColor;
	
	/**
	 * Indicates whether the border color is transparent.
	 * A value of <code>true</code> indicates that the legend's border color is transparent.
	 */
	protected boolean borderTransparent;

	/**
	 * Indicates whether the fill color is transparent.
	 * A value of <code>true</code> indicates that the legend's fill color is transparent.
	 */
	protected boolean fillTransparent;

	/**
	 * Indicates whether the legend is automatically divided into rows.
	 * A value of <code>true</code> indicates that the legend is automatically divided into rows.
	 */
	protected boolean markersPerRowAutomatic;

	/**
	 * Stores number of legend markers in each row of the Legend.
	 */
	protected int legendMarkersPerRow;

	/**
	 * Stores the value of the legend's text position.
	 */
	protected int legendTextPosition;

	/**
	 * Stores the value of the legend's orientation.
	 */
	protected int legendOrientation;

	/**
	 * Create a new LegendArea object for the given graph.
	 * @param graph the Graph for which this object is being created.
	 */
	public LegendArea(Graph graph)
	{
		super(graph);
		m_identObj = m_pfj.getLegendArea();
		initDefaultValues();
	}

	private void initDefaultValues()
	{
		visible = GraphDefaultValues.isLegendVisible();
		position = GraphDefaultValues.getLegendPosition();
		d_alongGraphEdge = GraphDefaultValues.isLegendAlongGraphEdge();
		d_automaticPlacement = GraphDefaultValues.getLegendAutomaticPlacement();
		borderColor = GraphDefaultValues.getLegendBorderColor();
		fillColor = GraphDefaultValues.getLegendFillColor();
		borderTransparent = GraphDefaultValues.isLegendBorderTransparent();
		fillTransparent = GraphDefaultValues.isLegendFillTransparent();
		d_threeDSurfacePosition = GraphDefaultValues.getLegendThreeDSurfacePosition();
		markersPerRowAutomatic = GraphDefaultValues.isLegendMarkersPerRowAutomatic();
		legendMarkersPerRow = GraphDefaultValues.getLegendMarkersPerRow();
		legendTextPosition = GraphDefaultValues.getLegendTextPosition();
		legendOrientation = GraphDefaultValues.getLegendOrientation();
	}

	/**
	 * The method getSFX() allows the programmer accesses
	 * the selected SFX object that belongs to the current LegendArea.
	 */
	public SFX getSFX()
	{
		// The SFX is created on first use and shares this legend's identity object.
		if(m_sfx == null)
		{
			m_sfx = new SFX(m_graph, m_identObj);
		}
		return m_sfx;
	}

	protected SFX m_sfx;

	/**
	 * The method selectObject() sets the legend
	 * as the selected object in the chart.
	 * The coordinates are not used.
	 * Many methods/properties work on a selected chart object.
	 * @param x input X-coordinate for the selection location.
	 * @param y input Y-coordinate for the selection location.
	 * @return boolean: true if the legend became the selected object;
	 * false otherwise.
	 */
	 @Override
	 public boolean selectObject(int x, int y)
	 {
		  // The coordinates are ignored. The result reports whether PFJ actually took this legend
		  // as the selection.
		  m_pfj.setSelection(m_identObj);
		  if (m_identObj.equals(m_pfj.getSelectionID()))
			  return true;
		  else
			  return false;
	}

	/**
	 * Returns the color of the legend's border.
	 */
	public Color getBorderColor() { return m_pfj.getBorderColor(m_identObj); }

	/**
	 * Sets the color of the legend's border.
	 * @param newColor the color to set the legend border
	 */
	public void setBorderColor(Color newColor)
	{
		// A null color is logged and ignored, and no override flag is set.
		if(newColor == null)
		{
			m_graph.getErrorHandler().log("invalid Color value", 
				getClass().toString(),
				"setBorderColor( Color newColor)");
			return;
		}
		m_pfj.setBorderColor(m_identObj, newColor);
		setPropertyOverrideFlags(ATTR_BORDERCOLOR);
	}

	/**
	 * Returns a boolean which indicates whether the legend's border is transparent.
	 */
	public boolean isBorderTransparent() { return m_pfj.getTransparentBorderColor(m_identObj); }

	/**
	 * Specifies whether the legend's border is transparent.
	 * @param newTransparent Specifies whether the legend's border is transparent.
	 */
	public void setBorderTransparent(boolean newTransparent)
	{
		m_pfj.setTransparentBorderColor(m_identObj, newTransparent);
		setPropertyOverrideFlags(ATTR_BORDERTRANSPARENT);
	}

	/**
	 * Returns the fill color of the legend.
	 */
	public Color getFillColor() { return m_pfj.getFillColor(m_identObj); }

	/**
	 * Sets the fill color of the legend's.
	 * @param color the color used for the legend.
	 */
	public void setFillColor(Color color)
	{
		// A null fill color means transparent, so only the transparency override flag is set, not
		// the color flag.
		if(color == null)
		{
			setFillTransparent(true);
			return;
		}
		m_pfj.setFillColor(m_identObj, color);
		setPropertyOverrideFlags(ATTR_FILLCOLOR);
	}

	/**
	 * Returns a boolean which indicates whether the fill of the
	 * legend is transparent.
	 */
	public boolean isFillTransparent() { return m_pfj.getTransparentFillColor(m_identObj); }

	/**
	 * Specifies whether the fill of legend is transparent.
	 * @param newTransparent Specifies whether the fill of the legend is transparent.
	 */
	public void setFillTransparent(boolean newTransparent)
	{
		m_pfj.setTransparentFillColor(m_identObj, newTransparent);
		setPropertyOverrideFlags(ATTR_FILLTRANSPARENT);
	}

	/**
	 * Returns a boolean which indicates whether the legend is divided automaticly
	 * into rows.
	 */
	public boolean isMarkersPerRowAutomatic() 
	{
		return m_pfj.getLegendAutomatic();
	}

	/** 
	 * Specifies whether the legend is divided automaticlly into rows.
	 * @param newAutomatic Specifies whether the legend is divided automaticlly into rows.
	 */
	public void setMarkersPerRowAutomatic(boolean newAutomatic)
	{
		m_pfj.setLegendAutomatic(newAutomatic);
		setPropertyOverrideFlags(ATTR_MARKERSPERROWAUTOMATIC);
	}

	/**
	 * Returns the number of markers in each row of the legend.
	 */
	public int getLegendMarkersPerRow() 
	{
		return m_pfj.getLegendMarkersPerRow();
	}

	/**
	 * Sets the number of markers in each row of the Legend. The number of rows
	 * in Legend depends on the number of markers set.
	 * @param legendMarkersPerRow number of markers in each row of the Legend.
	 */
	public void setLegendMarkersPerRow(int legendMarkersPerRow)
	{
		// Only counts from 0 to 9999 inclusive are accepted. Others are logged and change nothing.
		if (legendMarkersPerRow >= 0 && legendMarkersPerRow <= 9999)
		{
			m_pfj.setLegendMarkersPerRow(legendMarkersPerRow);
			setPropertyOverrideFlags(ATTR_LEGENDMARKERSPERROW);
		}
		else
			m_graph.getErrorHandler().log("invalid number of legend markers", 
				getClass().getName(),
				"setLegendMarkersPerRow(int count)");
	}

	/**
	 * Gets the legend's text position.
	 */
	public int getLegendTextPosition() 
	{
		return m_pfj.getLegendMarkerPosition();
	}

	/**
	 * Sets the legend's text position.
	 * @param newPosition the position in which text should appear within the legend.
	 */
	public void setLegendTextPosition(int newPosition) 
	{
		// Only values from 0 to 4 are accepted, and others are logged.
		if (newPosition <= 4 &&
			newPosition >= 0)
		{
			m_pfj.setLegendMarkerPosition(newPosition);
			setPropertyOverrideFlags(ATTR_LEGENDTEXTPOSITION);
			return;
		}	
		m_graph.getErrorHandler().log("Invalid parameter",
			getClass().getName(),
			"setLegendTextPosition");
	}

	/**
	 * Gets the current orientation of the legend.
	 */
	public int getLegendOrientation()
	{
		return m_pfj.getLegendOrient();
	}

	/**
	 * Sets the orientation of the legend.
	 * @param orientation the new orientation to set for the legend.
	 */
	public void setLegendOrientation( int orientation)
	{
		// Only values from 0 to 2 are accepted, and others are logged.
		if (orientation <= 2 &&
			orientation >= 0)
		{
			m_pfj.setLegendOrient(orientation);
			setPropertyOverrideFlags(ATTR_LEGENDORIENTATION);
			return;
		}	
		m_graph.getErrorHandler().log("Invalid parameter",
			getClass().getName(),
			"setLegendOrientation");
	}

	/**
	 * Returns the current position of the legend on the graph: top, bottom, right or left
	 */
	public int getPosition()
	{
		return m_position;
	}

	/**
	 * Sets the position for the legend.
	 * @param newPosition the new position in which to place the legend.
	 */
	 public void setPosition(int newPosition)
	 {
		// Only the four LAP_ edges are accepted. Any other value, including -1 from an unknown XML
		// string, is logged and ignored.
		switch (newPosition)
		{
			case LAP_LEFT:
			case LAP_RIGHT:
			case LAP_TOP:
			case LAP_BOTTOM:
				m_position = newPosition;
				setAutomaticPosition(newPosition, true);
				setRectDefault(true);
				// Placement is turned off after setAutomaticPosition, so the explicit edge is not
				// recalculated away.
				m_automaticPlacement = AP_NEVER; //if the user sets the position, then we need to turn off AutomaticPlacepment
				// m_position holds the 3D-surface position while a 3D-surface graph is live, so
				// the override flag follows the live slot.
				if ( m_bThreeDSurfaceGraph )
					setPropertyOverrideFlags(ATTR_THREEDSURFACEPOSITION);
				else
					setPropertyOverrideFlags(ATTR_POSITION);
					
				break;
			default:
				m_graph.getErrorHandler().log("invalid position", getClass().getName(), "setPosition(int position)");
		}
		return;

	}

	/**
	 * Sets whether the legend should be placed along the edge of the graph
	 * @param b
	 */
	public void setAlongGraphEdge(boolean b)
	{
		m_bAlongGraphEdge = b;
		// m_bAlongGraphEdge must already hold the new value here, because setAutomaticPosition
		// reads it to pick the default rect and to move the titles.
		setAutomaticPosition(getAutomaticPosition(), true);
		setRectDefault(true);
		
		// Both the live and the alternate rect go back to their defaults for the new edge mode, so
		// both default flags become true.
		m_alternatePFJRect = getDefaultPFJRect(m_alternatePosition, b);
		_setStandardRectDefault(true);
		_setThreeDSurfaceRectDefault(true);
		
		//readjust the titles when the legend is no longer along the edge of the graph
		if ( !b ) 
		{
			// When the legend moves onto the edge, setAutomaticPosition above has already adjusted
			// the titles, so only leaving the edge needs this call.
			m_graph.adjustTitlesForLegendAlongEdge(getAutomaticPosition(), b);
		}

		setPropertyOverrideFlags(ATTR_ALONGGRAPHEDGE);
	}

	/**
	 * Indicates whether legend is along the edge of the graph
	 * @return b
	 */
	public boolean isAlongGraphEdge()
	{
		return m_bAlongGraphEdge;
	}

	/**
	 * Sets whether the legend is placed automatically.
	 * @param automaticPlacement AP_NEVER or AP_ALWAYS
	 */
	public void setAutomaticPlacement(int automaticPlacement)
	{
		// Values outside AP_NEVER to AP_ALWAYS are logged and ignored, and no recalc is requested.
		if ( automaticPlacement < AP_NEVER || automaticPlacement >AP_ALWAYS )
		{
			m_graph.getErrorHandler().log("invalid value for AutomaticPlacement",
										  getClass().getName(), 
										  "public void setAutomaticPlacement(int placement)");		
		}
		else
		{
			m_automaticPlacement = automaticPlacement;
			// Automatic placement starts again from the stored position, and a recalc is requested
			// so the new setting takes effect.
			m_automaticPosition = m_position;
			m_pfj.needRecalc();
			setPropertyOverrideFlags(ATTR_AUTOMATICPLACEMENT);
		}
	}

	public int getAutomaticPlacement()
	{
		return m_automaticPlacement;
	}

	/**
	 * Gets the bounds of the LegendArea.
	 * The default is related to the position of the legend
	 * (top, bottom, right, or left).
	 */
	public Rectangle getRect()
	{
		// The PFJ rect stores y at the bottom edge with y growing upward, so the public rect moves
		// y up by the height to the top edge. The bottom default (-12540, -13966, 25072, 2063)
		// comes out with y = -13966 + 2063 = -11903.
		Rectangle tmp = new Rectangle(m_pfj.getRect(m_identObj));
		tmp.y += tmp.height;
		return tmp;
	}

	/**
	 * Sets the bounds of the LegendArea.
	 * @param newRect the new size boundries for this legend.
	 */
	public void setRect(Rectangle newRect)
	{
		Rectangle tmp = new Rectangle(newRect);
		// This undoes the shift made in getRect, so getRect(setRect(r)) gives r back as long as
		// PFJ keeps the rect unchanged.
		tmp.y -= tmp.height;
		m_pfj.setRect(m_identObj, tmp);
		// Setting a rect by hand fixes the position from the rect's center, turns off automatic
		// placement and clears along-graph-edge. Any of these settings that should survive must be
		// applied after this call.
		setPositionForRect();
		// The frame no longer sizes itself automatically once the legend has an explicit rect.
		m_graph.setFrameSizeAutomatic(false);
		setRectDefault(false);
	}

	/**
	 * Return boolean which specifies the display state of the LegendArea.
	 * A value of <code>true</code> means that the LegendArea is currently shown in the chart.
	 */
	public boolean isVisible() 
	{
		return m_pfj.getDisplay(m_identObj);
	}

	/**
	 * Sets the visible state of the LegendArea.
	 * @param value the new visible state of the LegendArea.
	 */
	public void setVisible(boolean value)
	{
		m_pfj.setDisplay(m_identObj, value);
	}

	/**
	 * Sets properties of the Legend rectangle, with ObjectNode
	 * @param objectNode 
	 * @param threeDSurface 
	 */
	private void setRectXML(ObjectNode objectNode, boolean threeDSurface)
	{
		Rectangle r = null;
		
		if ( threeDSurface )
			r = _getThreeDSurfaceRect();
		else
			r = _getStandardRect();
		
		// Missing properties keep the current value of the rect being edited.
		PropertyNode property = objectNode.getProperty("height");
		if(property != null)
			r.height = property.getValueAsInteger();
		property = objectNode.getProperty("width");
		if(property != null)
			r.width = property.getValueAsInteger();
		property = objectNode.getProperty("x");
		if(property != null)
			r.x = property.getValueAsInteger();
		property = objectNode.getProperty("y");
		if(property != null)
			r.y = property.getValueAsInteger();
				
		if ( threeDSurface )
			_setThreeDSurfaceRect(r);
		else 
			_setStandardRect(r);
	} //end setRectXML

	/**
	 * get the rectangle's property, make the ObjectNode
	 * @param all 
	 * @param threeDSurface 
	 * @return rect 
	 */
	private ObjectNode getRectXML(boolean all, boolean threeDSurface)
	{
		boolean autoXML = false;
		Rectangle r = null;
		boolean isDefault = true;
		
		ObjectNode rect = new ObjectNode("Rect");
		
		if ( threeDSurface )
		{
			r = _getThreeDSurfaceRect();
			isDefault = _isThreeDSurfaceRectDefault();
		}
		else
		{
			r = _getStandardRect();
			isDefault = _isStandardRectDefault();
		}
		
		// A default rect is written only when all is requested. When all is true, a node is always
		// returned.
		if (all || !isDefault)
		{
			rect.addProperty("height", r.height);
			rect.addProperty("width", r.width);
			rect.addProperty("x", r.x);
			rect.addProperty("y", r.y);
			autoXML = true;
		}
		if (autoXML)
			return rect;
		
		return null;
		
	}//end getRectXML


	/**
	 * add the ThreeD Surface Rectangular, with Rect ObjectNode to construct as property
	 * @param all
	 */
	 private ObjectNode getThreeDSurfaceRectXML(boolean all)
	 {
		ObjectNode legendTDRect = new ObjectNode("ThreeDSurfaceRect");
		boolean autoXML = false;
		
		// With all set, getRectXML never returns null, so the added property is never null.
		ObjectNode rect = getRectXML(all, true);
		if ( all || (rect != null) )
		{
			legendTDRect.addProperty(rect);
			autoXML = true;
		}
			
		if (autoXML)
			return legendTDRect;
		
		return null;
	 }//end getThreeDSurfaceRectXML
	
		/**
		 * set the left, right, top or bottom to legend position
		 * @param position the int value used to show the legend position
		 */
	protected String convertLegendAreaPositionToString(int position)
	{	
		// Unknown values are written as LAP_BOTTOM.
		String legendAreaPosition = "LAP_BOTTOM";
		switch(position)
		{
			case LegendArea.LAP_LEFT:
				legendAreaPosition = "LAP_LEFT";
				break;
			case LegendArea.LAP_RIGHT:
				legendAreaPosition = "LAP_RIGHT";
				break;
			case LegendArea.LAP_TOP:
				legendAreaPosition = "LAP_TOP";
				break;
			case LegendArea.LAP_BOTTOM:
				legendAreaPosition = "LAP_BOTTOM";
				break;
		}
		return legendAreaPosition;
	}
		/**
		 * get the left, right, top or bottom from legend position
		 * @param legendAreaPosition the string value used to show the legend position
		 */
	protected int convertLegendAreaPositionToInt(String legendAreaPosition)
	{	
		if(legendAreaPosition.equals("LAP_TOP"))
		{
			return LegendArea.LAP_TOP;
		}
		else if(legendAreaPosition.equals("LAP_BOTTOM"))
		{
			return LegendArea.LAP_BOTTOM;
		}
		else if(legendAreaPosition.equals("LAP_RIGHT"))
		{
			return LegendArea.LAP_RIGHT;
		}
		else if(legendAreaPosition.equals("LAP_LEFT"))
		{
			return LegendArea.LAP_LEFT;
		}
		else
			return -1;
	}


	/**
	 * set the Automatic placement for legend position
	 * @param automaticPlacement the int value used to show the Automatic position
	 */
	private String _convertAutomaticPlacementToString(int automaticPlacement)
	{
		// Unknown values are written as AP_ALWAYS.
		String verticalAPlacement = "AP_ALWAYS";
		switch (automaticPlacement)
		{
			case LegendArea.AP_NEVER:
				verticalAPlacement = "AP_NEVER";
				break;
			case LegendArea.AP_ALWAYS:
				verticalAPlacement = "AP_ALWAYS";
				break;
		}
		return verticalAPlacement;
	}

	/**
	 * get the Automatic placement from legend position
	 * @param verticalAPlacement the string value used to show the Automatic position
	 */
	private int _convertAutomaticPlacementToInt(String verticalAPlacement)
	{
		if(verticalAPlacement.equals("AP_NEVER"))
		{
			return LegendArea.AP_NEVER;
		}
		else if(verticalAPlacement.equals("AP_ALWAYS"))
		{
			return LegendArea.AP_ALWAYS;
		}
		else
			return -1;	
	}
	
	/**
	 * Resets the legend's position and rect bookkeeping to its default values
	 * and recreates the property override flags.
	 */
	protected void resetToDefault()
	{
		// The live position and the alternate slot go back to their defaults, and the standard
		// slot becomes live.
		m_position = position;
		m_automaticPosition = position;
		m_bAlongGraphEdge = GraphDefaultValues.isLegendAlongGraphEdge();
		m_automaticPlacement = GraphDefaultValues.getLegendAutomaticPlacement();
		m_alternatePosition = d_threeDSurfacePosition;
		m_alternatePFJRect = getDefaultPFJRect(d_threeDSurfacePosition, isAlongGraphEdge());
		m_bThreeDSurfaceGraph = false;
		m_bStandardRectDefault = true;
		m_bThreeDSurfaceRectDefault = true;
		// The flags are rebuilt after the fields are reset, so no stale override remains.
		createPropertyOverrideFlags();
	}

	/**
	 * If the graph type changes from 3d-surface to another graph type its
	 * place holder values will be used to hold the position and size of the
	 * legend.
	 * 
	 * If the graph type changes from another graph type to a 3d-surface its
	 * place holder values will be used to hold the position and size of the
	 * legend.
	 *  
	 * If the graph type changes between graph types that are not 3d-surface
	 * no position or size change occurs.
	 */
	protected void graphTypeChanged(int oldGraphType, int newGraphType)
	{
		boolean bOldGraph3DSurface = _isThreeDSurfaceGraph(oldGraphType);		
		boolean bNewGraph3DSurface = _isThreeDSurfaceGraph(newGraphType);
		
		// going from 3D surface to a 2D graph or vice versa switch place holders
		if ( (bOldGraph3DSurface && !bNewGraph3DSurface) || (!bOldGraph3DSurface && bNewGraph3DSurface) )
		{
			// The 3D-surface state changed, so the live and alternate slots trade places. Both
			// hold PFJ coordinates, and the alternate rect is written into PFJ as it is.
			int oldAlternate = m_alternatePosition;
			
			m_alternatePosition = getPosition();
			m_position = oldAlternate;
			m_automaticPosition = oldAlternate;
			
			Rectangle tmp = new Rectangle(m_pfj.getRect(m_identObj));
			m_pfj.setRect(m_identObj, m_alternatePFJRect);
			m_alternatePFJRect = tmp;
		}
		
		// This must run after the swap. _getLegendRect, _setLegendRect and the position helpers
		// use this flag to tell which slot is live.
		m_bThreeDSurfaceGraph = bNewGraph3DSurface;
	}
	
	/**
	 * Keep track of the whether the legen has a default rect or not.
	 * @param bIsDefault
	 */
	protected void setRectDefault(boolean bIsDefault)
	{
		// The flag updated is the one for the live slot.
		if ( m_bThreeDSurfaceGraph )
			_setThreeDSurfaceRectDefault(bIsDefault);
		else
			_setStandardRectDefault(bIsDefault);
	}
	
	/**
	 * Get a rectangle that represents the legend with its default size
	 * @param position which edge of the graph the legend is placed
	 * @return Rectangle default size for the legend
	 */
	Rectangle getDefaultPFJRect(int position, boolean alongGraphEdge)
	{
	
		// Each edge has a default rect in virtual coordinates with a range of -16000 to 16000.
		// Along the edge, the legend touches the border, for example 13937 + 2063 = 16000 at the
		// top and 10465 + 5535 = 16000 at the right.
		switch (position)
		{
			case LAP_TOP:
				if (alongGraphEdge)
				{
					return new Rectangle(-16000, 13937, 32000, 2063);
				}
				else
				{
					return new Rectangle(-12432,10394,25072,2063);
				}
			
			case LAP_BOTTOM:
				if (alongGraphEdge)
				{
					return new Rectangle(-16000, -16000, 32000, 2063);
				}
				else
				{
					return new Rectangle(-12540,-13966,25072,2063);
				}
			
			case LAP_RIGHT:
				if (alongGraphEdge)
				{
					return new Rectangle(10465, -16000, 5535, 32000);
				}
				else
				{
					return new Rectangle(10141,-13239,5535,25051);
				}

			case LAP_LEFT:
				if (alongGraphEdge)
				{
					return new Rectangle(-16000, -16000,  5535,32000);
				}
				else
				{
					return new Rectangle(-15405,-13255,5535,25051);
				}
	
		}
		// Any value other than the four LAP_ edges is logged, and the method returns null.
		m_graph.getErrorHandler().log("invalid position", getClass().getName(), "_getDefaultRectForPosition(int position)");
		return null;
	}

	/**
	 * Looks at the state of the graph and determines where the legend should
	 * be placed automaticly.
	 * @return LegengArea.LAP_TOP, LegendArea.LAP_BOTTOM, LAP_RIGHT or LAP_LEFT
	 */
	int calcAutomaticPosition()
	{
		// A 3D-surface graph always gets its default position and skips the size-based choice.
		if ( _isThreeDSurfaceGraph(m_graph.getGraphType()) )
			return d_threeDSurfacePosition;
		else
			return _calcAutomaticPosition();
	}
	
	/**
	 * Looks at the state of the graph and determines where the legend should
	 * be placed automaticly.
	 * @return LegengArea.LAP_TOP, LegendArea.LAP_BOTTOM, LAP_RIGHT or LAP_LEFT
	 */
	private int _calcAutomaticPosition()
	{
		// The live component size is used only while the graph is shown and fits its container.
		// Otherwise the image size is used.
		Dimension vcSize = null;
		if ( m_graph.isShowing() && m_graph.isFitToContainer() )
		{
			vcSize = m_pfj.getSize();
		}
		else
		{
			vcSize = m_graph.getImageSize();
		}
		
		double width = vcSize.width;
		double height = vcSize.height;
		
		// Title, subtitle and footnote heights are in virtual units and are converted to device
		// units before they are subtracted from the height.
		if ( m_graph.getTitle().isVisible() )
		{
			Attr titleAttr = null;
			Rectangle titleRect = m_pfj.getRect(m_pfj.getTitle());
			height -= m_pfj.getVC().virtToDestHeight(titleRect.height);
		}
		
		if ( m_graph.getSubtitle().isVisible() )
		{
			Attr subAttr = null;
			Rectangle subRect = m_pfj.getRect(m_pfj.getSubtitle());
			height -= m_pfj.getVC().virtToDestHeight(subRect.height);
		}
		
		if ( m_graph.getFootnote().isVisible() )
		{
			Attr footAttr = null;
			Rectangle footRect = m_pfj.getRect(m_pfj.getFootnote());
			height -= m_pfj.getVC().virtToDestHeight(footRect.height);
		}
		
		if ( m_graph.isO1AxisSupported() && m_graph.getO1Axis().isVisible() )
		{
			if ( m_graph.isHorizontal() )
				width *= .8;
			else
			{
				// Text rotations 1 and 2 take 20% off the height.
				int orient = m_graph.getO1TickLabel().getTextRotation();
				// rotated tick labels take up vertical space
				if ( orient == 1 || orient == 2 )
					height *= .8;
			}
		}
		
		int graphType = m_graph.getGraphType();
		
		if ( _isDualY(graphType) && 
			 m_graph.getY1Axis().isVisible() && 
			 m_graph.getY2Axis().isVisible() )
		{
			if ( m_graph.isHorizontal() )
				height *= .9;
			else
				width *= .9;
		}
		
		// Graph types 93 and 94 also count as pie, so with slice labels visible their width is
		// scaled twice: 0.9 * 0.9 = 0.81.
		if ( _isPie(graphType) && m_graph.getSliceLabel().isVisible() )
		{		
			width *= .9;
		}
		
		if ( graphType == Graph.PIE_BAR ||
			 graphType == Graph.RING_BAR )
		{
			width *= .9;
		}
		
		//if the graph is more than 1.4 times wider than it is tall
		//then put the legend on the right
		if ( graphType == Graph.RADAR_LINE ||
			 graphType == Graph.RADAR_AREA )
		{
			// For example, 800 x 600 with a 40 px title leaves 800 x 560. Since 800 > 560 * 1.4 =
			// 784, the legend goes to the right.
			if ( width > height * 1.4 )
				return LegendArea.LAP_RIGHT;
			else
				return LegendArea.LAP_BOTTOM;
		}
			
		//if the graph is more than 1.2 times wider than it is tall
		//then put the legend on the right
		if ( graphType == Graph.POLAR ||
			 graphType == Graph.POLAR_2Y )
		{
			if ( width > height * 1.2 )
				return LegendArea.LAP_RIGHT;
			else
				return LegendArea.LAP_BOTTOM;
		}
			
		// A tie, where height equals width, puts the legend on the right.
		if ( height > width )
			return LegendArea.LAP_BOTTOM;
		else
			return LegendArea.LAP_RIGHT;
		
	}//end _calcAutomaticPosition
	/**
	 * Move the legend to the approriate edge of the graph.
	 * @param position LegendArea.LAP_TOP, LegendArea.LAP_BOTTOM, LegendArea.LAP_RIGHT, LegendArea.LAP_LEFT
	 * @param recalc set to true if PFJ.recalculate() should be called
	 */
	 void setAutomaticPosition(int position, boolean recalc)
	 {
		 switch(position)
		 {
			case LAP_LEFT:
			case LAP_TOP:
			case LAP_RIGHT:
			case LAP_BOTTOM:
				// recalc is passed inverted because this PFJ call takes a "no calc" flag. The rect
				// is the default one for that edge.
				m_pfj.putToLookNoCalc(m_pfj.getLegendArea(), Attr.LegendAreaRect, getDefaultPFJRect(position, isAlongGraphEdge()), !recalc);
				// This must be set before the titles are adjusted below, because they read
				// getAutomaticPosition().
				m_automaticPosition = position;
				m_graph.setFrameSizeAutomatic(true);
				m_graph.setFrameSize(m_graph.getGraphType());
				if ( isAlongGraphEdge() ) // move the titles if the legend is moved
					m_graph.adjustTitlesForLegendAlongEdge(getAutomaticPosition(), isAlongGraphEdge());
				break;
			default:
				m_graph.getErrorHandler().log("invalid position", getClass().getName(), "void setAutomaticPosition(int position)");
		 }
	 }
	 
	/**
	 * Get the position that was determined by calcAutomaticPosition and
	 * setAutomaticPosition
	 * @return LegendArea.LAP_TOP, LegendArea.LAP_BOTTOM, LegendArea.LAP_RIGHT, LegendArea.LAP_LEFT
	 */
	 int getAutomaticPosition()
	 {
		 return m_automaticPosition;
	 }

	 /**
	  * Indicates whether the legend is supported for the given graph type.
	  * @param graphTypeId the graph type id
	  */
	 boolean isSupported(int graphTypeId)
	 {
		 // The listed graph type ids have no legend, and every other id has one.
		 switch (graphTypeId)
		 {
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
			case 70:
			case 71:
			case 72:
			case 76:
			case 84:
			case 85:
			case 86:
			case 102:
				return false;
  		}
  		return true;
     }//end isSupported(int)

  	/**
  	 * move legend postion
  	 * Derives the legend position from the center of the current legend rect.
  	 */
	void setPositionForRect()
	{
		/*
		 *		+---------+
		 *		| \      / |
		 *		|  \ I.  /  |
		 *		|   \  /    |
		 *	III	|V   \/   II|
		 *		|1   /\     |
		 *		|   /  \    |
		 *		|  / IV \   |
		 *		| /      \  |
		 *		+---------+
		 * */
		Rectangle legRect = m_pfj.getRect(m_identObj);
		m_automaticPlacement = AP_NEVER;
		
		// The center comes from the PFJ rect, where y + height / 2 is the middle either way. For
		// (10141, -13239, 5535, 25051), cX = 10141 + 2767 = 12908 and cY = -13239 + 12525 = -714,
		// which gives LAP_RIGHT.
		int cX = legRect.x + legRect.width / 2;
		int cY = legRect.y + legRect.height / 2;
		// A center with cY == 0 counts as the bottom half. When |cY| == |cX|, the top half picks
		// left or right and the bottom half picks bottom.
		if ( cY > 0 )//quad I or II
		{
			if ( cX < 0 )//quad I
			{
				if ( (Math.abs(cY)) > (Math.abs(cX)) )//I.
				{
					m_position = LAP_TOP;
					m_automaticPosition = LAP_TOP;
				}
				else //V 
				{
					m_position = LAP_LEFT;
					m_automaticPosition = LAP_LEFT;
				}
			}
			else //quad II
			{
				if ( (Math.abs(cY)) > (Math.abs(cX)) )//I
				{
					m_position = LAP_TOP;
					m_automaticPosition = LAP_TOP;
				}
				else //II
				{
					m_position = LAP_RIGHT;
					m_automaticPosition = LAP_RIGHT;
				}
			}
		}//end top half (quad I and II)
		else //bottom half (quad III and IV)
		{
			if ( cX < 0 )//quad III
			{
				if ( (Math.abs(cY)) < (Math.abs(cX)) )//III
				{
					m_position = LAP_LEFT;
					m_automaticPosition = LAP_LEFT;
				}
				else //IV
				{
					m_position = LAP_BOTTOM;
					m_automaticPosition = LAP_BOTTOM;
				}
			}
			else //quad IV
			{
				if ( (Math.abs(cY)) < (Math.abs(cX)) )//II
				{
					m_position = LAP_RIGHT;
					m_automaticPosition = LAP_RIGHT;
				}
				else //IV
				{
					m_position = LAP_BOTTOM;
					m_automaticPosition = LAP_BOTTOM;
				}
			}
		} //end bottom half
		
		// A rect placed by the user is never treated as lying along the graph edge, even when it
		// touches the edge.
		m_bAlongGraphEdge = false;
		
	}//end setPositionForRect

  	/**
  	 * Specities which GraphType's use dual y-axis
  	 */
	private boolean _isDualY(int graphType)
	{
		switch (graphType)
		{
			case Graph.BAR_VERT_CLUST2Y:
			case Graph.BAR_VERT_STACK2Y:
			case Graph.BAR_VERT_CLUST_SPLIT2Y:
			case Graph.BAR_VERT_STACK_SPLIT2Y:
			case Graph.BAR_HORIZ_CLUST_2Y:
			case Graph.BAR_HORIZ_STACK_2Y:
			case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
			case Graph.BAR_HORIZ_STACK_SPLIT2Y:
			case Graph.AREA_VERT_ABS_SPLIT2Y:
			case Graph.AREA_VERT_STACK_SPLIT2Y:
			case Graph.AREA_HORIZ_ABS_SPLIT2Y:
			case Graph.AREA_HORIZ_STACK_SPLIT2Y:
			case Graph.LINE_VERT_ABS_2Y:
			case Graph.LINE_VERT_STACK_2Y:
			case Graph.LINE_VERT_ABS_SPLIT2Y:
			case Graph.LINE_VERT_STACK_SPLIT2Y:
			case Graph.LINE_HORIZ_ABS_2Y:
			case Graph.LINE_HORIZ_STACK_2Y:
			case Graph.LINE_HORIZ_ABS_SPLIT2Y:
			case Graph.LINE_HORIZ_STACK_SPLIT2Y:
			case Graph.SCATTER_2Y:
			case Graph.SCATTER_LABELS_2Y:
			case Graph.STOCK_OHLC_CANDLE_VOLUME:
			case Graph.STOCK_HILO_2Y:
			case Graph.STOCK_HILO_SPLIT2Y:
			case Graph.STOCK_HILO_CLOSE2Y:
			case Graph.STOCK_HILO_CLOSE_SPLIT2Y:
			case Graph.STOCK_2Y:
			case Graph.STOCK_SPLIT_2Y:
			case Graph.STOCK_HILO_VOLUME:
			case Graph.STOCK_VOLUME:
			case Graph.STOCK_CANDLE_VOLUME:
			case Graph.STOCK_HILO_CLOSE_VOLUME:
			case Graph.BUBBLE_2Y:
			case Graph.BUBBLE_LABELS_2Y:
				return true;
			default:
				return false;
		}
	}

	private boolean _isPie(int graphType)
	{
		switch (graphType)
		{
			case Graph.PIE:
			case Graph.RING:
			case Graph.PIE_MULTI:
			case Graph.RING_MULTI:
			case Graph.PIE_MULTI_PROP:
			case Graph.RING_MULTI_PROP:
			case Graph.PIE_BAR:
			case Graph.RING_BAR:
				return true;
		}
		return false;
	}

	//return true if graphType is a 3d-surface graph
	private boolean _isThreeDSurfaceGraph(int graphType)
	{
		if ( graphType == 12 ||
			 graphType == 13 ||
			 graphType == 14)
		{
			return true;
		}
		
		return false;		
	}

	/**
	 * ______________Utility Functions dealing with place holder x-values_____________________
	 */
	private Rectangle _getThreeDSurfaceRect()
	{
		return _getLegendRect(true);
	}
	
	private void _setThreeDSurfaceRect(Rectangle r)
	{
		_setLegendRect(r, true);
	}
	
	private int _getThreeDSurfacePosition()
	{
		return _getLegendPosition(true);
	}
	
	private void _setThreeDSurfacePosition(int position)
	{
		_setLegendPosition(position, true);
		setPropertyOverrideFlags(ATTR_THREEDSURFACEPOSITION);
	}
	
	private boolean _isThreeDSurfaceRectDefault()
	{
		return m_bThreeDSurfaceRectDefault;
	}
	
	private void _setThreeDSurfaceRectDefault(boolean bIsDefault)
	{
		m_bThreeDSurfaceRectDefault = bIsDefault;
	}
	
	private Rectangle _getStandardRect()
	{
		return _getLegendRect(false);
	}
	
	private void _setStandardRect(Rectangle r)
	{
		_setLegendRect(r, false);
	}
	
	private int _getStandardPosition()
	{
		return _getLegendPosition(false); 
	}

	private void _setStandardPosition(int position)
	{
		_setLegendPosition(position, false);
		setPropertyOverrideFlags(ATTR_POSITION);
	}
	
	private boolean _isStandardRectDefault()
	{
		return m_bStandardRectDefault;
	}
	
	private void _setStandardRectDefault(boolean bIsDefault)
	{
		m_bStandardRectDefault = bIsDefault;
	}
	
	private Rectangle _getLegendRect(boolean bThreeDSurfaceRect)
	{
		// The requested slot is live when it matches the current graph kind. Otherwise the stored
		// alternate is returned, shifted to public coordinates the same way getRect does it.
		if ( (bThreeDSurfaceRect && m_bThreeDSurfaceGraph) ||
			 (!bThreeDSurfaceRect && !m_bThreeDSurfaceGraph) )
		{
			return getRect();
		}
		else
		{
			// A copy is returned, so callers such as setRectXML can change it freely until they
			// write it back.
			Rectangle tmp = new Rectangle(m_alternatePFJRect);
			tmp.y += tmp.height;
			return tmp;
		}
	}
	
	private void _setLegendRect(Rectangle r, boolean bThreeDSurfaceRect)
	{
		// A live rect goes through setRect, which also moves the position and marks the rect as
		// not default. An alternate rect is only stored.
		if ( (bThreeDSurfaceRect && m_bThreeDSurfaceGraph) ||
			 (!bThreeDSurfaceRect && !m_bThreeDSurfaceGraph) )
		{
			setRect(r);
		}
		else
		{
			// The alternate is kept in PFJ form: y goes down by the height, the reverse of
			// _getLegendRect.
			m_alternatePFJRect = new Rectangle(r);
			m_alternatePFJRect.y -= m_alternatePFJRect.height;
		}
	}
	
	private int _getLegendPosition(boolean bThreeDSurfacePosition)
	{
		if ( (bThreeDSurfacePosition && m_bThreeDSurfaceGraph) ||
			 (!bThreeDSurfacePosition && !m_bThreeDSurfaceGraph) )
		{
			return getPosition();
		}
		else
		{
			return m_alternatePosition;
		}
	}
	
	private void _setLegendPosition(int position, boolean bThreeDSurfacePosition)
	{
		if ( (bThreeDSurfacePosition && m_bThreeDSurfaceGraph) ||
			 (!bThreeDSurfacePosition && !m_bThreeDSurfaceGraph) )
		{
			setPosition(position);
		}
		else
		{
			// For the alternate slot, the stored rect is reset to the default for the new edge.
			// The live slot gets the same effect through setPosition.
			Rectangle defaultRect = getDefaultPFJRect(position, isAlongGraphEdge());
			if ( defaultRect != null )
			{
				m_alternatePosition = position;
				m_alternatePFJRect = defaultRect;
			}
		}
	}
	
	protected static final int rect_Height = 2063;
	protected static final int rect_Width = 25072;
	protected static final int rect_X = -14180;
	protected static final int rect_Y = -11537;

	private static final String KEY_THREEDSURFACEPOSITION = "threeDSurfacePosition";	
	private static final String KEY_ALONGGRAPHEDGE = "alongGraphEdge";	
	private static final String KEY_AUTOMATICPLACEMENT = "automaticPlacement";
	private static final String NAME_THREEDSURFACERECT = "ThreeDSurfaceRect";

	@Override
	protected String getComponentName()
		{ return "LegendArea"; }

	@Override
	protected int getStylePropertyCount()
		{ return ATTR_STYLE_MAXID; }

	@Override
	protected boolean getNonstyleXML(boolean all, ObjectNode objectNode)
	{
		boolean hasNonStyleXML = false;

		// Visibility is written only when all is set or it differs from the default. It has no
		// override flag because setVisible sets none.
		hasNonStyleXML = super.getNonstyleXML(all, objectNode);

		//visible
		if (all || visible != isVisible())
		{
			hasNonStyleXML = true;
			objectNode.addProperty("visible", isVisible());
		}
		
		return hasNonStyleXML;
	}
			
	protected ObjectNode getStyleXML(boolean all, boolean theme)
	{
		// Each attribute is written when all is set or its override flag is set, and the node is
		// returned only if something was written.
		boolean autoXML = false;
		ObjectNode objectNode = new ObjectNode(getComponentName());
		
		//alongGraphEdge
		if (all || isUserOverrideFlag(ATTR_ALONGGRAPHEDGE))
		{
			objectNode.addProperty(KEY_ALONGGRAPHEDGE, isAlongGraphEdge());
			autoXML = true;
		}

		//AutomaticPlacement
		if (all || isUserOverrideFlag(ATTR_AUTOMATICPLACEMENT))
		{
			String xmlValue = _convertAutomaticPlacementToString(getAutomaticPlacement());
			objectNode.addProperty(KEY_AUTOMATICPLACEMENT, xmlValue);
			autoXML = true;
		}

		//Position
		if (all || isUserOverrideFlag(ATTR_POSITION))
		{
			String xmlValue = convertLegendAreaPositionToString(_getStandardPosition());
			objectNode.addProperty("position", xmlValue);

			autoXML = true;
		}

		//ThreeDSurfacePosition
		if (all || isUserOverrideFlag(ATTR_THREEDSURFACEPOSITION))
		{
			String xmlValue = convertLegendAreaPositionToString(_getThreeDSurfacePosition());
			objectNode.addProperty(KEY_THREEDSURFACEPOSITION, xmlValue);

			autoXML = true;
		}
		
		//border color
		if (all || isUserOverrideFlag(ATTR_BORDERCOLOR))
		{
			objectNode.addProperty("borderColor", toHexString(getBorderColor().getRGB()));
			autoXML = true;
		}
		
		//fill color
		if (all || isUserOverrideFlag(ATTR_FILLCOLOR))
		{
			objectNode.addProperty("fillColor", toHexString(getFillColor().getRGB()));
			autoXML = true;
		}

		//border transparent
		if (all || isUserOverrideFlag(ATTR_BORDERTRANSPARENT))
		{
			objectNode.addProperty("borderTransparent", isBorderTransparent());
			autoXML = true;
		}
		
		//fill transparent
		if (all || isUserOverrideFlag(ATTR_FILLTRANSPARENT))
		{
			objectNode.addProperty("fillTransparent", isFillTransparent());
			autoXML = true;
		}

		//Markers per row automatic
		if (all || isUserOverrideFlag(ATTR_MARKERSPERROWAUTOMATIC))
		{
			objectNode.addProperty("markersPerRowAutomatic", isMarkersPerRowAutomatic());
			autoXML = true;
		}

		//Markers per row
		if (all || isUserOverrideFlag(ATTR_LEGENDMARKERSPERROW))
		{
			objectNode.addProperty("legendMarkersPerRow", getLegendMarkersPerRow());
			autoXML = true;
		}

		//legend text position
		if (all || isUserOverrideFlag(ATTR_LEGENDTEXTPOSITION))
		{
			int ltp = getLegendTextPosition();
			if(ltp == LTP_ON_RIGHT)
				objectNode.addProperty("legendTextPosition","LTP_ON_RIGHT");
			else if(ltp == LTP_ON_LEFT)
				objectNode.addProperty("legendTextPosition","LTP_ON_LEFT");
			else if(ltp == LTP_BELOW)
				objectNode.addProperty("legendTextPosition","LTP_BELOW");
			else if(ltp == LTP_ABOVE)
				objectNode.addProperty("legendTextPosition","LTP_ABOVE");
			else if(ltp == LTP_ON_MARKER)
				objectNode.addProperty("legendTextPosition","LTP_ON_MWRKER");
			autoXML = true;
		}

		//legend orientation
		if (all || isUserOverrideFlag(ATTR_LEGENDORIENTATION))
		{
			int lo = getLegendOrientation();
			if(lo == LO_AUTOMATIC)
				objectNode.addProperty("legendOrientation", "LO_AUTOMATIC");
			else if(lo == LO_HORIZONTAL)
				objectNode.addProperty("legendOrientation", "LO_HORIZONTAL");
			else if(lo == LO_VERTICAL)
				objectNode.addProperty("legendOrientation", "LO_VERTICAL");
			autoXML = true;
		}
		
		//Legend Rect and ThreeDSurfaceRect is a special case because it has two properties
		//the rect, and it has non-style values
		ObjectNode legendRect = getRectXML(all, false);
		// Rects are not style attributes with flags. They are written only when not default,
		// through getRectXML.
		if ( legendRect != null )
		{
			objectNode.addProperty(legendRect);
			autoXML = true;
		}
		
		//ThreeDSurfaceRect
		ObjectNode legendTDRect = getThreeDSurfaceRectXML(all);
		if ( legendTDRect !=null )
		{
			objectNode.addProperty(legendTDRect);
			autoXML = true;
		}
		
		ContainerNode stylePropertys = getSFX().getXML(all, theme);
		if(stylePropertys != null)
		{
			objectNode.addContainer(stylePropertys);
			autoXML = true;
		}

		if (autoXML)
			return objectNode;

		return null;
	} //end getStyleXML

	protected ObjectNode getXML(boolean all, boolean theme)
	{
		boolean hasXML = false;
		
		ObjectNode result = getStyleXML(all, theme);
		
		if(result == null)
			result = new ObjectNode(getComponentName());
		else
			hasXML = true;

		// Non-style properties go into the style node, or into a new empty node if the style part
		// had nothing to write. null means nothing at all was written.
		hasXML |= getNonstyleXML(all, result);
		
		if(hasXML)
			return result;
		
		return null;
	}

	protected void setXML(ObjectNode object, boolean theme)
	{
		// Visibility is applied before the style properties.
		setNonStyleXML(object);
		setStyleXML(object, theme);
	}

	protected void setNonStyleXML(ObjectNode object)
	{
		PropertyNode property = null;

		//visible
		property = object.getProperty("visible");
		if(property != null)
			setVisible(property.getValueAsBoolean());

	} //end setNonStyleXML

	protected void setStyleXML(ObjectNode object, boolean theme)
	{
		PropertyNode property = null;

		//position
		property = object.getProperty("position");
		// The order matters. Positions are set first, then alongGraphEdge, which resets both rects
		// to defaults, then the saved rects, then automatic placement. setPosition and setRect
		// both force AP_NEVER, so placement must come last to keep the saved value.
		if(property != null)
			_setStandardPosition(convertLegendAreaPositionToInt(property.getValueAsString()));
		
		//threeDSurfacePosition
		property = object.getProperty(KEY_THREEDSURFACEPOSITION);
		if(property != null)
			_setThreeDSurfacePosition(convertLegendAreaPositionToInt(property.getValueAsString()));
		
		//AlongGraphEdge
		property = object.getProperty(KEY_ALONGGRAPHEDGE);
		// This resets both rects to the defaults for the edge mode, so it must come before the
		// saved rects are applied.
		if ( property != null )
			setAlongGraphEdge(property.getValueAsBoolean());
				
		//Legend Rect Properties 
		if ( !isAlongGraphEdge() )
		{
			//standard rect
			ObjectNode rect = object.getPropertyValueAsObjectNode("Rect", true);
			// Rects are restored only off the edge. When the legend is along the edge, the default
			// edge rects set by setAlongGraphEdge stay in place.
			if( rect != null)
				setRectXML(rect, false);
				
			//TreeDSurfaceRect
			ObjectNode threeDSurfaceRects = object.getPropertyValueAsObjectNode(NAME_THREEDSURFACERECT, true);
			if ( threeDSurfaceRects != null )
			{
				ObjectNode threeDSurfaceRect = threeDSurfaceRects.getPropertyValueAsObjectNode("Rect", true);
				if ( threeDSurfaceRect != null )
					setRectXML(threeDSurfaceRect, true);
			}
		}
			
		//AutomaticPlacement
		property = object.getProperty(KEY_AUTOMATICPLACEMENT);
		// This comes after the rects because setRect forces AP_NEVER.
		if ( property != null )
			setAutomaticPlacement(_convertAutomaticPlacementToInt(property.getValueAsString()));
			
		//border color
		property = object.getProperty("borderColor");
		if(property != null)
			setBorderColor(new Color(hexStringToInt(property.getValueAsString())));
			
		//fill color
		property = object.getProperty("fillColor");
		if(property != null)	
			setFillColor(new Color(hexStringToInt(property.getValueAsString())));

		//SFX
		ContainerNode fillEffects = object.getContainer("SFX");
		if(fillEffects != null)
			getSFX().setXML(fillEffects, theme);
	
		//border transparent
		property = object.getProperty("borderTransparent");
		if(property != null)
			setBorderTransparent(property.getValueAsBoolean());

		//fill transparent
		property = object.getProperty("fillTransparent");
		if(property != null)
			setFillTransparent(property.getValueAsBoolean());
		
		//MarkersPerRowAutomatic
		property = object.getProperty("markersPerRowAutomatic");
		if(property != null)
			setMarkersPerRowAutomatic(property.getValueAsBoolean());

		//MarkersPerRow
		property = object.getProperty("legendMarkersPerRow");
		if(property != null)
			setLegendMarkersPerRow(property.getValueAsInteger());
	
		//legend text position
		property = object.getProperty("legendTextPosition");
		if(property != null)
		{
			String tp = property.getValueAsString();
			if(tp.equals("LTP_ON_RIGHT"))
				setLegendTextPosition(LTP_ON_RIGHT);
			else if(tp.equals("LTP_ON_LEFT"))
				setLegendTextPosition(LTP_ON_LEFT);
			else if(tp.equals("LTP_ABOVE"))
				setLegendTextPosition(LTP_ABOVE);
			else if(tp.equals("LTP_BELOW"))
				setLegendTextPosition(LTP_BELOW);
			else if(tp.equals("LTP_ON_MWRKER"))
				setLegendTextPosition(LTP_ON_MARKER);
		}
		
		//legend orientation
		property = object.getProperty("legendOrientation");
		if(property != null)
		{
			String lo = property.getValueAsString();
			if(lo.equals("LO_AUTOMATIC"))
				setLegendOrientation(LO_AUTOMATIC);
			else if(lo.equals("LO_HORIZONTAL"))
				setLegendOrientation(LO_HORIZONTAL);
			else if(lo.equals("LO_VERTICAL"))
				setLegendOrientation(LO_VERTICAL);
		}

	} //end setStyleXML

	@Override
	protected void resetStyle()
	{
		// reset local style attributes to default values
		setBorderColor(new Color(borderColor));
		// The defaults are applied through the setters, so each one also sets its override flag.
		setBorderTransparent(borderTransparent);
		setFillColor(new Color(fillColor));
		setFillTransparent(fillTransparent);
		setMarkersPerRowAutomatic(markersPerRowAutomatic);
		setLegendMarkersPerRow(legendMarkersPerRow);
		setLegendTextPosition(legendTextPosition);
		setLegendOrientation(legendOrientation);
		// The default position is taken for the live slot, since m_position holds the 3D-surface
		// position while one is live.
		if ( m_bThreeDSurfaceGraph )
			setPosition(d_threeDSurfacePosition);
		else
			setPosition(position);
		// setPosition forces AP_NEVER, so the placement default is applied after it.
		setAutomaticPlacement(d_automaticPlacement);
		// This goes last so the rects and titles are set back to the defaults for the default edge
		// mode.
		setAlongGraphEdge(d_alongGraphEdge);

		// let the super class reset all components that are component of this component
		super.resetStyle();
	}
	
	@Override
	protected void createPropertyOverrideFlags()
	{
		// The SFX is created lazily, so its flags are rebuilt only if it exists. Calling getSFX
		// here would create it.
		if ( m_sfx != null )
			m_sfx.createPropertyOverrideFlags();

		super.createPropertyOverrideFlags();
    }
}
