/*
 * Supplies Thai text for a fixed set of lookup keys as a ListResourceBundle whose rows come from
 * the static table. The messages and the true, false and no-data labels are translated.
 * getResourceString returns the key itself when the bundle is null or the key is absent.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_th extends ListResourceBundle
{
  /*
   * General names
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  /**
   * Constant values serve as keys into the table.
   */
  public static final String BASEVIEWFORMAT_SCALE_MILLIONS = "M";
  public static final String BASEVIEWFORMAT_SCALE_BILLIONS = "B";
  public static final String BASEVIEWFORMAT_SCALE_TRILLIONS = "T";
  public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS = "Q";

  public static final String AM_UPPERCASE_PERIODS = "A.M.";
  public static final String AM_UPPERCASE = "AM";
  public static final String AM_LOWERCASE_PERIODS = "a.m.";
  public static final String AM_LOWERCASE = "am";
  public static final String PM_UPPERCASE_PERIODS = "P.M.";
  public static final String PM_UPPERCASE = "PM";
  public static final String PM_LOWERCASE_PERIODS = "p.m.";
  public static final String PM_LOWERCASE = "pm";
  public static final String BC_UPPERCASE_PERIODS = "B.C.";
  public static final String BC_UPPERCASE = "BC";
  public static final String BC_LOWERCASE_PERIODS = "b.c.";
  public static final String BC_LOWERCASE = "bc";
  public static final String AD_UPPERCASE_PERIODS = "A.D.";
  public static final String AD_UPPERCASE = "AD";
  public static final String AD_LOWERCASE_PERIODS = "a.d.";
  public static final String AD_LOWERCASE = "ad";

  /**
   * Every scale, meridiem and era row returns text equal to its own key, so these lookups give the
   * same result as the missing-key fallback but print no stack trace. Message rows keep their {0}
   * and {1} placeholders.
   */
  static final Object[][] resources =
  {
    {"Column {0} exceeds boundary {1}", "BIB-2012 คอลัมน์ {0} เกินขอบเขต {1}"},
    {"Row {0} exceeds boundary {1}", "BIB-2013 แถว {0} เกินขอบเขต {1}"},
    {"Slice {0} exceeds boundary {1}", "BIB-2015 เสี้ยว {0} เกินขอบเขต {1}"},
    {"Layer {0} exceeds boundary {1}", "BIB-2016 เลเยอร์ {0} เกินขอบเขต {1}"},
    {"Series {0} exceeds boundary {1}", "BIB-2017 ชุด {0} เกินขอบเขต {1}"},
    {"Edge {0} exceeds boundary {1}", "BIB-2018 ขอบ {0} เกินขอบเขต {1}"},
    {"Current DataSource does not support required type: {0}.{1}", "BIB-2019 ดาต้าซอร์สปัจจุบันไม่รองรับประเภทที่ต้องใช้: {0}.{1}"},
    {"DTD cannot be found", "BIB-2020 ไม่พบไฟล์ DTD"},
    {BASEVIEWFORMAT_SCALE_THOUSANDS, "K"},
    {BASEVIEWFORMAT_SCALE_MILLIONS, "M"},
    {BASEVIEWFORMAT_SCALE_BILLIONS, "B"},
    {BASEVIEWFORMAT_SCALE_TRILLIONS, "T"},
    {BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Q"},
    {AM_UPPERCASE_PERIODS, "A.M."},
    {AM_UPPERCASE, "AM"},
    {AM_LOWERCASE_PERIODS, "a.m."},
    {AM_LOWERCASE, "am"},
    {PM_UPPERCASE_PERIODS, "P.M."},
    {PM_UPPERCASE, "PM"},
    {PM_LOWERCASE_PERIODS, "p.m."},
    {PM_LOWERCASE, "pm"},
    {BC_UPPERCASE_PERIODS, "B.C."},
    {BC_UPPERCASE, "BC"},
    {BC_LOWERCASE_PERIODS, "b.c."},
    {BC_LOWERCASE, "bc"},
    {AD_UPPERCASE_PERIODS, "A.D."},
    {AD_UPPERCASE, "AD"},
    {AD_LOWERCASE_PERIODS, "a.d."},
    {AD_LOWERCASE, "ad"},
    {"No data", "ไม่มีข้อมูล"},
    {"true", "จริง"},
    {"false", "เท็จ"},
  };

  /**
   * The base class builds its lookup from these rows on first use.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  public static String getResourceString(String id, ResourceBundle bundle)
  {
    // A null bundle leaves nothing to search, so the key comes back unchanged.
    if (bundle == null)
      return id;

    try
    {
      // Throws MissingResourceException when the key is in neither this bundle nor a parent.
      return bundle.getString(id);
    }
    catch (MissingResourceException mre)
    {
      // The error is printed to standard error, then control reaches the final return of the key.
      mre.printStackTrace();
    }

    return id;
  }
}
