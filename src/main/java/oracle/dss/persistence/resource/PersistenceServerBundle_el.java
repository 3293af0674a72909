/*
 * Supplies Greek-language message texts for the persistence layer's exceptions, tool errors,
 * informational notices and command-line usage lines, each stored under a five-digit numeric
 * string key. The static key/text table is handed to ListResourceBundle through getContents, and
 * the public key constants let callers name an entry without writing the number. getResourceString
 * first fills a message's placeholders from the caller's arguments, then wraps the result with a
 * fixed product code and the key, giving text of the form "code-key: message". No state changes
 * after class loading, because the table and all constants are static final.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Under ResourceBundle naming rules the _el suffix makes getBundle choose this class for the Greek
 * locale. A key that is not found here is looked up in a parent bundle only if getBundle has
 * linked one.
 */
public class PersistenceServerBundle_el extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup and builds its key map from the returned
     * rows, so every row must be a {String key, value} pair; if a key appeared twice, the later
     * row would replace the earlier one. The shared static array itself is returned, not a copy.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }

    /**
     * Two MessageFormat passes build the result. For example, key "14110" with substitutions
     * {"Sales"} first yields the Greek "already exists" sentence with Sales in place of {0}. That
     * sentence is then wrapped as "BIB-14110: " followed by the sentence.
     */
    public String getResourceString(String key, Object[] substitutions)
    {
        // getString throws MissingResourceException when neither this bundle nor a linked parent
        // has the key. A placeholder with no matching argument, including every placeholder when
        // substitutions is null, stays in the output as literal {n} text. Single quotes in a
        // stored text would be treated as MessageFormat quoting, so a table entry must not contain
        // a bare apostrophe.
        String val = MessageFormat.format(getString(key), substitutions);
        // The filled-in message is passed as argument {2}, not as part of the pattern, so braces
        // or quotes that came in through the substitutions are copied unchanged instead of being
        // parsed a second time.
        return MessageFormat.format(getFormatString(), getProductCode(), key, val);
    }

    /**
     * The prefix put in slot {0} of the wrapper pattern. It is package-private and static, so
     * other classes in this package can build the same prefix without an instance.
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Slot {0} takes the product code, {1} the message key and {2} the already-substituted message
     * text. The hyphen and the colon followed by a space are literal.
     */
    static String getFormatString()
    {
        return "{0}-{1}: {2}";
    }

    /**
     * Keys for exceptions raised by naming, search and storage-manager operations. Each value must
     * match exactly one row of sMessageStrings, or getString fails for that key at run time.
     * EXC_NAME_ALREADY_BOUND and EXC_NAME_NOT_FOUND expect the object name as argument {0}.
     */
    public static final String EXC_INVALID_ATTRS = "14100";
    public static final String EXC_NO_PERMISSION = "14102";
    public static final String EXC_NAME_ALREADY_BOUND = "14110";
    public static final String EXC_NAME_NOT_FOUND = "14111";
    public static final String EXC_INVALID_SEARCH_FILTER = "14120";
    public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
    public static final String EXC_SM_CREATE = "14122";

    /**
     * Keys for the administration tools' cleanup, argument-checking, export and import messages.
     * The INF_*_USAGE entries hold whole usage lines that take no arguments.
     * ERR_EVAL_ARGUMENT_MISMATCH takes two arguments: {0} is the count given and {1} is the count
     * expected.
     */
    public static final String INF_CLEANUP_USAGE = "14400";
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
    public static final String INF_CLEANUP_LOADED_SM = "14403";
    public static final String ERR_EVAL_INVALID_OPTION = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
    public static final String ERR_EVAL_MISSING_PARAM = "14406";
    public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
    public static final String INF_EXPORT_USAGE = "14408";
    public static final String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
    public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
    public static final String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
    public static final String EXC_EXPORT_NO_ACCESS = "14412";
    public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
    public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
    public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
    public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
    public static final String ERR_EXPORT_ACL = "14417";
    public static final String INF_EXPORT_LOADED_SM = "14418";
    public static final String INF_IMPORT_USAGE = "14419";
    public static final String ERR_IMPORT_ROOT_CLOSE = "14420";
    public static final String ERR_IMPORT_OPEN_FILE = "14421";
    public static final String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
    public static final String EXC_IMPORT_INIT_PARSER = "14423";
    public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
    public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
    public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
    public static final String ERR_IMPORT_ADD_PERMISSION = "14427";
    public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";
    public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
    public static final String ERR_IMPORT_DATE_PARSE = "14430";
    /**
     * ERR_INIT_SECURITYDRIVER sits among the import keys but has no IMPORT prefix. Its text has no
     * placeholders, so any substitutions passed with it are ignored.
     */
    public static final String ERR_INIT_SECURITYDRIVER = "14431";
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
    public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
    public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
    public static final String ERR_IMPORT_FOLDER = "14436";
    public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
    public static final String ERR_EXPORT_ERROR = "14438";
    /**
     * The two stack keys carry warning texts with no placeholders.
     */
    public static final String INF_STACK_NOT_EMPTY = "14439";
    public static final String INF_STACK_EMPTY = "14440";
    /**
     * Connection and shortcut keys. ERR_CANNOT_CONNECT_TO_CATALOG and
     * ERR_CANNOT_CONNECT_TO_DB_REASON put the cause in {0}, while ERR_CANNOT_CONNECT_TO_DB has no
     * slot for one.
     */
    public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
    public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
    public static final String INF_INSTALL_USAGE = "14443";
    public static final String INF_UPGRADE_USAGE = "14444";
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
    public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
    public static final String ERR_NO_TARGET = "14447";
    public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
    public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
    public static final String ERR_NO_JDBC_CONN = "14450";
    public static final String ERR_NOT_A_JDBC_CONN = "14451";
    public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";
    /**
     * These two keys have no ERR_ or INF_ prefix but are read through the same table.
     */
    public static final String CANNOT_CONNECT_TO_DATABASE = "14453";
    public static final String PROVIDE_CONNECT_INFO = "14454";

    /**
     * Each row pairs a key constant with its text, and getContents returns exactly this array.
     * Several usage rows are English text, and most other rows are Greek. The
     * CANNOT_CONNECT_TO_DATABASE text ends in a colon and a space and has no placeholder, so the
     * cause can only be appended after the text is returned. The table and the constants must stay
     * in step: every constant should have a row, and no two rows should share a key.
     */
    private static final Object[][] sMessageStrings =
    {
        { EXC_INVALID_ATTRS, "Προσδιορίστηκαν μη αποδεκτές παράμετροι." },
        { EXC_NO_PERMISSION, "Ο χρήστης δεν διαθέτει επαρκή δικαιώματα για να εκτελέσει τη συγκεκριμένη λειτουργία." },

        { EXC_NAME_ALREADY_BOUND, "Υπάρχει ήδη ένα αντικείμενο με όνομα {0}." },
        { EXC_NAME_NOT_FOUND, "Δεν ήταν δυνατό να βρεθεί το αντικείμενο με όνομα {0}." },

        { EXC_INVALID_SEARCH_FILTER, "Το προσδιορισμένο φίλτρο δεν ήταν αποδεκτό." },
        { EXC_INVALID_SEARCH_CONTROL, "Προσδιορίστηκε μη αποδεκτό στοιχείο ελέγχου αναζήτησης." },
        { EXC_SM_CREATE, "Δεν ήταν δυνατή η δημιουργία του προσδιορισμένου StorageManager." },

        // Cleanup
        { INF_CLEANUP_USAGE, "Usage: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]" },
        { ERR_CLEANUP_FOLDER_NOT_FOUND, "Δεν είναι δυνατή η εύρεση του φακέλου για καθαρισμό: {0}." },
        { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Σφάλμα κατά την ανάκτηση των περιεχομένων του φακέλου για καθαρισμό." },
        { INF_CLEANUP_LOADED_SM, "Το storagemanager που φορτώθηκε: {0}" },
        { ERR_EVAL_INVALID_OPTION, "Μη αποδεκτή επιλογή [{0}]." },
        { ERR_EVAL_OPTION_ARGUMENT, "Αναμενόταν ένα όρισμα για την επιλογή [{0}]." },
        { ERR_EVAL_MISSING_PARAM, "Λείπει κάποια παράμετρος [{0}]" },
        { ERR_EVAL_ARGUMENT_MISMATCH, "Δόθηκε(-αν) {0} όρισμα /ορίσματα ενώ αναμενόταν /αναμένονταν {1} όρισμα /ορίσματα." },

        // Export
        { INF_EXPORT_USAGE, "Usage: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]" },
        { EXC_EXPORT_CANNOT_OPEN_FILE, "Δεν είναι δυνατό το άνοιγμα του αρχείου για εξαγωγή: {0}." },
        { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "Η κωδικοποίηση {0} δεν υποστηρίζεται." },
        { EXC_EXPORT_FOLDER_NOT_FOUND, "Δεν είναι δυνατή η εύρεση του φακέλου για εξαγωγή: {0}." },
        { EXC_EXPORT_NO_ACCESS, "Δεν επιτρέπεται η πρόσβαση στο αντικείμενο με το όνομα: {0}." },
        { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Σφάλμα κατά την ανάκτηση των περιεχομένων του φακέλου για εξαγωγή." },
        { ERR_EXPORT_PARENT_NO_MATCH, "Σφάλμα στο StateAggregate - το γονικό δεν αντιστοιχεί στο πραγματικό γονικό - δεν έγινε εξαγωγή του θυγατρικού." },
        { ERR_EXPORT_AGGREGATE_EMPTY, "Το θυγατρικό ενοποίησης είναι κενό - δεν έγινε εξαγωγή του θυγατρικού." },
        { ERR_EXPORT_RETRIEVE_ATTRS, "Σφάλμα κατά την ανάκτηση των παραμέτρων του StateAgent - δεν έγινε εξαγωγή του StateAgent." },
        { ERR_EXPORT_ACL, "Σφάλμα κατά την εξαγωγή των καταχωρήσεων ACL." },
        { INF_EXPORT_LOADED_SM, "Το storagemanager που φορτώθηκε: {0}" },

        // Import
        { INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },
        { ERR_IMPORT_ROOT_CLOSE, "Σφάλμα κατά το κλείσιμο του φακέλου ρίζας, του φακέλου εκκίνησης ή και των δύο." },
        { ERR_IMPORT_OPEN_FILE, "Δεν είναι δυνατό το άνοιγμα του αρχείου για εισαγωγή: {0}." },
        { EXC_IMPORT_FOLDER_NOT_FOUND, "Δεν είναι δυνατή η εύρεση του φακέλου για εισαγωγή: {0}." },
        { EXC_IMPORT_INIT_PARSER, "Σφάλμα κατά την αρχικοποίηση της διαδικασίας ανάλυσης XML." },
        { EXC_IMPORT_REMOVE_TEMP_DIR, "Δεν επιτρέπεται η κατάργηση προσωρινού καταλόγου - ανεπαρκή δικαιώματα." },
        { INF_IMPORT_SUPPORT_OBJECTS, "Ορισμένα αντικείμενα υποστήριξης που απαιτούνται από τα εισηγμένα αντικείμενα είναι αποθηκευμένα στο φάκελο που δημιουργήθηκε πρόσφατα: {0}." },
        { EXC_IMPORT_LOST_TEMP_DIR, "Ο προσωρινός κατάλογος δεν είναι πλέον διαθέσιμος" },
        { ERR_IMPORT_ADD_PERMISSION, "Σφάλμα κατά την προσθήκη αδειών." },
        { ERR_IMPORT_FOLDER_CLOSE, "Σφάλμα κατά το κλείσιμο του φακέλου." },
        { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: Το {0} δεν υπάρχει." },
        { ERR_IMPORT_DATE_PARSE, "Εξαίρεση ανάλυσης ημερομηνίας." },
        { ERR_INIT_SECURITYDRIVER, "Σφάλμα κατά την αρχικοποίηση της λειτουργίας διαχείρισης προγραμμάτων οδήγησης ασφαλείας." },
        { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Δεν είναι δυνατή η δημιουργία ενός προσωρινού φακέλου εισαγωγής" },
        { INF_IMPORT_OPERATION_CANCELLED, "Η λειτουργία ακυρώθηκε από την εφαρμογή" },
        { INF_IMPORT_EVENT_MESSAGE, "Όνομα: {0} Τύπος: {1}" },
        { ERR_IMPORT_FOLDER, "Σφάλμα κατά την εισαγωγή του φακέλου." },
        { ERR_IMPORT_FOLDER_IS_OBJECT, "Σφάλμα κατά την εισαγωγή του φακέλου λόγω ενός προβλήματος δέσμευσης." },
        { ERR_EXPORT_ERROR, "Σφάλμα κατά την εξαγωγή" },

        { INF_STACK_NOT_EMPTY, "Προειδοποίηση: Δεν έχουν αφαιρεθεί όλα τα συμβάντα από τη στοίβα" },
        { INF_STACK_EMPTY, "Προειδοποίηση: Έχουν αφαιρεθεί όλα τα συμβάντα από τη στοίβα" },
        
        
        { ERR_CANNOT_CONNECT_TO_CATALOG, "Δεν είναι δυνατή η σύνδεση στον κατάλογο επαναχρησιμοποιήσιμων στοιχείων BI. (Αιτία: {0})." },
        { ERR_CANNOT_CONNECT_TO_DB, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων." },  
        
        //installPersistence
        { INF_INSTALL_USAGE, "Usage: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" },
        
        { INF_UPGRADE_USAGE, "Χρήση: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u όνομα χρήστη -p κωδικός πρόσβασης [-j oci8|thin] [-s όνομα υπηρεσίας]|[-h όνομα κεντρικού υπολογιστή-po αριθμός θύρας -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]" },
        { ERR_CANNOT_CONNECT_TO_DB_REASON, "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων. (Αιτία: {0})" },
        { ERR_CANNOT_LINK_TO_FOLDER, "Δεν είναι δυνατή η δημιουργία συντόμευσης για ένα φάκελο." },
        { ERR_NO_TARGET, "Δεν είναι δυνατή η δημιουργία συντόμευσης για το καθορισμένο όνομα προορισμού." },
        { ERR_SHORTCUT_NULL_TARGET, "Δεν είναι δυνατή η εύρεση του αντικειμένου στο οποίο παραπέμπει η συντόμευση." },
        { ERR_RETRIEVE_OBJ_IDS, "Δεν είναι δυνατή η δημιουργία ενός καθολικού αναγνωριστικού (GUID)." },
        { ERR_NO_JDBC_CONN, "Δεν υπάρχει σύνδεση JDBC για τη δημιουργία ενός καθολικού αναγνωριστικού (GUID)." },
        { ERR_NOT_A_JDBC_CONN, "Μη έγκυρη σύνδεση JDBC για τη δημιουργία ενός καθολικού αναγνωριστικού (GUID)." },
        { ERR_SHORTCUT_NO_PERMISSION, "Ο χρήστης δεν έχει επαρκή δικαιώματα για το αντικείμενο στο οποίο παραπέμπει η συντόμευση."},

        { CANNOT_CONNECT_TO_DATABASE,             "Δεν είναι δυνατή η σύνδεση στη βάση δεδομένων εξαιτίας του παρακάτω προβλήματος: " }, 
        { PROVIDE_CONNECT_INFO,                   "Για τα προγράμματα οδήγησης StorageManager που δεν βασίζονται σε βάση δεδομένων, απαιτούνται οι παρακάτω πληροφορίες: κεντρικός υπολογιστής, θύρα, αναγνωριστικό βάσης δεδομένων, όνομα χρήστη και κωδικός πρόσβασης." }
    };
}
