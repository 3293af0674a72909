/*
 * Supplies Polish texts for eleven error messages, each keyed by one of the numeric strings
 * declared as constants. ResourceBundle.getBundle loads this class for a pl locale. On first
 * lookup ListResourceBundle pulls the rows from getContents into a map, and later lookups read
 * that map.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_pl extends ListResourceBundle {

    /**
     * The eleven keys are consecutive, 1000 through 1010. A new message needs a new constant and a
     * matching table row.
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
     * Returns the class-wide array itself. ListResourceBundle needs only to read it, once per
     * loaded bundle.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }


    /**
     * Texts are stored as given, with no formatting here. The {0} and {1} slots in the first two
     * rows remain for the caller to fill.
     */
    static private final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,                    "Nazwa {1} typu obiektu {0} już istnieje"},
        {EXC_CARRY_BY_PIGGY,                "Wyjątek piggyback typu {0}; powód: {1}."},
        {EXC_APPMODULE_CREATE,              "Wystąpił błąd podczas tworzenia modułu aplikacji."},
        {EXC_NO_APPMODULE_HOME,             "Nie można znaleźć bądź utworzyć podstawowego katalogu modułu aplikacji."},
        {EXC_NO_CONFIG,                     "Nie podano pliku konfiguracyjnego lub go nie można znaleźć."},
        {EXC_XML_PARSE,                     "Wystąpił błąd podczas analizy składniowej pliku konfiguracyjnego."},
        {EXC_MANAGERFACTORY_CREATE,         "Wystąpił błąd podczas tworzenia obiektu ManagerFactory."},
        {EXC_ERRHANDLER_CREATE,             "Wystąpił błąd podczas tworzenia obiektu ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE,        "Wystąpił błąd podczas tworzenia serwera proxy dla klienta DSSApplicationModule."},
        {EXC_APPMODULE_DISCONNECT,          "Wystąpił błąd podczas odłączania sesji."},
        {EXC_APPMODULE_CONNECT,             "Wystąpił błąd podczas łączenia sesji."}
    };
}
