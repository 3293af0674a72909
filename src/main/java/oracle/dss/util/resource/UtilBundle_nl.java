package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Variant selected for the language code "nl". Its keys must match the other UtilBundle variants
 * exactly.
 */
public class UtilBundle_nl extends ListResourceBundle {

  /**
   * Keys and displayed text differ for the larger scales. "B" shows "Md", "T" shows "B" and "Q"
   * shows "Bd", so a displayed label must never be fed back in as a key.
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
   * The translated messages end with a period, unlike their English keys. "true" and "false" are
   * translated, so Boolean.parseBoolean on the displayed text gives false for both.
   */
  static final Object[][] resources =
    {

      { "Column {0} exceeds boundary {1}", "BIB-2012 Kolom {0} overschrijdt grens {1}." }

    , { "Row {0} exceeds boundary {1}", "BIB-2013 Rij {0} overschrijdt grens {1}." }
    , { "Slice {0} exceeds boundary {1}", "BIB-2015 Segment {0} overschrijdt grens {1}." }
    , { "Layer {0} exceeds boundary {1}", "BIB-2016 Laag {0} overschrijdt grens {1}." }
  , { "Series {0} exceeds boundary {1}", "BIB-2017 Reeks {0} overschrijdt grens {1}." }

  , { "Edge {0} exceeds boundary {1}", "BIB-2018 Rand {0} overschrijdt grens {1}." }
  , { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 Huidige DataSource ondersteunt niet het vereiste type: {0}.{1}" }
  , { "DTD cannot be found", "BIB-2020 DTD-bestand kon niet worden gevonden." }

  , { UtilBundle_nl.BASEVIEWFORMAT_SCALE_THOUSANDS, "K" }
  , { UtilBundle_nl.BASEVIEWFORMAT_SCALE_MILLIONS, "M" }
  , { UtilBundle_nl.BASEVIEWFORMAT_SCALE_BILLIONS, "Md" }
  , { UtilBundle_nl.BASEVIEWFORMAT_SCALE_TRILLIONS, "B" }
  , { UtilBundle_nl.BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Bd" }

  , { UtilBundle_nl.AM_UPPERCASE_PERIODS, "A.M." }
  , { UtilBundle_nl.AM_UPPERCASE, "AM" }
  , { UtilBundle_nl.AM_LOWERCASE_PERIODS, "a.m." }
  , { UtilBundle_nl.AM_LOWERCASE, "am" }
  , { UtilBundle_nl.PM_UPPERCASE_PERIODS, "P.M." }
  , { UtilBundle_nl.PM_UPPERCASE, "PM" }
  , { UtilBundle_nl.PM_LOWERCASE_PERIODS, "p.m." }
  , { UtilBundle_nl.PM_LOWERCASE, "pm" }

    , { UtilBundle_nl.BC_UPPERCASE_PERIODS, "B.C." }
    , { UtilBundle_nl.BC_UPPERCASE, "BC" }
    , { UtilBundle_nl.BC_LOWERCASE_PERIODS, "b.c." }
    , { UtilBundle_nl.BC_LOWERCASE, "bc" }

    , { UtilBundle_nl.AD_UPPERCASE_PERIODS, "A.D." }
    , { UtilBundle_nl.AD_UPPERCASE, "AD" }
    , { UtilBundle_nl.AD_LOWERCASE_PERIODS, "a.d." }
    , { UtilBundle_nl.AD_LOWERCASE, "ad" }

  , { "No data", "Geen gegevens" }

        ,{"true", "waar"}
        ,{"false", "niet waar"}


};

  /**
   * ListResourceBundle builds its lookup table from these pairs.
   */
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Returns the key itself if the bundle is null or the key cannot be found.
   */
  public static String getResourceString(String key, ResourceBundle resourceBundle) {
    if (resourceBundle == null) {
      return key;
    }
    String string = null;
    try {
      // A null key throws NullPointerException here, and it is not caught.
      string = resourceBundle.getString(key);
    } catch (MissingResourceException mre) {
      // The missing key is logged, and the English key is used as the text.
      mre.printStackTrace();
      string = key;
    }
    return string;
  }
}
