/*
 * Supplies the English display strings for the BC4J management pages as one fixed table of key and
 * text pairs, read through the standard Java resource bundle lookup. Keys are upper-case
 * identifiers; values are labels, headings, confirmation and error messages, and longer
 * instructions, some with units such as (s), (ms), (MB) or (%) written into the label. A few
 * values contain numbered placeholders such as {0} and {1}, which the caller must fill in before
 * display; the rest are shown as they stand. The table is static, so every instance of the bundle
 * serves the same entries.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, it only has to supply the contents array; the base class turns
 * it into a key lookup on first use. getString with a key from the table returns its text, and a
 * key not in the table throws MissingResourceException. Each row needs a String key and a non-null
 * value, because the base class casts the key to String and throws NullPointerException on a null
 * key or value while loading.
 */
public class BC4JServerResourceBundle extends ListResourceBundle
{
   /**
    * Hands back the shared static table itself, so the base class reads the same array however
    * often it is asked. Row order does not affect lookup; if one key appeared twice, the later row
    * would decide the text.
    */
   public Object[][] getContents() {return contents;}

   /**
    * Rows are key and text pairs. FULL_TARGET joins two arguments with a colon, so A and B give
    * A:B; REFRESH_TIME takes one argument placed after "Refreshed at "; DEPLOY_MANAGER_BEAN takes
    * two, the OC4J instance and the destination named in "deploy ... to {1}". PARAMETER_INVALID
    * has no placeholder and starts in lower case, so on its own it reads only as the end of a
    * sentence. Some keys share text, such as VO_RANGE_SIZE and VO_FETCH_SIZE, both Range Size, so
    * changing one label leaves the other as it is.
    */
   static final Object[][] contents = 
         {
        
       {"INVALID_MAX_POOL_INACTIVE_AGE","Invalid Maximum Pooled Resource Idle Time"},
       {"MAX_POOL_SIZE_LABEL","Maximum Pool Size"},  
          
        { "PROPERTY_NAME","Property Name"},
        { "REFRESH_TIME","Refreshed at {0}"},
        { "VO_INSTRUCTION","A view object collects data for access by a client, typically using a SQL query to retrieve data from the database."},
        { "GROUP","BC4J Property Group"},
        { "POOL_SESSION","Session Statistics"},
        { "APP_MOD_VO_NUMBER", "View Objects"},
        { "GROUP_DESC","Property Group Description"},
        { "VO_ATTR","Attributes"},
        { "POOL_ADMIN_SETTINGS_CONFIRM_OK", "Pool Parameters have been updated sucessfully!"},
        { "OC4J_PASSWORD", "OC4J Administrator Password:"},
        { "SESSION_AGE", "Session Age Statistics"},        
        { "MIN_AVAIL_POOL_SIZE_LABEL","Minimum Available Size"},  
        { "NAME", "Name"},
        { "LOG_READER", "View Log"},
        { "POOL_STATISTICS", "Application Module Statistics"},
        { "APP_MOD_INSTANCE_NO", "Instance Index"},
        { "PARAMETER_SET_FAILED","Failed to set the application module pool parameters!"},
        { "OVERVIEW", "Overview"},
        { "STATE_MANAGEMENT", "State Management Statistics"},
        { "JAVA_RT_PARAS","Java Runtime Parameters"},
        { "POOL_DO_AM_POOLING_LABEL","Enable Application Pooling"}, 
        { "POOL_RESET_NON_TXN_LABEL","Reset Non-Transactional State on Unmanaged Release"},  
        { "APP_POOL_USE", "Application Pool Use Statistics"},
        { "APP_MOD_TITLE", "Pool Information"},
        { "OC4J_USERNAME", "OC4J Administrator Username:"},
        { "APP_MOD_AGE", "Application Module Age Statistics"},
        { "APP_MOD_SESSION_NAME", "Session Info"},
        { "APP_MOD_LAST_CREATE_TIME", "Time to Create Last Application Module (ms)"},
        { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED", "Failed to update the BC4J Log!"},
        { "PROP_ADMIN_SETTINGS_CONFIRM_OK", "BC4J Properties have been updated sucessfully!"},
        { "REF_POOL_SIZE_LABEL","Referenced Pool Size"}, 
        { "VO_NAME","View Object Name"},
        { "AM_POOL_INSTRUCTION","An application module pool is a resource manager containing multiple application module instances that clients can share, improving performance and scalability."},
        { "BC4J_INFO","BC4J Information"},
        { "VO_ATTR_KIND","Attribute Kind"},
        { "NO_DATA","No Data Available"},
        { "POOL_ADMIN", "Pooling and Scalability Configuration"},
        { "APP_MOD_POOL_CREATED_TIME","Created"}, 
        { "SESSION_TITLE", "Session Information"},
        { "ADMINISTRATION", "Administration"},
        { "APP_MOD_LIST", "Application Module Pools"},
        { "VO_ATTR_COLNAME", "Column Name"},
        { "TOTAL_JVM_MEM", "Total JVM Memory (MB)"},
        { "POOL_NUMBER", "Number of Pools"},
        { "POOL_DYNAMIC_JDBC_LABEL","Support Dynamic JDBC Credentials"}, 
        { "APP_MOD_USER_DATA", "User Data"},
        { "PERFORMANCE", "Performance"},
        { "VO_RANGE_SIZE", "Range Size"},
        { "OC4J_ADMIN_PARAMETER", "OC4J RMI/EJB Administation"},
        { "VO_EXECUTABLE", "Executed"},
        { "TOTAL_AM_NUMBER", "Application Modules"},
        { "APP_MOD_DETAIL_NAME", "Pool Info"},
        { "EM", "Oracle Enterprise Manager"},
        { "APP_MOD_AVAILABLE", "Available"},
        { "STOP_SERVER", "Stop Server"},
        { "PARAMETER_VALUE", "Value"},
        { "LOG_ENABLE", "Logging Enabled"},
        { "CONFIG_FILE", "Configuration File"},
        { "FREE_JVM_MEM", "Free JVM Memory (MB)"},
        { "CONNECT_ERROR", "Failed to connect to OC4J {0} instance now, please click refresh page to try again!"}, 
        { "LOG", "Log"},
        { "SESSION_STATISTICS", "Session Statistics"}, 
        { "MORE_METRICS", "More Metrics"}, 
        { "VO_ORDER_CLAUSE", "Order By Clause"},
        { "VO_ATTR_SCALE", "Scale"},
        { "APP_MOD_STATISTICS", "Application Module Statistics"},
        { "INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Invalid Pool Polling Interval"},
        { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Failed to update the pool parameters!"},
        { "APP_MOD_LIFE", "Application Module Lifetime Statistics"},
        { "LOG_ADMIN", "Logging"}, 
        { "VO_READ_ONLY", "Read Only"}, 
        { "BC4JON", "BC4J on"},
        { "CURRENT_STATUS", "Current Status"}, 
        { "POOL_DO_FAILOVER_LABEL","Failover Transaction State on Managed Release"}, 
        { "VO_ATTR_PREC", "Precision"},
        { "POOL_DO_CONN_POOLING_LABEL","Disconnect Application Module on Release"}, 
        { "VO_ATTR_INDEX", "Attribute Index"},
        { "VO_FORWARD_ONLY", "Forward Only"},
        { "VO_MAX_FETCH_SIZE", "Max Fetch Size"},
        { "SINCE", "Since (start time)"},
        { "GROUP_TOTAL_NUMBER", "Total Number of Properties"},
        { "APP_MOD_INSTANCE", "Instance"},
        { "CANCEL", "Cancel"},
        { "PARAMETER_DESC", "Description"},
        { "POOL_MONITOR_SLEEP_INTERVAL_LABEL","Pool Polling Interval (s)"},  
        { "MAX_AVAIL_POOL_SIZE_LABEL","Maximum Available Size"}, 
        { "APP_MOD_VL_NUMBER", "View Links"},
        { "VO_ATTR_TYPE", "Java Type"},
        { "VIEWOBJECTS_NAME", "View Objects"},
        { "BC4J_RT_PARAS","BC4J Runtime Parameters"},       
        { "LOAD_METRICS", "Load Metrics"},
        { "GENERAL","General"},
        { "CPU_USAGE","CPU Usage (%)"}, 
        { "BC4J_INST_LIST","BC4J Instances"},
        { "APP_MOD_NAME", "Application Module Name"},
        { "LOG_ADMIN_ENABLE_CONFIRM_OK", "BC4J Log has been enabled sucessfully!"},
        { "LOAD_METRICS_INTRO", "This is the Load Metrics page! Load Metrics will be showing..."}, 
        { "VO_SQL_CLAUSE", "SQL Query"},
        { "OC4J_INST_NAME","OC4J Instance Name"},
        { "VO_ROWS_FETCH", "Rows Fetched"},
        { "VO_ATTR_NAME", "Attribute Name"}, 
        { "REQUESTS_PER_SEC","Requests/sec"}, 
        { "DOWN","Down"},
        { "APP_MOD_CREATE_TIME", "Time to Create (ms)"},
        { "OK","OK"},
        { "UP","Up"},
        { "BC4J_RT_DEF_PARAS" ,             "Default Parameters"},
        { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "Failed to update the BC4J Properties!"},
        { "TIME_NORMALIZED_RATE_METRIC", "Time-Normalized Rate Metric"},
        { "APP_MOD_POOL_NAME","Name"}, 
        { "REFRESH_DATA_TEXT", "Refresh Data"},
        { "RESPONSE_AND_LOAD","Response and Load"},
        { "SIMPLE_METRIC" ,           "Simple Metric"},
        {"MAX_POOL_INACTIVE_AGE_LABEL", "Idle Instance Timeout (s)"},   
        { "LOG_ADMIN_DISABLE_CONFIRM_OK", "BC4J Log has been disabled sucessfully!"}, 
        { "APP_MOD_NESTED","Nested Application Modules"},
        {"DEPLOY_MANAGER_BEAN", "Failed to connect to BC4J Enterprise Manager Bean on OC4J {0} instance, please deploy the BC4J Enterprise Manager bean to {1}! "},
        {"UNKNOWN", "Unavailable"},
        {"RESTART_SERVER", "Restart Server"}, 
        {"VO_FETCH_SIZE", "Range Size"},
        {"SERVER_CONFIGURATION", "Server Configuration"}, 
        {"VO_LIST" ,                   "View Objects List"},
        { "PARAMETER_INVALID" ,     "is invalid value, please change it!"},
        { "FULL_TARGET","{0}:{1}"}, 
        { "MEMORY_USAGE", "Memory Usage"},
        { "STATUS", "Status"},
        { "APP_MOD_POOL_STATISTICS", "Application Module Pool Statistics"},
        { "APP_MOD_POOL", "Application Module Pool : {0}"},   
        { "INIT_POOL_SIZE_LABEL","Initial Pool Size"},
        { "APP_MOD_INST_TITLE", "Application Module Instances"},
        { "TABLE_INDEX", "No"},
        { "PROP_ADMIN", "Property Administration"},
        { "POOL_PARAMETER", "Pool Parameters"},
        { "LISTENING_PORT",            "Listening Port"},
        { "PARAMETER_NAME", "Parameter Name"}, 
        { "EM_TITLE", "Oracle Enterprise Manager - {0}"},
        { "VO_WHERE_CLAUSE" ,             "Where Clause"},
    
      
         };
   
}
