/*
 * Supplies the German text for the directory dialog, keyed identically to the root bundle so that
 * German-locale lookups resolve every message here.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_de extends ListResourceBundle {

  /**
   * Literals such as Wählen and Überblick contain non-ASCII characters, so the source must be
   * compiled with an encoding that matches the file. The ampersand in DRIVES and DIRECTORY moves
   * to the first letter of the German word.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Fehler" },
    {"FILE_EXISTS", "Die Datei \"{0}\" ist bereits vorhanden, aber kein Verzeichnis. Wählen Sie ein gültiges Verzeichnis."},
    {"OK", "OK" },
    {"NO_DIRECTORY", "Das Verzeichnis \"{0}\" ist nicht vorhanden.  Wählen Sie ein gültiges Verzeichnis."},
    {"WRITE_FAILED", "Das Verzeichnis \"{0}\" konnte nicht erstellt werden.  Schreibzugriff verweigert."},
    {"MESSAGE", "Wählen Sie ein Verzeichnis aus: "},
    {"TITLE", "Verzeichnis-Überblick" },
    {"DRIVES", "&Laufwerke: "},
    {"TITLE_NO_DIRECTORY", "Verzeichnis nicht gefunden"},
    {"CREATE_FAILED", "Das Verzeichnis \"{0}\" konnte nicht erstellt werden. Verwenden Sie einen anderen Namen."},
    {"CANCEL", "Abbrechen"},
    {"TRY_CREATE", "Das Verzeichnis \"{0}\" ist nicht vorhanden.  Möchten Sie das Verzeichnis erstellen?"},
    {"QUERY_TITLE", "Verzeichnis nicht gefunden"},
    {"DIRECTORY", "&Verzeichnis: "}
  };

  /**
   * Returns the static table that ListResourceBundle turns into its key lookup.
   */
  public Object[][] getContents() {
      return contents;
  }

}
