package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Variant selected for the language code "ko". Lookups work only while its keys equal the
 * constants and English sentences of the other variants.
 */
public class UtilBundle_ko extends ListResourceBundle {

  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  public static final String BASEVIEWFORMAT_SCALE_MILLIONS = "M";
  public static final String BASEVIEWFORMAT_SCALE_BILLIONS = "B";
  public static final String BASEVIEWFORMAT_SCALE_TRILLIONS = "T";
  public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS = "Q";

  /**
   * Only AM_UPPERCASE, AM_LOWERCASE, PM_UPPERCASE and PM_LOWERCASE get a different value here. The
   * forms with periods map to themselves, so output depends on which constant a caller passes.
   */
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

      { "Column {0} exceeds boundary {1}", "BIB-2012 {0} \uC5F4\uC740 {1} \uACBD\uACC4 \uCD08\uACFC" }

    , { "Row {0} exceeds boundary {1}", "BIB-2013 {0} \uD589\uC740 {1} \uACBD\uACC4 \uCD08\uACFC" }

    , { "Slice {0} exceeds boundary {1}", "BIB-2015 {0} \uC870\uAC01\uC740 {1} \uACBD\uACC4 \uCD08\uACFC" }

    , { "Layer {0} exceeds boundary {1}", "BIB-2016 {0} \uCE35\uC740 {1} \uACBD\uACC4 \uCD08\uACFC" }

    , { "Series {0} exceeds boundary {1}", "BIB-2017 {0} \uACC4\uC5F4\uC740 {1} \uACBD\uACC4 \uCD08\uACFC" }

    , { "Edge {0} exceeds boundary {1}", "BIB-2018 {0} \uBAA8\uC11C\uB9AC\uB294 {1} \uACBD\uACC4 \uCD08\uACFC" }
    , { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 \uD604\uC7AC \uB370\uC774\uD130 \uC18C\uC2A4\uB294 \uB2E4\uC74C \uD544\uC218 \uC720\uD615\uC744 \uC9C0\uC6D0\uD558\uC9C0 \uC54A\uC74C: {0}.{1}" }
    , { "DTD cannot be found", "BIB-2020 DTD \uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC74C" }

    , { UtilBundle_ko.BASEVIEWFORMAT_SCALE_THOUSANDS, "K" }
    , { UtilBundle_ko.BASEVIEWFORMAT_SCALE_MILLIONS, "M" }
    , { UtilBundle_ko.BASEVIEWFORMAT_SCALE_BILLIONS, "B" }
    , { UtilBundle_ko.BASEVIEWFORMAT_SCALE_TRILLIONS, "T" }
    , { UtilBundle_ko.BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Q" }

      , { UtilBundle_ko.AM_UPPERCASE_PERIODS, "A.M." }
      , { UtilBundle_ko.AM_UPPERCASE, "\uC624\uC804" }
      , { UtilBundle_ko.AM_LOWERCASE_PERIODS, "a.m." }
      , { UtilBundle_ko.AM_LOWERCASE, "\uC624\uC804" }
      , { UtilBundle_ko.PM_UPPERCASE_PERIODS, "P.M." }
      , { UtilBundle_ko.PM_UPPERCASE, "\uC624\uD6C4" }
      , { UtilBundle_ko.PM_LOWERCASE_PERIODS, "p.m." }
      , { UtilBundle_ko.PM_LOWERCASE, "\uC624\uD6C4" }

        , { UtilBundle_ko.BC_UPPERCASE_PERIODS, "B.C." }
        , { UtilBundle_ko.BC_UPPERCASE, "BC" }
        , { UtilBundle_ko.BC_LOWERCASE_PERIODS, "b.c." }
        , { UtilBundle_ko.BC_LOWERCASE, "bc" }

        , { UtilBundle_ko.AD_UPPERCASE_PERIODS, "A.D." }
        , { UtilBundle_ko.AD_UPPERCASE, "AD" }
        , { UtilBundle_ko.AD_LOWERCASE_PERIODS, "a.d." }
        , { UtilBundle_ko.AD_LOWERCASE, "ad" }

      , { "No data", "\uB370\uC774\uD130 \uC5C6\uC74C" }

      ,{"true", "true"}
      ,{"false", "false"}

  };

  /**
   * ListResourceBundle reads these pairs to answer handleGetObject.
   */
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Returns the key unchanged for a null bundle or an unknown key.
   */
  public static String getResourceString(String key, ResourceBundle resourceBundle) {
    if (resourceBundle == null) {
      return key;
    }
    String string = null;
    try {
      // getString consults parent bundles first and throws NullPointerException for a null key.
      string = resourceBundle.getString(key);
    } catch (MissingResourceException mre) {
      // A missing key is reported on standard error and replaced by the key text.
      mre.printStackTrace();
      string = key;
    }
    return string;
  }
}
