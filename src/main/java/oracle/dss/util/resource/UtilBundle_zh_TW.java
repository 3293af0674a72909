/*
 * Provides a second Chinese key/value table as a ListResourceBundle, serving the same English
 * keys; here "true" and "false" map to themselves. getContents exposes the static resources array
 * that the Java lookup reads. The static getResourceString wraps getString, returning the key
 * itself when the bundle is null or lacks the entry.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Chinese resource bundle
 *
 */
public class UtilBundle_zh_TW extends ListResourceBundle
{
  /**
   * These suffix constants act as both key and value, so a lookup leaves them untouched.
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  public static final String BASEVIEWFORMAT_SCALE_MILLIONS = "M";
  public static final String BASEVIEWFORMAT_SCALE_BILLIONS = "B";
  public static final String BASEVIEWFORMAT_SCALE_TRILLIONS = "T";
  public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS = "Q";
  
  /**
   * Meridiem markers map to themselves, with each case and period form kept as its own key.
   */
  public static final String AM_UPPERCASE_PERIODS = "A.M.";
  public static final String AM_UPPERCASE = "AM";
  public static final String AM_LOWERCASE_PERIODS = "a.m.";
  public static final String AM_LOWERCASE = "am";
  public static final String PM_UPPERCASE_PERIODS = "P.M.";
  public static final String PM_UPPERCASE = "PM";
  public static final String PM_LOWERCASE_PERIODS = "p.m.";
  public static final String PM_LOWERCASE = "pm";

  /**
   * Era markers map to themselves in the same four spellings.
   */
  public static final String BC_UPPERCASE_PERIODS = "B.C.";
  public static final String BC_UPPERCASE = "BC";
  public static final String BC_LOWERCASE_PERIODS = "b.c.";
  public static final String BC_LOWERCASE = "bc";
  public static final String AD_UPPERCASE_PERIODS = "A.D.";
  public static final String AD_UPPERCASE = "AD";
  public static final String AD_LOWERCASE_PERIODS = "a.d.";
  public static final String AD_LOWERCASE = "ad";

  /**
   * Keys must match the English message text exactly, placeholders included. The values keep {0}
   * and {1} for later MessageFormat substitution.
   */
  static final Object[][] resources =
  {
    { "Column {0} exceeds boundary {1}", "BIB-2012 資料欄 {0} 超出界限 {1}" },
    { "Row {0} exceeds boundary {1}", "BIB-2013 資料列 {0} 超出界限 {1}" }, 
    { "Slice {0} exceeds boundary {1}", "BIB-2015 切割圖 {0} 超出界限 {1}" },
    { "Layer {0} exceeds boundary {1}", "BIB-2016 圖層 {0} 超出界限 {1}" },
    { "Series {0} exceeds boundary {1}", "BIB-2017 序列 {0} 超出界限 {1}" },
    { "Edge {0} exceeds boundary {1}", "BIB-2018 邊軸 {0} 超出界限 {1}" },
    { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 目前的 DataSource 不支援必要的類型：{0}。{1}" },
    { "DTD cannot be found", "BIB-2020 找不到 DTD 檔案" },
    
    { BASEVIEWFORMAT_SCALE_THOUSANDS, BASEVIEWFORMAT_SCALE_THOUSANDS },

    { BASEVIEWFORMAT_SCALE_MILLIONS, BASEVIEWFORMAT_SCALE_MILLIONS },

    { BASEVIEWFORMAT_SCALE_BILLIONS, BASEVIEWFORMAT_SCALE_BILLIONS },

    { BASEVIEWFORMAT_SCALE_TRILLIONS, BASEVIEWFORMAT_SCALE_TRILLIONS },

    { BASEVIEWFORMAT_SCALE_QUADRILLIONS, BASEVIEWFORMAT_SCALE_QUADRILLIONS },

    { AM_UPPERCASE_PERIODS, AM_UPPERCASE_PERIODS },
    { AM_UPPERCASE, AM_UPPERCASE },
    { AM_LOWERCASE_PERIODS, AM_LOWERCASE_PERIODS },
    { AM_LOWERCASE, AM_LOWERCASE },
    { PM_UPPERCASE_PERIODS, PM_UPPERCASE_PERIODS },
    { PM_UPPERCASE, PM_UPPERCASE },
    { PM_LOWERCASE_PERIODS, PM_LOWERCASE_PERIODS },
    { PM_LOWERCASE, PM_LOWERCASE },

    { BC_UPPERCASE_PERIODS, BC_UPPERCASE_PERIODS },
    { BC_UPPERCASE, BC_UPPERCASE },
    { BC_LOWERCASE_PERIODS, BC_LOWERCASE_PERIODS },
    { BC_LOWERCASE, BC_LOWERCASE },
    { AD_UPPERCASE_PERIODS, AD_UPPERCASE_PERIODS },
    { AD_UPPERCASE, AD_UPPERCASE },
    { AD_LOWERCASE_PERIODS, AD_LOWERCASE_PERIODS },
    { AD_LOWERCASE, AD_LOWERCASE },

    { "No data", "沒有資料" },
    { "true", "true" },
    { "false", "false" }
  };

  /**
   *  Returns array of key/value pairs.
   *
   *  @return The array of key/value pairs.
   */
  protected Object[][] getContents()
  {
    // The same static array is returned on every call, so any change to its rows is seen by every
    // lookup.
    return resources;
  }

  /**
   * A lenient lookup: any failure to find the key yields the key string instead of an exception.
   */
  public static String getResourceString(String key, ResourceBundle bundle)
  {
    // A null bundle short-circuits, returning the key unchanged.
    if (bundle == null)
      return key;

    try
    {
      // This can throw MissingResourceException when neither this bundle nor its parent chain has
      // the key.
      return bundle.getString(key);
    }

    catch (MissingResourceException mre)
    {
      // The stack trace goes to standard error, and the key is returned as a readable fallback.
      mre.printStackTrace();
      return key;
    }
  }
}
