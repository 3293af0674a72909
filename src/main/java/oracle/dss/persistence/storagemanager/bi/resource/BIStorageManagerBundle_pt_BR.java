/*
 * Holds the Brazilian Portuguese texts for the same numbered storage manager messages, as a
 * ListResourceBundle. Its key constants carry the same values as the Portuguese bundle, and the
 * private table maps each key to its Brazilian text. getContents exposes the table for lookup. The
 * static getResourceString methods read a key from a caller-supplied bundle, optionally substitute
 * arguments, and prefix the product code and key through getFormatString. When loaded with
 * ResourceBundle.getBundle, a key missing here would be looked up in the parent bundle for plain
 * pt.
 */
package oracle.dss.persistence.storagemanager.bi.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class BIStorageManagerBundle_pt_BR extends ListResourceBundle
{
  //Start Common Message keys
  public static final String EXC_EMPTY_NAME = "14550";
  /**
   * Values continue one per constant up to 14589, with none repeated, because a repeated value
   * would hide one of the texts.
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
   * {0} is filled with the rejected attribute key; without an arguments array it stays as literal
   * {0}.
   */
  public static final String LOG_ATTR_IGNORED = "14563";
  public static final String EXC_OBJECT_NAME_TO_LONG = "14564";
  public static final String LOG_ATTR_IGNORED_NO_VALUE = "14565";
  /**
   * Expects three arguments: the attribute key, the received data type and the expected data type.
   */
  public static final String LOG_ATTR_IGNORED_WRONG_DATATYPE = "14566";
  public static final String EXC_NULL_NAME = "14567";
  public static final String EXC_OBJECT_ID_NULL = "14568";
  public static final String EXC_NOT_FOUND_EXCEPTION = "14569";
  public static final String EXC_PATHNAME_NOT_THE_SAME = "14570";
  public static final String EXC_NEW_NAME_IS_THE_SAME = "14571";
  /**
   * {0} is the key of the attribute whose modify operation was skipped.
   */
  public static final String LOG_OPERATION_IGNORED = "14572";
  public static final String LOG_ATTRIBUTE_READONLY_IGNORED = "14573";
  public static final String EXC_NOT_ALLOWED_ON_ROOT = "14574";
  public static final String EXC_DIRECTORY_NOT_FOUND = "14575";
  public static final String EXC_ENTRIES_NOT_NULL = "14576";
  /**
   * {0} identifies the ignored entry; the own-entry message that follows uses the same argument.
   */
  public static final String LOG_ENTRY_IGNORED = "14577";
  public static final String LOG_CANNOT_CHANGE_OWN_ENTRY = "14578";
  public static final String EXC_EMPTY_USER = "14579";
  public static final String EXC_EMPTY_PRIVILEGE = "14580";
  public static final String EXC_TARGET_EMPTY_NOT_FOLDER = "14581";
  public static final String EXC_UNSUPPORTED_COPY_MODE = "14582";
  /**
   * {0} is the aggregate number that had no child.
   */
  public static final String LOG_NO_CHILD_STATEAGENT = "14583";
  public static final String EXC_CIRCULAR_REFERENCE = "14584";
  public static final String EXC_INVALID_ASSOC_ID = "14585";
  public static final String EXC_NO_ROOT_FOLDER = "14586";
  /**
   * The caller passes the forbidden characters as the single argument.
   */
  public static final String EXC_INVALID_NAME = "14587";
  public static final String EXC_INVALID_SCOPE = "14588";
  /**
   * The quotes around the slash survive only through the one-key overload; as a MessageFormat
   * pattern they would be read as quoting and removed.
   */
  public static final String EXC_INVALID_PATH = "14589";

  //End Common Message keys

  public Object[][] getContents()
  {
    // Returns the static table directly; ListResourceBundle builds its lookup map from it and
    // rejects null keys or values.
    return sMessageStrings;
  }

  //
  // Message Strings
  //
  static private final Object[][] sMessageStrings =
  {
    //Start Common Messages
    { EXC_EMPTY_NAME, "O argumento de nome é nulo ou está vazio; nenhum nome de objeto ou pasta foi fornecido." },
    { EXC_NO_PARENTFOLDER, "Não é possível localizar a pasta pai na qual deve ser criada a nova pasta." },
    { CNSTR_NO_ACTIVE_ADAPTER, "BIStoragemanagerImpl não tem um adaptador ativo." },
    { CNSTR_NO_FOLDERID, "BIStoragemanagerImpl não tem um identificador de pasta." },
    { EXC_NO_NEW_FOLDERID, "Nenhum identificador de pasta foi retornado." },
    { EXC_FOLDER_NOT_FOUND, "A pasta não foi encontrada." },
    { EXC_NAME_NOT_BOUND_TO_FOLDER, "O nome não está ligado à pasta." },
    { EXC_OBJECT_NOT_STATEAGENT, "O objeto não é um StateAgent." },
    { EXC_USER_VISIBLE_HAS_NO_OBJECT_ID, "Um dos objetos StateAgent agregados é um objeto nomeado, mas não tem identificador." },
    { EXC_NO_OBJECT_TYPE_SPECIFIED, "O StateAgent ou um de seus objetos StateAgent agregados não tem o OBJECT_TYPE especificado." },
    { EXC_NO_UPDATEATTRIBUTES, "Nenhum atributo StorageManager foi atualizado." },
    { EXC_ERROR_BUILDING_FULL_PATHNAME, "Erro ao construir o nome do caminho completo para uma pasta." },
    { LOG_EMPTY_STATEAGENT, "Não foi possível intercalar atributos porque StateAgent está nulo." },
    { LOG_ATTR_IGNORED, "O atributo com chave {0} foi ignorado, pois a chave do Atributo é inválida." },
    { EXC_OBJECT_NAME_TO_LONG, "O nome do objeto é muito longo." },  
    { LOG_ATTR_IGNORED_NO_VALUE, "O atributo com chave {0} foi ignorado, pois não contém um valor de atributo." },
    { LOG_ATTR_IGNORED_WRONG_DATATYPE, "O atributo com chave {0} foi ignorado, pois o valor de atributo especificado tem tipo de dados incorreto: recebeu o tipo de dados {1}, mas esperava o tipo de dados {2}." },
    { EXC_NULL_NAME, "O argumento de nome é nulo; nenhum nome de objeto ou pasta foi fornecido." }, 
    { EXC_OBJECT_ID_NULL, "O argumento do identificador de objeto é nulo."},
    { EXC_NOT_FOUND_EXCEPTION, "O objeto não foi encontrado: talvez não exista mais acesso ou objeto."},
    { EXC_PATHNAME_NOT_THE_SAME, "Os nomes de caminho intermediários dos nomes anterior e novo não correspondem."},
    { EXC_NEW_NAME_IS_THE_SAME, "O novo nome é igual ao anterior."},
    { LOG_OPERATION_IGNORED, "A operação de modificação de atributo com chave {0} foi ignorada, pois a operação não é suportada."},
    { LOG_ATTRIBUTE_READONLY_IGNORED, "O atributo com chave {0} foi ignorado, pois é um atributo somente para leitura."},
    { EXC_NOT_ALLOWED_ON_ROOT, "Esta operação não é permitida na pasta-raiz."},
    { EXC_DIRECTORY_NOT_FOUND, "A pasta para execução da pesquisa não foi encontrada."},
    { EXC_ENTRIES_NOT_NULL, "Nenhuma entrada foi fornecida, não pode ser nula."},
    { LOG_ENTRY_IGNORED, "A entrada {0} foi ignorada: ela não implementa AclEntry ou nenhum privilégio de usuário foi especificado."},
    { LOG_CANNOT_CHANGE_OWN_ENTRY, "A entrada {0} foi ignorada; os usuários não podem alterar seus próprios privilégios."},
    { EXC_EMPTY_USER, "O argumento de usuário não pode ser nulo."},
    { EXC_EMPTY_PRIVILEGE, "O argumento de privilégio não pode ser nulo."},
    { EXC_TARGET_EMPTY_NOT_FOLDER, "O destino é nulo ou não é um BIStorageManagerImpl."},
    { EXC_UNSUPPORTED_COPY_MODE, "A operação no modo de cópia não é suportada."},
    { LOG_NO_CHILD_STATEAGENT, "Nenhum StateAgent filho foi especificado; o número agregado {0} foi ignorado."},
    { EXC_CIRCULAR_REFERENCE, "Referência circular na árvore de agregados de StateAgent."},
    { EXC_INVALID_ASSOC_ID, "Identificador de associação inválido."},
    { EXC_NO_ROOT_FOLDER, "Erro ao inicializar a conexão; não foi possível recuperar a pasta-raiz."},
    { EXC_INVALID_NAME, "O nome do objeto não pode conter os seguintes caracteres: {0}"},
    { EXC_INVALID_SCOPE, "O escopo especificado em SearchableAttribute não é válido. Ele deverá ser uma string não nula, não vazia."},
    { EXC_INVALID_PATH, "O nome de caminho especificado não é válido. O nome de caminho não pode ter '/' no início."}
  };

  /**
   * The text is inserted as argument {2}, not parsed as a pattern, so with this bundle key "14571"
   * yields "BIB-14571 O novo nome é igual ao anterior."; an unknown key makes getString throw
   * MissingResourceException.
   */
  public static String getResourceString(String key, ResourceBundle bundle)
  {
    //TODO: Why do we pass a bundle around?  Why not just reference our own bundle?
    return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, bundle.getString(key) });
  }

  /**
   * First fills the placeholders of the bundle text from arguments, then wraps the filled message
   * with the product code and key.
   */
  public static String getResourceString(String key, Object[] arguments, ResourceBundle bundle)
  {
    // TODO: Why do we pass a bundle around?  Why not just reference our own bundle?
    String message = MessageFormat.format(bundle.getString(key), arguments);
    // For example, EXC_INVALID_NAME with arguments {"/"} yields "BIB-14587 O nome do objeto não
    // pode conter os seguintes caracteres: /"; missing arguments leave {n} in place.
    return MessageFormat.format(getFormatString(), new Object[] { getProductCode(), key, message });
  }

  /**
   * Returns the three letter Product Code (E.g. MDB). This never changes for
   * a specific Product Code Bundle.
   */
  static String getProductCode()
  {
    // Becomes argument {0} of the format, so all messages from this bundle start with "BIB-".
    return "BIB";
  }

  /**
   * Returns the MessageFormat String used for Resource Bundles. Default is
   * "{0}-{1} {2}"
   */
  static String getFormatString()
  {
    // The hyphen joins the product code to the key, and a space separates the key from the text.
    return "{0}-{1} {2}";
  }
}
