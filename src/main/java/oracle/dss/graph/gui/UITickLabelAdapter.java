/*
 * Keeps the skip and rotation settings for an axis's tick labels, each paired with a flag that
 * shows whether it was set through its setter, and fills the inherited font from the graph
 * defaults. The constructor takes every value from GraphDefaultValues, setters raise the flag and
 * then store the value, and getters and flag accessors only read the fields.
 */
package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UITickLabel;

/**
 * The <B>UITickLabelAdapter</B> class is the concrete class which
 * implements the UITickLabel interface for the Adapter design pattern.
 * @see oracle.dss.graph.UITickLabel 
 * @see oracle.dss.graph.gui.UIGraphFontAttributeAdapter 
 */
public class UITickLabelAdapter extends UIGraphFontAttributeAdapter implements UITickLabel
{
  /**
   * Creates a new axis tick label context object to apply
   * and store attributes for the tick labels on the axis itself.
   */
  public UITickLabelAdapter()
  {
    // Defaults go straight into the fields rather than through the setters, so every changed flag
    // is still false after construction.
    skipMode = GraphDefaultValues.getTickLabelSkipMode();
    skipCount = GraphDefaultValues.getTickLabelSkipCount();
    firstSkipLabel = GraphDefaultValues.getTickLabelSkipFirst();
    textRotation = GraphDefaultValues.getO1TickTextRotation();
    autoRotation = GraphDefaultValues.getO1TickAutoRotation();
    getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getO1TickFontStyle());
    // The default font color is an int turned into a Color through the RGB constructor, which
    // ignores any alpha bits and makes the color opaque.
    getUIGraphFont().setGraphFontColor(new Color(GraphDefaultValues.getO1TickFontColor()));
    getUIGraphFont().setGraphFontSize(GraphDefaultValues.getO1TickFontSize());
    getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getO1TickFontTypeface());
  }
  
  public void setTickLabelSkipMode(int skipMode)
  {
    // The flag is raised even when the new value equals the old one; only
    // setTickLabelSkipModeChanged(false) clears it.
    setTickLabelSkipModeChanged(true);
    this.skipMode = skipMode;
  }
  
  public int getTickLabelSkipMode()
  {
    return skipMode;
  }

  public boolean isTickLabelSkipModeChanged()
  {
    return skipModeChanged;
  }
  
  public void setTickLabelSkipModeChanged(boolean skipModeChanged)
  {
    this.skipModeChanged = skipModeChanged;
  }
  
  public void setTickLabelSkipCount(int skipCount)
  {
    setTickLabelSkipCountChanged(true);
    this.skipCount = skipCount;
  }

  public int getTickLabelSkipCount()
  {
    return skipCount;
  }

  public boolean isTickLabelSkipCountChanged()
  {
    return skipCountChanged;
  }
  
  public void setTickLabelSkipCountChanged(boolean skipCountChanged)
  {
    this.skipCountChanged = skipCountChanged;
  }

  public void setTickLabelSkipFirst(int firstSkipLabel)
  {
    setTickLabelSkipFirstChanged(true);
    this.firstSkipLabel = firstSkipLabel;
  }
  
  public int getTickLabelSkipFirst()
  {
    return firstSkipLabel;
  }

  public boolean isTickLabelSkipFirstChanged()
  {
    return firstSkipLabelChanged;
  }
  
  public void setTickLabelSkipFirstChanged(boolean firstSkipLabelChanged)
  {
    this.firstSkipLabelChanged = firstSkipLabelChanged;
  }

  public int getTextRotation()
  {
    return textRotation;
  }
  
  public void setTextRotation(int textRotation)
  {
    setTextRotationChanged(true);
    this.textRotation = textRotation;
  }

  public boolean isTextRotationChanged()
  {
    return textRotationChanged;
  }
  
  public void setTextRotationChanged(boolean textRotationChanged)
  {
    this.textRotationChanged = textRotationChanged;
  }

  public int getAutomaticRotation()
  {
    return autoRotation;
  }

  /**
   * Automatic rotation is an int kept apart from the text rotation value, so setting one leaves
   * the other and its flag untouched.
   */
  public void setAutomaticRotation(int autoRotation)
  {
    setAutomaticRotationChanged(true);
    this.autoRotation = autoRotation;
  }

  public boolean isAutomaticRotationChanged()
  {
    return autoRotationChanged;
  }

  public void setAutomaticRotationChanged(boolean autoRotationChanged)
  {
    this.autoRotationChanged = autoRotationChanged;
  }

  /**
   * Change flags start false, and only the value setters or the set*Changed methods alter them.
   */
  private boolean skipModeChanged = false;
  private boolean skipCountChanged = false;
  private boolean firstSkipLabelChanged = false;
  private boolean textRotationChanged = false;
  private boolean autoRotationChanged = false;
  private int skipMode;
  private int skipCount;
  private int firstSkipLabel;
  private int textRotation;
  private int autoRotation;
}
