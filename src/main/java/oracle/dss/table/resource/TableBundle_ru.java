/*
 * Gives the table component its Russian-locale strings through ListResourceBundle: ResourceBundle
 * instantiates this class for the "ru" suffix and reads getContents to build its key table. Seven
 * of the eight values hold a {0} placeholder that the caller fills in; "No data" takes no
 * argument.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_ru extends ListResourceBundle
{
  /**
   * ResourceBundle creates the class reflectively, so this public no-argument constructor has to
   * stay.
   */
  public TableBundle_ru()
  {
  }

  /**
   * Keys are the same English strings in every locale file here; a key absent from this array is
   * looked up further along the bundle's parent chain instead.
   */
  static final Object[][] resources =
  {
    { "No data", "\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445"},
    { "Graphic Image", "{0} \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u0433\u0440\u0430\u0444\u0438\u0447\u0435\u0441\u043a\u043e\u0435 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435"},
    { "Bar 1", "{0} \u0438 \u043f\u0430\u043d\u0435\u043b\u044c \u0433\u0440\u0430\u0444\u0438\u043a\u0438" },
    { "Bar 2", "{0} \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u0442 \u043f\u0430\u043d\u0435\u043b\u044c \u0433\u0440\u0430\u0444\u0438\u043a\u0438" },
    { "is drillable", "{0} \u0434\u043e\u043f\u0443\u0441\u043a\u0430\u0435\u0442 \u043f\u0435\u0440\u0435\u0445\u043e\u0434\u044b" },
    { "is collapsable", "{0} \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0441\u0432\u0435\u0440\u043d\u0443\u0442" },
    { "horiz break", "{0} \u0417\u0430 \u044d\u0442\u043e\u0439 \u0441\u0442\u0440\u043e\u043a\u043e\u0439 \u0441\u043b\u0435\u0434\u0443\u0435\u0442 \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0439 \u0440\u0430\u0437\u0440\u044b\u0432 \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u044b" },
    { "toolbarformat", "\u0424\u043e\u0440\u043c\u0430\u0442 \u0432\u044b\u0431\u043e\u0440\u0430 {0}" },
  };

  protected Object[][] getContents()
  {
      return resources;
  }
}
