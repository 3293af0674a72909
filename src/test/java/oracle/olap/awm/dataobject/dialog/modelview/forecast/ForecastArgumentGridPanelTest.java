package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.util.ResourceUtils;

public class ForecastArgumentGridPanelTest
{
  /**
   * An argument edited in the advanced tab's grid goes into the forecast as its keyword; an
   * emptied one leaves it, a text in a number's row is refused, and reset drops them all.
   */
  @Test
  public void editsGoIntoTheForecast()
  {
    ForecastPropertyViewer viewer = new ForecastPropertyViewer(PropertyViewer.CREATE);
    // The forecast starts empty, so every argument in the grid starts unset.
    ForecastArgumentGridPanel grid = new ForecastArgumentGridPanel(viewer.getForecastSelectionPanel());
    ForecastDO forecast = new ForecastDO();
    grid.initialiseFieldsFast(forecast);

    // The first index is 1 in every call, and the second picks the argument: 3 is ALPHA STEP, 0 is
    // ALLOCLAST, 26 takes a number.
    grid.m_tableModel.setData(1, 3, "0.5");
    // The grid shows the localised yes text, but the forecast stores the keyword "YES".
    grid.m_tableModel.setData(1, 0, ResourceUtils.getString("MODELER.FORECAST.PARM.VALUE.YES"));
    assertEquals("0.5", forecast.getAdvancedForecastArgumentValue("ALPHA STEP"));
    assertEquals("YES", forecast.getAdvancedForecastArgumentValue("ALLOCLAST"));
    assertNull(grid.validateFields(forecast));

    grid.m_tableModel.setData(1, 3, "");
    assertFalse(forecast.isAdvancedForecastArgumentPresent("ALPHA STEP"));
    // validateFields returns null when the grid is valid, and non-null for text in a number's
    // entry.
    grid.m_tableModel.setData(1, 26, "x");
    assertNotNull(grid.validateFields(forecast));

    grid.resetToDefaults();
    assertFalse(forecast.isAdvancedForecastArgumentPresent("ALLOCLAST"));
    // Reset clears the cell as well as the forecast's argument.
    assertEquals("", grid.m_tableModel.getData(1, 0));
  }
}
