package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_zh_TW extends ListResourceBundle
{
  public TableBundle_zh_TW()
  {
  }

  /**
   * A new key must be added to every locale array here, or this locale silently falls back to
   * another bundle's text.
   */
  static final Object[][] resources =
  {
    { "No data", "\u6C92\u6709\u8CC7\u6599"},
    { "Graphic Image", "{0} \u542B\u6709\u5716\u8868\u5F71\u50CF"},
    { "Bar 1", "{0} \u548C\u5716\u8868\u5217" },
    { "Bar 2", "{0} \u542B\u6709\u5716\u8868\u5217" },
    { "is drillable", "{0} \u662F\u53EF\u5C55\u958B\u7684" },
    { "is collapsable", "{0} \u662F\u53EF\u96B1\u85CF\u7684" },
    { "horiz break", "{0} \u6B64\u8CC7\u6599\u5217\u5F8C\u63A5\u6C34\u5E73\u5206\u9801" },
    { "toolbarformat", "\u9078\u64C7\u9805\u76EE\u683C\u5F0F {0}" },
  };

  protected Object[][] getContents()
  {
      return resources;
  }
}
