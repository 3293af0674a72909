/*
 * Supplies the Greek-language label, heading and status-message text for a set of server
 * administration screens, as a fixed key-to-string table read through the standard
 * java.util.ResourceBundle machinery. The class does no lookup itself. ResourceBundle.getBundle
 * picks it for the Greek locale because its name ends in _el. On the first getString or getObject
 * call, ListResourceBundle calls getContents, copies the rows into its own map and answers every
 * later call from that map. The only state is the static contents array, which every instance
 * shares; keys are matched exactly and case-sensitively against the first column of each row.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * Only getContents is defined here, because ListResourceBundle already provides handleGetObject
 * and getKeys on top of it. When getBundle loads this class, it links a bundle for the same base
 * name with a less specific locale as the parent, if such a bundle exists. A key missing from this
 * table is then looked up in that parent, and getString throws MissingResourceException only if no
 * bundle in the chain has the key. getString also casts the found value to String; every value
 * here is a String literal, so that cast always succeeds for keys in this table.
 */
public class BC4JServerResourceBundle_el extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this method lazily and once per bundle instance, when it first
    * builds its lookup map, not on every getString call. It returns the static array itself rather
    * than a copy. A caller that writes into a row therefore changes the text for any instance that
    * has not yet built its map, while instances that already built one keep the old value.
    */
   public Object[][] getContents()
   {
      // Returning the shared field means no allocation per call, and every instance of this class
      // reads the same rows.
      return contents;
   }
   /**
    * Each row must be a two-element array of a String key and a value. A null key or null value
    * makes the superclass throw NullPointerException while it loads the table, so such an error
    * shows up on the first lookup rather than when the class loads. Row order does not affect
    * lookup. If a key appeared twice, the later row would overwrite the earlier one in the map,
    * because rows are inserted in array order. Most values are plain text, but some contain
    * java.text.MessageFormat placeholders, so callers must format them with arguments.
    * REFRESH_TIME and CONNECT_ERROR each take one argument, and DEPLOY_MANAGER_BEAN takes two.
    * FULL_TARGET is just the pattern {0}:{1}, so formatting it with "host" and "7777" gives
    * "host:7777". Passing a placeholder value through getString alone returns the braces
    * unreplaced. The comma after the last row is legal in a Java array initializer, so a new row
    * can be appended without editing the one before it.
    */
   static final Object[][] contents = {
      { "INVALID_MAX_POOL_INACTIVE_AGE",
        "Μη έγκυρος μέγιστος χρόνος αδράνειας για τον πόρο χώρου συγκέντρωσης" },

      { "MAX_POOL_SIZE_LABEL",
        "Μέγιστο μέγεθος χώρου συγκέντρωσης" },

      { "PROPERTY_NAME",
        "Όνομα ιδιότητας" },

      { "REFRESH_TIME",
        "Ανανέωση στις {0}" },

      { "VO_INSTRUCTION",
        "Ένα αντικείμενο όψης συλλέγει δεδομένα για την πρόσβαση από έναν client χρησιμοποιώντας συνήθως ένα ερώτημα SQL για την ανάκτηση δεδομένων από τη βάση δεδομένων." },

      { "GROUP",
        "Ομάδα ιδιοτήτων BC4J" },

      { "POOL_SESSION",
        "Στατιστικά στοιχεία περιόδου λειτουργίας" },

      { "APP_MOD_VO_NUMBER",
        "Αντικείμενα όψης" },

      { "GROUP_DESC",
        "Περιγραφή ομάδας ιδιοτήτων" },

      { "VO_ATTR",
        "Παράμετροι" },

      { "POOL_ADMIN_SETTINGS_CONFIRM_OK",
        "Οι παράμετροι του χώρου συγκέντρωσης ενημερώθηκαν με επιτυχία!" },

      { "OC4J_PASSWORD",
        "Κωδικός πρόσβασης διαχειριστή OC4J:" },

      { "SESSION_AGE",
        "Στατιστικά στοιχεία παλαιότητας περιόδου λειτουργίας" },

      { "MIN_AVAIL_POOL_SIZE_LABEL",
        "Ελάχιστο διαθέσιμο μέγεθος" },

      { "NAME",
        "Όνομα" },

      { "LOG_READER",
        "Προβολή αρχείου καταγραφής" },

      { "POOL_STATISTICS",
        "Στατιστικά στοιχεία ενοτήτων εφαρμογών" },

      { "APP_MOD_INSTANCE_NO",
        "Ευρετήριο παρουσιών (instance)" },

      { "PARAMETER_SET_FAILED",
        "Απέτυχε ο ορισμός των παραμέτρων για το χώρο συγκέντρωσης ενοτήτων εφαρμογών!" },

      { "OVERVIEW", "Επισκόπηση" },

      { "STATE_MANAGEMENT",
        "Στατιστικά στοιχεία διαχείρισης κατάστασης" },

      { "JAVA_RT_PARAS",
        "Παράμετροι χρόνου εκτέλεσης Java" },

      { "POOL_DO_AM_POOLING_LABEL",
        "Δυνατότητα δημιουργίας χώρων συγκέντρωσης εφαρμογών" },

      { "POOL_RESET_NON_TXN_LABEL",
        "Επαναφορά κατάστασης μη ύπαρξης συναλλαγής κατά την απελευθέρωση σε κατάσταση Unmanaged" },

      { "APP_POOL_USE",
        "Στατιστικά στοιχεία χρήσης χώρου συγκέντρωσης εφαρμογών" },

      { "APP_MOD_TITLE",
        "Πληροφορίες χώρου συγκέντρωσης" },

      { "OC4J_USERNAME",
        "Όνομα διαχειριστή OC4J:" },

      { "APP_MOD_AGE",
        "Στατιστικά στοιχεία παλαιότητας ενότητας εφαρμογής" },

      { "APP_MOD_SESSION_NAME",
        "Πληροφορίες περιόδου λειτουργίας" },

      { "APP_MOD_LAST_CREATE_TIME",
        "Χρόνος έως τη δημιουργία της τελευταίας ενότητας εφαρμογή (ms)" },

      { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED",
        "Απέτυχε η ενημέρωση της καταγραφής BC4J!" },

      { "PROP_ADMIN_SETTINGS_CONFIRM_OK",
        "Οι ιδιότητες BC4J ενημερώθηκαν με επιτυχία!" },

      { "REF_POOL_SIZE_LABEL",
        "Μέγεθος χώρου συγκέντρωσης αναφοράς" },

      { "VO_NAME",
        "Όνομα αντικειμένου όψης" },

      { "AM_POOL_INSTRUCTION",
        "Ένας χώρος συγκέντρωσης ενοτήτων εφαρμογών είναι ένας διαχειριστής πόρων που περιέχει πολλαπλές παρουσίες ενοτήτων εφαρμογών τις οποίες μπορούν να μοιράζονται οι client, βελτιώνοντας έτσι απόδοση και κλιμάκωση." },

      { "BC4J_INFO",
        "Πληροφορίες BC4J" },

      { "VO_ATTR_KIND",
        "Είδος παραμέτρου" },

      { "NO_DATA",
        "Δεν υπάρχουν διαθέσιμα δεδομένα" },

      { "POOL_ADMIN",
        "Διαμόρφωση χώρου αποθήκευσης και κλιμάκωσης" },

      { "APP_MOD_POOL_CREATED_TIME",
        "Δημιουργήθηκε" },

      { "SESSION_TITLE",
        "Πληροφορίες περιόδου λειτουργίας" },

      { "ADMINISTRATION",
        "Διαχείριση" },

      { "APP_MOD_LIST",
        "Χώροι συγκέντρωσης ενοτήτων εφαρμογών" },

      { "VO_ATTR_COLNAME",
        "Όνομα στήλης" },

      { "TOTAL_JVM_MEM",
        "Συνολική μνήμη JVM (MB)" },

      { "POOL_NUMBER",
        "Αριθμός χώρων συγκέντρωσης" },

      { "POOL_DYNAMIC_JDBC_LABEL",
        "Υποστήριξη δυναμικών διαπιστευτηρίων JDBC" },

      { "APP_MOD_USER_DATA",
        "Δεδομένα χρήστη" },

      { "PERFORMANCE",
        "Απόδοση" },

      { "VO_RANGE_SIZE",
        "Μέγεθος εύρους" },

      { "OC4J_ADMIN_PARAMETER",
        "Διαχείριση OC4J RMI/EJB" },

      { "VO_EXECUTABLE",
        "Εκτελέστηκε" },

      { "TOTAL_AM_NUMBER",
        "Ενότητες εφαρμογών" },

      { "APP_MOD_DETAIL_NAME",
        "Πληροφορίες χώρου συγκέντρωσης" },

      { "EM",
        "Oracle Enterprise Manager" },

      { "APP_MOD_AVAILABLE",
        "Διαθέσιμο" },

      { "STOP_SERVER",
        "Διακοπή server" },

      { "PARAMETER_VALUE",
        "Τιμή" },

      { "LOG_ENABLE",
        "Ενεργοποίηση καταγραφής" },

      { "CONFIG_FILE",
        "Αρχείο διαμόρφωσης" },

      { "FREE_JVM_MEM",
        "Ελεύθερη μνήμη JVM (MB)" },

      { "CONNECT_ERROR",
        "Αποτυχία σύνδεσης με το instance {0} του OC4J!" },

      { "LOG",
        "Αρχείο καταγραφής" },

      { "SESSION_STATISTICS",
        "Στατιστικά στοιχεία περιόδου λειτουργίας" },

      { "MORE_METRICS",
        "Περισσότερες μετρήσεις" },

      { "VO_ORDER_CLAUSE",
        "Φράση Order By" },

      { "VO_ATTR_SCALE",
        "Κλίμακα" },

      { "APP_MOD_STATISTICS",
        "Στατιστικά στοιχεία ενοτήτων εφαρμογών" },

      { "INVALID_POOL_MONITOR_SLEEP_INTERVAL",
        "Μη έγκυρο χρονικό διάστημα περιοδικού ελέγχου χώρου συγκέντρωσης" },

      { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED",
        "Απέτυχε η ενημέρωση των παραμέτρων του χώρου συγκέντρωσης!" },

      { "APP_MOD_LIFE",
        "Στατιστικά στοιχεία διάρκειας ύπαρξης ενοτήτων εφαρμογών" },

      { "LOG_ADMIN",
        "Καταγραφή" },

      { "VO_READ_ONLY",
        "Μόνο για ανάγνωση" },

      { "BC4JON",
        "BC4J σε" },

      { "CURRENT_STATUS",
        "Τρέχουσα κατάσταση" },

      { "POOL_DO_FAILOVER_LABEL",
        "Διατήρηση κατάστασης συναλλαγής κατά την απελευθέρωση σε κατάσταση Managed" },

      { "VO_ATTR_PREC",
        "Ακρίβεια" },

      { "POOL_DO_CONN_POOLING_LABEL",
        "Αποσύνδεση ενότητας εφαρμογής κατά την απελευθέρωση" },

      { "VO_ATTR_INDEX",
        "Ευρετήριο παραμέτρων" },

      { "VO_FORWARD_ONLY",
        "Μόνο προς τα εμπρός" },

      { "VO_MAX_FETCH_SIZE",
        "Μέγιστος αριθμός ανακτώμενων γραμμών" },

      { "SINCE",
        "Από (χρόνος έναρξης)" },

      { "GROUP_TOTAL_NUMBER",
        "Συνολικός αριθμός ιδιοτήτων" },

      { "APP_MOD_INSTANCE",
        "ΒΔ (Ιnstance)" },

      { "CANCEL",
        "Άκυρο" },

      { "PARAMETER_DESC",
        "Περιγραφή" },

      { "POOL_MONITOR_SLEEP_INTERVAL_LABEL",
        "Χρονικό διάστημα περιοδικού ελέγχου χώρου συγκέντρωσης (δευτερόλεπτα)" },

      { "MAX_AVAIL_POOL_SIZE_LABEL",
        "Μέγιστο διαθέσιμο μέγεθος" },

      { "APP_MOD_VL_NUMBER",
        "Προβολή δεσμών" },

      { "VO_ATTR_TYPE",
        "Τύπος Java" },

      { "VIEWOBJECTS_NAME",
        "Αντικείμενα όψης" },

      { "BC4J_RT_PARAS",
        "Παράμετροι χρόνου εκτέλεσης BC4J" },

      { "LOAD_METRICS",
        "Φόρτωση μετρήσεων" },

      { "GENERAL",
        "Γενικά" },

      { "CPU_USAGE",
        "Χρήση ΚΜΕ (%)" },

      { "BC4J_INST_LIST",
        "Παρουσίες (instances) BC4J" },

      { "APP_MOD_NAME",
        "Όνομα ενότητας εφαρμογής" },

      { "LOG_ADMIN_ENABLE_CONFIRM_OK",
        "Η καταγραφή BC4J ενεργοποιήθηκε με επιτυχία!" },

      { "LOAD_METRICS_INTRO",
        "Αυτή είναι η σελίδα Φόρτωση μετρήσεων! Θα εμφανιστεί η φόρτωση μετρήσεων..." },

      { "VO_SQL_CLAUSE",
        "Ερώτημα SQL" },

      { "OC4J_INST_NAME",
        "Όνομα παρουσίας (instance) OC4J" },

      { "VO_ROWS_FETCH",
        "Γραμμές που ανακτήθηκαν" },

      { "VO_ATTR_NAME",
        "Όνομα παραμέτρου" },

      { "REQUESTS_PER_SEC",
        "Αιτήσεις/δευτερόλεπτο" },

      { "DOWN",
        "Κάτω" },

      { "APP_MOD_CREATE_TIME",
        "Χρόνος έως τη δημιουργία (ms)" },

      { "OK",
        "OK" },

      { "UP",
        "Πάνω" },

      { "BC4J_RT_DEF_PARAS",
        "Προεπιλεγμένες παράμετροι" },

      { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED",
        "Απέτυχε η ενημέρωση των ιδιοτήτων BC4J!" },

      { "TIME_NORMALIZED_RATE_METRIC",
        "Κανονικοποιημένη ως προς το χρόνο τιμή σε μετρικό σύστημα" },

      { "APP_MOD_POOL_NAME",
        "Όνομα" },

      { "REFRESH_DATA_TEXT",
        "Ανανέωση δεδομένων" },

      { "RESPONSE_AND_LOAD",
        "Απόκριση και φόρτωση" },

      { "SIMPLE_METRIC",
        "Απλό μετρικό" },

      { "MAX_POOL_INACTIVE_AGE_LABEL",
        "Χρόνος αναμονής για αδρανή παρουσία (instance) (δευτερόλεπτα)" },

      { "LOG_ADMIN_DISABLE_CONFIRM_OK",
        "Η καταγραφή BC4J απενεργοποιήθηκε με επιτυχία!" },

      { "APP_MOD_NESTED",
        "Ένθετες ενότητες εφαρμογών" },

      { "DEPLOY_MANAGER_BEAN",
        "Αποτυχία σύνδεσης με το επαναχρησιμοποιήσιμο στοιχείο Enterprise Manger του BC4J στο instance {0} του OC4J, πρέπει να γίνει ανάπτυξη του επαναχρησιμοποιήσιμου στοιχείου Enterprise Manager BC4J στο {1}!" },

      { "UNKNOWN",
        "Μη διαθέσιμος/η" },

      { "RESTART_SERVER",
        "Επανεκκίνηση server" },

      { "VO_FETCH_SIZE",
        "Μέγεθος εύρους" },

      { "SERVER_CONFIGURATION",
        "Διαμόρφωση server" },

      { "VO_LIST",
        "Λίστα αντικειμένων όψης" },

      { "PARAMETER_INVALID",
        "είναι μη αποδεκτή τιμή και πρέπει να την αλλάξετε!" },

      { "FULL_TARGET",
        "{0}:{1}" },

      { "MEMORY_USAGE",
        "Χρήση μνήμης" },

      { "STATUS",
        "Κατάσταση" },

      { "APP_MOD_POOL_STATISTICS",
        "Στατιστικά στοιχεία χώρων συγκέντρωσης ενοτήτων εφαρμογών" },

      { "APP_MOD_POOL",
        "Χώρος συγκέντρωσης ενοτήτων εφαρμογών : {0}" },

      { "INIT_POOL_SIZE_LABEL",
        "Αρχικό μέγεθος χώρου συγκέντρωσης" },

      { "APP_MOD_INST_TITLE",
        "Παρουσίες (instances) ενοτήτων εφαρμογών" },

      { "TABLE_INDEX",
        "Όχι" },

      { "PROP_ADMIN",
        "Διαχείριση ιδιοτήτων" },

      { "POOL_PARAMETER",
        "Παράμετροι χώρου συγκέντρωσης" },

      { "LISTENING_PORT",
        "Θύρα στην οποία εκτελείται διεργασία ακρόασης" },

      { "PARAMETER_NAME",
        "Όνομα παραμέτρου" },

      { "EM_TITLE",
        "Oracle Enterprise Manager - {0}" },

      { "VO_WHERE_CLAUSE",
        "Φράση Where" },

    };

}
