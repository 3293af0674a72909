/*
 * Supplies Turkish text for a fixed set of lookup keys as a ListResourceBundle backed by the
 * static table. Keys are English message patterns or the public constants. getResourceString
 * returns the key itself when there is no bundle or the key is missing.
 */
package oracle.dss.util.resource;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtilBundle_tr extends ListResourceBundle
{
  /*
   * General names
   */
  public static final String BASEVIEWFORMAT_SCALE_THOUSANDS = "K";
  /**
   * The value of each constant is its table key, so "B" retrieves the billions label "mil".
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
   * The Turkish messages move the {0} and {1} placeholders to the start of the sentence while the
   * message code stays first. This works because each placeholder is matched by its index, not its
   * position.
   */
  static final Object[][] resources =
  {
    {"Column {0} exceeds boundary {1}", "BIB-2012 {0} sütunu, {1} sınırını aşıyor"},
    {"Row {0} exceeds boundary {1}", "BIB-2013 {0} satırı, {1} sınırını aşıyor"},
    {"Slice {0} exceeds boundary {1}", "BIB-2015 {0} dilimi, {1} sınırını aşıyor"},
    {"Layer {0} exceeds boundary {1}", "BIB-2016 {0} katmanı, {1} sınırını aşıyor"},
    {"Series {0} exceeds boundary {1}", "BIB-2017 {0} serisi, {1} sınırını aşıyor"},
    {"Edge {0} exceeds boundary {1}", "BIB-2018 {0} kenarı, {1} sınırını aşıyor"},
    {"Current DataSource does not support required type: {0}.{1}", "BIB-2019 Geçerli VeriKaynağı gerekli türü desteklemiyor: {0}.{1}"},
    {"DTD cannot be found", "BIB-2020 DTD dosyası bulunamıyor"},
    {BASEVIEWFORMAT_SCALE_THOUSANDS, "b"},
    {BASEVIEWFORMAT_SCALE_MILLIONS, "m"},
    {BASEVIEWFORMAT_SCALE_BILLIONS, "mil"},
    {BASEVIEWFORMAT_SCALE_TRILLIONS, "trl"},
    {BASEVIEWFORMAT_SCALE_QUADRILLIONS, "kat"},
    {AM_UPPERCASE_PERIODS, "Ö.Ö."},
    {AM_UPPERCASE, "ÖÖ"},
    {AM_LOWERCASE_PERIODS, "ö.ö."},
    {AM_LOWERCASE, "öö"},
    {PM_UPPERCASE_PERIODS, "Ö.S."},
    {PM_UPPERCASE, "ÖS"},
    {PM_LOWERCASE_PERIODS, "ö.s."},
    {PM_LOWERCASE, "ös"},
    {BC_UPPERCASE_PERIODS, "M.Ö."},
    {BC_UPPERCASE, "MÖ"},
    {BC_LOWERCASE_PERIODS, "m.ö."},
    {BC_LOWERCASE, "mö"},
    {AD_UPPERCASE_PERIODS, "M.S."},
    {AD_UPPERCASE, "MS"},
    {AD_LOWERCASE_PERIODS, "m.s."},
    {AD_LOWERCASE, "ms"},
    {"No data", "Veri Yok"},
    {"true", "doğru"},
    {"false", "yanlış"},
  };

  /**
   * Called by ListResourceBundle to build its lookup, once, on the first request.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  public static String getResourceString(String id, ResourceBundle bundle)
  {
    // With a null bundle, the key itself is the result.
    if (bundle == null)
      return id;

    try
    {
      // Searches this bundle and its parents; a key found in none of them raises
      // MissingResourceException.
      return bundle.getString(id);
    }
    catch (MissingResourceException mre)
    {
      // The exception is printed and swallowed, so the caller gets the key instead of a failure.
      mre.printStackTrace();
    }

    return id;
  }
}
