/*
 * Supplies the crosstab's base English texts as a list resource bundle, each pair mapping a lookup
 * key to its text, with {0}-style placeholders for arguments.
 */
package oracle.dss.crosstab.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for Crosstab resources: the base (English) texts.
 */
public class CrosstabBundle extends ListResourceBundle
{
  /**
   * Each pair is key then text; the keys must stay unchanged so lookups still match.
   */
  static final Object[][] resources =
    {
      {"No data", "No data"},
      {"AccessibleNameForTable", "Column {0} Row {1} Cell value {2}"},
      {"Column Handle for", "Column handle for {0}"},
      {"Row Handle for", "Row handle for {0}"},
      {"Pivot Handle for", "Pivot handle for {0}"},
      {"toolbarformat", "Selection format {0}"},
    };

  protected Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy.
    return resources;
  }
}
