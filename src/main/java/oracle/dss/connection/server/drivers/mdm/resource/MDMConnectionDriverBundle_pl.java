package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Polish error messages for the MDM connection driver.
 */
public class MDMConnectionDriverBundle_pl extends ListResourceBundle
{
	/**
	 * Each constant is the string key of one message, and callers look it up by exact text. The
	 * trailing comment gives the English meaning. These values repeat across every locale class of
	 * the family, and a key that differs here misses in Polish and falls through to the parent
	 * bundle, if one exists. If no bundle in the chain has the key, ResourceBundle throws
	 * MissingResourceException.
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
	 * This block covers 16627 to 16630 and sits out of numeric order. Order has no effect on
	 * lookup, which matches keys only.
	 */
	public static final String EXC_PROVIDER_INIT_FAILURE = "16627"; // Connection could not be established.
	public static final String EXC_SPL_INIT_FAILURE = "16628"; // Database error occurred.
	public static final String EXC_INCOMPATIBLE_901_JAR = "16629"; // OLAP 9.2 database is incompatible with OLAP 9.0.1 client jars.
	public static final String EXC_INCOMPATIBLE_92_JAR = "16630"; // OLAP 9.0.1 database is incompatible with OLAP 9.2 client jars.
	/**
	 * After that block the sequence continues from 16608.
	 */
	public static final String EXC_INVALID_IOR = "16608"; // Could not connect to the OLAP Instance in database.
	public static final String EXC_USER_PASS_NOT_SET = "16609"; // Connection could not be established because some User Information is incomplete.
	public static final String EXC_MISSING_CONNECT_INFO = "16610"; // DB Connection information was not complete/supplied.
	/**
	 * No constant uses 16611. This key has the same Polish text as EXC_AUTHENTICATION, yet it
	 * stays a separate code so callers can still tell it apart.
	 */
	public static final String EXC_INVALID_USER_PASS = "16612"; // Connection could not be established because the user specified in the application could not be authenticated.
	public static final String EXC_JDBC_CONNECTION_FAIL = "16613"; // Database access error occurs while connecting to OLAP Instance.
	public static final String EXC_JDBC_CONNECTION_NULL = "16614"; // Connection could not be initialized
	public static final String EXC_JDBC_STATEMENT_NULL = "16615"; // Connection could not be established
	/**
	 * This key and EXC_INCOMPAT_ORA_92_DB carry identical text. Both contain a {0} slot, which the
	 * caller fills with the database version.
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
	 * Each row holds exactly two elements, the key first and the Polish message second. A null key
	 * or value causes ListResourceBundle to throw NullPointerException when it loads the contents.
	 * Keep every {0} slot in the translated text so the caller's argument appears in the message.
	 */
	static final Object[][] sMessages = {
		{
			EXC_AUTHENTICATION,
			"Nie można połączyć się z bazą danych, ponieważ nie udało się zidentyfikować użytkownika podanego przez aplikację."
		},
		{
			EXC_CONNECTION_FAILURE,
			"Nie można połączyć się z bazą danych. (Powód: zob. błąd {0})"
		},
		{
			EXC_OBJECT_CLOSED,
			"Oracle OLAP w bazie danych nie jest już dostępny."
		},
		{
			EXC_EXPRESS_SERVER,
			"Oracle OLAP - nie udało się wykonać operacji wskutek niewystarczających zasobów."
		},
		{
			EXC_BI_SECURITY,
			"Niepowodzenie identyfikacji użytkownika albo nieznany błąd."
		},
		{
			EXC_UNKNOWN,
			"Nie można połączyć się z bazą danych."
		},
		
		{
			EXC_NOT_BOUND,
			"Adres URL serwera zawiera niepoprawny kontekst; niczego nie związano dla {0}."
		},
		{
			EXC_DAD_FAILURE,
			"Nie znaleziono podanego pliku DAD."
		},
		{
			EXC_PROVIDER_INIT_FAILURE,
			"Nie można połączyć się z bazą danych."
		},
		{
			EXC_SPL_INIT_FAILURE,
			"Wystąpił błąd bazy danych."
		},
		{
			EXC_INCOMPATIBLE_901_JAR,
			"Baza danych OLAP 9.2 jest niezgodna z archiwami JAR klienta OLAP 9.0.1."
		},
		{
			EXC_INCOMPATIBLE_92_JAR,
			"Baza danych OLAP 9.0.1 jest niezgodna z archiwami JAR klienta OLAP 9.2."
		},
		{
			EXC_INVALID_IOR,
			"Nie można połączyć się z instancją OLAP w bazie danych."
		},
		{
			EXC_USER_PASS_NOT_SET,
			"Nie można połączyć się z bazą danych wskutek niepełnych informacji o użytkowniku."
		},
		{
			EXC_MISSING_CONNECT_INFO,
			"Informacje o połączeniu z bazą danych były niekompletne lub ich nie podano."
		},
		{
			EXC_INVALID_USER_PASS,
			"Nie można połączyć się z bazą danych, ponieważ nie udało się zidentyfikować użytkownika podanego przez aplikację."
		},
		{
			EXC_JDBC_CONNECTION_FAIL,
			"Podczas łączenia się z instancją OLAP wystąpił błąd dostępu do bazy danych."
		},
		{
			EXC_JDBC_CONNECTION_NULL,
			"Nie udało się zainicjalizować połączenia z bazą danych."
		},
		{
			EXC_JDBC_STATEMENT_NULL,
			"Nie udało się utworzyć połączenia z bazą danych."
		},
		{
			EXC_INCOMPAT_ORA_8X_DB,
			"Nie można połączyć się z opcją OLAP w bazie danych, ponieważ ta wersja bazy danych ({0}) nie obsługuje wymaganej opcji OLAP."
		},
		{
			EXC_INCOMPAT_ORA_92_DB,
			"Nie można połączyć się z opcją OLAP w bazie danych, ponieważ ta wersja bazy danych ({0}) nie obsługuje wymaganej opcji OLAP."
		},
		{
			EXC_INCOMPAT_DB_EDITION,
			"Nie można połączyć się z opcją OLAP w bazie danych, ponieważ opcja ta jest dostępna tylko w bazie danych w wydaniu Enterprise."
		},
		{
			EXC_MISSING_INST_TABLE,
			"Instancja OLAP nie jest dostępna."
		},
		{
			EXC_IOR_RETRIEVE_FAILURE,
			"Nie można połączyć się z instancją OLAP."
		},
		{
			EXC_IOR_STR_EMPTY,
			"Instancja OLAP nie jest dostępna."
		},
		{
			EXC_DUPLICATE_IOR,
			"Nie można rozpoznać instancji OLAP."
		},
		{
			EXC_NULL_IOR,
			"Nie można zlokalizować następującej instancji OLAP: {0}"
		},
		{
			EXC_SPL_ERROR,
			"Wystąpił błąd podczas wykonywania polecenia OLAP DML."
		},
		{
			EXC_SPL_INVOKE_ERROR,
			"Nie można wykonać polecenia OLAP DML."
		},
		{
			EXC_MISSING_OLAP_JAR,
			"Nie można połączyć się z bazą danych, ponieważ brakuje klas klienta OLAP."
		},
		{
			EXC_PATCH_MISSING,
			"Nie można połączyć się z bazą danych, ponieważ wymagane poprawki (patch) nie zostały poprawnie zastosowane. Wymagane poprawki są opisane w podręczniku instalacji BI Beans."
		},
		{
			EXC_INCOMPATIBLE_JDBC_JAR,
			"Nie można połączyć się z bazą danych, ponieważ wersja programu obsługi JDBC jest niezgodna z wersją bazy danych opcji OLAP."
		},
		{
			EXC_INCOMPATIBLE_DB,
			"Nie można nawiązać połączenia, ponieważ wersja bazy danych jest niezgodna z tą wersją BI Beans."
		}
	};

	/**
	 * ListResourceBundle reads this array to build its lookup table. ResourceBundle chooses this
	 * class for Polish because of the _pl suffix in the class name, and a renamed class would no
	 * longer be found for that locale.
	 */
	protected Object[][] getContents()
	{
		// The static array itself is returned, and it is the same instance on every call.
		return sMessages;
	}
}
