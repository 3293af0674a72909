/*
 * Converts title texts between stored key tokens, the tokens the user sees in the locale, and
 * substituted values.
 */
package oracle.dss.dataView;

import java.util.Locale;


public interface TokenSubstitution extends oracle.dss.util.BaseTokenSubstitution {
    public String getKeyString(String text);
    public String[] getListItems();
    public String getParsedString(String text);
    public String getToken(String text);
    public String getTokenString(String text);
    public void setLocale(Locale locale);
}
