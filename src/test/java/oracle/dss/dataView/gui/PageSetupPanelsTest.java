package oracle.dss.dataView.gui;

import static org.junit.Assert.assertEquals;

import java.awt.print.PageFormat;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.dss.dataView.UIViewPrinter;

import org.junit.Test;

public class PageSetupPanelsTest
{
  // A printer of the given type that keeps what is set on it; graphs are type 2, crosstabs 0.
  private static UIViewPrinter printer(int type, final Map<String, Object> values)
  {
    values.put("getViewPrinterType", type);
    return (UIViewPrinter)Proxy.newProxyInstance(UIViewPrinter.class.getClassLoader(),
      new Class[] {UIViewPrinter.class}, new InvocationHandler()
      {
        public Object invoke(Object proxy, Method m, Object[] args)
        {
          String name = m.getName();
          if (name.startsWith("set") && args.length == 1)
            values.put("get" + name.substring(3), args[0]);
          if (name.equals("getLocale"))
            return Locale.US;
          if (values.containsKey(name))
            return values.get(name);
          if (m.getReturnType() == int.class)
            return 0;
          if (m.getReturnType() == boolean.class)
            return false;
          return null;
        }
      });
  }

  // Page setup of a graph: the chosen graph scaling is saved when the sheet panel applies.
  @Test
  public void sheetPanelSavesGraphScaling()
  {
    Map<String, Object> values = new HashMap<String, Object>();
    values.put("getGraphPrintScaleType", 3);
    PageSetupSheetPanel panel = new PageSetupSheetPanel(new UIViewPrinter[] {printer(2, values)});
    panel.m_actualSizeRadioButton.setSelected(true);
    panel.apply();
    assertEquals(0, values.get("getGraphPrintScaleType"));
  }

  // Margins applied to a landscape page keep it landscape, each margin on its own side. The
  // panel's layout needs a screen, so the printer is handed to an empty panel and the paper step
  // that apply() ends with is run directly.
  @Test
  public void marginsPanelKeepsALandscapePageLandscape() throws Exception
  {
    PageFormat pf = new PageFormat();
    pf.setOrientation(PageFormat.LANDSCAPE);
    Map<String, Object> values = new HashMap<String, Object>();
    values.put("getPageFormat", pf);
    values.put("getTopMargin", 10);
    values.put("getLeftMargin", 20);
    values.put("getBottomMargin", 30);
    values.put("getRightMargin", 40);
    PageSetupMarginsPanel panel = new PageSetupMarginsPanel((UIViewPrinter[])null);
    panel.m_viewPrinter = new UIViewPrinter[] {printer(0, values)};
    Method setPaperSize = PageSetupMarginsPanel.class.getDeclaredMethod("setPaperSize");
    setPaperSize.setAccessible(true);
    setPaperSize.invoke(panel);
    assertEquals(792, pf.getWidth(), 0);
    assertEquals(612, pf.getHeight(), 0);
    assertEquals(20, pf.getImageableX(), 0);
    assertEquals(10, pf.getImageableY(), 0);
    assertEquals(792 - 60, pf.getImageableWidth(), 0);
    assertEquals(612 - 40, pf.getImageableHeight(), 0);
  }

  // Page setup of a crosstab opened from D4O: the general panel is built.
  @Test
  public void generalPanelOpensForCrosstabInD4O()
  {
    PageSetupGeneralPanel panel = new PageSetupGeneralPanel(
      new UIViewPrinter[] {printer(0, new HashMap<String, Object>())}, true, true, true);
    assertEquals(1, panel.getComponentCount());
  }
}
