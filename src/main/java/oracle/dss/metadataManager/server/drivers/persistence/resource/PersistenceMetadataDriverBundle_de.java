/*
 * Holds German texts for the driver's error messages under the same seventeen keys as
 * PersistenceMetadataDriverBundle. sMessages pairs each key with its text, and getContents passes
 * the table to ListResourceBundle, which turns it into a map on first lookup.
 * ResourceBundle.getBundle selects this class for a German locale through the _de suffix and
 * places the base bundle behind it as parent, so a key this table lacks returns the base text.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the persistence metadata driver (German).
 */
public class PersistenceMetadataDriverBundle_de extends ListResourceBundle
{
    /**
     * These keys must stay identical to the base bundle's and to every other locale class's, since
     * one key string is used to find the text in whichever locale class is loaded.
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
     * For example, with a German locale getString("10803") resolves through this table to the text
     * paired with EXC_GETMDOBJ_ERR, without consulting the parent.
     */
    static final Object[][] sMessages = {
        { EXC_NO_USR_OBJ,
            "Kein UserObject gefunden, oder das UserObject ist leer." },
        { EXC_SETMDOBJ_ERR,
            "Fehler beim Speichern von MDObject." },
        { EXC_REMOVEMDOBJ_ERR,
            "Fehler beim Entfernen von MDObject." },
        { EXC_GETMDOBJ_ERR,
            "Fehler beim Abrufen von MDObject." },
        { EXC_NOT_FOLDER,
            "Der Vorgang konnte bei einem Nicht-Ordnerobjekt nicht ausgeführt werden." },
        { EXC_COPY_ERR,
            "Fehler beim Kopieren von MDObject in einen anderen Ordner." },
        { EXC_MOVE_ERR,
            "Fehler beim Verschieben von MDObject in einen anderen Ordner." },
        { EXC_ADDENTRIES_ERR,
            "Fehler beim Hinzufügen von ACL-Einträgen." },
        { EXC_REMOVEENTRIES_ERR,
            "Fehler beim Entfernen von ACL-Einträgen." },
        { EXC_ENTRIES_ERR,
            "Fehler beim Abrufen von ACL-Einträgen." },
        { EXC_GETUSERS_ERR,
            "Fehler beim Abrufen aller Benutzer." },
        { EXC_FOLDER_NOT_FOUND_ERR,
            "Fehler beim Abrufen von Kontext." },
        { EXC_ROOT_NOT_FOLDER_ERR,
            "Der Name des Stammes wurde nicht an ein Ordnerobjekt gebunden." },
        { EXC_GETPRIV_ERR,
            "Fehler beim Abrufen der Berechtigungen eines Benutzers." },
        { EXC_GETATTR_ERR,
            "Fehler beim Abrufen der Attribute eines Objekts." },
        { EXC_GETUSROBJ_ERR,
            "Fehler beim Laden eines Persistable-Objekts." },
        { EXC_REFRESH_ERR,
            "Während des Aktualisierenvorgangs ist ein Fehler aufgetreten." }
    };

    /**
     * Returns the static table shared by all instances of this class; ListResourceBundle copies
     * its rows into its own map, so lookups do not read the array again after loading.
     */
    protected Object[][] getContents()
    {
        return sMessages;
    }
}
