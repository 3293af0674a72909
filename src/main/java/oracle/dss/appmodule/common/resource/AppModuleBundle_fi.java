/*
 * Holds Finnish messages for application module errors. getContents exposes the code-to-text pairs
 * that ResourceBundle reads for a Finnish locale, and the parent bundle answers any codes missing
 * here.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_fi extends ListResourceBundle
{
    /**
     * These are the same eleven code strings as in the sibling bundles, so adding a code means
     * adding it to every locale table.
     */
    public static final String EXC_NAME_CLASH           = "1000";
    public static final String EXC_CARRY_BY_PIGGY       = "1001";
    public static final String EXC_APPMODULE_CREATE     = "1002";
    public static final String EXC_NO_APPMODULE_HOME    = "1003";
    public static final String EXC_NO_CONFIG            = "1004";
    public static final String EXC_XML_PARSE            = "1005";
    public static final String EXC_MANAGERFACTORY_CREATE= "1006";
    public static final String EXC_ERRHANDLER_CREATE    = "1007";
    public static final String EXC_APPMODULE_PROXY_CREATE = "1008";
    public static final String EXC_APPMODULE_DISCONNECT = "1009";
    public static final String EXC_APPMODULE_CONNECT    = "1010";

    /**
     * Returns the static table directly rather than building it, so repeated calls cost nothing
     * and all callers see one array.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Placeholder numbers need not follow word order: this name clash row places {0} before {1},
     * while the Greek and Hungarian tables put {1} first.
     */
    private static final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,        "Objektin tyypin {0} nimi {1} on jo olemassa"},
        {EXC_CARRY_BY_PIGGY,    "Piggyback-toiminnon poikkeus, jonka tyyppi on {0}. Syy: {1}."},
        {EXC_APPMODULE_CREATE,  "ApplicationModule-luontivirhe."},
        {EXC_NO_APPMODULE_HOME, "ApplicationModuleHome-objektia ei löydy tai sitä ei voi luoda."},
        {EXC_NO_CONFIG,         "Kokoonpanotiedostoa ei ole määritetty tai määritettyä kokoonpanotiedostoa ei löydy."},
        {EXC_XML_PARSE,         "Kokoonpanotiedoston jäsennysvirhe."},
        {EXC_MANAGERFACTORY_CREATE, "ManagerFactory-luontivirhe."},
        {EXC_ERRHANDLER_CREATE, "ErrorHandler-luontivirhe."},
        {EXC_APPMODULE_PROXY_CREATE, "DSSApplicationModule-ohjelmavälimuistin luontivirhe."},    
        {EXC_APPMODULE_DISCONNECT, "Istunnon yhteyden katkaisuvirhe."},
        {EXC_APPMODULE_CONNECT, "Istunnon yhteyden muodostusvirhe."},
     };
}
