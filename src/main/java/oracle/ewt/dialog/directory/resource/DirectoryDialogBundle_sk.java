/*
 * Supplies Slovak strings for the directory dialog as a ListResourceBundle, which
 * ResourceBundle.getBundle picks by the _sk suffix on the bundle's base name. The static contents
 * table holds fixed key/value pairs, and getContents hands it to the base class, which builds its
 * lookup map from it on the first key lookup.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

public class DirectoryDialogBundle_sk extends ListResourceBundle
{
  /**
   * FILE_EXISTS, NO_DIRECTORY, WRITE_FAILED, CREATE_FAILED and TRY_CREATE each keep one {0}
   * argument slot in java.text.MessageFormat pattern style.
   */
  static final Object[][] contents =
  {
  { "ERROR_TITLE", "Chyba" },
  { "FILE_EXISTS", "S\u00FAbor \"{0}\" u\u017E existuje, ale nie je adres\u00E1rom. Vyberte platn\u00FD adres\u00E1r."},
  { "OK", "OK"},
  { "NO_DIRECTORY",
      "Adres\u00E1r \"{0}\" neexistuje. Vyberte platn\u00FD adres\u00E1r."},
  { "WRITE_FAILED",
      "Adres\u00E1r \"{0}\" nebolo mo\u017En\u00E9 vytvori\u0165. Zamietnut\u00FD pr\u00EDstup na zapisovanie."},
  { "MESSAGE", "Vyberte adres\u00E1r : " },
  { "TITLE", "Prehliada\u0165 adres\u00E1r" },
  { "DRIVES", "&Mechaniky: "},
  { "TITLE_NO_DIRECTORY", "Adres\u00E1r sa nena\u0161iel"},
  { "CREATE_FAILED", "Adres\u00E1r \"{0}\" nebolo mo\u017En\u00E9 vytvori\u0165. Sk\u00FAste in\u00FD n\u00E1zov."},
  { "CANCEL", "Zru\u0161i\u0165"},
  { "TRY_CREATE", "Adres\u00E1r \"{0}\" neexistuje. Chcete sa pok\u00FAsi\u0165 vytvori\u0165 tento adres\u00E1r?"},
  { "QUERY_TITLE", "Adres\u00E1r sa nena\u0161iel"},
  { "DIRECTORY", "Ad&res\u00E1r: "},
  };
  
  @Override
public Object[][] getContents()
  {
    return( contents );
  }
}
