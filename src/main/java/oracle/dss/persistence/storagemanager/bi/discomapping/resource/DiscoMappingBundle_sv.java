/*
 * Supplies Swedish texts for eight numeric message keys through the standard ListResourceBundle
 * lookup, which ResourceBundle.getBundle selects by the _sv locale suffix. Callers pass one of the
 * key constants to getString and get back the matching translated text from the table below.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_sv extends ListResourceBundle {
    /**
     * Each constant holds a key string that must equal the first element of one table row, or a
     * lookup by that constant finds nothing here; the keys run from 14850 to 14857.
     */
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850"; public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851"; public static final String EXC_AUTHENTICATION_DRIVER = "14852"; public static final String EXC_PLUGGABLE_DRIVER = "14853"; public static final String EXC_OBJ_NOT_FOUND = "14854"; public static final String EXC_OP_NOT_SUPPORTED = "14855"; public static final String EXC_CANNOT_INIT_SM = "14856"; public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
    /**
     * Entry 14856 carries a {0} placeholder for the cause, which a MessageFormat-style formatter
     * fills.
     */
    private static final Object[][] sMessageStrings = {{"14850", "Kan inte ladda ett kalkylark"}, {"14851", "Kan inte ladda en arbetsbok"}, {"14852", "Den instickbara autentiseringsdrivrutinen utlöste ett undantag."}, {"14853", "Den instickbara anslutningsdrivrutinen utlöste ett undantag."}, {"14854", "Hittar inte objekt."}, {"14855", "Åtgärden stöds inte för närvarande."}, {"14856", "Kunde inte initiera den Discoverer-baserade lagringshanteraren. Orsak: {0}"}, {"14857", "Kunde inte spara arbetsboken med den Discoverer-baserade lagringshanteraren."}};
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager."; public static final String CONNECTION_FAILED = "Connection could not be established.";
    public static final String UNKNOWN = "Not known";;
}
