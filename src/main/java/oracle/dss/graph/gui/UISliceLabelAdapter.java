package oracle.dss.graph.gui;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UISliceLabel;

/**
 * The <B>UISliceLabelAdapter</B> class is the concrete class which
 * implements the UISliceLabel interface for the Adapter design pattern.
 * @see oracle.dss.graph.UISliceLabel 
 * @see oracle.dss.graph.gui.UIGraphFontAttributeAdapter 
 */

public class UISliceLabelAdapter extends UIGraphFontAttributeAdapter implements UISliceLabel
{
  /**
   * Creates a new slice label context object to apply and
   * store attributes for the slice label itself.
   */
  public UISliceLabelAdapter()
  {
    // textTypeChanged starts false, so this seeded default is not reported as a change.
    textType = GraphDefaultValues.getSliceLabelTextType();
    getUIGraphFont().setGraphFontTypeface(GraphDefaultValues.getSliceLabelFontTypeface());
    getUIGraphFont().setGraphFontColor(GraphDefaultValues.getSliceLabelFontColor());
    getUIGraphFont().setGraphFontStyle(GraphDefaultValues.getSliceLabelFontStyle());
    getUIGraphFont().setGraphFontSize(GraphDefaultValues.getSliceLabelFontSize());
  }

  public void setTextType(int textType)
  {
    // The flag is set before the value and stays true even if the same value is set again. Only
    // setTextTypeChanged(false) clears it.
    setTextTypeChanged(true);
    this.textType = textType;
  }

  public int getTextType()
  {
    return textType;
  }
 
  public void setTextTypeChanged(boolean textTypeChanged)
  {
    this.textTypeChanged = textTypeChanged;
  }
 
  public boolean isTextTypeChanged()
  {
    return textTypeChanged;
  }

  private int textType;
  private boolean textTypeChanged = false;
}
