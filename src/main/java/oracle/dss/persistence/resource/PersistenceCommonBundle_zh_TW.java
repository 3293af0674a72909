package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Taiwan Chinese resource bundle for oracle.dss.persistence classes.
 * This resource bundle currently holds strings pertaining to object
 * bind and lookup.
 * Most strings in this bundle cover exceptions either thrown or set as
 * root causes of thrown exceptions.
 */
public class PersistenceCommonBundle_zh_TW extends ListResourceBundle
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

    // Taiwan Chinese strings start here

    private static final Object[][] sMessageStrings =
    {
      { EXC_INVALID_NAME,
        "\u540d\u7a31\u7121\u6548\uff1b\u540d\u7a31\u4e0d\u80fd\u662f\u7a7a\u5b57\u4e32\u3002" },
      { EXC_NO_CONTEXT,
        "\u8cc7\u6599\u593e\u53ef\u80fd\u5df2\u7d93\u95dc\u9589\u3002" },
      { EXC_NO_INITIAL_CONTEXT,
        "\u7121\u6cd5\u5efa\u7acb\u521d\u59cb\u5167\u5bb9\u3002" },
      { EXC_BIND_ERR,
        "\u9023\u7d50\u6642\u767c\u751f\u932f\u8aa4\u3002" },
      { EXC_BIND_CONTEXT,
        "\u7121\u6cd5\u9023\u7d50\u5167\u5bb9" },
      { EXC_INVALID_OBJ,
        "\u5fc5\u9808\u9023\u7d50\u300c\u53ef\u4fdd\u5b58\u300d\u7269\u4ef6\u3002" },
      { EXC_LOOKUP_ERR,
        "\u67e5\u8a62\u6642\u767c\u751f\u932f\u8aa4\u3002" },
      { EXC_BIND_PERSISTABLE_ERR,
        "\u53ef\u4fdd\u5b58\u7269\u4ef6\u5728\u9023\u7d50\u65b9\u6cd5 {0} \u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1\uff1b\u5143\u4ef6\u985e\u5225 {1}\uff1b\u7570\u5e38\u72c0\u6cc1 {2}\u3002" },
      { EXC_LOOKUP_PERSISTABLE_ERR,
        "\u53ef\u4fdd\u5b58\u7269\u4ef6\u5728\u67e5\u8a62\u65b9\u6cd5 {0} \u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1\uff1b\u5143\u4ef6\u985e\u5225 {1}\uff1b\u7570\u5e38\u72c0\u6cc1 {2}\u3002"},
      { EXC_COPY_ERR,
        "\u8907\u88fd\u4f5c\u696d\u9032\u884c\u6642\u767c\u751f\u932f\u8aa4\u3002" },
      { EXC_INVALID_COPY_MODE,
        "\u7121\u6548\u7684\u8907\u88fd\u6a21\u5f0f\u3002" },
      { EXC_MOVE_ERR,
        "\u79fb\u52d5\u4f5c\u696d\u9032\u884c\u6642\u767c\u751f\u932f\u8aa4\u3002" },
      { EXC_NOT_CONTEXT,
        "\u89e3\u6790\u7684\u8def\u5f91\u4e0d\u662f\u8cc7\u6599\u593e\u3002" },
      { EXC_INVALID_TARGET,
        "\u6307\u5b9a\u7684\u76ee\u6a19\u7269\u4ef6\u7121\u6548\u3002" },
      { EXC_INVALID_IDENTIFIER,
        "\u6307\u5b9a\u7684 ID \u7121\u6548\u3002" },
      { EXC_TARGET_IDENTIFIER_MISMATCH,
        "ID \u7684\u6578\u76ee\u548c\u76ee\u6a19\u7269\u4ef6\u7684\u6578\u76ee\u4e0d\u76f8\u7b26\u3002" },
      { EXC_PARTIAL_RESULT,
        "\u672a\u50b3\u56de\u6240\u6709\u7684\u641c\u5c0b\u7d50\u679c\u3002" },
      { EXC_SIZE_LIMIT_EXCEED,
        "\u5df2\u8d85\u904e\u5927\u5c0f\u4e0a\u9650\u3002" },
      { EXC_NO_SUCH_ELEMENT,
        "\u6c92\u6709\u6b64\u5143\u7d20\u5b58\u5728\u3002" },
      { EXC_ATTR_MOD,
        "\u65b0\u589e\u3001\u79fb\u9664\u6216\u4fee\u6539\u5c6c\u6027\u6642\u767c\u751f\u932f\u8aa4\u3002" },
      { EXC_INVALID_TARGET_NAME,
        "\u76ee\u6a19\u540d\u7a31\u7121\u6548\uff1b\u540d\u7a31\u4e0d\u80fd\u662f\u7a7a\u5b57\u4e32\u3002" },
      { EXC_OP_NO_SUPPORT,
        "\u76ee\u524d\u4e0d\u652f\u63f4\u9019\u9805\u4f5c\u696d\u3002" },
      { EXC_UNKNOWN,
        "\u4e0d\u660e\u7684\u547d\u540d\u7570\u5e38\u72c0\u6cc1\u3002" },
    };

    /**
     * Hands ListResourceBundle the rows it stores in its lookup table on the first key lookup;
     * later lookups reuse that table. Each row is a key and a value, both non-null, with a String
     * key, or loading throws. Keys are the code strings declared above, so lookups must pass the
     * string form, such as "14086", not a number. These codes should stay the same as in the other
     * locale bundles so that one code selects the matching message in each language. Should two
     * rows repeat a key, the later value replaces the earlier one. For a Taiwan Chinese locale, a
     * code not found here is searched for next in a zh bundle and then the base bundle, if
     * ResourceBundle.getBundle loaded them.
     */
    public Object[][] getContents()
    {
        // Every call gets this same static array. The 14066 and 14067 texts keep {0}, {1} and {2}
        // as literal placeholders, left for the caller to fill with a method name, a component
        // class and an exception.
        return sMessageStrings;
    }
}
