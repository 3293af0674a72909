/*
 * Supplies Italian text for a ListResourceBundle: a fixed table maps English message patterns and
 * short format keys (number-scale letters, AM/PM markers, era markers) to the strings shown to
 * users. The resource lookup reads the table through getContents. Callers then fetch values by
 * key, either with getString or through getResourceString, which falls back to the key itself when
 * no text is found.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Only the message rows and "No data" carry translated text; the scale, AM/PM, era and true/false
 * rows return their keys unchanged.
 */
public class UtilBundle_it extends ListResourceBundle {

  /**
   * These values are lookup keys, not display text: looking up "B" here returns "Md", while the
   * other four scale keys return the same letter they were given.
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  public static final String BASEVIEWFORMAT_SCALE_MILLIONS = "M";
  public static final String BASEVIEWFORMAT_SCALE_BILLIONS = "B";
  public static final String BASEVIEWFORMAT_SCALE_TRILLIONS = "T";
  public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS = "Q";

  /**
   * Each case and period spelling is a separate key, so a caller must pass the exact variant it
   * wants; in this table every AM/PM key maps to its own spelling unchanged.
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
   * The era keys are English spellings but map to other letters, for example "BC" returns "AC" and
   * "a.d." returns "d.c.".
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
   * Each row is a {key, value} pair, and ListResourceBundle rejects a null key or value with a
   * NullPointerException. Message keys are the English text itself, while values add a BIB-20xx
   * code and keep the {0} and {1} placeholders. The doubled apostrophe in the BIB-2019 value is
   * the MessageFormat escape for one apostrophe, so a raw getString returns it doubled.
   */
  static final Object[][] resources =
    {

      { "Column {0} exceeds boundary {1}", "BIB-2012 La colonna {0} supera il limite {1}" }

    , { "Row {0} exceeds boundary {1}", "BIB-2013 La riga {0} supera il limite {1}" }
    , { "Slice {0} exceeds boundary {1}", "BIB-2015 La porzione {0} supera il" +
                                       " limite {1}" }
    , { "Layer {0} exceeds boundary {1}", "BIB-2016 Il layer {0} supera il limite {1}" }
    , { "Series {0} exceeds boundary {1}", "BIB-2017 La serie {0} supera il limite {1}" }
    , { "Edge {0} exceeds boundary {1}", "BIB-2018 Il bordo {0} supera il limite {1}" }
    , { "Current DataSource does not support required type: {0}.{1}", "BIB-2019 L''origine dati corrente non" +
                                        " supporta il tipo richiesto: {0}.{1}" }
    , { "DTD cannot be found", "BIB-2020 Impossibile trovare il file DTD" }

    , { UtilBundle_it.BASEVIEWFORMAT_SCALE_THOUSANDS, "K" },
    { UtilBundle_it.BASEVIEWFORMAT_SCALE_MILLIONS, "M" },
    { UtilBundle_it.BASEVIEWFORMAT_SCALE_BILLIONS, "Md" },
    { UtilBundle_it.BASEVIEWFORMAT_SCALE_TRILLIONS, "T" },
    { UtilBundle_it.BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Q" }

      , { UtilBundle_it.AM_UPPERCASE_PERIODS, "A.M." }
      , { UtilBundle_it.AM_UPPERCASE, "AM" }
      , { UtilBundle_it.AM_LOWERCASE_PERIODS, "a.m." }
      , { UtilBundle_it.AM_LOWERCASE, "am" }
      , { UtilBundle_it.PM_UPPERCASE_PERIODS, "P.M." }
      , { UtilBundle_it.PM_UPPERCASE, "PM" }
      , { UtilBundle_it.PM_LOWERCASE_PERIODS, "p.m." }
      , { UtilBundle_it.PM_LOWERCASE, "pm" }

        , { UtilBundle_it.BC_UPPERCASE_PERIODS, "A.C." }
        , { UtilBundle_it.BC_UPPERCASE, "AC" }
        , { UtilBundle_it.BC_LOWERCASE_PERIODS, "a.c." }
        , { UtilBundle_it.BC_LOWERCASE, "ac" }
        , { UtilBundle_it.AD_UPPERCASE_PERIODS, "D.C." }
        , { UtilBundle_it.AD_UPPERCASE, "DC" }
        , { UtilBundle_it.AD_LOWERCASE_PERIODS, "d.c." }
        , { UtilBundle_it.AD_LOWERCASE, "dc" }

       , {"No data", "Nessun dato"}

        ,{"true", "true"}
        ,{"false", "false"}


};

  /**
   * Hands back the same static array on every call, with no copy.
   */
  protected Object[][] getContents() {
    return resources;
  }

  /**
   * Gets the text for key from any ResourceBundle, not only this class; for example "No data" with
   * this bundle gives "Nessun dato", and an unknown key comes back unchanged.
   */
  public static String getResourceString(String key, ResourceBundle resourceBundle) {
    // A null bundle short-circuits before any lookup, so no stack trace is printed in this case.
    if (resourceBundle == null) {
      return key;
    }
    String string = null;
    try {
      // getString also searches the bundle's parent chain before it throws
      // MissingResourceException.
      string = resourceBundle.getString(key);
    } catch (MissingResourceException mre) {
      // The stack trace goes to standard error each time a key is missing, and the method then
      // continues with the key as its result.
      mre.printStackTrace();
      string = key;
    }
    return string;
  }
}
