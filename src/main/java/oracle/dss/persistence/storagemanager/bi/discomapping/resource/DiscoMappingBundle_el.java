/*
 * Greek (locale suffix el) message texts for the Discoverer storage mapping errors, served through
 * the standard ResourceBundle lookup. ResourceBundle.getBundle selects this class by its name
 * suffix, and ListResourceBundle builds its key map from the pairs that getContents returns.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_el extends ListResourceBundle
{

  /**
   * Exception Messages
   */
  public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";
  /**
   * Keys are numeric strings from 14850 to 14857, one per table row; every locale bundle has to
   * use the same values so that a lookup finds the matching text.
   */
  public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";
  public static final String EXC_AUTHENTICATION_DRIVER = "14852";
  public static final String EXC_PLUGGABLE_DRIVER = "14853";
  public static final String EXC_OBJ_NOT_FOUND = "14854";
  public static final String EXC_OP_NOT_SUPPORTED = "14855";
  public static final String EXC_CANNOT_INIT_SM = "14856";
  public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";

  /**
   * @return
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy.
    return sMessageStrings;
  }

  /**
   * The message strings corresponding to the keys.
   */
  private final static Object[][] sMessageStrings = {{EXC_CANNOT_LOAD_WORKSHEET, "Δεν είναι δυνατή η φόρτωση φύλλου εργασίας."}, {EXC_CANNOT_LOAD_WORKBOOK, "Δεν είναι δυνατή η φόρτωση βιβλίου εργασίας."}, {EXC_AUTHENTICATION_DRIVER, "Το άμεσα τοποθετημένο πρόγραμμα οδήγησης ελέγχου ταυτότητας έδωσε μια εξαίρεση."}, {EXC_PLUGGABLE_DRIVER, "Το άμεσα τοποθετημένο πρόγραμμα οδήγησης σύνδεσης έδωσε μια εξαίρεση."}, {EXC_OBJ_NOT_FOUND, "Το αντικείμενο δεν βρέθηκε."}, {EXC_OP_NOT_SUPPORTED, "Η συγκεκριμένη λειτουργία δεν υποστηρίζεται προς το παρόν."}, {EXC_CANNOT_INIT_SM, "Δεν είναι δυνατή η προετοιμασία της διαχείρισης αποθήκευσης του Discoverer. Αιτία: {0}"}, {EXC_CANNOT_SAVE_WORKBOOK, "Δεν είναι δυνατή η αποθήκευση του βιβλίου εργασίας από τη διαχείριση αποθήκευσης του Discoverer."}};

  /**
   * Not a row of sMessageStrings, so a bundle lookup never returns it; this English text is
   * reachable only through the constant.
   */
  public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

  public static final String CONNECTION_FAILED = "Connection could not be established.";
  public static final String UNKNOWN = "Not known";
}
