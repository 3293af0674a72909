/*
 * Supplies the Slovak texts for eight Discoverer-based storage-manager error messages as a
 * ListResourceBundle. For a Slovak locale, ResourceBundle.getBundle loads this class and calls
 * getContents once. It then answers lookups from the table built out of the returned pairs. The
 * keys run from "14850" to "14857", one per message, and each appears in every locale bundle
 * shown.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_sk extends ListResourceBundle
{
    /**
     * These are lookup keys, not message text. Keeping their values equal across bundles is what
     * lets one key reach the right sentence in any language.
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
     * The {0} in the EXC_CANNOT_INIT_SM text is substituted by the caller. For example, formatting
     * with "timeout" yields a sentence ending "Dôvod: timeout".
     */
    static private final Object[][] sMessageStrings =
    {
        {EXC_CANNOT_LOAD_WORKSHEET,               "Nemožno zaviesť pracovný hárok."},
        {EXC_CANNOT_LOAD_WORKBOOK,                "Nemožno zaviesť zošit."},
        {EXC_AUTHENTICATION_DRIVER,               "Pripojiteľný autentifikačný ovládač ohlásil výnimku."},
        {EXC_PLUGGABLE_DRIVER,                    "Pripojiteľný pripojovací ovládač ohlásil výnimku."},
        {EXC_OBJ_NOT_FOUND,                       "Objekt sa nenašiel."},
        {EXC_OP_NOT_SUPPORTED,                    "Táto operácia momentálne nie je podporovaná."},
        {EXC_CANNOT_INIT_SM,                      "Správca pamäťového priestoru na báze aplikácie Discoverer sa nemôže inicializovať. Dôvod: {0}"},
        {EXC_CANNOT_SAVE_WORKBOOK,                "Správca pamäťového priestoru na báze aplikácie Discoverer nemôže uložiť zošit."},
    };

    ////////////////////////////////////////////////////////////////////////////
    //
    // Other non-Oracle Discoverer specific strings
    //
    ////////////////////////////////////////////////////////////////////////////
    static public final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";
    /**
     * These English fields sit outside the lookup table, so getString cannot return them.
     */
    static public final String CONNECTION_FAILED                   = "Connection could not be established.";
    static public final String UNKNOWN                             = "Not known";

    public Object[][] getContents()
    {
      // Returns the shared array of key/message rows for the framework to index.
      return(sMessageStrings);
    }
}
