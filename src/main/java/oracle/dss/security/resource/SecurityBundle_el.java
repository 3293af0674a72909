/*
 * Greek message table for security-layer errors, looked up by numeric or symbolic key through the
 * standard resource-bundle mechanism. The two static getResourceString helpers read a message from
 * whatever bundle they are given, substitute any arguments, and prefix the product code and key
 * through a fixed three-part pattern. Both helpers rely on getProductCode and getFormatString for
 * that prefix, so changing either one changes every formatted message.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for a Greek locale through the "_el" suffix on the class
 * name.
 */
public class SecurityBundle_el extends java.util.ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle reflectively, so this class needs a public
   * no-argument constructor.
   */
  public SecurityBundle_el() {  }

  /**
   * Returns the same shared static array on every call rather than a copy.
   */
  public Object[][] getContents() { 
    return sMessageStrings; 
  }

  /**
   * Each row is a key and its message; entries holding {0} must be read through the overload that
   * takes arguments, or the placeholder stays literal.
   */
  private static final Object[][] sMessageStrings = 
  {
    { "17100", "Δεν προσδιορίστηκαν ρυθμίσεις διαμόρφωσης."},
    { "17101", "Το αρχείο διαμόρφωσης {0} δεν βρέθηκε."},
    { "17102", "Το αντικείμενο BISession δεν τροφοδοτήθηκε με τις απαιτούμενες καταχωρήσεις."},
    { "17103", "Παρουσιάστηκε εξαίρεση κατά την ανάγνωση του αρχείου διαμόρφωσης."},
    { "17104", "Δεν προσδιορίστηκε το όνομα κλάσης του προγράμματος οδήγησης αυθεντικοποίησης με δυνατότητα άμεσης τοποθέτησης."},
    { "17105", "Δεν προσδιορίστηκε το όνομα κλάσης του προγράμματος οδήγησης σύνδεσης με δυνατότητα άμεσης τοποθέτησης."},
    { "17106", "Λείπουν απαιτούμενες καταχωρήσεις στις ρυθμίσεις διαμόρφωσης - προσδιορίστε 5 καταχωρήσεις που να εξαρτώνται από τα προγράμματα οδήγησης."},
    { "17107", "Μη αποδεκτές ρυθμίσεις αρχείου διαμόρφωσης για τον εξής λόγο: {0}."},
    { "17108", "Μη αποδεκτό πρώτο πεδίο στη γραμμή με αριθμό {0}."},
    { "17109", "Μη αποδεκτό δεύτερο πεδίο στη γραμμή με αριθμό {0}."},
    { "17110", "Μη αποδεκτό τρίτο πεδίο στη γραμμή με αριθμό {0}."},
    { "17111", "Μη αποδεκτό τέταρτο πεδίο στη γραμμή με αριθμό {0}."},
    { "17112", "Δεν έγινε αρχικοποίηση του αρχείου διαμόρφωσης."},
    { "17113", "Δεν είναι δυνατή η συνέχιση της λειτουργίας για τον εξής λόγο: {0} "},
    { "17114", "Δεν προσδιορίστηκε το όνομα κλάσης του προγράμματος οδήγησης κοινότητας χρηστών με δυνατότητα άμεσης τοποθέτησης."},
    { "17115", "Επιτρέπεται ο προσδιορισμός κοινότητας χρηστών με δυνατότητα άμεσης τοποθέτησης μόνο για την περίοδο λειτουργίας."},
    { "17116", "Δεν βρέθηκε η κλάση προγράμματος οδήγησης κοινότητας χρηστών με δυνατότητα άμεσης τοποθέτησης {0}."},
    { "17148", "Μη αποδεκτή ροή δεδομένων."},
    { "17149", "Παρουσιάστηκε άγνωστη ή μη αναμενόμενη εξαίρεση SQL."},
    { "17150", "Παρουσιάστηκε άγνωστη ή μη αναμενόμενη εξαίρεση Java."},
    { "17200", "Δεν βρέθηκε η κλάση προγράμματος οδήγησης αυθεντικοποίησης με δυνατότητα άμεσης τοποθέτησης {0}."},
    { "17201", "Δεν ήταν δυνατή η δημιουργία στιγμιότυπου λειτουργίας της κλάσης {0}."},
    { "17202", "Η αυθεντικοποίηση του επιπέδου {0} απέτυχε."},
    { "17204", "Το BISession δεν περιέχει BISecurityConstants.BIUSER."},
    { "17250", "Δεν βρέθηκε η κλάση προγράμματος οδήγησης σύνδεσης με δυνατότητα άμεσης τοποθέτησης {0}."},
    { "17251", "Δεν ήταν δυνατή η δημιουργία στιγμιότυπου λειτουργίας της κλάσης προγράμματος οδήγησης {0}."},
    { "17252", "Ο τύπος σύνδεσης {0} απέτυχε."},
    { "17254", "Δεν προσδιορίστηκαν πληροφορίες χρήστη ΣΔΒΔ."},
    { "17255", "Δεν προσδιορίστηκαν πληροφορίες χρήστη περιορισμένων δυνατοτήτων."},
    { "17300", "Το αρχείο {0} περιγραφής πρόσβασης στη βάση δεδομένων (DAD) δεν βρέθηκε."},
    { "17301", "Δεν έγινε αρχικοποίηση του αρχείου DAD."},
    { "17302", "Δεν προσδιορίστηκε το όνομα του αρχείου DAD."},
    { "17309", "Παρουσιάστηκε άγνωστη ή μη αναμενόμενη εξαίρεση Java."},
    { "17310", "Το αρχείο DAD περιέχει περισσότερα από δύο πεδία ανά καταχώρηση."},
    { "17311", "Μη αποδεκτές ρυθμίσεις αρχείου DAD για τον εξής λόγο: {0}"},
    { "17312", "Το αρχείο DAD περιέχει λιγότερα από δύο πεδία ανά καταχώρηση."},
    { "17313", "Το αρχείο DAD περιέχει μη αποδεκτά πεδία."},
    { "17314", "Η προσπάθεια αποσαφήνισης του αρχείου DAD απέτυχε για τον εξής λόγο: {0}."},
    { "MIDDLE_TIER", "Ο ενδιάμεσος server επεξεργασίας του BI Beans"},
    { "OLAP_AUTH_DRIVER", "Πρόγραμμα οδήγησης αυθεντικοποίησης OLAP"},
    { "REPOS_AUTH_DRIVER", "Πρόγραμμα οδήγησης αυθεντικοποίησης του Κατάλογος BI Beans"},
    { "OLAP_CONN_DRIVER", "Πρόγραμμα οδήγησης σύνδεσης OLAP"},
    { "REPOS_CONN_DRIVER", "Πρόγραμμα οδήγησης σύνδεσης του Κατάλογος BI Beans"},
    { "FEWER_FIELDS", "Δεν έχουν προσδιοριστεί τιμές για όλα τα πεδία."},
    { "NULL_ARGS", "Τα ορίσματα έχουν τιμή null."},
  };

  /**
   * The looked-up text is passed as argument {2}, not parsed as a pattern, so any {0} inside it is
   * left unfilled. ResourceBundle.getString throws MissingResourceException for an unknown key.
   */
  public static String getResourceString(String key, ResourceBundle resourceBundle)
  {
     return (MessageFormat.format(getFormatString(),
                                  getProductCode(),
                                  key,
                                  resourceBundle.getString(key)));
  }

  /**
   * The arguments are substituted first, then the result is wrapped. For example, key "17101" with
   * arguments {"a.cfg"} yields "BIB-17101 " followed by the message with "a.cfg" in place of {0}.
   */
  public static String getResourceString(String key, Object[] messageArguments, ResourceBundle resourceBundle)
  {
     String resource = MessageFormat.format(resourceBundle.getString(key), messageArguments);

     return (MessageFormat.format(getFormatString(),
                                  getProductCode(),
                                  key,
                                  resource));
  }

  /**
   * Fills slot {0} of the format string, so it appears before the dash in every formatted message.
   */
  static String getProductCode()
  {
     return "BIB";
  }

  /**
   * Slots are the product code, the key and the message, in that order, as the two
   * getResourceString methods pass them.
   */
  static String getFormatString()
  {
    return "{0}-{1} {2}";        //$NON-NLS-1$
  }
}
