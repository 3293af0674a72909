package oracle.dss.persistence.resource;

import java.util.ListResourceBundle;

/**
 * Chinese resource bundle for oracle.dss.persistence classes.
 * This resource bundle currently holds strings pertaining to object
 * bind and lookup.
 * Most strings in this bundle cover exceptions either thrown or set as
 * root causes of thrown exceptions.
 */
public class PersistenceCommonBundle_zh_CN extends ListResourceBundle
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

    // Chinese strings start here

    private static final Object[][] sMessageStrings =
    {
      { EXC_INVALID_NAME,
        "\u540d\u79f0\u65e0\u6548; \u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\u5b57\u7b26\u4e32\u3002" },
      { EXC_NO_CONTEXT,
        "\u6587\u4ef6\u5939\u53ef\u80fd\u5df2\u88ab\u5173\u95ed\u3002" },
      { EXC_NO_INITIAL_CONTEXT,
        "\u65e0\u6cd5\u521b\u5efa\u521d\u59cb\u7684\u4e0a\u4e0b\u6587\u3002" },
      { EXC_BIND_ERR,
        "\u7ed1\u5b9a\u65f6\u51fa\u73b0\u9519\u8bef\u3002" },
      { EXC_BIND_CONTEXT,
        "\u65e0\u6cd5\u7ed1\u5b9a\u4e0a\u4e0b\u6587" },
      { EXC_INVALID_OBJ,
        "\u5fc5\u987b\u7ed1\u5b9a\u6c38\u4e45\u6027\u5bf9\u8c61\u3002" },
      { EXC_LOOKUP_ERR,
        "\u67e5\u627e\u65f6\u51fa\u73b0\u9519\u8bef\u3002" },
      { EXC_BIND_PERSISTABLE_ERR,
        "\u7ed1\u5b9a\u65f6\u6c38\u4e45\u6027\u5bf9\u8c61\u4ea7\u751f\u5f02\u5e38\u9519\u8bef, \u65b9\u6cd5 {0}; \u7ec4\u4ef6\u7c7b {1}; \u5f02\u5e38\u9519\u8bef {2}\u3002" },
      { EXC_LOOKUP_PERSISTABLE_ERR,
        "\u67e5\u627e\u65f6\u6c38\u4e45\u6027\u5bf9\u8c61\u4ea7\u751f\u5f02\u5e38\u9519\u8bef, \u65b9\u6cd5 {0}; \u7ec4\u4ef6\u7c7b {1}; \u5f02\u5e38\u9519\u8bef {2}\u3002" },
      { EXC_COPY_ERR,
        "\u590d\u5236\u64cd\u4f5c\u51fa\u9519\u3002" },
      { EXC_INVALID_COPY_MODE,
        "\u590d\u5236\u6a21\u5f0f\u65e0\u6548\u3002" },
      { EXC_MOVE_ERR,
        "\u79fb\u52a8\u64cd\u4f5c\u51fa\u9519\u3002" },
      { EXC_NOT_CONTEXT,
        "\u89e3\u6790\u7684\u8def\u5f84\u4e0d\u662f\u6587\u4ef6\u5939\u3002" },
      { EXC_INVALID_TARGET,
        "\u6307\u5b9a\u7684\u76ee\u6807\u5bf9\u8c61\u65e0\u6548\u3002" },
      { EXC_INVALID_IDENTIFIER,
        "\u6307\u5b9a\u7684\u6807\u8bc6\u7b26\u65e0\u6548\u3002" },
      { EXC_TARGET_IDENTIFIER_MISMATCH,
        "\u6807\u8bc6\u7b26\u7684\u6570\u91cf\u4e0e\u76ee\u6807\u5bf9\u8c61\u7684\u6570\u91cf\u4e0d\u5339\u914d\u3002" },
      { EXC_PARTIAL_RESULT,
        "\u672a\u8fd4\u56de\u6240\u6709\u7684\u641c\u7d22\u7ed3\u679c\u3002" },
      { EXC_SIZE_LIMIT_EXCEED,
        "\u8d85\u8fc7\u4e86\u5927\u5c0f\u4e0a\u9650\u3002" },
      { EXC_NO_SUCH_ELEMENT,
        "\u4e0d\u5b58\u5728\u8fd9\u79cd\u5143\u7d20\u3002" },
      { EXC_ATTR_MOD,
        "\u6dfb\u52a0, \u5220\u9664\u6216\u4fee\u6539\u5c5e\u6027\u65f6\u51fa\u73b0\u9519\u8bef\u3002" },
      { EXC_INVALID_TARGET_NAME,
        "\u76ee\u6807\u540d\u79f0\u65e0\u6548; \u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\u5b57\u7b26\u4e32\u3002" },
      { EXC_OP_NO_SUPPORT,
        "\u5f53\u524d\u4e0d\u652f\u6301\u6b64\u64cd\u4f5c\u3002" },
      { EXC_UNKNOWN,
        "\u51fa\u73b0\u672a\u77e5\u7684\u547d\u540d\u5f02\u5e38\u9519\u8bef\u3002" },
    };

    /**
     * Returns the rows that ListResourceBundle turns into its key lookup. It calls this once, at
     * the first getString or getObject, and keeps the result. Every row needs a String key and a
     * non-null value; a null in either place makes loading throw. The keys are the code strings
     * declared above rather than numbers, so "14065" finds the lookup error text and the number
     * 14065 finds nothing. Keeping these codes the same as in the other locale bundles lets one
     * code select the same message whatever locale is chosen. Duplicate keys do not fail: the last
     * row with that key is kept. A code missing from this array is searched for in the parent
     * bundle chain, when one exists.
     */
    public Object[][] getContents()
    {
        // One shared static array serves every call. Codes 14066 and 14067 carry {0}, {1} and {2}
        // placeholders, left unfilled here. Callers supply the method, the component class and the
        // exception to complete the Chinese text.
        return sMessageStrings;
    }
}
