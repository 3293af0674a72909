/*
 * Supplies Swedish text for a fixed set of lookup keys as a ListResourceBundle backed by the
 * static table. Callers pass a message pattern or one of the public constants as the key.
 * getResourceString turns a null bundle or an absent key into a return of the key itself.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_sv extends ListResourceBundle
{
  /*
   * General names
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  /**
   * Each constant's value is the table key, so these values name rows and are not shown to users.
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
   * Values are never looked up again as keys: THOUSANDS ("K") returns "T", while TRILLIONS, whose
   * key is "T", returns "B". The "true" and "false" rows return their own keys.
   */
  static final Object[][] resources =
  {
    {"Column {0} exceeds boundary {1}", "BIB-2012 Kolumnen {0} överskrider gränsen {1}"},
    {"Row {0} exceeds boundary {1}", "BIB-2013 Raden {0} överskrider gränsen {1}"},
    {"Slice {0} exceeds boundary {1}", "BIB-2015 Sektorn {0} överskrider gränsen {1}"},
    {"Layer {0} exceeds boundary {1}", "BIB-2016 Lagret {0} överskrider gränsen {1}"},
    {"Series {0} exceeds boundary {1}", "BIB-2017 Serien {0} överskrider gränsen {1}"},
    {"Edge {0} exceeds boundary {1}", "BIB-2018 Kanten {0} överskrider gränsen {1}"},
    {"Current DataSource does not support required type: {0}.{1}", "BIB-2019 Aktuell DataSource stöder inte den obligatoriska typen: {0}.{1}"},
    {"DTD cannot be found", "BIB-2020 Kan inte hitta DTD-filen"},
    {BASEVIEWFORMAT_SCALE_THOUSANDS, "T"},
    {BASEVIEWFORMAT_SCALE_MILLIONS, "M"},
    {BASEVIEWFORMAT_SCALE_BILLIONS, "Md"},
    {BASEVIEWFORMAT_SCALE_TRILLIONS, "B"},
    {BASEVIEWFORMAT_SCALE_QUADRILLIONS, "K"},
    {AM_UPPERCASE_PERIODS, "FM"},
    {AM_UPPERCASE, "f.m."},
    {AM_LOWERCASE_PERIODS, "fm"},
    {AM_LOWERCASE, "fm"},
    {PM_UPPERCASE_PERIODS, "EM"},
    {PM_UPPERCASE, "e.m."},
    {PM_LOWERCASE_PERIODS, "em"},
    {PM_LOWERCASE, "e.m."},
    {BC_UPPERCASE_PERIODS, "F.KR."},
    {BC_UPPERCASE, "FKR"},
    {BC_LOWERCASE_PERIODS, "f.kr."},
    {BC_LOWERCASE, "fkr"},
    {AD_UPPERCASE_PERIODS, "E.KR."},
    {AD_UPPERCASE, "EKR"},
    {AD_LOWERCASE_PERIODS, "e.kr."},
    {AD_LOWERCASE, "ekr"},
    {"No data", "Inga data"},
    {"true", "true"},
    {"false", "false"},
  };

  /**
   * ListResourceBundle reads this array to build its lookup the first time a key is requested.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  public static String getResourceString(String id, ResourceBundle bundle)
  {
    // With no bundle to search, the key is returned as is.
    if (bundle == null)
      return id;

    try
    {
      // Searches this bundle and then its parent chain. If no bundle has the key, it throws
      // MissingResourceException.
      return bundle.getString(id);
    }
    catch (MissingResourceException mre)
    {
      // The exception is only printed to standard error, so a missing key still produces a usable
      // string.
      mre.printStackTrace();
    }

    return id;
  }
}
