/*
 * Checks that the three choosers of CalcBuilderUtils return null when given null for everything
 * but their names and titles.
 */
package oracle.dss.calculation.client.calcBuilder;

import static org.junit.Assert.assertNull;

import java.awt.Dialog;
import java.awt.Frame;

import org.junit.Test;

public class CalcBuilderUtilsTest
{
  @Test
  public void choosersWithNothingToListReturnNull() throws Exception
  {
    assertNull(CalcBuilderUtils.showHierarchies(null, "TIME", "dimName", null, "Hierarchy", null, null));
    // The casts on null pick the overload with a Dialog or a Frame parent.
    assertNull(CalcBuilderUtils.showLevels(null, "TIME", null, "dimName", null, (Dialog)null, "Level", null, null));
    assertNull(CalcBuilderUtils.showDimensions(null, "dimName", null, (Frame)null, "Dimension", null, null));
  }
}
