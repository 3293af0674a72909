package oracle.olap.awm.preferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Singleton holding the application preferences read from awm.properties at construction. Keys are
 * stored lower-cased and values trimmed, and every change rewrites the whole file at once.
 */
public class PreferencesManager
{
    /**
     * The lock is taken only while no instance exists. The second null check stops two threads
     * that both saw null from each building an instance and reading the file.
     */
    public static PreferencesManager getInstance()
    {
        if (s_instance == null)
        {
            synchronized(PreferencesManager.class)
            {
                if (s_instance == null)
                {
                    s_instance = new PreferencesManager();
                }
            }
        }

        return s_instance;
    }

    /**
     * Returns an empty string, never null, for a missing key. The lookup ignores case, so
     * "AWM.ENABLE_PLUGINS" and "awm.enable_plugins" name the same entry. A null name throws
     * NullPointerException.
     */
    public synchronized String getPreference(String name)
    {
        String value = (String) m_preferences.get(name.toLowerCase());
        if (value == null) {value = "";}

        return value;
    }

    /**
     * True only for "Y" or "YES" in any case. A missing key or any other value, such as "true",
     * gives false.
     */
    public synchronized boolean isPreference(String name)
    {
        boolean bIsPreference = false;
        String value = (String) m_preferences.get(name.toLowerCase());
        if (value != null)
        {
            if (value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("YES"))
            {
                bIsPreference = true;
            }
        }

        return bIsPreference;
    }

    /**
     * A missing key is stored with the default and the file is rewritten, so the default persists.
     * If defValue is null nothing is stored and null is returned.
     */
    public synchronized String getPreference(String name, String defValue)
    {
        String value = (String) m_preferences.get(name.toLowerCase());
        if (value == null) {setPreference(name, defValue); value = defValue;}

        return value;
    }

    /**
     * A null name or value is ignored without any sign. Each accepted call writes the file
     * immediately. Listeners are not told; firePreferenceChangeEvent is called separately.
     */
    public synchronized void setPreference(String name, String value)
    {
        if (name != null && value != null)
        {
            m_preferences.put(name.toLowerCase(), value.trim());
            writePreferences();
        }
    }

    /**
     * This takes the class lock, not the instance lock. The name is stored exactly as given, while
     * readPreferences lower-cases keys when the file is read back. Hashtable rejects a null name
     * or value with NullPointerException.
     */
    public static synchronized void setDatabaseServiceListPreference(Hashtable preferences, String name, String value)
    {
        preferences.put(name, value);
        writePreferences(preferences, PREFERENCES_FILE_DATABASE);
    }

    public void addPreferenceChangeListener(PreferenceChangeListener listener)
    {
        m_manager.addListener(listener);
    }

    public void removePreferenceChangeListener(PreferenceChangeListener listener)
    {
        m_manager.removeListener(listener);
    }

    /**
     * Each listener's call is queued separately on the event thread. Listeners therefore run after
     * this method returns, in enumeration order, and all share the same event object.
     */
    public void firePreferenceChangeEvent(final PreferenceChangeEvent event)
    {
        Enumeration enumeration = m_manager.getListeners();

        if (enumeration != null)
        {
            while (enumeration.hasMoreElements())
            {
                final PreferenceChangeListener listener = (PreferenceChangeListener) enumeration.nextElement();
                MiscUtils.invokeInEventThreadLater(new Runnable()
                {
                    public void run()
                    {
                        listener.preferenceChange(event);
                    }
                });
            }

        }
    }

    /**
     * Builds a new table on every call. A missing file gives an empty table and a logged warning.
     */
    public static Hashtable getDatabaseServiceList()
    {
        Hashtable hashtable = new Hashtable();
        readPreferences(hashtable, PREFERENCES_FILE_DATABASE);
        return hashtable;
    }

    public static void saveDatabaseServiceList(Hashtable hashtable)
    {
        writePreferences(hashtable, PREFERENCES_FILE_DATABASE);
    }

    /**
     * Lines starting with "#" are skipped, and lines without "=" are ignored. The split is at the
     * first "=". The key is lower-cased but not trimmed, and the value is trimmed. "Desktop.Width
     * = 800" gives key "desktop.width " with its trailing space and value "800". A later duplicate
     * key overwrites an earlier one. Entries already in the table are kept unless a line replaces
     * them.
     */
    public static void readPreferences(Hashtable hashtable, String propertyFileName)
    {
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new FileReader(propertyFileName));
            String inputLine = null;
            String key = null;
            String value = null;
            while ((inputLine = reader.readLine()) != null)
            {
                if (!inputLine.startsWith("#"))
                {
                    // look for key
                    int pos = inputLine.indexOf("=");
                    if (pos != -1)
                    {
                        key = inputLine.substring(0, pos);
                        value = inputLine.substring(pos + 1);
                        hashtable.put(key.toLowerCase(), value.trim());
                    }
                }
            }
        }
        catch (FileNotFoundException exception)
        {
            // A missing file is not an error. The table is left as it was, so defaults come from
            // callers.
            Logger.logWarning("PreferencesManager.readPreferences",
                "Couldn't open preference file " + propertyFileName);
        }
        catch (IOException e)
        {
            Logger.logWarning("PreferencesManager.readPreferences", e);
        }
        finally
        {
            // Close in finally so the file handle is released even after a read failure.
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    Logger.logWarning("PreferencesManager.readPreferences", e);
                }
            }
        }
    }

    /**
     * Returns whether logs should be saved to a log file.
     */
    public boolean getSaveToLogFile()
    {
        boolean saveToLog = false;
        String log = getPreference(PreferencesManager.AWM_LOG_GENERATE);

        // Only "YES" in any case counts here. "Y", which isPreference accepts, gives false.
        if (log.equalsIgnoreCase("YES"))
            saveToLog = true;

        return saveToLog;
    }

    public boolean PluginSupported()
    {
        // Accepts "Y" or "YES" in any case.
        return isPreference(AWM_ENABLE_PLUGINS);
    }

    private static final String BANNER = ResourceUtils.getString("PROPERTY_FILE.BANNER");
    /**
     * This one formatter stamps every written file with the time of writing.
     */
    private static final SimpleDateFormat s_bannerDateFormat = new SimpleDateFormat(ResourceUtils.getString("PROPERTY_FILE.BANNER_DATE_FORMAT"));

    /**
     * The file is read only once. Later edits made to it outside the application are not seen
     * until restart.
     */
    private PreferencesManager()
    {
        readPreferences();
    }

    private void readPreferences()
    {
        readPreferences(m_preferences, PREFERENCES_FILE);
    }

    private void writePreferences()
    {
        writePreferences(m_preferences, PREFERENCES_FILE);
    }

    /**
     * Truncates and rewrites the file: banner line, timestamp line, then one key=value line per
     * entry. Entries follow Hashtable enumeration order, not the order they were read or set.
     * Comment lines in the old file are not kept.
     */
    private static void writePreferences(Hashtable hashtable, String propertyFileName)
    {
        PrintWriter writer = null;
        try
        {
            // FileWriter empties any existing file here, before anything is written.
            writer = new PrintWriter(new BufferedWriter(new FileWriter(propertyFileName)));

            String timestampText = s_bannerDateFormat.format(new Date());
            writer.println(BANNER);
            writer.println(timestampText);

            Enumeration keys = hashtable.keys();
            String key;
            String value;
            while (keys.hasMoreElements())
            {
                key = (String) keys.nextElement();
                value = (String) hashtable.get(key);
                // PrintWriter does not throw on write failures, so the catch below sees only a
                // failure to open the file.
                writer.println(key + "=" + value);
            }
        }
        catch (IOException e)
        {
            Logger.logWarning("PreferencesManager.writePreferences", e);
        }
        finally
        {
            if (writer != null)
            {
                // Closing flushes the buffered lines. Without it the file could be left empty or
                // partial.
                writer.close();
            }
        }
    }

    /**
     * Keys in this table are always lower-case. The constants below may be mixed-case because
     * every lookup lower-cases the name first.
     */
    private Hashtable m_preferences = new Hashtable();

    private static volatile PreferencesManager s_instance = null;

    public static final String APPLICATION_WIDTH = "desktop.width";
    public static final String APPLICATION_HEIGHT = "desktop.height";
    public static final String APPLICATION_X = "desktop.x";
    public static final String APPLICATION_Y = "desktop.y";

    public static final String CONNECTION_USERNAME = "connection.username";
    public static final String CONNECTION_SERVICE = "connection.service";
    public static final String CONNECTION_SERVICE_LIST = "connection.service.list";

    /**
     * Holds the listeners notified by firePreferenceChangeEvent.
     */
    private ListenerManager m_manager = new ListenerManager();

    public static final String FILTER_PROPERTY_NAME = "navigator.filter_property_name";
    public static final String FILTER_PROPERTY_VALUE = "navigator.filter_property_value";

    public static final String TEMP_AW_DIRECTORY = "aw.temp_aw_directory";

    public static final String AWM_DO_NOT_SHOW_WELCOME_PAGE = "awm.do_not_show_welcome_page";

    public static final String IMPORT_WIZARD_WELCOME_PAGE = "import_wizard.show_welcome_page";
    /**
     * Upper-case names reach the same entries as lower-case ones, since keys are lower-cased on
     * every store and lookup.
     */
    public static final String EXPORT_WIZARD_WELCOME_PAGE = "EXPORT_WIZARD.SHOW_WELCOME_PAGE";
    public static final String REFRESH_WIZARD_WELCOME_PAGE = "REFRESH_WIZARD.SHOW_WELCOME_PAGE";
    public static final String AGGPLANNER_WIZARD_WELCOME_PAGE = "AGGPLANNER_WIZARD.SHOW_WELCOME_PAGE";
    public static final String MVIEW_WIZARD_WELCOME_PAGE = "MATERIALIZED_VIEW_WIZARD.SHOW_WELCOME_PAGE";
    public static final String AGGDEPLOY_WIZARD_WELCOME_PAGE = "AGGDEPLOY_WIZARD.SHOW_WELCOME_PAGE";
    public static final String AW_CREATE_WIZARD_WELCOME_PAGE = "aw_create_wizard.show_welcome_page";
    public static final String QUERYBUILDER_WIZARD_WELCOME_PAGE = "querybuilder_wizard.show_welcome_page";


    //AWM Log
    public static final String OLAP_DML_LOG_ENABLE = "olap_dml_log.enable";
    public static final String OLAP_DML_LOG_RESULTS = "olap_dml_log.log_results";
    public static final String OLAP_DML_LOG_FILENAME = "olap_dml_log.log_filename";
    //AWM Logging
    /**
     * Property to hold the name of the directory in which log files will be placed.
     */
    public static final String AWM_LOG_DIRNAME = "AWM_LOG.LOG_DIRNAME";

    /**
     * Property specifies whether the application will write the result of all
     * statements to the log file.
     */
    public static final String AWM_LOG_GENERATE = "AWM_LOG.LOG_GENERATE";


    /**
     * The level at which the log is written.
     */
    public final static String APPLICATION_LOG_LEVEL = "application.log_level";

    /**
     * Property to hold the log file name.
     */
    public static final String APPLICATION_LOG_FILE = "application.log_file";

    /**
      * Property to hold the log file location.
      */
    public static final String SESSION_LOG_FILE_LOCATION = "application.session_log_file_location";

    /**
      * Property to hold the session log file prefix.
      */
    public static final String SESSION_LOG_FILE_PREFIX = "application.session_log_file_prefix";

    public static final String SESSION_LOG_LEVEL = "application.session_log_level";

    public static final String MAINTENANCE_LOG_LEVEL = "application.maintenance_log_level";
    public static final String MAINTENANCE_LOG_MAX_ERRORS = "application.maintenance_log_max_errors";

    public static final String AWM_NAVIAGATOR_OLAP_CATALOG = "AWM_NAVIGATOR.OLAP_CATALOG";

    /**
     * Property to show only catalog tree or catalog tree which is combined
     * with a light-weight aw tree.
     */
    public static final String SHOW_OLAP_CATALOG = "SHOW.OLAP.CATALOG";

    public static final String AWM_TEMPLATE_DIRNAME = "AWM.TEMPLATE_DIRNAME";

    /**
     * Property to hold whether the feature need to be hidden.
     */
    public static final String HIDDEN_FEATURE = "_hidden.feature";

    /**
     * Property to hold whether the look and feel for the awm.
     */
    public static final String LOOK_FEEL = "_awm.look.feel";

    /**
     * Property to hold whether the multiple awm instance can be created.
     */
    public static final String MULTIPLE_INSTANCE = "_multiple.instance";

    /**
     * Property to hold whether the olap catlog model, hidden feature supporting
     * partial read.
     */
    public static final String AW_PARTIAL_READ = "_aw.model.partial.read";

    /**
     * Property to hold whether the olap catlog model, hidden feature supporting
     * skipping update.
     */
    public static final String AW_SKIP_UPDATE = "_aw.model.skip.update";

    /**
     * Property to show only user schema on the top level
     * navigator tree, otherwise, all tier1 schemas.
     */
    public static final String SHOW_ONLY_USER_SCHEMA = "_show.only.user.schema";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * Attaching logical model to physical objects.
     */
    public static final String AW_SHOW_ATTACH = "_aw.model.show.attach";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * adding the multiple selected attributes to dimension / cube map
     */
    public static final String AW_ADD_DIM_CUBE_MULTI = "_aw.model.dim.cube.multi";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * adding the multiple selected attributes to dimension / cube map from table level
     */
    public static final String AW_ADD_DIM_CUBE_MULTI_FROM_TABLE = "_aw.model.dim.cube.multi.from.table";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * showing the measure folders in AW?
     */
    public static final String SHOW_MEASURE_FOLDER = "_aw.model.measure.folder";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * showing the mapping synonym editor for dimension level and cube synonyms
     */
    public static final String SHOW_MAPPING_SYNONYM_FOLDER = "_aw.model.mapping.synonym";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * the worksheet2 analytic worksheet
     */
    public static final String SHOW_WORKSHEET2 = "_aw.worksheet2";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * the multiple fact table map to single aw cube
     */
    public static final String SHOW_MULTIPLE_FACT_CUBE_MAP = "_aw.multiple.fact.cube.map";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * reading a specific aw model.
     */
    public static final String AW_MODEL_READ = "_aw.model.read";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * to show the old dim/cube map.
     */
    public static final String USE_OLD_MAP = "_aw.old.map";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * to show the allocation property page.
     */
    public static final String AW_SHOW_ALLOC = "_aw.show.alloc";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * to show the forecast property page.
     */
    public static final String AW_SHOW_FORECAST = "_aw.show.forecast";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * to show the model property page.
     */
    public static final String AW_SHOW_MODEL = "_aw.show.model";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * to show the permanent calculated member property page and appropriate nodes.
     */
    public static final String AW_SHOW_PERM_CALC_MEMBER = "_aw.show.permcalcmember";

    /**
     * Property to hold whether the olap catalog model, hidden feature supporting
     * to show the level attribute relationship projection and slicing pane.
     */
    public static final String AW_SHOW_LEVEL_ATTR_PROJ = "_aw.show.levelattrproj";

    /**
     * Property to hold whether the model view, hidden feature supporting
     * using the aw event thread.
     */
    public static final String AW_EVENT_THREAD = "_aw.event.thread";

    /**
     * Property to hold whether the model view, hidden feature supporting
     * to change the database listener timeout and get argumenet.
     */
    public static final String AW_EVENT_THREAD_TIMEOUT = "_aw.event.thread.timeout";

    /**
     * Property to hold whether the model view, hidden feature supporting
     * to stop the database listener.
     */
    public static final String AW_EVENT_THREAD_STOP = "_aw.event.thread.stop";

    public static final String AWM_ENABLE_PLUGINS = "AWM.ENABLE_PLUGINS";
    public static final String AWM_PLUGIN_DIRNAME = "AWM.PLUGIN_DIRNAME";

    public static final String AWM_OLAPI_SETTINGS = "_awm.olapi.settings";
    public static final String AWM_OLAPI_COMMIT = "_awm.olapi.commit";

    /**
     * Property to control the visibility of the menu item to
     * show view menu.
     */
    public static final String AWM_SHOW_VIEW_MENU = "_awm.show.view.menu";


    public static final String AWM_OBJECT_DISPLAY = "awm.object.display";

    public static final String AWM_LEVEL_CREATE_ATTRIBUTE_VISIBLE = "awm.level.create.attribute.visible";

    public static final String AWM_SHOW_LANGUAGE = "awm.show.language";

    public static final String AWM_AUTO_TEST_MODE = "_awm.auto.test.mode";

    public static final String AWM_FILTER_AW = "_awm.aw.filter";

    public static final String AWM_CALC_CONFIG = "awm.calc.measure.qon";

    public static final String AWM_CONNECTION_TYPE = "awm.connection.type";

    public static final String AWM_SHOW_ALL_STAR_ATTRIBUTES = "awm.show.all.star.attributes";

    public static final String AWM_SHOW_DESC_ATTRIBUTES_BY_LEVEL = "awm.show_desc_attributes_by_level";

    public static final String AWM_ALLOW_CREATE_UNIQUE_KEY_ATTRIBUTE = "awm.allow.create.uka";

    public static final String AWM_NO_DEFAULT_LINEAGE_ATTRIBUTE = "awm.no.default.lineage.attribute";

    public static final String AWM_SHOW_ATTRIBUTEUI_STAR_ATTRIBUTE = "_awm.attributeui.show.lineage";

    public static final String AWM_MAP_LEVEL = "awm.map.level";
    public static final String AWM_HIDE_MAP_GRAPHICAL = "awm.hide.map.graphical";
    public static final String AWM_BRANCH = "_awm.branch";
    public static final String AWM_MODELS = "_awm.models";
    public static final String AWM_SUPPORT_ALL_DATABASES = "_awm.support.all.databases";
    public static final String AWM_WELCOME_PAGE_DISABLE = "awm.welcome.page.disable";
    public static final String AWM_WELCOME_PAGE = "awm.welcome.page";
    public static final String AWM_WELCOME_PAGE_DISPLAY_TIMEOUT = "awm.welcome.page.display.timeout";
    public static final String AWM_WELCOME_PAGE_PROXY = "awm.welcome.page.proxy.server";
    public static final String AWM_WELCOME_PAGE_PROXY_PORT = "awm.welcome.page.proxy.server.port";

    public static final String AWM_SHOW_AUTOMANAGE_PARTITION_ORDER = "awm.show.automanage.partition.order.checkbox";

    public static final String AWM_DISABLE_PRECOMPUTE_VALUE_EDITS = "awm.disable.edit.precompute.values";

    public static final String AWM_SKIP_NEWER_DATABASE_CHECK = "_awm.skip.newer.database.check";

    /**
     * Relative names, so both files are resolved against the process working directory.
     */
    private static final String PREFERENCES_FILE = "awm.properties";
    private static final String PREFERENCES_FILE_DATABASE = "awmdb.properties";
}
