/*
 * Supplies the Czech text for the directory dialog, with keys identical to the root bundle so that
 * Czech-locale lookups find every key here.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_cs extends ListResourceBundle {

  /**
   * In these messages {0} sits between escaped double quotes, which the Java string turns into
   * plain quote characters around the substituted name.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Chyba" },
    {"FILE_EXISTS", "Soubor \"{0}\" již existuje, ale nejedná se o adresář.  Vyberte platný adresář."},
    {"OK", "OK" },
    {"NO_DIRECTORY", "Adresář \"{0}\" neexistuje.  Vyberte platný adresář."},
    {"WRITE_FAILED", "Adresář \"{0}\" nelze vytvořit.  Nemáte právo zápisu."},
    {"MESSAGE", "Vyberte adresář: "},
    {"TITLE", "Určit adresář" },
    {"DRIVES", "&Ovladače: "},
    {"TITLE_NO_DIRECTORY", "Adresář nebyl nalezen"},
    {"CREATE_FAILED", "Adresář \"{0}\" nelze vytvořit.  Zadejte jiný název."},
    {"CANCEL", "Zrušit"},
    {"TRY_CREATE", "Adresář \"{0}\" neexistuje.  Chcete ho vytvořit?"},
    {"QUERY_TITLE", "Adresář nebyl nalezen"},
    {"DIRECTORY", "&Adresář: "}
  };

  /**
   * Returns the static table itself; ListResourceBundle builds its lookup from these pairs.
   */
  public Object[][] getContents() {
      return contents;
  }

}
