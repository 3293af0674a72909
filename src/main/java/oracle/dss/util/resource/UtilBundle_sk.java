/*
 * Supplies Slovak text for a fixed set of lookup keys as a ListResourceBundle whose rows come from
 * the static table. A lookup by a message pattern or by one of the public constants returns the
 * Slovak string. getResourceString falls back to the key itself when the bundle is null or lacks
 * the key.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_sk extends ListResourceBundle
{
  /*
   * General names
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  /**
   * These constants are used as keys and are not display text: looking up "M" returns "mil" from
   * the table.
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
   * Several keys share one value, so all four AM spellings return "dop." and case or period
   * differences disappear. The "T" and "Q" scale rows return the same text as their keys.
   */
  static final Object[][] resources =
  {
    {"Column {0} exceeds boundary {1}", "BIB-2012 Stĺpec {0} presahuje hranicu {1}"},
    {"Row {0} exceeds boundary {1}", "BIB-2013 Riadok {0} presahuje hranicu {1}"},
    {"Slice {0} exceeds boundary {1}", "BIB-2015 Segment {0} presahuje hranicu {1}"},
    {"Layer {0} exceeds boundary {1}", "BIB-2016 Vrstva {0} presahuje hranicu {1}"},
    {"Series {0} exceeds boundary {1}", "BIB-2017 Séria {0} presahuje hranicu {1}"},
    {"Edge {0} exceeds boundary {1}", "BIB-2018 Lem {0} presahuje hranicu {1}"},
    {"Current DataSource does not support required type: {0}.{1}", "BIB-2019 Aktuálny DataSource nepodporuje požadovaný typ: {0}.{1}"},
    {"DTD cannot be found", "BIB-2020 Nie je možné nájsť súbor DTD"},
    {BASEVIEWFORMAT_SCALE_THOUSANDS, "tis"},
    {BASEVIEWFORMAT_SCALE_MILLIONS, "mil"},
    {BASEVIEWFORMAT_SCALE_BILLIONS, "mld"},
    {BASEVIEWFORMAT_SCALE_TRILLIONS, "T"},
    {BASEVIEWFORMAT_SCALE_QUADRILLIONS, "Q"},
    {AM_UPPERCASE_PERIODS, "dop."},
    {AM_UPPERCASE, "dop."},
    {AM_LOWERCASE_PERIODS, "dop."},
    {AM_LOWERCASE, "dop."},
    {PM_UPPERCASE_PERIODS, "odp."},
    {PM_UPPERCASE, "odp."},
    {PM_LOWERCASE_PERIODS, "odp."},
    {PM_LOWERCASE, "odp."},
    {BC_UPPERCASE_PERIODS, "pred n. l."},
    {BC_UPPERCASE, "pred n. l."},
    {BC_LOWERCASE_PERIODS, "pred n. l."},
    {BC_LOWERCASE, "pred n. l."},
    {AD_UPPERCASE_PERIODS, "n. l."},
    {AD_UPPERCASE, "n. l."},
    {AD_LOWERCASE_PERIODS, "n. l."},
    {AD_LOWERCASE, "n. l."},
    {"No data", "Žiadne dáta"},
    {"true", "pravda"},
    {"false", "nepravda"},
  };

  /**
   * Called by the base class to fill its lookup; the rows are read once, on first use.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  public static String getResourceString(String id, ResourceBundle bundle)
  {
    // A null bundle has nothing to search, so the key is returned unchanged.
    if (bundle == null)
      return id;

    try
    {
      // Throws MissingResourceException if neither this bundle nor any parent holds the key.
      return bundle.getString(id);
    }
    catch (MissingResourceException mre)
    {
      // A missing key is reported only as a stack trace, and the method then returns the key text.
      mre.printStackTrace();
    }

    return id;
  }
}
