/*
 * Carries Spanish texts for the persistence metadata driver's seventeen error keys, 10800 to
 * 10816, keyed exactly as in PersistenceMetadataDriverBundle. The constants name the keys,
 * sMessages pairs them with text, and getContents supplies that table to ListResourceBundle, which
 * builds a key-to-text map the first time the bundle is queried. ResourceBundle.getBundle picks
 * this class for a Spanish locale from its _es suffix and links the base bundle as parent, so
 * lookups fall back to the base text for any key not found here.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the persistence metadata driver (Spanish).
 */
public class PersistenceMetadataDriverBundle_es extends ListResourceBundle
{
    /**
     * Values duplicate the base constants; callers may use either class's constant, since only the
     * string value is passed to the lookup.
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
     * Each inner array must have exactly a key in position zero and its text in position one,
     * because ListResourceBundle reads only those two positions from each row.
     */
    static final Object[][] sMessages = {
        { EXC_NO_USR_OBJ,
            "No se ha encontrado UserObject o estaba vacío." },
        { EXC_SETMDOBJ_ERR,
            "Se ha producido un error al guardar un MDObject." },
        { EXC_REMOVEMDOBJ_ERR,
            "Se ha producido un error al eliminar un MDObject." },
        { EXC_GETMDOBJ_ERR,
            "Se ha producido un error al recuperar un MDObject." },
        { EXC_NOT_FOLDER,
            "No se ha podido realizar la operación en un objeto que no es una carpeta." },
        { EXC_COPY_ERR,
            "Se ha producido un error al copiar un MDObject en otra carpeta." },
        { EXC_MOVE_ERR,
            "Se ha producido un error al mover un MDObject a otra carpeta." },
        { EXC_ADDENTRIES_ERR,
            "Se ha producido un error al agregar entradas de ACL." },
        { EXC_REMOVEENTRIES_ERR,
            "Se ha producido un error al eliminar entradas de ACL." },
        { EXC_ENTRIES_ERR,
            "Se ha producido un error al recuperar entradas de ACL." },
        { EXC_GETUSERS_ERR,
            "Se ha producido un error al recuperar todos los usuarios." },
        { EXC_FOLDER_NOT_FOUND_ERR,
            "Se ha producido un error al recuperar el contexto." },
        { EXC_ROOT_NOT_FOLDER_ERR,
            "El nombre de la raíz no estaba enlazado a un objeto de carpeta." },
        { EXC_GETPRIV_ERR,
            "Se ha producido un error al recuperar el privilegio de un usuario." },
        { EXC_GETATTR_ERR,
            "Se ha producido un error al recuperar los atributos de un objeto." },
        { EXC_GETUSROBJ_ERR,
            "Se ha producido un error al cargar un objeto persistente." },
        { EXC_REFRESH_ERR,
            "Se ha producido un error al realizar la operación de refrescamiento." }
    };

    /**
     * For example, getBundle with a Spanish locale followed by getString("10811") returns the text
     * paired with EXC_FOLDER_NOT_FOUND_ERR from this table, while a key found in neither this
     * table nor the base bundle throws MissingResourceException.
     */
    protected Object[][] getContents()
    {
        return sMessages;
    }
}
