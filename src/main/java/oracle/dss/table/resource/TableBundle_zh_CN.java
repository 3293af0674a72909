/*
 * Simplified-Chinese (zh_CN) table strings; ResourceBundle picks this class for that locale before
 * falling back to less specific candidates.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_zh_CN extends ListResourceBundle
{
  public TableBundle_zh_CN()
  {
  }

  static final Object[][] resources =
  {
    { "No data", "\u65E0\u6570\u636E"},
    { "Graphic Image", "{0} \u5305\u542B\u56FE\u5F62\u56FE\u8C61"},
    { "Bar 1", "{0} \u548C\u56FE\u5F62\u680F" },
    { "Bar 2", "{0} \u5305\u542B\u56FE\u5F62\u680F" },
    { "is drillable", "{0} \u662F\u53EF\u94BB\u63A2\u7684" },
    { "is collapsable", "{0} \u662F\u53EF\u9690\u85CF\u7684" },
    { "horiz break", "{0} \u8BE5\u884C\u540E\u5E26\u6709\u6C34\u5E73\u5206\u9875\u7B26" },
    { "toolbarformat", "\u9009\u62E9\u683C\u5F0F {0}" },
  };

  /**
   * Returns the static array, which the base class reads when it first builds its lookup.
   */
  protected Object[][] getContents()
  {
      return resources;
  }
}
