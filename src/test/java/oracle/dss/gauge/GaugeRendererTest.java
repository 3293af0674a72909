/*
 * Renders gauges off screen and checks the tooltip lines the renderer leaves in the property map.
 * Each test builds a raw map of gauge properties and hands it to render. The tooltip gives the
 * value, a label line and the threshold range the metric falls in, or a no-data line when no
 * metric is set.
 */
package oracle.dss.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.junit.Test;

public class GaugeRendererTest
{
  private static final ResourceBundle BUNDLE =
    ResourceBundle.getBundle("oracle.dss.gauge.resource.GaugeBundle");

  private static String[] render(Map map)
  {
    // The image is 200 by 150 and the clip covers all of it, so the renderer has the whole image
    // to draw in.
    BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setClip(0, 0, 200, 150);
    new GaugeRenderer().renderGauge(g, map, BUNDLE);
    g.dispose();
    // The tooltip is read from the same map after renderGauge returns, so the renderer must have
    // put it there under "Tooltip"; without that entry this returns null and the assertions fail.
    return (String[])map.get("Tooltip");
  }

  @Test
  public void rendersThresholdGaugeAndItsTooltip()
  {
    Map map = new HashMap();
    map.put("Metric", Double.valueOf(75));
    map.put("ThresholdValues", new double[] {50, 100});
    map.put("TopLabel", "Sales");

    String[] tooltip = render(map);

    assertEquals(3, tooltip.length);
    assertTrue(tooltip[0], tooltip[0].startsWith("Value:") && tooltip[0].contains("75"));
    assertEquals("Column: Sales", tooltip[1]);
    // \S* lets each bound carry formatting after its digits, such as a decimal part, as long as no
    // space follows.
    assertTrue(tooltip[2], tooltip[2].matches("Between 50\\S* and 100\\S*"));
  }

  @Test
  public void metricAboveEveryThresholdFallsInTheLastRange()
  {
    Map map = new HashMap();
    map.put("Metric", Double.valueOf(150));
    map.put("ThresholdValues", new double[] {50, 100});

    String[] tooltip = render(map);

    // With no top label the range is the second line: 150 lies above the last threshold, 100, so
    // it falls in the range that starts there.
    assertTrue(tooltip[1], tooltip[1].startsWith("Between 100"));
  }

  @Test
  public void gaugeWithoutMetricSaysNoData()
  {
    Map map = new HashMap();
    map.put("BottomLabel", "East");

    String[] tooltip = render(map);

    // Without a metric only two lines come back: the no-data line and the row line made from the
    // bottom label.
    assertEquals(2, tooltip.length);
    assertEquals("No data", tooltip[0]);
    assertEquals("Row: East", tooltip[1]);
  }
}
