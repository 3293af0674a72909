package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.MajorTick;

/**
 * Holds major tick properties, each with a flag set by its setter even when the value is
 * unchanged. A flag is cleared only through its own setChanged method.
 */
public class MajorTickAdapter implements MajorTick
{
  /**
   * Has no hit area, so selection by point always fails.
   */
  public boolean selectObject(int x, int y)
  {
    return false;
  }

  public int getTickStyle()
  {
    return tickStyle;
  }

  public void setTickStyle(int style)
  {
    setTickStyleChanged(true);
    tickStyle = style;
  }

  /**
   * Checks if the 'major tick style' changed.
   * @return <code>true</code> if the value for this property has been changed.
   * <code>false</code> otherwise.
   */
  public boolean isTickStyleChanged()
  {
    return tickStyleChanged;
  }

  public void setTickStyleChanged(boolean tickStyleChanged)
  {
    this.tickStyleChanged = tickStyleChanged;
  }

  public Color getLineColor()
  {
    return lineColor;
  }

  public void setLineColor(Color c)
  {
    setLineColorChanged(true);
    lineColor = c;
  }

  /**
   * Checks if the 'major tick line color' changed.
   * @return <code>true</code> if the value for this property has been changed.
   * <code>false</code> otherwise.
   */
  public boolean isLineColorChanged()
  {
    return lineColorChanged;
  }

  public void setLineColorChanged(boolean lineColorChanged)
  {
    this.lineColorChanged = lineColorChanged;
  }

  public int getLineWidth()
  {
    return lineWidth;
  }

  public void setLineWidth(int w)
  {
    setLineWidthChanged(true);
    lineWidth = w;
  }

  /**
   * Checks if the 'major tick line width' changed.
   * @return <code>true</code> if the value for this property has been changed.
   * <code>false</code> otherwise.
   */
  public boolean isLineWidthChanged()
  {
    return lineWidthChanged;
  }

  public void setLineWidthChanged(boolean lineWidthChanged)
  {
    this.lineWidthChanged = lineWidthChanged;
  }

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    setVisibleChanged(true);
    this.visible = visible;
  }

  /**
   * Checks if the 'major tick visible' changed.
   * @return <code>true</code> if the value for this property has been changed.
   * <code>false</code> otherwise.
   */
  public boolean isVisibleChanged()
  {
    return visibleChanged;
  }

  public void setVisibleChanged(boolean visibleChanged)
  {
    this.visibleChanged = visibleChanged;
  }

  /**
   * Clears only the color; the other values and the changed flags stay as they were.
   */
  protected void cleanUp()
  {
    lineColor = null;
  }

  /**
   * Until set, these are 0, null and false, with every changed flag false.
   */
  private int tickStyle;
  private int lineWidth;
  private Color lineColor;
  private boolean visible;

  private boolean tickStyleChanged = false;
  private boolean lineWidthChanged = false;
  private boolean lineColorChanged = false;
  private boolean visibleChanged = false;
}
