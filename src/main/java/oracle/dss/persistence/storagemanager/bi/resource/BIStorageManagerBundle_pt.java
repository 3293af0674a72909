/*
 * Supplies the Portuguese texts for the storage manager's numbered messages as a
 * ListResourceBundle, and formats them into coded strings. Each public constant is a numeric key,
 * and the private table pairs every key with its text. getContents hands that table to
 * ListResourceBundle for lookup. The two static getResourceString methods look a key up in a
 * bundle the caller passes in, optionally fill the text's placeholders, and wrap the result as
 * product code, key and text using getProductCode and getFormatString.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The public constants double as the lookup keys, so callers can pass these names to
 * getResourceString instead of raw numbers.
 */
public class BIStorageManagerBundle_pt extends ListResourceBundle
{
  //Start Common Message keys
  public static final String EXC_EMPTY_NAME = "14550";
  /**
   * The key values run consecutively from 14550 and are all distinct; two constants sharing a
   * value would leave only one of their texts reachable by lookup.
   */
  public static final String EXC_NO_PARENTFOLDER = "14551";
  public static final String CNSTR_NO_ACTIVE_ADAPTER = "14552";
  public static final String CNSTR_NO_FOLDERID = "14553";
  public static final String EXC_NO_NEW_FOLDERID = "14554";
  public static final String EXC_FOLDER_NOT_FOUND = "14555";
  public static final String EXC_NAME_NOT_BOUND_TO_FOLDER = "14556";
  public static final String EXC_OBJECT_NOT_STATEAGENT = "14557";
  public static final String EXC_USER_VISIBLE_HAS_NO_OBJECT_ID = "14558";
  public static final String EXC_NO_OBJECT_TYPE_SPECIFIED = "14559";
  public static final String EXC_NO_UPDATEATTRIBUTES = "14560";
  public static final String EXC_ERROR_BUILDING_FULL_PATHNAME = "14561";
  public static final String LOG_EMPTY_STATEAGENT = "14562";
  /**
   * The text has one placeholder, {0}, for the attribute key, so it belongs with the overload that
   * takes arguments; through the one-key overload the {0} appears as literal text.
   */
  public static final String LOG_ATTR_IGNORED = "14563";
  public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
  public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
  /**
   * Takes three arguments in order: the attribute key, the data type received and the data type
   * expected.
   */
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
  public static final String EXC_NULL_NAME = "14567";
  public static final String EXC_OBJECT_ID_NULL = "14568";
  public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
  public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
  public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
  /**
   * Also one placeholder, {0}, filled with the attribute key, as is the read-only message on the
   * next line.
   */
  public static final String LOG_OPERATION_IGNORED = "14572";
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
  public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
  public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
  public static final String EXC_ENTRIES_NOT_NULL = "14576";
  /**
   * {0} is the skipped entry; LOG_CANNOT_CHANGE_OWN_ENTRY on the next line takes the same single
   * argument.
   */
  public static final String LOG_ENTRY_IGNORED = "14577";
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
  public static final String EXC_EMPTY_USER = "14579";
  public static final String EXC_EMPTY_PRIVILEGE = "14580";
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
  public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
  /**
   * {0} is the aggregate number that was skipped.
   */
  public static final String LOG_NO_CHILD_STATEAGENT = "14583";
  public static final String EXC_CIRCULAR_REFERENCE = "14584";
  public static final String EXC_INVALID_ASSOC_ID = "14585";
  public static final String EXC_NO_ROOT_FOLDER = "14586";
  /**
   * {0} receives the list of forbidden characters, which the caller must supply through the
   * arguments overload.
   */
  public static final String EXC_INVALID_NAME = "14587";
  public static final String EXC_INVALID_SCOPE = "14588";
  /**
   * Its text quotes the slash with single quotes, so use the one-key overload for it, because
   * MessageFormat treats single quotes in a pattern as quoting characters and would drop them.
   */
  public static final String EXC_INVALID_PATH = "14589";

  //End Common Message keys

  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy, so callers must not modify it;
    // ListResourceBundle reads it into its own lookup map, which needs every key to be a String
    // and every key and value to be non-null.
    return sMessageStrings;
  }

  //
  // Message Strings
  //
  static private final Object[][] sMessageStrings =
  {
    //Start Common Messages
    { EXC_EMPTY_NAME, "O argumento do nome era nulo ou estava vazio; n\u00e3o foi fornecido nenhum nome de pasta ou objecto." },
    { EXC_NO_PARENTFOLDER, "N\u00e3o \u00e9 poss\u00edvel encontrar a pasta pai na qual deve ser criada a pasta nova." },
    { CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl n\u00e3o tem um adaptador activo." },
    { CNSTR_NO_FOLDERID, "BIStoragemanagerImpl n\u00e3o tem um identificador de pasta." },
    { EXC_NO_NEW_FOLDERID, "N\u00e3o foi devolvido nenhum identificador de pasta." },
    { EXC_FOLDER_NOT_FOUND, "A pasta n\u00e3o foi encontrada." },
    { EXC_NAME_NOT_BOUND_TO_FOLDER, "O nome n\u00e3o est\u00e1 associado \u00e0 pasta." },
    { EXC_OBJECT_NOT_STATEAGENT, "O objecto n\u00e3o era um StateAgent." },
    { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Um dos objectos StateAgent de agrega\u00e7\u00e3o \u00e9 um objecto nomeado, mas n\u00e3o tem identificador de objecto." },
    { EXC_NO_OBJECT_TYPE_SPECIFIED, "O StateAgent ou um dos respectivos objectos StateAgent de agrega\u00e7\u00e3o n\u00e3o tem o OBJECT_TYPE especificado." },
    { EXC_NO_UPDATEATTRIBUTES, "N\u00e3o foram actualizados atributos do StorageManager." },
    { EXC_ERROR_BUILDING_FULL_PATHNAME, "Erro na cria\u00e7\u00e3o do nome do percurso completo da pasta." },
    { LOG_EMPTY_STATEAGENT, "N\u00e3o foi poss\u00edvel fundir atributos, porque o StateAgent era nulo." },
    { LOG_ATTR_IGNORED, "O atributo com a chave {0} foi ignorado, porque a chave do atributo era inv\u00e1lida." },
    { EXC_OBJECT_NAME_TO_LONG, "O nome do objecto era demasiado extenso." },  
    { LOG_ATTR_IGNORED_NO_VALUE, "O atributo com a chave {0} foi ignorado, porque n\u00e3o cont\u00e9m um valor de atributo." },
    { LOG_ATTR_IGNORED_WRONG_DATATYPE, "O atributo com a chave {0} foi ignorado, porque o tipo de dados do valor do atributo especificado \u00e9 incorrecto: foi recebido o tipo de dados {1} mas era esperado o tipo de dados {2}." },
    { EXC_NULL_NAME, "O argumento do nome era nulo; n\u00e3o foi fornecido nenhum nome de pasta ou objecto." }, 
    { EXC_OBJECT_ID_NULL, "O argumento do identificador de objecto era nulo."},
    { EXC_NOT_FOUND_EXCEPTION, "O objecto n\u00e3o foi encontrado: o acesso n\u00e3o \u00e9 poss\u00edvel ou o objecto j\u00e1 n\u00e3o existe."},
    { EXC_PATHNAME_NOT_THE_SAME, "Os nomes de percursos interm\u00e9dios do nome anterior e do nome novo n\u00e3o correspondem."},
    { EXC_NEW_NAME_IS_THE_SAME, "O nome novo \u00e9 igual ao nome anterior."},
    { LOG_OPERATION_IGNORED, "A opera\u00e7\u00e3o de modifica\u00e7\u00e3o do atributo com a chave {0} foi ignorada, porque a opera\u00e7\u00e3o n\u00e3o \u00e9 suportada."},
    { LOG_ATTRIBUTE_READONLY_IGNORED, "O atributo com a chave {0} foi ignorado, porque se trata de um atributo s\u00f3 de leitura."},
    { EXC_NOT_ALLOWED_ON_ROOT, "A opera\u00e7\u00e3o n\u00e3o \u00e9 permitida na pasta raiz."},
    { EXC_DIRECTORY_NOT_FOUND, "A pasta para pesquisa n\u00e3o foi encontrada."},
    { EXC_ENTRIES_NOT_NULL, "N\u00e3o foram fornecidas entradas; n\u00e3o \u00e9 poss\u00edvel que sejam nulas."},
    { LOG_ENTRY_IGNORED, "A entrada {0} foi ignorada: n\u00e3o implementa AclEntry ou n\u00e3o foi especificado nenhum utilizador ou privil\u00e9gio."},
    { LOG_CANNOT_CHANGE_OWN_ENTRY, "A entrada {0} foi ignorada; n\u00e3o \u00e9 poss\u00edvel aos utilizadores alterarem os respectivos privil\u00e9gios."},
    { EXC_EMPTY_USER, "N\u00e3o \u00e9 poss\u00edvel que o argumento do utilizador seja nulo."},
    { EXC_EMPTY_PRIVILEGE, "N\u00e3o \u00e9 poss\u00edvel que o argumento do privil\u00e9gio seja nulo."},
    { EXC_TARGET_EMPTY_NOT_FOLDER, "O destino \u00e9 nulo ou n\u00e3o \u00e9 BIStorageManagerImpl."},
    { EXC_UNSUPPORTED_COPY_MODE, "A opera\u00e7\u00e3o de modo de c\u00f3pia n\u00e3o \u00e9 suportada."},
    { LOG_NO_CHILD_STATEAGENT, "N\u00e3o foi especificado nenhum StateAgent filho; o n\u00famero de agrega\u00e7\u00e3o {0} foi ignorado."},
    { EXC_CIRCULAR_REFERENCE, "Refer\u00eancia circular na \u00e1rvore de agrega\u00e7\u00f5es de StateAgent."},
    { EXC_INVALID_ASSOC_ID, "Identificador de associa\u00e7\u00e3o inv\u00e1lido."},
    { EXC_NO_ROOT_FOLDER, "Erro na inicializa\u00e7\u00e3o da liga\u00e7\u00e3o; n\u00e3o foi poss\u00edvel obter a pasta raiz."},
    { EXC_INVALID_NAME, "N\u00e3o \u00e9 poss\u00edvel que o nome do objecto contenha nenhum dos seguintes caracteres: {0}"},
    { EXC_INVALID_SCOPE, "O \u00e2mbito especificado em SearchableAttribute n\u00e3o \u00e9 v\u00e1lido. \u00c9 necess\u00e1rio que seja uma cadeia de caracteres n\u00e3o nula e n\u00e3o vazia."},
    { EXC_INVALID_PATH, "O nome do percurso especificado n\u00e3o \u00e9 v\u00e1lido. Os nomes de percursos com '/' no in\u00edcio n\u00e3o s\u00e3o suportados."}
  };

  /**
   * Looks the key up in the given bundle, which need not be this one, and inserts the text as
   * argument {2}, so its braces and quotes are not parsed; with this bundle, key "14555" gives
   * "BIB-14555 A pasta não foi encontrada.". A key absent from the bundle makes getString throw
   * MissingResourceException.
   */
  public static String getResourceString(String key, ResourceBundle bundle)
  {
    //TODO: Why do we pass a bundle around?  Why not just reference our own bundle?
    return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, bundle.getString(key) });
  }

  /**
   * Formats in two passes: the bundle text is first used as a MessageFormat pattern and filled
   * from arguments, and the result is then wrapped the same way as in the one-key overload.
   */
  public static String getResourceString(String key, Object[] arguments, ResourceBundle bundle)
  {
    // TODO: Why do we pass a bundle around?  Why not just reference our own bundle?
    String message = MessageFormat.format(bundle.getString(key), arguments);
    // For example, LOG_ATTR_IGNORED with arguments {"cor"} first becomes "O atributo com a chave
    // cor foi ignorado, ..." and then "BIB-14563 O atributo com a chave cor ..."; a null or
    // too-short arguments array leaves the unfilled placeholders as literal {n}.
    return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, message });
  }

  /**
   * Returns the three letter Product Code (E.g. MDB). This never changes for
   * a specific Product Code Bundle.
   */
  static String getProductCode()
  {
    // Fills {0} of the format, so every formatted message begins with BIB and a hyphen.
    return "BIB";
  }

  /**
   * Returns the MessageFormat String used for Resource Bundles. Default is
   * "{0}-{1} {2}"
   */
  static String getFormatString()
  {
    // {0} is the product code, {1} the key and {2} the message text; changing this pattern changes
    // the layout of every string both getResourceString methods return.
    return "{0}-{1} {2}";
  }
}
