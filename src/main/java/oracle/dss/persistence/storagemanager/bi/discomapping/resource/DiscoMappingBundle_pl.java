/*
 * Provides the Polish translations of eight error messages used by the Discoverer-based storage
 * manager. ResourceBundle.getBundle loads this class for a Polish locale, takes its key/message
 * pairs from getContents once, and indexes them. If a requested key is not among these eight,
 * ResourceBundle falls back to the parent bundles, if any exist. When none has the key, it throws
 * MissingResourceException.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_pl extends ListResourceBundle
{
    /**
     * These are the lookup keys, one per message row below. They have the same values across all
     * the locale bundles shown.
     */
    public final static String EXC_CANNOT_LOAD_WORKSHEET               = "14850";
    public final static String EXC_CANNOT_LOAD_WORKBOOK                = "14851";
    public final static String EXC_AUTHENTICATION_DRIVER               = "14852";
    public final static String EXC_PLUGGABLE_DRIVER                    = "14853";
    public final static String EXC_OBJ_NOT_FOUND                       = "14854";
    public final static String EXC_OP_NOT_SUPPORTED                    = "14855";
    public final static String EXC_CANNOT_INIT_SM                      = "14856";
    public final static String EXC_CANNOT_SAVE_WORKBOOK                = "14857";


    /**
     * The eight rows cover exactly the eight constants above. If a new key got a constant but no
     * row here, lookups for it in Polish would fall to the parent chain.
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Nie można wczytać arkusza roboczego."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Nie można wczytać skoroszytu."},
        {EXC_AUTHENTICATION_DRIVER,               "Wtyczkowy program obsługi identyfikacji zgłosił wyjątek."},
        {EXC_PLUGGABLE_DRIVER,                    "Wtyczkowy program obsługi połączenia zgłosił wyjątek."},
        {EXC_OBJ_NOT_FOUND,                       "Nie znaleziono obiektu."},
        {EXC_OP_NOT_SUPPORTED,                    "Ta operacja obecnie nie jest obsługiwana."},
        {EXC_CANNOT_INIT_SM,                      "Nie można zainicjalizować menedżera przechowywania opartego na programie Discoverer. Powód: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Menedżer przechowywania oparty na programie Discoverer nie może zapisać skoroszytu."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These are not localized and are not reachable through getString. They are plain English text
     * fields.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Called by ListResourceBundle when it builds its table, not on every lookup.
      return(sMessageStrings);
    }
}
