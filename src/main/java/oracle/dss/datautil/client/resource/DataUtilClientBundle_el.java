/*
 * Greek message table for the same "BIB-180nn" error codes, picked by ResourceBundle for Greek
 * locales. The public constants act as keys, and the static table maps every key to its Greek
 * wording. ListResourceBundle pulls that table through getContents when a message is first
 * requested and answers later lookups from its own cached map. Keys absent here resolve through
 * whatever parent bundle getBundle attaches.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * Lookups work only if these key values stay identical to the German bundle's, since code outside
 * passes one constant to whichever locale is active.
 */
public class DataUtilClientBundle_el extends ListResourceBundle {
	/**
	 * Twenty-three contiguous codes, BIB-18000 through BIB-18022, each paired once in the table
	 * below, so no key here is left without Greek text.
	 */
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000"; 
	public static final String EXC_NOT_CONTEXT = "BIB-18001"; 
    public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
	public static final String EXC_LOOKUP_ERR = "BIB-18003"; 
	public static final String EXC_CONNECT_ERR = "BIB-18004";
	public static final String EXC_ATTACH_ERR = "BIB-18005";
	public static final String EXC_PARSE_ERR = "BIB-18006";
	public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
	public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
	public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
    public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
	public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
    public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
    public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
	/**
	 * The Greek message contains a {0} placeholder for the calculation name, which must be
	 * substituted with MessageFormat-style formatting before display.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
	/**
	 * Carries a {0} name slot too, and its Greek text ends in a question mark, asking whether to
	 * replace.
	 */
	public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
	public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
    public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
    /**
     * Its text refers to a bulk load of dimension calculations into the analytic workspace.
     */
    public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

	/**
	 * Gives back the shared static array unchanged; ListResourceBundle consults it once and keeps
	 * its own map afterwards.
	 */
	@Override
	public Object[][] getContents() {
		return sMessageStrings;
	}

	/**
	 * Rows are {String key, message} pairs; a null in any row makes ListResourceBundle throw
	 * NullPointerException when it first loads the table.
	 */
	private static final Object[][] sMessageStrings = {
			{EXC_NO_PERSISTENCEMANAGER, "Δεν έχει καταχωρηθεί InitialPersistenceManager στο ManagerFactory"},
			{EXC_NOT_CONTEXT, "Η διαδρομή που αποδόθηκε δεν αντιστοιχεί σε φάκελο"},
			{EXC_NOT_METADATAMANAGER,"Το αντικείμενο που φορτώθηκε δεν αποτελεί αντικείμενο MetadataManager"},
			{EXC_LOOKUP_ERR, "Παρουσιάστηκε σφάλμα κατά τη διάρκεια της αναζήτησης."},
			{EXC_CONNECT_ERR, "Παρουσιάστηκε σφάλμα κατά τη διάρκεια της σύνδεσης."},
			{EXC_ATTACH_ERR, "Παρουσιάστηκε σφάλμα κατά τη διάρκεια της ενσωμάτωσης."},
			{EXC_PARSE_ERR, "Παρουσιάστηκε σφάλμα κατά την ανάλυση του αρχείου διαμόρφωσης."},
			{EXC_METADATAMANAGER_ERR,"Παρουσιάστηκε εξαίρεση MetadataManager."},
			{EXC_QUERYCONTEXT_NOT_SET,"Δεν έχει οριστεί QueryContext"},
			{EXC_SELECTION_NOT_SET,"Δεν έχει οριστεί καμία επιλογή"},
			{EXC_QUERYACCESS_NOT_CREATED,"Δεν ήταν δυνατή η δημιουργία του QueryAccess"},
			{EXC_DATAACCESS_NOT_CREATED,"Δεν ήταν δυνατή η δημιουργία του DataAccess"},
			{EXC_UNEXPECTED_ERROR,"Προέκυψε μη αναμενόμενο σφάλμα."},
			{EXC_PERSISTENCEMANAGER_ERR, "Παρουσιάστηκε εξαίρεση PersistenceManager."},
			{EXC_CIRCULAR_REFERENCE, "Δεν είναι δυνατή η αποθήκευση του υπολογισμού με όνομα {0}, επειδή το όνομα χρησιμοποιείται στον ίδιο τον υπολογισμό."},
			{EXC_OVERWRITE_CALCULATION, "Το {0} υπάρχει ήδη. Θέλετε να το αντικαταστήσετε;"},
			{EXC_CALCSTEP_NOT_SET, "Δεν είναι δυνατή η επεξεργασία ενός υπολογισμού που δεν έχει οριστεί."},
			{EXC_METADATAMANAGER_NOT_SET, "Η ιδιότητα MetadataManager δεν έχει οριστεί."},
			{EXC_CALCULATION_NOT_CREATED, "Δεν ήταν δυνατό να δημιουργηθεί υπολογισμός για το προσδιορισμένο βήμα υπολογισμού."},
            {EXC_FOLDER_NOT_FOUND, "Δεν ήταν δυνατή η ανάκτηση του ονόματος του φακέλου από το βήμα υπολογισμού."},
            {EXC_PERSISTENCE_NOT_SET, "Δεν προσδιορίστηκε σύνδεση με διατήρηση των στοιχείων σύνδεσης για το MetadataManager."},
            {EXC_CALCULATION_NOT_SAVED, "Ο υπολογισμός δεν ήταν δυνατό να αποθηκευτεί στον προσδιορισμένο φάκελο."},
            {EXC_AWINSTALL_ERROR,  "Παρουσιάστηκε σφάλμα κατά τη μαζική φόρτωση των υπολογισμών διάστασης στον αναλυτικό χώρο εργασίας."},
	};
}
