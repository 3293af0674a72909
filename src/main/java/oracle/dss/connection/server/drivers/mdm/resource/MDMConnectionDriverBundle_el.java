/*
 * Greek (el) message texts for a database connection driver's error codes, served through Java's
 * ListResourceBundle lookup. Each public constant is a numeric code in String form that callers
 * pass as the key, and sMessages pairs every one of those codes with its Greek text. When a Greek
 * locale is requested, ResourceBundle.getBundle picks this class by its _el suffix; it calls
 * getContents on the first lookup and then answers later getString calls from the table built from
 * that array. Texts containing {0} come back unformatted, so the caller must fill the placeholder
 * itself.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the language suffix on its name, so renaming the class
 * or moving its package stops it from being chosen for Greek; keys it lacks are looked up in its
 * parent bundle chain before MissingResourceException is thrown.
 */
public class MDMConnectionDriverBundle_el extends ListResourceBundle {

    /**
     * The codes are Strings rather than ints because ResourceBundle keys must be Strings; a caller
     * doing getString(EXC_AUTHENTICATION) looks up the key "16600" and receives the first row's
     * text.
     */
    public static final String  EXC_AUTHENTICATION           = "16600"; //$NON-NLS-1$
    public static final String  EXC_CONNECTION_FAILURE       = "16601"; //$NON-NLS-1$
    public static final String  EXC_OBJECT_CLOSED            = "16602"; //$NON-NLS-1$
    public static final String  EXC_EXPRESS_SERVER           = "16603"; //$NON-NLS-1$
    public static final String  EXC_BI_SECURITY              = "16604"; //$NON-NLS-1$
    public static final String  EXC_UNKNOWN                  = "16605"; //$NON-NLS-1$
    public static final String  EXC_NOT_BOUND                = "16606"; //$NON-NLS-1$
    public static final String  EXC_DAD_FAILURE              = "16607"; //$NON-NLS-1$
    public static final String  EXC_INVALID_IOR              = "16608"; //$NON-NLS-1$
    public static final String  EXC_USER_PASS_NOT_SET        = "16609"; //$NON-NLS-1$
    public static final String  EXC_MISSING_CONNECT_INFO     = "16610"; //$NON-NLS-1$
    /**
     * The codes run in order but skip from 16610 to 16612, so a new code must not reuse an
     * existing value, because two rows with the same key would leave only one text reachable.
     */
    public static final String  EXC_INVALID_USER_PASS        = "16612"; //$NON-NLS-1$
    public static final String  EXC_JDBC_CONNECTION_FAIL     = "16613"; //$NON-NLS-1$
    public static final String  EXC_JDBC_CONNECTION_NULL     = "16614"; //$NON-NLS-1$
    public static final String  EXC_JDBC_STATEMENT_NULL      = "16615"; //$NON-NLS-1$
    public static final String  EXC_INCOMPAT_ORA_8X_DB       = "16616"; //$NON-NLS-1$
    public static final String  EXC_INCOMPAT_ORA_92_DB       = "16617"; //$NON-NLS-1$
    public static final String  EXC_INCOMPAT_DB_EDITION      = "16618"; //$NON-NLS-1$
    public static final String  EXC_MISSING_INST_TABLE       = "16619"; //$NON-NLS-1$
    public static final String  EXC_IOR_RETRIEVE_FAILURE     = "16620"; //$NON-NLS-1$
    public static final String  EXC_IOR_STR_EMPTY            = "16621"; //$NON-NLS-1$
    public static final String  EXC_DUPLICATE_IOR            = "16622"; //$NON-NLS-1$
    public static final String  EXC_NULL_IOR                 = "16623"; //$NON-NLS-1$
    public static final String  EXC_SPL_ERROR                = "16624"; //$NON-NLS-1$
    public static final String  EXC_SPL_INVOKE_ERROR         = "16625"; //$NON-NLS-1$
    public static final String  EXC_MISSING_OLAP_JAR         = "16626"; //$NON-NLS-1$
    public static final String  EXC_PROVIDER_INIT_FAILURE    = "16627"; //$NON-NLS-1$
    public static final String  EXC_SPL_INIT_FAILURE         = "16628"; //$NON-NLS-1$
    public static final String  EXC_INCOMPATIBLE_901_JAR     = "16629"; //$NON-NLS-1$
    public static final String  EXC_INCOMPATIBLE_92_JAR      = "16630"; //$NON-NLS-1$
    public static final String  EXC_PATCH_MISSING            = "16631"; //$NON-NLS-1$
    public static final String  EXC_INCOMPATIBLE_JDBC_JAR    = "16632"; //$NON-NLS-1$
    /**
     * Each constant declared above has exactly one row in sMessages below; a new code needs both a
     * constant here and a row there, or lookups for it fall back to a parent bundle or fail.
     */
    public static final String  EXC_INCOMPATIBLE_DB      	 = "16633"; //$NON-NLS-1$

    /**
     * Each row is a two-element pair {key, text}; ListResourceBundle reads element 0 as the String
     * key and element 1 as the value, and a null in either position makes the first lookup throw
     * NullPointerException. Row order does not matter for lookup.
     */
    static final Object[][] sMessages = {
        { MDMConnectionDriverBundle_el.EXC_AUTHENTICATION, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων επειδή δεν είναι δυνατός ο έλεγχος της ταυτότητας του χρήστη που έχει οριστεί από την εφαρμογή." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_CONNECTION_FAILURE, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων. (Αιτία: Σφάλμα {0})" }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_OBJECT_CLOSED, "Το Oracle OLAP δεν είναι πλέον διαθέσιμο στη βάση δεδομένων." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_EXPRESS_SERVER, "Το Oracle OLAP δεν ήταν δυνατό να εκτελέσει τη λειτουργία λόγω ανεπαρκών πόρων." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_BI_SECURITY, "Αποτυχία αυθεντικοποίησης του χρήστη ή παρουσιάστηκε άγνωστο σφάλμα." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_UNKNOWN, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_NOT_BOUND, "Το ServerUrl περιέχει μη αποδεκτό context - δεν έχει γίνει καμία δέσμευση για {0}." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_DAD_FAILURE, "Δεν είναι δυνατή η εύρεση του προσδιορισμένου αρχείου D\u0391D." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_PROVIDER_INIT_FAILURE, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_SPL_INIT_FAILURE, "Παρουσιάστηκε σφάλμα της βάσης δεδομένων."}, //$NON-NLS-1$

        { MDMConnectionDriverBundle_el.EXC_INCOMPATIBLE_901_JAR, "Η βάση δεδομένων OLAP 9.2 δεν είναι συμβατή με τα client αρχεία jar του OLAP 9.0.1."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INCOMPATIBLE_92_JAR, "Η βάση δεδομένων OLAP 9.0.1 δεν είναι συμβατή με τα client αρχεία jar του OLAP 9.2."}, //$NON-NLS-1$

        { MDMConnectionDriverBundle_el.EXC_INVALID_IOR, "Δεν είναι δυνατή η σύνδεση στην παρουσία του OLAP στη βάση δεδομένων."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_USER_PASS_NOT_SET, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων επειδή τα στοιχεία του χρήστη δεν είναι πλήρη."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_MISSING_CONNECT_INFO, "Οι πληροφορίες σύνδεσης στη βάση δεδομένων δεν ήταν πλήρεις ή δεν έχουν δοθεί."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INVALID_USER_PASS, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων επειδή δεν είναι δυνατός ο έλεγχος της ταυτότητας του χρήστη που έχει οριστεί από την εφαρμογή."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_JDBC_CONNECTION_FAIL, "Παρουσιάστηκε σφάλμα σύνδεσης στη βάση δεδομένων κατά τη σύνδεση στη ΒΔ (instance) του OLAP." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_JDBC_CONNECTION_NULL, "Απέτυχε η αρχικοποίηση της σύνδεσης στη βάση δεδομένων."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_JDBC_STATEMENT_NULL, "Απέτυχε η κατασκευή της σύνδεσης στη βάση δεδομένων."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INCOMPAT_ORA_8X_DB, "Δεν είναι δυνατή η σύνδεση στην επιλογή OLAP στη βάση δεδομένων, επειδή αυτή η έκδοση της βάσης δεδομένων ({0}) δεν υποστηρίζει την απαιτούμενη επιλογή του OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INCOMPAT_ORA_92_DB, "Δεν είναι δυνατή η σύνδεση στην επιλογή OLAP στη βάση δεδομένων, επειδή αυτή η έκδοση της βάσης δεδομένων ({0}) δεν υποστηρίζει την απαιτούμενη επιλογή του OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INCOMPAT_DB_EDITION, "Δεν είναι δυνατή η σύνδεση στην επιλογή του OLAP στη βάση δεδομένων, επειδή είναι διαθέσιμη μόνο στην έκδοση Enterprise της βάσης δεδομένων."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_MISSING_INST_TABLE, "Δεν είναι διαθέσιμη η ΒΔ (instance) του OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_IOR_RETRIEVE_FAILURE, "Δεν είναι δυνατή η σύνδεση με τη ΒΔ (instance) του OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_IOR_STR_EMPTY, "Δεν είναι διαθέσιμη η ΒΔ (instance) του OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_DUPLICATE_IOR, "Δεν είναι δυνατή η αναγνώριση της ΒΔ (instance) του OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_NULL_IOR, "Δεν είναι δυνατός ο εντοπισμός της ΒΔ (instance) του OLAP που έχει προσδιοριστεί: {0}"}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_SPL_ERROR, "Παρουσιάστηκε σφάλμα κατά την εκτέλεση της εντολής DML του OLAP." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_SPL_INVOKE_ERROR, "Δεν είναι δυνατή η εκτέλεση της εντολής DML του OLAP." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_MISSING_OLAP_JAR, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων επειδή λείπουν κλάσεις client του OLAP." }, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_PATCH_MISSING, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων επειδή δεν έχει γίνει σωστή εφαρμογή μιας απαραίτητης ενημέρωσης κώδικα. Οι απαραίτητες ενημερώσεις κώδικα περιγράφονται στον οδηγό εγκατάστασης του BI Beans."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INCOMPATIBLE_JDBC_JAR, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων, επειδή η έκδοση του προγράμματος οδήγησης JDBC δεν είναι συμβατή με την έκδοση της βάσης δεδομένων για την επιλογή OLAP."}, //$NON-NLS-1$
        { MDMConnectionDriverBundle_el.EXC_INCOMPATIBLE_DB, "Δεν είναι δυνατή η σύνδεση γιατί η έκδοση της βάσης δεδομένων δεν είναι συμβατή με την έκδοση των επαναχρησιμοποιήσιμων στοιχείων BI."} //$NON-NLS-1$
    };

    /**
     * ListResourceBundle calls this lazily, normally once, and copies the pairs into its own
     * lookup table, so changes made to sMessages after the first lookup are not seen by this
     * bundle instance.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy; every instance of this bundle reads
        // the same rows.
        return sMessages;
    }
}
