/*
 * Provides Italian messages for the application module's error codes. ResourceBundle picks this
 * class for Italian locales and takes the key-text pairs from getContents. Codes absent here are
 * resolved through the parent bundle.
 */
package oracle.dss.appmodule.common.resource;

import java.util.ListResourceBundle;

public class AppModuleBundle_it extends ListResourceBundle
{
    /**
     * There are eleven consecutive codes, "1000" through "1010", one for each table row below.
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
     * Exposes the table to ListResourceBundle; its handleGetObject and getKeys then answer from
     * the map built from these rows.
     */
    public Object[][] getContents() {
        return sMessageStrings;
    }

    /**
     * Row order does not affect lookup, which goes by key; for example, asking for "1010" returns
     * the session-connect message, the last row.
     */
    private static final Object[][] sMessageStrings = {
        {EXC_NAME_CLASH,        "Nome {1} del tipo di oggetto {0} già esistente"},
        {EXC_CARRY_BY_PIGGY,    "Eccezione trasporto piggyback di tipo {0}, motivo: {1}."},
        {EXC_APPMODULE_CREATE,  "Si è verificato un errore durante la creazione di ApplicationModule."},
        {EXC_NO_APPMODULE_HOME, "Impossibile trovare o creare ApplicationModuleHome."},
        {EXC_NO_CONFIG,         "Nessun file di configurazione specificato o il file di configurazione specificato non è stato trovato."},
        {EXC_XML_PARSE,         "Si è verificato un errore durante l'analisi del file di configurazione."},
        {EXC_MANAGERFACTORY_CREATE, "Si è verificato un errore durante la creazione di ManagerFactory."},
        {EXC_ERRHANDLER_CREATE, "Si è verificato un errore durante la creazione di ErrorHandler."},
        {EXC_APPMODULE_PROXY_CREATE, "Si è verificato un errore durante la creazione del proxy client DSSApplicationModule."},    
        {EXC_APPMODULE_DISCONNECT, "Si è verificato un errore durante la disconnessione della sessione."},
        {EXC_APPMODULE_CONNECT, "Si è verificato un errore durante la connessione della sessione."},
     };
}
