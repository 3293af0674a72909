package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Variant selected for the language code "iw". Its keys are the same strings as those of the other
 * UtilBundle variants.
 */
public class UtilBundle_iw extends ListResourceBundle {

  /**
   * The scale keys map to themselves in this variant, so a scaled number shows the same letter as
   * the key.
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

  /**
   * Each \" inside a value is an escaped double quote that is part of the displayed text, not the
   * end of the literal. The four AM keys share one value, as do the BC and AD keys, so case and
   * period style make no difference here. Message keys are the English sentences and double as
   * fallback text.
   */
  static final Object[][] resources =
    {

    { "Column {0} exceeds boundary {1}", "BIB-2012 \u05d4\u05e2\u05de\u05d5\u05d3\u05d4 {0} \u05d7\u05d5\u05e8\u05d2\u05ea \u05de\u05d4\u05ea\u05d7\u05d5\u05dd {1}" }

  , { "Row {0} exceeds boundary {1}", "BIB-2013 \u05d4\u05e9\u05d5\u05e8\u05d4 {0} \u05d7\u05d5\u05e8\u05d2\u05ea \u05de\u05d4\u05ea\u05d7\u05d5\u05dd {1}" }
  , { "Slice {0} exceeds boundary {1}", "BIB-2015 \u05d4\u05e4\u05e8\u05d5\u05e1\u05d4 {0} \u05d7\u05d5\u05e8\u05d2\u05ea \u05de\u05d4\u05ea\u05d7\u05d5\u05dd {1}" }
  , { "Layer {0} exceeds boundary {1}", "BIB-2016 \u05d4\u05e9\u05db\u05d1\u05d4 {0} \u05d7\u05d5\u05e8\u05d2\u05ea \u05de\u05d4\u05ea\u05d7\u05d5\u05dd {1}" }
  , { "Series {0} exceeds boundary {1}", "BIB-2017 \u05d4\u05e1\u05d3\u05e8\u05d4 {0} \u05d7\u05d5\u05e8\u05d2\u05ea \u05de\u05d4\u05ea\u05d7\u05d5\u05dd {1}" }

  , { "Edge {0} exceeds boundary {1}", "BIB-2018 \u05d4\u05e7\u05e6\u05d4 {0} \u05d7\u05d5\u05e8\u05d2 \u05de\u05d4\u05ea\u05d7\u05d5\u05dd {1}" }
  , { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 \u05de\u05e7\u05d5\u05e8 \u05d4\u05e0\u05ea\u05d5\u05e0\u05d9\u05dd \u05d4\u05e0\u05d5\u05db\u05d7\u05d9 \u05d0\u05d9\u05e0\u05d5 \u05ea\u05d5\u05de\u05da \u05d1\u05e1\u05d5\u05d2 \u05d4\u05d3\u05e8\u05d5\u05e9: {0}.{1}" }
  , { "DTD cannot be found", "BIB-2020 \u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05de\u05e6\u05d5\u05d0 \u05d0\u05ea \u05e7\u05d5\u05d1\u05e5 \u05d4-DTD" }

  , { UtilBundle_iw.BASEVIEWFORMAT_SCALE_THOUSANDS, "K" }
  , { UtilBundle_iw.BASEVIEWFORMAT_SCALE_MILLIONS, "M" }
  , { UtilBundle_iw.BASEVIEWFORMAT_SCALE_BILLIONS, "B" }
  , { UtilBundle_iw.BASEVIEWFORMAT_SCALE_TRILLIONS, "T" }
  , { UtilBundle_iw.BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Q" }

  , { UtilBundle_iw.AM_UPPERCASE_PERIODS, "\u05dc\u05e4\u05e0\u05d4\"\u05e6" }
  , { UtilBundle_iw.AM_UPPERCASE, "\u05dc\u05e4\u05e0\u05d4\"\u05e6" }
  , { UtilBundle_iw.AM_LOWERCASE_PERIODS, "\u05dc\u05e4\u05e0\u05d4\"\u05e6" }
  , { UtilBundle_iw.AM_LOWERCASE, "\u05dc\u05e4\u05e0\u05d4\"\u05e6" }
  , { UtilBundle_iw.PM_UPPERCASE_PERIODS, "\u05d0\u05d7\u05d4\"\u05e6" }
  , { UtilBundle_iw.PM_UPPERCASE, "\u05d0\u05d7\u05d4''\u05e6" }
  , { UtilBundle_iw.PM_LOWERCASE_PERIODS, "\u05d0\u05d7\u05d4\"\u05e6" }
  , { UtilBundle_iw.PM_LOWERCASE, "\u05d0\u05d7\u05d4\"\u05e6" }

    , { UtilBundle_iw.BC_UPPERCASE_PERIODS, "\u05dc\u05e4\u05e0\u05d4\"\u05e1" }
    , { UtilBundle_iw.BC_UPPERCASE, "\u05dc\u05e4\u05e0\u05d4\"\u05e1" }
    , { UtilBundle_iw.BC_LOWERCASE_PERIODS, "\u05dc\u05e4\u05e0\u05d4\"\u05e1" }
    , { UtilBundle_iw.BC_LOWERCASE, "\u05dc\u05e4\u05e0\u05d4\"\u05e1" }

    , { UtilBundle_iw.AD_UPPERCASE_PERIODS, "\u05dc\u05e1\u05e4\u05d9\u05e8\u05d4" }
    , { UtilBundle_iw.AD_UPPERCASE, "\u05dc\u05e1\u05e4\u05d9\u05e8\u05d4" }
    , { UtilBundle_iw.AD_LOWERCASE_PERIODS, "\u05dc\u05e1\u05e4\u05d9\u05e8\u05d4" }
    , { UtilBundle_iw.AD_LOWERCASE, "\u05dc\u05e1\u05e4\u05d9\u05e8\u05d4" }

  , { "No data", "\u05d0\u05d9\u05df \u05e0\u05ea\u05d5\u05e0\u05d9\u05dd" }

   ,{"true", "True"}
   ,{"false", "\u05e9\u05e7\u05e8"}

   };

  /**
   * ListResourceBundle builds its lookup table from these pairs, keyed by the first element.
   */
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Null bundle or missing key: the key itself comes back, so the English text appears
   * unlocalized.
   */
  public static String getResourceString(String key, ResourceBundle resourceBundle) {
    if (resourceBundle == null) {
      return key;
    }
    String string = null;
    try {
      // getString throws ClassCastException if a value is not a String and NullPointerException on
      // a null key; neither is caught.
      string = resourceBundle.getString(key);
    } catch (MissingResourceException mre) {
      // Only MissingResourceException is handled, after the parent chain has also failed. It is
      // printed, not rethrown.
      mre.printStackTrace();
      string = key;
    }
    return string;
  }
}
