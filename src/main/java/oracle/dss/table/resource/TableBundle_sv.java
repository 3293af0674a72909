/*
 * Swedish-locale table strings for ListResourceBundle lookup, keyed identically to the sibling
 * bundles.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_sv extends ListResourceBundle
{
  public TableBundle_sv()
  {
  }

  /**
   * Every row is a two-element {key, value} pair; the trailing comma after the last row is legal
   * Java.
   */
  static final Object[][] resources =
  {
    { "No data", "Inga data"},
    { "Graphic Image", "{0} inneh\u00e5ller bild"},
    { "Bar 1", "{0} och diagramstapel" },
    { "Bar 2", "{0} inneh\u00e5ller diagramstapel" },
    { "is drillable", "{0} kan borras" },
    { "is collapsable", "{0} kan komprimeras" },
    { "horiz break", "{0} Denna rad f\u00f6ljs av en liggande sidbrytning" },
    { "toolbarformat", "Markeringsformat {0}" },
  };

  protected Object[][] getContents()
  {
      return resources;
  }
}
