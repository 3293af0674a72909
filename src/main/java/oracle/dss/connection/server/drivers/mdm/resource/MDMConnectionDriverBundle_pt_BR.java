/*
 * Supplies Brazilian Portuguese texts for the connection-driver error codes, keyed by numeric
 * strings from 16600 to 16633. Each public constant names one code, and sMessages pairs that same
 * constant with its translated message, so a lookup by the constant returns the matching text.
 * ListResourceBundle calls getContents when the bundle is first queried and builds its key table
 * from the returned rows. No other state or call order is involved.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _pt_BR suffix for the pt_BR locale and falls
 * back along the parent bundle chain for any key not found here.
 */
public class MDMConnectionDriverBundle_pt_BR extends ListResourceBundle
{
  /**
   * Keys are strings, not ints, because ListResourceBundle looks messages up by String. Each value
   * must match the key of a row in sMessages, or getString throws MissingResourceException for
   * that code.
   */
  public static final String EXC_AUTHENTICATION                = "16600";
  /**
   * This message has a {0} slot in java.text.MessageFormat syntax, as do those of EXC_NOT_BOUND,
   * EXC_INCOMPAT_ORA_8X_DB, EXC_INCOMPAT_ORA_92_DB and EXC_NULL_IOR. getString returns the raw
   * pattern, so the slot stays literal until formatted; formatting with the argument "X" yields
   * "(Motivo: Consulte erro X)". None of the texts holds a single quote, which MessageFormat would
   * treat as quoting.
   */
  public static final String EXC_CONNECTION_FAILURE            = "16601";
  public static final String EXC_OBJECT_CLOSED                 = "16602";
  public static final String EXC_EXPRESS_SERVER                = "16603";
  public static final String EXC_BI_SECURITY                   = "16604";
  public static final String EXC_UNKNOWN                       = "16605";
  public static final String EXC_NOT_BOUND                     = "16606";
  public static final String EXC_DAD_FAILURE                   = "16607";  
  public static final String EXC_INVALID_IOR                   = "16608";
  public static final String EXC_USER_PASS_NOT_SET             = "16609";
  public static final String EXC_MISSING_CONNECT_INFO          = "16610";
  /**
   * The numbering skips 16611: no constant and no row in sMessages uses that value.
   */
  public static final String EXC_INVALID_USER_PASS             = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL          = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL          = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL           = "16615";
  /**
   * This key and EXC_INCOMPAT_ORA_92_DB map to identical text, as do EXC_AUTHENTICATION and
   * EXC_INVALID_USER_PASS, so the shown message alone cannot tell these codes apart; only the key
   * does.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB            = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB            = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION           = "16618";
  public static final String EXC_MISSING_INST_TABLE            = "16619";
  public static final String EXC_IOR_RETRIEVE_FAILURE          = "16620";
  /**
   * This key and EXC_MISSING_INST_TABLE share one message, and EXC_UNKNOWN and
   * EXC_PROVIDER_INIT_FAILURE share another.
   */
  public static final String EXC_IOR_STR_EMPTY                 = "16621";
  public static final String EXC_DUPLICATE_IOR                 = "16622";
  public static final String EXC_NULL_IOR                      = "16623";
  public static final String EXC_SPL_ERROR                     = "16624";  
  public static final String EXC_SPL_INVOKE_ERROR              = "16625";  
  public static final String EXC_MISSING_OLAP_JAR              = "16626";
  public static final String EXC_PROVIDER_INIT_FAILURE         = "16627";  
  public static final String EXC_SPL_INIT_FAILURE              = "16628";    
  public static final String EXC_INCOMPATIBLE_901_JAR          = "16629";
  public static final String EXC_INCOMPATIBLE_92_JAR           = "16630"; 
  public static final String EXC_PATCH_MISSING                 = "16631"; 
  public static final String EXC_INCOMPATIBLE_JDBC_JAR         = "16632";   
  public static final String EXC_INCOMPATIBLE_DB               = "16633"; 
  
  /**
   * Each row is a two-element array of key then message. Row order does not matter because lookup
   * goes through a key table, so rows need not follow constant order; for example,
   * EXC_PROVIDER_INIT_FAILURE sits right after EXC_DAD_FAILURE. Each of the 33 constants has
   * exactly one row. A duplicate key would let the later row replace the earlier one, and a null
   * key or value makes loading fail with NullPointerException.
   */
  static final Object sMessages[][] =
    {
      {
       EXC_AUTHENTICATION,
       "Não é possível estabelecer conexão com o banco de dados porque o usuário fornecido pela aplicação não pôde ser autenticado."
      },
      {
       EXC_CONNECTION_FAILURE,
       "Não é possível estabelecer conexão com o banco de dados. (Motivo: Consulte erro {0})"       
      },
      {
       EXC_OBJECT_CLOSED,
       "O Oracle OLAP do banco de dados não está mais disponível."       
      },
      {
       EXC_EXPRESS_SERVER,
       "O Oracle OLAP não pôde executar a operação devido a recursos insuficientes."       
      },
      {
       EXC_BI_SECURITY,
       "Ocorreu uma falha na autenticação do usuário ou um erro desconhecido."       
      },
      {
       EXC_UNKNOWN,
       "Não é possível estabelecer conexão com o banco de dados."       
      },      
      {
        EXC_NOT_BOUND,
        "ServerUrl contém contexto inválido; nada ligado para {0}."
       },
      {
       EXC_DAD_FAILURE,
       "O arquivo DAD especificado não foi encontrado."
      },      
      {
       EXC_PROVIDER_INIT_FAILURE,
       "Não é possível estabelecer conexão com o banco de dados."       
      },    
      {
       EXC_SPL_INIT_FAILURE,
       "Ocorreu erro de banco de dados."       
      },    
      {
       EXC_INCOMPATIBLE_901_JAR,
       "O banco de dados do OLAP 9.2 é incompatível com os jars do cliente OLAP 9.0.1."       
      }, 
      {
       EXC_INCOMPATIBLE_92_JAR,
       "O banco de dados do OLAP 9.0.1 é incompatível com os jars do cliente OLAP 9.2."       
      },       
      {
       EXC_INVALID_IOR,
       "Não é possível estabelecer conexão com a instância do OLAP do banco de dados."       
      },
      {
       EXC_USER_PASS_NOT_SET,
       "Não é possível estabelecer conexão com o banco de dados devido a informações incompletas do usuário."       
      },
      {
       EXC_MISSING_CONNECT_INFO,
       "As informações de conexão com o banco de dados estão incompletas ou não foram fornecidas."       
      },
      {
       EXC_INVALID_USER_PASS,
       "Não é possível estabelecer conexão com o banco de dados porque o usuário fornecido pela aplicação não pôde ser autenticado."       
      },
      {
       EXC_JDBC_CONNECTION_FAIL,
       "Ocorreu erro de acesso ao banco de dados durante conexão com a instância do OLAP."       
      },
      {
       EXC_JDBC_CONNECTION_NULL,
       "Falha ao inicializar a conexão com o banco de dados."       
      },
      {
       EXC_JDBC_STATEMENT_NULL,
       "Falha ao construir a conexão com o banco de dados."       
      },
      {
       EXC_INCOMPAT_ORA_8X_DB,
       "Não é possível estabelecer conexão com a opção de OLAP do banco de dados porque esta versão do banco de dados ({0}) não suporta a opção de OLAP solicitada."       
      },
      {
       EXC_INCOMPAT_ORA_92_DB,
       "Não é possível estabelecer conexão com a opção de OLAP do banco de dados porque esta versão do banco de dados ({0}) não suporta a opção de OLAP solicitada."       
      },    
      {
       EXC_INCOMPAT_DB_EDITION,
       "Não é possível estabelecer conexão com a opção de OLAP do banco de dados porque ela está disponível somente na edição Enterprise do banco de dados."       
      },           
      {
       EXC_MISSING_INST_TABLE,
       "A instância do OLAP não está disponível."       
      },
      {
       EXC_IOR_RETRIEVE_FAILURE,
       "Não é possível estabelecer conexão com a instância do OLAP."       
      },
      {
       EXC_IOR_STR_EMPTY,
       "A instância do OLAP não está disponível."       
      },
      {
       EXC_DUPLICATE_IOR,
       "Não é possível identificar a instância do OLAP."       
      },
      {
       EXC_NULL_IOR,
       "Não é possível localizar a instância do OLAP especificada: {0}"       
      },
      {
       EXC_SPL_ERROR,
       "Ocorreu um erro durante a execução do comando OLAP DML."       
      },            
      {
       EXC_SPL_INVOKE_ERROR,
       "Não foi possível executar o comando OLAP DML."       
      },            
      {
       EXC_MISSING_OLAP_JAR,
       "Não é possível estabelecer conexão com o banco de dados porque as classes de clientes do OLAP estão ausentes."       
      }, 
      {
       EXC_PATCH_MISSING,
       "Não é possível estabelecer conexão com o banco de dados porque um patch necessário não foi aplicado da forma correta. Os patches necessários são descritos no guia de instalação do BI Beans."       
      },
      {
       EXC_INCOMPATIBLE_JDBC_JAR,
       "Não é possível estabelecer conexão com o banco de dados porque a versão do driver JDBC é incompatível com a versão do banco de dados da opção OLAP."       
      },
      {
       EXC_INCOMPATIBLE_DB,
       "Não é possível estabelecer conexão porque a versão do banco de dados é incompatível com esta versão do BI Beans."       
      },           
   };

  /**
   * ListResourceBundle calls this the first time the bundle resolves a key, not code in this
   * class. It returns the shared static array itself, whose rows are read once into the bundle's
   * own lookup table.
   */
  protected Object[][] getContents() 
    {
      return sMessages;
    } 
}
