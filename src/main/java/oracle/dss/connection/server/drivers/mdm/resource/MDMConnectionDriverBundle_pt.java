package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Portuguese error messages for the MDM connection driver.
 */
public class MDMConnectionDriverBundle_pt extends ListResourceBundle
{
	/**
	 * Each constant names one message by a string code, and a lookup succeeds only on an exact
	 * text match. The trailing comment states the English meaning. Every locale class in the
	 * family declares the same codes, which must remain equal. A code absent from this class sends
	 * ResourceBundle to its parent bundle, and it throws MissingResourceException if none of the
	 * bundles in the chain holds the code.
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
	 * Codes 16627 to 16630 sit here out of numeric sequence. Lookup uses the key alone, so
	 * reordering constants or rows changes nothing.
	 */
	public static final String EXC_PROVIDER_INIT_FAILURE = "16627"; // Connection could not be established.
	public static final String EXC_SPL_INIT_FAILURE = "16628"; // Database error occurred.
	public static final String EXC_INCOMPATIBLE_901_JAR = "16629"; // OLAP 9.2 database is incompatible with OLAP 9.0.1 client jars.
	public static final String EXC_INCOMPATIBLE_92_JAR = "16630"; // OLAP 9.0.1 database is incompatible with OLAP 9.2 client jars.
	/**
	 * From here the numbering picks up again at 16608.
	 */
	public static final String EXC_INVALID_IOR = "16608"; // Could not connect to the OLAP Instance in database.
	public static final String EXC_USER_PASS_NOT_SET = "16609"; // Connection could not be established because some User Information is incomplete.
	public static final String EXC_MISSING_CONNECT_INFO = "16610"; // DB Connection information was not complete/supplied.
	/**
	 * The code 16611 is not assigned. This key's Portuguese text is identical to that of
	 * EXC_AUTHENTICATION, but its distinct code lets callers distinguish the two failures.
	 */
	public static final String EXC_INVALID_USER_PASS = "16612"; // Connection could not be established because the user specified in the application could not be authenticated.
	public static final String EXC_JDBC_CONNECTION_FAIL = "16613"; // Database access error occurs while connecting to OLAP Instance.
	public static final String EXC_JDBC_CONNECTION_NULL = "16614"; // Connection could not be initialized
	public static final String EXC_JDBC_STATEMENT_NULL = "16615"; // Connection could not be established
	/**
	 * This key and the following one share the same text and differ only in code. Their {0} slot
	 * expects the database version from the caller.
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
	 * The array holds rows of two elements each, the key and then its Portuguese text.
	 * ListResourceBundle rejects a null key or null value with NullPointerException when it loads
	 * the rows. A translated message must keep its {0} slot, or the argument passed by the caller
	 * is dropped from the output.
	 */
	static final Object[][] sMessages = {
		{
			EXC_AUTHENTICATION,
			"Não é possível ligar à base de dados, porque não foi possível autenticar o utilizador fornecido pela aplicação."
		},
		{
			EXC_CONNECTION_FAILURE,
			"Não é possível ligar à base de dados. (Motivo: Consulte o erro {0})"
		},
		{
			EXC_OBJECT_CLOSED,
			"O Oracle OLAP na base de dados já não está disponível."
		},
		{
			EXC_EXPRESS_SERVER,
			"Não foi possível ao Oracle OLAP efectuar a operação devido a recursos insuficientes."
		},
		{
			EXC_BI_SECURITY,
			"Falha na autenticação do utilizador ou ocorrência de erro desconhecido."
		},
		{
			EXC_UNKNOWN,
			"Não é possível ligar à base de dados."
		},
		
		{
			EXC_NOT_BOUND,
			"ServerUrl contém contexto inválido; nenhuma associação para {0}."
		},
		{
			EXC_DAD_FAILURE,
			"O ficheiro do DAD especificado não foi encontrado."
		},
		{
			EXC_PROVIDER_INIT_FAILURE,
			"Não é possível ligar à base de dados."
		},
		{
			EXC_SPL_INIT_FAILURE,
			"Ocorrência de erro da base de dados."
		},
		{
			EXC_INCOMPATIBLE_901_JAR,
			"A base de dados OLAP 9.2 é incompatível com os jars do cliente OLAP 9.0.1."
		},
		{
			EXC_INCOMPATIBLE_92_JAR,
			"A base de dados OLAP 9.0.1 é incompatível com os jars do cliente OLAP 9.2."
		},
		{
			EXC_INVALID_IOR,
			"Não é possível ligar à instância de OLAP na base de dados."
		},
		{
			EXC_USER_PASS_NOT_SET,
			"Não é possível ligar à base de dados, porque as informações do utilizador estão incompletas."
		},
		{
			EXC_MISSING_CONNECT_INFO,
			"As informações de ligação à base de dados estão incompletas ou não foram fornecidas."
		},
		{
			EXC_INVALID_USER_PASS,
			"Não é possível ligar à base de dados, porque não foi possível autenticar o utilizador fornecido pela aplicação."
		},
		{
			EXC_JDBC_CONNECTION_FAIL,
			"Ocorrência de erro de acesso à base de dados durante a ligação à instância de OLAP."
		},
		{
			EXC_JDBC_CONNECTION_NULL,
			"Falha na inicialização da ligação à base de dados."
		},
		{
			EXC_JDBC_STATEMENT_NULL,
			"Falha na criação da ligação à base de dados."
		},
		{
			EXC_INCOMPAT_ORA_8X_DB,
			"Não é possível ligar à opção de OLAP na base de dados, porque esta versão da base de dados ({0}) não suporta a opção de OLAP necessária."
		},
		{
			EXC_INCOMPAT_ORA_92_DB,
			"Não é possível ligar à opção de OLAP na base de dados, porque esta versão da base de dados ({0}) não suporta a opção de OLAP necessária."
		},
		{
			EXC_INCOMPAT_DB_EDITION,
			"Não é possível ligar à opção de OLAP na base de dados, porque só está disponível na Enterprise Edition da base de dados."
		},
		{
			EXC_MISSING_INST_TABLE,
			"A instância de OLAP não está disponível."
		},
		{
			EXC_IOR_RETRIEVE_FAILURE,
			"Não é possível ligar à instância de OLAP."
		},
		{
			EXC_IOR_STR_EMPTY,
			"A instância de OLAP não está disponível."
		},
		{
			EXC_DUPLICATE_IOR,
			"Não é possível identificar a instância de OLAP."
		},
		{
			EXC_NULL_IOR,
			"Não é possível localizar a instância de OLAP especificada: {0}"
		},
		{
			EXC_SPL_ERROR,
			"Ocorrência de erro durante a execução do comando de DML de OLAP."
		},
		{
			EXC_SPL_INVOKE_ERROR,
			"Incapaz de executar o comando de DML de OLAP."
		},
		{
			EXC_MISSING_OLAP_JAR,
			"Não é possível ligar à base de dados, porque faltam classes do cliente de OLAP."
		},
		{
			EXC_PATCH_MISSING,
			"Não é possível ligar à base de dados, porque uma correcção necessária não foi correctamente aplicada. As correcções necessárias estão descritas no manual de instalação do BI Beans."
		},
		{
			EXC_INCOMPATIBLE_JDBC_JAR,
			"Não é possível ligar à base de dados porque a versão do driver JDBC é incompatível com a versão da base de dados da opção de OLAP."
		},
		{
			EXC_INCOMPATIBLE_DB,
			"Não é possível ligar, porque a versão da base de dados é incompatível com esta versão do BI Beans."
		}
	};

	/**
	 * ListResourceBundle calls this method to populate its key table. The _pt suffix in the class
	 * name is what makes ResourceBundle select this class for Portuguese, so a renamed class stops
	 * matching.
	 */
	protected Object[][] getContents()
	{
		// Every call returns the one static array directly, with no copy made.
		return sMessages;
	}
}
