/*
 * Supplies Greek display text for a persistence GUI, looked up by a dotted or plain string key. It
 * covers the system menu, file chooser, properties dialog, explorer window, about box, connection
 * wizard, shared commands and object-type names. The class is a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle can select it for a Greek locale by its _el suffix. ListResourceBundle
 * then calls getContents to build its key lookup table, and keys not found here resolve through
 * the parent bundles that getBundle chains in. Many values hold '{0}'-style placeholders in
 * java.text.MessageFormat syntax and an '&' before one letter, both left for the calling code to
 * handle.
 */
package oracle.dss.persistence.gui.resource;

import java.util.ListResourceBundle;

/**
 * The class adds no state of its own: caching, getObject, getKeys and the fallback to parent
 * bundles all come from ListResourceBundle. The implicit public no-argument constructor is what
 * ResourceBundle.getBundle uses to create an instance, so adding a constructor with parameters and
 * no no-argument one would stop the bundle from loading. A key added to the base bundle but not to
 * this table still resolves, with the parent's text, for Greek users.
 */
public class PersistenceGUIBundle_el extends ListResourceBundle
{
   /** Returns the contents of this ListResourceBundle.
    * @return the contents of this ListResourceBundle. */
   public Object[][] getContents()
   {
      // Returns the static array itself rather than a copy, so every call hands out the same rows,
      // and a write into it would change the text any later reader of m_contents sees.
      // ListResourceBundle reads the pairs when a lookup first needs them and fills its internal
      // map. Every row must be a two-element {String key, value} pair, and a null key or value in
      // any row makes that load throw NullPointerException. For a placeholder entry such as
      // EXPLORER.COPYMSG, formatting with arguments "a", "b", "c" fills {0}, {1} and {2} in that
      // order in the Greek sentence.
      return m_contents;
   }
   
   /** Contents of this ResourceBundle. */
   static final Object[][] m_contents =
      {
      // System menu
          { "SYSTEMMENU.CLOSE",         "&Κλείσιμο"
      },{ "SYSTEMMENU.MAXIMIZE",        "Με&γιστοποίηση"
      },{ "SYSTEMMENU.MINIMIZE",        "Ελα&χιστοποίηση"
      },{ "SYSTEMMENU.MOVE",            "&Μετακίνηση"
      },{ "SYSTEMMENU.RESIZE",          "Μέγε&θος"
      },{ "SYSTEMMENU.RESTORE",         "&Επαναφορά"
      },{ "ERROR.TITLE",                "Σφάλμα!"
      },{ "WARNING.TITLE",              "Προειδοποίηση!"
      },{ "OPTIONPANE.NO",              "Ό&χι"
      },{ "OPTIONPANE.YES",             "&Ναι"
      },{ "FILECHOOSER.DETAILS",        "Λεπτομέρειες"
      },{ "FILECHOOSER.FILES",          "Αντι&κείμενα:"
      },{ "FILECHOOSER.FILENAME",       "Ό&νομα:"
      },{ "FILECHOOSER.FILETYPES",      "Τύπος αντικ&ειμένου:"
      },{ "FILECHOOSER.FOLDER",         "Δημιουργία νέου φακέλου"
      },{ "FILECHOOSER.HOME",           "Αρχική ιστοσελίδα"
      },{ "FILECHOOSER.LIST",           "Λίστα"
      },{ "FILECHOOSER.LOOKIN",         "&Θέση:"
      },{ "FILECHOOSER.NAME",           "Όνομα"
      },{ "FILECHOOSER.OPEN",           "Άνοιγμα"
      },{ "FILECHOOSER.SAVE",           "Αποθήκευση ως"
      },{ "FILECHOOSER.SIZE",           "Μέγεθος"
      },{ "FILECHOOSER.TYPE",           "Τύπος"
      },{ "FILECHOOSER.UP",             "Ένα επίπεδο επάνω"

      /* Variables: - 0 is the target name
       */
      },{ "FILECHOOSER.SAVECONFIRM",
                              "Το {0} υπάρχει ήδη. Θέλετε να το αντικαταστήσετε;"

      },{ "FILECHOOSER.INVALIDTYPE",
                              "Δεν είναι δυνατό το άνοιγμα του αντικειμένου. Λανθασμένος τύπος αντικειμένου."
      },{ "FILECHOOSER.NOTEXISTS",
                              "Το {0} δεν υπάρχει. Βεβαιωθείτε ότι το όνομα που δόθηκε είναι σωστό."

      /* Variables: - 0 is the offending character to trigger error
       */
      },{ "FILECHOOSER.INVALIDNAME",
                              "Το όνομα του αντικειμένου δεν επιτρέπεται να περιέχει κανέναν από τους ακόλουθους χαρακτήρες: {0}"
      },{ "FILECHOOSER.NAMETOOLONG",
                              "Το μήκος του ονόματος του αντικειμένου δεν πρέπει να υπερβαίνει τους 256 χαρακτήρες."

      },{ "PROPDIALOG.ADD",             "Προσ&θήκη..."
      },{ "PROPDIALOG.ADDUSERSROLES",   "Προσθήκη χρηστών και ρόλων"
      },{ "PROPDIALOG.ADDWPRIV",        "&Προσθήκη χρηστών με δικαίωμα"
      },{ "PROPDIALOG.AVAILABLE",       "Δια&θέσιμα:"
      },{ "PROPDIALOG.CASCADEFOLDERS",  "Επανα&φορά δικαιωμάτων στους υποφακέλους"
      },{ "PROPDIALOG.CASCADEOBJECTS",  "Επαναφορά δικαιωμάτων στα θυγατρικά &αντικείμενα"
      },{ "PROPDIALOG.GENERAL",         "Γενικά"
      },{ "PROPDIALOG.PRIVILEGE",       "Δικαιώματα"
      },{ "PROPDIALOG.PROP",            "Ιδιότητες"
      },{ "PROPDIALOG.REMOVE",          "&Αφαίρεση"
      },{ "PROPDIALOG.REMOVEUSERSROLES","Αφαίρεση χρηστών και ρόλων"
      },{ "PROPDIALOG.REMOVESELF",      "Δεν είναι δυνατή η τροποποίηση του δικαιώματος του τρέχοντος χρήστη"
      },{ "PROPDIALOG.ROLES",           "Ρόλοι"
      },{ "PROPDIALOG.ROOTDESCRIPTION", "Αυτός είναι ο φάκελος ρίζας"
      },{ "PROPDIALOG.SELECTED",        "&Επιλεγμένα:"
      },{ "PROPDIALOG.SHORTCUT",        "Συντόμευση"
      },{ "PROPDIALOG.USERROLE",        "Χρήστης/ρόλος"
      },{ "PROPDIALOG.USERS",           "Χρήστες"

      /* Variables: - 0 is the target name
       */
      },{ "PROPDIALOG.TARGETNOTFOUND",
                              "Το καθορισμένο {0} προορισμού δεν υπάρχει. Βεβαιωθείτε ότι το όνομα που δόθηκε είναι σωστό."
      },{ "PROPDIALOG.NOTFOUND",
       "Δεν είναι δυνατή η ανάκτηση ιδιοτήτων για το {0} επειδή το αντικείμενο δεν υπάρχει."
      },{ "PROPDIALOG.MODNOPERM",
       "Δεν είναι δυνατή η τροποποίηση ιδιοτήτων λόγω έλλειψης των απαραίτητων δικαιωμάτων."
      },{ "PROPDIALOG.SHORTCUTNOPERM",
       "Δεν είναι δυνατή η δημιουργία συντόμευσης λόγω έλλειψης των απαραίτητων δικαιωμάτων."

      },{ "EXPLORER.ABOUT",             "Πληροφορίες για το Explorer"
      },{ "EXPLORER.CONNECT",           "Σύν&δεση..."
      },{ "EXPLORER.COPY",              "Αντιγραφή"
      },{ "EXPLORER.COPYMSG",           "Κατάσταση: Ο χρήστης έχει αντιγράψει το αντικείμενο {0} από τον κατάλογο {1} στον {2}"
      },{ "EXPLORER.CUT",               "Αποκοπή"
      },{ "EXPLORER.CUTMSG",            "Κατάσταση: Ο χρήστης μετακίνησε το αντικείμενο {0} από τον κατάλογο {1} στον {2}"
      },{ "EXPLORER.DETAILS",           "&Λεπτομέρειες"
      },{ "EXPLORER.DISCONNECT",        "Αποσύν&δεση"
      },{ "EXPLORER.EDIT",              "Επε&ξεργασία"
      },{ "EXPLORER.EXIT",              "Έ&ξοδος"
      },{ "EXPLORER.EXPORT",            "Εξαγωγή καταλόγου"
      },{ "EXPLORER.FILE",              "Αρ&χείο"
      },{ "EXPLORER.HELP",              "&Βοήθεια"
      },{ "EXPLORER.HELPTOPIC",         "&Θέματα στη βοήθεια"
      },{ "EXPLORER.IMPORT",            "Εισαγωγή καταλόγου"
      },{ "EXPLORER.INVERTSEL",         "&Αναστροφή επιλογής"
      },{ "EXPLORER.LIST",              "&Λίστα"
      },{ "EXPLORER.REFRESH",           "Α&νανέωση"
      },{ "EXPLORER.REFRESH2",          "Ανανέωση"
      },{ "EXPLORER.SELALL",            "Επιλογή όλ&ων"
      },{ "EXPLORER.STATUS",            "Κατάσταση"
      },{ "EXPLORER.STATUSBAR",         "Γραμμή &κατάστασης/πληροφοριών"
      },{ "EXPLORER.TITLE",             "BI Beans Explorer"
      },{ "EXPLORER.TOOLBAR",           "&Γραμμή εργαλείων"
      },{ "EXPLORER.UNDO",              "&Αναίρεση"
      },{ "EXPLORER.VIEW",              "&Προβολή"
      },{ "EXPLORER.PASTE",             "Επικόλληση"
      },{ "EXPLORER.PASTEMSG",          "Κατάσταση: Ο χρήστης επικόλλησε το αντικείμενο {0} από τον κατάλογο {1} στον {2}"
      },{ "EXPLORER.UNDO2",             "Αναίρεση"
      },{ "EXPLORER.REDO",              "Ακύρωση αναίρεσης"
      },{ "EXPLORER.DELETE",            "Διαγραφή"
      },{ "EXPLORER.INFO",              "Βοήθεια"
      },{ "EXPLORER.CONNECTED",         "Κατάσταση: Έγινε σύνδεση"
      },{ "EXPLORER.DISCONNECTED",      "Κατάσταση: Έγινε αποσύνδεση"
      },{ "EXPLORER.NOTCONNECTED",      "Κατάσταση: Δεν έγινε σύνδεση"
      },{ "EXPLORER.DIRECTORYCHANGE",   "Κατάσταση: Ο χρήστης έχει μεταβεί στο φάκελο {0}"
      },{ "EXPLORER.NEWFOLDER",         "Κατάσταση: Ο χρήστης δημιούργησε το νέο φάκελο {0}"
      },{ "EXPLORER.RENAME",            "Κατάσταση: Ο χρήστης μετονόμασε το αντικείμενο {0} σε {1}"
      },{ "EXPLORER.DISCONNECTCONFIRM",
                                        "Πρέπει να αποσυνδεθείτε από τον τρέχοντα Κατάλογο προτού επιχειρήσετε να συνδεθείτε. Θέλετε να αποσυνδεθείτε από τον τρέχοντα Κατάλογο;"
      },{ "EXPLORER.DISCONNECTTITLE",   "Επιβεβαίωση αποσύνδεσης"
      },{ "EXPLORER.USAGE",             "Χρήση: java oracle.dss.persistence.gui.Explorer -u username [-p password] [-s service | [-h host -po port -sid sid]] [-j oci8|thin] [-c jdbc|file|zip] [-i initial pathname] [-z zipfile] [-lu BI Beans user] [-help | -?]"
      },{ "EXPLORER.USAGEERROR",        "Η επιλογή -u είναι απαραίτητη"

      },{ "ABOUT.TITLE",                "Πληροφορίες για το BI Beans Explorer"
      },{ "ABOUT.RELEASE",              "BI Beans Explorer Έκδοση {0} (build {1})"
      },{ "ABOUT.COPYRIGHT",            "Πνευματικά δικαιώματα {0} 2001, Example Vendor Inc."
      },{ "ABOUT.RESERVED",             "Με την επιφύλαξη κάθε νόμιμου δικαιώματος"
      },{ "ABOUT.CONNECTEDTO",          "Σύνδεση με {0} κατάλογο {1}"
      },{ "ABOUT.CONNECTEDAS",          "Σύνδεση ως:"
      },{ "ABOUT.DATABASE",             "βάση δεδομένων"
      },{ "ABOUT.FILE",                 "αρχείο"
      },{ "ABOUT.ZIP",                  "αρχείο zip"

      },{ "CONNECT.TITLE",              "Σύνδεση με τον Κατάλογο"
      },{ "CONNECT.CATALOG",            "&Κατάλογος:"
      },{ "CONNECT.USERNAME",           "Όνομα &χρήστη:"
      },{ "CONNECT.PASSWORD",           "Κωδικός πρόσ&βασης:"
      },{ "CONNECT.CHOOSE",             "Επιλ&ογή..."
      },{ "CONNECT.EDIT",               "&Επεξεργασία..."
      },{ "CONNECT.BROWSE",             "Ανα&ζήτηση..."
      },{ "CONNECT.WIZARDPAGE1",        "Τύπος &καταλόγου"
      },{ "CONNECT.WIZARDPAGE2",        "Παράμετροι"
      },{ "CONNECT.WIZARDTITLE",        "Επιλογή καταλόγου"
      },{ "CONNECT.CATALOGTYPEQ",       "Τι είδους σύνδεση καταλόγου θέλετε να πραγματοποιήσετε;"
      },{ "CONNECT.THICK",              "Oracle JDBC &OCI-8"
      },{ "CONNECT.THIN",               "Oracle JDBC &Thin"
      },{ "CONNECT.FILE",               "Αρ&χείο"
      },{ "CONNECT.ZIP",                "Αρχείο &zip"
      },{ "CONNECT.NONE",               "<κανένα>"
      },{ "CONNECT.THICKINPUT",         "Καταχωρίστε τις παραμέτρους σύνδεσης για το πρόγραμμα οδήγησης JDBC OCI-8."
      },{ "CONNECT.THININPUT",          "Καταχωρίστε τις παραμέτρους σύνδεσης για το πρόγραμμα οδήγησης περιορισμένων δυνατοτήτων JDBC OCI-8."
      },{ "CONNECT.FILEINPUT",          "Καταχωρίστε τον κατάλογο ρίζας για τον κατάλογο αρχείων."
      },{ "CONNECT.ZIPINPUT",           "Καταχωρίστε το όνομα του αρχείου zip και προαιρετικά τη διαδρομή ρίζας για τον κατάλογο αρχείων zip."
      },{ "CONNECT.NAMEDHOST",          "Προσδιορισμός &ονομασμένου κεντρικού υπολογιστή"
      },{ "CONNECT.TNSNAMES",           "Χρήση των ονομάτων TNS που &υπάρχουν ήδη"
      },{ "CONNECT.DBUSERNAME",         "Όνομα &χρήστη βάσης δεδομένων:"
      },{ "CONNECT.DBPASSWORD",         "Κωδικός πρόσ&βασης βάσης δεδομένων:"
      },{ "CONNECT.HOST",               "Όνομα κεν&τρικού υπολογιστή:"
      },{ "CONNECT.PORT",               "Αρι&θμός θύρας:"
      },{ "CONNECT.SID",                "Ανα&γνωριστικό ΒΔ (SID):"
      },{ "CONNECT.SERVICE",            "&Υπηρεσία:"
      },{ "CONNECT.ROOTDIR",            "&Κατάλογος ρίζας:"
      },{ "CONNECT.ZIPFILE",            "Αρχείο &zip:"
      },{ "CONNECT.INITIALPATH",        "&Διαδρομή ρίζας:"
      },{ "CONNECT.FIELDMISSING",       "Πρέπει να ορίσετε μια τιμή στο πεδίο {0}."
      },{ "CONNECT.CATALOGMISSING",     "Πρέπει να επιλέξετε έναν κατάλογο."

      },{ "COMMON.ADDFOLDER",           "Προσθήκη φακέλου"
      },{ "COMMON.ALL",                 "Όλοι οι τύποι"
      },{ "COMMON.ALLFOLDERS",          "Φάκελοι"
      },{ "COMMON.BROWSE",              "Ανα&ζήτηση..."
      },{ "COMMON.CANCEL",              "Άκυρο"
      },{ "COMMON.CROSSTAB",            "Μήτρες"
      },{ "COMMON.COPY",                "Αντι&γραφή"
      },{ "COMMON.COPY2",               "Αντιγραφή"
      },{ "COMMON.COPYOF",              "Αντίγραφο του {0}"
      },{ "COMMON.COPYOF2",             "Αντιγραφή ({0}) του {1}"
      },{ "COMMON.COPYOFFRONT",         "Αντιγραφή ("
      },{ "COMMON.COPYOFEND",           ") του {0}"
      },{ "COMMON.CREATEDON",           "Δημιουργήθηκε στις"
      },{ "COMMON.CREATEDBY",           "Δημιουργία από"
      },{ "COMMON.CREATESHORTCUT",      "Δημιουργία σ&υντόμευσης"
      },{ "COMMON.CREATESHORTCUT2",     "Δημιουργία συντόμευσης"
      },{ "COMMON.CUT",                 "Απο&κοπή"
      },{ "COMMON.CUT2",                "Αποκοπή"
      },{ "COMMON.PASTETITLE",          "Επιβεβαίωση επικόλλησης"
      },{ "COMMON.CONFIRMPASTE",        "Ο φάκελος περιέχει ήδη {0}. Θέλετε να το αντικαταστήσετε;"
      },{ "COMMON.DELETE",              "Διαγρα&φή"
      },{ "COMMON.DELETE2",             "Διαγραφή"
      },{ "COMMON.DELETEMULTI",         "Είστε βέβαιος(-α) ότι θέλετε να διαγράψετε όλα τα στοιχεία {0};"
      },{ "COMMON.DELETEONE",           "Είστε βέβαιοι ότι θέλετε να διαγράψετε το {0};"
      },{ "COMMON.DELETETITLE",         "Επιβεβαίωση διαγραφής"
      },{ "COMMON.DELETENOPERM",
                                        "Δεν είναι δυνατή η διαγραφή αντικειμένων λόγω έλλειψης των απαραίτητων δικαιωμάτων."
      },{ "COMMON.DESC",                "&Περιγραφή"
      },{ "COMMON.FULLCONTROL",         "Πλήρης έλεγχος"
      },{ "COMMON.GRAPH",               "Γραφήματα"
      },{ "COMMON.HELP",                "Βοήθεια"
      },{ "COMMON.KEYWORDS",            "&Λέξεις-κλειδιά"
      },{ "COMMON.LIST",                "Λίστα"
      },{ "COMMON.MODIFIEDON",          "Τροποποιήθηκε στις"
      },{ "COMMON.MODIFIEDBY",          "Τροποποιήθηκε από"
      },{ "COMMON.NAVIGATORNOPERM",
                                        "Δεν είναι δυνατή η πρόσβαση στο φάκελο λόγω έλλειψης των απαραίτητων δικαιωμάτων."
      },{ "COMMON.NAVIGATORNOTEXISTS",  "Ο φάκελος δεν υπάρχει."
      },{ "COMMON.NAME",                "Όνομα"
      },{ "COMMON.NEWFOLDER",           "&Νέος φάκελος"
      },{ "COMMON.NEWFOLDER2",          "Νέος φάκελος"
      },{ "COMMON.NEWFOLDERNOPERM",
                          "Δεν είναι δυνατή η δημιουργία νέου φακέλου λόγω έλλειψης των απαραίτητων δικαιωμάτων."
      },{ "COMMON.NOHELP",              "Δεν υπάρχει διαθέσιμη βοήθεια. Αναγνωριστικό περιβάλλοντος = {0}"
      },{ "COMMON.OK",                  "\u039f\u039a"
      },{ "COMMON.PASTE",               "&Επικόλληση"
      },{ "COMMON.PASTE2",              "Επικόλληση"
      },{ "COMMON.PASTENOPERM",
                                "Δεν είναι δυνατή η επικόλληση των αντικειμένων λόγω έλλειψης των απαραίτητων δικαιωμάτων."
      },{ "COMMON.PROPERTIES",          "Ιδιότη&τες..."
      },{ "COMMON.PROPERTIES2",         "Ιδιότητες..."
      },{ "COMMON.RENAME",              "&Μετονομασία"
      },{ "COMMON.RENAME2",             "Μετονομασία"
      },{ "COMMON.RENAMENOPERM",
                               "Δεν είναι δυνατή η μετονομασία του αντικειμένου λόγω έλλειψης των απαραίτητων δικαιωμάτων."
      },{ "COMMON.READ",                "Ανάγνωση"
      },{ "COMMON.ROOTNAME",            "ρίζα"
      },{ "COMMON.SELECTION",           "Αγαπημένα"

      /* Variables: - 0 is the target name
       */
      },{ "COMMON.SHORTCUTTO",          "Συντόμευση για {0}"
      },{ "COMMON.SHORTCUTTO2",         "Συντόμευση ({0}) για {1}"
      },{ "COMMON.SHORTCUTTOFRONT",     "Συντόμευση ("
      },{ "COMMON.SHORTCUTTOEND",       ") για {0}"
      },{ "COMMON.TABLE",               "Πίνακες"
      },{ "COMMON.TARGETNAME",          "Όνομα"
      },{ "COMMON.TARGETTYPE",          "Τύπος προορισμού"
      },{ "COMMON.TARGETLOCATION",      "Θέση προορισμού"
      },{ "COMMON.TARGET",              "Π&ροορισμός"
      },{ "COMMON.TYPE",                "Τύπος"
      },{ "COMMON.NOTEXISTS",           "< Δεν υπάρχει >"
      },{ "COMMON.WRITE",               "Εγγραφή"
      },{ "Folder",                     "Φάκελος"
      },{ "Graph",                      "Γράφημα"
      },{ "Crosstab",                   "Μήτρα"
      },{ "Table",                      "Πίνακας"
      },{ "Calculation",                "Υπολογισμός"
      },{ "DimensionCalc",              "DimensionCalc"
      },{ "Selection",                  "Επιλογή"
      },{ "Query",                      "Ερώτημα"
      },{ "MIME",                       "MIME"
      },{ "Connection",                 "Σύνδεση"
      },{ "Workbook",                   "Βιβλίο εργασίας"
      },{ "Worksheet",                  "Φύλλο εργασίας"
      },{ "Shortcut",                   "Συντόμευση"
      },{ "MetadataManager",            "Διαχείριση ενδιάμεσων δεδομένων"
      },{ "Style",                      "Στυλ"
      },{ "Format",                     "Μορφή"
      },{ "DataCache",                  "Κρυφή μνήμη δεδομένων"
      },{ "DataviewCache",              "Κρυφή μνήμη προβολής δεδομένων"
      },{ "Dimension",                  "Διάσταση"
      },{ "Measure",                    "Μέτρηση"
      },{ "URLState",                   "URLState"
      }
   };
}
