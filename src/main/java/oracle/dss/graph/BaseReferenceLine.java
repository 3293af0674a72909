package oracle.dss.graph;

import java.awt.Color;
import java.util.Enumeration;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class represents a reference line.
 *
 */
public abstract class BaseReferenceLine extends BaseGraphComponent implements UIReferenceLine
{
  // storage for reference lines

  protected String m_elementName;

  /**
   * One slot per reference line, indexed 0 to MAX_REFERENCE_LINES-1. The renderer does not return
   * the value, so getValue reads this cache.
   */
  protected double[] m_value;

  /**
   * A slot has renderer state only after create(). Until then the getters return defaults.
   */
  protected boolean[] m_isCreated;

  /**
   * Creates a BaseReferenceLine
   *
   * @param graph reference to the Graph
   */
  public BaseReferenceLine(Graph graph)
  {
    super(graph);

    m_value = new double[ MAX_REFERENCE_LINES ];
    m_isCreated = new boolean[ MAX_REFERENCE_LINES ];

    for (int i = 0; i < MAX_REFERENCE_LINES; i++)
    {
      m_value[i] = GraphDefaultValues.getReferenceLineValue();
      m_isCreated[i] = false;
    // m_lineColor and m_legend are filled by field initializers, which Java runs before this
    // constructor body.
    m_lineColor[i] = new Color(hexStringToInt(GraphDefaultValues.getReferenceLineColor(i)));
      m_legend[i] = GraphDefaultValues.isReferenceLineDisplayedInLegend();
    }
  }

  // private accessor function to parametrize calls
  //
  private IdentObj _getID(int index)
  {
    return m_pfj.getReferenceLine(m_identObj, index);
  }

  /*
  ** Utility routines
  */

  protected static final int MAX_REFERENCE_LINES=3;

  /**
   * Pushes every attribute of one slot to the renderer and marks the slot created. The index is
   * not checked here; the public setters check it first.
   */
  protected void create(
    double value,
    Color color,
    int width,
    int style,
    String text, 
    boolean visible,
    boolean legend,
    int index
  )
  {
    m_pfj.setDisplay(_getID(index),visible);
    m_pfj.setLineWidth(_getID(index),width);
    m_pfj.setLineStyle(_getID(index),style);
    m_pfj.setTextString(_getID(index),text);    
    m_pfj.setReferenceLine(m_identObj,index,value);
    
    m_pfj.setDisplay(m_pfj.getReferenceLineLegendText(m_identObj,index), 
        legend);
    
    m_pfj.setFillColor(_getID(index),color);

    m_value[index] = value;
    m_isCreated[index] = true;
  }

  protected void resetToDefault()
  {
    // Only the created flags are cleared. Cached colours and legend flags are kept, so a later
    // create() reuses them.
    m_isCreated = new boolean[ MAX_REFERENCE_LINES ];
  }

  /**
   * Selects reference line index (0, 1, or 2) of this axis; groupID is not used.
   */
  public boolean selectObject(int index, int groupID)
  {
    IdentObj pfjReturnValue;

    pfjReturnValue = _getID(index);
    m_pfj.setSelection(pfjReturnValue);
    // Checks whether the requested object became the selection.

    if (pfjReturnValue.equals(m_pfj.getSelectionID()))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /*
  ** Implementation of UIReferenceLine methods
  */

  /**
   * Line created in the base graph that can be displayed in the legend.
   *
   * @param index The index of reference line (0, 1, or 2).
   * @return Returns <code>true</code> if the reference line is displayed
   * in the legend; <code>false</code> otherwise.
   */
  public boolean isDisplayedInLegend (int index)
  {
    // The index is not checked. A value outside 0..2 throws ArrayIndexOutOfBoundsException.
    if (m_isCreated[index])
    {
      return m_pfj.getDisplay(
          m_pfj.getReferenceLineLegendText(m_identObj, index)
      );
    }
    else
    {
      return GraphDefaultValues.isReferenceLineDisplayedInLegend();
    }
  }

  /**
   * Toggles display of reference line value.
   *
   * @param isDisplayed
   *   Flag that determines if reference line is to be displayed or
   *   not in the legend.  A <code>true</code> value means that the line string
   * is
   * displayed in the legend.  A <code>false</code> value implies otherwise.
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setDisplayedInLegend (boolean isDisplayed, int index)
  {
    if ( ! (0 <= index && index <= 2) )
    {
      m_graph.getErrorHandler().log(
          "invalid index",
          getClass().getName(),
          "setDisplayedInLegend(boolean visible, int index)");
      return;
    }

    if (m_isCreated[index])
    {
      m_pfj.setDisplay(m_pfj.getReferenceLineLegendText(m_identObj, index),
          isDisplayed);
    }
    else
    {
      // The first setter on an uncreated slot creates it. All attributes are defaults except the
      // cached colour and the requested legend flag.
      create(
        GraphDefaultValues.getReferenceLineValue(),   // value
        m_lineColor[index],
        GraphDefaultValues.getReferenceLineWidth(),   // width
        GraphDefaultValues.getReferenceLineStyle(),   // style
        GraphDefaultValues.getReferenceLineText(index),// text
        GraphDefaultValues.isReferenceLineVisible(),  // visible
        isDisplayed,                                  // legend
        index
      );
    }

    // Cached so that a later create() or setValue re-applies it.
    m_legend[index] = isDisplayed;
  }

  /**
   * Reference line color.
   *
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   * @return the reference line color
   */
  public Color getLineColor(int index)
  {
    if (m_isCreated[index])
    {
      return m_pfj.getFillColor(_getID(index));
    }
    else
    {
      // While the slot is uncreated, a new Color is built from the default hex string on each
      // call.
      return new Color(hexStringToInt(GraphDefaultValues.getReferenceLineColor(index)));
    }
  }

  /**
   * Sets the reference line color.
   *
   * @param newColor
   *   New reference line color.
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setLineColor(Color newColor, int index)
  {
    if ( ! (index >= 0 && index <= 2) )
    {
      m_graph.getErrorHandler().log(
          "invalid index",
          getClass().getName(),
          "setLineColor(Color newColor, int index)");
      return;
    }
    if ( newColor == null )
    {
      m_graph.getErrorHandler().log(
          "invalid Color value",
          getClass().toString(),
          "setLineColor(Color newColor, int index)");
      return;
    }

    if (m_isCreated[index])
    {
      m_pfj.setFillColor(_getID(index), newColor);
    }
    else
    {
      create(
        GraphDefaultValues.getReferenceLineValue(),             // value
        newColor,
        GraphDefaultValues.getReferenceLineWidth(),   // width
        GraphDefaultValues.getReferenceLineStyle(),   // style
        GraphDefaultValues.getReferenceLineText(index),         // text
        GraphDefaultValues.isReferenceLineVisible(),    // visible
        m_legend[index],        // legend
        index
      );
    }

    // Cached so that setValue and later create() calls re-apply it.
    m_lineColor[index] = newColor;
  }

  /**
   * Get for lineWidth.
   *
   * <p>Returns the width of the reference line, in pixels.</p>
   *
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public int getLineWidth(int index)
  {
    if (m_isCreated[index])
    {
      return m_pfj.getLineWidth(_getID(index));
    }

    return GraphDefaultValues.getReferenceLineWidth();
  }

  /**
   * Set for lineWidth.
   *
   * @param newWidth
   *   Width of the reference line, in pixels.
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setLineWidth(int newWidth, int index)
  {
    if ( ! (0 <= index && index <= 2) )
    {
      m_graph.getErrorHandler().log(
          "invalid index",
          getClass().getName(),
          "setLineWidth(int width, int index)");
      return;
    }

    if (m_isCreated[index])
    {
      m_pfj.setLineWidth(_getID(index), newWidth);
    }
    else
    {
      create(
        GraphDefaultValues.getReferenceLineValue(),   // value
        m_lineColor[index],
        newWidth,                                 // width
        GraphDefaultValues.getReferenceLineStyle(),   // style
        GraphDefaultValues.getReferenceLineText(index),// text
        GraphDefaultValues.isReferenceLineVisible(),  // visible
        m_legend[index],                              // legend
        index
      );
    }
  }

  /**
   * Returns the line style of the line.
   *
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   * @return the line style of the line.
   */
  public int getLineStyle(int index)
  {
    // Unlike the other getters, this one reads the renderer whether or not the slot was created.
    return m_pfj.getLineStyle(_getID(index));
  }

  /**
   * Sets the line style.
   *
   * <p>Set for lineStyle.  Valid values are:</p>
   * <ul>
   * <li> GS_LINE_STYLE_DASHED
   * <li> GS_LINE_STYLE_DOTTED
   * <li> GS_LINE_STYLE_DOUBLE
   * <li> GS_LINE_STYLE_SOLID
   * </ul>
   *
   * @param style
   *   Desired line style.  Valid values are 0, 1, 2, or 3.
   * @param index
   *   The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setLineStyle(int style, int index)
  {
    // Only styles 0 to 3 are accepted; anything else is logged and ignored.
    if ( ! (0 <= style && style <= 3) )
    {
      m_graph.getErrorHandler().log(
          "invalid line style",
          getClass().getName(),
          "setLineStyle (int style)");
      return;
    }

    if (m_isCreated[index])
    {
      m_pfj.setLineStyle(_getID(index), style);
    }
    else
    {
      create(
        GraphDefaultValues.getReferenceLineValue(),   // value
        m_lineColor[index],
        GraphDefaultValues.getReferenceLineWidth(),   // width
        style,                                // style
        GraphDefaultValues.getReferenceLineText(index),// text
        GraphDefaultValues.isReferenceLineVisible(),  // visible
        m_legend[index],                              // legend
        index
      );
    }
  }

  /**
   * Retrieves the reference line string.
   *
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   * @return the reference line string.
   */
  public String getText(int index)
  {
    if (m_isCreated[index])
    {
      return m_pfj.getTextString( _getID(index) );
    }

    return GraphDefaultValues.getReferenceLineText(index);
  }

  /**
   * Sets the reference line string.
   *
   * @param str
   *   Reference line string.
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setText(String str, int index)
  {
    if ( ! (0 <= index && index <= 2) )
    {
      m_graph.getErrorHandler().log(
          "invalid index",
          getClass().getName(),
          "setText(String str, int index )");
      return;
    }

    if (m_isCreated[index])
    {
      m_pfj.setTextString(_getID(index), str);
    }
    else
    {
      create(
        GraphDefaultValues.getReferenceLineValue(),   // value
        m_lineColor[index],
        GraphDefaultValues.getReferenceLineWidth(),   // width
        GraphDefaultValues.getReferenceLineStyle(),   // style
        str,                      // text
        GraphDefaultValues.isReferenceLineVisible(),  // visible
        m_legend[index],                              // legend
        index
      );
    }
  }

  /*
  ** Implementation of UIReferenceLine methods
  */

  /**
   * Retrieves the value at which the reference line is drawn.
   *
   * <p>The value is measured along the value axis.
   *
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   * @return Value at which the reference line is drawn.
   */
  public double getValue(int index)
  {
    if (m_isCreated[index])
    {
      // Served from the cache, not read back from the renderer.
      return m_value[index];
    }

    return GraphDefaultValues.getReferenceLineValue();
  }

  /**
   * Sets the value along value axis at which a reference line is drawn.
   *
   * <p>The value is measured along the value axis.
   *
   * @param val
   *   Value at which to draw the reference line.
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setValue(double val, int index)
  {
    if ( ! (index >= 0 && index <= 2) )
    {
      m_graph.getErrorHandler().log(
          "invalid index",
          getClass().getName(),
          "setValue(double value, int index)");
      return;
    }

    if (m_isCreated[index])
    {
      // After moving the line, the cached legend flag and colour are applied again.
      m_pfj.setReferenceLine(m_identObj,index,val);
      m_pfj.setDisplay(m_pfj.getReferenceLineLegendText( m_identObj, index ),
          m_legend[index]);
      m_pfj.setFillColor(_getID(index),m_lineColor[index]);
    }
    else
    {
      create(
        val,   //value
        m_lineColor[index],
        GraphDefaultValues.getReferenceLineWidth(),   //width
        GraphDefaultValues.getReferenceLineStyle(),   //style
        GraphDefaultValues.getReferenceLineText(index),//text
        GraphDefaultValues.isReferenceLineVisible(),  // visible
        m_legend[index],                // legend
        index
      );
    }

    m_value[index] = val;
  }

  /**
   * Indicates whether reference line is visible.
   *
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   * @return <code>true</code> if the reference line is displayed;
   * <code>false</code> otherwise.
   */
  public boolean isVisible(int index)
  {
    if (m_isCreated[index])
    {
      return m_pfj.getDisplay(_getID(index));
    }

    return GraphDefaultValues.isReferenceLineVisible();
  }

  /**
   * Toggles display of reference line.
   *
   * @param val
   *   Flag that determines if reference line is to be displayed or not.
   *   A <code>true</code> value means that the line is displayed.
   *   A <code>false</code> value implies otherwise.
   * @param index The index of reference line. Valid values are 0, 1, or 2.
   */
  public void setVisible(boolean val, int index)
  {
    if ( ! (index >= 0 && index <= 2) )
    {
      m_graph.getErrorHandler().log(
          "invalid index",
          getClass().getName(),
          "setVisible(boolean visible, int index)");
      return;
    }

    if (m_isCreated[index])
    {
      m_pfj.setDisplay(_getID(index),val);
    }
    else
    {
      create(
        GraphDefaultValues.getReferenceLineValue(),   //value
        m_lineColor[index],
        GraphDefaultValues.getReferenceLineWidth(),   //width
        GraphDefaultValues.getReferenceLineStyle(),   //style
        GraphDefaultValues.getReferenceLineText(index),//text
        val,  // visible
        m_legend[index],               // legend
        index
      );
    }
  }


  /*
  ** XML PUBLIC API METHOD
  */

  protected boolean getXML(boolean force, ObjectNode objectNode)
  {
    int index;
    // One child node per slot. A slot node is kept only if at least one property differs from its
    // default, and the container is added only if some slot was kept.
    ContainerNode referenceLineNode=new ContainerNode(getComponentName());
    boolean ret=false;
    boolean ret_val=false;

    for(index=0;index<MAX_REFERENCE_LINES;index++)
    {
        ObjectNode refLineNode= new ObjectNode("ReferenceLine");
        // The index is always recorded, but the node is dropped if nothing else was written.
        refLineNode.addProperty("index",index);

        if (force || (isVisible(index) != GraphDefaultValues.isReferenceLineVisible()))
        {
          ret=true;
          refLineNode.addProperty("visible",isVisible(index));
        }
      if (force || (getLineWidth(index) != GraphDefaultValues.getReferenceLineWidth()))
      {
        ret=true;
        refLineNode.addProperty("lineWidth",getLineWidth(index));
      }
      if (force || (!getText(index).equals(GraphDefaultValues.getReferenceLineText(index))))
      {
        ret=true;
        refLineNode.addProperty("text",getText(index));
      }
      if (force || (getValue(index) != GraphDefaultValues.getReferenceLineValue()))
      {
        ret=true;
        refLineNode.addProperty("value",getValue(index));
      }
      if (force || (isDisplayedInLegend(index)!=GraphDefaultValues.isReferenceLineDisplayedInLegend()))
      {
        ret=true;
        refLineNode.addProperty("displayedInLegend",isDisplayedInLegend(index));
      }
      // Color.equals compares the full RGBA value.
      if (force || (!getLineColor(index).equals(new Color(hexStringToInt(GraphDefaultValues.getReferenceLineColor(index))))))
      {
        ret=true;
        refLineNode.addProperty("lineColor",toHexString(getLineColor(index).getRGB()));
      }
      if (force || (getLineStyle(index) != GraphDefaultValues.getReferenceLineStyle()))
      {
        ret=true;
        refLineNode.addProperty("lineStyle",convertLineStyleToString(getLineStyle(index)));
      }
      if(ret)
        {
        referenceLineNode.addContainedObject(refLineNode);
        ret_val |= ret;
        // Cleared so that each slot is judged on its own properties.
        ret=false;
        }
    }

    if(ret_val)
    {
     objectNode.addContainer(referenceLineNode);
    }
    return ret_val;
  }

  /*
  ** XML PRIVATE METHODS
  */

  protected void setXML(ContainerNode containerNode)
  {
    int     index;
    // Entries without an "index" are skipped. Order matters: setValue re-applies the cached legend
    // flag and colour, so legend and colour are applied after the value.
    Enumeration e=containerNode.getContainedObject();
    while(e.hasMoreElements())
    {
      ObjectNode refLineNode = (ObjectNode)e.nextElement();
      PropertyNode pnode = refLineNode.getProperty("index");
      if(pnode != null)
      {
        index=pnode.getValueAsInteger();

        PropertyNode visibleNode = refLineNode.getProperty("visible");
        if (visibleNode != null)
          setVisible(visibleNode.getValueAsBoolean(), index);

        PropertyNode lineWidthNode = refLineNode.getProperty("lineWidth");
        if (lineWidthNode != null)
          setLineWidth(lineWidthNode.getValueAsInteger(), index);

        PropertyNode lineStyleNode = refLineNode.getProperty("lineStyle");
        if (lineStyleNode != null)
          setLineStyle(convertLineStyleToInt(lineStyleNode.getValueAsString()),
              index);

        PropertyNode textNode = refLineNode.getProperty("text");
        if (textNode != null)
          setText(textNode.getValueAsString(), index);

        PropertyNode valueNode = refLineNode.getProperty("value");
        if (valueNode != null)
          setValue(valueNode.getValueAsDouble(), index);

        PropertyNode displayedInLegendNode = refLineNode.getProperty("displayedInLegend");
        if (displayedInLegendNode != null)
          setDisplayedInLegend(displayedInLegendNode.getValueAsBoolean(),
              index);

        PropertyNode lineColorNode = refLineNode.getProperty("lineColor");
        if (lineColorNode != null)
        {
          Color valColor= null;
          String val=lineColorNode.getValueAsString();
          // An empty string gives a null colour. setLineColor logs it and leaves the colour
          // unchanged.
          if(!val.equals(""))
          {
            valColor= new Color(hexStringToInt(lineColorNode.getValueAsString()));
          }
          setLineColor(valColor, index);
        }
      }
    }
  }

  /**
   * These are initialised before the constructor body runs, and the constructor fills them with
   * defaults.
   */
  protected Color[] m_lineColor = new Color[ MAX_REFERENCE_LINES ];
  protected boolean[] m_legend = new boolean[ MAX_REFERENCE_LINES ];

} // end BaseReferenceLine
