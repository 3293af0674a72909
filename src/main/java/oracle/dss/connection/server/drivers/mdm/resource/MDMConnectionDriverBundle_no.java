package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Norwegian error messages for the MDM connection driver.
 */
public class MDMConnectionDriverBundle_no extends ListResourceBundle
{
	/**
	 * Each constant is the lookup key for one message. It is a decimal string, not a number, so a
	 * caller must pass exactly this text. The trailing comment gives the English meaning of the
	 * message. The same key values are declared in the other locale classes of this bundle family
	 * and must stay identical there. If a key is missing here, ResourceBundle falls back to the
	 * parent bundle in its chain.
	 */
	public static final String EXC_AUTHENTICATION = "16600"; // Connection could not be established because the user specified in the application could not be authenticated.
	public static final String EXC_CONNECTION_FAILURE = "16601"; // Connection could not be established. (Cause: see error {0})
	public static final String EXC_OBJECT_CLOSED = "16602"; // Oracle OLAP in the database is no longer available.
	public static final String EXC_EXPRESS_SERVER = "16603"; // The OLAP server request failed due to Insufficient resources.
	public static final String EXC_BI_SECURITY = "16604"; // User Authentication failed or unknown error occurred.
	public static final String EXC_UNKNOWN = "16605"; // Connection could not be established
	public static final String EXC_NOT_BOUND = "16606"; // ServerUrl contains an invalid context. Nothing has been bound for {0}.
	public static final String EXC_DAD_FAILURE = "16607"; // The specified DAD file was not found.
	/**
	 * Codes 16627 to 16630 are declared here, out of numeric order. Lookup is by key, so the
	 * position of a constant in this list or in sMessages has no effect.
	 */
	public static final String EXC_PROVIDER_INIT_FAILURE = "16627"; // Connection could not be established.
	public static final String EXC_SPL_INIT_FAILURE = "16628"; // Database error occurred.
	public static final String EXC_INCOMPATIBLE_901_JAR = "16629"; // OLAP 9.2 database is incompatible with OLAP 9.0.1 client jars.
	public static final String EXC_INCOMPATIBLE_92_JAR = "16630"; // OLAP 9.0.1 database is incompatible with OLAP 9.2 client jars.
	/**
	 * Numbering resumes at 16608 after the out-of-order block.
	 */
	public static final String EXC_INVALID_IOR = "16608"; // Could not connect to the OLAP Instance in database.
	public static final String EXC_USER_PASS_NOT_SET = "16609"; // Connection could not be established because some User Information is incomplete.
	public static final String EXC_MISSING_CONNECT_INFO = "16610"; // DB Connection information was not complete/supplied.
	/**
	 * Code 16611 has no constant. This key shares its message text with EXC_AUTHENTICATION, but
	 * the codes differ so callers can still tell the two cases apart.
	 */
	public static final String EXC_INVALID_USER_PASS = "16612"; // Connection could not be established because the user specified in the application could not be authenticated.
	public static final String EXC_JDBC_CONNECTION_FAIL = "16613"; // Database access error occurs while connecting to OLAP Instance.
	public static final String EXC_JDBC_CONNECTION_NULL = "16614"; // Connection could not be initialized
	public static final String EXC_JDBC_STATEMENT_NULL = "16615"; // Connection could not be established
	/**
	 * This key and the next one have the same text and differ only in code. The {0} slot holds the
	 * database version, so the caller must supply that argument.
	 */
	public static final String EXC_INCOMPAT_ORA_8X_DB = "16616"; // Cannot connect to OLAP (MDM) Option in database because this version of the database ({0}) does not support the required OLAP option.
	public static final String EXC_INCOMPAT_ORA_92_DB = "16617"; // Cannot connect to OLAP (MDM) Option in database because this version of the database ({0}) does not support the required OLAP option.
	public static final String EXC_INCOMPAT_DB_EDITION = "16618"; // Cannot connect to OLAP (MDM) Option in database because it's only available in Enterprise Edition of the database.
	public static final String EXC_MISSING_INST_TABLE = "16619"; // OLAP Instance is not available.
	public static final String EXC_IOR_RETRIEVE_FAILURE = "16620"; // Could not connect to the OLAP Instance.
	public static final String EXC_IOR_STR_EMPTY = "16621"; // OLAP Instance is not available
	public static final String EXC_DUPLICATE_IOR = "16622"; // OLAP Instance cannot be identified
	public static final String EXC_NULL_IOR = "16623"; // Specified OLAP Instance cannot be located: {0}
	public static final String EXC_SPL_ERROR = "16624"; // An error occurred while executing the OLAP (MDM) DML command
	public static final String EXC_SPL_INVOKE_ERROR = "16625"; // Unable to execute OLAP (MDM) DML command
	public static final String EXC_MISSING_OLAP_JAR = "16626"; // Connection could not be established because of missing OLAP client classes.
	public static final String EXC_PATCH_MISSING = "16631"; // Connection could not be established because a required patch has not been properly applied. The patches required are described in the BI Beans installation guide.
	public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632"; // Connection could not be established because the JDBC driver version is not compatible with the database version of the OLAP option.
	public static final String EXC_INCOMPATIBLE_DB = "16633"; // Can not connect because the database version is not compatible with this version of BI Beans.
	
	/**
	 * Each row is a key followed by its Norwegian text. ListResourceBundle throws
	 * NullPointerException if either element of a row is null. The {0} slots must stay in the
	 * translated text, or the caller's argument will not be shown.
	 */
	static final Object[][] sMessages = {
		{
			EXC_AUTHENTICATION,
			"Kan ikke koble til databasen, fordi brukeren som er angitt i programmet, kunne ikke autentiseres."
		},
		{
			EXC_CONNECTION_FAILURE,
			"Kan ikke koble til databasen. (Årsak: Se feil {0})"
		},
		{
			EXC_OBJECT_CLOSED,
			"Oracle OLAP i databasen er ikke lenger tilgjengelig."
		},
		{
			EXC_EXPRESS_SERVER,
			"Oracle OLAP kunne ikke utføre operasjonen, på grunn av utilstrekkelige ressurser."
		},
		{
			EXC_BI_SECURITY,
			"Brukerautentiseringen mislyktes eller det oppstod en ukjent feil."
		},
		{
			EXC_UNKNOWN,
			"Kan ikke koble til databasen."
		},
		
		{
			EXC_NOT_BOUND,
			"ServerUrl inneholder en ugyldig kontekst. Ingenting ble bundet for {0}."
		},
		{
			EXC_DAD_FAILURE,
			"Den angitte DAD-filen ble ikke funnet."
		},
		{
			EXC_PROVIDER_INIT_FAILURE,
			"Kan ikke koble til databasen."
		},
		{
			EXC_SPL_INIT_FAILURE,
			"Det oppstod en databasefeil."
		},
		{
			EXC_INCOMPATIBLE_901_JAR,
			"OLAP 9.2-databasen er inkompatibel med Jar-filene for OLAP 9.0.1-klienten."
		},
		{
			EXC_INCOMPATIBLE_92_JAR,
			"OLAP 9.0.1-databasen er inkompatibel med Jar-filene for OLAP 9.2-klienten."
		},
		{
			EXC_INVALID_IOR,
			"Kan ikke koble til OLAP-instansen i databasen."
		},
		{
			EXC_USER_PASS_NOT_SET,
			"Kan ikke koble til databasen, på grunn av ufullstendig brukeropplysninger."
		},
		{
			EXC_MISSING_CONNECT_INFO,
			"Informasjonen om databasetilkoblingen var ufullstendig eller var ikke angitt."
		},
		{
			EXC_INVALID_USER_PASS,
			"Kan ikke koble til databasen, fordi brukeren som er angitt i programmet, kunne ikke autentiseres."
		},
		{
			EXC_JDBC_CONNECTION_FAIL,
			"Det oppstod en databasetilgangsfeil ved tilkobling til OLAP-instansen."
		},
		{
			EXC_JDBC_CONNECTION_NULL,
			"Kan ikke starte databasekoblingen."
		},
		{
			EXC_JDBC_STATEMENT_NULL,
			"Kan ikke opprette databasekobling."
		},
		{
			EXC_INCOMPAT_ORA_8X_DB,
			"Kan ikke koble til OLAP-alternativet i databasen, fordi denne versjonen av databasen ({0}) ikke støtter det nødvendige OLAP-alternativet."
		},
		{
			EXC_INCOMPAT_ORA_92_DB,
			"Kan ikke koble til OLAP-alternativet i databasen, fordi denne versjonen av databasen ({0}) ikke støtter det nødvendige OLAP-alternativet."
		},
		{
			EXC_INCOMPAT_DB_EDITION,
			"Kan ikke koble til OLAP-alternativet i databasen, fordi det bare er tilgjengelig i Enterprise-versjonen av databasen."
		},
		{
			EXC_MISSING_INST_TABLE,
			"OLAP-instansen er ikke tilgjengelig."
		},
		{
			EXC_IOR_RETRIEVE_FAILURE,
			"Kan ikke koble til OLAP-instansen."
		},
		{
			EXC_IOR_STR_EMPTY,
			"OLAP-instansen er ikke tilgjengelig."
		},
		{
			EXC_DUPLICATE_IOR,
			"Kan ikke identifisere OLAP-instansen."
		},
		{
			EXC_NULL_IOR,
			"Finner ikke den angitte OLAP-instansen: {0}"
		},
		{
			EXC_SPL_ERROR,
			"Det oppstod en feil ved utføring av OLAP DML-kommandoen."
		},
		{
			EXC_SPL_INVOKE_ERROR,
			"Kan ikke utføre OLAP DML-kommandoen."
		},
		{
			EXC_MISSING_OLAP_JAR,
			"Kan ikke koble til databasen, fordi det mangler OLAP-klientklasser."
		},
		{
			EXC_PATCH_MISSING,
			"Kan ikke koble til databasen fordi en nødvendig oppdatering ikke er riktig brukt. Nødvendige oppdateringer beskrives i installeringshåndboken for BI Beans."
		},
		{
			EXC_INCOMPATIBLE_JDBC_JAR,
			"Kan ikke koble til databasen, fordi JDBC-driverversjonen ikke er kompatibel med databaseversjonen av OLAP-alternativet."
		},
		{
			EXC_INCOMPATIBLE_DB,
			"Kan ikke koble til, fordi databaseversjonen er inkompatibel med denne BI Beans-versjonen."
		}
	};

	/**
	 * ListResourceBundle calls this to build its key table. ResourceBundle picks this class for
	 * the Norwegian locale from the _no suffix in its name, so renaming the class breaks that
	 * match.
	 */
	protected Object[][] getContents()
	{
		// This returns the same static array on every call, not a copy.
		return sMessages;
	}
}
