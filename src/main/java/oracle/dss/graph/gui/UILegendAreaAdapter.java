package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UILegendArea;

/**
 * Adapter class to {@link UILegendArea}. This class enables the end user to modify the 
 * properties of a Graph control legend. 
 * 
 */
public class UILegendAreaAdapter implements UILegendArea
{
  /**
   * Constructor method for the UILegendAreaAdapter
   */

  public UILegendAreaAdapter()
  {
    super();
    // Defaults are assigned to the fields directly rather than through the setters, so every
    // Changed flag is still false after construction. A flag becomes true only through a later
    // setter call.
    m_placement = GraphDefaultValues.getLegendAutomaticPlacement();
    m_position = GraphDefaultValues.getLegendPosition();
    // new Color(int) reads the low 24 bits as RGB and always yields an opaque color, so any alpha
    // bits in the default are ignored. Transparency is kept separately in fillTransparent and
    // borderTransparent.
    fillColor = new Color(GraphDefaultValues.getLegendFillColor());
    fillTransparent = GraphDefaultValues.isLegendFillTransparent();
    borderColor = new Color(GraphDefaultValues.getLegendBorderColor());
    borderTransparent = GraphDefaultValues.isLegendBorderTransparent();
    visible = GraphDefaultValues.isLegendVisible();
  }  
  
  /**
   * This mutator enables an end user to set the position of the legend in the graph.
   * 
   * @see oracle.dss.graph.Graph
   *      return
   *      Graph.ALIGNMENT_TOP_LEFT
   *      Graph.ALIGNMENT_TOP
   *      Graph.ALIGNMENT_TOP_RIGHT
   *      Graph.ALIGNMENT_LEFT
   *      Graph.ALIGNMENT_RIGHT
   *      Graph.ALIGNMENT_BOTTOM_LEFT
   *      Graph.ALIGNMENT_BOTTOM
   *      Graph.ALIGNMENT_BOTTOM_RIGHT
   * 
   * @param position a integer specifying where the legend should be placed in the graph
   * 
   * @see #getPosition
   */
  public void setPosition(int position)
  {
    // The flag is raised even when the same position is set again; it records the call, not a
    // difference.
    setPositionChanged(true);
    this.m_position = position;
  }

  /**
   * This property returns an integer which indicates where the Graph places 
   * the element prior to any changes the user may wish to make.
   *
   * @return position a integer specifying where the item is placed in the graph
   */  
  public int getPosition()
  {
    return m_position;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param positionChanged boolean to set
   */
  public void setPositionChanged(boolean positionChanged)
  {
     this.m_positionChanged = positionChanged;
  }

  /**
   * Method to detect if the user modified the position API call.
   */
  public boolean isPositionChanged()
  {
     return m_positionChanged;
  }

  /**
   * This accessor gets the bounding box of this legend.
   * 
   * @return always null
   */
  public Rectangle getRect()
  {
    // No bounds are tracked by this adapter, so callers always receive null and must handle it.
    return null; 
  }
  
  /**
   * Return the legend border color.
   * 
   * @return java.awt.Color java.awt.Color class
   * 
   * @see java.awt.Color
   */
  public Color getBorderColor()
  {
    return borderColor;
  }

  /**
   * Set the legend border Color.
   * 
   * @see java.awt.Color
   * 
   * @param borderColor java.awt.Color java.awt.Color class
   */
  public void setBorderColor(Color borderColor)
  {
    setBorderColorChanged(true);
    // A null color is stored as given, and the Changed flag is raised either way.
    this.borderColor = borderColor;
  }

  /**
   * Method to detect if the user modified the borderColor API call.
   */
  public boolean isBorderColorChanged()
  {
    return m_borderColorChanged;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param borderColorChanged boolean to set
   */
  public void setBorderColorChanged(boolean borderColorChanged)
  {
    this.m_borderColorChanged = borderColorChanged;
  }

  /**
   * Returns true if the legend border is transparent, false if opaque.
   * 
   * @return true if the border is transparent, false if opaque
   * 
   * @see #setBorderTransparent(boolean)
   */

  public boolean isBorderTransparent()
  {
    return borderTransparent;
  }


  /**
   * Set the border transparency state, true 
   * for transparent, false for opaque.
   * 
   * @see #isBorderTransparent
   * 
   * @param borderTransparent boolean true for transparent
   */
  public void setBorderTransparent(boolean borderTransparent)
  {
    setBorderTransparentChanged(true);
    this.borderTransparent = borderTransparent;
  }

  /**
   * Method to detect if the user modified the borderTransparent API call.
   */
  public boolean isBorderTransparentChanged()
  {
    return m_borderTransparentChanged;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param borderTransparentChanged boolean to set
   */
  public void setBorderTransparentChanged(boolean borderTransparentChanged)
  {
    this.m_borderTransparentChanged = borderTransparentChanged;
  }

  /**
   * Returns true if the legend is visible in the Graph control, else returns false
   * 
   * @return boolean true or false
   * 
   * @see #setVisible
   *      return
   *      <yes>
   *      The legend will be visible in the Graph control
   *      </yes>
   *      <no>
   *      The legend will not be visible in the Graph control
   *      </no>   
   */
  public boolean isVisible()
  {
    return visible;
  }

  /**
   * Sets the legend as visible in the Graph control
   * 
   * @param visible set visible or not
   * 
   * @see #isVisible
   *      return
   *      <yes>
   *      The legend will be visible in the Graph control
   *      </yes>
   *      <no>
   *      The legend will not be visible in the Graph control
   *      </no>   
   */
  public void setVisible(boolean visible)
  {
     setVisibleChanged(true);
	 // Setting the current value still marks visibility as changed.
	 this.visible = visible;
  }

  /**
   * Method to detect if the user modified the visible API call.
   */
  public boolean isVisibleChanged()
  {
     return m_visibleChanged;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param visibleChanged boolean to set
   */
  public void setVisibleChanged(boolean visibleChanged)
  {
     this.m_visibleChanged = visibleChanged;
  }

  /**
   * Return the legend fill color.
   * 
   * @return java.awt.Color java.awt.Color class
   * 
   * @see java.awt.Color
   */
  public Color getFillColor()
  {
    return fillColor;
  }

  /**
   * Set the legend fill Color.
   * 
   * @param fillColor the java.awt.Color class
   * 
   * @see java.awt.Color
   */
  public void setFillColor(Color fillColor)
  {
    setFillColorChanged(true);
    this.fillColor = fillColor;
  }

  /**
   * Method to detect if the user modified the fillColor API call.
   */
  public boolean isFillColorChanged()
  {
    return m_fillColorChanged;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param fillColorChanged boolean to set
   */
  public void setFillColorChanged(boolean fillColorChanged)
  {
    this.m_fillColorChanged = fillColorChanged;
  }

  /**
   * Get the background transparency state, true 
   * for transparent, false for opaque.
   * 
   * @return boolean true if transparent
   */
  public boolean isFillTransparent()
  {
    return fillTransparent;
  }

  /**
   * Set the background transparency state, true 
   * for transparent, false for opaque.
   * 
   * @param fillTransparent boolean true for transparent
   */
  public void setFillTransparent(boolean fillTransparent)
  {
    setFillTransparentChanged(true);
    this.fillTransparent = fillTransparent;
  }

  /**
   * Method to detect if the user modified the fillTransparent API call.
   */
  public boolean isFillTransparentChanged()
  {
    return m_fillTransparentChanged;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param fillTransparentChanged boolean to set
   */
  public void setFillTransparentChanged(boolean fillTransparentChanged)
  {
    this.m_fillTransparentChanged = fillTransparentChanged;
  }

  /**
   * This property returns the automatic placement number of the legend
   */
  public int getAutomaticPlacement()
  {
    return m_placement;
  }

  /**
   * Internal method for setting boolean
   * 
   * @param placementChanged boolean to set
   */
  public void setAutomaticPlacementChanged(boolean placementChanged)
  {
    this.m_placementChanged = placementChanged;
  }

  /**
   * Method to detect if the user modified the automaticPlacement API call.
   */
  public boolean isAutomaticPlacementChanged()
  {
    return m_placementChanged;
  }

  /**
   * This property sets the automatic placement number of the legend
   */
  public void setAutomaticPlacement(int placement)
  {
    // Unlike the other setters, the value is stored before the flag. Both are plain field writes,
    // so the order has no effect.
    this.m_placement = placement;
    setAutomaticPlacementChanged(true);
  }

  /**
   * Clean all references to objects so the garbage collector can free up memory.
   */
  protected void cleanUp()
  {
    // Only the colors are dropped, and their getters then return null. Position, placement,
    // transparency, visibility and all Changed flags stay as they were.
    borderColor = null;
    fillColor = null;
  }

  private int m_position, m_placement;
  private Color borderColor;
  private Color fillColor;
  private boolean borderTransparent;
  private boolean fillTransparent;
  private boolean visible;

  private boolean m_positionChanged = false,
                  m_placementChanged = false,
                  m_borderTransparentChanged = false,
                  m_borderColorChanged = false,
                  m_fillTransparentChanged = false,
                  m_fillColorChanged = false,
                  m_visibleChanged = false;
}
