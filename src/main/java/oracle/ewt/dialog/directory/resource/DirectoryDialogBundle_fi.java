/*
 * Supplies the Finnish text for the directory dialog, with keys identical to the root bundle so
 * that Finnish-locale lookups find every message here.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_fi extends ListResourceBundle {

  /**
   * Whitespace is kept exactly as written: MESSAGE ends with two spaces and DRIVES with none,
   * unlike the root bundle's single trailing space. Lookups therefore return these labels with
   * that spacing.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Virhe" },
    {"FILE_EXISTS", "Tiedosto \"{0}\" on olemassa, mutta se ei ole hakemisto. Valitse hyväksyttävä hakemisto."},
    {"OK", "OK" },
    {"NO_DIRECTORY", "Hakemistoa \"{0}\" ei ole. Valitse hyväksyttävä hakemisto."},
    {"WRITE_FAILED", "Hakemistoa \"{0}\" ei voitu luoda. Ei kirjoitusoikeutta."},
    {"MESSAGE", "Valitse hakemisto:  "},
    {"TITLE", "Hakemiston selaus" },
    {"DRIVES", "&Asemat:"},
    {"TITLE_NO_DIRECTORY", "Hakemistoa ei löydy"},
    {"CREATE_FAILED", "Hakemistoa \"{0}\" ei voitu luoda. Anna jokin toinen nimi."},
    {"CANCEL", "Peruuta"},
    {"TRY_CREATE", "Hakemistoa \"{0}\" ei ole. Haluatko yrittää luoda sen?"},
    {"QUERY_TITLE", "Hakemistoa ei löydy"},
    {"DIRECTORY", "&Hakemisto: "}
  };

  /**
   * Returns the static table that ListResourceBundle builds its lookup from.
   */
  public Object[][] getContents() {
      return contents;
  }

}
