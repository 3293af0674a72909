/*
 * Holds the Swedish strings for the directory dialog, chosen by ResourceBundle.getBundle for the
 * _sv suffix, with the ListResourceBundle base turning the contents table into its key lookup.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

public class DirectoryDialogBundle_sv extends ListResourceBundle
{
  /**
   * These are the same fourteen keys as the other bundles here, so no lookup falls through to the
   * parent bundle for a missing key.
   */
  static final Object[][] contents =
  {
  { "ERROR_TITLE", "Fel" },
  { "FILE_EXISTS", "Filen \"{0}\" finns redan men \u00E4r inte en katalog. V\u00E4lj en giltig katalog."},
  { "OK", "OK"},
  { "NO_DIRECTORY", "Katalogen  \"{0}\" finns inte. V\u00E4lj en giltig katalog."
      },
  { "WRITE_FAILED", "Katalogen  \"{0}\" kan inte skapas. Skrivbeh\u00F6righet saknas."},
  { "MESSAGE", "V\u00E4lj en katalog: " },
  { "TITLE", "Bl\u00E4ddra i kataloger" },
  { "DRIVES", "&Enheter: "},
  { "TITLE_NO_DIRECTORY", "Katalogen hittades inte"},
  { "CREATE_FAILED", "Kunde inte skapa katalogen \"{0}\". F\u00F6rs\u00F6k med ett annat namn."},
  { "CANCEL", "Avbryt"},
  { "TRY_CREATE", "Katalogen  \"{0}\" finns inte. Vill du skapa den?"},
  { "QUERY_TITLE", "Katalogen hittades inte"},
  { "DIRECTORY", "Ka&talog: "},
  };
  
  @Override
public Object[][] getContents()
  {
    // The base class throws NullPointerException while building its map if any key or value in
    // this table is null.
    return( contents );
  }
}
