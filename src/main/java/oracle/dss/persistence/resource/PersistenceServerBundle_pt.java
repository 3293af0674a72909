/*
 * Supplies Portuguese message text for persistence errors, usage notices and informational
 * messages through the standard ResourceBundle lookup. Each public constant is a numeric string
 * that does two jobs: it is the lookup key into the key/value table returned by getContents, and
 * it is the code printed in the final message. getResourceString fetches the pattern for a key
 * through the inherited getString and fills its placeholders with the caller's arguments. It then
 * wraps the result with the product code and the key. The table is one static array returned to
 * every caller, so all instances share the same text.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, the class only has to supply getContents. The inherited
 * getString builds its key lookup from that table and throws MissingResourceException for a key
 * that is not in it.
 */
public class PersistenceServerBundle_pt extends ListResourceBundle {

  /**
   * Package-private and static, so it can be called without an instance from within this package;
   * its value fills slot {0} of the wrapper pattern.
   */
  static String getProductCode() {
    return "BIB";
  }

  /**
   * Wrapper pattern with three slots: {0} takes the product code, {1} the message key, and {2} the
   * message text after it has been formatted.
   */
  static String getFormatString() {
    return "{0}-{1}: {2}";
  }

  /**
   * Two formatting passes produce the final text. A key that is not in the table makes getString
   * throw MissingResourceException before any formatting happens. A placeholder with no matching
   * argument, including when args is null, stays in the output as written, for example {0}. Extra
   * arguments are ignored.
   */
  public String getResourceString(String key, Object[] args) {
    // First pass fills the stored pattern with the caller's arguments. MessageFormat treats a
    // single quote as an escape, so any apostrophe added to a pattern in the table must be
    // doubled; otherwise the text after it is taken literally and its placeholders are not filled.
    String message = MessageFormat.format(getString(key), args);

    // Second pass inserts the formatted message as an argument, not as pattern text, so any braces
    // or quotes it contains are not read again. Example: key EXC_NAME_ALREADY_BOUND with args
    // {"Vendas"} first yields "O objecto com o nome Vendas já existe." and then "BIB-14110: O
    // objecto com o nome Vendas já existe."
    return MessageFormat.format(getFormatString(), new Object[] {getProductCode(), key, message});
  }

  //
  // Exceções que podem ser propagadas ao cliente
  //

  //	Os atributos especificados no método da classe AttributeList não correspondem a
  //	 atributos válidos
  public final static String EXC_INVALID_ATTRS = "14100";
  //  O proprietário não tem privilégios suficientes para efectuar esta operação
  public final static String EXC_NO_PERMISSION = "14102";
  //	O nome especificado pertence a um objecto existente
  public final static String EXC_NAME_ALREADY_BOUND = "14110";
  //	O nome especificado não nomeia nenhum objecto contextual
  public final static String EXC_NAME_NOT_FOUND = "14111";
  //	O filtro de pesquisa especificado é inválido
  public final static String EXC_INVALID_SEARCH_FILTER = "14120";
  //  O controlo de pesquisa especificado é inválido
  public final static String EXC_INVALID_SEARCH_CONTROL = "14121";
  //  Não foi possível criar o StorageManager especificado
  public final static String EXC_SM_CREATE = "14122";

  //
  // Métodos de utilitários
  //

  // Utilização do utilitário InstallPersistence.
  public final static String INF_INSTALL_USAGE = "14443";

  // Utilização do utilitário UpgradeCatalog.
  public final static String INF_UPGRADE_USAGE = "14444";

  // Utilização do utilitário Cleanup.
  public final static String INF_CLEANUP_USAGE = "14400";

  // Utilização do utilitário Export.
  public final static String INF_EXPORT_USAGE = "14408";
  /**
   * Export failures. The file, folder and object messages each take one argument in {0}, the name
   * to show. The encoding message takes the encoding name in {0}.
   */
  public final static String EXC_EXPORT_CANNOT_OPEN_FILE = "14409";
  public final static String EXC_EXPORT_ENCODING_NOT_SUPPORTED = "14410";
  public final static String EXC_EXPORT_FOLDER_NOT_FOUND = "14411";
  public final static String EXC_EXPORT_NO_ACCESS = "14412";

  // Utilização do utilitário Import.
  public final static String INF_IMPORT_USAGE = "14419";
  /**
   * Import keys. ERR_IMPORT_OPEN_FILE, EXC_IMPORT_FOLDER_NOT_FOUND and INF_IMPORT_SUPPORT_OBJECTS
   * each fill one {0} slot. The others here have fixed text, so any arguments passed with them
   * have no effect.
   */
  public final static String ERR_IMPORT_ROOT_CLOSE = "14420";
  public final static String ERR_IMPORT_OPEN_FILE = "14421";
  public final static String EXC_IMPORT_FOLDER_NOT_FOUND = "14422";
  public final static String EXC_IMPORT_INIT_PARSER = "14423";
  public final static String EXC_IMPORT_REMOVE_TEMP_DIR = "14424";
  public final static String INF_IMPORT_SUPPORT_OBJECTS = "14425";
  public final static String EXC_IMPORT_LOST_TEMP_DIR = "14426";

//
// Mensagens INFO/ERR/EXC gerais
//

  public final static String ERR_CLEANUP_FOLDER_NOT_FOUND = "14401";
  /**
   * ERR_CLEANUP_FOLDER_NOT_FOUND above and INF_CLEANUP_LOADED_SM each take one argument in {0};
   * ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND takes none.
   */
  public final static String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND = "14402";
  public final static String INF_CLEANUP_LOADED_SM = "14403";

  // Mensagens de execução - Opções utilizadas pelos programas
  //

  public final static String ERR_EVAL_INVALID_OPTION = "14404";
  /**
   * ERR_EVAL_OPTION_ARGUMENT and ERR_EVAL_MISSING_PARAM put a name in square brackets through {0},
   * as the invalid-option message above does. ERR_EVAL_ARGUMENT_MISMATCH needs two arguments, the
   * count given and then the count expected: args {3, 2} give "Foram fornecidos 3 argumentos, mas
   * eram esperados 2 argumentos."
   */
  public final static String ERR_EVAL_OPTION_ARGUMENT = "14405";
  public final static String ERR_EVAL_MISSING_PARAM = "14406";
  public final static String ERR_EVAL_ARGUMENT_MISMATCH = "14407";

  /**
   * Errors reported while walking the objects to export. These keys have fixed text, except
   * INF_EXPORT_LOADED_SM, whose {0} receives the StorageManager shown. Its text matches
   * INF_CLEANUP_LOADED_SM, but the printed code differs: 14418 against 14403.
   */
  public final static String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND = "14413";
  public final static String ERR_EXPORT_PARENT_NO_MATCH = "14414";
  public final static String ERR_EXPORT_AGGREGATE_EMPTY = "14415";
  public final static String ERR_EXPORT_RETRIEVE_ATTRS = "14416";
  public final static String ERR_EXPORT_ACL = "14417";
  public final static String INF_EXPORT_LOADED_SM = "14418";

  /**
   * ERR_IMPORT_IDREF_NOT_FOUND inserts the missing reference through {0}; the other three messages
   * here have fixed text.
   */
  public final static String ERR_IMPORT_ADD_PERMISSION = "14427";
  public final static String ERR_IMPORT_FOLDER_CLOSE = "14428";
  public final static String ERR_IMPORT_IDREF_NOT_FOUND = "14429";
  public final static String ERR_IMPORT_DATE_PARSE = "14430";

  /**
   * Codes in this range are not contiguous: no constant in this class uses 14432.
   */
  public final static String ERR_INIT_SECURITYDRIVER = "14431";
  public final static String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED = "14433";
  public final static String INF_IMPORT_OPERATION_CANCELLED = "14434";

  // Nome e tipo do objecto a importar.
  public final static String INF_IMPORT_EVENT_MESSAGE = "14435";
  /**
   * INF_IMPORT_EVENT_MESSAGE above needs the name in {0} and the type in {1}. ERR_IMPORT_FOLDER
   * and ERR_IMPORT_FOLDER_IS_OBJECT begin with the same words, so only the printed code and the
   * closing clause tell them apart.
   */
  public final static String ERR_IMPORT_FOLDER = "14436";
  public final static String ERR_IMPORT_FOLDER_IS_OBJECT = "14437";
  public final static String ERR_EXPORT_ERROR = "14438";
  public final static String INF_STACK_NOT_EMPTY = "14439";
  public final static String INF_STACK_EMPTY = "14440";

  //
  // Mensagens de erro do StorageManager
  //

  // Não é possível ligar ao catálogo; {0} é o motivo
  public final static String ERR_CANNOT_CONNECT_TO_CATALOG = "14441";

  // Não é possível ligar à base de dados
  public final static String ERR_CANNOT_CONNECT_TO_DB = "14442";

  // Não é possível ligar à base de dados; {0} é o motivo
  public final static String ERR_CANNOT_CONNECT_TO_DB_REASON = "14445";

  //
  // Mostrada quando o utilizador tenta criar um atalho para uma pasta.
  public final static String ERR_CANNOT_LINK_TO_FOLDER = "14446";

  //
  // Mostrada quando não é possível criar um atalho para um nome alvo.
  public final static String ERR_NO_TARGET = "14447";

  //
  // Mostrada quando não é possível encontrar o objecto referido pelo atalho.
  public final static String ERR_SHORTCUT_NULL_TARGET = "14448";

  //
  // Mostrada quando não é possível gerar GUIDs para o objecto de nível superior.
  public final static String ERR_RETRIEVE_OBJ_IDS = "14449";

  //
  // Mostrada quando não é possível encontrar uma ligação de JDBC.
  public final static String ERR_NO_JDBC_CONN = "14450";

  //
  // Mostrada quando a ligação de JDBC é inválida.
  public final static String ERR_NOT_A_JDBC_CONN = "14451";

  //
  // Mostrada quando faltam privilégios sobre o objecto referido pelo atalho.
  public final static String ERR_SHORTCUT_NO_PERMISSION = "14452";

  // Não é possível ligar à base de dados.
  public final static String CANNOT_CONNECT_TO_DATABASE = "14453";

  // Informação de ligação necessária para drivers não baseados na base de dados.
  public final static String PROVIDE_CONNECT_INFO = "14454";

  /**
   * Key/value pairs returned by getContents. Order within the array does not matter, because
   * lookup goes by key, not by position. Keys must stay unique: the inherited lookup stores the
   * pairs in a map, so a repeated key keeps only the later pair's text. Non-ASCII letters are
   * written as Unicode escapes, so the source does not depend on the file encoding. Concatenated
   * pieces, as in the usage texts, join into one pattern at compile time.
   */
  private static final Object[][] sMessageStrings =
    {

      //
      // Geral
      //
      {
        EXC_INVALID_ATTRS,
        "Foram especificados atributos inv\u00E1lidos."},
        {EXC_NO_PERMISSION,
        "O utilizador n\u00E3o tem privil\u00E9gios suficientes para efectuar esta opera\u00E7\u00E3o."},
        {EXC_NAME_ALREADY_BOUND, "O objecto com o nome {0} j\u00E1 existe."},
        {EXC_NAME_NOT_FOUND, "O objecto com o nome {0} n\u00E3o foi encontrado."},
        {EXC_INVALID_SEARCH_FILTER, "O filtro especificado era inv\u00E1lido."},
        {
        EXC_INVALID_SEARCH_CONTROL,
        "Foi especificado um controlo de pesquisa inv\u00E1lido."},
        {EXC_SM_CREATE, "N\u00E3o foi poss\u00EDvel criar o StorageManager especificado."},
        {
        INF_CLEANUP_USAGE,
        "Utiliza\u00E7\u00E3o: java oracle.dss.persistence.administration.Cleanup -u username "
          + "[-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] "
          + "[-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] "
          + "[-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter]"
          + "[-i initial pathname] [-z zipfile] [-lu BI Beans user]"},
        {ERR_CLEANUP_FOLDER_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel encontrar a pasta para limpeza: {0}."},
        {
        ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND,
        "Erro na obten\u00E7\u00E3o do conte\u00FAdo da pasta para limpeza."},
        {INF_CLEANUP_LOADED_SM, "StorageManager carregado: {0}"},
        {ERR_EVAL_INVALID_OPTION, "Op\u00E7\u00E3o inv\u00E1lida [{0}]."},
        {
        ERR_EVAL_OPTION_ARGUMENT,
        "Era esperado um argumento para a op\u00E7\u00E3o [{0}]."},
        {ERR_EVAL_MISSING_PARAM, "Falta o par\u00E2metro [{0}]"},
        {
        ERR_EVAL_ARGUMENT_MISMATCH,
        "Foram fornecidos {0} argumentos, mas eram esperados {1} argumentos."},
        {
        INF_EXPORT_USAGE,
        "Utiliza\u00E7\u00E3o: java oracle.dss.persistence.administration.Export -u username [-p password]"
          + " [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin]"
          + " [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter]"
          + " [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user]"
          + " ExportFilename [name1 [name2 [...]]]"},
        { EXC_EXPORT_CANNOT_OPEN_FILE, "N\u00E3o \u00E9 poss\u00EDvel abrir o ficheiro para exporta\u00E7\u00E3o: {0}."},
        { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "A codifica\u00E7\u00E3o {0} n\u00E3o \u00E9 suportada."},
        { EXC_EXPORT_FOLDER_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel encontrar a pasta para exporta\u00E7\u00E3o: {0}."},
        { EXC_EXPORT_NO_ACCESS, "Sem acesso ao objecto: {0}."},
        {
        ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,
        "Erro na obten\u00E7\u00E3o do conte\u00FAdo da pasta para exporta\u00E7\u00E3o."},
        {
        ERR_EXPORT_PARENT_NO_MATCH,
        "Erro em StateAggregate; o pai n\u00E3o corresponde ao pai real; o filho n\u00E3o foi exportado."},
        {
        ERR_EXPORT_AGGREGATE_EMPTY,
        "O filho de agrega\u00E7\u00E3o est\u00E1 vazio; o filho n\u00E3o foi exportado."},
        {
        ERR_EXPORT_RETRIEVE_ATTRS,
        "Erro na obten\u00E7\u00E3o dos atributos de StateAgent; o StateAgent n\u00E3o foi exportado."},
        {ERR_EXPORT_ACL, "Erro na exporta\u00E7\u00E3o de ACLs."},
        {INF_EXPORT_LOADED_SM, "StorageManager carregado: {0}"},
        {
        INF_IMPORT_USAGE,
        "java oracle.dss.persistence.administration.Import -u username [-p password]" +
          " [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin]" +
          " [-c [jdbc | file | zip | storagemanager class]]"
          + " [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] "
          + "[-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"},
        { ERR_IMPORT_ROOT_CLOSE, "Erro no fecho da pasta raiz, da pasta inicial ou ambas."},
        { ERR_IMPORT_OPEN_FILE, "N\u00E3o \u00E9 poss\u00EDvel abrir o ficheiro para importa\u00E7\u00E3o: {0}."},
        { EXC_IMPORT_FOLDER_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel encontrar a pasta para importa\u00E7\u00E3o: {0}."},
        {EXC_IMPORT_INIT_PARSER, "Erro na inicializa\u00E7\u00E3o do analisador de XML."},
        {
        EXC_IMPORT_REMOVE_TEMP_DIR,
        "N\u00E3o \u00E9 poss\u00EDvel retirar o direct\u00F3rio tempor\u00E1rio; privil\u00E9gios insuficientes."},
        {
        INF_IMPORT_SUPPORT_OBJECTS,
        "Alguns objectos de suporte necess\u00E1rios aos objectos importados est\u00E3o armazenados na pasta recentemente criada: {0}."},
        {
        EXC_IMPORT_LOST_TEMP_DIR,
        "O direct\u00F3rio tempor\u00E1rio j\u00E1 n\u00E3o est\u00E1 dispon\u00EDvel"},
        { ERR_IMPORT_ADD_PERMISSION, "Erro na adi\u00e7\u00e3o de permiss\u00f5es."},
        { ERR_IMPORT_FOLDER_CLOSE, "Erro no fecho da pasta."},
        { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} n\u00E3o existe."},
        {
        ERR_IMPORT_DATE_PARSE,
        "Excep\u00E7\u00E3o na an\u00E1lise da data."},
        {
        ERR_INIT_SECURITYDRIVER,
        "Erro na inicializa\u00E7\u00E3o do gestor de drivers de permiss\u00E3o de acesso."},
        {
        ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,
        "N\u00E3o \u00E9 poss\u00EDvel criar uma pasta de importa\u00E7\u00E3o tempor\u00E1ria"},
        {INF_IMPORT_OPERATION_CANCELLED, "Opera\u00e7\u00e3o cancelada pela aplica\u00e7\u00e3o."},
        {INF_IMPORT_EVENT_MESSAGE, "Nome: {0} Tipo: {1}"},
        {ERR_IMPORT_FOLDER, "Erro na importa\u00e7\u00e3o da pasta."},
        {
        ERR_IMPORT_FOLDER_IS_OBJECT,
        "Erro na importa\u00e7\u00e3o da pasta devido a um problema de associa\u00e7\u00e3o."},
        { ERR_EXPORT_ERROR, "Erro durante a exporta\u00e7\u00e3o"},
        { INF_STACK_NOT_EMPTY, "Aviso: N\u00E3o foram retirados todos os eventos da pilha"},
        { INF_STACK_EMPTY, "Aviso: Foram retirados todos os eventos da pilha"},
        // StorageManager Mensagens de erro
        {
        ERR_CANNOT_CONNECT_TO_CATALOG,
        "N\u00E3o "+ "\u00e9"+ " poss\u00EDvel ligar ao Cat\u00E1logo do BI Beans. (Motivo: {0})."},
        {
        ERR_CANNOT_CONNECT_TO_DB, "N\u00E3o \u00E9 poss\u00EDvel ligar \u00E0 base de dados."},
        {
        INF_INSTALL_USAGE,
        "Utiliza\u00E7\u00E3o: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence " +
          "username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] " +
          "[-ts system_tablespace] [-ti index_tablespace] " +
          "[-ta attributes_tablespace1;a_t2;..;a_tn] " +
          "[-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
        {
        INF_UPGRADE_USAGE,
        "Utiliza\u00E7\u00E3o: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username " +
          "-p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] " +
          "[-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"
        },
        {
        ERR_CANNOT_CONNECT_TO_DB_REASON,
        "N\u00E3o \u00E9 poss\u00EDvel ligar \u00E0 base de dados. (Motivo: {0})."},
        {
        ERR_CANNOT_LINK_TO_FOLDER, "N\u00E3o \u00E9 poss\u00EDvel criar atalhos para pastas."},
        {
        ERR_NO_TARGET,
        "N\u00E3o \u00E9 poss\u00EDvel criar o atalho para o nome de destino especificado."},
        {
        ERR_SHORTCUT_NULL_TARGET,
        "N\u00E3o \u00E9 poss\u00EDvel encontrar o objecto referenciado pelo atalho."},
        {
        ERR_RETRIEVE_OBJ_IDS, "N\u00E3o \u00E9 poss\u00EDvel gerar a ID Exclusiva Global (GUID)."},
        {
        ERR_NO_JDBC_CONN,
        "N\u00E3o existe nenhuma liga\u00E7\u00E3o de JDBC para gerar a ID Exclusiva Global (GUID)."},
        {
        ERR_NOT_A_JDBC_CONN,
        "A liga\u00E7\u00E3o de JDBC \u00E9 inv\u00E1lida para gerar a ID Exclusiva Global (GUID)."},
        {
        ERR_SHORTCUT_NO_PERMISSION,
        "O utilizador n\u00E3o tem privil\u00E9gios suficientes sobre o objecto referenciado pelo atalho."},
        {
        CANNOT_CONNECT_TO_DATABASE,
        "N\u00E3o \u00E9 poss\u00EDvel ligar \u00E0 base de dados devido ao seguinte problema: "},
        {
        PROVIDE_CONNECT_INFO,
        "Para drivers do StorageManager n\u00E3o baseados na base de dados, \u00E9 necess\u00E1rio fornecer as seguintes informa\u00E7\u00F5es: host, porta, SID, nome de utilizador e senha."}};

  /**
   * Returns the shared static table itself. The inherited ListResourceBundle code reads it when it
   * first builds its key map and then answers later lookups from that map.
   */
  @Override
  public Object[][] getContents() {
    // Every pair must hold a non-null key and value, because the inherited lookup throws
    // NullPointerException when it finds a null in either place.
    return sMessageStrings;
  }
}
