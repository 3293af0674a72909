/*
 * Supplies Brazilian Portuguese texts for eleven error messages keyed by numeric strings.
 * ResourceBundle.getBundle prefers this class for a pt_BR locale. Its candidate chain then runs on
 * to pt and the base bundle. A key is answered here first, and only keys absent here are sought in
 * the parents.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_pt_BR extends ListResourceBundle {

    /**
     * Same key values as the other locale bundles. Keeping them identical lets one call site
     * retrieve the text in whichever language was loaded.
     */
    public static final String EXC_NAME_CLASH = "1000";
    public static final String EXC_CARRY_BY_PIGGY = "1001";
    public static final String EXC_APPMODULE_CREATE = "1002";
    public static final String EXC_NO_APPMODULE_HOME = "1003";
    public static final String EXC_NO_CONFIG = "1004";
    public static final String EXC_XML_PARSE = "1005";
    public static final String EXC_MANAGERFACTORY_CREATE = "1006";
    public static final String EXC_ERRHANDLER_CREATE ="1007";
    public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
    public static final String EXC_APPMODULE_DISCONNECT = "1009";
    public static final String EXC_APPMODULE_CONNECT = "1010";

    /**
     * Provides the rows that ListResourceBundle turns into this bundle's lookup map. Parent
     * bundles are consulted only when this map has no entry.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * All eleven keys have a row here, so lookups for them never reach the pt parent. The first
     * two texts keep the {0} and {1} argument slots.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "O nome {1} do tipo de objeto {0} já existe"},
        {EXC_CARRY_BY_PIGGY,                "Exceção de piggyback do tipo {0} pelo motivo: {1}."},
        {EXC_APPMODULE_CREATE,              "Ocorreu um erro durante a criação do ApplicationModule."},
        {EXC_NO_APPMODULE_HOME,             "Não é possível encontrar ou criar o ApplicationModuleHome."},
        {EXC_NO_CONFIG,                     "Nenhum arquivo de configuração foi especificado ou o arquivo de configuração especificado não foi encontrado."},
        {EXC_XML_PARSE,                     "Ocorreu um erro durante a análise do arquivo de configuração."},
        {EXC_MANAGERFACTORY_CREATE,         "Ocorreu um erro durante a criação do ManagerFactory."},
        {EXC_ERRHANDLER_CREATE,             "Ocorreu um erro durante a criação do ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE,        "Ocorreu um erro durante a criação do proxy de cliente do DSSApplicationModule."},
        {EXC_APPMODULE_DISCONNECT,          "Ocorreu um erro durante a desconexão da sessão."},
        {EXC_APPMODULE_CONNECT,             "Ocorreu um erro durante a conexão da sessão."}
    };
}
