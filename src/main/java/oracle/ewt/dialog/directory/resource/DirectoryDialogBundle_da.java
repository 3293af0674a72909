/*
 * Supplies the Danish text for the directory dialog under the root bundle's fourteen keys, so
 * Danish-locale lookups never need the English fallback.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_da extends ListResourceBundle {

  /**
   * Names are wrapped in doubled apostrophes. Under java.text.MessageFormat quoting, two
   * apostrophes print as one, while a single apostrophe would start a quoted section and leave {0}
   * unsubstituted.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Fejl" },
    {"FILE_EXISTS", "Filen ''{0}'' findes allerede, men den er ikke et katalog. Vælg et gyldigt katalog."},
    {"OK", "OK" },
    {"NO_DIRECTORY", "Kataloget ''{0}'' findes ikke.  Vælg et gyldigt katalog"},
    {"WRITE_FAILED", "Kataloget ''{0}'' blev ikke oprettet.  Skrivetilladelse nægtet."},
    {"MESSAGE", "Vælg et katalog: "},
    {"TITLE", "Gennemse katalog" },
    {"DRIVES", "&Drev: "},
    {"TITLE_NO_DIRECTORY", "Katalog ikke fundet"},
    {"CREATE_FAILED", "Kataloget ''{0}'' kunne ikke oprettes. Prøv et andet navn."},
    {"CANCEL", "Annullér"},
    {"TRY_CREATE", "Kataloget ''{0}'' findes ikke.  Ønsker du at oprette det?"},
    {"QUERY_TITLE", "Katalog ikke fundet"},
    {"DIRECTORY", "&Katalog: "}
  };

  /**
   * Hands ListResourceBundle the static key/value table defined above.
   */
  public Object[][] getContents() {
      return contents;
  }

}
