/*
 * Replacement for the outside library type oracle.i18n.util.OraLocaleInfo (the vendor's globalization support, not served by any
 * registry): the database's languages, the territories of each and the character sets that hold it, drawn from the JDK's locales and named as oracle.gss.util.NLSLocale names them.
 */
package oracle.i18n.util;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.gss.util.NLSLocale;

public class OraLocaleInfo
{
  private OraLocaleInfo()
  {
  }

  /**
   * Two rows: the language names, and the same languages as named in displayLocale.
   */
  public static String[][] getAvailableLanguages(Locale displayLocale)
  {
    Map<String, String> languages = new TreeMap<String, String>();
    for (Locale locale : Locale.getAvailableLocales())
    {
      if (locale.getLanguage().isEmpty() || !locale.getVariant().isEmpty() || !locale.getScript().isEmpty())
        continue;
      Locale language = locale.getLanguage().equals("en") ? Locale.US : new Locale(locale.getLanguage());
      languages.put(NLSLocale.getInstance().getNLSLanguage(language), language.getDisplayLanguage(displayLocale));
    }
    String[][] result = new String[2][languages.size()];
    int i = 0;
    for (Map.Entry<String, String> e : languages.entrySet())
    {
      result[0][i] = e.getKey();
      result[1][i] = e.getValue();
      i++;
    }
    return result;
  }

  /**
   * The names of the territories where the language named is used.
   */
  public static String[] getLocalTerritories(String language)
  {
    TreeSet<String> territories = new TreeSet<String>();
    for (Locale locale : Locale.getAvailableLocales())
    {
      if (locale.getCountry().length() != 2 || !locale.getVariant().isEmpty())
        continue;
      if (language.equalsIgnoreCase(NLSLocale.getInstance().getNLSLanguage(new Locale(locale.getLanguage()))) ||
          language.equalsIgnoreCase(NLSLocale.getInstance().getNLSLanguage(locale)))
        territories.add(NLSLocale.getInstance().getNLSTerritory(locale));
    }
    return territories.toArray(new String[territories.size()]);
  }

  /**
   * The character sets that hold every language: the Unicode ones.
   */
  public static String[] getLocalCharacterSets(String language)
  {
    // The language is ignored here. The vendor's list also names character sets specific to the
    // language, not only the Unicode ones.
    return new String[] { "AL32UTF8", "UTF8" };
  }
}
