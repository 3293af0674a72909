package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.DataEndPoints;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIGraph;

/**
 * This class implements an UIDataAxesAdapter used for all the common apis for x, y1 and y2 axes.
 *
 * @see oracle.dss.graph.UIDataAxis
 */

public class UIDataAxisAdapter implements UIDataAxis
{
  /**
   * Constructor method for the UIDataAxisAdapter
   */
  public UIDataAxisAdapter(UIGraph graph, int id)
  {
    // The graph and id are kept only for getDataEndPoints, which passes both to
    // BaseDataAxis.getDataEndPoints. The constructor always replaces the -1 default of m_id.
    this.m_graph = graph;
    this.m_id = id;
  }

  /**
   * Set the min value of the axis.
   */
  public void setAxisMinValue(double minValue)
  {
    // Each user setter in this class raises its Changed flag before storing the value. The flag
    // therefore records that the setter was called, not that the value differs. Setting the same
    // value again still marks it changed.
    setAxisMinValueChanged(true);
    this.minValue = minValue;
  }

  /**
   * Return the min value of the axis.
   * 
   * @return the min value of the axis.
   */
  public double getAxisMinValue()
  {
    return minValue;
  }

  /**
   * Method to determine if the user changed the axisMinValue api call.
   */
  public boolean isAxisMinValueChanged()
  {
    return axisMinValueChanged;
  }

  /**
   * Internal method used to determine if the user changed the axisMinValue 
   * api call
   */
  public void setAxisMinValueChanged(boolean axisMinValueChanged)
  {
    // Once a setter has raised a flag, the matching setXxxChanged(false) is the only way it goes
    // back to false.
    this.axisMinValueChanged = axisMinValueChanged;
  }

  /**
   * Set to true to enable auto scaling at the min data value for the axis.
   */
  public void setAxisMinAutoScaled(boolean minAuto)
  {
    // Only the auto flag is stored here. minValue is left untouched, so the explicit minimum and
    // the auto flag are kept side by side.
    setAxisMinAutoScaledChanged(true);
    this.minAuto = minAuto;
  }

  /**
   * Returns true if auto scaling at the min data value for the axis is enabled, 
   * false if disabled.
   */
  public boolean isAxisMinAutoScaled()
  {
    return minAuto;
  }

  /**
   * Method to detect if the user modified the minAuto API call.
   */
  public boolean isAxisMinAutoScaledChanged()
  {
    return axisMinAutoScaledChanged;
  }

  /**
   * Method to detect if the user modified the minAuto API call.
   */
  public void setAxisMinAutoScaledChanged(boolean axisMinAutoScaledChanged)
  {
    this.axisMinAutoScaledChanged = axisMinAutoScaledChanged;
  }

  /**
   * Set to true to enable auto scaling at the max data value for the axis.
   */
  public void setAxisMaxAutoScaled(boolean maxAuto)
  {
    setAxisMaxAutoScaledChanged(true);
    this.maxAuto = maxAuto;
  }

  /**
   * Return true if auto scaling at the max data value for the axis is enabled, false
   * if disabled.
   */
  public boolean isAxisMaxAutoScaled()
  {
    return maxAuto;
  }

  /**
   * Method to detect if the user modified the maxAuto API call.
   */
  public boolean isAxisMaxAutoScaledChanged()
  {
    return axisMaxAutoScaledChanged;
  }

  /**
   * Method to detect if the user modified the maxAuto API call.
   */
  public void setAxisMaxAutoScaledChanged(boolean axisMaxAutoScaledChanged)
  {
    this.axisMaxAutoScaledChanged = axisMaxAutoScaledChanged;
  }

  /**
   * Set the max value of the axis.
   */
  public void setAxisMaxValue(double maxValue)
  {
    setAxisMaxValueChanged(true);
    this.maxValue = maxValue;
  }

  /**
   * Returns the max value of the axis.
   */
  public double getAxisMaxValue()
  {
    return maxValue;
  }

  /**
   * Method to detect if the user modified the axisMaxValue API call.
   */
  public boolean isAxisMaxValueChanged()
  {
    return axisMaxValueChanged;
  }

  /**
   * Method to detect if the user modified the axisMaxValue API call.
   */
  public void setAxisMaxValueChanged(boolean axisMaxValueChanged)
  {
    this.axisMaxValueChanged = axisMaxValueChanged;
  }

  /**
   * Set the major tick step of the axis.
   */
  public void setMajorTickStep(double tickStep)
  {
    setMajorTickStepChanged(true);
    this.tickStep = tickStep;
  }

  /**
   * Returns the major tick step of the axis.
   */
  public double getMajorTickStep()
  {
    return tickStep;
  }

  /**
   * Method to detect if the user modified the majorTickStep API call.
   */
  public boolean isMajorTickStepChanged()
  {
    return majorTickStepChanged;
  }

  /**
   * Method to detect if the user modified the majorTickStep API call.
   */
  public void setMajorTickStepChanged(boolean majorTickStepChanged)
  {
    this.majorTickStepChanged = majorTickStepChanged;
  }

  /**
   * Set to true to enable automatic incrementing of the axis by equally sized intervals.
   */
  public void setMajorTickStepAutomatic(boolean tickAuto)
  {
    setMajorTickStepAutomaticChanged(true);
    this.tickAuto = tickAuto;
  }

  /**
   * Return true if automatic incrementing of the axis by equally sized intervals is enabled,
   * false if disabled.
   */
  public boolean isMajorTickStepAutomatic()
  {
    return tickAuto;
  }

  /**
   * Method to detect if the user modified the tickAuto API call.
   */
  public boolean isMajorTickStepAutomaticChanged()
  {
    return majorTickStepAutomaticChanged;
  }

  /**
   * Method to detect if the user modified the tickAuto API call.
   */
  public void setMajorTickStepAutomaticChanged(boolean majorTickStepAutomaticChanged)
  {
    this.majorTickStepAutomaticChanged = majorTickStepAutomaticChanged;
  }

  /**
   * Set to true to enable scaling of this axis to a logarithmic base.
   */
  public void setScaledLogarithmic(boolean scaledLogarithmic)
  {
    setScaledLogarithmicChanged(true);
    this.scaledLogarithmic = scaledLogarithmic;
  }

  /**
   * Return true if logarithmic scaling of this axis is enabled,
   * false if disabled.
   */
  public boolean isScaledLogarithmic()
  {
    return scaledLogarithmic;
  }

  /**
   * Method to detect if the user modified the scaledLogarithmic API call.
   */
  public boolean isScaledLogarithmicChanged()
  {
    return scaledLogarithmicChanged;
  }

  /**
   * Method to detect if the user modified the scaledLogarithmic API call.
   */
  public void setScaledLogarithmicChanged(boolean scaledLogarithmicChanged)
  {
    this.scaledLogarithmicChanged = scaledLogarithmicChanged;
  }

  /**
   * Set the logarithmic base for this axis if scaleLogarithmic is enabled.
   */
  public void setLogarithmicBase(double logBase)
  {
    // The base is stored as given. Nothing here requires scaledLogarithmic to be on or the base to
    // be positive.
    setLogarithmicBaseChanged(true);
    this.logBase = logBase;
  }

  /**
   * Get the logarithmic base for this axis if scaledLogarithmic is enabled.
   */
  public double getLogarithmicBase()
  {
    return logBase;
  }

  /**
   * Method to detect if the user modified the logarithmicBase API call.
   */
  public boolean isLogarithmicBaseChanged()
  {
    return logarithmicBaseChanged;
  }

  /**
   * Method to detect if the user modified the logarithmicBase API call.
   */
  public void setLogarithmicBaseChanged(boolean logarithmicBaseChanged)
  {
    this.logarithmicBaseChanged = logarithmicBaseChanged;
  }

  /**
   * Set the data line width for this axis.
   */
  public void setLineWidth(int lineWidth)
  {
    setLineWidthChanged(true);
    this.lineWidth = lineWidth;
  }

  /**
   * Get the data line width for this axis.
   * 
   */
  public int getLineWidth() 
  {
    return lineWidth;
  }

  /**
   * Method to detect if the users modified the lineWidth API call.
   */
  public boolean isLineWidthChanged()
  {
    return lineWidthChanged;
  }

  /**
   * Method to detect if the users modified the lineWidth API call.
   */
  public void setLineWidthChanged(boolean lineWidthChanged)
  {
    this.lineWidthChanged = lineWidthChanged;
  }

  /**
   * Set the data line color for this axis.
   * 
   */
  public void setLineColor(Color lineColor) 
  {
    setLineColorChanged(true);
    this.lineColor = lineColor;
  }

  /**
   * Get the data line color for this axis.
   * 
   * @see java.awt.Color
   * 
   * @return java.awt.Color java.awt.Color class
   */
  public Color getLineColor()
  {
    return lineColor;
  }

  /**
   * Method to detect if the user modified the lineColor API call.
   */
  public boolean isLineColorChanged()
  {
    return lineColorChanged;
  }

  /**
   * Method to detect if the user modified the lineColor API call.
   */
  public void setLineColorChanged(boolean lineColorChanged)
  {
    this.lineColorChanged = lineColorChanged;
  }

  /**
   * Set whether the axis is visible.
   * 
   * @see #setVisible
   *      return
   *      <yes>
   *      Axis will be visible
   *      </yes>
   *      <no>
   *      Axis will not be visible
   *      </no>
   */
  public void setVisible(boolean visible) 
  {
    setVisibleChanged(true);
    this.visible = visible;
  }

  /**
   * Return whether the axis is visible.
   * 
   * @see #isVisible
   *      return
   *      <yes>
   *      Axis is visible
   *      </yes>
   *      <no>
   *      Axis is not visible
   *      </no>
   * @return the isVisible
   */
  public boolean isVisible() { return visible; }

  /**
   * Method to detect if the user modified the visible API call.
   */
  public boolean isVisibleChanged() 
  {
    return visibleChanged;
  }

  /**
   * Method to detect if the user modified the visible API call.
   */
  public void setVisibleChanged(boolean visibleChanged)
  {
    this.visibleChanged = visibleChanged;
  }

  /**
   * Get the max value for this axis when in auto scaled mode.
   */
  public double getAxisMaxAutoValue()
  {
    // The auto values carry no Changed flag and are written only through setAxisMaxAutoValue and
    // its siblings. Until then they hold the defaults 0, 60 and 10.
    return maxAutoValue;
  }

  /**
   * Get the min value for this axis when in auto scaled mode.
   */
  public double getAxisMinAutoValue()
  {
    return minAutoValue;
  }

  /**
   * Get the major tick step for this axis when in auto scaled mode.
   */
  public double getAutoMajorTickStep()
  {
    return autoTickStep;
  }

  /**
   * Internal method for setting the maximum axis value if in auto scale mode
   */
  public void setAxisMaxAutoValue(double maxAutoValue)
  {
    // Unlike the user setters, these auto setters do not mark anything changed.
    this.maxAutoValue = maxAutoValue;
  }

  /**
   * Internal method for setting the minimum axis value if in auto scale mode
   */
  public void setAxisMinAutoValue(double minAutoValue)
  {
    this.minAutoValue = minAutoValue;
  }

  /**
   * Internal method for setting the major tick value if in auto scale mode
   */
  public void setAutoMajorTickStep(double autoTickStep)
  {
    this.autoTickStep = autoTickStep;
  }

  /**
   * Return the data end points of this axis, or null if the graph's data is unavailable.
   */
  public DataEndPoints getDataEndPoints()
  {
    // Precondition: m_graph must be a UIGraphAdapter, or the cast throws ClassCastException.
    // cleanUp must not have run, or m_graph is null and the call throws NullPointerException. A
    // null result means the graph's data is unavailable, not that the axis has no end points.
    if (((UIGraphAdapter)m_graph).isDataUnavailable())
       return null;
    else
       return BaseDataAxis.getDataEndPoints(m_graph,m_id);
  }

  /**
   * Clean all references to objects so the garbage collector can free up memory.
   */
  protected void cleanUp()
  {
    // Only object references are dropped. Numeric settings and Changed flags stay readable,
    // getLineColor now returns null, and getDataEndPoints can no longer be called.
    m_graph = null;
    lineColor = null;
  }

  private double minAutoValue = 0;
  /**
   * The explicit range and the auto range both start at 0 to 60, and the auto step is 10, giving
   * 60 / 10 = 6 major intervals.
   */
  private double maxAutoValue = 60;
  private double autoTickStep = 10;
  private UIGraph m_graph;
  private int m_id = -1;

  private double minValue = 0, maxValue = 60;
  /**
   * These start at Java defaults: no auto scaling, log base 0, tick step 0, line width 0, null
   * line color and not visible.
   */
  private boolean minAuto, maxAuto, tickAuto;
  private double logBase;
  private boolean scaledLogarithmic;
  private double tickStep;

  private int lineWidth;
  private Color lineColor;
  private boolean visible;

  private boolean axisMaxAutoScaledChanged = false,
                  axisMinAutoScaledChanged = false,
                  axisMaxValueChanged = false,
                  axisMinValueChanged = false,
                  lineWidthChanged = false,
                  lineColorChanged = false,
                  visibleChanged = false;

  private boolean logarithmicBaseChanged = false,
                  majorTickStepChanged = false,
                  majorTickStepAutomaticChanged = false,
                  scaledLogarithmicChanged = false;
}
