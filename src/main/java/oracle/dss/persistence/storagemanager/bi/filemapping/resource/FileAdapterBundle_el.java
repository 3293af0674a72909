/*
 * Supplies Greek text for error messages about file-system binding, lookup, delete, rename, copy,
 * attribute access, zip reading, root paths, XML parsing and circular references, keyed by numeric
 * code strings. Java's ResourceBundle lookup picks this class for the Greek locale by its _el
 * suffix, then calls getContents to build its key map from the static table at the bottom. Callers
 * pass one of the public code constants as the key to fetch the matching message.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

public class FileAdapterBundle_el extends ListResourceBundle {

  /**
   * Each constant is the lookup key for one message, and the codes run consecutively from 14800. A
   * new code must be unique, because ListResourceBundle stores rows in a map and a repeated key
   * would replace the earlier message.
   */
  public static final String EXC_OP_NOT_SUPPORTED = "14800";
  public static final String EXC_BIND_ERR = "14801";
  public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
  public static final String EXC_LOOKUP_ERR = "14803";
  public static final String EXC_UNBIND_DIR = "14804";
  public static final String EXC_DELETE_FAILED = "14805";
  public static final String EXC_RENAME_FAILED = "14806";
  public static final String EXC_CREATE_DIR_FAILED = "14807";
  public static final String EXC_DELETE_DIR_FAILED = "14808";
  public static final String EXC_GETOBJ_ERR = "14809";
  public static final String EXC_GET_ATTRS_ERR = "14810";
  public static final String EXC_MOD_ATTRS_ERR = "14811";
  public static final String EXC_COPY_TO_SUBDIR = "14812";
  public static final String EXC_COPY_MOVE_ERR = "14813";
  public static final String EXC_CLOSE = "14814";

  /**
   * The second group covers shared and named object references, the root path, zip input, XML
   * parsing, search, folder paths and cycles. It continues the numbering at 14815, so none of its
   * keys collides with the group above.
   */
  public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
  public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
  public static final String EXC_NO_ROOT_PATH = "14817";
  public static final String EXC_NO_ZIP_FILE = "14818";
  public static final String EXC_ZIP_IO_ERR = "14819";
  public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
  public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
  public static final String EXC_XML_PARSE = "14822";
  public static final String EXC_SEARCH_ERR = "14823";
  public static final String EXC_INVALID_FOLDER = "14824";
  public static final String EXC_CIRCULAR_REFERENCE = "14825";


  /**
   * Returns the static table directly rather than a copy. ListResourceBundle reads it on the first
   * lookup to fill its key map.
   */
  @Override
  public Object[][] getContents() {
    return sMessageStrings;
  }

  /**
   * Each row pairs a code constant with its Greek text, and row order does not affect lookup. A
   * key with no row here is resolved through the parent bundle chain instead.
   */
  private static final Object[][] sMessageStrings =
    {
      {EXC_OP_NOT_SUPPORTED, "Η συγκεκριμένη λειτουργία δεν υποστηρίζεται προς το παρόν."},
      {EXC_BIND_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια της δέσμευσης."},
      {EXC_DIR_EXISTS_IN_REBIND, "Δεν επιτρέπεται η δέσμευση ενός αρχείου με ένα όνομα που έχει ήδη δεσμευτεί ως κατάλογος."},
      {EXC_LOOKUP_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια της αναζήτησης."},
      {EXC_UNBIND_DIR, "Δεν επιτρέπεται η διαγραφή καταλόγου που χρησιμοποιεί τη μέθοδο <code>αποσύνδεσης</code>."},
      {EXC_DELETE_FAILED, "Μια απόπειρα διαγραφής του προσδιορισμένου αρχείου από το σύστημα αρχείων απέτυχε."},
      {EXC_RENAME_FAILED, "Μια απόπειρα μετονομασίας του προσδιορισμένου αρχείου στο σύστημα αρχείων απέτυχε."},
      {EXC_CREATE_DIR_FAILED, "Μια απόπειρα δημιουργίας του προσδιορισμένου καταλόγου στο σύστημα αρχείων απέτυχε."},
      {EXC_DELETE_DIR_FAILED, "Μια απόπειρα διαγραφής του προσδιορισμένου καταλόγου από το σύστημα αρχείων απέτυχε."},
      {EXC_GETOBJ_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια του getObject."},
      {EXC_GET_ATTRS_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια του getAttribute."},
      {EXC_MOD_ATTRS_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια του modifyAttribute."},
      {EXC_COPY_TO_SUBDIR, "Δεν επιτρέπεται η αντιγραφή ή η μετακίνηση ενός καταλόγου στους θυγατρικούς του."},
      {EXC_COPY_MOVE_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια της αντιγραφής ή της μετακίνησης."},
      {EXC_CLOSE, "Δεν είναι δυνατό το κλείσιμο του ενεργού αρχείου."},
      {EXC_ANONYMOUS_SHARED_BY_NAMED, "Δεν επιτρέπεται η κοινή χρήση ενός ανώνυμου αντικειμένου από ένα ονομασμένο και ένα ανώνυμο αντικείμενο."},
      {EXC_NAMED_REF_NOT_EXISTS, "Ένα ονομασμένο αντικείμενο ενοποίησης έχει καταργηθεί."},
      {EXC_NO_ROOT_PATH, "Η διαδρομή ρίζας δεν προσδιορίστηκε."},
      {EXC_NO_ZIP_FILE, "Το αρχείο zip ή jar δεν προσδιορίστηκε."},
      {EXC_ZIP_IO_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά την ανάγνωση του αρχείου zip ή jar."},
      {EXC_ROOT_PATH_NOT_EXISTS, "Η διαδρομή ρίζας δεν υπάρχει."},
      {EXC_ROOT_PATH_NOT_DIRECTORY, "Η διαδρομή ρίζας που προσδιορίστηκε δεν αντιστοιχεί σε κατάλογο"},
      {EXC_XML_PARSE, "Παρουσιάστηκε σφάλμα κατά την ανάλυση του αρχείου XML."},
      {EXC_SEARCH_ERR, "Παρουσιάστηκε σφάλμα εισόδου/εξόδου κατά τη διάρκεια της αναζήτησης."},
      {EXC_INVALID_FOLDER, "Μη αποδεκτή διαδρομή φακέλου."},
      {EXC_CIRCULAR_REFERENCE, "Εντοπίστηκε κυκλική αναφορά στην ιεραρχία αντικειμένων."}

    };
}
