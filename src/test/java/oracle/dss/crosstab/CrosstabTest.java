/*
 * Checks that styling one databody cell of a new crosstab records exactly one rule in its databody
 * style manager.
 */
package oracle.dss.crosstab;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.managers.ViewStyle;

import org.junit.Test;

public class CrosstabTest
{
  @Test
  public void applyingAStyleToACellOfANewCrosstabAddsItsRule()
  {
    // Set before any AWT class is used, because AWT reads the headless property only once.
    System.setProperty("java.awt.headless", "true");
    Crosstab crosstab = new Crosstab();
    // The instance initializer fills a 2-by-3 source: two row labels, three column labels and
    // their values.
    crosstab.setDataSource(new LocalDataSource()
    {
      {
        rowCount = 2;
        columnCount = 3;
        rowLabels = new String[] {"East", "West"};
        columnLabels = new String[] {"Jan", "Feb", "Mar"};
        populateCellData(3, 2, new double[][] {{1, 2, 3}, {4, 5, 6}});
      }
    });
    ViewStyle style = new ViewStyle();
    style.setForeground(Color.red);

    // Handle to a single databody cell of that 2-by-3 body.
    DataComponentHandle cell = new DataComponentHandle(12, "Databody", null, 1, 2);
    crosstab.applyViewStyle(cell, style);

    assertEquals(1, crosstab.getGridViewDatabodyStyleManager().getUIBundle().getCount());
  }
}
