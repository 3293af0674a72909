/*
 * Supplies Slovak message text for the MDM connection driver's error codes through the standard
 * ListResourceBundle lookup. Public String constants name each code, sMessages pairs every one of
 * those codes with its text, and getContents hands that table to ListResourceBundle.
 * ListResourceBundle reads the table on the first lookup and then serves getString or getObject
 * calls by key. Because getBundle chooses a class by the locale suffix in its name, this one
 * answers requests for the sk locale.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Keys are compared as strings, so an entry is found only when the caller passes exactly the same
 * text, such as "16601". The same values appear in MDMConnectionDriverBundle_sv, so one key
 * selects the matching message in either language.
 */
public class MDMConnectionDriverBundle_sk extends ListResourceBundle
{
	
	//
	// Codes for Exception Messages.
	// 
	public static final String EXC_AUTHENTICATION = "16600";
	/**
	 * Its text carries a {0} placeholder that the bundle returns unfilled. For example,
	 * getString(EXC_CONNECTION_FAILURE) yields the message with the literal {0} still in it.
	 */
	public static final String EXC_CONNECTION_FAILURE = "16601";
	public static final String EXC_OBJECT_CLOSED = "16602";
	public static final String EXC_EXPRESS_SERVER = "16603";
	public static final String EXC_BI_SECURITY  = "16604";
	public static final String EXC_UNKNOWN = "16605";
	/**
	 * This message also keeps a {0} placeholder in its text.
	 */
	public static final String EXC_NOT_BOUND = "16606";
	public static final String EXC_DAD_FAILURE = "16607";
	public static final String EXC_INVALID_IOR = "16608";
	public static final String EXC_USER_PASS_NOT_SET = "16609";
	public static final String EXC_MISSING_CONNECT_INFO = "16610";
	/**
	 * The codes skip 16611, which has no constant or entry here. Code 16612 maps to the same text
	 * as EXC_AUTHENTICATION, so the two codes read alike to a user.
	 */
	public static final String EXC_INVALID_USER_PASS = "16612";
	public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
	public static final String EXC_JDBC_CONNECTION_NULL = "16614";
	public static final String EXC_JDBC_STATEMENT_NULL = "16615";
	/**
	 * This code and EXC_INCOMPAT_ORA_92_DB map to identical text, and each message has one {0}
	 * slot.
	 */
	public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";
	public static final String EXC_INCOMPAT_ORA_92_DB = "16617";
	public static final String EXC_INCOMPAT_DB_EDITION = "16618";
	public static final String EXC_MISSING_INST_TABLE = "16619";
	public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
	/**
	 * Maps to the same text as EXC_MISSING_INST_TABLE.
	 */
	public static final String EXC_IOR_STR_EMPTY = "16621";
	public static final String EXC_DUPLICATE_IOR = "16622";
	/**
	 * The message ends in a {0} slot after a colon.
	 */
	public static final String EXC_NULL_IOR = "16623";
	public static final String EXC_SPL_ERROR = "16624";
	public static final String EXC_SPL_INVOKE_ERROR = "16625";
	public static final String EXC_MISSING_OLAP_JAR = "16626";
	/**
	 * Shares its text with EXC_UNKNOWN.
	 */
	public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
	public static final String EXC_SPL_INIT_FAILURE = "16628";
	public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
	public static final String EXC_INCOMPATIBLE_92_JAR = "16630";
	public static final String EXC_PATCH_MISSING = "16631";
	public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
	/**
	 * This is the last code in the range. A new code needs both a constant here and a row in
	 * sMessages; otherwise getString throws MissingResourceException for it unless a parent bundle
	 * supplies the key.
	 */
	public static final String EXC_INCOMPATIBLE_DB  = "16633";
	

	// Bundle contents
	static final Object[][] sMessages = {
			{EXC_AUTHENTICATION,   
			"Nemo\u017eno sa pripoji\u0165 k datab\u00e1ze, preto\u017ee pou\u017e\u00edvate\u013ea, ktor\u00e9ho poskytla aplik\u00e1cia, nebolo mo\u017en\u00e9 autentifikova\u0165."},
			{EXC_CONNECTION_FAILURE,  "Nie je mo\u017en\u00e9 pripoji\u0165 sa k datab\u00e1ze. (D\u00f4vod: Pozrite chybu {0})"},
			{EXC_OBJECT_CLOSED,  "Oracle OLAP v datab\u00e1ze u\u017e nie je k dispoz\u00edcii."},
			{EXC_EXPRESS_SERVER,      "Oracle OLAP nemohol vykona\u0165 oper\u00e1ciu v d\u00f4sledku nedostato\u010dn\u00fdch prostriedkov."},
			{EXC_BI_SECURITY, 
			"Autentifik\u00e1cia pou\u017e\u00edvate\u013ea zlyhala, alebo sa vyskytla nezn\u00e1ma chyba."},
			{EXC_UNKNOWN,      "Nie je mo\u017en\u00e9 pripoji\u0165 sa k datab\u00e1ze."},
			{EXC_NOT_BOUND,      "ServerUrl obsahuje neplatn\u00fd kontext. Nie je \u010do viaza\u0165 pre {0}."}, 
			{EXC_DAD_FAILURE,      "Zadan\u00fd s\u00fabor DAD nemo\u017eno n\u00e1js\u0165."},
			{EXC_PROVIDER_INIT_FAILURE,  "Nie je mo\u017en\u00e9 pripoji\u0165 sa k datab\u00e1ze."},
			{EXC_SPL_INIT_FAILURE,      "Vyskytla sa chyba datab\u00e1zy."},
			{EXC_INCOMPATIBLE_901_JAR,      "Datab\u00e1za OLAP 9.2 je nekompatibiln\u00e1 s klientskymi jar OLAP 9.0.1."},
			{EXC_INCOMPATIBLE_92_JAR,      "Datab\u00e1za OLAP 9.0.1 je nekompatibiln\u00e1 s klientskymi jar OLAP 9.2."},			
			{EXC_INVALID_IOR,       "Nemo\u017eno sa pripoji\u0165 k in\u0161tancii OLAP v datab\u00e1ze."},
			{EXC_USER_PASS_NOT_SET, "Nemo\u017eno sa pripoji\u0165 k datab\u00e1ze v d\u00f4sledku ne\u00fapln\u00fdch inform\u00e1ci\u00ed pou\u017e\u00edvate\u013ea."},
            {EXC_MISSING_CONNECT_INFO, "Inform\u00e1cie na pripojenie k datab\u00e1ze boli ne\u00fapln\u00e9, alebo neboli zadan\u00e9."},            
			{EXC_INVALID_USER_PASS, "Nemo\u017eno sa pripoji\u0165 k datab\u00e1ze, preto\u017ee pou\u017e\u00edvate\u013ea, ktor\u00e9ho poskytla aplik\u00e1cia, nebolo mo\u017en\u00e9 autentifikova\u0165."},
			{EXC_JDBC_CONNECTION_FAIL,
			"Po\u010das prip\u00e1jania k in\u0161tancii OLAP sa vyskytla chyba pr\u00edstupu do datab\u00e1zy."},
			{EXC_JDBC_CONNECTION_NULL, "Nepodarilo sa iniciova\u0165 datab\u00e1zov\u00e9 pripojenie."},
			{EXC_JDBC_STATEMENT_NULL,  "Nepodarilo sa skon\u0161truova\u0165 datab\u00e1zov\u00e9 pripojenie."},
			{EXC_INCOMPAT_ORA_8X_DB,
			"Nemo\u017eno sa pripoji\u0165 k roz\u0161\u00edreniu OLAP v datab\u00e1ze, preto\u017ee t\u00e1to verzia datab\u00e1zy ({0}) nepodporuje po\u017eadovan\u00e9 roz\u0161\u00edrenie OLAP."},
			{EXC_INCOMPAT_ORA_92_DB,
			"Nemo\u017eno sa pripoji\u0165 k roz\u0161\u00edreniu OLAP v datab\u00e1ze, preto\u017ee t\u00e1to verzia datab\u00e1zy ({0}) nepodporuje po\u017eadovan\u00e9 roz\u0161\u00edrenie OLAP."},
			{EXC_INCOMPAT_DB_EDITION,
			"Nemo\u017eno sa pripoji\u0165 k roz\u0161\u00edreniu OLAP v datab\u00e1ze, preto\u017ee je dostupn\u00e9 len v Enterprise Edition tejto datab\u00e1zy."},
			{EXC_MISSING_INST_TABLE, "In\u0161tancia OLAP nie je k dispoz\u00edcii."},
			{EXC_IOR_RETRIEVE_FAILURE, "Nemo\u017eno sa pripoji\u0165 k in\u0161tancii OLAP."},
			{EXC_IOR_STR_EMPTY, "In\u0161tancia OLAP nie je k dispoz\u00edcii."},
			{EXC_DUPLICATE_IOR, "Nemo\u017eno identifikova\u0165 in\u0161tanciu OLAP."},
			{EXC_NULL_IOR, "Nemo\u017eno lokalizova\u0165 \u0161pecifikovan\u00fa in\u0161tanciu OLAP: {0}"},
			{EXC_SPL_ERROR, "Po\u010das vykon\u00e1vania DML pr\u00edkazu OLAP sa vyskytla chyba."},
			{EXC_SPL_INVOKE_ERROR, "Nemo\u017eno vykona\u0165 DML pr\u00edkaz OLAP."},
			{EXC_MISSING_OLAP_JAR, "Nemo\u017eno sa pripoji\u0165 k datab\u00e1ze, preto\u017ee ch\u00fdbaj\u00fa triedy klienta OLAP."},
			{EXC_PATCH_MISSING, "Nemo\u017eno sa pripoji\u0165 k datab\u00e1ze, preto\u017ee vy\u017eadovan\u00e1 oprava nebola spr\u00e1vne aplikovan\u00e1. Vy\u017eadovan\u00e9 opravy s\u00fa op\u00edsan\u00e9 v in\u0161tala\u010dnej pr\u00edru\u010dke BI Beans."},			
			{EXC_INCOMPATIBLE_JDBC_JAR, "Nemo\u017eno sa pripoji\u0165 k datab\u00e1ze, preto\u017ee verzia ovl\u00e1da\u010da JDBC je nekompatibiln\u00e1 s verziou datab\u00e1zy roz\u0161\u00edrenia OLAP."},
			{EXC_INCOMPATIBLE_DB, "Nemo\u017eno sa pripoji\u0165, preto\u017ee verzia datab\u00e1zy je nekompatibiln\u00e1 s touto verziou BI Beans."}		
	};

	/**
	* Get the contents of the resource bundle.
	* @return The resource strings
	*/
	protected Object[][] getContents()
	{
		// Returns the shared static table itself rather than a copy. ListResourceBundle loads the
		// pairs into its own lookup map on first use, so row order does not matter and later edits
		// to the array are not seen.
		return sMessages;
	}


}
