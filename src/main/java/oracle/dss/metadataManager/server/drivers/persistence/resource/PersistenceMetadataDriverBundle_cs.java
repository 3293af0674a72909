/*
 * Supplies Czech texts for the driver's seventeen error keys, 10800 to 10816, matching those of
 * PersistenceMetadataDriverBundle. The key constants, the sMessages table and getContents work as
 * in the base class: ListResourceBundle reads the table once to build a map, and getString then
 * answers by key. ResourceBundle.getBundle chooses this class for a Czech locale through its _cs
 * suffix, with the base bundle as parent, so keys missing here still resolve.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the persistence metadata driver (Czech).
 */
public class PersistenceMetadataDriverBundle_cs extends ListResourceBundle
{
    /**
     * Each constant must equal the base key of the same name, because callers look messages up by
     * that string and not by the constant's name.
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
     * Every value is a String, which getString needs: a value of any other type would make
     * getString throw ClassCastException for that key.
     */
    static final Object[][] sMessages = {
        { EXC_NO_USR_OBJ,
            "Nebyl nalezen UserObject nebo UserObject byl prázdný." },
        { EXC_SETMDOBJ_ERR,
            "Při ukládání MDObject se vyskytla chyba." },
        { EXC_REMOVEMDOBJ_ERR,
            "Při odebírání MDObject se vyskytla chyba." },
        { EXC_GETMDOBJ_ERR,
            "Při načítání MDObject se vyskytla chyba." },
        { EXC_NOT_FOLDER,
            "Operace nemohla být provedena na objektu, který není složkou." },
        { EXC_COPY_ERR,
            "Při kopírování MDObject do jiné složky se vyskytla chyba." },
        { EXC_MOVE_ERR,
            "Při přesouvání MDObject do jiné složky se vyskytla chyba." },
        { EXC_ADDENTRIES_ERR,
            "Při přidávání položek ACL se vyskytla chyba." },
        { EXC_REMOVEENTRIES_ERR,
            "Při odebírání položek ACL se vyskytla chyba." },
        { EXC_ENTRIES_ERR,
            "Při načítání položek ACL se vyskytla chyba." },
        { EXC_GETUSERS_ERR,
            "Při načítání všech uživatelů se vyskytla chyba." },
        { EXC_FOLDER_NOT_FOUND_ERR,
            "Při načítání kontextu se vyskytla chyba." },
        { EXC_ROOT_NOT_FOLDER_ERR,
            "Název kořenové složky nebyl vázán na objekt složky." },
        { EXC_GETPRIV_ERR,
            "Při načítání oprávnění uživatele se vyskytla chyba." },
        { EXC_GETATTR_ERR,
            "Při načítání atributů objektu se vyskytla chyba." },
        { EXC_GETUSROBJ_ERR,
            "Při zavádění trvalého objektu se vyskytla chyba." },
        { EXC_REFRESH_ERR,
            "Při operaci obnovení nastala chyba." }
    };

    /**
     * getKeys on this bundle enumerates this table's keys together with the parent's; since all
     * seventeen keys appear in both, the result is the same seventeen keys.
     */
    protected Object[][] getContents()
    {
        return sMessages;
    }
}
