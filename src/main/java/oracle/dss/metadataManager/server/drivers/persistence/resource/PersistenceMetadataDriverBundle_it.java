/*
 * Provides the it locale's message table, which turns numeric string error codes into readable
 * text. The public constants name the codes, sMessages binds each code to a sentence, and
 * getContents returns sMessages. The inherited ResourceBundle methods, such as getString and
 * getObject, therefore answer from this table before any parent bundle. The static array is the
 * only state, and no initialization call is needed before lookups.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_it extends ListResourceBundle
{
    /**
     * These are compile-time constants, so their values are inlined into any class that reads
     * them. A change here reaches such a class only when that class is rebuilt.
     */
    public static final String EXC_NO_USR_OBJ              = "10800";
    public static final String EXC_SETMDOBJ_ERR            = "10801";
    public static final String EXC_REMOVEMDOBJ_ERR         = "10802";
    public static final String EXC_GETMDOBJ_ERR            = "10803";
    public static final String EXC_NOT_FOLDER              = "10804";
    public static final String EXC_COPY_ERR                = "10805";
    public static final String EXC_MOVE_ERR                = "10806";
    public static final String EXC_ADDENTRIES_ERR          = "10807";
    public static final String EXC_REMOVEENTRIES_ERR       = "10808";
    public static final String EXC_ENTRIES_ERR             = "10809";
    public static final String EXC_GETUSERS_ERR            = "10810";
    public static final String EXC_FOLDER_NOT_FOUND_ERR    = "10811";
    public static final String EXC_ROOT_NOT_FOLDER_ERR     = "10812";
    public static final String EXC_GETPRIV_ERR             = "10813";
    public static final String EXC_GETATTR_ERR             = "10814";
    public static final String EXC_GETUSROBJ_ERR           = "10815";
    public static final String EXC_REFRESH_ERR             = "10816";

    /**
     * Rows carry keys 10800 to 10816 in sequence, matching the declaration order of the constants.
     * Lookup is by key, so the order does not change results. A missing row would surface as
     * MissingResourceException for that code in this locale, unless a parent bundle holds it.
     */
    static final Object[][] sMessages = {
        {EXC_NO_USR_OBJ, "Nessun UserObject trovato oppure "+
                         "UserObject era vuoto."},
        {EXC_SETMDOBJ_ERR, "Si \u00e8 verificato un errore "+
                           "durante il salvataggio di un "+
                           "oggetto MDObject."},
        {EXC_REMOVEMDOBJ_ERR, "Si \u00e8 verificato un errore "+
                              "durante la rimozione di un "+
                              "oggetto MDObject."},
        {EXC_GETMDOBJ_ERR, "Si \u00e8 verificato un errore durante "+
                           "il recupero di un oggetto "+
                           "MDObject."},
        {EXC_NOT_FOLDER, "Impossibile eseguire l'operazione su "+
                         "un oggetto non appartenente alla "+
                         "cartella."},
        {EXC_COPY_ERR, "Si \u00e8 verificato un errore durante "+
                       "la copia di un oggetto MDObject in "+
                       "un'altra cartella."},
        {EXC_MOVE_ERR, "Si \u00e8 verificato un errore durante "+
                       "lo spostamento di un oggetto "+
                       "MDObject in un'altra cartella."},
        {EXC_ADDENTRIES_ERR, "Si \u00e8 verificato un errore "+
                             "durante l'aggiunta delle voci "+
                             "ACL."},
        {EXC_REMOVEENTRIES_ERR, "Si \u00e8 verificato un errore "+
                                "durante la rimozione delle "+
                                "voci ACL."},
        {EXC_ENTRIES_ERR, "Si \u00e8 verificato un errore durante "+
                          "il recupero delle voci ACL."},
        {EXC_GETUSERS_ERR, "Si \u00e8 verificato un errore "+
                           "durante il recupero di tutti gli "+
                           "utenti."},
        {EXC_FOLDER_NOT_FOUND_ERR, "Si \u00e8 verificato un "+
                                   "errore durante il "+
                                   "recupero del contesto."},
        {EXC_ROOT_NOT_FOLDER_ERR, "Il nome della radice non "+
                                  "\u00e8 stato associato a un "+
                                  "oggetto della cartella."},
        {EXC_GETPRIV_ERR, "Si \u00e8 verificato un errore "+
                          "durante il recupero del "+
                          "privilegio di un utente."},
        {EXC_GETATTR_ERR, "Si \u00e8 verificato un errore "+
                          "durante il recupero degli attributi "+
                          "di un oggetto."},
        {EXC_GETUSROBJ_ERR, "Si \u00e8 verificato un errore "+
                            "durante il caricamento di un "+
                            "oggetto di persistenza."},
        {EXC_REFRESH_ERR, "Si \u00e8 verificato un errore durante "+
                          "l'operazione di aggiornamento."}
    };
    
    /**
     * The annotation makes the build fail if this method ever stops matching the superclass
     * signature, which keeps this table wired to the lookup.
     */
    @Override
    protected Object[][] getContents() {
        // ListResourceBundle calls this lazily and stores the result in a map keyed by these
        // strings, so later lookups never call it again. It takes no arguments and has no failure
        // paths of its own.
        return sMessages;
    }
}
