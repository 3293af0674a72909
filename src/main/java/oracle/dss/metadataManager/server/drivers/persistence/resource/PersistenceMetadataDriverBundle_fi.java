/*
 * Supplies a locale-specific table of error messages for ResourceBundle lookups. Seventeen public
 * String constants serve as keys, and sMessages pairs each key with its text. getContents hands
 * that table to ListResourceBundle, which builds its lookup map from it on first use.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_fi extends ListResourceBundle
{
    /**
     * Keys are the numeric strings 10800 through 10816 in order. A caller passes one of these
     * constants to getString and receives the matching message, so every locale bundle must use
     * the same values.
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
     * Each row is {key, message}. A null in either slot makes ListResourceBundle throw
     * NullPointerException when it builds its lookup. If a key appeared twice, only the later
     * row's text would be reachable.
     */
    static final Object[][] sMessages = {
        {EXC_NO_USR_OBJ,"UserObject-objektia ei l\u00f6ydy tai "+
            "UserObject oli tyhj\u00e4."},
        {EXC_SETMDOBJ_ERR,"MDObject-tallennusvirhe."},
        {EXC_REMOVEMDOBJ_ERR,"MDObject-poistovirhe."},
        {EXC_GETMDOBJ_ERR,"MDObject-hakuvirhe."},
        {EXC_NOT_FOLDER,"Toimintoa ei voitu suorittaa objektille, "+
            "joka ei ole kansio."},
        {EXC_COPY_ERR,"Virhe kopioitaessa MDObject-objektia toiseen kansioon."},
        {EXC_MOVE_ERR,"Virhe siirrett\u00e4ess\u00e4 MDObject-objektia "+
                        "toiseen kansioon."},
        {EXC_ADDENTRIES_ERR,"ACL-sy\u00f6tteiden lis\u00e4ysvirhe."},
        {EXC_REMOVEENTRIES_ERR,"ACL-sy\u00f6tteiden poistovirhe."},
        {EXC_ENTRIES_ERR,"ACL-sy\u00f6tteiden hakuvirhe."},
        {EXC_GETUSERS_ERR,"Kaikkien k\u00e4ytt\u00e4jien hakuvirhe."},
        {EXC_FOLDER_NOT_FOUND_ERR,"Kontekstin hakuvirhe."},
        {EXC_ROOT_NOT_FOLDER_ERR,"P\u00e4\u00e4kansion nime\u00e4 ei ole sidottu kansio-objektiin."},
        {EXC_GETPRIV_ERR,"K\u00e4ytt\u00e4j\u00e4n oikeuksien hakuvirhe."},
        {EXC_GETATTR_ERR,"Objektin m\u00e4\u00e4ritteiden hakuvirhe."},
        {EXC_GETUSROBJ_ERR,"Virhe ladattaessa Persistable-objektia."},
        {EXC_REFRESH_ERR,"Virhe p\u00e4ivitystoiminnossa."}
    };

    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy; the superclass reads it once and
        // caches the resulting map.
        return sMessages;
    }
}
