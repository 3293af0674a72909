/*
 * Supplies the zh_CN display text for the BC4JServerResourceBundle family as a fixed table of
 * key/value pairs that java.util.ResourceBundle reads through the ListResourceBundle contract.
 * ResourceBundle.getBundle picks this class for a matching locale by its _zh_CN name suffix, calls
 * getContents on first lookup, and answers later getString or getObject calls from the map it
 * builds. Keys not found here fall through to any parent bundle that getBundle attached. Values
 * are written as Java Unicode escapes, so the source stays ASCII while the compiled strings hold
 * the characters, and several are MessageFormat patterns that callers fill in.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle already implements handleGetObject and getKeys on top of getContents, so no
 * other members are needed here. The class must stay public and keep a public no-argument
 * constructor, which is the implicit default here, because getBundle creates the instance by
 * reflection; a private or argument-taking constructor would make locale lookup fail for zh_CN.
 */
public class BC4JServerResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to load its lookup map, and it holds the loaded result for
     * later lookups. The method returns the same static array on every call, not a copy.
     */
    public Object[][] getContents()
    {
        // The same array object is shared by every instance of this bundle, because contents is
        // static and this method wraps nothing around it.
        return contents;
    }

    static final Object[][] contents =
    {
        {"INVALID_MAX_POOL_INACTIVE_AGE", "\u8D44\u6E90\u5728\u6C60\u4E2D\u7684\u6700\u957F\u7A7A\u95F2\u65F6\u95F4\u65E0\u6548"},

        {"MAX_POOL_SIZE_LABEL", "\u6C60\u7684\u6700\u5927\u5927\u5C0F"},

        {"PROPERTY_NAME", "\u5C5E\u6027\u540D"},

        {"REFRESH_TIME", "\u5DF2\u5728 {0} \u5237\u65B0"},

        {"VO_INSTRUCTION", "\u89C6\u56FE\u5BF9\u8C61\u6536\u96C6\u5BA2\u6237\u673A\u8BBF\u95EE\u7684\u6570\u636E, \u4E00\u822C\u662F\u4F7F\u7528 SQL \u67E5\u8BE2\u4ECE\u6570\u636E\u5E93\u4E2D\u68C0\u7D22\u6570\u636E\u3002"},
        {"GROUP", "BC4J \u5C5E\u6027\u7EC4"},

        {"POOL_SESSION", "\u4F1A\u8BDD\u7EDF\u8BA1\u4FE1\u606F"},
        {"APP_MOD_VO_NUMBER", "\u89C6\u56FE\u5BF9\u8C61"},
        {"GROUP_DESC", "\u5C5E\u6027\u7EC4\u8BF4\u660E"},
        {"VO_ATTR", "\u5C5E\u6027"},
        {"POOL_ADMIN_SETTINGS_CONFIRM_OK", "\u5DF2\u6210\u529F\u66F4\u65B0\u6C60\u53C2\u6570!"},
        {"OC4J_PASSWORD", "OC4J \u7BA1\u7406\u5458\u53E3\u4EE4:"},
        {"SESSION_AGE", "\u4F1A\u8BDD\u751F\u5B58\u65F6\u95F4\u7EDF\u8BA1\u4FE1\u606F"},
        {"MIN_AVAIL_POOL_SIZE_LABEL", "\u6700\u5C0F\u53EF\u7528\u5927\u5C0F"},
        {"NAME", "\u540D\u79F0"},
        {"LOG_READER", "\u67E5\u770B\u65E5\u5FD7"},
        {"POOL_STATISTICS", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u7EDF\u8BA1\u4FE1\u606F"},
        {"APP_MOD_INSTANCE_NO", "\u4F8B\u7A0B\u7D22\u5F15"},
        {"PARAMETER_SET_FAILED", "\u65E0\u6CD5\u8BBE\u7F6E\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6C60\u53C2\u6570!"},
        {"OVERVIEW", "\u6982\u8FF0"},
        {"STATE_MANAGEMENT", "\u72B6\u6001\u7BA1\u7406\u7EDF\u8BA1\u4FE1\u606F"},
        {"JAVA_RT_PARAS", "Java \u8FD0\u884C\u65F6\u53C2\u6570"},
        {"POOL_DO_AM_POOLING_LABEL", "\u542F\u7528\u5E94\u7528\u7A0B\u5E8F\u5165\u6C60"},
        {"POOL_RESET_NON_TXN_LABEL", "\u5728\u672A\u7BA1\u7406\u7684\u91CA\u653E\u65F6\u91CD\u7F6E\u975E\u4E8B\u52A1\u5904\u7406\u7684\u72B6\u6001"},
        {"APP_POOL_USE", "\u5E94\u7528\u7A0B\u5E8F\u6C60\u4F7F\u7528\u60C5\u51B5\u7EDF\u8BA1\u4FE1\u606F"},
        {"APP_MOD_TITLE", "\u6C60\u4FE1\u606F"},
        {"OC4J_USERNAME", "OC4J \u7BA1\u7406\u5458\u7528\u6237\u540D:"},
        {"APP_MOD_AGE", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u751F\u5B58\u65F6\u95F4\u7EDF\u8BA1\u4FE1\u606F"},
        {"APP_MOD_SESSION_NAME", "\u4F1A\u8BDD\u4FE1\u606F"},
        {"APP_MOD_LAST_CREATE_TIME", "\u521B\u5EFA\u4E0A\u4E00\u4E2A\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u7684\u65F6\u95F4 (\u6BEB\u79D2)"},
        {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED", "\u65E0\u6CD5\u66F4\u65B0 BC4J \u65E5\u5FD7!"},
        {"PROP_ADMIN_SETTINGS_CONFIRM_OK", "\u5DF2\u6210\u529F\u66F4\u65B0 BC4J \u5C5E\u6027!"},
        {"REF_POOL_SIZE_LABEL", "\u5F15\u7528\u7684\u6C60\u5927\u5C0F"},
        {"VO_NAME", "\u89C6\u56FE\u5BF9\u8C61\u540D"},
        {"AM_POOL_INSTRUCTION", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6C60\u662F\u5305\u542B\u591A\u4E2A\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u5B9E\u4F8B\u7684\u8D44\u6E90\u7BA1\u7406\u5668, \u5BA2\u6237\u673A\u53EF\u4EE5\u5171\u4EAB\u8FD9\u4E9B\u5B9E\u4F8B\u4ECE\u800C\u63D0\u9AD8\u6027\u80FD\u548C\u53EF\u4F38\u7F29\u6027\u3002 "},
        {"BC4J_INFO", "BC4J \u4FE1\u606F"},
        {"VO_ATTR_KIND", "\u5C5E\u6027\u7C7B\u578B"},
        {"NO_DATA", "\u65E0\u53EF\u7528\u6570\u636E"},
        {"POOL_ADMIN", "\u5171\u4EAB\u548C\u53EF\u4F38\u7F29\u6027\u914D\u7F6E"},
        {"APP_MOD_POOL_CREATED_TIME", "\u521B\u5EFA\u65F6\u95F4"},
        {"SESSION_TITLE", "\u4F1A\u8BDD\u4FE1\u606F"},
        {"ADMINISTRATION", "\u7BA1\u7406"},
        {"APP_MOD_LIST", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6C60"},
        {"VO_ATTR_COLNAME", "\u5217\u540D"},
        {"TOTAL_JVM_MEM", "JVM \u5185\u5B58\u603B\u91CF (MB)"},
        {"POOL_NUMBER", "\u6C60\u6570"},
        {"POOL_DYNAMIC_JDBC_LABEL", "\u652F\u6301\u52A8\u6001 JDBC \u8EAB\u4EFD\u8BC1\u660E"},
        {"APP_MOD_USER_DATA", "\u7528\u6237\u6570\u636E"},
        {"PERFORMANCE", "\u6027\u80FD"},
        {"VO_RANGE_SIZE", "\u8303\u56F4\u5927\u5C0F"},
        {"OC4J_ADMIN_PARAMETER", "OC4J RMI/EJB \u7BA1\u7406"},
        {"VO_EXECUTABLE", "\u5DF2\u6267\u884C"},
        {"TOTAL_AM_NUMBER", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6570"},
        {"APP_MOD_DETAIL_NAME", "\u6C60\u4FE1\u606F"},
        {"EM", "Oracle Enterprise Manager"},
        {"APP_MOD_AVAILABLE", "\u53EF\u7528"},
        {"STOP_SERVER", "\u505C\u6B62\u670D\u52A1\u5668"},
        {"PARAMETER_VALUE", "\u503C"},
        {"LOG_ENABLE", "\u5DF2\u542F\u7528\u4E8B\u4EF6\u8BB0\u5F55"},
        {"CONFIG_FILE", "\u914D\u7F6E\u6587\u4EF6"},
        {"FREE_JVM_MEM", "\u95F2\u7F6E\u7684 JVM \u5185\u5B58\u91CF (MB)"},
        {"CONNECT_ERROR", "\u65E0\u6CD5\u8FDE\u63A5 OC4J {0} \u4F8B\u7A0B!"},
        {"LOG", "\u65E5\u5FD7"},
        {"SESSION_STATISTICS", "\u4F1A\u8BDD\u7EDF\u8BA1\u4FE1\u606F"},
        {"MORE_METRICS", "\u5176\u4ED6\u5EA6\u91CF"},
        {"VO_ORDER_CLAUSE", "Order By \u5B50\u53E5"},
        {"VO_ATTR_SCALE", "\u6BD4\u4F8B"},
        {"APP_MOD_STATISTICS", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u7EDF\u8BA1\u4FE1\u606F"},
        {"INVALID_POOL_MONITOR_SLEEP_INTERVAL", "\u6C60\u8F6E\u8BE2\u95F4\u9694\u65E0\u6548"},
        {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "\u65E0\u6CD5\u66F4\u65B0\u6C60\u53C2\u6570!"},
        {"APP_MOD_LIFE", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u751F\u5B58\u671F\u7EDF\u8BA1\u4FE1\u606F"},
        {"LOG_ADMIN", "\u4E8B\u4EF6\u8BB0\u5F55"},
        {"VO_READ_ONLY", "\u53EA\u8BFB"},
        {"BC4JON", "\u542F\u7528 BC4J"},
        {"CURRENT_STATUS", "\u5F53\u524D\u72B6\u6001"},
        {"POOL_DO_FAILOVER_LABEL", "\u53D7\u7BA1\u91CA\u653E\u65F6\u7684\u6545\u969C\u8F6C\u79FB\u4E8B\u52A1\u5904\u7406\u72B6\u6001"},
        {"VO_ATTR_PREC", "\u7CBE\u5EA6"},
        {"POOL_DO_CONN_POOLING_LABEL", "\u91CA\u653E\u65F6\u65AD\u5F00\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u7684\u8FDE\u63A5"},
        {"VO_ATTR_INDEX", "\u5C5E\u6027\u7D22\u5F15"},
        {"VO_FORWARD_ONLY", "\u53EA\u53EF\u5411\u524D"},
        {"VO_MAX_FETCH_SIZE", "\u6700\u5927\u63D0\u53D6\u5927\u5C0F"},
        {"SINCE", "\u81EA (\u5F00\u59CB\u65F6\u95F4)"},
        {"GROUP_TOTAL_NUMBER", "\u5C5E\u6027\u7684\u603B\u6570"},
        {"APP_MOD_INSTANCE", "\u4F8B\u7A0B"},
        {"CANCEL", "\u53D6\u6D88"},
        {"PARAMETER_DESC", "\u8BF4\u660E"},
        {"POOL_MONITOR_SLEEP_INTERVAL_LABEL", "\u6C60\u8F6E\u8BE2\u95F4\u9694 (\u79D2)"},
        {"MAX_AVAIL_POOL_SIZE_LABEL", "\u6700\u5927\u53EF\u7528\u5927\u5C0F"},
        {"APP_MOD_VL_NUMBER", "\u89C6\u56FE\u94FE\u63A5\u6570"},
        {"VO_ATTR_TYPE", "Java \u7C7B\u578B"},
        {"VIEWOBJECTS_NAME", "\u89C6\u56FE\u5BF9\u8C61"},
        {"BC4J_RT_PARAS", "BC4J \u8FD0\u884C\u65F6\u53C2\u6570"},
        {"LOAD_METRICS", "\u52A0\u8F7D\u5EA6\u91CF"},
        {"GENERAL", "\u4E00\u822C\u4FE1\u606F"},
        {"CPU_USAGE", "CPU \u5229\u7528\u7387 (%)"},
        {"BC4J_INST_LIST", "BC4J \u4F8B\u7A0B"},
        {"APP_MOD_NAME", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u540D"},
        {"LOG_ADMIN_ENABLE_CONFIRM_OK", "\u5DF2\u6210\u529F\u542F\u7528 BC4J \u65E5\u5FD7!"},
        {"LOAD_METRICS_INTRO", "\u8FD9\u662F\u201C\u52A0\u8F7D\u5EA6\u91CF\u201D\u9875! \u201C\u52A0\u8F7D\u5EA6\u91CF\u201D\u5C06\u663E\u793A..."},
        {"VO_SQL_CLAUSE", "SQL \u67E5\u8BE2"},
        {"OC4J_INST_NAME", "OC4J \u4F8B\u7A0B\u540D"},
        {"VO_ROWS_FETCH", "\u5DF2\u63D0\u53D6\u7684\u884C"},
        {"VO_ATTR_NAME", "\u5C5E\u6027\u540D"},
        {"REQUESTS_PER_SEC", "\u8BF7\u6C42\u6570/\u79D2"},
        {"DOWN", "\u5173\u95ED"},
        {"APP_MOD_CREATE_TIME", "\u521B\u5EFA\u65F6\u95F4 (\u6BEB\u79D2)"},
        {"OK", "\u786E\u5B9A"},
        {"UP", "\u542F\u52A8"},
        {"BC4J_RT_DEF_PARAS", "\u9ED8\u8BA4\u53C2\u6570"},
        {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "\u65E0\u6CD5\u66F4\u65B0 BC4J \u5C5E\u6027!"},
        {"TIME_NORMALIZED_RATE_METRIC", "\u6807\u51C6\u65F6\u95F4\u6BD4\u7387\u5EA6\u91CF"},
        {"APP_MOD_POOL_NAME", "\u540D\u79F0"},
        {"REFRESH_DATA_TEXT", "\u5237\u65B0\u6570\u636E"},
        {"RESPONSE_AND_LOAD", "\u54CD\u5E94\u548C\u52A0\u8F7D"},
        {"SIMPLE_METRIC", "\u7B80\u5355\u5EA6\u91CF"},
        {"MAX_POOL_INACTIVE_AGE_LABEL", "\u7A7A\u95F2\u4F8B\u7A0B\u8D85\u65F6\u65F6\u95F4 (\u79D2)"},
        {"LOG_ADMIN_DISABLE_CONFIRM_OK", "\u5DF2\u6210\u529F\u7981\u7528 BC4J \u65E5\u5FD7!"},
        {"APP_MOD_NESTED", "\u5D4C\u5957\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6570"},
        {"DEPLOY_MANAGER_BEAN", "\u65E0\u6CD5\u8FDE\u63A5 OC4J {0} \u4F8B\u7A0B\u4E0A\u7684 BC4J Enterprise Manger Bean, \u8BF7\u5C06\u8BE5 BC4J Enterprise Manger bean \u90E8\u7F72\u5230 {1}! "},
        {"UNKNOWN", "\u4E0D\u53EF\u7528"},
        {"RESTART_SERVER", "\u91CD\u65B0\u542F\u52A8\u670D\u52A1\u5668"},
        {"VO_FETCH_SIZE", "\u8303\u56F4\u5927\u5C0F"},
        {"SERVER_CONFIGURATION", "\u670D\u52A1\u5668\u914D\u7F6E"},
        {"VO_LIST", "\u89C6\u56FE\u5BF9\u8C61\u5217\u8868"},
        {"PARAMETER_INVALID", "\u503C\u65E0\u6548, \u8BF7\u66F4\u6539\u6B64\u503C!"},
        {"FULL_TARGET", "{0}:{1}"},
        {"MEMORY_USAGE", "\u5185\u5B58\u5229\u7528\u7387"},
        {"STATUS", "\u72B6\u6001"},
        {"APP_MOD_POOL_STATISTICS", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6C60\u7EDF\u8BA1\u4FE1\u606F"},
        {"APP_MOD_POOL", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6C60: {0}"},
        {"INIT_POOL_SIZE_LABEL", "\u6C60\u7684\u521D\u59CB\u5927\u5C0F"},
        {"APP_MOD_INST_TITLE", "\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u4F8B\u7A0B"},
        {"TABLE_INDEX", "\u7F16\u53F7"},
        {"PROP_ADMIN", "\u5C5E\u6027\u7BA1\u7406"},
        {"POOL_PARAMETER", "\u6C60\u53C2\u6570"},
        {"LISTENING_PORT", "\u6B63\u5728\u76D1\u542C\u7AEF\u53E3"},
        {"PARAMETER_NAME", "\u53C2\u6570\u540D"},
        {"EM_TITLE", "Oracle Enterprise Manager - {0}"},
        {"VO_WHERE_CLAUSE", "Where \u5B50\u53E5"},

    };
}
