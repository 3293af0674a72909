package oracle.dss.thin.beans.dataViewCustomizer;

import static org.junit.Assert.assertEquals;

import oracle.dss.dataView.managers.ViewStyle;

import org.junit.Test;

public class BorderSectionTest
{
  // The style given to the constructor reaches the style column, so applying keeps its borders.
  @Test
  public void constructorStyleReachesTheColumns()
  {
    ViewStyle style = new ViewStyle();
    style.setBorderStyle(4, 1);
    style.setBorderWidth(4, 2);
    ViewStyle target = new ViewStyle();
    new BorderSection(style).apply(target);
    assertEquals(2, target.getBorderWidth(4));
  }
}
