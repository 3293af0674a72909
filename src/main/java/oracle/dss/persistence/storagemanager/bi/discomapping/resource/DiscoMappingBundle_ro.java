/*
 * Holds the Romanian texts for eight error messages of the Discoverer-based storage manager,
 * served through the ListResourceBundle contract. ResourceBundle.getBundle picks this class for a
 * Romanian locale, calls getContents once to obtain the key/message pairs, and builds its lookup
 * table from them. Later calls such as getString("14850") return the stored Romanian sentence.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_ro extends ListResourceBundle
{
    /**
     * Numeric string keys shared with the other locale bundles; callers pass these to getString.
     */
    public final static String EXC_CANNOT_LOAD_WORKSHEET               = "14850";
    public final static String EXC_CANNOT_LOAD_WORKBOOK                = "14851";
    public final static String EXC_AUTHENTICATION_DRIVER               = "14852";
    public final static String EXC_PLUGGABLE_DRIVER                    = "14853";
    public final static String EXC_OBJ_NOT_FOUND                       = "14854";
    public final static String EXC_OP_NOT_SUPPORTED                    = "14855";
    public final static String EXC_CANNOT_INIT_SM                      = "14856";
    public final static String EXC_CANNOT_SAVE_WORKBOOK                = "14857";


    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Nu se poate încărca o foaie de lucru."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Nu se poate încărca un registru de lucru."},
        {EXC_AUTHENTICATION_DRIVER,               "Driverul de autentificare conectabil a generat o exce\u0163ie."},
        {EXC_PLUGGABLE_DRIVER,                    "Driverul de conectare conectabil a generat o exce\u0163ie."},
        {EXC_OBJ_NOT_FOUND,                       "Obiectul nu a fost găsit."},
        {EXC_OP_NOT_SUPPORTED,                    "Această operaţie nu este acceptată în prezent."},
        {EXC_CANNOT_INIT_SM,                      "Managerul de stocare bazat pe Discoverer nu poate fi ini\u0163ializat. Motiv: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Managerul de stocare bazat pe Discoverer nu poate salva registrul de lucru."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These English texts stay outside the table and are the same in every locale.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // The framework calls this only while building its cached lookup table.
      return(sMessageStrings);
    }
}
