/*
 * Supplies the Arabic text for the BC4J server's Enterprise Manager screens as a
 * java.util.ListResourceBundle, mapping each fixed key to a display string.
 * ResourceBundle.getBundle creates the class through its public no-argument constructor when the
 * requested locale's language is Arabic. On the first lookup, ListResourceBundle calls getContents
 * once and copies the static pairs into its own map, and later getString calls read only that map.
 * Keys not found in this table go to the parent bundle if one was chained in; otherwise a
 * MissingResourceException is thrown.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name: the base name plus the locale suffix "_ar".
 * Renaming the class or moving it out of its package means the Arabic locale no longer finds it.
 * In that case lookups fall back to a less specific bundle in the locale chain, if one exists.
 */
public class BC4JServerResourceBundle_ar extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates the bundle by reflection and needs a public constructor with
   * no arguments. Adding parameters, or making this constructor non-public, would make loading
   * fail for the Arabic locale. The constructor needs no body because all state is in the static
   * table that getContents hands over.
   */
  public BC4JServerResourceBundle_ar() {
  }

  /**
   * ListResourceBundle calls this method when it builds its lookup map, which happens once per
   * bundle instance on first use, not on every getString call. Each inner array must have exactly
   * two elements, with a non-null String key first and the value second. A null key makes loading
   * fail with a NullPointerException. If a key appeared twice, only one of its values could be
   * kept in the map, so every key in the table must stay unique.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself rather than building a new one, so repeated calls
    // cost nothing. Because the map is filled from this array only once, changing an element after
    // the first lookup does not change what callers see from this bundle instance.
    return contents;
  }

  static final Object[][] contents =
      { { "MORE_METRICS", "\u0642\u064a\u0627\u0633\u0627\u062a \u0623\u0643\u062b\u0631" }, // more metrics
        { "TIME_NORMALIZED_RATE_METRIC",
          "\u0642\u064a\u0627\u0633 \u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0645\u062e\u0635\u0635 \u062d\u0633\u0628 \u0627\u0644\u0648\u0642\u062a" }, // time normalized rate metric
        { "BC4JON", "BC4J \u0641\u064a \u062d\u0627\u0644\u0629 \u062a\u0634\u063a\u064a\u0644" }, // BC4J On
        { "DOWN", "\u0625\u0644\u0649 \u0623\u0633\u0641\u0644" }, // Down
        { "OVERVIEW", "\u0639\u0631\u0636 \u0625\u062c\u0645\u0627\u0644\u064a" }, // Overview
        { "PERFORMANCE", "\u0627\u0644\u0623\u062f\u0627\u0621" }, // Performance
        { "PROPERTY_NAME", "\u0627\u0633\u0645 \u0627\u0644\u062e\u0627\u0635\u064a\u0629" }, // Property Name
        { "ADMINISTRATION", "\u0627\u0644\u0625\u062f\u0627\u0631\u0629" }, // Administration
        { "GENERAL", "\u0639\u0627\u0645" }, // General
        { "MEMORY_USAGE", "\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0630\u0627\u0643\u0631\u0629" }, // Memory Usage
        { "AM_POOL_INSTRUCTION",
          "\u064a\u0639\u062f \u0645\u062c\u0645\u0639 \u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629 \u0645\u062f\u064a\u0631\u064b\u0627 \u0644\u0644\u0645\u0648\u0627\u0631\u062f \u064a\u062d\u062a\u0648\u064a \u0639\u0644\u0649 \u0637\u0628\u0639\u0627\u062a \u0648\u062d\u062f\u0627\u062a \u062a\u0637\u0628\u064a\u0642 \u0646\u0645\u0637\u064a\u0629 \u0645\u062a\u0639\u062f\u062f\u0629 \u0627\u0644\u062a\u064a \u064a\u0645\u0643\u0646 \u0644\u0644\u0639\u0645\u0644\u0627\u0621 \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u0641\u064a\u0647\u0627\u060c \u0648\u0630\u0644\u0643 \u064a\u0624\u062f\u064a \u0625\u0644\u0649 \u062a\u062d\u0633\u064a\u0646 \u0627\u0644\u0623\u062f\u0627\u0621 \u0648\u0627\u0644\u0642\u0627\u0628\u0644\u064a\u0629 \u0644\u0644\u0642\u064a\u0627\u0633." }, // am.pool.instruction
        { "VO_INSTRUCTION",
          "\u064a\u062c\u0645\u0639 \u0643\u0627\u0626\u0646 \u0627\u0644\u0639\u0631\u0636 \u0628\u064a\u0627\u0646\u0627\u062a \u0644\u0644\u0648\u0635\u0648\u0644 \u0628\u0648\u0627\u0633\u0637\u0629 \u0627\u0644\u0639\u0645\u064a\u0644\u060c \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0633\u062a\u0639\u0644\u0627\u0645 SQL \u0644\u0627\u0633\u062a\u0631\u062c\u0627\u0639 \u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a." }, // vo.instruction
        { "BC4J_RT_PARAS",
          "\u0645\u0639\u0644\u0645\u0627\u062a \u0648\u0642\u062a \u062a\u0634\u063a\u064a\u0644 BC4J" }, // BC4J runtime Parameters
        { "TOTAL_JVM_MEM", "\u0625\u062c\u0645\u0627\u0644\u064a \u0630\u0627\u0643\u0631\u0629 JVM (\u0628\u0627\u0644\u0645\u064a\u062c\u0627 \u0628\u0627\u064a\u062a)" }, // Total JVM Memory
        { "CONFIG_FILE", "\u0645\u0644\u0641 \u0627\u0644\u062a\u0643\u0648\u064a\u0646" }, // Config File
        { "CPU_USAGE", "\u0627\u0633\u062a\u062e\u062f\u0627\u0645 CPU (%)" }, // CPU Usage
        { "PARAMETER_INVALID",
          "\u0642\u064a\u0645\u0629 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d\u0629\u060c \u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u063a\u064a\u064a\u0631\u0647\u0627!" }, // Invalid value, please change it
        { "SINCE", "\u0645\u0646\u0630 (\u0648\u0642\u062a \u0627\u0644\u0628\u062f\u0621)" }, // Since(Start Time)
        { "APP_MOD_AGE", "\u0627\u0644\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0627\u0644\u0639\u0645\u0631\u064a\u0629 \u0644\u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // amAgeStatistics
        { "MAX_AVAIL_POOL_SIZE_LABEL",
          "\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u0642\u0635\u0649 \u0627\u0644\u0645\u062a\u0627\u062d \u0644\u0644\u062d\u062c\u0645" }, // maxAvailPoolSize
        { "TOTAL_AM_NUMBER",
          "\u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Modules number
        { "VO_ROWS_FETCH", "\u0627\u0644\u0635\u0641\u0648\u0641 \u0627\u0644\u0645\u0633\u062d\u0648\u0628\u0629" }, // Rows Fetched
        { "MAX_POOL_SIZE_LABEL",
          "\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u0642\u0635\u0649 \u0644\u062d\u062c\u0645 \u0627\u0644\u0645\u062c\u0645\u0639" }, // maxPoolSize
        { "OC4J_PASSWORD",
          "\u0643\u0644\u0645\u0629 \u0627\u0644\u0633\u0631 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0645\u0633\u0626\u0648\u0644 OC4J:" }, // OC4J admin password:
        { "APP_MOD_DETAIL_NAME",
          "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0645\u062c\u0645\u0639" }, // Pool Information
        { "APP_MOD_CREATE_TIME",
          "\u0648\u0642\u062a \u0627\u0644\u062a\u0643\u0648\u064a\u0646 (\u0645\u064a\u0644\u0644\u064a \u062b\u0627\u0646\u064a\u0629)" }, // Create Time(msecs)
        { "APP_MOD_NESTED",
          "\u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0646\u0645\u0637\u064a\u0629 \u0627\u0644\u0645\u062a\u062f\u0627\u062e\u0644\u0629" }, // Nested Application Modules
        { "VO_ATTR", "\u0627\u0644\u0633\u0645\u0627\u062a" }, // Attributes:
        { "NAME", "\u0627\u0644\u0627\u0633\u0645" }, // Name
        { "BC4J_INST_LIST",
          "\u0637\u0628\u0639\u0627\u062a BC4J" }, // BC4J Instances:
        { "OC4J_ADMIN_PARAMETER", "\u0625\u062f\u0627\u0631\u0629 OC4J RMI/EJB" }, // OC4J Admin Parameter
        { "LOG_ADMIN", "\u062c\u0627\u0631\u064a \u0627\u0644\u0623\u0631\u0634\u0641\u0629" }, // Log Archiving:
        { "APP_MOD_POOL_CREATED_TIME", "\u062a\u0645 \u0627\u0644\u062a\u0643\u0648\u064a\u0646" }, // Pool created time:
        { "OC4J_USERNAME",
          "\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u062e\u0627\u0635 \u0628\u0645\u0633\u0626\u0648\u0644 OC4J:" }, // OC4J admin username:
        { "POOL_SESSION",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u062c\u0644\u0633\u0629 \u0627\u0644\u0639\u0645\u0644" }, // Application Pool Session Statistics
        { "APP_MOD_TITLE",
          "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0645\u062c\u0645\u0639" }, // Pool Information
        { "APP_MOD_LIFE",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0627\u0644\u0641\u062a\u0631\u0629 \u0627\u0644\u0639\u0645\u0631\u064a\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Module Life Statistics
        { "GROUP", "\u0645\u062c\u0645\u0648\u0639\u0629 \u062e\u0635\u0627\u0626\u0635 BC4J" }, // Group
        { "OK", "\u0645\u0648\u0627\u0641\u0642" }, // OK
        { "APP_MOD_USER_DATA",
          "\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645" }, // Application Module User Data
        { "APP_MOD_INSTANCE", "\u0627\u0644\u0637\u0628\u0639\u0629" }, // Instance:
        { "APP_MOD_AVAILABLE", "\u0645\u062a\u0627\u062d" }, // Available
        { "STATE_MANAGEMENT",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0625\u062f\u0627\u0631\u0629 \u0627\u0644\u062d\u0627\u0644\u0629" }, // State Management Statistics
        { "APP_MOD_LIST",
          "\u0645\u062c\u0645\u0639\u0627\u062a \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Module Pools
        { "APP_MOD_STATISTICS",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Module Statistics
        { "POOL_ADMIN",
          "\u062a\u0643\u0648\u064a\u0646 \u0627\u0644\u062a\u062c\u0645\u064a\u0639 \u0648\u0627\u0644\u0642\u0627\u0628\u0644\u064a\u0629 \u0644\u0644\u0642\u064a\u0627\u0633" }, // Pool Admin.
        { "SESSION_AGE",
          "\u0627\u0644\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0627\u0644\u0639\u0645\u0631\u064a\u0629 \u0644\u062c\u0644\u0633\u0629 \u0627\u0644\u0639\u0645\u0644" }, // age of sessions
        { "FULL_TARGET", "{0}:{1}" }, // {0}:{1}
        { "SESSION_TITLE",
          "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u062c\u0644\u0633\u0629 \u0627\u0644\u0639\u0645\u0644" }, // Session Information
        { "POOL_NUMBER", "\u0639\u062f\u062f \u0627\u0644\u0645\u062c\u0645\u0639\u0627\u062a" }, // Pool Number
        { "STATUS", "\u0627\u0644\u062d\u0627\u0644\u0629" }, // Status
        { "APP_POOL_USE",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0645\u062c\u0645\u0639 \u0627\u0644\u062a\u0637\u0628\u064a\u0642" }, // Application Pool Usage Statistics
        { "POOL_STATISTICS",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Modules Statistics:
        { "REFRESH_TIME", "\u062a\u062c\u062f\u064a\u062f \u0641\u064a {0}" }, // Refresh in {0}
        { "VO_ATTR_TYPE", "\u0646\u0648\u0639 \u062c\u0627\u0641\u0627" }, // Java Type:
        { "SESSION_STATISTICS",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u062c\u0644\u0633\u0629 \u0627\u0644\u0639\u0645\u0644" }, // Session Statistics
        { "FREE_JVM_MEM", "\u0630\u0627\u0643\u0631\u0629 JVM \u0627\u0644\u062d\u0631\u0629 (\u0628\u0627\u0644\u0645\u064a\u062c\u0627 \u0628\u0627\u064a\u062a)" }, // Free JVM Memory(MB)
        { "LOG", "\u0627\u0644\u0623\u0631\u0634\u064a\u0641" }, // Archive
        { "APP_MOD_POOL_STATISTICS",
          "\u0625\u062d\u0635\u0627\u0626\u064a\u0627\u062a \u0645\u062c\u0645\u0639 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Module Pool Statistics
        { "NO_DATA", "\u0644\u0627 \u062a\u0648\u062c\u062f \u0628\u064a\u0627\u0646\u0627\u062a \u0645\u062a\u0627\u062d\u0629" }, // No Data Available
        { "VO_ATTR_SCALE", "\u0627\u0644\u0645\u0642\u064a\u0627\u0633" }, // Scale:
        { "APP_MOD_NAME",
          "\u0627\u0633\u0645 \u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Module Name
        { "VO_EXECUTABLE", "\u062a\u0645 \u0627\u0644\u062a\u0646\u0641\u064a\u0630" }, // Executable
        { "BC4J_RT_DEF_PARAS",
          "\u0627\u0644\u0645\u0639\u0644\u0645\u0627\u062a \u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u064a\u0629" }, // Default Parameters
        { "EM_TITLE", "Oracle Enterprise Manager - {0}" }, // Oracle Enterprise Manager - {0}
        { "DEPLOY_MANAGER_BEAN",
          "\u0641\u0634\u0644 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0645\u0643\u0648\u0646 \u0627\u0644\u0628\u0631\u0645\u062c\u064a BC4J Enterprise Manger \u0639\u0644\u0649 \u0637\u0628\u0639\u0629 OC4J {0}\u060c \u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0648\u0632\u064a\u0639 \u0627\u0644\u0645\u0643\u0648\u0646 \u0627\u0644\u0628\u0631\u0645\u062c\u064a BC4J Enterprise Manger \u0625\u0644\u0649 {1}! " }, // Fail to deploy the BC4J Enterprise Manger bean on OC4J instance {0}, pls. deploy the BC4J Enterprise Manger bean {1}!
        { "CONNECT_ERROR",
          "\u0641\u0634\u0644 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0637\u0628\u0639\u0629 OC4J {0}!" }, // Fail to connect to OC4J instance {0}!
        { "VO_LIST", "\u0642\u0627\u0626\u0645\u0629 \u0643\u0627\u0626\u0646\u0627\u062a \u0627\u0644\u0639\u0631\u0636" }, // View Objects List
        { "LOG_READER", "\u0639\u0631\u0636 \u0627\u0644\u0623\u0631\u0634\u064a\u0641" }, // Log Reader
        { "LOG_ENABLE", "\u062a\u0645 \u062a\u0645\u0643\u064a\u0646 \u0627\u0644\u0623\u0631\u0634\u0641\u0629" }, // Log Enabled
        { "APP_MOD_SESSION_NAME",
          "\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u062c\u0644\u0633\u0629 \u0627\u0644\u0639\u0645\u0644" }, // Application Module Session Name
        { "CURRENT_STATUS", "\u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u062d\u0627\u0644\u064a\u0629" }, // Current Status
        { "RESPONSE_AND_LOAD",
          "\u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629 \u0648\u0627\u0644\u062d\u0645\u0644" }, // Response and Load
        { "OC4J_INST_NAME",
          "\u0627\u0633\u0645 \u0637\u0628\u0639\u0629 OC4J" }, //OC4J Instance Name
        { "APP_MOD_POOL_NAME", "\u0627\u0644\u0627\u0633\u0645" }, // Pool Name:
        { "INIT_POOL_SIZE_LABEL",
          "\u062d\u062c\u0645 \u0627\u0644\u0645\u062c\u0645\u0639 \u0627\u0644\u0623\u0648\u0644\u064a" }, // initPoolSize
        { "JAVA_RT_PARAS",
          "\u0645\u0639\u0644\u0645\u0627\u062a \u0648\u0642\u062a \u062a\u0634\u063a\u064a\u0644 \u062c\u0627\u0641\u0627" }, // Java Runtime Parameters
        { "REF_POOL_SIZE_LABEL",
          "\u062d\u062c\u0645 \u0627\u0644\u0645\u062c\u0645\u0639 \u0627\u0644\u0645\u0634\u0627\u0631 \u0625\u0644\u064a\u0647" }, // refPoolSize
        { "VO_FORWARD_ONLY", "\u062a\u0648\u062c\u064a\u0647 \u0641\u0642\u0637" }, // Forward Only
        { "GROUP_TOTAL_NUMBER",
          "\u0627\u0644\u0639\u062f\u062f \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a \u0644\u0644\u062e\u0635\u0627\u0626\u0635" }, // Number of Properties
        { "LOAD_METRICS",
          "\u0642\u064a\u0627\u0633\u0627\u062a \u0627\u0644\u062d\u0645\u0644" }, // Load Metrics
        { "VO_READ_ONLY", "\u0642\u0631\u0627\u0621\u0629 \u0641\u0642\u0637" }, // Read Only
        { "GROUP_DESC",
          "\u0648\u0635\u0641 \u0645\u062c\u0645\u0648\u0639\u0629 \u0627\u0644\u062e\u0635\u0627\u0626\u0635" }, // Group Description
        { "VO_ATTR_COLNAME", "\u0627\u0633\u0645 \u0627\u0644\u0639\u0645\u0648\u062f" }, // Column Name:
        { "STOP_SERVER", "\u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u062e\u0627\u062f\u0645" }, // Stop Server
        { "VO_ATTR_INDEX", "\u0641\u0647\u0631\u0633 \u0627\u0644\u0633\u0645\u0629" }, // Index:
        { "CANCEL", "\u0625\u0644\u063a\u0627\u0621" }, // Cancel
        { "PROP_ADMIN", "\u0625\u062f\u0627\u0631\u0629 \u0627\u0644\u062e\u0635\u0627\u0626\u0635" }, // Property Administration:
        { "VO_ATTR_PREC", "\u0627\u0644\u062f\u0642\u0629" }, // Precision:
        { "VO_NAME", "\u0627\u0633\u0645 \u0643\u0627\u0626\u0646 \u0627\u0644\u0639\u0631\u0636" }, // View Object Name
        { "BC4J_INFO", "\u0645\u0639\u0644\u0648\u0645\u0627\u062a BC4J" }, // BC4j Information
        { "VIEWOBJECTS_NAME",
          "\u0643\u0627\u0626\u0646\u0627\u062a \u0627\u0644\u0639\u0631\u0636" }, // View Objects
        { "REQUESTS_PER_SEC", "\u0637\u0644\u0628\u0627\u062a/\u062b\u0627\u0646\u064a\u0629" }, // Requests/S
        { "VO_MAX_FETCH_SIZE",
          "\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u0642\u0635\u0649 \u0644\u062d\u062c\u0645 \u0627\u0644\u0633\u062d\u0628" }, // Maximum Fetch Size:
        { "POOL_PARAMETER", "\u0645\u0639\u0644\u0645\u0627\u062a \u0627\u0644\u0645\u062c\u0645\u0639" }, // Pool Parameters:
        { "SERVER_CONFIGURATION", "\u062a\u0643\u0648\u064a\u0646 \u0627\u0644\u062e\u0627\u062f\u0645" }, // Server Configuration
        { "UP", "\u0625\u0644\u0649 \u0623\u0639\u0644\u0649" }, // Up
        { "UNKNOWN", "\u063a\u064a\u0631 \u0645\u062a\u0627\u062d" }, // Unknown
        { "PARAMETER_SET_FAILED",
          "\u0641\u0634\u0644 \u062a\u0639\u064a\u064a\u0646 \u0645\u0639\u0644\u0645\u0627\u062a \u0645\u062c\u0645\u0639 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629!" }, // Fail to set application modules pool parameters!
        { "RESTART_SERVER",
          "\u0625\u0639\u0627\u062f\u0629 \u0628\u062f\u0621 \u0627\u0644\u062e\u0627\u062f\u0645" }, // Restart Server
        { "TABLE_INDEX", "\u0644\u0627" }, // No.
        { "SIMPLE_METRIC", "\u0642\u064a\u0627\u0633 \u0628\u0633\u064a\u0637" }, // Simple Metric
        { "LISTENING_PORT", "\u0645\u0646\u0641\u0630 \u0627\u0644\u0627\u0633\u062a\u0645\u0627\u0639" }, // Listening Port
        { "REFRESH_DATA_TEXT",
          "\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062a\u062c\u062f\u064a\u062f" }, // Refresh Text
        { "APP_MOD_VL_NUMBER", "\u0627\u0631\u062a\u0628\u0627\u0637\u0627\u062a \u0627\u0644\u0639\u0631\u0636" }, // ViewLink Number
        { "POOL_ADMIN_SETTINGS_CONFIRM_OK",
          "\u062a\u0645 \u062a\u062d\u062f\u064a\u062b \u0645\u0639\u0644\u0645\u0627\u062a \u0627\u0644\u0645\u062c\u0645\u0639 \u0628\u0646\u062c\u0627\u062d!" }, // Pool Administration Task Successful!
        { "LOG_ADMIN_ENABLE_CONFIRM_OK",
          "\u062a\u0645\u062a \u0625\u062a\u0627\u062d\u0629 \u0623\u0631\u0634\u064a\u0641 BC4J \u0628\u0646\u062c\u0627\u062d!" }, // Log Enable Successful!
        { "LOAD_METRICS_INTRO",
          "\u0647\u0630\u0647 \u0647\u064a \u0635\u0641\u062d\u0629 \u0642\u064a\u0627\u0633\u0627\u062a \u0627\u0644\u062d\u0645\u0644! \u0633\u064a\u062a\u0645 \u0625\u0638\u0647\u0627\u0631 \u0642\u064a\u0627\u0633\u0627\u062a \u0627\u0644\u062d\u0645\u0644..." }, // This is the load metrics page! The load metrics will show here...
        { "EM", "Oracle Enterprise Manager" }, // Oracle Enterprise Manager
        { "LOG_ADMIN_SETTINGS_CONFIRM_FAILED",
          "\u0641\u0634\u0644 \u062a\u062d\u062f\u064a\u062b \u0623\u0631\u0634\u064a\u0641 BC4J!" }, // Set log archive parameters Failed!
        { "PARAMETER_DESC", "\u0627\u0644\u0648\u0635\u0641" }, // Description
        { "POOL_ADMIN_SETTINGS_CONFIRM_FAILED",
          "\u0641\u0634\u0644 \u062a\u062d\u062f\u064a\u062b \u0645\u0639\u0644\u0645\u0627\u062a \u0627\u0644\u0645\u062c\u0645\u0639!" }, // Fail to set pool administration properties!
        { "VO_RANGE_SIZE", "\u062d\u062c\u0645 \u0627\u0644\u0646\u0637\u0627\u0642" }, // Range Size:
        { "VO_ORDER_CLAUSE",
          "\u0639\u0628\u0627\u0631\u0629 Order By" }, // Order By Clause
        { "POOL_MONITOR_SLEEP_INTERVAL_LABEL",
          "\u0627\u0644\u0641\u0627\u0635\u0644 \u0627\u0644\u0632\u0645\u0646\u064a \u0644\u0644\u062a\u062c\u0645\u064a\u0639 \u0641\u064a \u0627\u0644\u0645\u062c\u0645\u0639 (\u062b\u0627\u0646\u064a\u0629 (\u062b\u0648\u0627\u0646\u064d))" }, // poolMonitorSleepInterval (secs)
        { "MIN_AVAIL_POOL_SIZE_LABEL",
          "\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u062f\u0646\u0649 \u0627\u0644\u0645\u062a\u0627\u062d \u0644\u0644\u062d\u062c\u0645" }, // minAvailPoolSize
        { "INVALID_POOL_MONITOR_SLEEP_INTERVAL",
          "\u0627\u0644\u0641\u0627\u0635\u0644 \u0627\u0644\u0632\u0645\u0646\u064a \u0644\u0644\u062a\u062c\u0645\u064a\u0639 \u0641\u064a \u0627\u0644\u0645\u062c\u0645\u0639 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d" }, // invalid poolMonitorSleepInterval
        { "VO_ATTR_NAME", "\u0627\u0633\u0645 \u0627\u0644\u0633\u0645\u0629" }, // Name:
        { "APP_MOD_INST_TITLE",
          "\u0637\u0628\u0639\u0627\u062a \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0646\u0645\u0637\u064a\u0629" }, // Application Module Instances
        { "PROP_ADMIN_SETTINGS_CONFIRM_FAILED",
          "\u0641\u0634\u0644 \u062a\u062d\u062f\u064a\u062b \u062e\u0635\u0627\u0626\u0635 BC4J!" }, // Set properties Failed!
        { "APP_MOD_POOL",
          "\u0645\u062c\u0645\u0639 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0646\u0645\u0637\u064a\u0629: {0}" }, // Application Modules Pool:{0}
        { "VO_FETCH_SIZE", "\u062d\u062c\u0645 \u0627\u0644\u0646\u0637\u0627\u0642" }, // Fetch Size
        { "POOL_DO_FAILOVER_LABEL",
          "\u062d\u0627\u0644\u0629 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u0641\u0634\u0644 \u0639\u0646\u062f \u062a\u062d\u0631\u064a\u0631 \u0627\u0644\u0642\u0641\u0644 \u0627\u0644\u0645\u062f\u0627\u0631" }, // doFailover
        { "VO_WHERE_CLAUSE", "\u0639\u0628\u0627\u0631\u0629 Where" }, // Where Clause
        { "LOG_ADMIN_DISABLE_CONFIRM_OK",
          "\u062a\u0645 \u062a\u0639\u0637\u064a\u0644 \u0623\u0631\u0634\u064a\u0641 BC4J \u0628\u0646\u062c\u0627\u062d!" }, // LOG Disable Successful!
        { "VO_SQL_CLAUSE", "\u0627\u0633\u062a\u0639\u0644\u0627\u0645 SQL" }, // SQL query
        { "PROP_ADMIN_SETTINGS_CONFIRM_OK",
          "\u062a\u0645 \u062a\u062d\u062f\u064a\u062b \u062e\u0635\u0627\u0626\u0635 BC4J \u0628\u0646\u062c\u0627\u062d!" }, // Set properties successful!
        { "INVALID_MAX_POOL_INACTIVE_AGE",
          "\u0627\u0644\u062d\u062f \u0627\u0644\u0623\u0642\u0635\u0649 \u0644\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u0639\u0637\u0644 \u0627\u0644\u062e\u0627\u0635 \u0628\u0627\u0644\u0645\u0648\u0631\u062f \u0627\u0644\u0645\u062c\u0645\u0639 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d" }, // invalid maxPoolInactiveAge
        { "POOL_DO_AM_POOLING_LABEL",
          "\u062a\u0645\u0643\u064a\u0646 \u062a\u062c\u0645\u064a\u0639 \u0627\u0644\u062a\u0637\u0628\u064a\u0642" }, // doAMPooling
        { "PARAMETER_NAME", "\u0627\u0633\u0645 \u0627\u0644\u0645\u0639\u0644\u0645\u0629" }, // Parameter Name
        { "VO_ATTR_KIND", "\u0646\u0648\u0639 \u0627\u0644\u0633\u0645\u0629" }, // Kind:
        { "POOL_DO_CONN_POOLING_LABEL",
          "\u0642\u0637\u0639 \u0627\u062a\u0635\u0627\u0644 \u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629 \u0639\u0646\u062f \u062a\u062d\u0631\u064a\u0631 \u0627\u0644\u0642\u0641\u0644" }, // doConnPooling
        { "PARAMETER_VALUE", "\u0627\u0644\u0642\u064a\u0645\u0629" }, // Parameter Value
        { "MAX_POOL_INACTIVE_AGE_LABEL",
          "\u0627\u0646\u062a\u0647\u0627\u0621 \u0648\u0642\u062a \u0627\u0644\u0637\u0628\u0639\u0629 \u0627\u0644\u0645\u0639\u0637\u0644\u0629 (\u0628\u0627\u0644\u062b\u0627\u0646\u064a\u0629)" }, // maxPoolInactiveAge(secs)
        { "APP_MOD_VO_NUMBER", "\u0643\u0627\u0626\u0646\u0627\u062a \u0627\u0644\u0639\u0631\u0636" }, // View Objects
        { "APP_MOD_INSTANCE_NO", "\u0641\u0647\u0631\u0633 \u0627\u0644\u0637\u0628\u0639\u0627\u062a" }, // Instance Index
        { "POOL_RESET_NON_TXN_LABEL",
          "\u0625\u0639\u0627\u062f\u0629 \u062a\u0639\u064a\u064a\u0646 \u0627\u0644\u062d\u0627\u0644\u0629 \u0627\u0644\u062a\u064a \u0644\u0627 \u062a\u0646\u062a\u0645\u064a \u0625\u0644\u0649 \u0627\u0644\u0646\u0648\u0639 \u0639\u0645\u0644\u064a\u0629 \u0648\u0630\u0644\u0643 \u0639\u0646\u062f \u062a\u062d\u0631\u064a\u0631 \u0627\u0644\u0642\u0641\u0644 \u063a\u064a\u0631 \u0627\u0644\u0645\u062f\u0627\u0631" }, // Reset non-transactional state on unmanaged release
        { "APP_MOD_LAST_CREATE_TIME",
          "\u0648\u0642\u062a \u062a\u0643\u0648\u064a\u0646 \u0648\u062d\u062f\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0646\u0645\u0637\u064a\u0629 \u0627\u0644\u0623\u062e\u064a\u0631\u0629 (\u0628\u0627\u0644\u0645\u064a\u0644\u0644\u064a \u062b\u0627\u0646\u064a\u0629)" }, // Last Application Module Create Time(msecs)
        { "POOL_DYNAMIC_JDBC_LABEL",
          "\u062f\u0639\u0645 \u0635\u0644\u0627\u062d\u064a\u0627\u062a JDBC \u0627\u0644\u062f\u064a\u0646\u0627\u0645\u064a\u0643\u064a\u0629" } // Dynamic JDBC credentials support
      };
}
