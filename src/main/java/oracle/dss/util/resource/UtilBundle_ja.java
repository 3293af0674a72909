package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Variant selected for the language code "ja". It must keep exactly the keys used by the other
 * UtilBundle variants for lookups to match.
 */
public class UtilBundle_ja extends ListResourceBundle {

  /**
   * In this variant every scale, AM/PM and BC/AD key maps to its own text, so the English letters
   * and abbreviations are displayed unchanged.
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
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

  static final Object[][] resources =
    {

      { "Column {0} exceeds boundary {1}", "BIB-2012 \u5217{0}\u304C\u5217\u306E\u7DCF\u6570{1}\u3092\u8D85\u3048\u3066\u3044\u307E\u3059" }

     ,{ "Row {0} exceeds boundary {1}", "BIB-2013 \u884C{0}\u304C\u884C\u306E\u7DCF\u6570{1}\u3092\u8D85\u3048\u3066\u3044\u307E\u3059" }
     ,{ "Slice {0} exceeds boundary {1}", "BIB-2015 \u533A\u5206{0}\u304C\u533A\u5206\u306E\u7DCF\u6570{1}\u3092\u8D85\u3048\u3066\u3044\u307E\u3059" }
     ,{ "Layer {0} exceeds boundary {1}", "BIB-2016 \u30EC\u30A4\u30E4\u30FC{0}\u304C\u30EC\u30A4\u30E4\u30FC\u306E\u7DCF\u6570{1}\u3092\u8D85\u3048\u3066\u3044\u307E\u3059" }
     ,{ "Series {0} exceeds boundary {1}", "BIB-2017 \u7CFB\u5217{0}\u304C\u7CFB\u5217\u306E\u7DCF\u6570{1}\u3092\u8D85\u3048\u3066\u3044\u307E\u3059" }

     ,{ "Edge {0} exceeds boundary {1}", "BIB-2018 \u30A8\u30C3\u30B8{0}\u304C\u7DCF\u6570{1}\u3092\u8D85\u3048\u3066\u3044\u307E\u3059" }
     ,{ "Current DataSource does not support required type: {0}.{1}", "BIB-2019 \u73FE\u5728\u306E\u30C7\u30FC\u30BF\u30BD\u30FC\u30B9\u306F\u8981\u6C42\u3055\u308C\u305F\u578B\u3092\u30B5\u30DD\u30FC\u30C8\u3057\u3066\u3044\u307E\u305B\u3093: {0}.{1}" }
     ,{ "DTD cannot be found", "BIB-2020 DTD\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093" }

   , { UtilBundle_ja.BASEVIEWFORMAT_SCALE_THOUSANDS, "K" }
   , { UtilBundle_ja.BASEVIEWFORMAT_SCALE_MILLIONS, "M" }
   , { UtilBundle_ja.BASEVIEWFORMAT_SCALE_BILLIONS, "B" }
   , { UtilBundle_ja.BASEVIEWFORMAT_SCALE_TRILLIONS, "T" }
   , { UtilBundle_ja.BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Q" }

   , { UtilBundle_ja.AM_UPPERCASE_PERIODS, "A.M." }
   , { UtilBundle_ja.AM_UPPERCASE, "AM" }
   , { UtilBundle_ja.AM_LOWERCASE_PERIODS, "a.m." }
   , { UtilBundle_ja.AM_LOWERCASE, "am" }
   , { UtilBundle_ja.PM_UPPERCASE_PERIODS, "P.M." }
   , { UtilBundle_ja.PM_UPPERCASE, "PM" }
   , { UtilBundle_ja.PM_LOWERCASE_PERIODS, "p.m." }
   , { UtilBundle_ja.PM_LOWERCASE, "pm" }

     , { UtilBundle_ja.BC_UPPERCASE_PERIODS, "B.C." }
     , { UtilBundle_ja.BC_UPPERCASE, "BC" }
     , { UtilBundle_ja.BC_LOWERCASE_PERIODS, "b.c." }
     , { UtilBundle_ja.BC_LOWERCASE, "bc" }

     , { UtilBundle_ja.AD_UPPERCASE_PERIODS, "A.D." }
     , { UtilBundle_ja.AD_UPPERCASE, "AD" }
     , { UtilBundle_ja.AD_LOWERCASE_PERIODS, "a.d." }
     , { UtilBundle_ja.AD_LOWERCASE, "ad" }

      , { "No data", "\u30C7\u30FC\u30BF\u306A\u3057" }

        ,{"true", "true"}
        ,{"false", "false"} };

  /**
   * ListResourceBundle turns these pairs into its lookup table.
   */
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Falls back to the key when the bundle is null or the key is absent everywhere in its parent
   * chain. The result is never null.
   */
  public static String getResourceString(String key, ResourceBundle resourceBundle) {
    if (resourceBundle == null) {
      return key;
    }
    String string = null;
    try {
      // A null key makes getString throw NullPointerException, which propagates to the caller.
      string = resourceBundle.getString(key);
    } catch (MissingResourceException mre) {
      // The stack trace goes to standard error; the lookup still succeeds with the key as text.
      mre.printStackTrace();
      string = key;
    }
    return string;
  }
}
