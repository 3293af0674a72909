/*
 * Holds the Norwegian wording for eight storage-manager error messages, keyed by the numeric
 * strings declared at the top. ResourceBundle selects this class for a Norwegian locale, reads the
 * pairs from getContents on first use, and serves lookups from its own table. A caller takes the
 * text for a failure from getString and fills any placeholder itself.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_no extends ListResourceBundle
{
    /**
     * The key values match those in the other locale bundles, so code can refer to them through
     * any one of these classes.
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
     * The EXC_CANNOT_INIT_SM text ends with a {0} slot. For example, MessageFormat.format(text,
     * "timeout") gives a sentence ending "Årsak: timeout", while plain getString leaves the braces
     * in place.
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Kan ikke laste et regneark."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Kan ikke laste en arbeidsbok."},
        {EXC_AUTHENTICATION_DRIVER,               "Tilkoblet autentiseringsdriver sendte et unntak."},
        {EXC_PLUGGABLE_DRIVER,                    "Tilkoblet tilkoblingsdriver sendte et unntak."},
        {EXC_OBJ_NOT_FOUND,                       "Objektet ble ikke funnet."},
        {EXC_OP_NOT_SUPPORTED,                    "Denne operasjonen støttes for tiden ikke."},
        {EXC_CANNOT_INIT_SM,                      "Den Discoverer-baserte lagringsstyreren kan ikke starte. Årsak: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Den Discoverer-baserte lagringsstyreren kan ikke lagre arbeidsboken."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These English strings never reach the lookup table. Only code that names the field directly
     * gets them.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Returns the eight-row array. The framework requires each first element to be a String key,
      // and casts it when it builds the table.
      return(sMessageStrings);
    }
}
