/*
 * Supplies English display text for labels, table headings, buttons, confirmation and error
 * messages through the standard Java resource bundle mechanism. The class holds one fixed table of
 * key/text pairs and hands it to ListResourceBundle, which turns it into its lookup table and
 * answers getString or getObject calls by key. No other state exists and nothing is computed at
 * run time. Some texts carry argument slots such as {0} and {1} in java.text.MessageFormat syntax.
 * The strings are returned as stored, so any formatting of those slots happens wherever the text
 * is used.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * The _en suffix is the locale part of the class name that ResourceBundle.getBundle matches, so an
 * English request such as en or en_US can resolve here when no more specific bundle exists. A key
 * missing from this table is searched for in the parent bundle chain. If no bundle in that chain
 * has the key, a MissingResourceException is thrown.
 */
public class BC4JServerResourceBundle_en extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs its lookup table and copies each row into a
   * map, so the array is read once rather than on every lookup. It is declared protected in the
   * superclass and is widened to public here. As a result, any code can reach the raw shared
   * array.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy. Each row must hold exactly two elements: a
    // String key and a non-null value. A row that breaks this fails when the superclass builds its
    // lookup table, not when the class loads.
    return contents;
  }

  /**
   * Static and final, so one table is shared by every instance and the reference cannot be
   * reassigned, although its rows could still be changed by code in the package. Lookups match the
   * first column exactly, so a renamed key breaks every caller that asks for the old spelling. For
   * example, getString("APP_MOD_POOL") returns "Application Module Pool : {0}", and formatting
   * that with the argument MyPool gives "Application Module Pool : MyPool". FULL_TARGET,
   * "{0}:{1}", formatted with a and b gives "a:b".
   */
  static final Object[][] contents =
  {
    /* Labels */
    {"MAX_POOL_SIZE_LABEL",                     "Maximum Pool Size"},
    {"MAX_POOL_INACTIVE_AGE_LABEL",             "Idle Instance Timeout (s)"},
    {"POOL_DO_FAILOVER_LABEL",                  "Failover Transaction State on Managed Release"},
    {"POOL_RESET_NON_TXN_LABEL",                "Reset Non-Transactional State on Unmanaged Release"},
    {"POOL_DO_CONN_POOLING_LABEL",              "Disconnect Application Module on Release"},
    {"POOL_DYNAMIC_JDBC_LABEL",                 "Support Dynamic JDBC Credentials"},
    {"REF_POOL_SIZE_LABEL",                     "Referenced Pool Size"},
    {"INIT_POOL_SIZE_LABEL",                    "Initial Pool Size"},
    {"MIN_AVAIL_POOL_SIZE_LABEL",               "Minimum Available Size"},
    {"MAX_AVAIL_POOL_SIZE_LABEL",               "Maximum Available Size"},
    {"POOL_DO_AM_POOLING_LABEL",                "Enable Application Pooling"},
    {"POOL_MONITOR_SLEEP_INTERVAL_LABEL",       "Pool Polling Interval (s)"},

    /* Tables */

    {"APP_MOD_INST_TITLE",                      "Application Module Instances"},
    {"APP_MOD_INSTANCE",                        "Instance"},
    {"APP_MOD_TITLE",                           "Pool Information"},
    {"APP_MOD_POOL_NAME",                       "Name"},
    {"APP_MOD_POOL_CREATED_TIME",               "Created"},
    {"APP_MOD_AVAILABLE",                       "Available"},
    {"GROUP_TOTAL_NUMBER",                      "Total Number of Properties"},
    {"APP_POOL_USE",                            "Application Pool Use Statistics"},
    {"NO_DATA",                                 "No Data Available"},
    { "TABLE_INDEX",                "No" },
    { "PARAMETER_VALUE",            "Value" },
    {"GROUP_DESC",                  "Property Group Description"},
    { "PARAMETER_NAME",             "Parameter Name" },
    { "PARAMETER_DESC",             "Description" },
   {"MORE_METRICS",                 "More Metrics" },
   {"ADMINISTRATION",               "Administration" },
   {"OVERVIEW",                     "Overview" },
   {"PERFORMANCE",                  "Performance" },
   {"REFRESH_DATA_TEXT",            "Refresh Data" },
   {"CONNECT_ERROR",                "Failed to connect to OC4J {0} instance now, please click refresh page to try again!" },
   { "STOP_SERVER",                 "Stop Server" },
   { "STATUS",                      "Status" },
   { "CANCEL",                      "Cancel" },
   { "MEMORY_USAGE",                "Memory Usage" },
   { "TOTAL_JVM_MEM",               "Total JVM Memory (MB)" },
   { "FREE_JVM_MEM",                "Free JVM Memory (MB)" },
   { "TOTAL_AM_NUMBER",             "Application Modules" },
   { "POOL_NUMBER",                 "Number of Pools" },
   { "LOAD_METRICS",                "Load Metrics" },
   { "LOAD_METRICS_INTRO",          "This is the Load Metrics page! Load Metrics will be showing..." },
   { "RESPONSE_AND_LOAD",           "Response and Load" },
   { "POOL_SESSION",                "Session Statistics" },
   { "POOL_STATISTICS",             "Application Module Statistics" },
   { "STATE_MANAGEMENT",            "State Management Statistics" },
   { "OC4J_ADMIN_PARAMETER",        "OC4J RMI/EJB Administation" },
   { "SIMPLE_METRIC",               "Simple Metric" },
   { "TIME_NORMALIZED_RATE_METRIC", "Time-Normalized Rate Metric" },
   { "APP_MOD_DETAIL_NAME",         "Pool Info" },
   { "APP_MOD_NAME",                "Application Module Name" },
   { "APP_MOD_INSTANCE_NO",         "Instance Index" },
   { "APP_MOD_LIFE",                "Application Module Lifetime Statistics" },
   { "APP_MOD_CREATE_TIME",         "Time to Create (ms)" },
   { "APP_MOD_LAST_CREATE_TIME",    "Time to Create Last Application Module (ms)" },
   { "APP_MOD_AGE",                 "Application Module Age Statistics" },
   { "APP_MOD_SESSION_NAME",        "Session Info" },
   { "APP_MOD_POOL_STATISTICS",     "Application Module Pool Statistics" },
   { "APP_MOD_STATISTICS",          "Application Module Statistics" },
   { "APP_MOD_USER_DATA",           "User Data" },
   { "APP_MOD_NESTED",              "Nested Application Modules" },
   { "OC4J_INST_NAME",              "OC4J Instance Name" },
   { "UP",                          "Up" },
   { "DOWN",                        "Down" },
   { "REQUESTS_PER_SEC",            "Requests/sec" },
   { "CPU_USAGE",                   "CPU Usage (%)" },
   { "UNKNOWN", "Unavailable" },
   { "APP_MOD_VO_NUMBER", "View Objects" },
   { "APP_MOD_VL_NUMBER", "View Links" },
   { "CONFIG_FILE",                "Configuration File" },
   { "BC4J_INFO",                  "BC4J Information" },
   { "JAVA_RT_PARAS",              "Java Runtime Parameters" },
   { "BC4J_RT_PARAS",              "BC4J Runtime Parameters" },
   {"LISTENING_PORT",              "Listening Port" },
   {"SERVER_CONFIGURATION",        "Server Configuration" },
   {"SESSION_STATISTICS", "Session Statistics"},
   {"AM_POOL_INSTRUCTION", "An application module pool is a resource manager containing multiple application module instances that clients can share, improving performance and scalability."},
   {"VIEWOBJECTS_NAME", "View Objects"},
   {"SESSION_TITLE", "Session Information"},
   {"POOL_PARAMETER", "Pool Parameters"},
   {"POOL_ADMIN", "Pooling and Scalability Configuration"},
   {"APP_MOD_LIST", "Application Module Pools"},
   {"APP_MOD_POOL", "Application Module Pool : {0}"},
   { "FULL_TARGET",                "{0}:{1}" },

    /* Buttons */
   {"RESTART_SERVER",               "Restart Server" },

   /* Errors */
   {"PARAMETER_INVALID",           "is invalid value, please change it!" },
   {"PARAMETER_SET_FAILED",        "Failed to set the application module pool parameters!" },
   {"INVALID_MAX_POOL_INACTIVE_AGE", "Invalid Maximum Pooled Resource Idle Time" },
   {"INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Invalid Pool Polling Interval" },
   {"POOL_ADMIN_SETTINGS_CONFIRM_OK",           "Pool Parameters have been updated sucessfully!" },
   {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED",           "Failed to update the pool parameters!" },
   {"PROP_ADMIN_SETTINGS_CONFIRM_OK",           "BC4J Properties have been updated sucessfully!" },
   {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED",           "Failed to update the BC4J Properties!" },
   {"LOG_ADMIN_ENABLE_CONFIRM_OK",           "BC4J Log has been enabled sucessfully!" },
   {"LOG_ADMIN_DISABLE_CONFIRM_OK",           "BC4J Log has been disabled sucessfully!" },
   {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED",           "Failed to update the BC4J Log!" },

    /* Property page */
    { "PROP_ADMIN",                 "Property Administration" },
    { "GROUP",                      "BC4J Property Group" },
    { "PROPERTY_NAME",              "Property Name" },

    /* Log page */
    {"LOG",                         "Log"},
    {"LOG_READER",                  "View Log"},
    {"LOG_ADMIN",                   "Logging"},
    { "REFRESH_TIME",               "Refreshed at {0}" },
    { "LOG_ENABLE",                 "Logging Enabled" },
    { "BC4JON",                     "BC4J on" },

    /* AM pool ages */
    {"SINCE",                       "Since (start time)"},
    {"SESSION_AGE",                 "Session Age Statistics"},

    {"CURRENT_STATUS",              "Current Status"},

    /* Misc texts */
    {"GENERAL",                     "General"},
    {"BC4J_RT_DEF_PARAS", "Default Parameters"},
    {"BC4J_INST_LIST", "BC4J Instances"},

    // For VO browsing
    {"VO_LIST",                  "View Objects List"},
    {"VO_NAME", "View Object Name"},
    {"VO_INSTRUCTION", "A view object collects data for access by a client, typically using a SQL query to retrieve data from the database."},
    {"VO_ATTR",     "Attributes"},
    {"VO_ATTR_NAME",  "Attribute Name"},
    {"VO_ATTR_TYPE",  "Java Type"},
    {"VO_ATTR_KIND",  "Attribute Kind"},
    {"VO_ATTR_INDEX",  "Attribute Index"},
    {"VO_ATTR_COLNAME",  "Column Name"},
    {"VO_ATTR_PREC",  "Precision"},
    {"VO_ATTR_SCALE",  "Scale"},
    {"VO_SQL_CLAUSE",  "SQL Query"},
    {"VO_READ_ONLY",  "Read Only"},
    {"VO_FORWARD_ONLY",  "Forward Only"},
    {"VO_EXECUTABLE",  "Executed"},
    {"VO_FETCH_SIZE",  "Range Size"},
    {"VO_ROWS_FETCH",  "Rows Fetched"},
    {"VO_MAX_FETCH_SIZE",  "Max Fetch Size"},
    {"VO_RANGE_SIZE",  "Range Size"},
    {"VO_WHERE_CLAUSE",  "Where Clause"},
    {"VO_ORDER_CLAUSE",  "Order By Clause"},
    {"EM"           ,"Oracle Enterprise Manager" },
    {"OK"           ,"OK" },
    {"EM_TITLE"     ,"Oracle Enterprise Manager - {0}" },
    {"DEPLOY_MANAGER_BEAN", "Failed to connect to BC4J Enterprise Manager Bean on OC4J {0} instance, please deploy the BC4J Enterprise Manager bean to {1}! "},
    { "OC4J_USERNAME",              "OC4J Administrator Username:" },
    { "OC4J_PASSWORD",              "OC4J Administrator Password:" },
    {"NAME"          ,             "Name"             },

  };
}
