/*
 * Supplies Romanian texts for the same connection-driver error codes, 16600 to 16633, with each
 * public constant serving as the key of one row in sMessages. ListResourceBundle reads those rows
 * through getContents on first use and answers later getString calls from its own table. No other
 * state or call order applies.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle.getBundle for the ro locale through its _ro suffix. Keys absent here
 * resolve through the parent bundle chain.
 */
public class MDMConnectionDriverBundle_ro extends ListResourceBundle
{
  /**
   * Every constant here holds the same value as its namesake in the pt_BR bundle, so one key
   * resolves in either locale. A changed value must match a row key, or getString raises
   * MissingResourceException.
   */
  public static final String EXC_AUTHENTICATION                = "16600";
  /**
   * The Romanian text carries a {0} MessageFormat slot, as do EXC_NOT_BOUND,
   * EXC_INCOMPAT_ORA_8X_DB, EXC_INCOMPAT_ORA_92_DB and EXC_NULL_IOR. Formatting with the argument
   * "X" gives "(Motiv: Vezi eroarea X)". Without formatting, the braces appear literally.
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
   * The value 16611 is skipped between this and EXC_MISSING_CONNECT_INFO; no row here carries it.
   */
  public static final String EXC_INVALID_USER_PASS             = "16612";
  public static final String EXC_JDBC_CONNECTION_FAIL          = "16613";
  public static final String EXC_JDBC_CONNECTION_NULL          = "16614";
  public static final String EXC_JDBC_STATEMENT_NULL           = "16615";
  /**
   * This key and EXC_INCOMPAT_ORA_92_DB share identical text, as do EXC_AUTHENTICATION and
   * EXC_INVALID_USER_PASS. A reader of the message cannot tell which code was raised.
   */
  public static final String EXC_INCOMPAT_ORA_8X_DB            = "16616";
  public static final String EXC_INCOMPAT_ORA_92_DB            = "16617";
  public static final String EXC_INCOMPAT_DB_EDITION           = "16618";
  public static final String EXC_MISSING_INST_TABLE            = "16619";
  public static final String EXC_IOR_RETRIEVE_FAILURE          = "16620";
  /**
   * This key shares its message with EXC_MISSING_INST_TABLE, and EXC_UNKNOWN shares its message
   * with EXC_PROVIDER_INIT_FAILURE.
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
   * Key-message pairs, one per constant, 33 rows in all. Their order differs from the constant
   * list and does not matter, since lookup is by key. A repeated key would overwrite the earlier
   * row, and a null entry makes loading throw NullPointerException.
   */
  static final Object sMessages[][] =
    {
      {
       EXC_AUTHENTICATION,
       "Nu se poate realiza conectarea la BD deoarece utilizatorul furnizat de aplicaţie nu a putut fi autentificat."
      },
      {
       EXC_CONNECTION_FAILURE,
       "Nu s-a reuşit conectarea la BD. (Motiv: Vezi eroarea {0})"       
      },
      {
       EXC_OBJECT_CLOSED,
       "OLAP Oracle din BD nu mai este disponibil."       
      },
      {
       EXC_EXPRESS_SERVER,
       "OLAP Oracle nu a putut să efectueze operaţia din cauza resurselor insuficiente."       
      },
      {
       EXC_BI_SECURITY,
       "Autentificarea utilizatorului a eşuat sau a survenit o eroare necunoscută."       
      },
      {
       EXC_UNKNOWN,
       "Nu s-a reuşit conectarea la BD."       
      },      
      {
        EXC_NOT_BOUND,
        "Conţinutul din ServerUrl este nevalid; nu a fost legat nimic pentru {0}."
       },
      {
       EXC_DAD_FAILURE,
       "Fişierul DAD specificat nu a fost găsit."
      },      
      {
       EXC_PROVIDER_INIT_FAILURE,
       "Nu s-a reuşit conectarea la BD."       
      },    
      {
       EXC_SPL_INIT_FAILURE,
       "A survenit o eroare BD."       
      },    
      {
       EXC_INCOMPATIBLE_901_JAR,
       "BD OLAP 9.2 este incompatibilă cu fişierele jar din clientul OLAP 9.0.1."       
      }, 
      {
       EXC_INCOMPATIBLE_92_JAR,
       "BD OLAP 9.0.1 este incompatibilă cu fişierele jar din clientul OLAP 9.2."       
      },       
      {
       EXC_INVALID_IOR,
       "Nu s-a reuşit conectarea la instanţa OLAP din BD."       
      },
      {
       EXC_USER_PASS_NOT_SET,
       "Conectarea la BD nu a reuşit datorită informaţiilor incomplete despre utilizator."       
      },
      {
       EXC_MISSING_CONNECT_INFO,
       "Informaţiile necesare pentru conectarea la BD sunt incomplete sau nu au fost furnizate."       
      },
      {
       EXC_INVALID_USER_PASS,
       "Nu se poate realiza conectarea la BD deoarece utilizatorul furnizat de aplicaţie nu a putut fi autentificat."       
      },
      {
       EXC_JDBC_CONNECTION_FAIL,
       "În timpul conectării la instanţa OLAP a survenit o eroare de acces la BD."       
      },
      {
       EXC_JDBC_CONNECTION_NULL,
       "Nu s-a reuşit iniţializarea conexiunii la BD."       
      },
      {
       EXC_JDBC_STATEMENT_NULL,
       "Nu s-a putut construi conexiunea la BD."       
      },
      {
       EXC_INCOMPAT_ORA_8X_DB,
       "Nu s-a reuşit conectarea la opţiunea OLAP din BD deoarece această versiune a BD ({0}) nu acceptă opţiunea OLAP cerută."       
      },
      {
       EXC_INCOMPAT_ORA_92_DB,
       "Nu s-a reuşit conectarea la opţiunea OLAP din BD deoarece această versiune a BD ({0}) nu acceptă opţiunea OLAP cerută."       
      },    
      {
       EXC_INCOMPAT_DB_EDITION,
       "Nu s-a reuşit conectarea la opţiunea OLAP din BD deoarece ea este disponibilă numai în ediţia Enterprise a BD."       
      },           
      {
       EXC_MISSING_INST_TABLE,
       "Instanţa OLAP nu este disponibilă."       
      },
      {
       EXC_IOR_RETRIEVE_FAILURE,
       "Nu s-a reuşit conectarea la instanţa OLAP."       
      },
      {
       EXC_IOR_STR_EMPTY,
       "Instanţa OLAP nu este disponibilă."       
      },
      {
       EXC_DUPLICATE_IOR,
       "Instanţa OLAP nu a putut fi identificată."       
      },
      {
       EXC_NULL_IOR,
       "Instanţa OLAP specificată nu a putut fi localizată: {0}"       
      },
      {
       EXC_SPL_ERROR,
       "A survenit o eroare la executarea comenzii OLAP DML."       
      },            
      {
       EXC_SPL_INVOKE_ERROR,
       "Comanda OLAP DML nu a putut fi executată."       
      },            
      {
       EXC_MISSING_OLAP_JAR,
       "Nu s-a reuşit conectarea la BD deoarece lipsesc clauzele clientului OLAP."       
      }, 
      {
       EXC_PATCH_MISSING,
       "Nu s-a reuşit conectarea la BD deoarece o corecţie obligatorie nu a fost aplicată corect. Corecţiile obligatorii sunt descrise în ghidul de instalare BI Beans."       
      },
      {
       EXC_INCOMPATIBLE_JDBC_JAR,
       "Nu s-a reuşit conectarea la BD deoarece versiunea driverului JDBC este incompatibilă cu versiunea BD a opţiunii OLAP."       
      },
      {
       EXC_INCOMPATIBLE_DB,
       "Conectarea este imposibilă deoarece versiunea BD este incompatibilă cu această versiune de BI Beans."       
      },           
   };

  /**
   * Invoked by ListResourceBundle once it first needs a key. It hands back the static array, which
   * the bundle then copies into its lookup table.
   */
  protected Object[][] getContents() 
    {
      return sMessages;
    } 
}
