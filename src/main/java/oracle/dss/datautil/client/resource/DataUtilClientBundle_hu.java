/*
 * Maps the error IDs BIB-18000 to BIB-18022 to Hungarian texts as a ListResourceBundle. Callers
 * use the constants as keys, and getContents supplies the two-column table that the base class
 * turns into a lookup map. A key not listed here is sought in the parent bundle.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_hu extends ListResourceBundle {
	
	// keys for the exception messages in this bundle
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
	/**
	 * Each ID matches the one in the other locale bundles, so a single constant identifies the
	 * same message across every translation.
	 */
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
	 * {0} is a placeholder that a formatter such as MessageFormat fills with the calculation name.
	 * getString alone returns the braces untouched.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
	/**
	 * For example, formatting with Calc1 yields "Calc1 már létezik. Kicseréli?".
	 */
	public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
	public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
	public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
	public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
	public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
	/**
	 * The highest ID. New messages need a constant here plus a table row, or their lookups fall
	 * back to the parent bundle.
	 */
	public static final String EXC_AWINSTALL_ERROR = "BIB-18022";
	
	/**
	 * Returns the message bundle.
	 * @return the message bundle as an array of key and value pairs.
	 */
	public Object[][] getContents(){
		// Returns the static table itself, so every instance of this bundle shares it.
		// ListResourceBundle reads it once, when the first key is requested.
		return sMessageStrings;
	}
	
	/**
	 * The array of message IDs and messages.
	 */
	private static final Object sMessageStrings[][] = {
	{EXC_NO_PERSISTENCEMANAGER,"Az InitialPersistenceManager nincs regisztrálva a ManagerFactoryban."},
	{EXC_NOT_CONTEXT,"A feloldott útvonal nem mappa."},
	{EXC_NOT_METADATAMANAGER,"A betöltött objektum nem MetadataManager-objektum."},
	{EXC_LOOKUP_ERR,"Hiba történt a keresés közben."},
	{EXC_CONNECT_ERR,"Hiba történt a kapcsolódás közben."},
	{EXC_ATTACH_ERR,"Hiba történt a csatolás közben."},
	{EXC_PARSE_ERR,"Hiba történt a konfigurációs fájl elemzése közben."},
	{EXC_METADATAMANAGER_ERR,"MetadataManager-kivétel történt."},
	{EXC_QUERYCONTEXT_NOT_SET,"Nincs megadva QueryContext."},
	{EXC_SELECTION_NOT_SET,"Nincs megadva kiválasztás."},
	{EXC_QUERYACCESS_NOT_CREATED,"Nem sikerült QueryAccesst létrehozni."},
	{EXC_DATAACCESS_NOT_CREATED,"Nem sikerült DataAccesst létrehozni."},
	{EXC_UNEXPECTED_ERROR,"Váratlan hiba történt."},
	{EXC_PERSISTENCEMANAGER_ERR,"PersistenceManager-kivétel történt."},
	{EXC_CIRCULAR_REFERENCE, "A számítás nem menthető {0} néven, mivel ez a név magán a számításon belül is előfordul."},
	{EXC_OVERWRITE_CALCULATION,"{0} már létezik. Kicseréli?"},
	{EXC_CALCSTEP_NOT_SET,"A számítás nem szerkeszthető, mert nincs definiálva."}, 
	{EXC_METADATAMANAGER_NOT_SET,"A MetadataManager tulajdonság nincs beállítva."},
	{EXC_CALCULATION_NOT_CREATED,"A megadott számítási lépést nem sikerült kiszámítani." },
	{EXC_FOLDER_NOT_FOUND,"Nem sikerült a mappanév beolvasása a számítási lépésből." },
	{EXC_PERSISTENCE_NOT_SET,"A MetadataManagerhez nem lett beállítva állandó kapcsolat." },
	{EXC_CALCULATION_NOT_SAVED,"A számítást nem lehetett a megadott mappába menteni." },
	{EXC_AWINSTALL_ERROR, "Hiba történt a dimenziószámításoknak az elemzői munkaterületre való tömeges betöltésekor."},
	};
		

}
