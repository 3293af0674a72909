/*
 * Turkish-locale table strings for ListResourceBundle; unlike the escaped bundles, these values
 * are literal non-ASCII characters, so the source must be compiled with a matching encoding.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_tr extends ListResourceBundle
{
  public TableBundle_tr()
  {
  }

  static final Object[][] resources =
  {
    { "No data", "Veri Yok"},
    { "Graphic Image", "{0} Grafik Resim içeriyor"},
    { "Bar 1", "{0} ve Grafik çubuk" },
    { "Bar 2", "{0} Grafik çubuk içeriyor" },
    { "is drillable", "{0} detaylandırılabilir" },
    { "is collapsable", "{0} katlanabilir" },
    { "horiz break", "{0} Bu satırı yatay sayfa sonu izliyor" },
    { "toolbarformat", "Seçim Formatı {0}" },
  };

  protected Object[][] getContents()
  {
      return resources;
  }
}
