package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.WordWrapEnabled;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * O1TickLabel separator
 *
 */
public class O1TickLabel extends BaseTickLabel implements UITickLabel, WordWrapEnabled
{
  /**
   * @param graph
   */
  public O1TickLabel(Graph graph)
  {
    super(graph);

    // m_identObj addresses the O1 tick labels and m_identObj2 the O1 drill label. The alignment
    // and word-wrap setters also write to m_identObj2 so the two stay in step.
    m_identObj = m_pfj.getO1Label();
    m_identObj2 = m_pfj.getO1DrillLabel();
    // These defaults are only stored in fields here. resetStyle later replays them through the
    // setters, which pushes them to PFJ.
    initDefaultValues();
  }


  /**
   * initialize the default values for O1TickLabel
   * from the defaultvalues file
   */
  private void initDefaultValues()
  {
    tickLabelSkipMode = GraphDefaultValues.getTickLabelSkipMode();
    tickLabelSkipCount = GraphDefaultValues.getTickLabelSkipCount();
    tickLabelSkipFirst = GraphDefaultValues.getTickLabelSkipFirst();
    fontColor = new Color(GraphDefaultValues.getO1TickFontColor());
    fontStyle = GraphDefaultValues.getO1TickFontStyle();
    fontSize = GraphDefaultValues.getO1TickFontSize();
    fontTypeface = GraphDefaultValues.getO1TickFontTypeface();
    textRotation = GraphDefaultValues.getO1TickTextRotation();
    autoRotation = GraphDefaultValues.getO1TickAutoRotation();
    graphProportionalFontSize = GraphDefaultValues.getO1TickGraphProportionalFontSize();
    textFittingAutomatic = GraphDefaultValues.isO1TickTextFittingAutomatic();
    tickLabelStaggered = GraphDefaultValues.isO1TickLabelStaggered();
    tickLabelWrapped = GraphDefaultValues.isO1TickLabelWrapped();
    wordWrapEnabled = GraphDefaultValues.isO1TickWordWrapEnabled();
    horizontalAlignment = GraphDefaultValues.getO1TickHorizontalAlignment();
  }

  /////////////////////////////////////////////////////////////////////////////
  //
  //  The public methods in this section implements the GraphElement interface.
  //
  //
  /////////////////////////////////////////////////////////////////////////////

  /**
   *
   * <p>Tells PFJ to select the object specified by these coordinates.
   *
   * @param nLevel The level of the label or title to select.  This is
   *               only useful for nested tick labels and nested titles.
   *               Specify -1 for non-nested labels and titles.
   * @param nGroup The group of the label or title to select.
   * @return true if the request succeeded; false, otherwise.
   */
  public boolean selectObject( int nLevel, int nGroup )
  {
    // A negative group returns false and leaves the current selection untouched.
    boolean bResult = false;
    if( nGroup >= 0 )
    {
      // Create an IdentObj of this instance.
      IdentObj clone = new IdentObj( m_identObj );

      // If this instance represents a nested O1 tick label,
      // we need to set "miscID" to the ordinal position of
      // the specified level.
	  boolean nestedLabels = m_pfj.getNestedLabels();
	  // nNumLevels stays 0 when labels are not nested, so the level pinning below is skipped.
	  int nNumLevels = 0;
	  if (nestedLabels)
	  {
		nNumLevels = m_pfj.getO1LabelCallBack().getNumLevels();
	  }

      // An out-of-range level, including -1, is pinned to the last level. With 3 levels, an nLevel
      // of -1 or 5 becomes 2.
      if( nNumLevels > 0 && (nLevel < 0 || nLevel >= nNumLevels) )
        // pin to the last level
        nLevel = nNumLevels - 1;

      // select label
	  if (nestedLabels)
        clone.setMiscID( nLevel );
      clone.setGroupID( nGroup );
      m_pfj.setSelection( clone );

      // Success means PFJ now reports an equal selection, not just that the request was sent.
      bResult = clone.equals( m_pfj.getSelectionID() );
    }

    return bResult;
  }

  /**
   * Gets the number of style properties.
   * @return the number of style properties
   */
  protected int getStylePropertyCount()
  {
    // IDs 4 to 9 are defined here, so this returns one past the highest, 10.
    return ATTR_STYLE_MAXID;  // uiRenderer+skipmode,skipcount,first,automatic_direction,wrap,word_wrap_enabled
  }


  /** Reset the automatic alignments for the horizontal labels.
    */
  void setAutoHorizAlignment()
  {
    boolean bHorizontal = m_graph.isHorizontal();
    int nType = m_graph.getGraphType();
    int nRot = m_pfj.getTextRotation( m_identObj );
    int nJust = m_pfj.getTextJustHoriz( m_identObj );
    boolean bMargin = false;

    // bMargin is true only for graph types 0 through 14, and only affects rotation 0 on a
    // non-horizontal graph.
    if( nType >= Graph.THREED_START && nType <= Graph.THREED_END )
      bMargin = true;


    // A rotation outside 0 to 2 matches no case and keeps the current justification.
    if( bHorizontal )
    {
      //
      //  Update the horizontal alignment for the Y tick labels.
      //
      switch( nRot )
      {
      case 0:
        nJust = 2;
        break;
      case 1:
      case 2:
        nJust = 1;
        break;
      }
    }
    else
    {
      //
      //  Update the horizontal alignment for the O1 tick labels.
      //
      switch( nRot )
      {
      case 0:
        if( bMargin )
          nJust = 0;
        else
          nJust = 1;
        break;
      case 1:
        nJust = 2;
        break;
      case 2:
        nJust = 0;
        break;
      }
    }

    // PFJ is only written when the justification actually changes.
    if( nJust != m_pfj.getTextJustHoriz( m_identObj ) )
      m_pfj.setTextJustHoriz( m_identObj, nJust );
  }


  /////////////////////////////////////////////////////////////////////////////
  //
  //  The public methods in this section implement the TextProperty interface.
  //  See TextProperty.java for information.
  //
  //
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Determines whether text is automatically fitted when it does not fit
   * in a fixed-size space.
   * @return true if text is automatically fitted; false, otherwise.
   */
  public boolean isTextFittingAutomatic()
  {
    return m_pfj.getAutofit( m_identObj );
  }

  /**
   * Specifies whether automatic text fitting takes place.
   * @param a true or false
   */
  public void setTextFittingAutomatic(boolean a )
  {
    m_pfj.setAutofit( m_identObj, a );
  }

  /////////////////////////////////////////////////////////////////////////////
  // End of TextProperty implementation.
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Gets automatic direction of tick labels
   * @return either AR_NO_ROTATE, AR_HORIZ_ROTATE_90, or AR_HORIZ_ROTATE_270
   */
  public int getAutomaticRotation()
  {
    return m_pfj.getO1LabelAutoAngle();
  }

  /**
   * Sets automatic text direction for labels.
   * @param orient either AR_NO_ROTATE, AR_HORIZ_ROTATE_90, or AR_HORIZ_ROTATE_270
   */
  public void setAutomaticRotation(int orient )
  {
    // A rejected value is only logged. PFJ and the override flags stay unchanged.
    if( orient < 0 || orient > 2 )
      m_graph.getErrorHandler().log( "invalid value for TextRotation",
        getClass().getName(), "setAutomaticRotation(int orient)" );
    else
    {
      m_pfj.setO1LabelAutoAngle( orient );
      // Setting the override flag makes getStyleXML write this property even when bAll is false.
      setPropertyOverrideFlags(ATTR_AUTOROTATION);
    }
  }

  /**
   * Sets the horizontal alignment.
   * @param newAlignment
   */
  public void setHorizontalAlignment(int newAlignment)
  {
    super.setHorizontalAlignment(newAlignment);

    int nAlignment = convertSwingHAlignmentToPFJ(newAlignment);
    // -1 means the value could not be converted. The drill label then keeps its alignment, while
    // super has already applied the change.
    if(nAlignment != -1)
      m_pfj.setTextJustHoriz( m_identObj2, nAlignment);
  }

  /**
   * Sets the text rotation of this tick label.
   * @param nText one of the TEXTROT_ identifiers in Graph
   */
  public void setTextRotation(int nText)
  {
    if( nText < 0 || nText > 2 )
      m_graph.getErrorHandler().log( "invalid value for TextRotation",
        getClass().getName(), "setTextRotation(int orient)" );
    else
    {
      m_pfj.setTextRotation( m_identObj, nText );
      // Changing the rotation re-derives horizontal justification, so an earlier justification may
      // be replaced.
      setAutoHorizAlignment();
      setPropertyOverrideFlags(1);
    }
  }



    /**
     *  Get number of labels to skip between tick labels
     * @return 0 no labels are skipped
     */
    public int getTickLabelSkipCount()
    {
        return m_pfj.getSkipCount(m_identObj);
    }


    /**
     *  Specify the number of labels to skip between successive labels
     * along the axis.
     * @param count Label to label spacing
     */
    public void setTickLabelSkipCount(int count)
    {
        // Zero is accepted; the getter documents 0 as no labels skipped.
        if(count<0)
            m_graph.getErrorHandler().log( "invalid Tick Label Skip count",
                                           "oracle.dss.graph.O1TickLabel",
                                           "setTickLabelSkipCount(int count)");
        else
        {
            m_pfj.setSkipCount(m_identObj,count);
            setPropertyOverrideFlags(ATTR_TICKLABELSKIPCOUNT);
        }
    }


    /**
     *  Get number of labels to first label to be skipped
     * @return 0 no labels are skipped
     */
    public int getTickLabelSkipFirst()
    {
        return m_pfj.getSkipBegin(m_identObj);
    }


    /**
     *  Specify the first label to be skipped
     * @param first first sequential label to be skipped
     */
    public void setTickLabelSkipFirst(int first)
    {
        if(first<0)
            m_graph.getErrorHandler().log( "invalid first tick label",
                                           getClass().getName(),
                                           "setTickLabelSkipFirst (int first)");
        else
        {
            m_pfj.setSkipBegin(m_identObj,first);
            setPropertyOverrideFlags(ATTR_TICKLABELSKIPFIRST);
        }
   }


    /**
     *  Get mode for skipping labels
     * @return one of the TLS_ modes
     */
    public int getTickLabelSkipMode()
    {
        return m_pfj.getAutoSkip(m_identObj);
    }


    /**
     *  Specify the mode for skip tick labels.
     * Manual: you tell the graph how many labels to skip with the TickLabelSkipCount property.
     * Automatic: the graph computes, which labels to skip.
     * No Skip: never skip labels - even if they overlap.
     * @param mode one of the TLS_ modes
     */
    public void setTickLabelSkipMode( int mode )
    {
        // The valid range 0 to 2 matches the strings used by convertTickLabelSkipModeToString.
        if( mode < 0 || mode > 2)
            m_graph.getErrorHandler().log( "invalid TickLabelSkipMode", getClass().getName(),
                                           "void setTickLabelSkipMode( int mode )" );
        else
        {
            m_pfj.setAutoSkip(m_identObj,mode);
            setPropertyOverrideFlags(ATTR_TICKLABELSKIPMODE);
        }
    }

  public boolean isTickLabelStaggered()
  {
    return m_pfj.getLabelStagger( m_identObj );
  }
  public void setTickLabelStaggered(boolean bLabelStaggered)
  {
    m_pfj.setLabelStagger( m_identObj, bLabelStaggered );
    setPropertyOverrideFlags(3);
  }

  public boolean isTickLabelWrapped()
  {
    return m_pfj.getTextWrap( m_identObj );
  }

  /**
   * Determines whether labels marked for skipping in the X.AutoSkip attribute are instead wrapped
   *
   * @param wrap true if labels are wrapped
   */
  public void setTickLabelWrapped(boolean wrap )
  {
    m_pfj.setTextWrap( m_identObj, wrap );
    setPropertyOverrideFlags(ATTR_TICKLABELWRAPPED);
  }

  /**
    * Returns true if word wrap is enabled.
    *
    */
  public boolean isWordWrapEnabled()
  {
    // This reads the same PFJ text-wrap setting as isTickLabelWrapped. Setting either property
    // changes what both getters return.
    return m_pfj.getTextWrap( m_identObj );
  }

  /**   For large labels, sets/resets the line wrap of words.
   * <P>Applies only to O1 tick labels.
    */
  public void setWordWrapEnabled(boolean wrap)
  {
    m_pfj.setTextWrap( m_identObj, wrap );
    // The drill label gets the same word-wrap setting.
    m_pfj.setTextWrap( m_identObj2, wrap );
    setPropertyOverrideFlags(ATTR_WORDWRAPENABLED);
  }


    /**
       Return the name of the Component.
       @return String representing the name of the component
    */
  protected String getComponentName()
  {
    return "O1TickLabel";
  }

  protected String convertTickLabelSkipModeToString( int mode)
  {
    // Any mode outside 0 to 2 is written as "TLS_NOSKIP", the same as mode 0.
    String strLabelSkipMode = "TLS_NOSKIP";
    switch (mode)
    {
      case 0:
        strLabelSkipMode = "TLS_NOSKIP";
        break;
      case 1:
        strLabelSkipMode = "TLS_AUTOMATIC";
        break;
      case 2:
        strLabelSkipMode = "TLS_MANUAL";
        break;
    }
    return strLabelSkipMode;
  }
  protected int convertTickLabelSkipModeToInt( String strMode)
  {
    if (strMode.equals("TLS_NOSKIP"))
    {
      return 0;
    }
    if (strMode.equals("TLS_AUTOMATIC"))
    {
      return 1;
    }
    if (strMode.equals("TLS_MANUAL"))
    {
      return 2;
    }
    // An unknown string returns -1, which setTickLabelSkipMode logs and rejects. A null string
    // throws NullPointerException.
    return -1;
  }
  // overridden from BaseTickLabel
  protected void setStyleXML(ObjectNode styleNode)
  {
    // Base properties are applied first. Each property below is applied only if present in the
    // node.
    super.setStyleXML(styleNode);

    PropertyNode prop = styleNode.getProperty("tickLabelSkipMode");
    if (prop != null)
    {
      // need to convert the string to int
      int nMode = convertTickLabelSkipModeToInt(prop.getValueAsString());
      setTickLabelSkipMode(nMode);
    }
    prop = styleNode.getProperty("tickLabelSkipCount");
    if (prop != null)
    {
      setTickLabelSkipCount(prop.getValueAsInteger());
    }
    prop = styleNode.getProperty("tickLabelSkipFirst");
    if (prop != null)
    {
      setTickLabelSkipFirst(prop.getValueAsInteger());
    }
    prop = styleNode.getProperty("automaticRotation");
    if (prop != null)
    {
      String orient = prop.getValueAsString();
      // Unrecognised rotation strings are ignored without logging.
      if (orient.equals("AR_NO_ROTATE"))
      {
        setAutomaticRotation(0);
      }
      else if (orient.equals("AR_HORIZ_ROTATE_90"))
      {
        setAutomaticRotation(1);
      }
      else if (orient.equals("AR_HORIZ_ROTATE_270"))
      {
        setAutomaticRotation(2);
      }
    }
    prop = styleNode.getProperty("tickLabelWrapped");
    if (prop != null)
    {
      setTickLabelWrapped(prop.getValueAsBoolean());
    }
    prop = styleNode.getProperty("wordWrapEnabled");
    if (prop != null)
    {
      setWordWrapEnabled(prop.getValueAsBoolean());
    }
  }

  // overridden from BaseTickLabel
  protected boolean getStyleXML(boolean bAll, ObjectNode styleNode)
  {
    // ret ends true if the base or any block below wrote a property.
    boolean ret = super.getStyleXML(bAll, styleNode);

    if (bAll || isUserOverrideFlag(ATTR_TICKLABELSKIPMODE))
    {
      styleNode.addProperty("tickLabelSkipMode", convertTickLabelSkipModeToString(getTickLabelSkipMode()));
      ret = true;
    }
    if (bAll || isUserOverrideFlag(ATTR_TICKLABELSKIPCOUNT))
    {
      styleNode.addProperty("tickLabelSkipCount", getTickLabelSkipCount());
      ret = true;
    }
    if (bAll || isUserOverrideFlag(ATTR_TICKLABELSKIPFIRST))
    {
      styleNode.addProperty("tickLabelSkipFirst", getTickLabelSkipFirst());
      ret = true;
    }
    if (bAll || isUserOverrideFlag(ATTR_AUTOROTATION))
    {
      // A rotation outside 0 to 2 writes nothing here, yet still sets ret to true.
      if (getAutomaticRotation() == 0)
      {
        styleNode.addProperty("automaticRotation", "AR_NO_ROTATE");
      }
      else if (getAutomaticRotation() == 1)
      {
        styleNode.addProperty("automaticRotation", "AR_HORIZ_ROTATE_90");
      }
      else if (getAutomaticRotation() == 2)
      {
        styleNode.addProperty("automaticRotation", "AR_HORIZ_ROTATE_270");
      }
      ret = true;
    }
    if (bAll || isUserOverrideFlag(ATTR_TICKLABELWRAPPED))
    {
      styleNode.addProperty("tickLabelWrapped", isTickLabelWrapped());
      ret = true;
    }
    if (bAll || isUserOverrideFlag(ATTR_WORDWRAPENABLED))
    {
      styleNode.addProperty("wordWrapEnabled", isWordWrapEnabled());
      ret = true;
    }

    return ret;
  }
  /**
   * This is the drill-label ident, written alongside m_identObj for alignment and word wrap.
   */
  protected IdentObj m_identObj2;

  /**
   * These hold the defaults from initDefaultValues and are replayed by resetStyle.
   */
  protected int tickLabelSkipMode;
  protected int tickLabelSkipCount;
  protected int tickLabelSkipFirst;
  protected int autoRotation;
  protected boolean tickLabelWrapped;
  protected boolean wordWrapEnabled;

  public void resetStyle()
  {
    // reset any unique property values
    setWordWrapEnabled(wordWrapEnabled);
    // This writes the same PFJ text-wrap setting as the line above, so the tickLabelWrapped
    // default wins. Each setter also marks its override flag.
    setTickLabelWrapped(tickLabelWrapped);
    setTickLabelSkipMode(tickLabelSkipMode);
    setTickLabelSkipCount(tickLabelSkipCount);
    setTickLabelSkipFirst(tickLabelSkipFirst);
    setAutomaticRotation(autoRotation);

    // The base reset runs after the values specific to this class.
    super.resetStyle();

  }

  // my constants
  /** ID for getting style property. */
  protected static final int ATTR_WORDWRAPENABLED = 4;
  /** ID for getting style property. */
  protected static final int ATTR_TICKLABELWRAPPED = ATTR_WORDWRAPENABLED + 1; // 5
  /** ID for getting style property. */
  protected static final int ATTR_TICKLABELSKIPMODE = ATTR_TICKLABELWRAPPED + 1; // 6
  /** ID for getting style property. */
  protected static final int ATTR_TICKLABELSKIPCOUNT = ATTR_TICKLABELSKIPMODE + 1; // 7
  /** ID for getting style property. */
  protected static final int ATTR_TICKLABELSKIPFIRST = ATTR_TICKLABELSKIPCOUNT + 1; // 8
  /** ID for getting style property. */
  protected static final int ATTR_AUTOROTATION = ATTR_TICKLABELSKIPFIRST + 1; // 9

  /**
   * Keep this one past the highest ID, because getStylePropertyCount returns it. A new ID must be
   * inserted before it.
   */
  protected static final int ATTR_STYLE_MAXID = ATTR_AUTOROTATION + 1; // 10

}
