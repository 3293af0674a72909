package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.dataView.UIParetoLine;
import oracle.dss.graph.GraphDefaultValues;

/**
 * Code adapter that simplifies the implementation of UIParetoLine <p /> &nbsp;
 * <p />This class is provided for use when implementing an alternative library
 * user interface. Using this class instead of implementing the UIXXX interface
 * directly will shift you into a forward compatible mode. <p />You can extend
 * this class and override methods to obtain and change individual properties,
 * while continuing to reuse the default implementation for the remaining
 * methods.
 */
public class UIParetoLineAdapter implements UIParetoLine {
  /**
   * constructs a UIParetoLineAdapter with:
   * <ul>
   * <li>color set to the value of the GraphDefaultValues. <br>
   * <li>width set to the value of the GraphDefaultValues. <br>
   * <li>markerShape set to the value of the GraphDefaultValues. <br>
   * </ul>
   * <p />Internal flags to automatically keep track of whether any initial
   * property is changed are not set.
   */
  public UIParetoLineAdapter() {
    // new Color(int) reads the default as a 0xRRGGBB value and drops any alpha bits, so the
    // default color is always fully opaque; for example 0xFF0000 gives opaque red. No changed flag
    // is touched here, so a new adapter reports nothing as changed. The line style gets no default
    // and reads as 0 until setLineStyle is called.
    m_color = new Color(GraphDefaultValues.getParetoLineColor());
    m_width = GraphDefaultValues.getParetoLineWidth();
    m_markerShape = GraphDefaultValues.getParetoMarkerShape();
  }

  /**
   * Sets the pareto line color.
   */
  public void setColor(Color c) {
    // The value is stored first and then the flag is raised. Any call counts as a change,
    // including null or the color already held.
    m_color = c;
    setColorChanged(true);
  }

  /**
   * Returns the paretoline color.
   */
  public Color getColor() {
    return m_color;
  }

  /**
   * Optinal call to notify the library that the <code>color</code> has been
   * changed by the UI Customer or not.
   */
  public void setColorChanged(boolean tf) {
    m_colorCh = tf;
  }

  /**
   * returns whether the paretoline color has been changed or not.
   */
  public boolean isColorChanged() {
    return m_colorCh;
  }

  /**
   * Sets the pareto line width.
   */
  public void setWidth(int w) {
    m_width = w;
    setWidthChanged(true);
  }

  /**
   * Returns the pareto line width.
   */
  public int getWidth() {
    return m_width;
  }

  /**
   * Optinal call to notify the library that the <code>width</code> has been
   * changed by the UI Customer or not.
   */
  public void setWidthChanged(boolean tf) {
    m_widthCh = tf;
  }

  /**
   * returns whether the paretoline width has been changed or not.
   */
  public boolean isWidthChanged() {
    return m_widthCh;
  }

  /**
   * Sets the pareto line marker shape.
   */
  public void setMarkerShape(int msh) {
    m_markerShape = msh;
    setMarkerShapeChanged(true);
  }

  /**
   * Returns the pareto line marker shape.
   */
  public int getMarkerShape() {
    return m_markerShape;
  }

  /**
   * Optinal call to notify the library that the <code>markerShape</code> has
   * been changed by the UI Customer or not.
   */
  public void setMarkerShapeChanged(boolean tf) {
    m_msCh = tf;
  }

  /**
   * returns whether the pareto line marker shape has been changed or not.
   */
  public boolean isMarkerShapeChanged() {
    return m_msCh;
  }

  /**
   * Returns the pareto line style.
   */
  public int getLineStyle() {
    return m_style;
  }

  /**
   * Sets the pareto line style.
   */
  public void setLineStyle(int style) {
    // Because the style has no default, this call is the only way it becomes anything other than
    // 0. Like the other setters, it raises the flag even when the style is unchanged.
    m_style = style;
    setLineStyleChanged(true);
  }

  /**
   * Optinal call to notify the library that the <code>style</code> has been
   * changed by the UI Customer or not.
   */
  public void setLineStyleChanged(boolean tf) {
    m_styleCh = tf;
  }

  /**
   * returns whether the pareto line style has been changed or not.
   */
  public boolean isLineStyleChanged() {
    return m_styleCh;
  }

  /**
   * Explained in <code>UIParetoLine</code>. <br>
   * <br>
   * Just nullifies the Color object, for quick GC's cleanup; you can extend
   * <code>UIParetoLineAdapter</code> and redefine this method to control what
   * gets cleaned up.
   */
  protected void cleanUp() {
    // Only the color is released. Afterwards getColor returns null, while isColorChanged keeps
    // whatever it held before.
    m_color = null;
  }

  /**
   * indicates whether the color has been changed or not
   */
  private boolean m_colorCh = false;

  /**
   * indicates whether the width has been changed or not
   */
  private boolean m_widthCh = false;

  /**
   * indicates whether the style has been changed or not
   */
  private boolean m_styleCh = false;

  /**
   * indicates whether the marker symbol has been changed or not
   */
  private boolean m_msCh = false;

  /**
   * floats an object with the pareto line color properties
   */
  private Color m_color;

  /**
   * floats an object with the pareto line width properties
   */
  private int m_width;

  /**
   * floats an object with the pareto line marker shape properties
   */
  private int m_markerShape;

  /**
   * floats an object with the pareto line style properties
   */
  private int m_style;
}
