package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.UIReferenceLine;

/**<p>
 *<b>Code adapter that simplifies the implementation of UIReferenceLine</b>
 *<p>
 *This class is provided for use when implementing an alternative library
 *user interface. Using this class instead of implementing the UIXXX interface
 *directly will shift you into a forward compatible mode.
 *<p>
 *You can extend this class and override methods to obtain and change 
 *individual properties, while continuing  to reuse the default implementation
 *for the remaining methods.
 */
public class UIReferenceLineAdapter implements UIReferenceLine
{
  
  /**
   * Sets how many reference lines exist, so valid indexes run from 0 to MAX_REFERENCE_LINES - 1,
   * that is 0, 1 and 2 for the value 3. Every per-line array is sized from this value when an
   * instance is created, but each accessor re-reads it on every call. It must therefore not change
   * once instances exist, or the bounds checks and the array lengths disagree.
   */
  protected static int MAX_REFERENCE_LINES = 3;
  /**
   * Determines whether the index-th line will be displayed in the legend. <br> 
   * @param index index of the referenceline <br> 
   * @return A boolean containing whether the index-th line will be 
   * displayed in the legend.
   */
  public boolean isDisplayedInLegend(int index)
  {
    // An out-of-range index is not an error. The getters return a neutral value (false, null or 0)
    // instead of throwing, so a caller cannot tell a bad index from a line that was never
    // configured.
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      // Every line starts out of the legend, because the boolean array defaults to false.
      return m_display[index];
    }
  }

  /**
   * Allows to modify whether the index-th line will be displayed in the legend.<br> 
   * @param display boolean indicating whether line will be displayed in legend<br> 
   * @param index index of the referenceline <br> 
   * @see #isDisplayedInLegend(int)
   */
  public void setDisplayedInLegend(boolean display, int index)
  {
    // The setters silently ignore an out-of-range index and touch neither the value nor its
    // changed flag. For a valid index the flag is raised on every call, even when the stored value
    // does not change.
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_display[index] = display;
      setDisplayedInLegendChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the <code>
   * DisplayedInLegend</code> property has been changed
   * by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isDisplayedInLegendChanged(int)
   */
  public void setDisplayedInLegendChanged(boolean changed, int index)
  {
    // Lets the UI raise or clear the flag without touching the stored value. An out-of-range index
    // is ignored, as in the setters.
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_displayChanged[index] = changed;
    }
  }

  /**
   *Returns whether the legend display of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #setDisplayedInLegend(boolean,int)
   */
  public boolean isDisplayedInLegendChanged(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_displayChanged[index];
    }
  }

  /**
   *Gets the color of the line by the index.<br> 
   * @param index index of the referenceline <br> 
   * @see #setLineColor(Color,int)
   */
  public Color getLineColor(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      // null means either a bad index or a line whose color was never set, since the color array
      // starts filled with null.
      return null;
    }
    else
    {
      return m_color[index];
    }
  }

  /**
   * Sets the color of the line.<br> 
   * @param color the Color of the line <br> 
   * @param index index of the referenceline <br> 
   * @see #getLineColor(int)
   */
  public void setLineColor(Color color, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_color[index] = color;
      setLineColorChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the line color 
   * has been changed by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isLineColorChanged(int)
   */
  public void setLineColorChanged(boolean changed, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_colorChanged[index] = changed;
    }
  }

  /**
   *Returns whether the color of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #setLineColor(Color, int)
   */
  public boolean isLineColorChanged( int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_colorChanged[index];
    }
  }

  /**
   *Gets the width of the index-th line.<br> 
   * @param index index of the referenceline <br> 
   * @see #setLineWidth(int, int)
   */
  public int getLineWidth(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      // Width falls back to 0 for a bad index, and 0 is also the width of a line that was never
      // set.
      return 0;
    }
    else
    {
      return m_lineWidth[index];
    }
  }

  /**
   * Sets with of the index-th line.<br> 
   * @param width thickness of the referenceline in pixels<br> 
   * @param index index of the referenceline <br> 
   * @see #getLineWidth(int)
   */
  public void setLineWidth(int width, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_lineWidth[index] = width;
      setLineWidthChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the line width 
   * has been changed by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isLineWidthChanged(int)
   */
  public void setLineWidthChanged(boolean changed, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_lineWidthChanged[index] = changed;
    }
  }

  /**
   *Returns whether the width of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #setLineWidth(int, int)
   */
  public boolean isLineWidthChanged( int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_lineWidthChanged[index];
    }
  }

  /**
   *Gets the index-th line style.<br> 
   * @param index index of the referenceline <br> 
   * @see #setLineStyle(int,int)
   */
  public int getLineStyle( int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      // Style falls back to 0 for a bad index, which matches the default style of an unset line.
      return 0;
    }
    else
    {
      return m_lineStyle[index];
    }
  }

  /**
   * Sets with the line style of index-th line.<br> 
   * @param style an integer defining the style of the referenceline <br> 
   * @param index index of the referenceline <br> 
   * @see #getLineStyle(int)
   */
  public void setLineStyle(int style, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_lineStyle[index] = style;
      setLineStyleChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the line style 
   * has been changed by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isLineStyleChanged(int)
   */
  public void setLineStyleChanged(boolean changed, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_lineStyleChanged[index] = changed;
    }
  }

  /**
   *Returns whether the style of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #setLineStyle(int, int)
   */
  public boolean isLineStyleChanged( int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_lineStyleChanged[index];
    }
  }

  /**
   *Gets the annotation string the index-th line.<br> 
   * @param index index of the referenceline <br> 
   * @see #setText(String,int)
   */
  public String getText(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      // Text starts as null for every line, so null also comes back for a valid index that was
      // never set.
      return null;
    }
    else
    {
      return m_label[index];
    }
  }

  /**
   * Sets the annotation string for the index-th line.<br> 
   * @param text annotation of the <code>index</code>-th referenceline <br> 
   * @param index index of the referenceline <br> 
   * @see #getText(int)
   */
  public void setText(String text, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      // The text is stored as given, so null or an empty string is kept and still marks the
      // annotation as changed.
      this.m_label[index] = text;
      setTextChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the annotation
   * has been changed by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isTextChanged(int)
   */
  public void setTextChanged(boolean changed, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_textChanged[index] = changed;
    }
  }

  /**
   *Returns whether the annotation of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #setText(String,int)
   */
  public boolean isTextChanged(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_textChanged[index];
    }
  }

  /**
   *Gets the value (position) for the location of index-th referenceline.<br> 
   * @param index index of the referenceline <br> 
   */
  public double getValue(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      // 0 is also a legal position on the value axis, so check the index before trusting a
      // returned 0.
      return 0;
    }
    else
    {
      return m_value[index];
    }
  }

  /**
   *Sets the value (position) for the location of index-th referenceline.<br> 
   * @param value the new location of the <code>index</code>-th referenceline 
   * along the Value Axis <br>
   * @param index index of the referenceline <br> 
   * @see #getValue(int)
   */
  public void setValue(double value, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      // The position is stored as given; it is not checked against the value axis range, and NaN
      // is not rejected.
      m_value[index] = value;
      setValueChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the <code>value</code>
   * has been changed by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isValueChanged(int)
   */
  public void setValueChanged(boolean changed, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_valueChanged[index] = changed;
    }
  }

  /**
   *Returns whether the value of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #setValue(double, int)
   */
  public boolean isValueChanged(int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_valueChanged[index];
    }
  }

  /**
   *gets whether the index-th line is visible or not.<br> 
   * @param index index of the referenceline <br> 
   * @see #setVisible(boolean,int)
   */
  public boolean isVisible( int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      // Lines start invisible because the boolean array defaults to false. A line shows only after
      // setVisible(true, index).
      return false;
    }
    else
      return m_visible[index];
  }

  /**
   *sets whether the index-th line is visible or not.<br> 
   * @param visible a boolean indicating whether the reference line 
   * should or not be displayed<br> 
   * @param index index of the referenceline <br> 
   * @see #isVisible(int)
   */
  public void setVisible(boolean visible, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      // Showing a line does not put it in the legend; that is the separate DisplayedInLegend
      // property of the same index.
      m_visible[index] = visible;
      setVisibleChanged(true, index);
    }
  }

  /**
   * Optinal call to notify the library that the visible 
   * property has been changed by the UI Customer.
   *@param changed value for the changed flag
   *@param index index of the referenceline
   *@see #isVisibleChanged(int)
   */
  public void setVisibleChanged(boolean changed, int index)
  {
    if(index>=0 && index<MAX_REFERENCE_LINES)
    {
      this.m_visibleChanged[index] = changed;
    }
  }

  /**
   *Returns whether the visibility of the index-th line has been changed.<br> 
   * @param index index of the referenceline <br> 
   * @see #isVisible(int)
   */
  public boolean isVisibleChanged( int index)
  {
    if(index<0 || index>=MAX_REFERENCE_LINES)
    {
      return false;
    }
    else
    {
      return m_visibleChanged[index];
    }
  }

  /**
   * the value (position) of each line
   */
  private double[] m_value = new double[MAX_REFERENCE_LINES];

  /**
   * the annotation text of each line
   */
  private String[] m_label = new String[MAX_REFERENCE_LINES];

  /**
   * indicates the color of the line
   */
  private Color[] m_color = new Color[MAX_REFERENCE_LINES];

  /**
   * indicates the width  of the line
   */
  private int[] m_lineWidth = new int[MAX_REFERENCE_LINES];

  /**
   * indicates the line style
   */
  private int []m_lineStyle = new int[MAX_REFERENCE_LINES];

  /**
   * indicates whether the value has been changed or not
   */
  private boolean[] m_valueChanged = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether the row line is visible or not
   */
  private boolean[] m_visible = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether the visibility has been changed or not
   */
  private boolean[] m_visibleChanged = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether the legend label has been changed or not
   */
  private boolean[] m_textChanged = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether the color of the line has been changed or not
   */
  private boolean[] m_colorChanged = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether the line  width has been changed or not
   */
  private boolean[] m_lineWidthChanged = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether the line style has been changed or not
   */
  private boolean[] m_lineStyleChanged = new boolean[MAX_REFERENCE_LINES];

  /**
   *  property determines whether the line will appear in the legend.
   */
  private boolean[] m_display = new boolean[MAX_REFERENCE_LINES];

  /**
   * indicates whether property has been changed or not
   */
  private boolean[] m_displayChanged = new boolean[MAX_REFERENCE_LINES];
}
