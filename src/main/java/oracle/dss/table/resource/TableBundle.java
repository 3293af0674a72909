/*
 * Supplies the base English table texts as key and text pairs for the standard ListResourceBundle
 * lookup.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for Table resources: the base (English) texts.
 */
public class TableBundle extends ListResourceBundle
{
  /**
   * A {0} marks an argument filled in by message formatting.
   */
  static final Object[][] resources =
    {
      {"No data", "No data"},
      {"Graphic Image", "{0} contains a graphic image"},
      {"Bar 1", "{0} and a bar graph"},
      {"Bar 2", "{0} contains a bar graph"},
      {"is drillable", "{0} can be drilled"},
      {"is collapsable", "{0} can be collapsed"},
      {"horiz break", "{0} This row is followed by a horizontal page break"},
      {"toolbarformat", "Selection format {0}"},
    };

  /**
   * Returns the shared array itself, not a copy.
   */
  protected Object[][] getContents()
  {
    return resources;
  }
}
