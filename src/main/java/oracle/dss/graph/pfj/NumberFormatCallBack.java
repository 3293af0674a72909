package oracle.dss.graph.pfj;

/**
 * Formats the numbers the chart engine shows: axis tick labels, pie slice and ring labels, data
 * markers, tooltips and volume labels. Before each toString call the engine sets the state of the
 * label it is about to draw (label type, series, group, value type, axis and tick position), and
 * for axis labels the axis range; a subclass reads that state to pick the format.
 */
public abstract class NumberFormatCallBack
{
  /** The value of series, group and ordinal position that does not apply to the label. */
  private static final int NONE = -3;

  private int m_labelType = NONE;
  private int m_series = NONE;
  private int m_group = NONE;
  /**
   * Never null, since setState turns null into "".
   */
  private String m_valueType = "";
  private int m_axis = AxisTemplate.ID_NOAXIS;
  private int m_ordinalPosition = NONE;
  /**
   * The axis range is 0 until its setters are called.
   */
  private double m_axisMin;
  private double m_axisMax;
  private double m_axisStep;

  public NumberFormatCallBack()
  {
  }

  /** Returns the text of value for the label whose state was set last. */
  public abstract String toString(double value);

  /**
   * Sets the label that is formatted next.
   * @param labelType 0 axis tick label, 1 pie slice, 2 pie ring total, 3 data marker, 4 tooltip, 5 volume
   * @param series the series, or -3
   * @param group the group, or -3
   * @param axis the AxisTemplate.ID_ of the axis the value belongs to, or ID_NOAXIS
   * @param ordinalPosition the index of an axis tick label, or -3
   */
  public void setState(int labelType, int series, int group, int axis, int ordinalPosition)
  {
    // The short form sets the value type to "", so the one of an earlier label does not carry
    // over.
    setState(labelType, series, group, "", axis, ordinalPosition);
  }

  /**
   * Sets the label that is formatted next, with the kind of value it shows
   * (such as "OPEN", "HIGH", "LOW", "CLOSE", "VOLUME", or a tooltip's label key).
   */
  public void setState(int labelType, int series, int group, String valueType, int axis,
                       int ordinalPosition)
  {
    // The axis min, max and step are left as they are. A label that is not an axis label sees
    // those of the last axis that set them.
    m_labelType = labelType;
    m_series = series;
    m_group = group;
    m_valueType = valueType == null ? "" : valueType;
    m_axis = axis;
    m_ordinalPosition = ordinalPosition;
  }

  public int getLabelType()
  {
    return m_labelType;
  }

  public int getSeries()
  {
    return m_series;
  }

  public int getGroup()
  {
    return m_group;
  }

  public String getValueType()
  {
    return m_valueType;
  }

  public int getAxisLabelOrdinalPosition()
  {
    return m_ordinalPosition;
  }

  public boolean isAxisLabel()
  {
    // Only label type 0 counts as an axis label, whatever the axis.
    return m_labelType == 0;
  }

  public boolean isY1AxisLabel()
  {
    // These compare the axis alone, so a data marker or tooltip value on Y1 also answers true
    // here.
    return m_axis == AxisTemplate.ID_Y1;
  }

  public boolean isY2AxisLabel()
  {
    return m_axis == AxisTemplate.ID_Y2;
  }

  public boolean isY3AxisLabel()
  {
    return m_axis == AxisTemplate.ID_Y3;
  }

  public boolean isY4AxisLabel()
  {
    return m_axis == AxisTemplate.ID_Y4;
  }

  public boolean isY5AxisLabel()
  {
    return m_axis == AxisTemplate.ID_Y5;
  }

  public boolean isX1AxisLabel()
  {
    return m_axis == AxisTemplate.ID_X1;
  }

  public boolean isZ1AxisLabel()
  {
    return m_axis == AxisTemplate.ID_Z1;
  }

  public double getAxisMin()
  {
    return m_axisMin;
  }

  public void setAxisMin(double min)
  {
    m_axisMin = min;
  }

  public double getAxisMax()
  {
    return m_axisMax;
  }

  public void setAxisMax(double max)
  {
    m_axisMax = max;
  }

  public double getAxisStep()
  {
    return m_axisStep;
  }

  public void setAxisStep(double step)
  {
    m_axisStep = step;
  }
}
