/*
 * Provides Norwegian texts, under the no locale suffix, for eleven error messages keyed by numeric
 * strings. ResourceBundle.getBundle picks this class for that locale. ListResourceBundle loads the
 * rows from getContents and returns the text for a requested key. Keys this table lacks fall
 * through to the parent bundle, if one is set.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_no extends ListResourceBundle {

    /**
     * Keys are plain strings, not numbers, so a lookup must pass "1000", not the integer 1000.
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
     * Called by ListResourceBundle rather than by users of the bundle. Its result becomes the only
     * source of this locale's entries.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * Eleven rows, one for each key constant above. The first two contain {0} and {1} slots for
     * the values a caller supplies.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "Navnet {1} for objekttypen {0} finnes allerede"},
        {EXC_CARRY_BY_PIGGY,                "Tilleggskortet har et unntak av typen {0}. Årsak: {1}."},
        {EXC_APPMODULE_CREATE,              "Det oppstod en feil under oppretting av applikasjonsmodulen."},
        {EXC_NO_APPMODULE_HOME,             "Fant ikke eller kunne ikke opprette ApplicationModuleHome."},
        {EXC_NO_CONFIG,                     "Ingen konfigurasjonsfil er angitt eller den angitte konfigurasjonsfilen ble ikke funnet."},
        {EXC_XML_PARSE,                     "Det oppstod en feil under analyse av konfigurasjonsfilen."},
        {EXC_MANAGERFACTORY_CREATE,         "Det oppstod en feil under oppretting av ManagerFactory."},
        {EXC_ERRHANDLER_CREATE,             "Det oppstod en feil under oppretting av ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE,        "Det oppstod en feil ved oppretting av klient-proxy for DSSApplicationModule."},
        {EXC_APPMODULE_DISCONNECT,          "Det oppstod en feil ved frakobling av økten."},
        {EXC_APPMODULE_CONNECT,             "Det oppstod en feil ved tilkobling av økten."}
    };
}
