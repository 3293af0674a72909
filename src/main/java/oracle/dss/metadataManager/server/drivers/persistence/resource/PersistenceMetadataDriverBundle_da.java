/*
 * Provides Danish versions of the persistence metadata driver's error messages under the seventeen
 * keys 10800 to 10816 defined in PersistenceMetadataDriverBundle. getContents gives
 * ListResourceBundle the sMessages pairs, and ResourceBundle.getBundle loads this class for a
 * Danish locale because of its _da suffix. Lookups go to this table first and then to the base
 * bundle set as parent, so an entry removed from here falls back to the base text rather than
 * raising MissingResourceException.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the persistence metadata driver (Danish).
 */
public class PersistenceMetadataDriverBundle_da extends ListResourceBundle
{
    /**
     * As compile-time constants these literals are copied into the classes that reference them, so
     * a changed value reaches those callers only after they are recompiled.
     */
    public static final String EXC_NO_USR_OBJ = "10800";
    public static final String EXC_SETMDOBJ_ERR = "10801";
    public static final String EXC_REMOVEMDOBJ_ERR = "10802";
    public static final String EXC_GETMDOBJ_ERR = "10803";
    public static final String EXC_NOT_FOLDER = "10804";
    public static final String EXC_COPY_ERR = "10805";
    public static final String EXC_MOVE_ERR = "10806";
    public static final String EXC_ADDENTRIES_ERR = "10807";
    public static final String EXC_REMOVEENTRIES_ERR = "10808";
    public static final String EXC_ENTRIES_ERR = "10809";
    public static final String EXC_GETUSERS_ERR = "10810";
    public static final String EXC_FOLDER_NOT_FOUND_ERR = "10811";
    public static final String EXC_ROOT_NOT_FOLDER_ERR = "10812";
    public static final String EXC_GETPRIV_ERR = "10813";
    public static final String EXC_GETATTR_ERR = "10814";
    public static final String EXC_GETUSROBJ_ERR = "10815";
    public static final String EXC_REFRESH_ERR = "10816";

    /**
     * A key reaches MissingResourceException only when neither this table nor the parent chain
     * holds it; for example "10817" appears in no table here, so getString("10817") throws it.
     */
    static final Object[][] sMessages = {
        { EXC_NO_USR_OBJ,
            "Intet UserObject fundet, eller UserObject var tomt." },
        { EXC_SETMDOBJ_ERR,
            "Der opstod en fejl under lagring af et MDObject." },
        { EXC_REMOVEMDOBJ_ERR,
            "Der opstod en fejl under fjernelse af et MDObject." },
        { EXC_GETMDOBJ_ERR,
            "Der opstod en fejl under hentning af et MDObject." },
        { EXC_NOT_FOLDER,
            "Operationen kunne ikke udføres på et ikke-mappe-objekt." },
        { EXC_COPY_ERR,
            "Der opstod en fejl under kopiering af et MDObject til en anden mappe." },
        { EXC_MOVE_ERR,
            "Der opstod en fejl under flytning af et MDObject til en anden mappe." },
        { EXC_ADDENTRIES_ERR,
            "Der opstod en fejl under tilføjelse af ACL-poster." },
        { EXC_REMOVEENTRIES_ERR,
            "Der opstod en fejl under fjernelse af ACL-poster." },
        { EXC_ENTRIES_ERR,
            "Der opstod en fejl under hentning af ACL-poster." },
        { EXC_GETUSERS_ERR,
            "Der opstod en fejl under hentning af alle brugerne." },
        { EXC_FOLDER_NOT_FOUND_ERR,
            "Der opstod en fejl under hentning af konteksten." },
        { EXC_ROOT_NOT_FOLDER_ERR,
            "Navnet på roden var ikke knyttet til et mappeobjekt." },
        { EXC_GETPRIV_ERR,
            "Der opstod en fejl under hentning af privilegiet for en bruger." },
        { EXC_GETATTR_ERR,
            "Der opstod en fejl under hentning af attributter for et objekt." },
        { EXC_GETUSROBJ_ERR,
            "Der opstod en fejl under indlæsning af et persistens-objekt." },
        { EXC_REFRESH_ERR,
            "Der opstod en fejl under opfriskningsoperation." }
    };

    /**
     * ListResourceBundle calls this method lazily, on the first lookup against this instance, and
     * keeps the map it builds; later edits to the returned array do not change that map.
     */
    protected Object[][] getContents()
    {
        return sMessages;
    }
}
