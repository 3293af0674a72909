/*
 * Supplies Dutch texts for eleven error messages, keyed by the numeric strings 1000 to 1010.
 * ResourceBundle.getBundle chooses this class for an nl locale by matching the name suffix. The
 * inherited lookup methods then take their entries from the static table returned by getContents.
 * Two entries carry {0} and {1} placeholders, which the code here leaves untouched.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_nl extends ListResourceBundle {

    /**
     * Each constant is both a public name for callers and the key stored in the table. Keeping
     * them equal across locales lets one key reach every translation.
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
     * Hands the static table to ListResourceBundle, which reads it once into its own lookup map.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * The first row places {1} before {0}. Arguments are matched by index, not by position in the
     * text, so the caller passes the same order for every language.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "Naam {1} van objecttype {0} bestaat al."},
        {EXC_CARRY_BY_PIGGY,                "Piggyback met uitzondering van type {0} vanwege: {1}."},
        {EXC_APPMODULE_CREATE,              "Fout opgetreden bij aanmaken van de ApplicationModule."},
        {EXC_NO_APPMODULE_HOME,             "De ApplicationModuleHome kan niet worden gevonden of aangemaakt."},
        {EXC_NO_CONFIG,                     "Er is geen configuratiebestand opgegeven of het opgegeven configuratiebestand kan niet worden gevonden."},
        {EXC_XML_PARSE,                     "Fout opgetreden bij ontleden van het configuratiebestand."},
        {EXC_MANAGERFACTORY_CREATE,         "Fout opgetreden bij aanmaken van de ManagerFactory."},
        {EXC_ERRHANDLER_CREATE,             "Fout opgetreden bij aanmaken van de ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE,        "Fout opgetreden bij aanmaken van de clientproxy DSSApplicationModule."},
        {EXC_APPMODULE_DISCONNECT,          "Fout opgetreden bij verbreken van de verbinding met de sessie."},
        {EXC_APPMODULE_CONNECT,             "Fout opgetreden bij maken van verbinding met de sessie."}
    };
}
