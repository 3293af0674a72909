package oracle.dss.crosstab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import javax.swing.JPanel;

import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import org.junit.Test;

/** A crosstab over 3 months by 2 regions prints its headers and cells onto a page. */
public class CrosstabPaintTest
{
  private static final String[] MONTHS = {"Jan", "Feb", "Mar"};
  private static final String[] REGIONS = {"East", "West"};

  private static <T> T proxy(Class<T> type, InvocationHandler h)
  {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, h));
  }

  private static Object zero(Class<?> t)
  {
    return t == boolean.class ? Boolean.FALSE : t == int.class ? (Object)0 : t == long.class ? (Object)0L : null;
  }

  private static void layout(Container c)
  {
    c.doLayout();
    for (Component k : c.getComponents())
      if (k instanceof Container)
        layout((Container)k);
  }

  @Test
  public void printsCellsOfItsData() throws Exception
  {
    DataAccess da = proxy(DataAccess.class, (p, m, a) -> {
      switch (m.getName()) {
        case "getEdgeCount": return 2;
        case "getEdgeExtent": return (Integer)a[0] == 0 ? MONTHS.length : (Integer)a[0] == 1 ? REGIONS.length : 0;
        case "getLayerCount": return (Integer)a[0] < 2 ? 1 : 0;
        case "getMemberStartLayer": return a[1];
        case "getMemberStartSlice": return a[2];
        case "getMemberDepth": case "getMemberExtent": return 1;
        case "isFetched": return true;
        case "getMemberMetadata": return (Integer)a[0] == 0 ? MONTHS[(Integer)a[2]] : REGIONS[(Integer)a[2]];
        case "getLayerMetadata": return (Integer)a[0] == 0 ? "Month" : "Region";
        case "getValue": {
          int v = 10 * ((Integer)a[0] + 1) + (Integer)a[1] + 1;
          return "dataUnformatted".equals(a[2]) ? (Object)Double.valueOf(v) : "$" + v;
        }
        default: return zero(m.getReturnType());
      }
    });
    DataDirectorListener[] listener = new DataDirectorListener[1];
    CubeDataDirector dd = proxy(CubeDataDirector.class, (p, m, a) -> {
      if (m.getName().equals("addDataDirectorListener"))
        listener[0] = (DataDirectorListener)a[0];
      return zero(m.getReturnType());
    });
    DataSource ds = proxy(DataSource.class,
      (p, m, a) -> m.getName().equals("createCubeDataDirector") ? dd : zero(m.getReturnType()));

    Crosstab crosstab = new Crosstab();
    crosstab.setDataSource(ds);
    listener[0].viewDataChanged(new DataChangedEvent(dd, da, true, true, true, true));
    JPanel host = new JPanel(new BorderLayout());
    host.add(crosstab);
    host.setSize(600, 400);
    crosstab.setSize(600, 400);
    layout(host);

    CrosstabPrinter printer = new CrosstabPrinter(crosstab);
    PageFormat pf = new PageFormat();
    printer.setPageFormat(pf);
    assertTrue(printer.startPrint());
    BufferedImage img = new BufferedImage((int)pf.getWidth(), (int)pf.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, img.getWidth(), img.getHeight());
    assertEquals(Printable.PAGE_EXISTS, printer.print(g, pf, 0));
    printer.endPrint();

    // the header labels and the cell values leave dark text on the white page
    int dark = 0;
    for (int y = 0; y < img.getHeight(); y++)
      for (int x = 0; x < img.getWidth(); x++)
        if ((img.getRGB(x, y) & 0xff) < 128)
          dark++;
    assertTrue("the page stays blank", dark > 100);
  }
}
