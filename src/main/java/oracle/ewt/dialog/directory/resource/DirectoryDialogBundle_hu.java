/*
 * Supplies the Hungarian text for the directory dialog, keyed identically to the root bundle so
 * that Hungarian-locale lookups find every message here.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_hu extends ListResourceBundle {

  /**
   * The OK value carries an ampersand, as &OK, unlike the other bundles shown, and lookups return
   * it exactly as written. The A(z) prefix covers both Hungarian article forms before the
   * substituted name.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Hiba" },
    {"FILE_EXISTS", "A(z) \"{0}\" már létezik, azonban az nem könyvtár. Válasszon ki egy érvényes könyvtárat."},
    {"OK", "&OK" },
    {"NO_DIRECTORY", "\"{0}\" könyvtár nem létezik. Válasszon egy érvényes könyvtárat."},
    {"WRITE_FAILED", "\"{0}\" könyvtár nem hozható létre. Nincs írási joga."},
    {"MESSAGE", "Könyvtárválasztás:"},
    {"TITLE", "Tallózás" },
    {"DRIVES", "&Meghajtók:"},
    {"TITLE_NO_DIRECTORY", "A könyvtár nem található."},
    {"CREATE_FAILED", "A(z) \"{0}\" könyvtárat nem sikerült létrehozni. Próbálja meg egy másik névvel."},
    {"CANCEL", "Mégse"},
    {"TRY_CREATE", "\"{0}\" könyvtár nem létezik. Létre akarja hozni?"},
    {"QUERY_TITLE", "A könyvtár nem található."},
     {"DIRECTORY", "&Könyvtár:"}
  };
  /**
   * Returns the static table that ListResourceBundle reads to resolve keys.
   */
  public Object[][] getContents() {
      return contents;
  }

}
