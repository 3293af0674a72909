/*
 * Defines the hu locale variant of an error-message bundle: constant keys, a two-column table of
 * key and message, and the getContents override that exposes the table. A caller holding a
 * ResourceBundle for this locale passes a constant such as EXC_REFRESH_ERR to getString. It
 * receives the message stored beside that key in the table.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_hu extends ListResourceBundle
{
    /**
     * The key values match those of the sibling locale classes digit for digit. If a key here
     * differed from the value a caller looks up, getString would fall back to parent bundles, and
     * it would throw MissingResourceException if none of them holds the key.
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
     * None of these messages has a placeholder, so callers get literal text. There are seventeen
     * rows, one per constant, and each constant appears exactly once as a key.
     */
    static final Object[][] sMessages = {
        {EXC_NO_USR_OBJ,"Nem tal\u00e1lhat\u00f3, vagy \u00fcres a UserObject."},
        {EXC_SETMDOBJ_ERR,"Hiba t\u00f6rt\u00e9nt az egyik MDObject ment\u00e9se k\u00f6zben."},
        {EXC_REMOVEMDOBJ_ERR,"Hiba t\u00f6rt\u00e9nt az egyik MDObject elt\u00e1vol\u00edt\u00e1sa k\u00f6zben."},
        {EXC_GETMDOBJ_ERR,"Hiba t\u00f6rt\u00e9nt az egyik MDObject bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_NOT_FOLDER,"A m\u0171velet nem hajthat\u00f3 v\u00e9gre nem mappa t\u00edpus\u00fa objektumon."},
        {EXC_COPY_ERR,"Hiba t\u00f6rt\u00e9nt az egyik MDObject m\u00e1sik"+
            " mapp\u00e1ba m\u00e1sol\u00e1sa k\u00f6zben."},
        {EXC_MOVE_ERR,"Hiba t\u00f6rt\u00e9nt az egyik MDObject m\u00e1sik"+
            " mapp\u00e1ba t\u00f6rt\u00e9n\u0151 \u00e1thelyez\u00e9se k\u00f6zben."},
        {EXC_ADDENTRIES_ERR,"Hiba t\u00f6rt\u00e9nt az ACL-bejegyz\u00e9sek hozz\u00e1ad\u00e1sa k\u00f6zben."},
        {EXC_REMOVEENTRIES_ERR,"Hiba t\u00f6rt\u00e9nt az ACL-bejegyz\u00e9sek elt\u00e1vol\u00edt\u00e1sa k\u00f6zben."},
        {EXC_ENTRIES_ERR,"Hiba t\u00f6rt\u00e9nt az ACL-bejegyz\u00e9sek bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_GETUSERS_ERR,"Hiba t\u00f6rt\u00e9nt a felhaszn\u00e1l\u00f3k bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_FOLDER_NOT_FOUND_ERR,"Hiba t\u00f6rt\u00e9nt a k\u00f6rnyezet bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_ROOT_NOT_FOLDER_ERR,"A gy\u00f6k\u00e9rn\u00e9v nincs mappaobjektumhoz rendelve."},
        {EXC_GETPRIV_ERR,"Hiba t\u00f6rt\u00e9nt a felhaszn\u00e1l\u00f3"+
            " jogosults\u00e1g\u00e1nak bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_GETATTR_ERR,"Hiba t\u00f6rt\u00e9nt az objektum attrib\u00fatumainak bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_GETUSROBJ_ERR,"Hiba t\u00f6rt\u00e9nt egy perzisztenss\u00e9 tehet\u0151 objektum bet\u00f6lt\u00e9se k\u00f6zben."},
        {EXC_REFRESH_ERR,"Hiba t\u00f6rt\u00e9nt a m\u0171velet friss\u00edt\u00e9sekor."}
    };

    @Override
    protected Object[][] getContents() {
        // The same array object is returned on every call. ListResourceBundle copies its entries
        // into a map the first time a key is requested, so later edits to sMessages elements would
        // not reach lookups made after that.
        return sMessages;
    }
}
