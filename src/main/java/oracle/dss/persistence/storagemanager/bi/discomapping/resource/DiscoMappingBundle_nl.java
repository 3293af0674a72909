/*
 * Maps eight numeric message keys to Dutch error texts for the Discoverer-based storage manager,
 * following the ListResourceBundle contract. A caller asks ResourceBundle for this base name with
 * a Dutch locale. The framework reads getContents once, builds its own lookup table from the
 * pairs, and answers every later getString or getObject call from that table rather than from the
 * array.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by its locale suffix and creates it by reflection. It therefore
 * relies on the public no-argument constructor that Java supplies by default.
 */
public class DiscoMappingBundle_nl extends ListResourceBundle
{
    public final static String EXC_CANNOT_LOAD_WORKSHEET               = "14850";
    public final static String EXC_CANNOT_LOAD_WORKBOOK                = "14851";
    public final static String EXC_AUTHENTICATION_DRIVER               = "14852";
    public final static String EXC_PLUGGABLE_DRIVER                    = "14853";
    public final static String EXC_OBJ_NOT_FOUND                       = "14854";
    public final static String EXC_OP_NOT_SUPPORTED                    = "14855";
    public final static String EXC_CANNOT_INIT_SM                      = "14856";
    public final static String EXC_CANNOT_SAVE_WORKBOOK                = "14857";


    /**
     * Row order has no effect on lookup, because the framework hashes the keys. A null key or null
     * message in any row makes the table build throw NullPointerException on first access.
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Er kan geen werkblad worden geladen."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Er kan geen werkboek worden geladen."},
        {EXC_AUTHENTICATION_DRIVER,               "De pluggable verificatiedriver heeft een uitzondering geretourneerd."},
        {EXC_PLUGGABLE_DRIVER,                    "De pluggable verbindingsdriver heeft een uitzondering geretourneerd."},
        {EXC_OBJ_NOT_FOUND,                       "Object is niet gevonden."},
        {EXC_OP_NOT_SUPPORTED,                    "Deze bewerking wordt momenteel niet ondersteund."},
        {EXC_CANNOT_INIT_SM,                      "Het op Discoverer gebaseerde opslagbeheer kan niet worden geïnitialiseerd. Reden: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Het werkboek kan niet worden opgeslagen door het op Discoverer gebaseerde opslagbeheer."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * Declared outside the array, so these are plain English constants rather than localized
     * entries. They read the same in every locale.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // ListResourceBundle calls this only when it first needs its table and caches the result, so
      // later edits to the array are not seen by lookups.
      return(sMessageStrings);
    }
}
