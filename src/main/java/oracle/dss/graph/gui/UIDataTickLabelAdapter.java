package oracle.dss.graph.gui;

import oracle.dss.graph.UIDataTickLabel;

/**
 * Adapter class to {@link UIDataTickLabel}. This class enables the end user 
 * to change the properties of tick labels in a Graph control. 
 * 
 */
public class UIDataTickLabelAdapter extends UIGraphFontAttributeAdapter
                                    implements UIDataTickLabel
{
  /**
   * Constructor method for the UIDataTickLabelAdapter
   */
  public UIDataTickLabelAdapter() {
    super();
  }

  /**
   * Return the textRotation feature.
   * 
   * @see #getTextRotation
   *      return
   *      0
   *      Text should be rotated to 0 for no rotation
   *      90
   *      Text should be rotated to 90 degrees
   *      180 
   *      Text should be rotated to 180 degrees
   *      270
   *      Text should be rotated to 270 degrees
   */
  public int getTextRotation() {
    return textRotation;
  }

  /**
   * Set the text rotation.
   * 
   * @param textRotation rotation value
   */
  public void setTextRotation(int textRotation) {
    // Any int is stored as given; the documented 0, 90, 180 and 270 are not enforced. The Changed
    // flag is raised even when the rotation is the same.
    setTextRotationChanged(true); 
    this.textRotation = textRotation;
  }


  /**
   * Return true if the data tick textRotation changed.
   */
  public boolean isTextRotationChanged() {
    return textRotationChanged;
  }

  /**
   * Internal method for setting textRotationChanged.
   * 
   * @param textRotationChanged flag
   */
  public void setTextRotationChanged(boolean textRotationChanged) {
    this.textRotationChanged = textRotationChanged;
  }

  private boolean  textRotationChanged = false;
  /**
   * Defaults to 0, meaning no rotation. Font settings come from UIGraphFontAttributeAdapter.
   */
  private int textRotation;
}
