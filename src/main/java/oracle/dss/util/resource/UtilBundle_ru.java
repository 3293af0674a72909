/*
 * Supplies Russian text for a fixed set of lookup keys through the standard ListResourceBundle
 * mechanism. The static table pairs each key with its translation, getContents hands that table to
 * the base class, and callers then look strings up by key. getResourceString wraps a lookup on any
 * bundle so that a null bundle or an absent key yields the key itself instead of an exception.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_ru extends ListResourceBundle
{
  /*
   * General names
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  /**
   * The value of each public constant is the key stored in the table, so
   * BASEVIEWFORMAT_SCALE_MILLIONS finds the row stored under "M".
   */
  public static final String BASEVIEWFORMAT_SCALE_MILLIONS = "M";
  public static final String BASEVIEWFORMAT_SCALE_BILLIONS = "B";
  public static final String BASEVIEWFORMAT_SCALE_TRILLIONS = "T";
  public static final String BASEVIEWFORMAT_SCALE_QUADRILLIONS = "Q";
  
  /**
   * Keys compare case-sensitively, so each of the four spellings of an era or meridiem marker
   * needs its own row.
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

  /**
   * Each row is a key followed by its String translation. The message keys keep the {0} and {1}
   * placeholders, and a translation must carry both over for callers that fill them.
   */
  static final Object[][] resources =
  {
    {"Column {0} exceeds boundary {1}", "BIB-2012 \u0421\u0442\u043e\u043b\u0431\u0435\u0446 {0} \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435 {1}"},
    {"Row {0} exceeds boundary {1}", "BIB-2013 \u0421\u0442\u0440\u043e\u043a\u0430 {0} \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435 {1}"},
    {"Slice {0} exceeds boundary {1}", "BIB-2015 \u0421\u0435\u043a\u0442\u043e\u0440 {0} \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435 {1}"},
    {"Layer {0} exceeds boundary {1}", "BIB-2016 \u0423\u0440\u043e\u0432\u0435\u043d\u044c {0} \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435 {1}"},
    {"Series {0} exceeds boundary {1}", "BIB-2017 \u0421\u0435\u0440\u0438\u044f {0} \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435 {1}"},
    {"Edge {0} exceeds boundary {1}", "BIB-2018 \u0420\u0435\u0431\u0440\u043e {0} \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435 {1}"},
    {"Current DataSource does not support required type: {0}.{1}", "BIB-2019 \u0422\u0435\u043a\u0443\u0449\u0438\u0439 DataSource \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442 \u0442\u0440\u0435\u0431\u0443\u0435\u043c\u044b\u0439 \u0442\u0438\u043f: {0}.{1}"},
    {"DTD cannot be found", "BIB-2020 \u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u043d\u0430\u0439\u0442\u0438 \u0444\u0430\u0439\u043b DTD"},
    {BASEVIEWFORMAT_SCALE_THOUSANDS, "\u0422\u044b\u0441"},
    {BASEVIEWFORMAT_SCALE_MILLIONS, "\u041c\u043b\u043d"},
    {BASEVIEWFORMAT_SCALE_BILLIONS, "\u041c\u043b\u0440\u0434"},
    {BASEVIEWFORMAT_SCALE_TRILLIONS, "\u0422\u0440\u043b\u043d"},
    {BASEVIEWFORMAT_SCALE_QUADRILLIONS, "\u041a\u0432\u0434\u0440"},
    {AM_UPPERCASE_PERIODS, "\u0434\u043e \u043f\u043e\u043b\u0443\u0434\u043d\u044f"},
    {AM_UPPERCASE, "am"},
    {AM_LOWERCASE_PERIODS, "\u0434\u043e \u043f\u043e\u043b\u0443\u0434\u043d\u044f"},
    {AM_LOWERCASE, "am"},
    {PM_UPPERCASE_PERIODS, "\u043f\u043e\u0441\u043b\u0435 \u043f\u043e\u043b\u0443\u0434\u043d\u044f"},
    {PM_UPPERCASE, "pm"},
    {PM_LOWERCASE_PERIODS, "\u043f\u043e\u0441\u043b\u0435 \u043f\u043e\u043b\u0443\u0434\u043d\u044f"},
    {PM_LOWERCASE, "pm"},
    {BC_UPPERCASE_PERIODS, "\u0434\u043e \u043d.\u044d."},
    {BC_UPPERCASE, "\u0414\u041e \u041d.\u042d."},
    {BC_LOWERCASE_PERIODS, "\u0434\u043e \u043d.\u044d."},
    {BC_LOWERCASE, "\u0434\u043e \u043d.\u044d."},
    {AD_UPPERCASE_PERIODS, "\u041d.\u042d."},
    {AD_UPPERCASE, "\u041d.\u042d."},
    {AD_LOWERCASE_PERIODS, "\u043d.\u044d."},
    {AD_LOWERCASE, "\u043d.\u044d."},
    {"No data", "\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445"},
    {"true", "\u0438\u0441\u0442\u0438\u043d\u0430"},
    {"false", "\u043b\u043e\u0436\u044c"},
  };

  /**
   * ListResourceBundle builds its lookup from these rows on first use; the same static array is
   * returned on every call.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  public static String getResourceString(String id, ResourceBundle bundle)
  {
    // A null bundle returns the key at once, so getResourceString("No data", null) gives "No
    // data".
    if (bundle == null)
      return id;

    try
    {
      // getString searches the given bundle and then its parents, and throws
      // MissingResourceException when none has the key.
      return bundle.getString(id);
    }
    catch (MissingResourceException mre)
    {
      // The failure is only printed as a stack trace on standard error, and control falls through
      // so the caller gets the untranslated key.
      mre.printStackTrace();
    }

    return id;
  }
}
