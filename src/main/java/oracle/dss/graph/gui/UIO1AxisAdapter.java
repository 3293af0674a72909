package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIO1Axis;

/**
 * Adapter class for {@link oracle.dss.graph.UIO1Axis UIO1Axis}. <br>
 * <br>
 * This adapter gives not just reset methods for <code>UIO1Axis</code> but
 * also adds standard changed methods, for when the Axis properties are
 * modified by <code>UIParameterFacade</code> for instance. <br>
 * <br>
 * If you need to extend this adapter, and need to provide a <code>
 * cleanUp</code> implementation, make sure to declare it as <br>
 *  <code>
 * protected void cleanUp() {}</code>
 * 
 * @see oracle.dss.graph.UIO1Axis
 */
public class UIO1AxisAdapter implements UIO1Axis {
  /**
   * Creates an adapter for {@link oracle.dss.graph.UIO1Axis}. Sets the default
   * values as defined by {@link oracle.dss.graph.GraphDefaultValues}. The
   * *Changed flags are set to false.
   */
  public UIO1AxisAdapter() {
    // Defaults go straight into the fields, not through the setters. That way every *Changed flag
    // stays false and a new adapter reports no user changes.
    lineColor = GraphDefaultValues.getO1LineColor();
    lineWidth = GraphDefaultValues.getO1LineWidth();
    visible = GraphDefaultValues.isO1AxisVisible();
  }

  /**
   * Gets the line color for the O1 axis.
   */
  public Color getLineColor() {
    return lineColor;
  }

  /**
   * Sets the line color for the O1 axis.
   */
  public void setLineColor(Color lineColor) {
    // The flag is raised on every call, even when the new color is null or equals the old one. Use
    // setLineColorChanged(false) to clear it again.
    setLineColorChanged(true);
    this.lineColor = lineColor;
  }

  /**
   * Returns a boolean indicating whether the lineColor is changed.
   */
  public boolean isLineColorChanged() {
    return lineColorChanged;
  }

  /**
   * Use this to update the lineColorChanged flag.
   */
  public void setLineColorChanged(boolean tf) {
    lineColorChanged = tf;
  }

  /**
   * Gets the line width for the O1 axis.
   */
  public int getLineWidth() {
    return lineWidth;
  }

  /**
   * Sets the line width for the O1 axis.
   */
  public void setLineWidth(int lineWidth) {
    // Any call marks the width as changed, including zero, a negative width or the same width
    // again.
    setLineWidthChanged(true);
    this.lineWidth = lineWidth;
  }

  /**
   * Returns a boolean indicating whether the lineWidth is changed.
   */
  public boolean isLineWidthChanged() {
    return lineWidthChanged;
  }

  /**
   * Use this to update the lineWidthChanged flag.
   */
  public void setLineWidthChanged(boolean tf) {
    lineWidthChanged = tf;
  }

  /**
   * Is the O1 axis visible?
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Define whether the axis should be visible.
   */
  public void setVisible(boolean visible) {
    setVisibleChanged(true);
    this.visible = visible;
  }

  /**
   * Returns a boolean indicating whether the visible property is changed.
   */
  public boolean isVisibleChanged() {
    return visibleChanged;
  }

  /**
   * Use this to update the visibleChanged flag.
   */
  public void setVisibleChanged(boolean tf) {
    visibleChanged = tf;
  }

  /**
   * Explained in <code>UIO1Axis</code>. <br>
   * <br>
   * Just nullifies the object properties, for quick GC'c cleanup; you can
   * extend <code>UIO1AxisAdapter</code> and redefine this method to control
   * what gets cleaned up.
   */
  protected void cleanUp() {
    // Only the color is released; width and visibility are primitives and keep their values. After
    // this call getLineColor returns null until setLineColor runs again, and that call raises the
    // changed flag.
    lineColor = null;
  }

  /**
   * floats an object with the defined line color.
   */
  protected Color lineColor;

  /**
   * floats an object with the defined line width.
   */
  protected int lineWidth;

  /**
   * floats an object with the defined visibility.
   */
  protected boolean visible;

  /**
   * floats an object for change notification of lineColor.
   */
  protected boolean lineColorChanged = false;

  /**
   * floats an object for change notification of lineWidth.
   */
  protected boolean lineWidthChanged = false;

  /**
   * floats an object for change notification of visible.
   */
  protected boolean visibleChanged = false;
}
