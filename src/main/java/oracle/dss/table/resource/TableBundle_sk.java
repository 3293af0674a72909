/*
 * Slovak-locale table strings served by ListResourceBundle under the same eight keys as the
 * sibling bundles, with {0} marking where the caller's argument goes.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_sk extends ListResourceBundle
{
  public TableBundle_sk()
  {
  }

  static final Object[][] resources =
  {
    { "No data", "\u017diadne d\u00e1ta"},
    { "Graphic Image", "{0} obsahuje grafick\u00fd obraz"},
    { "Bar 1", "{0} a grafick\u00fd st\u013apec" },
    { "Bar 2", "{0} obsahuje grafick\u00fd st\u013apec" },
    { "is drillable", "na {0} mo\u017eno pou\u017ei\u0165 funkciu drill" },
    { "is collapsable", "{0} mo\u017eno zbali\u0165" },
    { "horiz break", "{0} Za t\u00fdmto riadkom nasleduje horizont\u00e1lny zlom strany" },
    { "toolbarformat", "Form\u00e1t v\u00fdberu {0}" },
  };

  /**
   * Hands back the static array itself, which the base class reads to build its lookup map.
   */
  protected Object[][] getContents()
  {
      return resources;
  }
}
