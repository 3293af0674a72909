package oracle.dss.util;

import java.util.Locale;

/**
 * Puts values in place of the tokens of a text (such as the page number or the
 * date), and converts between the tokens the user sees and the keys the text
 * is stored with.
 */
public interface BaseTokenSubstitution
{
  public String getKeyString(String text);
  public String[] getListItems();
  public String getParsedString(String text);
  public String getToken(String text);
  public String getTokenString(String text);
  public void setLocale(Locale locale);
}
