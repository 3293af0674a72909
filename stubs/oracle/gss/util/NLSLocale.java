/*
 * Replacement for the outside library type oracle.gss.util.NLSLocale (the vendor's globalization support, not served by any
 * registry): the database's language and territory names for a Java locale: the English names of the locale's language and country in capitals, English in the United States being AMERICAN in AMERICA.
 */
package oracle.gss.util;

import java.util.Locale;

public class NLSLocale
{
  private NLSLocale()
  {
  }

  public static NLSLocale getInstance()
  {
    return _sInstance;
  }

  /**
   * The language name, or null for a locale without a language.
   */
  public String getNLSLanguage(Locale locale)
  {
    if (locale.getLanguage().isEmpty())
      return null;
    if (locale.getLanguage().equals("en") && (locale.getCountry().isEmpty() || locale.getCountry().equals("US")))
      return "AMERICAN";
    return locale.getDisplayLanguage(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
  }

  /**
   * The territory name, or null for a locale without a country.
   */
  public String getNLSTerritory(Locale locale)
  {
    if (locale.getCountry().isEmpty())
      return null;
    if (locale.getCountry().equals("US"))
      return "AMERICA";
    return locale.getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
  }

  private static final NLSLocale _sInstance = new NLSLocale();
}
