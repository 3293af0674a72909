/*
 * Supplies Brazilian Portuguese texts for the persistence layer's messages, keyed by numeric
 * string codes. The public constants are those codes, and sMessageStrings pairs each code with its
 * text. getContents hands that table to ListResourceBundle, which answers getString lookups from
 * it. getResourceString looks up a text by code, fills its placeholders from the caller's
 * arguments, then wraps the result as product code, key and message using getFormatString.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix follows ResourceBundle naming, so ResourceBundle.getBundle picks this class
 * for the Brazilian Portuguese locale; getString for a code absent from the table throws
 * MissingResourceException.
 */
public class PersistenceServerBundle_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle builds its key lookup from this array, so every row must be a two-element
     * {key, text} pair and keys must stay distinct.
     */
    public Object [][] getContents()
    {
        // The same static array is returned on every call; nothing here copies or changes it.
        return sMessageStrings;
    }
    
    // exception codes
    
    public static final String EXC_INVALID_ATTRS = "14100";
    /**
     * Each code is a digit string, and lookups match it exactly, so getString("14102") finds this
     * text but a number or padded string would not.
     */
    public static final String EXC_NO_PERMISSION = "14102";
    /**
     * The text takes one argument, the object name, in {0}.
     */
    public static final String EXC_NAME_ALREADY_BOUND = "14110";
    public static final String EXC_NAME_NOT_FOUND = "14111";
    /**
     * Codes 14100 to 14122 hold the exception texts; the Cleanup, Export and Import groups that
     * follow continue from 14400.
     */
    public static final String EXC_INVALID_SEARCH_FILTER = "14120";
    public static final String EXC_INVALID_SEARCH_CONTROL = "14121";
    public static final String EXC_SM_CREATE = "14122";

    // Cleanup

    public static final String INF_CLEANUP_USAGE = "14400";
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
    /**
     * INF_EXPORT_LOADED_SM maps to the same text, but the two keys are separate, so changing one
     * text leaves the other as it is.
     */
    public static final String INF_CLEANUP_LOADED_SM = "14403";
    /**
     * The ERR_EVAL codes cover command-line option checking; 14404 to 14406 each take one
     * argument, shown in brackets.
     */
    public static final String ERR_EVAL_INVALID_OPTION = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT = "14405";
    public static final String ERR_EVAL_MISSING_PARAM = "14406";
    /**
     * Takes two arguments: {0} is the count supplied and {1} the count expected, so args {2, 3}
     * give "2 argumento(s) fornecido(s), onde 3 argumento(s) era(m) esperado(s)."
     */
    public static final String ERR_EVAL_ARGUMENT_MISMATCH = "14407";
    

    // Export

    public static final String INF_EXPORT_USAGE = "14408";
    /**
     * Codes 14409 and 14410 take the file name or encoding name in {0}.
     */
    public static final String EXC_EXPORT_CANNOT_OPEN_FILE     = "14409";
    public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED   = "14410";
    public static final String EXC_EXPORT_FOLDER_NOT_FOUND  = "14411";
    public static final String EXC_EXPORT_NO_ACCESS  = "14412";
    public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND= "14413";

    /**
     * The texts for 14414 to 14417 take no arguments, so any args given to getResourceString for
     * them are ignored.
     */
    public static final String ERR_EXPORT_PARENT_NO_MATCH = "14414";
    public static final String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
    public static final String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
    public static final String ERR_EXPORT_ACL = "14417";
    public static final String INF_EXPORT_LOADED_SM = "14418";
    
    //Import
    public static final String INF_IMPORT_USAGE = "14419";
    /**
     * The import usage text is the only usage text in the table that lacks the "Uso: " prefix.
     */
    public static final String ERR_IMPORT_ROOT_CLOSE = "14420";

    public static final String ERR_IMPORT_OPEN_FILE = "14421";
    public static final String EXC_IMPORT_FOLDER_NOT_FOUND= "14422";
    public static final String EXC_IMPORT_INIT_PARSER = "14423";
    public static final String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
    public static final String INF_IMPORT_SUPPORT_OBJECTS = "14425";
    public static final String EXC_IMPORT_LOST_TEMP_DIR = "14426";
    public static final String ERR_IMPORT_ADD_PERMISSION = "14427";
    public static final String ERR_IMPORT_FOLDER_CLOSE = "14428";
    /**
     * Takes the unresolved IDREF value in {0}.
     */
    public static final String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
    public static final String ERR_IMPORT_DATE_PARSE = "14430";
    public static final String ERR_INIT_SECURITYDRIVER = "14431";
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
    public static final String INF_IMPORT_OPERATION_CANCELLED = "14434";
    /**
     * Takes two arguments: {0} is the object name and {1} its type.
     */
    public static final String INF_IMPORT_EVENT_MESSAGE = "14435";
    public static final String ERR_IMPORT_FOLDER = "14436";
    public static final String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";

    /**
     * ERR_EXPORT_ERROR sits among the import codes but keeps its own number, 14438, which the
     * lookup goes by.
     */
    public static final String ERR_EXPORT_ERROR = "14438";
    public static final String INF_STACK_NOT_EMPTY = "14439";
    public static final String INF_STACK_EMPTY = "14440";

    /**
     * The text puts the cause of the failure in {0}, inside the parenthesized "Motivo" part.
     */
    public static final String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";
    public static final String ERR_CANNOT_CONNECT_TO_DB = "14442";
    public static final String INF_INSTALL_USAGE = "14443";
    public static final String INF_UPGRADE_USAGE = "14444";
    /**
     * Same text as ERR_CANNOT_CONNECT_TO_DB plus a parenthesized reason in {0}; 14442 takes no
     * argument.
     */
    public static final String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";
    public static final String ERR_CANNOT_LINK_TO_FOLDER = "14446";
    public static final String ERR_NO_TARGET = "14447";
    public static final String ERR_SHORTCUT_NULL_TARGET = "14448";
    public static final String ERR_RETRIEVE_OBJ_IDS = "14449";
    public static final String ERR_NO_JDBC_CONN = "14450";
    public static final String ERR_NOT_A_JDBC_CONN = "14451";
    public static final String ERR_SHORTCUT_NO_PERMISSION = "14452";
    /**
     * The text has no placeholder and ends in a colon and space, so getResourceString returns it
     * with nothing after the colon whatever args are passed.
     */
    public static final String CANNOT_CONNECT_TO_DATABASE = "14453";
    /**
     * The text lists host, port, SID, user name and password as the details to supply, and takes
     * no arguments.
     */
    public static final String PROVIDE_CONNECT_INFO = "14454";
    
    // A resource string id and the actual string in a translatable
    // language should go here.
    
    private static final Object[][] sMessageStrings =
    {
        // exceptions
        { EXC_INVALID_ATTRS, "Foram especificados atributos inválidos." },
        { EXC_NO_PERMISSION, "O usuário não tem privilégios suficientes para executar esta operação." },
        { EXC_NAME_ALREADY_BOUND, "O objeto com nome {0} já existe." },
        { EXC_NAME_NOT_FOUND, "O objeto com nome {0} não foi encontrado." },           
        { EXC_INVALID_SEARCH_FILTER, "O filtro especificado é inválido." },
        { EXC_INVALID_SEARCH_CONTROL, "Foi especificado um controle de pesquisa inválido." },
        { EXC_SM_CREATE, "Não foi possível criar o StorageManager especificado." },

        // Cleanup
        
        { INF_CLEANUP_USAGE, "Uso: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]"},
        { ERR_CLEANUP_FOLDER_NOT_FOUND, "Não é possível localizar a pasta para limpeza: {0}." },
        { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Erro ao recuperar o conteúdo da pasta para limpeza." },
        { INF_CLEANUP_LOADED_SM, "Storagemanager carregado: {0}" },
        { ERR_EVAL_INVALID_OPTION, "Opção inválida [{0}]." },
        { ERR_EVAL_OPTION_ARGUMENT, "Era esperado um argumento para a opção [{0}]." },
        { ERR_EVAL_MISSING_PARAM, "Parâmetro ausente [{0}]" },
        { ERR_EVAL_ARGUMENT_MISMATCH, "{0} argumento(s) fornecido(s), onde {1} argumento(s) era(m) esperado(s)." },

        // Export

        { INF_EXPORT_USAGE, "Uso: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]"},
        { EXC_EXPORT_CANNOT_OPEN_FILE, "Não é possível abrir o arquivo para exportação: {0}." },
        { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "A codificação {0} não é suportada." },
        { EXC_EXPORT_FOLDER_NOT_FOUND, "Não é possível localizar a pasta para exportação: {0}." },
        { EXC_EXPORT_NO_ACCESS, "Não há acesso ao objeto denominado: {0}." },
        { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Erro ao recuperar o conteúdo da pasta para exportação." },
        { ERR_EXPORT_PARENT_NO_MATCH, "Erro em StateAggregate; o pai não corresponde ao pai real; o filho não foi exportado." },
        { ERR_EXPORT_AGGREGATE_EMPTY, "O filho agregado está vazio; o filho não foi exportado." },
        { ERR_EXPORT_RETRIEVE_ATTRS, "Erro ao recuperar atributos de StateAgent; StateAgent não foi exportado." },
        { ERR_EXPORT_ACL, "Erro ao exportar ACLs." },
        { INF_EXPORT_LOADED_SM, "Storagemanager carregado: {0}" },

        // Import
        
        {INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"},
        { ERR_IMPORT_ROOT_CLOSE, "Erro ao fechar a pasta-raiz e/ou a pasta inicial." },
        { ERR_IMPORT_OPEN_FILE, "Não é possível abrir o arquivo para importação: {0}." },
        { EXC_IMPORT_FOLDER_NOT_FOUND, "Não é possível localizar a pasta para importação: {0}." },
        { EXC_IMPORT_INIT_PARSER, "Erro ao inicializar o analisador XML." },
        { EXC_IMPORT_REMOVE_TEMP_DIR, "Não é possível remover o diretório temporário; privilégios insuficientes." },
        { INF_IMPORT_SUPPORT_OBJECTS, "Alguns objetos de suporte exigidos pelos objetos importados são armazenados na pasta recém-criada: {0}." },
        { EXC_IMPORT_LOST_TEMP_DIR, "O diretório temporário não está mais disponível" },
        { ERR_IMPORT_ADD_PERMISSION, "Erro ao adicionar permissões." },
        { ERR_IMPORT_FOLDER_CLOSE, "Erro ao fechar a pasta." },
        { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} não existe." },
        { ERR_IMPORT_DATE_PARSE, "Exceção de análise de data." },
        { ERR_INIT_SECURITYDRIVER, "Erro ao inicializar o gerenciador do driver de segurança." },
        { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Não é possível criar uma pasta de importação temporária" },
        { INF_IMPORT_OPERATION_CANCELLED, "Operação cancelada pela aplicação." },
        { INF_IMPORT_EVENT_MESSAGE, "Nome: {0} Tipo: {1}" },
        { ERR_IMPORT_FOLDER, "Erro ao importar a pasta." },
        { ERR_IMPORT_FOLDER_IS_OBJECT, "Erro ao importar a pasta devido a problema de ligação." },
        { ERR_EXPORT_ERROR, "Erro durante exportação" },
        { INF_STACK_NOT_EMPTY, "Advertência: Nem todos os eventos foram removidos da pilha" },
        { INF_STACK_EMPTY, "Advertência de que todos os eventos foram removidos da pilha" },
        { ERR_CANNOT_CONNECT_TO_CATALOG, "Não é possível estabelecer conexão com o BI Beans Catalog. (Motivo: {0})." },
        { ERR_CANNOT_CONNECT_TO_DB, "Não é possível estabelecer conexão com o banco de dados." },
        { INF_INSTALL_USAGE, "Uso: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]" },
        { INF_UPGRADE_USAGE, "Uso: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser] "},
        { ERR_CANNOT_CONNECT_TO_DB_REASON, "Não é possível estabelecer conexão com o banco de dados. (Motivo: {0})." },
        { ERR_CANNOT_LINK_TO_FOLDER, "Não é possível criar um atalho para uma pasta." },
        { ERR_NO_TARGET, "Não é possível criar um atalho para o nome de destino especificado." },
        { ERR_SHORTCUT_NULL_TARGET, "O objeto referenciado pelo atalho não foi encontrado." },
        { ERR_RETRIEVE_OBJ_IDS, "Não é possível gerar um GUID (Globally Unique ID)." },
        { ERR_NO_JDBC_CONN, "Não existe uma conexão JDBC para gerar um GUID (Globally Unique ID)." },
        { ERR_NOT_A_JDBC_CONN, "Conexão JDBC inválida para gerar um GUID (Globally Unique ID)." },
        { ERR_SHORTCUT_NO_PERMISSION, "O usuário não tem privilégios suficientes no objeto referenciado pelo atalho." },
        { CANNOT_CONNECT_TO_DATABASE, "Não é possível conectar ao banco de dados devido ao seguinte problema: " },
        { PROVIDE_CONNECT_INFO, "Para drivers StorageManager que não são baseados em banco de dados, devem ser fornecidas as seguintes informações: host, porta, SID, nome do usuário e senha." },

    };
    
    /**
     * The key must be one of the codes above; args fill the text's numbered placeholders in order,
     * and arguments past the last placeholder are ignored.
     */
    public String getResourceString(String key, Object[] args)
    {
        // The looked-up text is used as a MessageFormat pattern, so a single quote added to any
        // text would be taken as a quoting mark, not printed. With a null args array each
        // placeholder is left as written, such as "{0}". Example: key "14110" with args
        // {"Relatorio"} gives "O objeto com nome Relatorio já existe."
        String message = MessageFormat.format(getString(key), args);
        // The filled message goes in as an argument, not as pattern, so braces or quotes left in
        // it are printed as they are. Continuing the example, the result is "BIB-14110: O objeto
        // com nome Relatorio já existe."
        return MessageFormat.format(getFormatString(), getProductCode(), key, message);
    }
    
    /**
     * Static and package-private, so other classes in this package can build the same prefix
     * without an instance.
     */
    static String getProductCode()
    {
        // This value becomes the text before the hyphen in every getResourceString result.
        return "BIB";
    }

    /**
     * The pattern's three placeholders take, in order, the product code, the message key and the
     * filled message.
     */
    static String getFormatString()
    {
        // return MessageFormat to use
        return "{0}-{1}: {2}";
    }
}
