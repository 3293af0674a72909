/*
 * Supplies the Greek text for the directory dialog under the same fourteen keys as the root
 * bundle, which Greek-locale lookups resolve before any fallback.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle_el extends ListResourceBundle {


  /**
   * Every value except OK is written in Greek characters, so the source encoding must match the
   * file. In DRIVES and DIRECTORY the ampersand sits inside the word, for example Μο&νάδες, rather
   * than at its start.
   */
  final static Object[][] contents = {  
    {"ERROR_TITLE", "Σφάλμα" },
    {"FILE_EXISTS", "Το αρχείο \"{0}\" υπάρχει ήδη, αλλά δεν αποτελεί κατάλογο. Επιλέξτε έναν αποδεκτό κατάλογο."},
    {"OK", "OK" },
    {"NO_DIRECTORY", "Ο κατάλογος \"{0}\" δεν υπάρχει.  Επιλέξτε έναν έγκυρο κατάλογο."},
    {"WRITE_FAILED", "Ο κατάλογος \"{0}\" δεν ήταν δυνατόν να δημιουργηθεί.  Υπάρχει προστασία εγγραφής."},
    {"MESSAGE", "Επιλέξτε έναν κατάλογο: "},
    {"TITLE", "Αναζήτηση καταλόγου" },
    {"DRIVES", "Μο&νάδες δίσκου: "},
    {"TITLE_NO_DIRECTORY", "Ο κατάλογος δεν βρέθηκε"},
    {"CREATE_FAILED", "Δεν ήταν δυνατή η δημιουργία τού καταλόγου \"{0}\". Χρησιμοποιήστε άλλο όνομα."},
    {"CANCEL", "Άκυρο"},
    {"TRY_CREATE", "Ο κατάλογος \"{0}\" δεν υπάρχει. Θέλετε να τον δημιουργήσετε;"},
    {"QUERY_TITLE", "Ο κατάλογος δεν βρέθηκε"},
    {"DIRECTORY", "Κατά&λογος: "}
  };

  /**
   * Returns the static table that ListResourceBundle reads for key lookups.
   */
  public Object[][] getContents() {
      return contents;
  }

}
