package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Turkish resource bundle for oracle.dss.persistence classes.
 * This resource bundle currently holds strings pertaining to object
 * bind and lookup.
 * Most strings in this bundle cover exceptions either thrown or set as
 * root causes of thrown exceptions.
 */
public class PersistenceCommonBundle_tr extends ListResourceBundle
{
    /**
     * Provide portal invalid name exception details
     */
    public static final String EXC_INVALID_NAME="14050";

    /**
     * Provide portal no context exception details
     */
    public static final String EXC_NO_CONTEXT="14052";

    /**
     * Provide portal initial context exception details
     */
    public static final String EXC_NO_INITIAL_CONTEXT="14053";

    /**
     * Provide portal bind exception details
     */
    public static final String EXC_BIND_ERR="14060";

    /**
     * Provide portal bind context exception details
     */
    public static final String EXC_BIND_CONTEXT="14061";

    /**
     * Provide portal invalid object exception details
     */
    public static final String EXC_INVALID_OBJ="14062";

    /**
     * Provide portal lookup exception details
     */
    public static final String EXC_LOOKUP_ERR="14065";

    /**
     * Provide portal bind persistable exception details
     */
    public static final String EXC_BIND_PERSISTABLE_ERR="14066";

    /**
     * Provide portal lookup persistable exception details
     */
    public static final String EXC_LOOKUP_PERSISTABLE_ERR="14067";

    /**
     * Provide portal copy exception details
     */
    public static final String EXC_COPY_ERR="14070";

    /**
     * Provide portal invalid copy mode exception details
     */
    public static final String EXC_INVALID_COPY_MODE="14071";

    /**
     * Provide portal move exception details
     */
    public static final String EXC_MOVE_ERR="14072";

    /**
     * Provide portal not context exception details
     */
    public static final String EXC_NOT_CONTEXT="14073";

    /**
     * Provide portal invalid target exception details
     */
    public static final String EXC_INVALID_TARGET="14074";

    /**
     * Provide portal invalid identifier detail exception details
     */
    public static final String EXC_INVALID_IDENTIFIER="14075";

    /**
     * Provide portal target and identifiers must be the same size excaption
     */
    public static final String EXC_TARGET_IDENTIFIER_MISMATCH="14076";

    /**
     * Provide portal partial result exception details
     */
    public static final String EXC_PARTIAL_RESULT="14080";

    /**
     * Provide portal size limit exceed exception details
     */
    public static final String EXC_SIZE_LIMIT_EXCEED="14081";

    /**
     * Provide portal no such element exception details
     */
    public static final String EXC_NO_SUCH_ELEMENT="14082";

    /**
     * Provide portal attribute modification exception details
     */
    public static final String EXC_ATTR_MOD="14085";

    /**
     * Provide portal invalid target name exception details
     */
    public static final String EXC_INVALID_TARGET_NAME="14086";

    /**
     * Provide portal operation not supported exception details
     */
    public static final String EXC_OP_NO_SUPPORT="14098";

    /**
     * Provide portal unknown nameing exception details
     */
    public static final String EXC_UNKNOWN="14099";

    // Turkish strings start here

    private static final Object[][] sMessageStrings =
    {
      { EXC_INVALID_NAME,
        "Ad ge\u00e7ersiz; ad, bo\u015f bir dize olmamal\u0131." },
      { EXC_NO_CONTEXT,
        "Klas\u00f6r kapat\u0131lm\u0131\u015f olabilir." },
      { EXC_NO_INITIAL_CONTEXT,
        "Ba\u015flang\u0131\u00e7 ba\u011flam\u0131 yarat\u0131lam\u0131yor." },
      { EXC_BIND_ERR,
        "Ba\u011flama s\u0131ras\u0131nda hata ortaya \u00e7\u0131kt\u0131." },
      { EXC_BIND_CONTEXT,
        "Ba\u011flam ba\u011flan\u0131lam\u0131yor" },
      { EXC_INVALID_OBJ,
        "Kal\u0131c\u0131 nesneye ba\u011flanmal\u0131d\u0131r." },
      { EXC_LOOKUP_ERR,
        "Arama s\u0131ras\u0131nda hata ortaya \u00e7\u0131kt\u0131." },
      { EXC_BIND_PERSISTABLE_ERR,
        "{0} y\u00f6nteminde, ba\u011flama s\u0131ras\u0131nda kal\u0131c\u0131 nesne ba\u011flama istisnas\u0131; bile\u015fen s\u0131n\u0131f\u0131 {1}; istisna {2}." },
      { EXC_LOOKUP_PERSISTABLE_ERR,
        "{0} y\u00f6nteminde, arama s\u0131ras\u0131nda kal\u0131c\u0131 nesne ba\u011flama istisnas\u0131; bile\u015fen s\u0131n\u0131f\u0131 {1}; istisna {2}." },
      { EXC_COPY_ERR,
        "Kopyalama i\u015flemi s\u0131ras\u0131nda hata ortaya \u00e7\u0131kt\u0131." },
      { EXC_INVALID_COPY_MODE,
        "Ge\u00e7ersiz kopyalama modu." },
      { EXC_MOVE_ERR,
        "Ta\u015f\u0131ma i\u015flemi s\u0131ras\u0131nda hata ortaya \u00e7\u0131kt\u0131." },
      { EXC_NOT_CONTEXT,
        "\u00c7\u00f6z\u00fclen dizin yolu klas\u00f6r de\u011fil." },
      { EXC_INVALID_TARGET,
        "Ge\u00e7ersiz hedef nesneler belirlendi." },
      { EXC_INVALID_IDENTIFIER,
        "Ge\u00e7ersiz belirleyiciler belirlendi." },
      { EXC_TARGET_IDENTIFIER_MISMATCH,
        "Belirleyici say\u0131s\u0131 ile hedef nesne say\u0131s\u0131 e\u015flemiyor." },
      { EXC_PARTIAL_RESULT,
        "Baz\u0131 arama sonu\u00e7lar\u0131 d\u00f6nd\u00fcr\u00fclmedi." },
      { EXC_SIZE_LIMIT_EXCEED,
        "Maksimum boyut s\u0131n\u0131r\u0131 a\u015f\u0131ld\u0131." },
      { EXC_NO_SUCH_ELEMENT,
        "B\u00f6yle bir \u00f6\u011fe mevcut de\u011fil." },
      { EXC_ATTR_MOD,
        "\u00d6zellik eklenirken, kald\u0131r\u0131l\u0131rken veya de\u011fi\u015ftirilirken hata olu\u015ftu." },
      { EXC_INVALID_TARGET_NAME,
        "Hedef ad\u0131 ge\u00e7ersizdi. Ad, bo\u015f bir dize olmamal\u0131d\u0131r." },
      { EXC_OP_NO_SUPPORT,
        "Bu i\u015flem \u015fu anda desteklenmiyor." },
      { EXC_UNKNOWN,
        "Bilinmeyen adland\u0131rma istisnas\u0131." },
    };

    /**
     * Supplies the key and value pairs that ListResourceBundle reads to build its lookup table.
     * The table is built once, on the first lookup, and then reused. Each row must be a
     * two-element array with a non-null String key first and a non-null value second, or loading
     * fails with an exception. Keys are the numeric code strings declared above, so a caller must
     * look up "14050", not the int 14050. Each key should match the code used by the other locale
     * bundles of the same base name, so one code gives the same message in every language. If two
     * rows share a key, the later row wins. A key absent here is looked up in a parent bundle, if
     * ResourceBundle.getBundle found one.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call. The rows for 14066 and 14067 hold {0},
        // {1} and {2} placeholders. They are returned as plain text for the caller to fill with a
        // method name, a component class and an exception, in that order as the Turkish wording
        // reads.
        return sMessageStrings;
    }
}
