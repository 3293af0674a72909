/*
 * Supplies alert button labels for the Hebrew locale as a fixed key-to-text table read by
 * ListResourceBundle lookups.
 */
package oracle.ewt.alert.resource;

import java.util.ListResourceBundle;

public class AlertBundle_iw
                            extends ListResourceBundle
{
  static final Object[][] contents =
  {
    {"CANCEL", "ביטול"},
    {"OK", "אישור"},
    {"YES", "&כן"},
    {"HELP", "&עזרה"},
    {"NO",  "&לא"}
  };
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy on each call.
    return contents;
  }
}
