/*
 * Holds Portuguese texts for eleven error messages, keyed by numeric strings.
 * ResourceBundle.getBundle picks this class for a pt locale. For a pt_BR locale the same lookup
 * can place this class as the parent of the Brazilian bundle. Entries come from the table returned
 * by getContents.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_pt extends ListResourceBundle {

    /**
     * Callers use these constants as keys. Their values are inlined at compile time, so a
     * renumbered key needs its callers recompiled.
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
     * ListResourceBundle reads this table when the bundle first answers a lookup. A null key or
     * value in it would throw NullPointerException at that point.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * Rows are {key, text} pairs, so a repeated key would keep only its last text. The first row
     * puts {1} before {0}, and arguments still bind by index.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "O nome {1} do tipo de objecto {0} já existe"},
        {EXC_CARRY_BY_PIGGY,                "O Piggyback transporta uma excepção do tipo {0} pelo seguinte motivo: {1}."},
        {EXC_APPMODULE_CREATE,              "Ocorrência de erro na criação de ApplicationModule."},
        {EXC_NO_APPMODULE_HOME,             "Não é possível encontrar ou criar ApplicationModuleHome."},
        {EXC_NO_CONFIG,                     "Não foi especificado nenhum ficheiro de configuração ou o ficheiro de configuração especificado não foi encontrado."},
        {EXC_XML_PARSE,                     "Ocorrência de erro na análise do ficheiro de configuração."},
        {EXC_MANAGERFACTORY_CREATE,         "Ocorrência de erro na criação de ManagerFactory."},
        {EXC_ERRHANDLER_CREATE,             "Ocorrência de erro na criação de ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE,        "Ocorrência de erro na criação do proxy de cliente DSSApplicationModule."},
        {EXC_APPMODULE_DISCONNECT,          "Ocorrência de erro ao desligar a sessão."},
        {EXC_APPMODULE_CONNECT,             "Ocorrência de erro na ligação da sessão."}
    };
}
