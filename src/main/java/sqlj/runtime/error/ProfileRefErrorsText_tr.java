/*
 * Supplies Turkish message texts for the PRF error keys, each paired with a key ending in
 * "@sqlstate" that holds the five-character SQLSTATE for that error. ListResourceBundle calls
 * getContents and builds its key-to-string map from the one static table.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for locales whose language is tr. A key not found here
 * is looked up in the parent bundles, and MissingResourceException follows if none of them has it.
 */
public class ProfileRefErrorsText_tr extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and its value, and neither may be null. Lookup goes by key, so row order has
   * no effect. Under java.text.MessageFormat rules, '{'{0}'}' prints the argument inside literal
   * braces, so the argument x gives {x}.
   */
  private static final Object[][] contents =
  {
    {"PRF-0001", "'{'{0}'}' deyiminin executeUpdate ile y\u00fcr\u00fct\u00fclmesi bekleniyor"},
    {"PRF-0001@sqlstate", "46130"},
    {"PRF-0009", "'{'{0}'}' deyiminin executeQuery ile y\u00fcr\u00fct\u00fclmesi bekleniyor"},
    {"PRF-0009@sqlstate", "46130"},
    {"PRF-0010", "'{'{0}'}' deyiminin {1} parametre kullanmas\u0131 beklenirken {2} bulundu"},
    {"PRF-0010@sqlstate", "46130"},
    {"PRF-0003", "OUT parametresi olmayan deyim bekleniyor: '{'{0}'}'"},
    {"PRF-0003@sqlstate", "46130"},
    {"PRF-0004", "{0} parametresinde ForUpdate tekrarlay\u0131c\u0131s\u0131n\u0131n an\u0131 beklenirken {1} s\u0131n\u0131f\u0131 bulundu"},
    {"PRF-0004@sqlstate", "46130"},
    {"PRF-0005", "RTStatement i\u00e7in CallableStatement yarat\u0131lamad\u0131"},
    {"PRF-0005@sqlstate", "46110"},
    {"PRF-0006", "RTStatement i\u00e7in PreparedStatement yarat\u0131lamad\u0131"},
    {"PRF-0006@sqlstate", "46110"},
    {"PRF-0007", "{1} veritaban\u0131 {0} istemcisine d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi"},
    {"PRF-0007@sqlstate", "22005"},
    {"PRF-0008", "{0} y\u00f6ntemine beklenmeyen \u00e7a\u011fr\u0131"},
    {"PRF-0008@sqlstate", "46130"},
    {"PRF-0012", "OUT parametreleri olan deyim bekleniyor: '{'{0}'}'"},
    {"PRF-0012@sqlstate", "46130"},
    {"PRF-0013", "ge\u00e7ersiz iterator t\u00fcr\u00fc: {0}"},
    {"PRF-0013@sqlstate", "46120"},
    {"PRF-0014", "{0} yap\u0131land\u0131ran\u0131ndan gelen, beklenmeyen istisna: {1}"},
    {"PRF-0014@sqlstate", "46120"},
    {"PRF-0015", "SQL i\u015flemi \u015fu anda kullan\u0131mda"},
    {"PRF-0015@sqlstate", "46000"},
    {"PRF-0016", "{0} y\u00f6nteminden gelen, beklenmeyen istisna: {1}"},
    {"PRF-0016@sqlstate", "46120"},
    {"PRF-0017", "PL/SQL dizine g\u00f6re d\u00fczenlenmi\u015f tablo NULL (bo\u015f) olarak ayarlanamaz "},
    {"PRF-0017@sqlstate", "46000"},
  };
}
