package oracle.dss.graph.gui;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.LabelPosition;

/**
 * Holds a label position, starting from GraphDefaultValues, together with a flag telling whether
 * it was set since then.
 */
public class LabelPositionAdapter implements LabelPosition
{
  protected int position;
  protected boolean positionChanged = false;

  public LabelPositionAdapter()
  {
    position = GraphDefaultValues.getLabelPosition();
  }

  /**
   * Set the type of label positions
   * @param p the new label position
   */
  public void setLabelPosition(int p)
  {
    // Any call marks the position changed, even with the current value. Only
    // setLabelPositionChanged(false) clears the flag.
    setLabelPositionChanged(true);
    position = p;
  }

  /**
   * Get the type of label positions
   * @return the label position
   */
  public int getLabelPosition()
  {
    return position;
  }

  /**
   * Set a flag indicating if the position has changed.
   */
  public void setLabelPositionChanged(boolean positionChanged)
  {
    this.positionChanged = positionChanged;
  }

  /**
   * Checks if the 'label position' changed.
   * @return <code>true</code> if the value for this property has been changed.
   * <code>false</code> otherwise.
   */
  public boolean isLabelPositionChanged()
  {
    return positionChanged;
  }
}
