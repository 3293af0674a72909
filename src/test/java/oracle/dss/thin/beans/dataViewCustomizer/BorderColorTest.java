package oracle.dss.thin.beans.dataViewCustomizer;

import static org.junit.Assert.assertTrue;

import oracle.dss.dataView.managers.ViewStyle;

import org.junit.Test;

public class BorderColorTest
{
  // A border section that has not yet read any input holds no invalid color.
  @Test
  public void newColumnIsValid()
  {
    assertTrue(new BorderColor().isValid());
  }

  // After a reset the column reads a view style again.
  @Test
  public void resetColumnTakesAViewStyle()
  {
    BorderColor color = new BorderColor();
    // The reset comes before the view style, so the reset column must take the style and stay
    // valid.
    color.resetComponent();
    color.setViewStyle(new ViewStyle());
    assertTrue(color.isValid());
  }
}
