/*
 * Holds the Finnish texts for the same error IDs, BIB-18000 to BIB-18022, as a ListResourceBundle.
 * getContents exposes the static key/text table, from which ResourceBundle builds its lookup map.
 * Keys absent from the table are resolved through the parent bundle chain.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_fi extends ListResourceBundle {
	
	// keys for the exception messages in this bundle
	public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
	/**
	 * The ID strings match those in the other locale bundles exactly. This lets one constant
	 * select the right row whichever locale variant is loaded.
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
	 * The text contains {0}. It becomes the calculation name only when the caller formats the
	 * pattern, for example with MessageFormat. A plain getString leaves the braces in place.
	 */
	public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
	/**
	 * With the argument Calc1, formatting gives "Calc1 on jo olemassa. Haluatko korvata sen?".
	 */
	public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
	public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
	public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
	public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
	public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
	public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
	public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
	/**
	 * The last ID in the sequence. Adding a message means adding both a constant and a table row;
	 * without the row, lookups fall back to the parent bundle.
	 */
	public static final String EXC_AWINSTALL_ERROR = "BIB-18022";
	
	/**
	 * Returns the message bundle.
	 * @return the message bundle as an array of key and value pairs.
	 */
	public Object[][] getContents(){
		// Hands back the shared static table rather than a copy. ListResourceBundle reads it
		// lazily, on the first key request, and caches the pairs in its own map.
		return sMessageStrings;
	}
	
	/**
	 * The array of message IDs and messages.
	 */
	private static final Object sMessageStrings[][] = {
	{EXC_NO_PERSISTENCEMANAGER,"InitialPersistenceManager-objektia ei ole rekisteröity ManagerFactory-objektin kanssa"}, 
	{EXC_NOT_CONTEXT,"Selvitetty polku ei ole kansio"},
	{EXC_NOT_METADATAMANAGER,"Ladattu objekti ei ole MetadataManager-objekti"},
	{EXC_LOOKUP_ERR,"Valintavirhe."},
	{EXC_CONNECT_ERR,"Yhteysvirhe."},
	{EXC_ATTACH_ERR,"Liitosvirhe."},
	{EXC_PARSE_ERR,"Kokoonpanotiedoston jäsennysvirhe."},
	{EXC_METADATAMANAGER_ERR,"MetadataManager-poikkeus."},
	{EXC_QUERYCONTEXT_NOT_SET, "QueryContext-objektia ei ole määritetty"},
	{EXC_SELECTION_NOT_SET, "Selection-objektia ei ole määritetty"},
	{EXC_QUERYACCESS_NOT_CREATED, "QueryAccess-objektia ei voitu luoda"},
	{EXC_DATAACCESS_NOT_CREATED, "DataAccess-objektia ei voitu luoda"},
	{EXC_UNEXPECTED_ERROR,"Odottamaton virhe."},
	{EXC_PERSISTENCEMANAGER_ERR,"PersistenceManager-poikkeus."},
	{EXC_CIRCULAR_REFERENCE, "Laskutoimitusta ei voi tallentaa nimellä {0}, sillä nimeä käytetään laskutoimituksessa."},
	{EXC_OVERWRITE_CALCULATION, "{0} on jo olemassa. Haluatko korvata sen?"},
	{EXC_CALCSTEP_NOT_SET, "Määrittämätöntä laskutoimitusta ei voi muokata."}, 
	{EXC_METADATAMANAGER_NOT_SET, "MetadataManager-ominaisuutta ei ole määritetty."},
	{EXC_CALCULATION_NOT_CREATED, "Laskutoimitusta ei voitu luoda määritetylle laskentavaiheelle." },
	{EXC_FOLDER_NOT_FOUND, "Kansion nimeä ei voi hakea laskentavaiheesta." },
	{EXC_PERSISTENCE_NOT_SET, "Persistence-yhteyttä ei ole määritetty MetadataManager-objektille." },
	{EXC_CALCULATION_NOT_SAVED, "Laskutoimitusta ei voitu tallentaa määritettyyn kansioon." },
	{EXC_AWINSTALL_ERROR, "Virhe dimensiolaskutoimitusten joukkolatauksessa analyyttiseen työtilaan."},
	};
		

}
