/*
 * Holds per-series appearance settings for a graph's properties dialog in parallel arrays, one
 * slot per series, and pairs each array with a flag array that records whether the slot was set
 * through a setter. The constructor saves the graph adapter and calls init, which reads every
 * starting value from GraphDefaultValues and sizes the arrays from the adapter's series count.
 * Per-series setters mark the slot changed and then store the value, while getters and flag
 * accessors check the index against the cached count. Scalar defaults with their own changed flags
 * sit beside the arrays. setSeriesObjectCount grows the arrays, and cleanUp drops them.
 */
package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UISeries;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * The <B>UISeriesAdapter</B> class is the concrete class which
 * implements the UISeries interface for the Adapter design pattern.
 * @see oracle.dss.graph.UISeries 
 */

public class UISeriesAdapter implements UISeries
{
    /**
     * Creates a new series object to apply changes to a series.
     * @param m_UIGraphAdapter the graph attached to the Graph Properties component
     */
    public UISeriesAdapter(UIGraphAdapter m_UIGraphAdapter)
    {
        // The adapter must be stored before init runs, because init asks it for the series count
        // that sizes every cache array.
        this.m_UIGraphAdapter = m_UIGraphAdapter;
        init();
    }
  
  private void init()
  {
    // When the configured default color string is the empty literal, no Color is built and the
    // scalar default color stays null.
    if (GraphDefaultValues.getSeriesDefaultColor() == "") 
    {
      defaultSeriesColor = null;
    }
    else
    {
       // Drops the first character and parses the rest as base-16 RGB, so "#FF0000" becomes
       // 0xFF0000 and gives an opaque red Color; a remainder that is not hex throws
       // NumberFormatException out of the constructor.
       defaultSeriesColor = new Color(Integer.parseInt(GraphDefaultValues.getSeriesDefaultColor().substring(1), 16));
    }
    defaultSeriesMarkerType = GraphDefaultValues.getSeriesDefaultMarkerType();
    
    defaultSeriesMarkerShape = GraphDefaultValues.getSeriesDefaultMarkerShape();
    defaultSeriesLineWidth = GraphDefaultValues.getSeriesDefaultLineWidth();
    defaultSeriesAssigned = GraphDefaultValues.getSeriesDefaultAssignedToY2();
    defaultSeriesFitlineType = GraphDefaultValues.getSeriesDefaultFitlineType();
    bubbleMarkerShape = GraphDefaultValues.getBubbleMarkerShape();
    // Starting values copied into each new series slot, here and in setSeriesObjectCount; no
    // setDefault* method changes them, so series added later still start from these.
    defaultMarkerType = GraphDefaultValues.getDefaultSeriesMarkerType();
    defaultColor = GraphDefaultValues.getDefaultSeriesColor();
    defaultMarkerShape = GraphDefaultValues.getDefaultSeriesMarkerShape();
    // Reads the same getter as the scalar default line width, so the two start equal but change
    // independently afterwards.
    defaultLineWidth = GraphDefaultValues.getSeriesDefaultLineWidth();
    defaultLineStyle = GraphDefaultValues.getSeriesDefaultLineStyle();
    assignedToY2All = GraphDefaultValues.isAssignedToY2All();
    assignedToY2For1 = GraphDefaultValues.isAssignedToY2For1();
    defaultFitlineType = GraphDefaultValues.getDefaultSeriesFitlineType();
    
    // cache initialization
    m_seriesCount = m_UIGraphAdapter.getSeriesObjectCount();
    // Every array below has exactly m_seriesCount slots; with a count of zero the arrays are empty
    // and every indexed call with a non-negative index throws SeriesOutOfRangeException.
    colors = new Color[m_seriesCount];
    
    markerType = new int[m_seriesCount];
    markerShape = new int[m_seriesCount];
    lineWidth = new int[m_seriesCount];
    lineStyle = new int[m_seriesCount]; 
    assigned = new boolean[m_seriesCount];
    fitlineType = new int[m_seriesCount];
    
    // The flags begin false, so values taken from the defaults are not reported as changes.
    colorChanged    = new boolean[m_seriesCount];
    markerTypeChanged = new boolean[m_seriesCount];
    markerShapeChanged = new boolean[m_seriesCount];
    lineWidthChanged = new boolean[m_seriesCount];
    lineStyleChanged = new boolean[m_seriesCount];
    assignedChanged= new boolean[m_seriesCount];
    fitlineTypeChanged = new boolean[m_seriesCount];
    for (int seriesIndex = 0; seriesIndex<m_seriesCount; seriesIndex++)
    {
      // Cycles through the first 30 palette entries, so series 31 reuses entry 1 (31 % 30); once
      // the count exceeds 30, the palette must hold at least 30 entries.
      colors[seriesIndex] = new Color(defaultColor[seriesIndex%30]);
      colorChanged[seriesIndex]=false;
      markerType[seriesIndex] = defaultMarkerType;
      markerTypeChanged[seriesIndex] = false;
      markerShape[seriesIndex] = defaultMarkerShape;
      markerShapeChanged[seriesIndex] = false;
      lineWidth[seriesIndex] = defaultLineWidth;
      lineWidthChanged[seriesIndex] = false;
      lineStyle[seriesIndex] = defaultLineStyle;
      lineStyleChanged[seriesIndex] = false;

      // Only the second series (index 1) takes the index-1 Y2 default; every other index takes the
      // shared Y2 default.
      if (seriesIndex == 1)
      {
        assigned[seriesIndex] = assignedToY2For1;
      }
      else
      {
        assigned[seriesIndex] = assignedToY2All;
      }
      assignedChanged[seriesIndex] = false;
      fitlineType[seriesIndex] = defaultFitlineType;
      fitlineTypeChanged[seriesIndex] = false;
    }
  }
    
    
  /**
   * The changed flag is set before the range check, so an index at or above the count throws from
   * setColorChanged and neither array is written; a null color is stored as given.
   */
  public void setColor(Color color, int seriesIndex) throws SeriesOutOfRangeException
  {    
    setColorChanged(true, seriesIndex);
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    colors[seriesIndex] = color;
  }
  
  public Color getColor(int seriesIndex) throws SeriesOutOfRangeException
  {
    // Only indexes at or above the count are rejected here; a negative index reaches the array and
    // throws ArrayIndexOutOfBoundsException.
    if (seriesIndex >=m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return colors[seriesIndex];
  }

  public void setColorChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    // Passing false clears the flag, so isColorChanged reports false again while the stored color
    // stays as it was set.
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    colorChanged[seriesIndex] = changed;
  }

  public boolean isColorChanged(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return colorChanged[seriesIndex];
  }

  public void setMarkerType(int type, int seriesIndex) throws SeriesOutOfRangeException
  {
    // Same order as setColor: the flag setter runs first, and its range check throws before
    // anything is stored.
    setMarkerTypeChanged(true, seriesIndex);
    if (seriesIndex>= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    markerType[seriesIndex] = type;
  }

  public int getMarkerType(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return markerType[seriesIndex];
  }

  public void setMarkerTypeChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    markerTypeChanged[seriesIndex] = changed;
  }

  public boolean isMarkerTypeChanged(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return markerTypeChanged[seriesIndex];
  }

  public void setMarkerShape(int shape, int seriesIndex) throws SeriesOutOfRangeException
  {
    setMarkerShapeChanged(true, seriesIndex);
    if (seriesIndex>= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    markerShape[seriesIndex] = shape;
  }

  public int getMarkerShape(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return markerShape[seriesIndex];
  }

  public void setMarkerShapeChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    markerShapeChanged[seriesIndex] = changed;
  }

  public boolean isMarkerShapeChanged(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return markerShapeChanged[seriesIndex];
  }

  public void setLineWidth(int width, int seriesIndex) throws SeriesOutOfRangeException
  {
    setLineWidthChanged(true, seriesIndex);
    if (seriesIndex>= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    lineWidth[seriesIndex] = width;
  }

  public int getLineWidth(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return lineWidth[seriesIndex];
  }

  public void setLineWidthChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    lineWidthChanged[seriesIndex] = changed;
  }

  public boolean isLineWidthChanged(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return lineWidthChanged[seriesIndex];
  }

  public void setLineStyle(int style, int seriesIndex) throws SeriesOutOfRangeException
  {
    setLineStyleChanged(true, seriesIndex);
    if (seriesIndex>= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    lineStyle[seriesIndex] = style;
  }

  public int getLineStyle(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return lineStyle[seriesIndex];
  }

  public void setLineStyleChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    lineStyleChanged[seriesIndex] = changed;
  }

  public boolean isLineStyleChanged(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return lineStyleChanged[seriesIndex];
  }

  public void setAssignedToY2(boolean assignedValue, int seriesIndex) throws SeriesOutOfRangeException
  {
    // Stores into the boolean Y2 array; the scalar default Y2 value is an int, and nothing here
    // links the two.
    setAssignedToY2Changed(true, seriesIndex);
    if (seriesIndex>= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    assigned[seriesIndex] = assignedValue;
  }

  public boolean isAssignedToY2(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return assigned[seriesIndex];
  }

  public void setAssignedToY2Changed(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    assignedChanged[seriesIndex] = changed;
  }

  public boolean isAssignedToY2Changed(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return assignedChanged[seriesIndex];
  }

  public void setFitlineType(int type, int seriesIndex) throws SeriesOutOfRangeException
  {
    setFitlineTypeChanged(true, seriesIndex);
    if (seriesIndex>= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    fitlineType[seriesIndex] = type;
  }

  public int getFitlineType(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return fitlineType[seriesIndex];
  }

  public void setFitlineTypeChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    fitlineTypeChanged[seriesIndex] = changed;
  }

  public boolean isFitlineTypeChanged(int seriesIndex) throws SeriesOutOfRangeException
  {
    if (seriesIndex >= m_seriesCount)
    {
      throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
    }
    return fitlineTypeChanged[seriesIndex];
  }

  public void setDefaultColor(Color defaultSeriesColor)
  {
    // Only the scalar default and its flag change; the per-series colors keep their current
    // values.
    setDefaultColorChanged(true);
    this.defaultSeriesColor = defaultSeriesColor;
  }

  public Color getDefaultColor()
  {
    return defaultSeriesColor;
  }

  public void setDefaultColorChanged(boolean defaultColorChanged)
  {
    this.defaultColorChanged = defaultColorChanged;
  }

  public boolean isDefaultColorChanged()
  {
    return defaultColorChanged;
  }
  
  /**
   * Unlike the other default setters, this also pushes the value into each series slot through
   * setMarkerType, which marks the marker type of every slot it reaches as changed. The loop bound
   * is the adapter's live count, not the cached one. If the adapter reports more series than are
   * cached, the first index past the cache throws, the empty catch ends the loop, and the earlier
   * slots stay updated.
   */
  public void setDefaultMarkerType(int defaultSeriesMarkerType)
  {
    setDefaultMarkerTypeChanged(true);
    this.defaultSeriesMarkerType = defaultSeriesMarkerType;
    try
    {
      for (int seriesCount = 0; seriesCount< m_UIGraphAdapter.getSeriesObjectCount(); seriesCount++)
      {
        setMarkerType(defaultSeriesMarkerType, seriesCount);
      }
    }
    catch(SeriesOutOfRangeException e)
    {
    }
   }

  public int getDefaultMarkerType()
  {
    return defaultSeriesMarkerType;
  }

  public void setDefaultMarkerTypeChanged(boolean defaultMarkerTypeChanged)
  {
    this.defaultMarkerTypeChanged = defaultMarkerTypeChanged;
  }
  
  public boolean isDefaultMarkerTypeChanged()
  {
    return defaultMarkerTypeChanged;
  }

  public void setDefaultMarkerShape(int defaultSeriesMarkerShape)
  {
    setDefaultMarkerShapeChanged(true);
    this.defaultSeriesMarkerShape= defaultSeriesMarkerShape;
  }

  public int getDefaultMarkerShape()
  {
    return defaultSeriesMarkerShape;
  }

  public void setDefaultMarkerShapeChanged(boolean defaultMarkerShapeChanged)
  {
    this.defaultMarkerShapeChanged = defaultMarkerShapeChanged;
  }
  
  public boolean isDefaultMarkerShapeChanged()
  {
    return defaultMarkerShapeChanged;
  }

  public void setDefaultLineWidth(int defaultSeriesLineWidth)
  {
    setDefaultLineWidthChanged(true);
    this.defaultSeriesLineWidth= defaultSeriesLineWidth;
  }

  public int getDefaultLineWidth()
  {
    return defaultSeriesLineWidth;
  }

  public void setDefaultLineWidthChanged(boolean defaultLineWidthChanged)
  {
    this.defaultLineWidthChanged = defaultLineWidthChanged;
  }
  
  public boolean isDefaultLineWidthChanged()
  {
    return defaultLineWidthChanged;
  }

  public void setDefaultAssignedToY2(int defaultSeriesAssigned)
  {
    // The value is an int, while per-series Y2 assignment is a boolean, and no conversion between
    // them happens here.
    setDefaultAssignedToY2Changed(true);
    this.defaultSeriesAssigned = defaultSeriesAssigned;
  }

  public int getDefaultAssignedToY2()
  {
    return defaultSeriesAssigned;
  }

  public void setDefaultAssignedToY2Changed(boolean defaultAssignedChanged)
  {
    this.defaultAssignedChanged = defaultAssignedChanged;
  }
  
  public boolean isDefaultAssignedToY2Changed()
  {
    return defaultAssignedChanged;
  }

  public void setDefaultFitlineType(int defaultSeriesFitlineType)
  {
    setDefaultFitlineTypeChanged(true);
    this.defaultSeriesFitlineType= defaultSeriesFitlineType;
  }

  public int getDefaultFitlineType()
  {
    return defaultSeriesFitlineType;
  }

  public void setDefaultFitlineTypeChanged(boolean defaultFitlineTypeChanged)
  {
  this.defaultFitlineTypeChanged = defaultFitlineTypeChanged;
  }
  
  public boolean isDefaultFitlineTypeChanged()
  {
    return defaultFitlineTypeChanged;
  }
  
  protected void cleanUp()
  {
    // Nulls the graph adapter and the arrays listed below. m_seriesCount keeps its value, so a
    // later per-series call on one of those arrays passes the range check and then reaches a null
    // array.
    m_UIGraphAdapter = null;
    defaultSeriesColor = null;
    if (colors != null) 
    {
      for (int i = 0; i < colors.length; i++) 
      {
        colors[i] = null;
      }
    }
    colors = null;
    markerType = null;
    markerShape = null;
    lineWidth = null;
    assigned = null;
    fitlineType = null;
    defaultColor = null;
    colorChanged = null;
    markerTypeChanged = null;
    markerShapeChanged = null;
    lineWidthChanged = null;
    assignedChanged = null;
    fitlineTypeChanged = null;
  }

  /**
   * Grows the per-series caches; existing entries are kept and new
   * ones get the defaults. A smaller count is ignored.
   */
  protected void setSeriesObjectCount(int count)
  {  
    // A count equal to or below the cached one returns at once, so this method never shrinks the
    // caches or resets existing entries.
    if (count <= m_seriesCount)
    {
      return;
    }
    else
    {
      // This local array shadows the colors field; inside the loop the old array is reached as
      // this.colors, and the field is replaced only after the loop.
      Color[] colors = new Color[count];
      int[] newMarkerType = new int[count];
      int[] newMarkerShape = new int[count];
      int[] newLineWidth = new int[count];
      int[] newLineStyle = new int[count];
      boolean[] newAssigned = new boolean[count];
      int[] newFitlineType = new int[count];
      
      boolean[] newColorChanged    = new boolean[count];
      boolean[] newMarkerTypeChanged = new boolean[count];
      boolean[] newMarkerShapeChanged = new boolean[count];
      boolean[] newLineWidthChanged = new boolean[count];
      boolean[] newLineStyleChanged = new boolean[count];
      boolean[] newAssignedChanged= new boolean[count];
      boolean[] newFitlineTypeChanged = new boolean[count];
 
      for (int seriesIndex = 0; seriesIndex<count; seriesIndex++)
      {
        // Growing from 3 to 5 copies slots 0 to 2 with their flags and fills slots 3 and 4 from
        // the init-time defaults, so index 1 gets the index-1 Y2 default only when it is new, that
        // is, when growing from a count of 0 or 1.
        if (seriesIndex >= m_seriesCount)
        {
          colors[seriesIndex] = new Color(defaultColor[seriesIndex%30]);
          newColorChanged[seriesIndex] = false;
          newMarkerType[seriesIndex] = defaultMarkerType;
          newMarkerTypeChanged[seriesIndex] = false;
          newMarkerShape[seriesIndex] = defaultMarkerShape;
          newMarkerShapeChanged[seriesIndex] = false;
          newLineWidth[seriesIndex] = defaultLineWidth;
          newLineWidthChanged[seriesIndex] = false;
          newLineStyle[seriesIndex] = defaultLineStyle;
          newLineStyleChanged[seriesIndex] = false;
          if (seriesIndex == 1)
          {
            newAssigned[seriesIndex] = assignedToY2For1;
          }
          else
          {
            newAssigned[seriesIndex] =  assignedToY2All;
          }
          newAssignedChanged[seriesIndex] = false;
          newFitlineType[seriesIndex] = defaultFitlineType;
          newFitlineTypeChanged[seriesIndex] = false;
        }
        else
        {
          colors[seriesIndex] = this.colors[seriesIndex];
          newLineWidth[seriesIndex] = lineWidth[seriesIndex];
          newLineStyle[seriesIndex] = lineStyle[seriesIndex];
          newMarkerType[seriesIndex] = markerType[seriesIndex];
          newMarkerShape[seriesIndex] = markerShape[seriesIndex];
          newFitlineType[seriesIndex] = fitlineType[seriesIndex];
          newAssigned[seriesIndex] = assigned[seriesIndex];
          newColorChanged[seriesIndex] = colorChanged[seriesIndex];
          newMarkerTypeChanged[seriesIndex]= markerTypeChanged[seriesIndex];
          newMarkerShapeChanged[seriesIndex] = markerShapeChanged[seriesIndex];
          newLineWidthChanged[seriesIndex] = lineWidthChanged[seriesIndex];
          newLineStyleChanged[seriesIndex] = lineStyleChanged[seriesIndex];
          newAssignedChanged[seriesIndex] = assignedChanged[seriesIndex];
          newFitlineTypeChanged[seriesIndex] = fitlineTypeChanged[seriesIndex];
        }
      }
      // The count and all arrays are swapped in together after the copy, so the loop reads only
      // old arrays and the new count matches the length of every new array.
      m_seriesCount = count;
      this.colors = colors;
      markerType = newMarkerType;
      markerShape = newMarkerShape;
      lineWidth = newLineWidth;
      lineStyle = newLineStyle;
      assigned = newAssigned;
      fitlineType = newFitlineType;
      
      colorChanged = newColorChanged;
      markerTypeChanged = newMarkerTypeChanged;
      markerShapeChanged = newMarkerShapeChanged;
      lineWidthChanged = newLineWidthChanged;
      lineStyleChanged = newLineStyleChanged;
      assignedChanged = newAssignedChanged;
      fitlineTypeChanged = newFitlineTypeChanged;
    }
  }

  /**
   * Source of the series count read by init and of the live count used by setDefaultMarkerType.
   */
  private UIGraphAdapter m_UIGraphAdapter;

  /**
   * Per-series value arrays, each of length m_seriesCount and indexed by series number.
   */
  private Color[] colors;
  private int[] markerType;
  private int[] markerShape;
  private int[] lineWidth;
  private int[] lineStyle;
  private boolean[] assigned;
  private int[] fitlineType;  
  /**
   * Cached series count and the bound every indexed accessor checks; it can fall behind the
   * adapter's own count until setSeriesObjectCount grows it.
   */
  private int m_seriesCount;  
  private int markerShapeAfterSix;

  private int bubbleMarkerShape;
  private int defaultMarkerType;
  /**
   * Palette read from the defaults; series i starts with entry i % 30.
   */
  private int[] defaultColor;
  private int defaultMarkerShape;
  private int defaultLineWidth;
  private int defaultLineStyle;
  private boolean assignedToY2All;
  private boolean assignedToY2For1;
  private int defaultFitlineType;

  private Color defaultSeriesColor;
  
  private int defaultSeriesMarkerType;
  
  private int defaultSeriesMarkerShape;
  private int defaultSeriesLineWidth;
  private int defaultSeriesAssigned;
  private int defaultSeriesFitlineType;
  
  /**
   * One flag per series slot and property. Each value setter sets it to true, setSeriesObjectCount
   * copies it, and the matching set*Changed method can overwrite it.
   */
  private boolean[] colorChanged;
  private boolean[] markerTypeChanged;
  private boolean[] markerShapeChanged;
  private boolean[] lineWidthChanged;
  private boolean[] lineStyleChanged;
  private boolean[] assignedChanged;
  private boolean[] fitlineTypeChanged;
  
  /**
   * Flags for the scalar defaults, set to true by the matching setDefault* method.
   */
  private boolean defaultColorChanged;
  
  private boolean defaultMarkerTypeChanged;
  
  private boolean defaultMarkerShapeChanged;
  
  private boolean defaultLineWidthChanged;
  
  private boolean defaultAssignedChanged;

  private boolean defaultFitlineTypeChanged;
  
}
