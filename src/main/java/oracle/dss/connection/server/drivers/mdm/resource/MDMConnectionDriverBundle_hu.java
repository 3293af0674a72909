/*
 * Supplies the Hungarian texts for the MDM connection driver's numeric error keys through the
 * standard ListResourceBundle mechanism, and ResourceBundle.getBundle selects the class by its _hu
 * suffix when the requested locale is Hungarian. The public String constants name the keys,
 * sMessages pairs each key with its message, and getContents hands that table to
 * ListResourceBundle, which loads it into a lookup map on first use. Callers then fetch a message
 * with getString(key). Several texts carry a {0} placeholder in java.text.MessageFormat syntax,
 * and those texts need one argument when formatted.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Java properties bundle (Hungarian) for the connection driver messages.
 *
 * @hidden
 * @visibility Friends
 */
public class MDMConnectionDriverBundle_hu extends ListResourceBundle {
    /*
     * ERROR MESSAGE CONSTANTS FOR MDM DRIVER
     */
    public static final String EXC_AUTHENTICATION = "16600";
    /**
     * Key 16601, whose text ends with a {0} placeholder, so it needs one argument when formatted.
     * getString alone returns the pattern with the braces left in place.
     */
    public static final String EXC_CONNECTION_FAILURE = "16601";
    public static final String EXC_OBJECT_CLOSED = "16602";
    public static final String EXC_EXPRESS_SERVER = "16603";
    public static final String EXC_BI_SECURITY = "16604";
    public static final String EXC_UNKNOWN = "16605";
    /**
     * Key 16606 also carries one {0} placeholder. In sMessages, only keys 16600 to 16607 and 16631
     * are written through these constants, and all the others appear there as string literals.
     */
    public static final String EXC_NOT_BOUND = "16606";
    public static final String EXC_DAD_FAILURE = "16607";
    /**
     * From 16608 on, the table row repeats this value as the literal "16608" instead of naming the
     * constant. Changing a constant here therefore does not move its message, and the literal and
     * the constant must be edited together or getString(constant) finds no entry in this bundle.
     */
    public static final String EXC_INVALID_IOR = "16608";
    public static final String EXC_USER_PASS_NOT_SET = "16609";
    public static final String EXC_MISSING_CONNECT_INFO = "16610";
    /**
     * The numbering skips 16611, because no constant and no table row uses it. A lookup of "16611"
     * finds nothing in this bundle, so ResourceBundle tries its parent chain or throws
     * MissingResourceException.
     */
    public static final String EXC_INVALID_USER_PASS = "16612";
    public static final String EXC_JDBC_CONNECTION_FAIL = "16613";
    public static final String EXC_JDBC_CONNECTION_NULL = "16614";
    public static final String EXC_JDBC_STATEMENT_NULL = "16615";
    /**
     * Keys 16616 and 16617 map to the same text with a {0} placeholder, and so do 16600 and 16612,
     * 16605 and 16627, and 16619 and 16621. A caller can tell these cases apart only by the key,
     * not by the message shown.
     */
    public static final String EXC_INCOMPAT_ORA_8X_DB = "16616";
    public static final String EXC_INCOMPAT_ORA_92_DB = "16617";
    public static final String EXC_INCOMPAT_DB_EDITION = "16618";
    public static final String EXC_MISSING_INST_TABLE = "16619";
    public static final String EXC_IOR_RETRIEVE_FAILURE = "16620";
    public static final String EXC_IOR_STR_EMPTY = "16621";
    public static final String EXC_DUPLICATE_IOR = "16622";
    /**
     * Key 16623 takes one {0} argument as well.
     */
    public static final String EXC_NULL_IOR = "16623";
    public static final String EXC_SPL_ERROR = "16624";
    public static final String EXC_SPL_INVOKE_ERROR = "16625";
    public static final String EXC_MISSING_OLAP_JAR = "16626";
    /**
     * The rows for 16627 to 16630 sit before 16608 in sMessages. The order has no effect, because
     * ListResourceBundle loads every row into a hash map keyed by the row's first element.
     */
    public static final String EXC_PROVIDER_INIT_FAILURE = "16627";
    public static final String EXC_SPL_INIT_FAILURE = "16628";
    public static final String EXC_INCOMPATIBLE_901_JAR = "16629";
    public static final String EXC_INCOMPATIBLE_92_JAR = "16630";

    //Patchfejl
    public static final String EXC_PATCH_MISSING = "16631";

    /**
     * Keys 16632 and 16633 close the range, and their rows use literals. Key 16631 just above is
     * the one later key that the table references by its constant, EXC_PATCH_MISSING.
     */
    public static final String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
    public static final String EXC_INCOMPATIBLE_DB = "16633";

    /* package-private */ static final Object[][] sMessages = {
            {
                    EXC_AUTHENTICATION,
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat, mert az alkalmaz\u00e1s \u00e1ltal megadott felhaszn\u00e1l\u00f3t nem siker\u00fclt hiteles\u00edteni."
            }, {
                    EXC_CONNECTION_FAILURE,
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat. (Magyar\u00e1zat: l\u00e1sd {0} hiba)"
            }, {
                    EXC_OBJECT_CLOSED,
                    "Az Oracle OLAP m\u00e1r nem haszn\u00e1lhat\u00f3 az adatb\u00e1zisban."
            }, {
                    EXC_EXPRESS_SERVER,
                    "Az Oracle OLAP nem tudta v\u00e9grehajtani a m\u0171veletet, mert nem volt elegend\u0151 er\u0151forr\u00e1s."
            }, {
                    EXC_BI_SECURITY,
                "Nem siker\u00fclt a felhaszn\u00e1l\u00f3 hiteles\u00edt\u00e9se, illetve ismeretlen hiba t\u00f6rt\u00e9nt."
            }, {
                    EXC_UNKNOWN,
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat."
            }, {
                    EXC_NOT_BOUND,
                "A ServerUrl \u00e9rv\u00e9nytelen k\u00f6rnyezetet tartalmaz; nincs hozz\u00e1rendel\u00e9s a k\u00f6vetkez\u0151h\u00f6z: {0}."
            }, {
                    EXC_DAD_FAILURE,
                    "Nem tal\u00e1lhat\u00f3 a megadott DAD-f\u00e1jl."
            },
            {
                    "16627",
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat."
            },
            {
                    "16628",
                    "Hiba az adatb\u00e1zisban."
            },
            {
                    "16629",
                    "Az OLAP 9.2 adatb\u00e1zis nem kompatibilis az OLAP 9.0.1 \u00fcgyf\u00e9l jar-f\u00e1jljaival."
            },
            {
                    "16630",
                    "Az OLAP 9.0.1 adatb\u00e1zis nem kompatibilis az OLAP 9.2 \u00fcgyf\u00e9l jar-f\u00e1jljaival."
            },
            {
                    "16608",
                    "Nem hozhat\u00f3 l\u00e9tre kapcsolat az adatb\u00e1zisban tal\u00e1lhat\u00f3 OLAP-p\u00e9ld\u00e1nnyal."
            },
            {
                    "16609",
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat, mert hi\u00e1nyosak a felhaszn\u00e1l\u00f3i adatok."
            },
            {
                    "16610",
                    "Az adatb\u00e1zis-kapcsolat adatai nem lettek megadva vagy hi\u00e1nyosak."
            },
            {
                    "16612",
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat, mert az alkalmaz\u00e1s \u00e1ltal megadott felhaszn\u00e1l\u00f3t nem siker\u00fclt hiteles\u00edteni."
            },
            {
                    "16613",
                    "Adatb\u00e1zis-hozz\u00e1f\u00e9r\u00e9si hiba t\u00f6rt\u00e9nt az OLAP-p\u00e9ld\u00e1nyhoz t\u00f6rt\u00e9n\u0151 kapcsol\u00f3d\u00e1s k\u00f6zben."
            },
            {
                    "16614",
                    "Az adatb\u00e1zis-kapcsolat inicializ\u00e1l\u00e1sa nem siker\u00fclt."
            },
            {
                    "16615",
                    "Az adatb\u00e1zis-kapcsolat fel\u00e9p\u00edt\u00e9se nem siker\u00fclt."
            },
            {
                    "16616",
                    "Nem hozhat\u00f3 l\u00e9tre kapcsolat az adatb\u00e1zisban tal\u00e1lhat\u00f3 OLAP-b\u0151v\u00edtm\u00e9nnyel, mert ez az adatb\u00e1zis-verzi\u00f3 ({0}) nem t\u00e1mogatja a k\u00e9rt OLAP-b\u0151v\u00edtm\u00e9nyt."
            },
            {
                    "16617",
                    "Nem hozhat\u00f3 l\u00e9tre kapcsolat az adatb\u00e1zisban tal\u00e1lhat\u00f3 OLAP-b\u0151v\u00edtm\u00e9nnyel, mert ez az adatb\u00e1zis-verzi\u00f3 ({0}) nem t\u00e1mogatja a k\u00e9rt OLAP-b\u0151v\u00edtm\u00e9nyt."
            },
            {
                    "16618",
                    "Nem hozhat\u00f3 l\u00e9tre kapcsolat az adatb\u00e1zisban tal\u00e1lhat\u00f3 OLAP-b\u0151v\u00edtm\u00e9nnyel, mert az csak az adatb\u00e1zis \u00fczleti verzi\u00f3j\u00e1ban (Enterprise edition) tal\u00e1lhat\u00f3 meg. "
            },
            {
                    "16619",
                    "Az OLAP-p\u00e9ld\u00e1ny nem \u00e9rhet\u0151 el."
            },
            {
                    "16620",
                    "Nem hozhat\u00f3 l\u00e9tre kapcsolat az OLAP-p\u00e9ld\u00e1nnyal."
            },
            {
                    "16621",
                    "Az OLAP-p\u00e9ld\u00e1ny nem \u00e9rhet\u0151 el."
            },
            {
                    "16622",
                    "Az OLAP-p\u00e9ld\u00e1ny nem azonos\u00edthat\u00f3."
            },
            {
                    "16623",
                    "A megadott OLAP-p\u00e9ld\u00e1ny nem tal\u00e1lhat\u00f3: {0}"
            },
            {
                "16624",
                    "Hiba t\u00f6rt\u00e9nt az OLAP DML parancs v\u00e9grehajt\u00e1sa k\u00f6zben."
            },
            {
                "16625",
                    "Az OLAP DML parancs nem hajthat\u00f3 v\u00e9gre."
            },
            {
                "16626",
                "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat, mert egyes OLAP-\u00fcgyf\u00e9loszt\u00e1lyok hi\u00e1nyoznak."
            },
            {
                    //Error message if patch missing is detected
                    EXC_PATCH_MISSING,
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat, mert egy ahhoz sz\u00fcks\u00e9ges jav\u00edt\u00f3csomagot nem alkalmaztak megfelel\u0151en. A sz\u00fcks\u00e9ges jav\u00edt\u00f3csomagokat a BI Beans telep\u00edt\u00e9si \u00fatmutat\u00f3ja ismerteti."
            },
            {
                    //Error message if JDBC driver version and embedded OLAP Services version are incompatible
                    "16632",
                    "Nem hozhat\u00f3 l\u00e9tre adatb\u00e1zis-kapcsolat, mert a JDBC-illeszt\u0151program adott verzi\u00f3ja nem kompatibilis az OLAP-b\u0151v\u00edtm\u00e9ny adatb\u00e1zis\u00e1nak ezzel a verzi\u00f3j\u00e1val."
            },
            {
                "16633",
                    "A csatlakoz\u00e1s nem lehets\u00e9ges, mert az adatb\u00e1zis verzi\u00f3ja nem kompatibilis ezzel a BI Beans verzi\u00f3val."
            }
    };

    /**
     * Constructs the bundle.
     */
    public MDMConnectionDriverBundle_hu() {
        // ResourceBundle.getBundle creates the bundle reflectively, so the class must stay public
        // with a public no-argument constructor. The super call adds nothing beyond
        // ListResourceBundle's default setup.
        super();
    }

    /**
     * Gets the contents of the bundle.
     *
     * @return the content, an array of Object[message key, message text]
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself, not a copy, and ListResourceBundle reads it when it
        // first builds its lookup map. Every row needs a non-null key and a non-null text, or that
        // build throws NullPointerException. Keys must be unique, because a later row with the
        // same key would replace the earlier one in the map.
        return sMessages;
    }

}
