/*
 * Provides the Turkish strings for the directory dialog as a ListResourceBundle selected by the
 * _tr suffix. Lookups by key go through the base class, which reads the contents table that
 * getContents returns.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

public class DirectoryDialogBundle_tr extends ListResourceBundle
{
  /**
   * The & before a letter in the DRIVES and DIRECTORY labels is stored as part of the text, so
   * whatever displays these labels receives it unchanged.
   */
  static final Object[][] contents =
  {
  { "ERROR_TITLE", "Hata" },
  { "FILE_EXISTS", "\"{0}\" dosyas\u0131 var, ancak bir dizin de\u011Fil. L\u00FCtfen ge\u00E7erli bir dizin se\u00E7in."},
  { "OK", "Tamam"},
  { "NO_DIRECTORY", "\"{0}\" dizini mevcut de\u011Fil. L\u00FCtfen ge\u00E7erli bir dizin se\u00E7in."
      },
  { "WRITE_FAILED", "\"{0}\" dizini yarat\u0131lamad\u0131. Yazma izni reddedildi."},
  { "MESSAGE", "Bir Dizin Se\u00E7in: " },
  { "TITLE", "Dizine G\u00F6zatma" },
  { "DRIVES", "&S\u00FCr\u00FCc\u00FCler: "},
  { "TITLE_NO_DIRECTORY", "Dizin bulunamad\u0131"},
  { "CREATE_FAILED", "\"{0}\" dizini yarat\u0131lamad\u0131. L\u00FCtfen ba\u015Fka bir ad deneyin."},
  { "CANCEL", "\u0130ptal"},
  { "TRY_CREATE", "\"{0}\" dizini mevcut de\u011Fil. Yaratmak ister misiniz?"},
  { "QUERY_TITLE", "Dizin bulunamad\u0131"},
  { "DIRECTORY", "&Dizin: "},
  };

    @Override
    public Object[][] getContents()
  {
    // Called by the base class, not by dialog code, when it loads its lookup map.
    return( contents );
  }
}
