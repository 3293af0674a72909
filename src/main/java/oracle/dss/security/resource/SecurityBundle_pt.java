/*
 * Provides Portuguese texts for the security error codes and driver labels through the
 * ListResourceBundle contract, where getContents supplies the key/value rows. The static
 * getResourceString methods do not read this table directly; they take a ResourceBundle argument.
 * They then build "product-code-key message" by running the text through MessageFormat twice: once
 * to fill the message's own placeholders when args are given, and once to apply the outer "{0}-{1}
 * {2}" pattern.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SecurityBundle_pt extends ListResourceBundle {

  /**
   * Returns the array of resources contained in the resource bundle.
   *  
   * @return The array of resources.
   */

  public Object [][] getContents() {
    // Returns the field itself, so every caller gets the same array object.
    return sMessageStrings;
  }

  /**
   * Keys are plain strings. Numeric codes are grouped by subject, and the named keys hold labels
   * for the tier and the drivers. Entries with {0} expect exactly one argument.
   */
  private static final Object [][] sMessageStrings = {
    {"17100", "As definições de configuração não foram especificadas."},
    {"17101", "O ficheiro de configuração {0} não foi encontrado."},
    {"17102", "O objecto BISession não foi preenchido com as entradas necessárias."},
    {"17103", "Ocorrência de excepção na leitura do ficheiro de configuração."},
    {"17104", "O nome da classe do driver de autenticação associável não foi especificado."},
    {"17105", "O nome da classe do driver de ligação associável não foi especificado."},
    {"17106", "Faltam entradas obrigatórias nas definições de configuração; especifique 5 entradas que correspondam aos drivers."},
    {"17107", "As definições do ficheiro de configuração são inválidas pelo seguinte motivo: {0}."},
    {"17108", "Primeiro campo inválido na linha número {0}."},
    {"17109", "Segundo campo inválido na linha número {0}."},
    {"17110", "Terceiro campo inválido na linha número {0}."},
    {"17111", "Quarto campo inválido na linha número {0}."},
    {"17112", "O ficheiro de configuração não foi inicializado."},
    {"17113", "Não é possível continuar a operação pelo seguinte motivo: {0} "},
    {"17114", "O nome da classe do driver da comunidade de utilizadores associável não foi especificado."},
    {"17115", "Só é possível especificar a comunidade de utilizadores associável para sessões."},
    {"17116", "A classe do driver da comunidade de utilizadores associável {0} não foi encontrada."},
    {"17148", "Fluxo de entrada de dados inválido."},
    {"17149", "Excepção de SQL desconhecida ou inesperada."},
    {"17150", "Excepção de Java desconhecida ou inesperada."},
    {"17200", "A classe do driver de autenticação associável {0} não foi encontrada."},
    {"17201", "Não foi possível colocar em instâncias a classe {0}."},
    {"17202", "Falha na autenticação do nível {0}."},
    {"17204", "BISession não contém BISecurityConstants.BIUSER."},
    {"17250", "A classe do driver de ligação associável {0} não foi encontrada."},
    {"17251", "Não foi possível colocar em instâncias a classe do driver {0}."},
    {"17252", "Falha no tipo de ligação {0}."},
    {"17254", "As informações do utilizador de RDBMS não foram especificadas."},
    {"17255", "As informações do utilizador normal não foram especificadas."},
    {"17300", "O ficheiro do DAD {0} não foi encontrado."},
    {"17301", "O ficheiro do DAD não foi inicializado."},
    {"17302", "O nome do ficheiro do DAD não foi especificado."},
    {"17309", "Ocorrência de excepção de Java desconhecida ou inesperada."},
    {"17310", "O ficheiro do DAD contém mais de dois campos por entrada."},
    {"17311", "As definições do ficheiro do DAD são inválidas pelo seguinte motivo: {0}"},
    {"17312", "O ficheiro do DAD contém menos de dois campos por entrada."},
    {"17313", "O ficheiro do DAD contém campos inválidos."},
    {"17314", "Falha na anulação da ofuscação do ficheiro do DAD pelo seguinte motivo: {0}."},
    {"MIDDLE_TIER", "O middle tier do BI Beans"},
    {"OLAP_AUTH_DRIVER", "Driver de autenticação do OLAP"},
    {"REPOS_AUTH_DRIVER", "Driver de autenticação do Catálogo do BI Beans"},
    {"OLAP_CONN_DRIVER", "Driver de ligação do OLAP"},
    {"REPOS_CONN_DRIVER", "Driver de ligação do Catálogo do BI Beans"},
    {"FEWER_FIELDS", "Não foram especificados todos os campos."},
    {"NULL_ARGS", "Os argumentos são nulos."},
  };

  /**
   * Returns a formatted error string based on the specified parameters.
   *  
   * @param s The key of the message in the bundle.
   * @param res The bundle to read the message from.
   * @return The formatted string.
   */

  public static String getResourceString(String s, ResourceBundle res) {
      // Only the lookup happens here, with no placeholder filling. For a key like 17107 the
      // returned line therefore keeps "{0}" as literal text.
      String arg2 = res.getString(s);
      // Example: key 17313 becomes "BIB-17313 O ficheiro do DAD contém campos inválidos.".
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  public static String getResourceString(String s, Object[] args, ResourceBundle res) {
      // The stored text is parsed as a MessageFormat pattern. An args array longer than needed has
      // its extra values ignored, and a shorter one leaves the unmatched placeholders as written.
      // Numbers are formatted for the default locale.
      String arg2 = MessageFormat.format(res.getString(s), args);
      // Example: key 17250 with args {"X"} gives "BIB-17250 A classe do driver de ligação
      // associável X não foi encontrada."; arg2 is inserted verbatim.
      return MessageFormat.format(getFormatString(), getProductCode(), s, arg2);
  }

  static String getProductCode() {
      // The same code goes in front of every line these helpers build.
      return "BIB";
  }

  static String getFormatString() {
      // A hyphen joins the product code to the key, and a space separates the key from the message
      // text.
      return "{0}-{1} {2}";
  }

}
