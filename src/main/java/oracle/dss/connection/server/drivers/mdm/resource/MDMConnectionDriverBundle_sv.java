/*
 * Holds the Swedish texts for the MDM connection driver's error codes and exposes them as a
 * ListResourceBundle. String constants give each code a name, sMessages pairs every one of those
 * codes with a message, and getContents returns that table. ListResourceBundle builds its
 * key-to-text map from the table on the first lookup. ResourceBundle.getBundle picks this class
 * for the sv locale from the suffix of its name.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * The code values match those in MDMConnectionDriverBundle_sk one for one. A caller holding a
 * constant from either class therefore reaches the same message in the chosen language.
 */
public class MDMConnectionDriverBundle_sv extends ListResourceBundle
{
	
	//
	// Codes for Exception Messages.
	// 
	public static final String EXC_AUTHENTICATION = "16600";
	/**
	 * Its message contains a literal {0} that is not substituted here. Any value for that slot
	 * must be formatted in after getString returns.
	 */
	public static final String EXC_CONNECTION_FAILURE = "16601";
	public static final String EXC_OBJECT_CLOSED = "16602";
	public static final String EXC_EXPRESS_SERVER = "16603";
	public static final String EXC_BI_SECURITY  = "16604";
	public static final String EXC_UNKNOWN = "16605";
	/**
	 * Another entry whose text keeps a {0} slot.
	 */
	public static final String EXC_NOT_BOUND = "16606";
	public static final String EXC_DAD_FAILURE = "16607";
	public static final String EXC_INVALID_IOR = "16608";
	public static final String EXC_USER_PASS_NOT_SET = "16609";
	public static final String EXC_MISSING_CONNECT_INFO = "16610";
	/**
	 * No constant uses 16611. This code's Swedish text is identical to that of EXC_AUTHENTICATION.
	 */
	public static final String EXC_INVALID_USER_PASS = "16612";
	public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
	public static final String EXC_JDBC_CONNECTION_NULL = "16614";
	public static final String EXC_JDBC_STATEMENT_NULL = "16615";
	/**
	 * Shares word for word the text of EXC_INCOMPAT_ORA_92_DB, including its single {0} slot.
	 */
	public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";
	public static final String EXC_INCOMPAT_ORA_92_DB = "16617";
	public static final String EXC_INCOMPAT_DB_EDITION = "16618";
	public static final String EXC_MISSING_INST_TABLE = "16619";
	public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
	/**
	 * Same text as EXC_MISSING_INST_TABLE.
	 */
	public static final String EXC_IOR_STR_EMPTY = "16621";
	public static final String EXC_DUPLICATE_IOR = "16622";
	/**
	 * The message ends with a {0} slot naming the instance that could not be found.
	 */
	public static final String EXC_NULL_IOR = "16623";
	public static final String EXC_SPL_ERROR = "16624";
	public static final String EXC_SPL_INVOKE_ERROR = "16625";
	public static final String EXC_MISSING_OLAP_JAR = "16626";
	/**
	 * Same text as EXC_UNKNOWN.
	 */
	public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
	public static final String EXC_SPL_INIT_FAILURE = "16628";
	public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
	public static final String EXC_INCOMPATIBLE_92_JAR = "16630";
	public static final String EXC_PATCH_MISSING = "16631";
	public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
	/**
	 * Adding a code means adding both a constant and a matching row in sMessages. A constant
	 * without a row makes getString throw MissingResourceException unless a parent bundle has that
	 * key.
	 */
	public static final String EXC_INCOMPATIBLE_DB  = "16633";
	

	// Bundle contents
	static final Object[][] sMessages = {
			{EXC_AUTHENTICATION,   
			"Kan inte ansluta till databasen eftersom anv\u00e4ndaren som anges av applikationen inte kunde autentiseras."},
			{EXC_CONNECTION_FAILURE,  "Kan inte ansluta till databasen. (Orsak: Se felmeddelande {0})"},
			{EXC_OBJECT_CLOSED,  "Oracle OLAP \u00e4r inte l\u00e4ngre tillg\u00e4ngligt i databasen."},
			{EXC_EXPRESS_SERVER,      "Oracle OLAP kunde inte utf\u00f6ra \u00e5tg\u00e4rden beroende p\u00e5 otillr\u00e4ckliga resurser."},
			{EXC_BI_SECURITY, 
			"Anv\u00e4ndarautentiseringen utf\u00f6rdes inte eller ett ok\u00e4nt fel uppstod."},
			{EXC_UNKNOWN,      "Kan inte ansluta till databasen."},
			{EXC_NOT_BOUND,      "ServerUrl inneh\u00e5ller ogiltig kontext; ingenting har bundits f\u00f6r {0}."}, 
			{EXC_DAD_FAILURE,      "Kunde inte hitta den angivna DAD-filen."},
			{EXC_PROVIDER_INIT_FAILURE,  "Kan inte ansluta till databasen."},
			{EXC_SPL_INIT_FAILURE,      "Ett databasfel har uppst\u00e5tt."},
			{EXC_INCOMPATIBLE_901_JAR,      "OLAP 9.2-databaser \u00e4r inkompatibla med jar-filer fr\u00e5n OLAP 9.0.1-klienter."},
			{EXC_INCOMPATIBLE_92_JAR,      "OLAP 9.0.1-databaser \u00e4r inkompatibla med jar-filer fr\u00e5n OLAP 9.2-klienter."},			
			{EXC_INVALID_IOR,       "Kan inte ansluta till OLAP-instansen i databasen."},
			{EXC_USER_PASS_NOT_SET, "Kan inte ansluta till databasen p\u00e5 grund av ofullst\u00e4ndig anv\u00e4ndarinformation."},
            {EXC_MISSING_CONNECT_INFO, "Databasanslutningsinformationen var ofullst\u00e4ndig eller saknades."},            
			{EXC_INVALID_USER_PASS, "Kan inte ansluta till databasen eftersom anv\u00e4ndaren som anges av applikationen inte kunde autentiseras."},
			{EXC_JDBC_CONNECTION_FAIL,
			"Databas\u00e5tkomstfel uppstod vid anslutning till OLAP-instansen."},
			{EXC_JDBC_CONNECTION_NULL, "Kunde inte initiera databasanslutning."},
			{EXC_JDBC_STATEMENT_NULL,  "Kunde inte skapa databasanslutningen."},
			{EXC_INCOMPAT_ORA_8X_DB,
			"Kan inte ansluta till OLAP-alternativet i databasen eftersom den h\u00e4r versionen av databasen ({0}) inte kan hantera det OLAP-alternativ som kr\u00e4vs."},
			{EXC_INCOMPAT_ORA_92_DB,
			"Kan inte ansluta till OLAP-alternativet i databasen eftersom den h\u00e4r versionen av databasen ({0}) inte kan hantera det OLAP-alternativ som kr\u00e4vs."},
			{EXC_INCOMPAT_DB_EDITION,
			"Kan inte ansluta till OLAP-alternativet i databasen eftersom det endast \u00e4r tillg\u00e4ngligt i Enterprise-utg\u00e5van av databasen."},
			{EXC_MISSING_INST_TABLE, "OLAP-instansen \u00e4r inte tillg\u00e4nglig."},
			{EXC_IOR_RETRIEVE_FAILURE, "Kan inte ansluta till OLAP-instansen."},
			{EXC_IOR_STR_EMPTY, "OLAP-instansen \u00e4r inte tillg\u00e4nglig."},
			{EXC_DUPLICATE_IOR, "Kan inte identifiera OLAP-instansen."},
			{EXC_NULL_IOR, "Kan inte hitta den angivna OLAP-instansen: {0}"},
			{EXC_SPL_ERROR, "Ett fel uppstod n\u00e4r DML-kommandot k\u00f6rdes i OLAP."},
			{EXC_SPL_INVOKE_ERROR, "Kunde inte utf\u00f6ra DML-kommandot i OLAP."},
			{EXC_MISSING_OLAP_JAR, "Kan inte ansluta till databasen eftersom OLAP-klientklasserna saknas."},
			{EXC_PATCH_MISSING, "Kan inte ansluta till databasen eftersom en n\u00f6dv\u00e4ndig korrigering inte anv\u00e4nts p\u00e5 r\u00e4tt s\u00e4tt. N\u00f6dv\u00e4ndiga  korrigeringar beskrivs i installationsanvisningen f\u00f6r BI Beans."},			
			{EXC_INCOMPATIBLE_JDBC_JAR, "Kan inte ansluta till databasen eftersom JDBC-drivrutinsversionen inte \u00e4r kompatibel med OLAP-alternativets databasversion."},
			{EXC_INCOMPATIBLE_DB, "Kan inte ansluta eftersom databasversionen \u00e4r inkompatibel med den h\u00e4r BI Beans-versionen."}		
	};

	/**
	* Get the contents of the resource bundle.
	* @return The resource strings
	*/
	protected Object[][] getContents()
	{
		// Hands back the static array itself, not a copy. ListResourceBundle reads it into its own
		// map on first use, so row order is irrelevant and edits to the array after that are not
		// seen.
		return sMessages;
	}


}
