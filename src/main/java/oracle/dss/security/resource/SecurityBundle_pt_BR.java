/*
 * Supplies the Brazilian Portuguese texts for security error codes and driver labels, and turns a
 * message from any bundle into one product-prefixed line. ListResourceBundle reads the key/value
 * pairs from getContents when a lookup first needs them. The static getResourceString methods look
 * up a key in whatever bundle they are given, optionally fill its placeholders from args, then
 * wrap the result with the product code and the key. Both variants take the prefix and the outer
 * pattern from two package-private helpers, so their output always has the same shape.
 */
package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle lookup selects this class through its _pt_BR suffix. Messages are keyed by
 * numeric error-code strings or by upper-case label names.
 */
public class SecurityBundle_pt_BR extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, and ListResourceBundle builds its lookup
     * table from it. ListResourceBundle throws NullPointerException if any key or value in it is
     * null.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    // Security error messages
    private static final Object[][]  sMessageStrings = {
        {"17100", "As defini\u00e7\u00f5es de configura\u00e7\u00e3o n\u00e3o foram especificadas."},
        {"17101", "O arquivo de configura\u00e7\u00e3o {0} n\u00e3o foi encontrado."},
        {"17102", "O objeto de BISession n\u00e3o foi preenchido com entradas necess\u00e1rias."},
        {"17103", "Ocorreu uma exce\u00e7\u00e3o durante a leitura do arquivo de configura\u00e7\u00e3o."},
        {"17104", "O nome da classe do driver de autentica\u00e7\u00e3o plug\u00e1vel n\u00e3o foi especificado."},
        {"17105", "O nome da classe do driver de conex\u00e3o plug\u00e1vel n\u00e3o foi especificado."},
        {"17106", "Entradas necess\u00e1rias ausentes nas defini\u00e7\u00f5es de configura\u00e7\u00e3o; especifique 5 entradas que correspondam aos drivers."},
        {"17107", "As defini\u00e7\u00f5es do arquivo de configura\u00e7\u00e3o s\u00e3o inv\u00e1lidas pelo motivo: {0}."},
        {"17108", "Primeiro campo inv\u00e1lido na linha n\u00famero {0}."},
        {"17109", "O segundo campo da linha de n\u00famero {0} \u00e9 inv\u00e1lido."},
        {"17110", "O terceiro campo da linha de n\u00famero {0} \u00e9 inv\u00e1lido."},
        {"17111", "O quarto campo da linha de n\u00famero {0} \u00e9 inv\u00e1lido."},
        {"17112", "O arquivo de configura\u00e7\u00e3o n\u00e3o foi inicializado."},
        {"17113", "N\u00e3o \u00e9 poss\u00edvel continuar a opera\u00e7\u00e3o pelo motivo: {0} "},
        {"17114", "O nome da classe do driver de comunidade de usu\u00e1rios plug\u00e1vel n\u00e3o foi especificado."},
        {"17115", "A comunidade de usu\u00e1rios plug\u00e1vel pode ser especificada apenas para a sess\u00e3o."},
        {"17116", "A classe de driver de comunidade de usu\u00e1rios plug\u00e1vel {0} n\u00e3o foi encontrada."},
        {"17148", "Fluxo de entrada inv\u00e1lido."},
        {"17149", "Exce\u00e7\u00e3o SQLException desconhecida ou n\u00e3o esperada."},
        {"17150", "Exce\u00e7\u00e3o Java desconhecida ou n\u00e3o esperada."},
        {"17200", "A classe de driver de autentica\u00e7\u00e3o plug\u00e1vel {0} n\u00e3o foi encontrada."},
        {"17201", "N\u00e3o foi poss\u00edvel instanciar a classe {0}."},
        {"17202", "Falha na autentica\u00e7\u00e3o do n\u00edvel {0}."},
        {"17204", "BISession n\u00e3o cont\u00e9m BISecurityConstants.BIUSER."},
        {"17250", "A classe de driver de conex\u00e3o plug\u00e1vel {0} n\u00e3o foi encontrada."},
        {"17251", "N\u00e3o foi poss\u00edvel instanciar a classe de driver {0}."},
        {"17252", "O tipo de conex\u00e3o {0} falhou."},
        {"17254", "As informa\u00e7\u00f5es do usu\u00e1rio RDBMS n\u00e3o foram especificadas."},
        {"17255", "As informa\u00e7\u00f5es do usu\u00e1rio b\u00e1sico n\u00e3o foram especificadas."},
        {"17300", "O arquivo DAD {0} n\u00e3o foi encontrado."},
        {"17301", "O arquivo DAD n\u00e3o foi inicializado."},
        {"17302", "O nome do arquivo DAD n\u00e3o foi especificado."},
        {"17309", "Ocorreu uma exce\u00e7\u00e3o Java desconhecida ou n\u00e3o esperada."},
        {"17310", "O arquivo DAD cont\u00e9m mais de dois campos por entrada."},
        {"17311", "As defini\u00e7\u00f5es do arquivo DAD s\u00e3o inv\u00e1lidas pelo motivo: {0}"},
        {"17312", "O arquivo DAD cont\u00e9m menos de dois campos por entrada."},
        {"17313", "O arquivo DAD cont\u00e9m campos inv\u00e1lidos."},
        {"17314", "Houve falha na desofusca\u00e7\u00e3o do arquivo DAD pelo motivo: {0}."},
        {"MIDDLE_TIER", "A camada intermedi\u00e1ria do BI Beans"},
        {"OLAP_AUTH_DRIVER", "Driver de autentica\u00e7\u00e3o OLAP"},
        {"REPOS_AUTH_DRIVER", "Driver de autentica\u00e7\u00e3o do BI Beans Catalog"},
        {"OLAP_CONN_DRIVER", "Driver de conex\u00e3o OLAP"},
        {"REPOS_CONN_DRIVER", "Driver de conex\u00e3o do BI Beans Catalog"},
        {"FEWER_FIELDS", "Nem todos os campos foram especificados."},
        {"NULL_ARGS", "Os argumentos s\u00e3o nulos."},
    };

    /**
     * Formats only once: the bundle text goes in as argument {2}, and MessageFormat does not parse
     * arguments as patterns, so a placeholder such as {0} in message 17101 stays literal. Example:
     * key 17148 gives BIB-17148 followed by its text. A key absent from the bundle makes getString
     * throw MissingResourceException.
     */
    public static String getResourceString(String key, ResourceBundle bundle) {
        return MessageFormat.format(
            getFormatString(),
            getProductCode(), key, bundle.getString(key));
    }

    public static String getResourceString(String key, Object[] args,
                                           ResourceBundle bundle) {
        // need to do second formatting
        String msg = bundle.getString(key);
        // The first pass parses the stored text as a pattern and fills its own placeholders from
        // args, so a single quote in a message would act as a quote mark. Example: key 17300 with
        // args {"a.dad"} replaces {0} with a.dad.
        msg = MessageFormat.format(msg, args);
        // The second pass adds the prefix to the already filled text, so the example above yields
        // BIB-17300 followed by the message naming a.dad.
        return MessageFormat.format(getFormatString(),
                        getProductCode(), key, msg);
    }

    /**
     * Package-private, so both formatters and other classes in this package share one product
     * prefix. The NOI18N marker keeps the literal out of translation.
     */
    static String getProductCode() {
        return "BIB"; //NOI18N
    }

    /**
     * The argument order is fixed as {0} product code, {1} key, {2} message text, and both
     * formatters pass their values in that order.
     */
    static String getFormatString() {
        return "{0}-{1} {2}"; //NOI18N
    }
}
