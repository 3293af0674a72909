package oracle.dss.thin.beans.dataViewCustomizer;

import static org.junit.Assert.assertFalse;

import java.awt.Color;

import oracle.dss.dataView.managers.ViewStyle;

import org.junit.Test;

public class BorderStyleTest
{
  // Clearing a border's color sets its row to "NotSpecified", which clears the border style.
  @Test
  public void notSpecifiedClearsTheBorder()
  {
    ViewStyle style = new ViewStyle();
    style.setBorderStyle(4, 1);
    style.setBorderWidth(4, 2);
    BorderStyle column = new BorderStyle();
    column.setViewStyle(style);
    column.updateBorderStyle(new Color[5], 1);
    column.apply(style);
    assertFalse(style.isBorderStyleUsed(4));
  }
}
