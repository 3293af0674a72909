package oracle.dss.graph.pfj;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Panel whose graph properties live in a look and are reached only through getFromLook and
 * putToLookAndRepaint, keyed by an IdentObj and an Attr. Most graph-wide properties use
 * IdentObj(2000). A getter finds what its setter stored only when both use the same IdentObj
 * arguments and the same Attr, so change a pair together.
 */
public class PerspectiveBase extends JPanel {

	/**
	 * Gets the tool-tip custom string of the specified data item
	 * @param series the series index of the data item
	 * @param group the group index of the data item
	 * @return the tool-tip custom string
	 */
  public String getToolTipCustomString(int series, int group)
  {
    // Same IdentObj shape as the series-and-group setter below, so this reads what that overload
    // stored. No getter in this class reads the series-only or all-items forms.
    return getToolTipCustomString(new IdentObj(-3, series, group));
  }

	/**
	 * Sets the tool-tip custom string for all data items in the
	 * graph.
	 * @param value tool-tip custom string
	 */
  public void setToolTipCustomString(String value)
  {
    // There is no IdentObj here, only the trailing 3, so this writes a different key than the
    // per-object overloads. No getter in this class reads this form back.
    putToLookAndRepaint(oracle.dss.graph.pfj.Attr.ToolTipCustomString, value, 3);
  }

	/**
	 * Sets the tool-tip custom string for the specified object.
	 * @param obj the identification object
	 * @param value tool-tip custom string
	 */
  public void setToolTipCustomString(IdentObj obj, String value)
  {
    putToLookAndRepaint(obj, oracle.dss.graph.pfj.Attr.ToolTipCustomString, value);
  }

	/**
	 * Set the tool-tip custom string for an entire series.
	 *
	 * @param series the series number.
	 * @param value tool-tip custom string
   */
  public void setToolTipCustomString(int series, String value)
  {
    // Differs from the series-and-group overload only in passing -3 as the group argument.
    setToolTipCustomString(new IdentObj(-3, series, -3), value);
  }

	/**
	 * Set the tool-tip custom string for an intersection of series and group
	 *
	 * @param series the series number.
	 * @param group the group number.
	 * @param value tool-tip custom string
   */
  public void setToolTipCustomString(int series, int group, String value)
  {
    setToolTipCustomString(new IdentObj(-3, series, group), value);
  }

	/**
	 * Get Z axis of a directional cube light source.
	 *
	 * @return light source z axis
	 * @see #setCubeLightSourceZ
	 */
  public double getCubeLightSourceZ()
  {
    // The cast needs a Double in the look, and the setter below stores one. If the look returns
    // null, the cast passes and doubleValue() throws NullPointerException.
    return ((Double) getFromLook(new IdentObj(2000), Attr.CubeLightSourceZ)).doubleValue();
  }

	/**
	 * Set Z axis of a directional cube light source.
	 *
	 * @param value value of the z axis
	 * @see #getCubeLightSourceZ
	 */
  public void setCubeLightSourceZ(double value)
  {
    // Stored boxed as a Double so the getter's cast holds. Storing any other Number type here
    // would make getCubeLightSourceZ throw ClassCastException.
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeLightSourceZ, new Double(value));
  }

	/**
	 * Gets the format pattern used for the Y1Label.
	 *
	 * @see #setY1LabelFormatPattern
	 * @see #getY2LabelFormatPattern
	 * @return Y1 label format pattern
	 */
  public String getY1LabelFormatPattern()
  {
	  // The ID 284 must stay equal to the one in setY1LabelFormatPattern, or the getter reads a
	  // different object.
	  return getTextFormatPattern(new IdentObj(284));
  }

	/**
	 * Sets the format pattern used for the Y1Label.
	 *
	 * @param value format string pattern
	 * @see #getY1LabelFormatPattern
	 * @see #setY2LabelFormatPattern
	 */
  public void setY1LabelFormatPattern(String value)
  {
    setTextFormatPattern(new IdentObj(284),value);
  }

  /**
	 * Gets format pattern used for the Y2Label.
	 *
	 * @see #getY1LabelFormatPattern
	 * @see #setY1LabelFormatPattern
	 * @return Y2 label format pattern
	 */
  public String getY2LabelFormatPattern()
  {
    // The ID 288 must stay equal to the one in setY2LabelFormatPattern.
    return(getTextFormatPattern(new IdentObj(288)));
  }

	/**
	 * Sets the format pattern used for the Y2Label.
	 *
	 * @param value format string pattern
	 * @see #getY2LabelFormatPattern
	 * @see #setY1LabelFormatPattern
	 */
  public void setY2LabelFormatPattern(String value)
  {
    setTextFormatPattern(new IdentObj(288),value);
  }

  /**
   * Sets the minimum font size allowed for automatic text
   * sizing the text object.
   * @see #setTextAutofitMax
   * @param size The minimum font size in points.
   */
  public void setTextAutofitMin(int size)
  {
    // Stored as given. Nothing here keeps it at or below TextAutofitMax, or makes it positive.
    putToLookAndRepaint(new IdentObj(2000), Attr.TextAutofitMin, new Integer(size));
  }

  /**
   * Gets the minimum font size allowed for automatic text
   * sizing on the text object.
   * @see #getTextAutofitMax
   * @return min font size in points
   */
  public int getTextAutofitMin()
  {
    // All int getters of this form throw NullPointerException at intValue() if the look holds
    // null, and ClassCastException if it holds a non-Integer.
    return ((Integer) getFromLook(new IdentObj(2000), Attr.TextAutofitMin)).intValue();
  }

    /**
     * Sets the maximum font size for automatic text
     * sizing on the text object.<p>
     * @see #setTextAutofitMin
     * @param size max font size in points
     */
  public void setTextAutofitMax(int size) {
    // Stored as given. Nothing here keeps it at or above TextAutofitMin.
    putToLookAndRepaint(new IdentObj(2000), Attr.TextAutofitMax, new Integer(size));
  }

    /**
     * Gets the maximum font size for automatic text
     * sizing on the text object.
     * @see #getTextAutofitMin
     * @return max font size in points
     */
  public int getTextAutofitMax() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.TextAutofitMax)).intValue();
  }

    /**
     * Sets the number of Y axis quadrant lines.
     * @see #getQuadrantLineCountY
     * @param count number of Y axis quadrant lines
     */
  public void setQuadrantLineCountY(int count) {
    putToLookAndRepaint(new IdentObj(2000), Attr.QuadrantLineCountY, new Integer(count));
  }

    /**
     * Gets the number of Y axis quadrant lines.
     * @see #setQuadrantLineCountY
     * @return number of Y axis quadrant lines.
     */
  public int getQuadrantLineCountY() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.QuadrantLineCountY)).intValue();
  }

    /**
     * Sets the perspective graph zoom direction.
     * @see #getZoomDirection
     * @param zoomDirection zoom direction integer
     */
  public void setZoomDirection(int zoomDirection) {
    putToLookAndRepaint(new IdentObj(2000), Attr.ZoomDirection, new Integer(zoomDirection));
  }

    /**
     * Gets the perspective graph zoom direction.
     * @see #setZoomDirection
     * @return zoom direction integer
     */
  public int getZoomDirection() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.ZoomDirection)).intValue();
  }

	/**
	 * Gets whether series are ignored.
	 * @see #setIgnoreSeries
	 * @return true if the series are ignored
	 */
  public boolean getIgnoreSeries()
  {
    // The trailing 1 must match the one passed by setIgnoreSeries(boolean), since this form
    // carries no IdentObj.
    return((Boolean) getFromLook(Attr.IgnoreSeries, 1)).booleanValue();
  }

	/**
	 * Gets whether series are ignored for the specified object.
	 *
	 * @param ident the identification object
	 * @return true if the series are ignored
	 * @see #setIgnoreSeries
	 */
  public boolean getIgnoreSeries(IdentObj ident)
  {
    return(((Boolean) getFromLook(ident, Attr.IgnoreSeries)).booleanValue());
  }

	/**
	 * Gets whether the specified series is ignored.
	 *
	 * @param identID the series index
	 * @return true if the series are ignored
	 * @see #setIgnoreSeries
	 */
  public boolean getIgnoreSeries(int identID)
  {
    // identID is a series index placed in the middle IdentObj argument. The int overloads of
    // getLabelMargin, getFontSize and the others instead pass their int as a one-argument
    // IdentObj.
    return(getIgnoreSeries(new IdentObj(-3, identID, -3)));
  }

	/**
	 * Sets whether to ignore series for chart.
	 * @param value true if the series are to be ignored
	 * @see #getIgnoreSeries
	 */
  public void setIgnoreSeries(boolean value)
  {
    // Pairs with getIgnoreSeries(), not with the IdentObj or series-index overloads.
    putToLookAndRepaint(Attr.IgnoreSeries, new Boolean(value), 1);
  }

	/**
	 * Sets whether to ignore series for the specified object.
	 *
	 * @param ident the identification object
	 * @param value true if the series are to be ignored
	 * @see #getIgnoreSeries
	 */
  public void setIgnoreSeries(IdentObj ident, boolean value)
  {
    putToLookAndRepaint(ident, Attr.IgnoreSeries, new Boolean(value));
  }

	/**
	 * Sets whether to ignore the specified series.
	 *
	 * @param identID the series index
	 * @param value true if the series are to be ignored
	 * @see #getIgnoreSeries
	 */
  public void setIgnoreSeries(int identID, boolean value)
  {
    // Same IdentObj shape as getIgnoreSeries(int), so the two read and write the same key.
    setIgnoreSeries(new IdentObj(-3, identID, -3), value);
  }

    /**
     * Set the presence of the scroller for the groups
     * @param presence the presence of the scroller
     */
  public void setDataScrollerPresenceGroups(int presence) {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataScrollerPresenceGroups, new Integer(presence));
  }

    /**
     * Get the presence of the scroller for the groups
     * @return the presence of the scroller
     */
  public int getDataScrollerPresenceGroups() {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.DataScrollerPresenceGroups)).intValue();
  }

	/**
	 * Gets the series that is drawn as a pie bar (stacked bar).
	 * @return the series index
	 * @see #setPieBarSeries
	 */
  public int getPieBarSeries()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.PieBarSeries)).intValue();
  }

	/**
	 * Sets the series to be drawn as a pie bar (stacked bar)
	 * @see #getPieBarSeries
	 * @param series the series index
	 */
  public void setPieBarSeries(int series)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.PieBarSeries, new Integer(series));
  }

    public int getO1LabelMargin()
    {
        // Get and set agree only while getO1Label identifies the same object on both calls.
        return getLabelMargin(getO1Label());
    }

    public void setO1LabelMargin(int newMargin)
    {
        setLabelMargin(getO1Label(), newMargin);
    }

	/**
	 * Gets the margin for an object
	 * @see #setLabelMargin
	 * @return the margin
	 */
  public int getLabelMargin()
  {
    // No IdentObj, so this pairs with setLabelMargin(int), not with the per-object overloads.
    return ((Integer) getFromLook(Attr.LabelMargin)).intValue();
  }

	/**
	 * Gets the margin for an object
	 * @param ident the identification object
	 * @see #setLabelMargin
	 * @return the margin
	 */
  public int getLabelMargin( IdentObj ident )
  {
    return ((Integer) getFromLook(ident, Attr.LabelMargin)).intValue();
  }

	/**
	 * Gets the margin for an object
	 * @param identID the identification ID of an object
	 * @see #setLabelMargin
	 * @return the margin
	 */
  public int getLabelMargin( int identID )
  {
    // The int is wrapped with the one-argument IdentObj constructor, not as a series index.
    return getLabelMargin(new IdentObj( identID ));
  }

	/**
	 * Sets the margin for the specified object.
	 * @see #getLabelMargin
	 * @param margin the margin
	 */
  public void setLabelMargin(int margin )
  {
    // One int means the global margin. The two-int overload below treats its first int as an
    // object ID, so dropping or adding an argument changes which key is written.
    putToLookAndRepaint( Attr.LabelMargin, new Integer(margin));
  }

	/**
	 * Sets the margin for the specified object.
	 * @see #getLabelMargin
	 * @param ident the identification object
	 * @param margin the margin
	 */
  public void setLabelMargin(IdentObj ident, int margin )
  {
    putToLookAndRepaint( ident, Attr.LabelMargin, new Integer(margin));
  }

	/**
	 * Sets the margin for the specified object.
	 * @see #getLabelMargin
	 * @param identID the identification ID of an object
	 * @param margin the margin
	 */
  public void setLabelMargin(int identID, int margin )
  {
    // First argument is the object ID and second the margin. Swapping them stores to a different
    // object.
    setLabelMargin( new IdentObj( identID ), margin );
  }

    /**
     * Set the presence of the scroller for the series
     * @param presence the presence of the scroller
     */
  public void setDataScrollerPresenceSeries(int presence) {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataScrollerPresenceSeries, new Integer(presence));
  }

    /**
     * Get the presence of the scroller for the series
     * @return the presence of the scroller
     */
  public int getDataScrollerPresenceSeries() {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.DataScrollerPresenceSeries)).intValue();
  }

	/**
	 * Sets whether the graph is bi-directional.
	 * @see #getBiDirectional
	 * @param value true for a bi-directional graph
	 */
  public void setBiDirectional(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.BiDirectional, new Boolean(value));
  }

	/**
	 * Gets whether the graph is bi-directional.
	 * @see #setBiDirectional
	 * @return true for a bi-directional graph
	 */
  public boolean getBiDirectional()
  {
    return ((Boolean) getFromLook(new IdentObj(2000), Attr.BiDirectional)).booleanValue();
  }

    /**
     * Sets the maximum font size for automatic text
     * sizing on all axis labels.<p>
     * @see #setAxisTextAutofitMin
     * @param size max font size in points
     */
  public void setAxisTextAutofitMax(int size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitMax, new Integer(size));
  }

    /**
     * Gets the maximum font size for automatic text
     * sizing on the axis text.
     * @see #getAxisTextAutofitMin
     * @return max font size in points
     */
  public int getAxisTextAutofitMax() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.AxisTextAutofitMax)).intValue();
  }

    /**
     * Sets the minimum font size allowed for automatic text
     * sizing on the axis text.
     * @see #setAxisTextAutofitMax
     * @param size The minimum font size in points.
     */
  public void setAxisTextAutofitMin(int size)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitMin, new Integer(size));
  }

  /**
   * Gets the minimum font size allowed for automatic text
   * sizing on the axis text of a graph.
   * @see #getAxisTextAutofitMax
   * @return min font size in points
   */
  public int getAxisTextAutofitMin()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.AxisTextAutofitMin)).intValue();
  }

    /**
     * Sets the mode of autofit for axes font sizes.
     * @see #getAxisTextAutofitMode
     * @param axisTextAutofitMode - the mode of autofit for axes
     */

   public void setAxisTextAutofitMode(int axisTextAutofitMode)
   {
      putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitMode, new Integer(axisTextAutofitMode));
   }

    /**
     * Gets the mode of autofit for axes
     * @see #setAxisTextAutofitMode
     * @return axisTextAutofitMode - mode of autofit for axes
     */

   public int getAxisTextAutofitMode()
   {
      return ( ( Integer ) getFromLook( new IdentObj( 2000 ), Attr.AxisTextAutofitMode ) ).intValue();
   }

    /**
     * Sets the autofit percentage for the axis text.
     *
     * @see #getAxisTextAutofitPercent
     * @param axisTextAutofitPercent the autofit percentage
     */
   public void setAxisTextAutofitPercent(int axisTextAutofitPercent)
   {
      putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitPercent, new Integer(axisTextAutofitPercent));
   }

   /**
    * Gets the autofit percentage for the axis text.
    * @see #setAxisTextAutofitPercent
    * @return the autofit percentage
    */
   public int getAxisTextAutofitPercent()
   {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.AxisTextAutofitPercent)).intValue();
   }

    /**
     * Specifies whether the axis labels are nested.
     * @see #getNestedLabels
     * @param value value to set nested label
     */
  public void setNestedLabels(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.NestedLabels, new Boolean(value));
  }

    /**
     * Get whether the axis labels are nested.
     * @see #setNestedLabels
     * @return true if labels are nested, false otherwise
     */
  public boolean getNestedLabels() {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.NestedLabels)).booleanValue();
  }

    /**
     * Specifies whether nested labels use a uniform style.
     * @see #setNestedLabels
     * @see #getNestedLabelsUniformStyle
     * @param value value to set uniform style
     */
  public void setNestedLabelsUniformStyle(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.NestedLabelsUniformStyle, new Boolean(value));
  }

    /**
     *Get whether nested labels use a uniform style.
     * @see #setNestedLabelsUniformStyle
     * @see #setNestedLabels
     * @return true if uniform style, false otherwise
     */
 public boolean getNestedLabelsUniformStyle()
 {
   return ((Boolean) getFromLook(new IdentObj(2000), Attr.NestedLabelsUniformStyle)).booleanValue();
 }

    /**
     * Set the template of the Data Text in case of the scatter graph.
     * @see #getDataTextTemplateScatter
     * @param template the scatter text template
     */
  public void setDataTextTemplateScatter( String template )
  {
      putToLookAndRepaint(new IdentObj( 2000 ), Attr.DataTextTemplateScatter, template);
  }

    /**
     * Get the template of the Data Text in case of the scatter graph.
     * @see #setDataTextTemplateScatter
     */
  public String getDataTextTemplateScatter()
  {
      // The cast accepts null, so this returns null when the look holds no template.
      return (String)
      getFromLook( new IdentObj(2000), Attr.DataTextTemplateScatter );
  }

    /**
     * Set the template of the Data Text in case of the bubble graph.
     * @see #getDataTextTemplateBubble
     * @param template the bubble text template
   */
  public void setDataTextTemplateBubble( String template )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.DataTextTemplateBubble, template );
  }

    /**
     * Get the template of the Data Text in case of the bubble graph.
     * @see #setDataTextTemplateBubble
   */
  public String getDataTextTemplateBubble()
  {
    return (String)
      getFromLook( new IdentObj( 2000 ), Attr.DataTextTemplateBubble );
  }

	/**
	 * Gets the point size of a font.
	 * @see #setFontSize
	 * @return the point size
	 */
  public int getFontSize()
  {
      return ((Integer) getFromLook(Attr.FontSize)).intValue();
  }

	/**
	 * Gets the point size of a font for the specified object.
	 * @param ident the IdentObj object for which the font size is retrieved
	 * @see #setFontSize
	 * @return the point size
	 */
  public int getFontSize( IdentObj ident )
  {
    // ident must not be null, since getObjectID() is called on it. This switch must stay identical
    // to the one in setFontSize(IdentObj, int), or a size set for an object is read from a
    // different attribute.
    Attr fontAttr = Attr.FontSize;

    // some objects keep their font size in attributes of their own
    switch( ident.getObjectID() )
    {
    case 4:
      fontAttr = Attr.SubtitleFontSize;
      break;
    case 5:
      fontAttr = Attr.TitleFontSize;
      break;
    // These six object IDs all map to ScrollerFontSize.
    case 22:
    case 23:
    case 24:
    case 28:
    case 29:
    case 30:
      fontAttr = Attr.ScrollerFontSize;
      break;
    // Every other ID, including negative ones, falls back to FontSize on the given ident.
    default:
      break;
    }

      // Reads with the ident. getFontSize() with no arguments reads FontSize without one, so it is
      // a separate key.
      return ((Integer) getFromLook( ident, fontAttr ) ).intValue();
  }

	/**
	 * Gets the point size of a font for the specified object.
	 * @param ident the identification Id for the object for which the font size is retrieved
	 * @see #setFontSize
	 * @return the point size
	 */
  public int getFontSize( int ident )
  {
    return(getFontSize( new IdentObj( ident )));
  }

	/**
	 * Sets the global point size of a font.
	 * @see #getFontSize
	 * @param fontSize the point size
	 */
  public void setFontSize(int fontSize)
  {
    // Cascade is read at the time of the call. Turning cascade on later does not turn autofit off
    // for sizes already set. Autofit is switched off before the size is stored.
    if ( getCascade() )
    {
      setAutofit( false ); // set default autofit to off
    }
    // Writes only FontSize. The subtitle, title and scroller attributes chosen in the per-object
    // overload are separate keys and are left as they are.
    putToLookAndRepaint(Attr.FontSize, new Integer(fontSize));
  }

	/**
	 * Sets the point size for the specified object in this component.
	 * @param ident the identification object
	 * @param fontSize the point size
	 * @see #getFontSize
	 */
  public void setFontSize(IdentObj ident, int fontSize)
  {
    // ident must not be null. The mapping must mirror getFontSize(IdentObj) exactly.
    Attr fontAttr = Attr.FontSize;

    // some objects keep their font size in attributes of their own
    switch( ident.getObjectID() )
    {
    case 4:
      fontAttr = Attr.SubtitleFontSize;
      break;
    case 5:
      fontAttr = Attr.TitleFontSize;
      break;
    case 22:
    case 23:
    case 24:
    case 28:
    case 29:
    case 30:
      fontAttr = Attr.ScrollerFontSize;
      break;
    default:
      break;
    }

    if ( getCascade() )
    {
      // Turns autofit off only for this ident, not graph-wide.
      setAutofit( ident, false ); // set default autofit to off
    }
    // Stored under the attribute picked by the switch, so object 5 gets TitleFontSize, not
    // FontSize.
    putToLookAndRepaint( ident, fontAttr, new Integer(fontSize) );
  }

	/**
	 * Sets the point size for the specified object in this component.
	 * @param ident the identification ID of an object
	 * @param fontSize the point size
	 * @see #getFontSize
	 */
  public void setFontSize( int ident, int fontSize )
  {
    // The int is an object ID wrapped with the one-argument IdentObj constructor.
    setFontSize( new IdentObj( ident ), fontSize );
  }

	/**
	 * Gets the number of markers per row for the legend.
	 * @see #setLegendMarkersPerRow
	 * @see #setLegendOrient
	 * @return the number of markers per row
	 */
  public int getLegendMarkersPerRow()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.LegendMarkersPerRow)).intValue();
  }

	/**
	 * Sets the number of markers per row for the legend.
	 * @param value the number of markers per row
	 * @see #getLegendMarkersPerRow
	 * @see #setLegendOrient
	 */
  public void setLegendMarkersPerRow(int value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(value));
  }

	/**
	 * Get the current legend orientation.
	 * @see #setLegendOrient
	 * @see #setLegendMarkersPerRow
	 * @return the current orientation of the legend
	 */
  public int getLegendOrient()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.LegendOrient)).intValue();
  }

	/**
	 * Specifies the orientation of the legend.
	 * @param value the legend orientation
	 * @see #getLegendOrient
	 * @see #setLegendMarkersPerRow
	 */
  public void setLegendOrient(int value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendOrient, new Integer(value));
  }

	/**
	 * Gets the text direction for the region drawn.
	 * @see #setTextDirection
	 * @return the text direction
	 */
  public int getTextDirection()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.TextDirection)).intValue();
  }

	/**
	 * Set the text direction for the region drawn.
	 * @see #getTextDirection
	 * @param value the text direction
	 */
  public void setTextDirection(int value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.TextDirection, new Integer(value));
  }

	/**
	 * Gets the logarithmic scaling base value.
	 * @see #setLogScaleBase
	 * @return the scale base
	 */
  public double getLogScaleBase()
  {
    // No IdentObj, so this pairs only with setLogScaleBase(double).
    return ((Double) getFromLook(Attr.LogScaleBase)).doubleValue();
  }

	/**
	 * Gets the logarithmic scaling base value.
	 * @param ident the identification object
	 * @see #setLogScaleBase
	 * @return the scaling base value
	 */
  public double getLogScaleBase( IdentObj ident )
  {
      return ((Double) getFromLook(ident, Attr.LogScaleBase)).doubleValue();
  }

	/**
	 * Gets the logarithmic scaling base value.
	 * @param dataObjectId the specified object
	 * @see #setLogScaleBase
	 * @return the scaling base value
	 */
  public double getLogScaleBase( int dataObjectId )
  {
    return(getLogScaleBase( new IdentObj( dataObjectId )));
  }

	/**
	 * Sets the logarithmic scaling base value.
	 * @param value the scaling base value
	 * @see #getLogScaleBase
	 */
  public void setLogScaleBase(double value)
  {
    // The value is stored as a Double, which the getters cast to. No check for zero, one or
    // negative bases happens here.
    putToLookAndRepaint(Attr.LogScaleBase, new Double(value));
  }

	/**
	 * Sets the logarithmic scaling base value.
	 * @param ident the identification object
	 * @param value the scaling base value
	 * @see #getLogScaleBase
	 */
  public void setLogScaleBase(IdentObj ident, double value)
  {
    putToLookAndRepaint(ident, Attr.LogScaleBase, new Double(value));
  }

	/**
	 * Sets the logarithmic scaling base value.
	 * @param dataObjectId the specified object
	 * @param value the scaling base value
	 * @see #getLogScaleBase
	 */
  public void setLogScaleBase( int dataObjectId, double value )
  {
    setLogScaleBase( new IdentObj( dataObjectId ), value );
  }

	/**
	 * Gets whether axis labels and titles should be moved outside the axis.
	 * @see #setMoveAxisTitles
	 * @return true if the axis labels and titles are moved
	 */
  public boolean getMoveAxisTitles()
  {
    return ((Boolean) getFromLook(new IdentObj(2000), Attr.MoveAxisTitles)).booleanValue();
  }

	/**
	 * Sets whether to move the axis labels outside the axis.
	 * @param value true if the axis labels are moved
	 * @see #getMoveAxisTitles
	 */
  public void setMoveAxisTitles(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.MoveAxisTitles, new Boolean(value));
  }

	/**
	 * Gets the pie bar label string of this component.
	 * @see #setPieBarLabelString
	 * @return the pie bar label string
	 */
  public String getPieBarLabelString()
  {
    return getTextString(new IdentObj(355));
  }

	/**
	 * Sets the text of the pie bar label.
	 * @param labelString the label string
	 * @see #getPieBarLabelString
	 * @see #setPieBarLabelDisplay
	 */
  public void setPieBarLabelString( String labelString )
  {
    // The text is stored first, whatever happens to the display flag below.
    setTextString(new IdentObj(355), labelString);

    //
    // NB: The label is displayed automatically only when cascade is on
    if ( getCascade() && labelString != null && (labelString.length() > 0) )
    {
      // Only a non-empty string with cascade on shows the label. A null or empty string leaves the
      // display flag as it was and does not hide the label. The null test comes before length(),
      // so null does not throw.
      setPieBarLabelDisplay( true );
    }
  }

	/**
	 * Gets whether the pie bar label is displayed.
	 * @see #setPieBarLabelDisplay
	 * @return true if the pie bar label should be displayed
	 */
  public boolean getPieBarLabelDisplay()
  {
    // Uses the same ID 355 as the label string, so display and text refer to one object.
    return getDisplay( new IdentObj( 355 ));
  }

	/**
	 * Sets whether to display the pie bar label.
	 * @param value true if the pie bar label should be displayed
	 * @see #getPieBarLabelDisplay
	 */
  public void setPieBarLabelDisplay( boolean value )
  {
    setDisplay( new IdentObj( 355 ), value );
  }

	/**
	 * Gets the cascade flag. When it is set, setting a font size turns
	 * autofit off and setting a pie bar label string displays the label.
	 * @see #setCascade
	 * @return true if cascade is on
	 */
  public boolean getCascade()
  {
      // Read by both setFontSize overloads and by setPieBarLabelString at the moment they run.
      return((Boolean)getFromLook(new IdentObj(2000), Attr.Cascade)).booleanValue();
  }

	/**
	 * Sets the cascade flag.
	 * @param cascade true to turn cascade on
	 * @see #getCascade
	 */
  public void setCascade(boolean cascade)
  {
      // Affects only calls made after this one. Earlier font sizes and label strings are not
      // revisited.
      putToLookAndRepaint(new IdentObj(2000), Attr.Cascade, new Boolean(cascade));
  }

	/**
	 * Gets mode for texture flipping. Flipping is generating a mirror texture image.
	 * @see #setTextureFlipMode
	 * @return texture flip mode
	 */
  public int getTextureFlipMode()
  {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.TextureFlipMode)).intValue();
  }

	/**
	 * Sets mode for texture flipping. Flipping is generating a mirror texture image.
	 * @see #getTextureFlipMode
	 * @param flipMode texture flip mode
	 */
  public void setTextureFlipMode(int flipMode)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.TextureFlipMode, new Integer(flipMode));
  }

	/**
	 * Gets whether objects span to the chart frame edge.
	 *
	 * @see #setExtendToFrameEdge
	 * @return true if the objects extend to the chart frame edge
	 */
  public boolean getExtendToFrameEdge()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.ExtendToFrameEdge)).booleanValue();
  }

	/**
	 * Sets whether to extend objects to the chart frame edge.
	 *
	 * @see #getExtendToFrameEdge
	 * @param value true to extend the objects to the edge
	 */
  public void setExtendToFrameEdge(boolean value)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.ExtendToFrameEdge, new Boolean(value));
  }

	/**
	 * Gets which series are displayed as Pareto series.
	 * @see #setDisplayParetoSeries
	 * @return the series number
	 */
  public int getDisplayParetoSeries()
  {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.DisplayParetoSeries)).intValue();
  }

	/**
	 * Sets which series to display as Pareto series.
	 * @param series the series number
	 * @see #getDisplayParetoSeries
	 */
  public void setDisplayParetoSeries(int series)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.DisplayParetoSeries, new Integer(series));
  }

	/**
	 * Gets whether the Pareto chart bars should be connected through top points.
	 * @see #setConnectParetoBars
	 * @return true if the bars are connected together
	 */
  public boolean getConnectParetoBars()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.ConnectParetoBars)).booleanValue();
  }

	/**
	 * Sets whether the Pareto chart bars are connected through top points.
	 * @param value true to connect the bars
	 * @see #getConnectParetoBars
	 */
  public void setConnectParetoBars(boolean value)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.ConnectParetoBars, new Boolean(value));
  }

	/**
	 * Gets the distance between major grid lines for the Pareto Y2 axis.
	 * @see #setParetoY2MajorGridStep
	 * @return the distance between the lines
	 */
  public double getParetoY2MajorGridStep()
  {
      // The cast needs a Double, and the setter stores one.
      return ((Double) getFromLook(new IdentObj(2000), Attr.ParetoY2MajorGridStep)).doubleValue();
  }

	/**
	 * Sets the distance between major grid lines for the Pareto Y2 axis.
	 * @param p the distance between major grid lines
	 * @see #getParetoY2MajorGridStep
	 */
  public void setParetoY2MajorGridStep(double p)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.ParetoY2MajorGridStep, new Double(p));
  }

  /**
   * Gets the size that an axis will be drawn.
   * @see #setAxisSize
   * @return the size of the axis
   */
  public int getAxisSize()
  {
    // No IdentObj, so this pairs with setAxisSize(int), not with the per-axis forms.
    return ((Integer) getFromLook(Attr.AxisSize)).intValue();
  }

  /**
   * Gets the size that an axis with the specified ID will be drawn.
   * @param ident the identification object
   * @see #setAxisSize
   * @return the size of the axis
   */
  public int getAxisSize( IdentObj ident )
  {
      return ((Integer) getFromLook(ident, Attr.AxisSize)).intValue();
  }

  /**
   * Gets the size that an axis with the specified ID will be drawn.
   * @param identID the identification ID of an object
   * @see #setAxisSize
   * @return the size of the axis
   */
  public int getAxisSize( int identID )
  {
      return getAxisSize( new IdentObj( identID ) );
  }

  /**
   * Sets the size that all axes will be drawn.
   * @see #getAxisSize
   * @param p the axis size
   */
  public void setAxisSize(int p)
  {
    // One int is the size for all axes. The two-int overload treats its first int as an object ID.
    putToLookAndRepaint(Attr.AxisSize, new Integer(p));
  }

  /**
   * Sets the size that a particular axis will be drawn.
   * @see #getAxisSize
   * @param ident the identification object
   * @param p the axis size
   */
  public void setAxisSize(IdentObj ident, int p)
  {
    putToLookAndRepaint(ident, Attr.AxisSize, new Integer(p));
  }

  /**
   * Sets the size that a particular axis will be drawn.
   * @param identID the identification ID of an object
   * @param p the axis size
   * @see #getAxisSize
   */
  public void setAxisSize( int identID, int p )
  {
      setAxisSize( new IdentObj( identID ), p );
  }

  /**
   * Gets the placement of where an axis will be drawn.
   * @see #setAxisOffset
   * @return placement of the axis
   */
  public int getAxisOffset()
  {
    // No IdentObj, so this pairs with setAxisOffset(int).
    return ((Integer) getFromLook(Attr.AxisOffset)).intValue();
  }

  /**
   * Gets the placement of where an axis with the specified object ID will be drawn.
   * @param ident the identification object
   * @see #setAxisOffset
   * @return placement of the axis
   */
  public int getAxisOffset( IdentObj ident )
  {
      return ((Integer) getFromLook(ident, Attr.AxisOffset)).intValue();
  }

  /**
   * Gets the placement of where an axis with the specified object ID will be drawn.
   * @param identID the identification ID of an object
   * @see #setAxisOffset
   * @return placement of the axis
   */
  public int getAxisOffset( int identID )
  {
    return getAxisOffset( new IdentObj( identID ) );
  }

  /**
   * Sets the placement of where all axes will be drawn.
   * @see #getAxisOffset
   * @param p the axis placement
   */
  public void setAxisOffset( int p )
  {
    // One int is the placement for all axes. The two-int overload treats its first int as an
    // object ID.
    putToLookAndRepaint(Attr.AxisOffset, new Integer(p));
  }

  /**
   * Sets the placement of where a particular axis will be drawn.
   * @see #getAxisOffset
   * @param ident the identification object
   * @param p the axis placement
   */
  public void setAxisOffset(IdentObj ident, int p)
  {
    putToLookAndRepaint(ident, Attr.AxisOffset, new Integer(p));
  }

  /**
   * Sets the placement of where an axis with the specified object ID will be drawn.
   * @see #getAxisOffset
   * @param identID the identification ID of an object
   * @param p the axis placement
   */
  public void setAxisOffset( int identID, int p )
  {
      setAxisOffset( new IdentObj( identID ), p );
  }


  /**
   * Gets whether primitive painting will be antialised.
   * @see #setPrimitiveAntialiasing
   * @return true if primitives are anti-aliased
   */
  public boolean getPrimitiveAntialiasing()
  {
     return ((Boolean) getFromLook(new IdentObj(2000), Attr.PrimitiveAntialiasing)).booleanValue();
  }

  /**
   * Sets whether primitive painting will be antialised.
   * @see #getPrimitiveAntialiasing
   * @param antialiasing antialising value
   */
  public void setPrimitiveAntialiasing(boolean antialiasing)
  {
     putToLookAndRepaint(new IdentObj(2000), Attr.PrimitiveAntialiasing,
        new Boolean(antialiasing));
  }

  /**
   * Gets whether text painting will be anti-aliased.
   * @see #setTextAntialiasing
   * @return true if text is anti-aliased
   */
  public boolean getTextAntialiasing()
  {
    return((Boolean) getFromLook(new IdentObj(2000), Attr.TextAntialiasing)).booleanValue();
  }

  /**
   * Enables or disables text antialiasing.
   * @see #getTextAntialiasing
   * @param antialiasing, true if enabled
   */
  public void setTextAntialiasing(boolean antialiasing)
  {
     putToLookAndRepaint(new IdentObj(2000), Attr.TextAntialiasing, new Boolean(antialiasing));
  }


	/**
	 * Gets whether text is truncated.
	 * @see #setTextTruncate
	 * @return true if text is truncated
	 */
  public boolean getTextTruncate()
  {
    // No IdentObj, so this pairs with setTextTruncate(boolean).
    return ((Boolean) getFromLook(Attr.TextTruncate)).booleanValue();
  }

	/**
	 * Gets whether text is truncated for this object.
	 * @param ident the identification object
	 * @see #setTextTruncate
	 * @return true if text is truncated
	 */
  public boolean getTextTruncate(IdentObj ident )
  {
    return ((Boolean) getFromLook(ident, Attr.TextTruncate)).booleanValue();
  }

	/**
	 * Gets whether text is truncated.
	 * @param identID the identification ID of an object
	 * @see #setTextTruncate
	 * @return true if text is truncated
	 */
  public boolean getTextTruncate( int identID )
  {
    return getTextTruncate( new IdentObj( identID ) );
  }

	/**
	 * Global flag to truncate text everywhere.
	 * @see #getTextTruncate
	 * @param truncate set the truncate flag to TRUE to turn on truncation
	 */
  public void setTextTruncate(boolean truncate)
  {
    // Writes only the key without an IdentObj. Per-object values set through the other overloads
    // are not changed here.
    putToLookAndRepaint(Attr.TextTruncate, new Boolean(truncate));
  }

	/**
	 * Sets whether text is truncated.
	 * @param ident the identification object
	 * @param truncate set the truncate flag to TRUE to turn on truncation
	 */
  public void setTextTruncate(IdentObj ident, boolean truncate)
  {
    putToLookAndRepaint(ident, Attr.TextTruncate, new Boolean(truncate));
  }

	/**
	 * Sets wheher text is truncated.
	 * @param identID the identification ID of an object
	 * @param truncate set the truncate flag to TRUE to turn on truncation
	 */
  public void setTextTruncate( int identID, boolean truncate )
  {
    setTextTruncate( new IdentObj( identID ), truncate );
  }


  /**
   * Sets the threshold for whether a series should be
   * drawn as Pareto.
   * @see #getParetoDisplayThreshold
   * @param threshold the Pareto display threshold
   */
  public void setParetoDisplayThreshold(int threshold)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.ParetoDisplayThreshold, new Integer(threshold));
  }


  /**
   * Gets the threshold for whether a series should be
   * drawn as Pareto.
   * @see #setParetoDisplayThreshold
   * @return the Pareto display threshold
   */
  public int getParetoDisplayThreshold()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.ParetoDisplayThreshold)).intValue();
  }

	/**
	 * Gets whether the baseline is non-zero.
	 * @param ident The ident of the object for which this getOption is acting
	 * @see #setNonZeroBaseline
	 * @return nonZeroBaseline
	 */
  public boolean getNonZeroBaseline( IdentObj ident )
  {
    return ((Boolean) getFromLook(ident, Attr.NonZeroBaseline)).booleanValue();
  }

	/**
	 * Gets whether the baseline is non-zero.
	 * @param identID The ID of the ident of the object for
	 * which this getOption is acting.
	 * @see #setNonZeroBaseline
	 * @return nonZeroBaseline
	 */
  public boolean getNonZeroBaseline(int identID)
  {
    return(getNonZeroBaseline(new IdentObj(identID)));
  }

	/**
	 * Gets whether the baseline is non-zero.
	 * @see #setNonZeroBaseline
	 * @return nonZeroBaseline
	 */
  public boolean getNonZeroBaseline()
  {
      // No IdentObj, so this pairs with setNonZeroBaseline(boolean).
      return ((Boolean) getFromLook(Attr.NonZeroBaseline)).booleanValue();
  }

	/**
	 * Sets the option whether the baseline is non-zero.
	 * @param value true for a non zero baseline
	 * @see #getNonZeroBaseline
	 */
  public void setNonZeroBaseline(boolean value)
  {
      // Stored under the key without an IdentObj. The int and IdentObj overloads write per-object
      // keys.
      putToLookAndRepaint(Attr.NonZeroBaseline, new Boolean(value));
  }

	/**
	 * Sets the option whether the baseline is non-zero.
	 * @param identID the identification ID of an object
	 * @param value true for a non zero baseline
	 * @see #getNonZeroBaseline
	 */
  public void setNonZeroBaseline(int identID, boolean value)
  {
      setNonZeroBaseline(new IdentObj(identID), value);
  }

	/**
	 * Sets the option whether the baseline is non-zero.
	 * @param ident The ident of the object for which this option is acting
	 * @param value true for a non zero baseline
	 * @see #getNonZeroBaseline
	 */
  public void setNonZeroBaseline(IdentObj ident, boolean value)
  {
      putToLookAndRepaint(ident, Attr.NonZeroBaseline, new Boolean(value));
  }

    /**
     * Sets whether data markers are transparent.
     *
     * @see #getTransparentMarkers
     * @param newSetting (true if transparent markers)
     */
  public void setTransparentMarkers(boolean newSetting)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.TransparentMarkers, new Boolean(newSetting));
  }

    /**
     * returns true if transparent markers
     * @see #setTransparentMarkers
     */
  public boolean getTransparentMarkers()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.TransparentMarkers)).booleanValue();
  }

    /**
     * Sets the size of transparent markers.
     *
     * @see #getTransparentMarkerSize
     * @param size the marker size
     */
  public void setTransparentMarkerSize(int size)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.TransparentMarkerSize, new Integer(size));
  }

    /**
     * Returns size of transparent markers
     * @see #setTransparentMarkerSize
     */
  public int getTransparentMarkerSize()
  {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.TransparentMarkerSize)).intValue();
  }

    /**
     * Gets the default line width in pixels for series line
     * @return the  width
     */
  public int getSeriesLineWidthDefault()
  {
    // There is no range check in the setter, so any int stored is returned as is.
    return ((Integer) getFromLook(new IdentObj(2000), Attr.SeriesLineWidthDefault)).intValue();
  }

    /**
     * Sets the default line width in pixels for series line.
     * @see #getSeriesLineWidthDefault
     * @param value width in pixels
     */
  public void setSeriesLineWidthDefault(int value)
  {
     putToLookAndRepaint(new IdentObj(2000), Attr.SeriesLineWidthDefault,
        new Integer(value));
  }


    /**
     * Gets whether the size of the chart view area is the same as the container.
     * @see #setSizeToContainer
     * @return true if the chart view is the size of the container. False, if the view is
     * set to be a fixed size.
     */
  public boolean getSizeToContainer()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.SizeToContainer)).booleanValue();
  }

    /**
     * Sets whether the size of the chart view area is the same as the container
     * or should be set to an absolute size.
     * @param bValue True means the chart view area is the same size as the container,
     *      false means that the chart view area is set to be the absolute size.
     */
  public void setSizeToContainer(boolean bValue)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.SizeToContainer, new Boolean(bValue));
  }

    /**
     * Sets whether the GridSkip attribute is ignored when painting grid lines.
     * @param ignoreGridSkip boolean indicating whether to paint all the grid lines independent
     *                        of GridSkip attribute, or respect it
     * @see #getIgnoreGridSkip()
     */
  public void setIgnoreGridSkip( boolean ignoreGridSkip )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.IgnoreGridSkip, new Boolean(ignoreGridSkip));
  }

    /**
     * Specifies whether all the grid lines
     * should be painted independent of GridSkip attribute,
     *  or respect it
     * @return boolean true it GridSkip attribute is ignored when painting grid lines
     * @see #setIgnoreGridSkip( boolean ignoreGridSkip )
     */
  public boolean getIgnoreGridSkip()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.IgnoreGridSkip ) ).booleanValue();
  }

    /**
     * Sets whether the tool tip times out.
     * @param aToolTipTimeOutEnabled boolean indicating ToolTip timeout implementation
     * @see #getToolTipTimeOutEnabled()
     */
  public void setToolTipTimeOutEnabled( boolean aToolTipTimeOutEnabled )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.ToolTipTimeOutEnabled, new Boolean(aToolTipTimeOutEnabled));
  }

    /**
     * Specifies whether the tool tip times out.
     * @return boolean indicating whether ToolTip will disappear after a period of time
     * @see #setToolTipTimeOutEnabled( boolean aToolTipTimeOutEnabled )
     */
  public boolean getToolTipTimeOutEnabled()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.ToolTipTimeOutEnabled ) ).booleanValue();
  }

    /**
     * Sets the tool tip display time-out flag.
     * @param aCalcTimeOutDataP the tool tip display time-out flag
     * @see #getToolTipDisplayTimeOut()
     */
  public void setToolTipDisplayTimeOut( boolean aCalcTimeOutDataP )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.ToolTipDisplayTimeOut, new Boolean(aCalcTimeOutDataP));
  }

    /**
     * Gets the tool tip display time-out flag.
     * @return the tool tip display time-out flag
     * @see #setToolTipDisplayTimeOut( boolean aCalcTimeOutDataP )
     */
  public boolean getToolTipDisplayTimeOut()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.ToolTipDisplayTimeOut ) ).booleanValue();
  }

    /**
     * Sets whether the default bubble marker is used.
     * @param useDefaultBubbleMarker boolean indicating to use default or custom bubble marker
     * @see #getUseDefaultBubbleMarker()
     */
  public void setUseDefaultBubbleMarker( boolean useDefaultBubbleMarker )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.UseDefaultBubbleMarker, new Boolean(useDefaultBubbleMarker));
  }

    /**
     * Gets whether the default bubble marker is used.
     * @return boolean indicating whether to use default or custom bubble marker
     * @see #setUseDefaultBubbleMarker(boolean useDefaultBubbleMarker)
     */
  public boolean getUseDefaultBubbleMarker()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.UseDefaultBubbleMarker ) ).booleanValue();
  }

	/**
	 * Gets the object identifier for chart background.
	 * @see #getFrame
	 * @return IdentObj object for chart background
	 */
  public IdentObj getChartBackground()
  {
    // A new IdentObj is made on every call, so two calls never return the same instance and ==
    // between them is always false.
    return(new IdentObj(1));
  }

	/**
	 * Gets the object identifier for a frame.
	 * @see #getChartBackground
	 * @return IdentObj object for the frame
	 */
  public IdentObj getFrame()
  {
    // A new instance each call, as in getChartBackground.
    return(new IdentObj(2));
  }

}
