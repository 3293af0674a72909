/*
 * Upgrades a BI catalog, kept either in a database schema or in a directory of files, and then
 * migrates the objects it holds. main reads the command-line switches and picks a connection by
 * host, port and SID, or by service name. It then either rewrites a file catalog or runs the
 * versioned schema upgrade followed by object migration. The schema path reads the stored
 * ComponentBuildVersion and applies each step whose cutoff lies above that version. It then
 * reinstalls the PL/SQL packages from resource files and writes the new version back. Migration
 * and listener calls go by reflection to a MigrateCatalog instance loaded in the constructor, and
 * a backup export to XML runs first when backup is on.
 */
package oracle.dss.persistence.storagemanager.bi.scripts;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.client.BISessionException;
import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameClassPair;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.JDBCGUIDGenerator;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.administration.Export;
import oracle.dss.persistence.migration.MigrationInfo;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.resource.PersistenceServerBundle;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.filemapping.resource.FileAdapterBundle;
import oracle.dss.persistence.util.PersistenceVersionInfo;
import oracle.dss.security.BIUser;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.VersionInfo;
import oracle.jdbc.OracleDriver;

/**
 * The class is also its own default ErrorHandler: log and error text goes to standard output, and
 * trace text goes there only in verbose mode.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class UpgradeCatalog implements ErrorHandler {

    // Static, so it is shared by every instance. upgrade(RunSQL) stores the catalog version it
    // reads here before any step runs, and main reads it afterwards to decide on migration. It
    // stays empty until some upgrade call gets as far as the version query.
    static String m_sqlVersion = "";
    // When true, trace messages are printed, and the setting is passed on to every RunSQL created
    // by the connect-and-upgrade methods.
    boolean m_verbose = false;
    ErrorHandler m_errorHandler;
    Connection m_connection;
    // A one-character newline string that getCommands puts between the fragments of one DDL
    // command.
    public static String _nl = new String(new char[]{'\n'});
    // When true, installPLSQL also runs bibsys.sql after the package scripts.
    boolean m_systemFolderOn = true;
    Locale m_locale = Locale.getDefault();
    // Maps each old id found in a file-catalog entry to its generated replacement. The same old id
    // therefore gets the same new id wherever it appears, in object_id or namedref and in any
    // file, for as long as this instance lives.
    Hashtable m_IDtoGIUD = new Hashtable();
    // Created by upgradeFileCatalog from a JDBC connection. processDirectory and processFile call
    // generateID on it, so it must be set before they run.
    JDBCGUIDGenerator m_generator = null;
    // Defaults to true. main sets it from the b switch, and each migrate overload runs a backup
    // export first while it is true.
    boolean m_backupOn = true;
    // The file the backup export writes to. The backupCatalog methods keep this value whenever
    // they are passed a null or empty path.
    String m_backupFilePath = "catalogBackupFile.xml";
    // Both reflective fields stay null if MigrateCatalog could not be loaded. In that case the
    // migrate and listener methods only log a message, and migrate returns false.
    Class m_migrateClass = null;
    Object m_migrate = null;

    // These cutoffs hold the same values that upgrade compares against as string literals, so
    // changing a constant here does not change which steps upgrade selects.
    public static final String BOTTOM_CUTOFF_VERSION = "2.7.0.13";
    public static final String V_2_5_CUTOFF = "2.7";
    public static final String V_2_7_0_CUTOFF = "2.7.5";
    public static final String V_2_7_5_CUTOFF = "2.8";
    public static final String V_3_2_0_CUTOFF = "3.2.0.48";
    public static final String TOP_CUTOFF_VERSION = "3.2.1.0.1";
    // Equals the componentVersion literal that main passes to every migrate call.
    public static final String COMPONENT_VERSION = "3200";

    // The instance is set as its own handler before loading, so any failure during the reflective
    // load is printed to standard output. A load or setErrorHandler failure is reported and leaves
    // both reflective fields null.
    public UpgradeCatalog() {
        m_errorHandler = this;
        String migratePackage = "oracle.dss.datautil.migration.MigrateCatalog";
        Object instance = null;
        try {
            m_migrateClass = Class.forName(migratePackage);
            instance = m_migrateClass.newInstance();
            if(instance != null) {
                m_migrate = instance;
                // Passes the same handler to MigrateCatalog so that its messages end up where this
                // class sends its own.
                m_migrateClass.getMethod("setErrorHandler",new Class[]{ErrorHandler.class}).invoke(m_migrate, new Object[]{m_errorHandler});
            } else {
                getErrorHandler().log("Could not create an instance of MigrateCatalog", getClass().getName(), "UpgradeCatalog");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "UpgradeCatalog");
        }
    }

    // Builds like the default constructor, then swaps in the given handler, which setErrorHandler
    // also passes on to MigrateCatalog. The connection is kept in m_connection.
    public UpgradeCatalog(ErrorHandler errorHandler,  Connection conn) {
        this();
        setErrorHandler(errorHandler);
        m_connection = conn;
    }

    // Entry point. It prints a version banner, validates the switches, configures verbose mode,
    // driver type and backup, and then dispatches on which connection switches are present. The
    // process always ends through System.exit, with status 1 on bad arguments and 0 otherwise,
    // including after an exception that is caught and printed.
    public static void main(String args[]) {
        String version = VersionInfo.getProperty(oracle.dss.persistence.storagemanager.bi.scripts.UpgradeCatalog.class, "ReleaseDescription");
        String buildNumber = VersionInfo.getProperty(oracle.dss.persistence.storagemanager.bi.scripts.UpgradeCatalog.class, "ComponentBuildVersion");
        System.out.println("bi_upgradecatalog: " + version + " (" + buildNumber + ")");
        LocaleHelper localeHelper = new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle");
        // switches, isRequired and hasValue are read by position: entry i of each array describes
        // switch i. For example, "lu" is entry 10, is optional and takes a value.
        String switches[] = {
            "u", "p", "s", "v", "h", "po", "sid", "j", "b", "path", "lu" 
        };
        boolean isRequired[] = {
            false, false, false, true, false, false, false, false, false, false, 
            false
        };
        boolean hasValue[] = {
            true, true, false, false, false, false, false, false, false, false, 
            true
        };
        // When evaluate returns false, the error text is printed and the process exits with status
        // 1 before any connection is attempted.
        EvaluateArguments evalArgs = new EvaluateArguments(args, switches, isRequired, hasValue, 0, localeHelper.getBundle().getString("14444"), localeHelper);
        try {
            if(!evalArgs.evaluate()) {
                System.out.println(evalArgs.getErrorText());
                System.exit(1);
            } else {
                Hashtable options = new Hashtable(5);
                options = evalArgs.getOptions();
                UpgradeCatalog upgradeCatalog = new UpgradeCatalog();
                if(options.containsKey("v")) {
                    System.out.println("Verbose is set");
                    upgradeCatalog.setVerbose(true);
                }
                // oci8 is the driver type unless the j switch supplies another one. The
                // file-catalog path ignores this value when it opens its own connection.
                String driverType = "oci8";
                if(options.containsKey("j")) {
                    driverType = (String)options.get("j");
                }
                // With b, backup is on and the export goes to the given path. Without b, backup is
                // switched off, overriding the field default of true.
                if(options.containsKey("b")) {
                    String backupFilePath = (String)options.get("b");
                    upgradeCatalog.setBackupOn(true);
                    upgradeCatalog.setBackupFilePath(backupFilePath);
                } else {
                    upgradeCatalog.setBackupOn(false);
                }
                // Any of u, p or lu that was not given yields null here, and that null is passed
                // through to the connect, upgrade and migrate calls.
                String principal = (String)options.get("u");
                String credential = (String)options.get("p");
                String newUser = (String)options.get("lu");
                String componentVersion = "3200";
                // The host branch needs all three of h, po and sid. Otherwise the s switch is
                // tried, and if neither set is complete the program does nothing and exits with
                // status 0.
                if(options.containsKey("h") && options.containsKey("po") && options.containsKey("sid")) {
                    String hostname = (String)options.get("h");
                    String port = (String)options.get("po");
                    String sqlId = (String)options.get("sid");
                    if(options.containsKey("path")) {
                        String path = (String)options.get("path");
                        // For a file catalog, ids are rewritten first and migration follows. The
                        // rewrite needs a database connection only to generate the new ids.
                        upgradeCatalog.upgradeFileCatalog(newUser, path, principal, credential, hostname, port, sqlId, driverType);
                        upgradeCatalog.migrate(newUser, path, componentVersion, principal, credential, hostname, port, sqlId, driverType);
                    } else {
                        // m_sqlVersion is set by the upgrade call of this condition, so this
                        // compares the version from before the upgrade. Objects are migrated only for
                        // catalogs older than 3.2.0.48, and only after an upgrade that went through.
                        if(upgradeCatalog.upgrade(principal, credential, hostname, port, sqlId, driverType)
                           && upgradeCatalog.compareVersion(m_sqlVersion, "3.2.0.48") < 0) {
                            upgradeCatalog.migrate(newUser, principal, credential, hostname, port, sqlId, driverType, componentVersion);
                        }
                    }
                } else if(options.containsKey("s")) {
                    String service = (String)options.get("s");
                    if(options.containsKey("path")) {
                        String path = (String)options.get("path");
                        // The service-name counterpart of the file-catalog branch above: the ids
                        // are rewritten, then the objects are migrated.
                        upgradeCatalog.upgradeFileCatalog(newUser, path, principal, credential, service, driverType);
                        upgradeCatalog.migrate(newUser, path, componentVersion, principal, credential, service, driverType);
                    } else {
                        // Same gate as the host branch: migrate only when the upgrade succeeded
                        // and the catalog was older than 3.2.0.48.
                        if(upgradeCatalog.upgrade(principal, credential, service, driverType)
                           && upgradeCatalog.compareVersion(m_sqlVersion, "3.2.0.48") < 0) {
                            upgradeCatalog.migrate(newUser, principal, credential, service, driverType, componentVersion);
                        }
                    }
                }
            }
        }
        catch(Exception err) {
            err.printStackTrace();
        }
        System.exit(0);
    }

    // Connects by service name. A false return from connect gives false, and a thrown exception is
    // reported and ends the JVM with status 1.
    public boolean upgrade(String principal, String credential, String service, String driverType) {
        RunSQL runSQL = new RunSQL();
        runSQL.setVerbose(m_verbose);
        try {
            if(!runSQL.connect(principal, credential, service, driverType)) {
                return false;
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "upgrade");
            System.exit(1);
        }
        return upgrade(runSQL);
    }

    // Same as the service-name overload, but the connection is opened by host, port and SID.
    public boolean upgrade(String principal, String credential, String hostname, String port, String sqlId, String driverType) {
        RunSQL runSQL = new RunSQL();
        runSQL.setVerbose(m_verbose);
        try {
            if(!runSQL.connect(principal, credential, hostname, port, sqlId, driverType)) {
                return false;
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "upgrade");
            System.exit(1);
        }
        return upgrade(runSQL);
    }

    public boolean upgrade(RunSQL runSQL) {
        boolean allOK = true;
        String newVersion = "N/A";
        ResultSet rs;
        try {
            String fullQuery = "select value from bism_parameters where name = 'ComponentBuildVersion'";
            rs = runSQL.runSQLQuery(fullQuery);
            // A missing bism_parameters row, or a null result set, means the schema cannot be
            // identified, so nothing is changed.
            if(rs == null || !rs.next()) {
                m_errorHandler.log("BI Catalog version could not be retrieved, upgrade aborted", getClass().getName(), "upgrade");
                return false;
            }
            String catalogVersion = rs.getString(1);
            // Stored before the range checks below, so m_sqlVersion is set even when upgrade
            // returns false for an out-of-range version.
            m_sqlVersion = catalogVersion;
            if(compareVersion(catalogVersion, "2.7.0.13") < 0) {
                m_errorHandler.log("BI Catalog cannot be upgraded, the BI Catalog probably dates from a beta release.", getClass().getName(), "upgrade");
                return false;
            }
            // An up-to-date catalog returns false, which also stops main from migrating it.
            if(compareVersion(catalogVersion, "3.2.1.0.1") >= 0) {
                m_errorHandler.log("BI Catalog does not need to be upgraded, the BI Catalog is up-to-date.", getClass().getName(), "upgrade");
                return false;
            }
            if(compareVersion(catalogVersion, "2.7") < 0) {
                m_errorHandler.log("Upgrading schema from 2.5 to 2.7.0 version.", getClass().getName(), "upgrade");
                // The && short-circuits. Once a step fails, the steps after it in this chain are
                // not called at all.
                allOK = allOK && upgrade_2_5(runSQL);
            }
            if(compareVersion(catalogVersion, "2.7.5") < 0) {
                m_errorHandler.log("Upgrading schema from 2.7.0 to 2.7.5 version.", getClass().getName(), "upgrade");
                allOK = allOK && upgrade_2_7(runSQL);
            }
            if(compareVersion(catalogVersion, "2.8") < 0) {
                m_errorHandler.log("Upgrading schema from 2.7.5 to 3.2 version.", getClass().getName(), "upgrade");
                allOK = allOK && upgrade_2_7_5(runSQL);
            }
            if(compareVersion(catalogVersion, "3.2.0.48") <= 0) {
                m_errorHandler.log("Upgrading schema from 3.2.0 Beta to 3.2 version.", getClass().getName(), "upgrade");
                allOK = allOK && upgrade_3_2_Beta(runSQL);
            }
            // installPLSQL is the left operand, so the packages are installed even after an
            // earlier step failed.
            allOK = installPLSQL(runSQL) && allOK;
        }
        catch(Exception e) {
            m_errorHandler.log("BI Catalog version could not be retrieved, upgrade aborted", getClass().getName(), "upgrade");
            return false;
        }
        try {
            // If the build version cannot be read, newVersion stays "N/A", and that text is what
            // gets written to bism_parameters.
            new PersistenceVersionInfo();
            newVersion = PersistenceVersionInfo.getProperty(this, "ComponentBuildVersion");
            m_errorHandler.log("+++++     update version number: " + newVersion, getClass().getName(), "upgrade");
        }
        catch(Exception e) {
            m_errorHandler.log("Version number could not be retrieved using value: " + newVersion, getClass().getName(), "upgrade");
        }
        // The version row is written, and then committed, only while allOK is still true. The
        // value is put into the SQL text by string concatenation.
        allOK = allOK && runSQL.runSQL("update bism_parameters set VALUE = '" + newVersion + "' where NAME = '" + "ComponentBuildVersion" + "'");
        allOK = allOK && runSQL.runSQL("commit");
        m_errorHandler.log("+++++     D O N E", getClass().getName(), "upgrade");
        return allOK;
    }

    // The step for catalogs older than 2.7. It creates the two object types, adds two object-type
    // rows and commits. It then writes the current build version itself, so the stored version is
    // already updated before the later steps run.
    protected boolean upgrade_2_5(RunSQL runSQL) {
        boolean allOK = true;
        m_errorHandler.log("+++++     install D  D  L  for 2.5", getClass().getName(), "upgrade");
        // DDLCommands_2_5 has six entries. After the "/" and "" entries are filtered out, two
        // commands remain: the object type and its table type.
        String commands[] = getCommands("ComponentBuildVersion", true, DDLCommands_2_5);
        for(int i = 0; i < commands.length; i++) {
            // Each command runs only while every earlier one has succeeded.
            allOK = allOK && runSQL.runPLSQL(commands[i]);
        }
        m_errorHandler.log("+++++     update B A S E   D a t a", getClass().getName(), "upgrade");
        allOK = allOK && runSQL.runSQL("insert into BISM_OBJECT_TYPES (OBJECT_TYPE_ID, OBJECT_TYPE_NAME) values(2900,'RelationalDataCache')");
        allOK = allOK && runSQL.runSQL("insert into BISM_OBJECT_TYPES (OBJECT_TYPE_ID, OBJECT_TYPE_NAME) values(3000,'URLState')");
        allOK = allOK && runSQL.runSQL("commit");
        String newVersion = "N/A";
        try {
            new PersistenceVersionInfo();
            newVersion = PersistenceVersionInfo.getProperty(this, "ComponentBuildVersion");
            m_errorHandler.log("+++++     update version number: " + newVersion, getClass().getName(), "upgrade");
        }
        catch(Exception e) {
            m_errorHandler.log("Version number could not be retrieved using value: " + newVersion, getClass().getName(), "upgrade");
        }
        allOK = allOK && runSQL.runSQL("update bism_parameters set VALUE = '" + newVersion + "' where NAME = '" + "ComponentBuildVersion" + "'");
        allOK = allOK && runSQL.runSQL("commit");
        m_errorHandler.log("+++++     D O N E", getClass().getName(), "upgrade");
        return allOK;
    }

    // Widens the three comp_subtype columns of bism_objects. Because of the && chain, the first
    // failing alter skips the remaining alters and the commit.
    protected boolean upgrade_2_7(RunSQL runSQL) {
        boolean allOK = true;
        m_errorHandler.log("+++++     increase size of comp_subtype1,2,3 in  bism_objects", getClass().getName(), "upgrade");
        allOK = allOK && runSQL.runSQL("alter table bism_objects modify (comp_subtype1 varchar2(256) default null)");
        allOK = allOK && runSQL.runSQL("alter table bism_objects modify (comp_subtype2 varchar2(512) default null)");
        allOK = allOK && runSQL.runSQL("alter table bism_objects modify (comp_subtype3 varchar2(1333) default null)");
        allOK = allOK && runSQL.runSQL("commit");
        return true;
    }

    // Only the outcome of the object_name alter reaches the return value. The DDL script, the new
    // columns, the base-data inserts and the privileged-user insert all run whatever their
    // results, so a drop that fails on a missing object does not stop the step.
    protected boolean upgrade_2_7_5(RunSQL runSQL) {
        boolean allOK = true;
        String fullQuery = null;
        m_errorHandler.log("+++++     increase size of object_name in  bism_objects", getClass().getName(), "upgrade");
        allOK = allOK && runSQL.runSQL("alter table bism_objects modify (object_name varchar2(256) default null)");
        runSQL.runSQL("commit");
        m_errorHandler.log("+++++     install D  D  L  for 2.7.5", getClass().getName(), "upgrade");
        // The rem, "" and "/" entries of DDLCommands_2_7_5 are filtered out, leaving only
        // executable statements and PL/SQL blocks.
        String commands[] = getCommands("ComponentBuildVersion", true, DDLCommands_2_7_5);
        for(int i = 0; i < commands.length; i++) {
            runSQL.runPLSQL(commands[i]);
        }
        m_errorHandler.log("+++++     add new columns to bism_objects", getClass().getName(), "upgrade");
        // Adds the two columns that later versions rely on. upgrade_3_2_Beta retypes
        // TIME_DATE_LAST_ACCESSED, which is added here.
        fullQuery = "alter table bism_objects add (EXTENSIBLE_ATTRIBUTES  SYS.XMLTYPE default null)";
        runSQL.runSQL(fullQuery);
        fullQuery = "alter table bism_objects add (TIME_DATE_LAST_ACCESSED date default sysdate)";
        runSQL.runSQL(fullQuery);
        runSQL.runSQL("commit");
        m_errorHandler.log("+++++     update B A S E   D a t a", getClass().getName(), "upgrade");
        runSQL.runSQL("insert into BISM_OBJECT_TYPES (OBJECT_TYPE_ID, OBJECT_TYPE_NAME) values(0200,'Shortcut')");
        runSQL.runSQL("insert into BISM_OBJECT_TYPES (OBJECT_TYPE_ID, OBJECT_TYPE_NAME) values(3100,'GraphStyle')");
        runSQL.runSQL("insert into BISM_OBJECT_TYPES (OBJECT_TYPE_ID, OBJECT_TYPE_NAME) values(3200,'DimensionCalc')");
        runSQL.runSQL("commit");
        m_errorHandler.log("Populating bism_privileged_users", getClass().getName(), "upgrade");
        // This has to run after the DDL above, which drops and recreates bism_privileged_users. It
        // records the schema of the current session.
        runSQL.runSQL("insert into bism_privileged_users (SCHEMANAME) values (sys_context('userenv','session_user'))");
        runSQL.runSQL("commit");
        m_errorHandler.log("+++++     D O N E", getClass().getName(), "upgrade");
        return allOK;
    }

    // Converts the TIME% columns of bism_objects to timestamp with local time zone, then recreates
    // bism_temp with matching column types. Any exception is logged and gives false. The outcomes
    // of the individual statements are not checked.
    protected boolean upgrade_3_2_Beta(RunSQL runSQL) {
        try
        {
            int columnCount = 0;
            boolean convertTMC = true;
            boolean convertTMM = true;
            boolean convertTLA = true;
            // Finds the current types of the time columns so that columns already converted are
            // skipped. That lets the step run more than once on the same schema.
            String ddl = "select column_name, data_type from user_tab_columns where table_name = 'BISM_OBJECTS' and column_name like 'TIME%'";
            ResultSet rs = runSQL.runSQLQuery(ddl);
            if(rs != null)
                while(rs.next()) 
                {
                    // A count of zero means that no TIME% column of BISM_OBJECTS is visible in
                    // this schema.
                    columnCount++;
                    String columnName = rs.getString(1);
                    String dataType = rs.getString(2);
                    m_errorHandler.trace("Before upgrade, column " + columnName + " is type " + dataType + "!", getClass().getName(), "upgrade");
                    // Any type starting with TIMESTAMP counts as already converted, including a
                    // plain TIMESTAMP without a time zone.
                    if(dataType.toUpperCase().startsWith("TIMESTAMP")) {
                        if(columnName.equalsIgnoreCase("TIME_DATE_CREATED")) {
                            convertTMC = false;
                            continue;
                        }
                        if(columnName.equalsIgnoreCase("TIME_DATE_MODIFIED")) {
                            convertTMM = false;
                            continue;
                        }
                        if(columnName.equalsIgnoreCase("TIME_DATE_LAST_ACCESSED")) {
                            convertTLA = false;
                        }   
                    }                    
                }
            if(columnCount == 0) {
                m_errorHandler.log("BISM_OBJECTS table could not be found in this schema !", getClass().getName(), "upgrade");
                return false;
            }
            m_errorHandler.log("+++++     changing column types to timestamp with local time zone", getClass().getName(), "upgrade");
            // temp holds each column's values while that column is emptied and retyped, and the
            // values are copied back afterwards.
            ddl = "alter table bism_objects add (temp timestamp with local time zone)";
            runSQL.runSQL(ddl);
            if(convertTMC == true) {
                ddl = "update bism_objects set temp = time_date_created";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set  time_date_created = null";
                runSQL.runSQL(ddl);
                ddl = "alter table bism_objects modify (time_date_created timestamp with local time zone)";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set time_date_created = temp";
                runSQL.runSQL(ddl);
            }
            if(convertTMM == true) {
                // temp is cleared before it receives the next column's values.
                ddl = "update bism_objects set temp = null";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set temp = time_date_modified";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set  time_date_modified = null";
                runSQL.runSQL(ddl);
                ddl = "alter table bism_objects modify (time_date_modified timestamp with local time zone)";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set time_date_modified = temp";                                
                runSQL.runSQL(ddl);
            }
            if(convertTLA == true) {
                ddl = "update bism_objects set temp = null";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set temp = time_date_last_accessed";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set  time_date_last_accessed = null";
                runSQL.runSQL(ddl);
                ddl = "alter table bism_objects modify (time_date_last_accessed timestamp with local time zone)";
                runSQL.runSQL(ddl);
                ddl = "update bism_objects set time_date_last_accessed = temp";                               
                runSQL.runSQL(ddl);
            }
            // The helper column is dropped once all three conversions are done.
            ddl = "alter table bism_objects drop column temp";
            runSQL.runSQL(ddl);
            ddl = "commit";
            runSQL.runSQL(ddl);
            // DDLCommands_3_2_Beta drops bism_temp and creates it again with the new timestamp
            // types.
            String commands[] = getCommands("ComponentBuildVersion", true, DDLCommands_3_2_Beta);
            for(int i = 0; i < commands.length; i++)
                runSQL.runPLSQL(commands[i]);

            // Reached whenever no exception was thrown, whatever the individual statements
            // returned.
            return true;
        }
        catch(Exception ex) {
            m_errorHandler.log("Failed to upgrade catalog, error : " + ex.getMessage(), getClass().getName(), "upgrade_3_2_Beta");
        }
        return false;
    }

    // Runs the package scripts in this fixed order and then recompiles the packages and the
    // trigger. The return value depends only on the final INVALID-status query, not on the results
    // of the executeSQLFile calls.
    protected boolean installPLSQL(RunSQL runSQL) {
        m_errorHandler.log("+++++     install/update package (using biberrcs.pls)", getClass().getName(), "install");
        executeSQLFile("biberrcs.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibcnsts.pls)", getClass().getName(), "install");
        executeSQLFile("bibcnsts.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibutils.pls and bibutilb.pls)", getClass().getName(), "install");
        executeSQLFile("bibutils.pls", runSQL);
        executeSQLFile("bibutilb.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibacls.pls and bibaclb.pls)", getClass().getName(), "install");
        executeSQLFile("bibacls.pls", runSQL);
        executeSQLFile("bibaclb.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibcores.pls and bibcoreb.pls)", getClass().getName(), "install");
        executeSQLFile("bibcores.pls", runSQL);
        executeSQLFile("bibcoreb.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibascts.pls and bibasctb.pls)", getClass().getName(), "install");
        executeSQLFile("bibascts.pls", runSQL);
        executeSQLFile("bibasctb.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibexps.pls and bibexpb.pls)", getClass().getName(), "install");
        executeSQLFile("bibexps.pls", runSQL);
        executeSQLFile("bibexpb.pls", runSQL);
        executeSQLFile("bibexpws.pls", runSQL);
        executeSQLFile("bibexpwb.pls", runSQL);
        m_errorHandler.log("+++++     install/update package (using bibcalcflts.pls and bibcalcfltb.pls)", getClass().getName(), "install");
        executeSQLFile("bibcalcflts.pls", runSQL);
        executeSQLFile("bibcalcfltb.pls", runSQL);
        // The SYSTEM folder and PUBLIC group script is run only while setSystemFolderOn has left
        // this true.
        if(m_systemFolderOn) {
            m_errorHandler.log("+++++     install/update SYSTEM folder and PUBLIC group (using bibsys.sql)", getClass().getName(), "install");
            executeSQLFile("bibsys.sql", runSQL);
        }
        try {
            // The result of each recompile is ignored. Only an exception gives false here.
            runSQL.runSQL("alter package BISM_ERRORCODES compile");
            runSQL.runSQL("alter package BISM_CONSTANTS compile");
            runSQL.runSQL("alter package BISM_UTILS compile");
            runSQL.runSQL("alter package BISM_ACCESS_CONTROL compile");
            runSQL.runSQL("alter package BISM_CORE compile");
            runSQL.runSQL("alter package BISM_WEAKAGGREGATES compile");
            runSQL.runSQL("alter package BISM_EXPORT_READER compile");
            runSQL.runSQL("alter package BISM_EXPORT_WRITER compile");
            runSQL.runSQL("alter package BISM_CALC_FILTER compile");
            runSQL.runSQL("alter trigger BISM_ASSIGN_PRIVS compile");
        }
        catch(Exception e) {
            m_errorHandler.log("Failed to validate installed packages, error : " + e.getMessage(), getClass().getName(), "install");
            return false;
        }
        boolean invalid;
        try
        {
            invalid = false;
            // Checks the ten objects just installed. All invalid ones are logged before the method
            // returns false.
            String ddl = " select object_name from user_objects where object_name in ('BISM_ERRORCODES','BISM_CONSTANTS','BISM_UTILS','BISM_ACCESS_CONTROL','BISM_CORE','BISM_WEAKAGGREGATES','BISM_EXPORT_READER','BISM_EXPORT_WRITER','BISM_CALC_FILTER','BISM_ASSIGN_PRIVS') and status = 'INVALID'";
            ResultSet rs = runSQL.runSQLQuery(ddl);
            if(rs != null)
                while(rs.next()) 
                {
                    invalid = true;
                    String objectName = rs.getString(1);
                    m_errorHandler.log("Object " + objectName + " is invalid after installation!", getClass().getName(), "install");
                }
        }
        catch(Exception e) {
            m_errorHandler.log("Failed to validate installed packages, error : " + e.getMessage(), getClass().getName(), "install");
            return false;
        }
        return !invalid;
    }

    // Each inner array is one command, with its lines joined by newlines in getCommands. Entries
    // of "/" or "" only separate commands and are removed before execution.
    public String DDLCommands_2_5[][] = {
        {
            "create or replace type bism_objects_obj_new_t as object", "(", "    USER_VISIBLE         varchar2(1),", "    OBJECT_TYPE_ID       number(5),", "    VERSION              number(6),", "    TIME_DATE_CREATED    date,", "    TIME_DATE_MODIFIED   date,", "    OBJECT_ID            raw(16),", "    CONTAINER_ID         raw(16),", "    FOLDER_ID            raw(16),", "    CREATED_BY           VARCHAR2(64),", "    LAST_MODIFIED_BY     VARCHAR2(64),", "    OBJECT_NAME          varchar2(1333),", "    TITLE                varchar2(128),", "    APPLICATION          varchar2(256),", "    DATABASE             varchar2(256),", "    DESCRIPTION          varchar2(1333),", 
            "    KEYWORDS             varchar2(1333),", "    XML                  clob,", "    APPLICATION_SUBTYPE1 varchar2(32) ,", "    COMP_SUBTYPE1        varchar2(32),", "    COMP_SUBTYPE2        varchar2(256) ,", "    COMP_SUBTYPE3        varchar2(512)", ")"
        }, 
        {
            "/"
        }, 
        {
            ""
        }, 
        {
            "create or replace type bism_objects_table_new_t as table of bism_objects_obj_new_t;"
        }, 
        {
            "/"
        }, 
        {
            ""
        }
    };
    // Drops come before creates so that the objects can be built again on a rerun. The trigger is
    // created through execute immediate inside an anonymous block. The next block copies each
    // folder's permission rows to the visible objects in it, writing privilege 30 as 20 and
    // skipping rows of 10 or less.
    public String DDLCommands_2_7_5[][] = {
        {
            "drop table BISM_TEMP"
        }, 
        {
            "create global temporary table bism_temp", "(", "SEQID  NUMBER(20), ", "USER_VISIBLE  VARCHAR2(1),", "OBJECT_TYPE_ID  NUMBER(5),", "VERSION  NUMBER(6),", "TIME_DATE_CREATED DATE,", "TIME_DATE_MODIFIED DATE,", "OBJECT_ID  RAW(16),", "CONTAINER_ID RAW(16),", "FOLDER_ID   RAW(16),", "CREATED_BY  VARCHAR2(64),", "LAST_MODIFIED_BY VARCHAR2(64),", "OBJECT_NAME VARCHAR2(1333),", "TITLE VARCHAR2(128),", "APPLICATION VARCHAR2(256),", "DATABASE VARCHAR2(256),", "DESCRIPTION VARCHAR2(1333),", "KEYWORDS  VARCHAR2(1333),", 
            "XML CLOB,", "APPLICATION_SUBTYPE1 VARCHAR2(32),", "COMP_SUBTYPE1 VARCHAR2(256),", "COMP_SUBTYPE2 VARCHAR2(512),", "COMP_SUBTYPE3 VARCHAR2(1333),", "EXTENSIBLE_ATTRIBUTES CLOB,", "TIME_DATE_LAST_ACCESSED DATE,", "IS_SHORTCUTON VARCHAR2(1),", "PRIVILEGE NUMBER", ")"
        }, 
        {
            ""
        }, 
        {
            "create index BISM_OBJECTS_CID", "    on BISM_OBJECTS (CONTAINER_ID)"
        }, 
        {
            ""
        }, 
        {
            "create index BISM_OBJECTS_FID", "    on BISM_OBJECTS (FOLDER_ID)"
        }, 
        {
            ""
        }, 
        {
            "create index BISM_PERMISSIONS_K2", "    on BISM_PERMISSIONS (OBJECT_ID)"
        }, 
        {
            ""
        }, 
        {
            "create index BISM_PERMISSIONS_K3", "    on BISM_PERMISSIONS (SUBJECT_ID)"
        }, 
        {
            ""
        }, 
        {
            "drop sequence BISM_SEARCH_SEQ"
        }, 
        {
            ""
        }, 
        {
            "create sequence BISM_SEARCH_SEQ START WITH 1 " + "INCREMENT BY 1 " + "MAXVALUE 99999999999999999999 " + "CYCLE"
        }, {
            "/"
        }, {
            ""
        }, {
            ""
        }, {
            "alter table bism_aggregates drop constraint BISM_AGGREGATES_PK"
        }, {
            "alter table bism_aggregates add constraint BISM_AGGREGATES_PK primary key (CONTAINER_ID, CONTAINEE_ID, AGGREGATE_INFO)"
        }, {
            "drop index BISM_AGGREGATES_UK"
        }, {
            "create index BISM_AGGREGATES_UK", "    on BISM_AGGREGATES (CONTAINEE_ID, CONTAINER_ID)"
        }, {
            ""
        }, {
            "rem"
        }, {
            "rem install trigger after populating database with ROOT and SUPER-ROOT"
        }, {
            "rem otherwise we the installer gets full permissions even on ROOT and"
        }, {
            "rem SUPER-ROOT"
        }, {
            "rem"
        }, {
            "/"
        },
        {
            "declare", "begin", "execute immediate 'CREATE or replace TRIGGER bism_assign_privs", "after insert on bism_objects", "for each row", "declare", "type sub_t is table of BISM_PERMISSIONS.SUBJECT_ID%type;", "type priv_t is table of BISM_PERMISSIONS.PRIVILEGE%type;", "sub_var sub_t := sub_t();", "priv_var priv_t := priv_t();", "begin", "select subject_id,privilege bulk collect into sub_var,priv_var from bism_permissions where object_id = :new.folder_id;", "if :new.object_type_id = 100 then", 
            "for i in 1..sub_var.COUNT loop", "insert into bism_permissions values(sub_var(i),:new.object_id,priv_var(i));", "end loop;", "else", "for i in 1..sub_var.COUNT loop", "-- for objects, map ADD_FOLDER privilege to READ privilege, LIST privilege to no access", "-- do not assign privilege if it is LIST privilege", "if priv_var(i) > 10 then", "if priv_var(i) = 30 then", 
            "insert into bism_permissions values(sub_var(i),:new.object_id,20);", "else", "insert into bism_permissions values(sub_var(i),:new.object_id,priv_var(i));", "end if;", "end if;", "end loop;", "end if;", "end;';", "end;"
        }, {
            "/"
        }, {
            "declare", "type sub_t is table of BISM_PERMISSIONS.SUBJECT_ID%type;", "type priv_t is table of BISM_PERMISSIONS.PRIVILEGE%type;", "type objid_t is table of BISM_OBJECTS.OBJECT_ID%type;", "sub_var sub_t := sub_t();", "priv_var priv_t := priv_t();", "objid_var objid_t := objid_t();", "begin", "select p.subject_id,p.privilege, o.object_id bulk collect into sub_var,priv_var, objid_var from bism_objects o, bism_permissions p where o.user_visible = 'Y' and o.object_type_id != '100' and o.folder_id = p.object_id;", "if sub_var is not null and sub_var.count > 0 then", "for i in sub_var.FIRST..sub_var.LAST loop", 
            "-- for objects, map ADD_FOLDER privilege to READ privilege, LIST privilege to no access", "-- do not assign privilege if it is LIST privilege", "if priv_var(i) > 10 then", "if priv_var(i) = 30 then", "insert into bism_permissions values(sub_var(i), objid_var(i), 20);", "else", "insert into bism_permissions values(sub_var(i),objid_var(i), priv_var(i));", "end if;", "end if;", "end loop;", "end if;", 
            "commit;", "end;"
        }, {
            "/"
        }, {
            "drop table BISM_OLAP_UNIQUEID"
        }, {
            "drop table bism_privileged_users"
        }, {
            "drop package bism_test"
        }, {
            "create table bism_privileged_users", "(", "    schemaname varchar2(64) not null", ")"
        }, {
            ""
        }, {
            "create or replace type bism_user_group as object", "(", "    groupname varchar2(64)", ");"
        }, {
            "/"
        }, {
            ""
        }, {
            "create type bism_user_groups as table of bism_user_group;"
        }, {
            "/"
        }, {
            ""
        }, {
            "create global temporary table BISM_OLAP_UNIQUEID (UNIQUE_ID VARCHAR(2000))"
        }, {
            "/"
        }, {
            ""
        }, {
            "drop table bism_export"
        }, {
            "create table bism_export", "(", "group_name raw(16),", "group_id raw(16) not null,", "file_name nvarchar2(1333),", "time_created timestamp,", "text nclob,", "binarydata blob,", "constraint BISM_EXPORT_PK primary key (group_name,file_name)", ")", "NOCACHE NOLOGGING"
        }, 
        {
            "/"
        }, 
        {
            ""
        }, 
        {
            "DROP table BISM_EXPORT_TEMP"
        }, 
        {
            "create global temporary table BISM_EXPORT_TEMP", "(", "group_name raw(16),", "group_id raw(16),", "file_name nvarchar2(1333),", "time_created timestamp,", "text nclob,", "binarydata blob,", "constraint BISM_EXPORT_TEMP_PK primary key (group_name,file_name)", ")", "ON COMMIT preserve ROWS"
        }, 
        {
            "/"
        }
    };
    // Recreates bism_temp with timestamp with local time zone columns, to match the retyped
    // bism_objects columns.
    public String DDLCommands_3_2_Beta[][] = {
        {
            "drop table BISM_TEMP"
        }, 
        {
            "create global temporary table bism_temp", "(", "SEQID  NUMBER(20), ", "USER_VISIBLE  VARCHAR2(1),", "OBJECT_TYPE_ID  NUMBER(5),", "VERSION  NUMBER(6),", "TIME_DATE_CREATED TIMESTAMP WITH LOCAL TIME ZONE,", "TIME_DATE_MODIFIED TIMESTAMP WITH LOCAL TIME ZONE,", "OBJECT_ID  RAW(16),", "CONTAINER_ID RAW(16),", "FOLDER_ID   RAW(16),", "CREATED_BY  VARCHAR2(64),", "LAST_MODIFIED_BY VARCHAR2(64),", "OBJECT_NAME VARCHAR2(1333),", "TITLE VARCHAR2(128),", "APPLICATION VARCHAR2(256),", "DATABASE VARCHAR2(256),", "DESCRIPTION VARCHAR2(1333),", 
            "KEYWORDS  VARCHAR2(1333),", "XML CLOB,", "APPLICATION_SUBTYPE1 VARCHAR2(32),", "COMP_SUBTYPE1 VARCHAR2(256),", "COMP_SUBTYPE2 VARCHAR2(512),", "COMP_SUBTYPE3 VARCHAR2(1333),", "EXTENSIBLE_ATTRIBUTES CLOB,", "TIME_DATE_LAST_ACCESSED TIMESTAMP WITH LOCAL TIME ZONE,", "IS_SHORTCUTON VARCHAR2(1),", "PRIVILEGE NUMBER", ")"
        }, {
            "/"
        }
    };

    // Joins each inner array into one string with newlines. For example, {"create index X", "
    // on T (C)"} becomes "create index X\n    on T (C)". When removeEmptyCommands is true, the
    // trimmed command is dropped if it starts with "--", "show" or "rem" in any case, or equals ""
    // or "/". The name parameter is not read.
    public String[] getCommands(String name, boolean removeEmptyCommands, String DDLCommands[][]) {
        String commands[] = new String[DDLCommands.length];
        for(int i = 0; i < DDLCommands.length; i++) {
            commands[i] = "";
            for(int j = 0; j < DDLCommands[i].length; j++) {
                // No newline is put before the first fragment, so a one-line command is copied
                // unchanged.
                if(j > 0) {
                    commands[i] = commands[i] + _nl;
                }
                commands[i] = commands[i] + DDLCommands[i][j];
            }

        }

        if(removeEmptyCommands) {
            Vector newCommands = new Vector(commands.length);
            for(int i = 0; i < commands.length; i++) {
                String c = commands[i];
                // The test is applied to the whole joined command. A multi-line command is
                // therefore kept or dropped as a unit, based on how its first line begins.
                if(!c.trim().startsWith("--") && !c.trim().toLowerCase().startsWith("show") && !c.trim().toLowerCase().equals("") && !c.trim().toLowerCase().equals("/") && !c.trim().toLowerCase().startsWith("rem")) {
                    newCommands.addElement(c);
                }
            }

            commands = new String[newCommands.size()];
            int i = 0;
            Enumeration elements;
            // The loop body is empty: the for update copies each kept command into the resized
            // array in Vector order.
            for(elements = newCommands.elements(); elements.hasMoreElements(); commands[i++] = (String)elements.nextElement());
        }
        return commands;
    }

    // Replaces every occurrence by repeatedly finding the first one, rebuilding the string and
    // searching again from the start. For example, "a.b.c" with "." replaced by "/" gives "a/b.c"
    // and then "a/b/c". toBeReplaced must not be empty and replaceBy must not contain it, or the
    // search never ends.
    public static String substituteString(String original, String toBeReplaced, String replaceBy) {
        int pos = 0;
        for(; (pos = original.indexOf(toBeReplaced)) >= 0; original = (pos > 0 ? original.substring(0, pos) : "") + replaceBy + (pos < original.length() ? original.substring(pos + toBeReplaced.length()) : "")) { }
        return original;
    }

    public void setVerbose(boolean verbose) {
        m_verbose = verbose;
    }

    public boolean isVerbose() {
        return m_verbose;
    }

    // The new handler is passed on to MigrateCatalog as well. If MigrateCatalog is not loaded, the
    // new handler logs that fact.
    public void setErrorHandler(ErrorHandler errorHandler) {
        m_errorHandler = errorHandler;
        try {
            if(m_migrate != null && m_migrateClass != null) {
                m_migrateClass.getMethod("setErrorHandler", new Class[]{
                    ErrorHandler.class
                }).invoke(m_migrate, new Object[] {
                    m_errorHandler
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "setErrorHandler");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "setErrorHandler");
        }
    }

    public ErrorHandler getErrorHandler() {
        return m_errorHandler;
    }

    // Prints only the exception message. The class and method names are not used.
    public void error(Throwable e, String klass, String method) {
        System.out.println(e.getMessage());
    }

    public void log(String msg, String klass, String method) {
        System.out.println(msg);
    }

    // Prints only in verbose mode, so the per-column type traces in upgrade_3_2_Beta appear only
    // with the v switch.
    public void trace(String msg, String klass, String method) {
        if(m_verbose) {
            System.out.println(msg);
        }
    }

    int compareVersion(String v1, String v2) {
        int i1 = 0;
        int i2 = 0;
        StringTokenizer tokenizer1 = new StringTokenizer(v1, ".");
        StringTokenizer tokenizer2 = new StringTokenizer(v2, ".");
        while(tokenizer1.hasMoreTokens() && tokenizer2.hasMoreTokens())  {
            i1 = (new Integer(tokenizer1.nextToken())).intValue();
            i2 = (new Integer(tokenizer2.nextToken())).intValue();
            if(i1 != i2) {
                return i1 - i2;
            }
        }
        if(tokenizer1.hasMoreTokens()) {
            return 1;
        }
        if(tokenizer2.hasMoreTokens()) {
            return -1;
        } else {
            return 0;
        }
    }

    // Runs a script found as a resource next to the RunSQL class. Directive and comment lines are
    // skipped, the remaining lines are collected, and each "/" line sends the collected text as
    // one PL/SQL block. Text after the last "/" is never executed. A missing resource makes the
    // reader constructor throw, which is reported and gives false.
    public boolean executeSQLFile(String fileName, RunSQL runSQL) {
        boolean success = true;
        StringBuffer DDLCommand = new StringBuffer(1000);
        int NL = 10;
        try {
            InputStream inputStream = runSQL.getClass().getResourceAsStream(fileName);
            BufferedReader rdr = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            int count;
            for(count = 0; (line = rdr.readLine()) != null;) 
            {
                // A line is skipped if, after trimming, it begins with "--", "show", "rem",
                // "whenever", "exit;" or "set verify off" in any case, or is empty.
                if(line.trim().startsWith("--") || line.trim().toLowerCase().startsWith("show") || line.trim().toLowerCase().equals("") || line.trim().toLowerCase().startsWith("rem") || line.trim().toLowerCase().startsWith("whenever") || line.trim().toLowerCase().startsWith("exit;") || line.trim().toLowerCase().startsWith("set verify off"))
                    continue;
                if(line.trim().equals("/")) 
                {
                    // Two consecutive "/" lines send nothing, because the buffer is still empty.
                    if(!DDLCommand.toString().trim().equals(""))
                        runSQL.runPLSQL(DDLCommand.toString());
                    DDLCommand = new StringBuffer(1000);
                    continue;
                }
                // count is not reset after each block, so every block after the first in a file
                // begins with a newline.
                if(count != 0)
                    DDLCommand.append((char)NL);
                count++;
                DDLCommand.append(line);
            }

        }
        catch(Exception e) {
            m_errorHandler.error(e, getClass().getName(), "executeSQLFile");
            success = false;
        }
        return success;
    }

    public void setSystemFolderOn(boolean m_systemFolderOn) {
        this.m_systemFolderOn = m_systemFolderOn;
    }

    public boolean isSystemFolderOn() {
        return m_systemFolderOn;
    }

    // A null locale falls back to the JVM default, so getLocale never returns null after this
    // call.
    public void setLocale(Locale locale) {
        if(locale == null) {
            locale = Locale.getDefault();
        }
        m_locale = locale;
    }

    public Locale getLocale() {
        if(m_locale == null) {
            m_locale = Locale.getDefault();
        }
        return m_locale;
    }

    // Opens a host, port and SID connection and checks the stored version. A failed connect gives
    // false, and an exception ends the JVM with status 1.
    public boolean isUpgraded(String principal, String credential, String hostname, String port, String sqlId, String principal2, String driverType, String newVersion) {
        RunSQL runSQL = new RunSQL();
        runSQL.setVerbose(m_verbose);
        try {
            if(!runSQL.connect(principal, credential, hostname, port, sqlId, driverType)) {
                return false;
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "isUpgraded");
            System.exit(1);
        }
        return isUpgraded(runSQL, newVersion);
    }

    // Same as the host overload, but it connects by service name.
    public boolean isUpgraded(String principal, String credential, String service, String principal2, String driverType, String newVersion) {
        RunSQL runSQL = new RunSQL();
        runSQL.setVerbose(m_verbose);
        try {
            if(!runSQL.connect(principal, credential, service, driverType)) {
                return false;
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "isUpgraded");
            System.exit(1);
        }
        return isUpgraded(runSQL, newVersion);
    }

    // True only when the stored version is at or above newVersion. For example, a stored
    // "3.2.1.0.1" against "3.2.1.0.1" compares as 0, so the catalog counts as upgraded. A missing
    // row or a query error gives false.
    public boolean isUpgraded(RunSQL runSQL, String newVersion) {
        boolean upToDate = false;
        try {
            String fullQuery = "select value from bism_parameters where name = 'ComponentBuildVersion'";
            ResultSet rs = runSQL.runSQLQuery(fullQuery);
            if(rs == null || !rs.next()) {
                m_errorHandler.log("BI Catalog version could not be retrieved, upgrade aborted", getClass().getName(), "isUpgraded");
                return false;
            }
            String catalogVersion = rs.getString(1);
            if(compareVersion(catalogVersion, newVersion) >= 0) {
                m_errorHandler.log("BI Catalog does not need to be upgraded, the BI Catalog is up-to-date.", getClass().getName(), "isUpgraded");
                upToDate = true;
            }
        }
        catch(Exception e) {
            m_errorHandler.log("BI Catalog version could not be retrieved", getClass().getName(), "isUpgraded");
            return false;
        }
        return upToDate;
    }

    // A file catalog counts as upgraded once its root directory holds folder.uid, which
    // processDirectory creates. Subdirectories are not checked.
    public boolean isFileCatalogUpgraded(String path) throws NamingException {
        File dir = new File(path);
        if(!dir.exists()) {
            throw new BICannotProceedException(FileAdapterBundle.class, "14820", null, getLocale(), null);
        }
        if(!dir.isDirectory()) {
            throw new BICannotProceedException(FileAdapterBundle.class, "14821", null, getLocale(), null);
        }
        File file = new File(path + File.separatorChar + "folder.uid");
        if(!file.exists()) {
            return false;
        } else {
            return true;
        }
    }

    // The connection is always opened with the thin driver, whatever driverType holds. It only
    // feeds the id generator.
    public boolean upgradeFileCatalog(String principal, String path, String principal2, String credential, String hostname, String port, String sqlId, String driverType) throws BINamingException, BICannotProceedException {
        return upgradeFileCatalog(principal, path, getConnection(hostname, port, sqlId, principal2, credential));
    }

    // The connection is always opened with the oci8 driver and the service name.
    public boolean upgradeFileCatalog(String principal, String path, String principal2, String credential, String service, String driverType) throws BINamingException, BICannotProceedException {
        return upgradeFileCatalog(principal, path, getConnection(service, principal2, credential));
    }

    // The path must be an existing directory. The id generator is built over the connection, and
    // then the whole tree is rewritten starting at the root.
    public boolean upgradeFileCatalog(String principal, String path, Connection conn) throws BINamingException, BICannotProceedException {
        File dir = new File(path);
        if(!dir.exists()) {
            throw new BICannotProceedException(FileAdapterBundle.class, "14820", null, getLocale(), null);
        }
        if(!dir.isDirectory()) {
            throw new BICannotProceedException(FileAdapterBundle.class, "14821", null, getLocale(), null);
        }
        Hashtable env = new Hashtable(1);
        env.put("olap_jdbc_connection", conn);
        m_generator = new JDBCGUIDGenerator(env);
        processDirectory(dir, true);
        return true;
    }

    // Walks the tree depth first. Every file except folder.uid is rewritten, whether or not its
    // directory already has a folder.uid. A directory without folder.uid gets one. A failure to
    // create folder.uid is logged and the walk goes on, while a failed file rewrite throws and
    // ends the walk.
    private void processDirectory(File dir, boolean root) throws BINamingException {
        File files[] = dir.listFiles();
        boolean foundFolderUid = false;
        for(int i = 0; i < files.length; i++)
            if(files[i].isDirectory())
                processDirectory(files[i], false);
            else
            if("folder.uid".equals(files[i].getName()))
                foundFolderUid = true;
            else
                processFile(files[i]);

        if(!foundFolderUid)
            try {
                File uid = new File(dir, "folder.uid");
                uid.createNewFile();
                PrintWriter w = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(uid), "UTF8")));
                if(root) {
                    // The root directory's folder.uid gets the fixed text 31 instead of a
                    // generated id.
                    w.println("31");
                } else {
                    // Each subdirectory gets a fresh generated id.
                    String guid = m_generator.generateID();
                    w.println(guid);
                }
                w.close();
                w = null;
            }
            catch(IOException e) {
                getErrorHandler().log("Error creating a folder.uid file in directory " + dir.getAbsolutePath(), getClass().getName(), "upgradeFileCatalog");
                getErrorHandler().error(e, getClass().getName(), "upgradeFileCatalog");
            }
    }

    // Copies the file to a sibling named with a "__" suffix, replacing old ids, and then puts the
    // copy in place of the original. The first line is copied unchanged. Lines that start with
    // "<![CDATA" pass through untouched. On other lines, the first object_id and the first
    // namedref value are each mapped through m_IDtoGIUD.
    private void processFile(File file) throws BINamingException {
        BufferedReader reader = null;
        PrintWriter writer = null;
        File writeFile = null;
        try {
            writeFile = new File(file.getPath() + "__");
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF8"));
            writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(writeFile), "UTF8")));
            String shortName = reader.readLine();
            writer.println(shortName);
            String line = reader.readLine();
            while(line != null) 
            {
                if(line.startsWith("<![CDATA")) {
                    writer.println(line);
                    line = reader.readLine();
                    continue;
                }
                // Worked example: given x object_id="17" y, the prefix "x " is kept and
                // object_id=" is written. The opening and closing quotes are found, so oid is 17.
                // Its mapped id G is written, and then the rest, " y", follows the closing quote.
                // The result is x object_id="G" y.
                int index = line.indexOf("object_id");
                if(index > -1) {
                    StringBuffer newLine = new StringBuffer(line.substring(0, index));
                    newLine.append("object_id");
                    newLine.append("=\"");
                    index = line.indexOf('"', index);
                    int endIndex = line.indexOf('"', index + 1);
                    String oid = line.substring(index + 1, endIndex);
                    // A new id is generated only the first time an old id is seen, so a namedref
                    // that points to an object_id gets the same new id.
                    String id = (String)m_IDtoGIUD.get(oid);
                    if(id == null) {
                        id = m_generator.generateID();
                        m_IDtoGIUD.put(oid, id);
                    }
                    newLine.append(id);
                    newLine.append("\"");
                    newLine.append(line.substring(endIndex + 1));
                    line = newLine.toString();
                }
                // This runs on the line already rewritten for object_id, so one line can have both
                // attributes replaced.
                index = line.indexOf("namedref");
                if(index > -1) {
                    StringBuffer newLine = new StringBuffer(line.substring(0, index));
                    newLine.append("namedref");
                    newLine.append("=\"");
                    index = line.indexOf('"', index);
                    int endIndex = line.indexOf('"', index + 1);
                    String oid = line.substring(index + 1, endIndex);
                    String id = (String)m_IDtoGIUD.get(oid);
                    if(id == null) {
                        id = m_generator.generateID();
                        m_IDtoGIUD.put(oid, id);
                    }
                    newLine.append(id);
                    newLine.append("\"");
                    newLine.append(line.substring(endIndex + 1));
                    line = newLine.toString();
                }
                writer.println(line);
                line = reader.readLine();
            }
        }
        catch(IOException e) {
            // a read/write failure closes the streams and leaves the original file in place
            throw new BINamingException(FileAdapterBundle.class, "14814", null, getLocale(), e);
        }
        finally {
            try {
                reader.close();
                writer.close();
                writer = null;
                reader = null;
            }
            catch(IOException e) {
                throw new BINamingException(FileAdapterBundle.class, "14814", null, getLocale(), e);
            }
        }
        // The original is deleted before the rename. If the rename then fails, the content remains
        // only in the "__" file.
        if(!file.delete()) {
            throw new BINamingException(FileAdapterBundle.class, "14805", null, getLocale(), null);
        }
        if(!writeFile.renameTo(file))
            throw new BINamingException(FileAdapterBundle.class, "14806", null, getLocale(), null);
    }

    // Backs up a database catalog reached by service name. An empty or null path keeps the current
    // m_backupFilePath, and the migrate methods always pass "" to rely on that.
    public boolean backupCatalog(String backupFilePath, String datasource, String principal, String credential, String service, String driverType) throws BICannotProceedException, BINamingException {
        String storageManager = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
        Hashtable initProperties = new Hashtable();
        initProperties.put("java.naming.security.principal", datasource);
        initProperties.put("user_name", principal);
        initProperties.put("password", credential);
        initProperties.put("service", service);
        initProperties.put("drivertype", driverType);
        if(backupFilePath != null && !backupFilePath.equals(""))
            m_backupFilePath = backupFilePath;
        return backup(m_backupFilePath, initProperties, storageManager);
    }

    // The host, port and SID variant of the database backup, with the same rule for an empty path.
    public boolean backupCatalog(String backupFilePath, String datasource, String username, String password, String serverName, String port, String sid, String drivertype) throws BICannotProceedException, BINamingException {
        String storageManager = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
        Hashtable initProperties = new Hashtable();
        initProperties.put("java.naming.security.principal", datasource);
        initProperties.put("user_name", username);
        initProperties.put("password", password);
        initProperties.put("hostname", serverName);
        initProperties.put("port", port);
        initProperties.put("sid", sid);
        initProperties.put("drivertype", drivertype);
        if(backupFilePath != null && !backupFilePath.equals(""))
            m_backupFilePath = backupFilePath;
        return backup(m_backupFilePath, initProperties, storageManager);
    }

    // Backs up a file catalog at path through the file storage manager.
    public boolean backupCatalog(String backupFilePath, String datasource, String path) throws BICannotProceedException, BINamingException {
        String storageManager = "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl";
        Hashtable initProperties = new Hashtable();
        initProperties.put("java.naming.security.principal", datasource);
        initProperties.put("path", path);
        if(backupFilePath != null && !backupFilePath.equals(""))
            m_backupFilePath = backupFilePath;
        return backup(m_backupFilePath, initProperties, storageManager);
    }

    // Fills the shared properties with the error handler, the locale helper, a BIUser for the
    // datasource name and a security driver manager. It then loads the storage manager by
    // reflection and exports every object with all privileges to a UTF-8 file. A failure to set up
    // the security driver manager gives false, and a failure to open the file throws 14409.
    private boolean backup(String backupFilePath, Hashtable initProperties, String storageManager) throws BICannotProceedException, BINamingException {
        PSRUtilities.putInGlobalEnv(initProperties, "persistence_errorhandler", getErrorHandler());
        PSRUtilities.putInGlobalEnv(initProperties, "locale_helper", new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle", getLocale()));
        initProperties.put("user", new BIUser((String)initProperties.get("java.naming.security.principal")));
        try {
            initProperties.put("securityDriverManager", new SecurityDriverManagerImpl(initProperties, null, getErrorHandler(), getLocale()));
        }
        catch(Exception e) {
            e.printStackTrace();
            getErrorHandler().log("Error Initializing Security Driver Manager", getClass().getName(), "backupCatalog");
            return false;
        }
        StorageManager manager = initializeStorageManager(storageManager, initProperties);
        Export export = new Export();
        export.addErrorHandler(getErrorHandler());
        export.setLocale(getLocale());
        export.setExportPrivileges("PrivilegesAll");
        PrintWriter outStream = null;
        try {
            outStream = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(backupFilePath)), "UTF8")));
        }
        catch(IOException e) {
            throw new BICannotProceedException(PersistenceServerBundle.class, "14409", new Object[] {
                ""
            }, getLocale(), e);
        }
        // The result of the export is the result of the backup. The stream is closed after the
        // export returns.
        boolean isBackedUp = export.Export(manager, outStream, new TransferControl());
        outStream.close();
        return isBackedUp;
    }

    public void setBackupOn(boolean backupOn) {
        m_backupOn = backupOn;
    }

    // Setting a path also turns backup on, so this must not follow setBackupOn(false) if backup is
    // to stay off.
    public void setBackupFilePath(String backupFilePath) {
        m_backupOn = true;
        m_backupFilePath = backupFilePath;
    }

    // Builds the connection properties for a service-name catalog and counts its objects through
    // the persistence layer.
    public MigrationInfo preprocessCatalogMigration(String datasource, String principal, String credential, String service, String driverType) throws NamingException {
        Hashtable initHash = new Hashtable(10);
        initHash.put("user_name", principal);
        initHash.put("password", credential);
        initHash.put("service", service);
        initHash.put("drivertype", driverType);
        initHash.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");
        return preprocessCatalog(datasource, initHash);
    }

    public MigrationInfo preprocessCatalogMigration(String datasource, String principal, String credential, String hostname, String port, String sid, String driverType) throws NamingException {
        Hashtable initHash = new Hashtable(10);
        initHash.put("user_name", principal);
        initHash.put("password", credential);
        initHash.put("hostname", hostname);
        initHash.put("port", port);
        initHash.put("sid", sid);
        initHash.put("drivertype", driverType);
        initHash.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");
        return preprocessCatalog(datasource, initHash);
    }

    // For a file catalog, the count starts at zero and the lists start empty. The tree walk then
    // fills them.
    public MigrationInfo preprocessCatalogMigration(String datasource, String path) throws NamingException {
        File dir = new File(path);
        if(!dir.exists()) {
            throw new BICannotProceedException(FileAdapterBundle.class, "14820", null, getLocale(), null);
        }
        if(!dir.isDirectory()) {
            throw new BICannotProceedException(FileAdapterBundle.class, "14821", null, getLocale(), null);
        } else {
            MigrationInfo mi = new MigrationInfo();
            mi.numObjsToMigrate = 0;
            mi.readOnlyObjs = new Vector();
            mi.duplicateIDsPaths = new Vector();
            preprocessFileCatalog(datasource, dir, mi, new Hashtable());
            return mi;
        }
    }

    // Counts every file except folder.uid. Unwritable files are recorded and not opened. Otherwise
    // the object_id on the second line is checked, and a clash adds two entries to the duplicates
    // list: the current file's path, then the path first seen with that id. An IOException is
    // printed and that file is skipped.
    private void preprocessFileCatalog(String datasource, File dir, MigrationInfo mi, Hashtable idPathHash) throws NamingException {
        File files[] = dir.listFiles();
        for(int i = 0; i < files.length; i++)
            if(files[i].isDirectory())
                preprocessFileCatalog(datasource, files[i], mi, idPathHash);
            else
            if(!"folder.uid".equals(files[i].getName())) {
                mi.numObjsToMigrate++;
                if(!files[i].canWrite()) {
                    mi.readOnlyObjs.add(files[i].getAbsolutePath());
                    continue;
                }
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(files[i]), "UTF8"));
                    // The first line is read and discarded, because object_id is looked for only
                    // on the second line.
                    String line = reader.readLine();
                    line = reader.readLine();
                    int index = line.indexOf("object_id");
                    if(index > -1) {
                        index = line.indexOf('"', index) + 1;
                        int endIndex = line.indexOf('"', index);
                        String oid = line.substring(index, endIndex);
                        if(idPathHash.containsKey(oid)) {
                            mi.duplicateIDsPaths.add(files[i].getAbsolutePath());
                            mi.duplicateIDsPaths.add(idPathHash.get(oid));
                        } else {
                            idPathHash.put(oid, files[i].getAbsolutePath());
                        }
                    }
                }
                catch(IOException ioe) {
                    ioe.printStackTrace();
                }
                finally {
                    if(reader != null) {
                        try {
                            reader.close();
                        }
                        catch(IOException ioe) {
                        }
                    }
                }
            }
    }

    // Opens a BISession as the datasource user, builds a persistence manager on top of it, walks
    // the catalog and disconnects. A BISessionException is reported and gives null.
    private MigrationInfo preprocessCatalog(String datasource, Hashtable initHash) throws NamingException {
        try {
            BISession biSession = new BISession();
            BIUser user = new BIUser(datasource);
            biSession.setBIUser(user);
            biSession.addErrorHandler(getErrorHandler());
            biSession.connect();
            initHash.put("session", biSession);
            initHash.put("persistence_errorhandler", getErrorHandler());
            initHash.put("persistence_locale", getLocale());
            initHash.put("java.naming.factory.initial", "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
            PersistenceManager persistenceSession = new InitialPersistenceManager(initHash);
            MigrationInfo mi = new MigrationInfo();
            mi.readOnlyObjs = new Vector();
            fillMigrationInfo(persistenceSession, mi, user);
            biSession.disconnect();
            return mi;
        }
        catch(BISessionException bise) {
            getErrorHandler().error(bise, "oracle.dss.persistence.storagemanager.bi.scripts.UpgradeCatalog", "migrate");
        }
        return null;
    }

    // Recurses into entries of type Folder. Every other entry is counted, and its full path is
    // added to readOnlyObjs when the user lacks Full Control on it.
    private void fillMigrationInfo(PersistenceManager persistenceSession, MigrationInfo mi, User user) throws NamingException {
        NamingEnumeration namingEnum = persistenceSession.list("");
        while(namingEnum.hasMoreElements())  {
            BINameClassPair nameClassPair = (BINameClassPair)namingEnum.nextElement();
            if("Folder".equals(nameClassPair.getObjectType())) {
                PersistenceManager folder = (PersistenceManager)persistenceSession.lookup(nameClassPair.getName());
                fillMigrationInfo(folder, mi, user);
            } else {
                mi.numObjsToMigrate++;
                Privilege fullControl = Privilege.getPrivilege("Full Control");
                if(!persistenceSession.checkUserPrivilege(nameClassPair.getName(), user, fullControl)) {
                    Attributes objAttrs = persistenceSession.getAttributes(nameClassPair.getName());
                    mi.readOnlyObjs.add(objAttrs.get("obj_fullpath_name").get());
                }
            }
        }
    }

    // Migrates a file catalog reached through a host connection. The backup runs first and its
    // result is ignored. The reflective call takes nine strings. A null result, when
    // MigrateCatalog is not loaded or an exception was reported, gives false.
    public boolean migrate(String datasource, String path, String componentVersion, String principal, String credential, String hostname, String port, String sid, String driverType) throws NamingException {
        if(m_backupOn) {
            backupCatalog("", datasource, path);
        }
        Object result = null;
        try {
            if(m_migrate != null && m_migrateClass != null) {
                result = m_migrateClass.getMethod("migrate", new Class[] {
                    java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
                }).invoke(m_migrate, new Object[] {
                    datasource, path, componentVersion, principal, credential, hostname, port, sid, driverType
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "migrate");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "migrate");
        }
        if(result == null) {
            return false;
        } else {
            return ((Boolean)result).booleanValue();
        }
    }

    // Migrates a file catalog using a service-name connection. The reflective migrate call takes
    // seven strings.
    public boolean migrate(String datasource, String path, String componentVersion, String principal, String credential, String service, String driverType) throws NamingException {
        if(m_backupOn) {
            backupCatalog("", datasource, path);
        }
        Object result = null;
        try {
            if(m_migrate != null && m_migrateClass != null) {
                result = m_migrateClass.getMethod("migrate", new Class[] {
                    java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
                }).invoke(m_migrate, new Object[] {
                    datasource, path, componentVersion, principal, credential, service, driverType
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "migrate");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "migrate");
        }
        if(result == null) {
            return false;
        } else {
            return ((Boolean)result).booleanValue();
        }
    }

    // Migrates a host, port and SID database catalog, with start and end lines written to the log.
    // A null result becomes false before the DONE line is logged.
    public boolean migrate(String datasource, String principal, String credential, String hostname, String port, String sid, String driverType, String componentVersion) throws NamingException {
        m_errorHandler.log("+++++     Migrating all objects in the catalog.", getClass().getName(), "migrate");
        if(m_backupOn) {
            backupCatalog("", datasource, principal, credential, hostname, port, sid, driverType);
        }
        Object result = null;
        try {
            if(m_migrate != null && m_migrateClass != null) {
                result = m_migrateClass.getMethod("migrate", new Class[] {
                    java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
                }).invoke(m_migrate, new Object[] {
                    datasource, principal, credential, hostname, port, sid, driverType, componentVersion
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "migrate");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "migrate");
        }
        if(result == null) {
            result = Boolean.valueOf(false);
        }
        m_errorHandler.log("+++++     D O N E", getClass().getName(), "migrate");
        return ((Boolean)result).booleanValue();
    }

    // Migrates a service-name database catalog. The reflective migrate call takes six strings.
    public boolean migrate(String datasource, String principal, String credential, String service, String driverType, String componentVersion) throws NamingException {
        if(m_backupOn) {
            backupCatalog("", datasource, principal, credential, service, driverType);
        }
        Object result = null;
        try {
            if(m_migrate != null && m_migrateClass != null) {
                result = m_migrateClass.getMethod("migrate", new Class[] {
                    java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
                }).invoke(m_migrate, new Object[] {
                    datasource, principal, credential, service, driverType, componentVersion
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "migrate");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "migrate");
        }
        if(result == null) {
            return false;
        } else {
            return ((Boolean)result).booleanValue();
        }
    }

    // Loads the class named by driver and calls its init(Hashtable) by reflection. It returns the
    // instance only when it is a StorageManager, and null otherwise. An UnsatisfiedLinkError
    // throws 14442, and any other failure throws 14441 with the cause's message.
    private StorageManager initializeStorageManager(String driver, Hashtable hashtable) throws BICannotProceedException {
        String message = null;
        Object smgr = null;
        String classPackage = driver;
        try {
            Class smClass = Class.forName(classPackage);
            smgr = smClass.newInstance();
            smClass.getMethod("init", new Class[] {
                java.util.Hashtable.class
            }).invoke(smgr, new Object[] {
                hashtable
            });
            if(smgr instanceof StorageManager) {
                return (StorageManager)smgr;
            }
        }
        catch(Exception ex) {
            message = "";
            Throwable targetEx = ex;
            // Unwraps an exception thrown inside init so that its real cause is examined.
            if(ex instanceof InvocationTargetException)
                targetEx = ((InvocationTargetException)ex).getTargetException();
            message = targetEx.getLocalizedMessage();
            if(targetEx instanceof UnsatisfiedLinkError) {
                throw new BICannotProceedException(PersistenceServerBundle.class, "14442", null, getLocale(), targetEx);
            }
            if(targetEx instanceof BIException) {
                message = PSRUtilities.getRootBIException((BIException)targetEx).getMessage();
                // The root BIException message is cut to its first nine characters before it is
                // put into the 14441 message.
                message = message.substring(0, 9);
            }
            throw new BICannotProceedException(PersistenceServerBundle.class, "14441", new Object[] {
                message
            }, getLocale(), ex);
        }
        return null;
    }

    // Builds a thin-driver descriptor. For example, host dbhost, port 1600 and SID S1 give
    // jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(HOST=dbhost)(PROTOCOL=tcp)(PORT=
    // 1600))(CONNECT_DATA=(SID=S1))). Any failure is thrown again as a RuntimeException with a
    // fixed message and without the original cause.
    private Connection getConnection(String hostname, String port, String sid, String principal, String credential) {
        Connection connection = null;
        String connStr = "(DESCRIPTION=(ADDRESS=(HOST=" + hostname + ")" + "(PROTOCOL=tcp)" + "(PORT= " + port + "))" + "(CONNECT_DATA=(SID=" + sid + ")))";
        try {
            DriverManager.registerDriver(new OracleDriver());
            connection = DriverManager.getConnection("jdbc:oracle:thin:@" + connStr, principal, credential);
        }
        catch(Exception e) {
            String message = "Cannot retrieve object ids";
            throw new RuntimeException(message);
        }
        return connection;
    }

    // Connects with the oci8 driver, using the given name as the connect string. Failures are
    // handled as in the thin variant.
    private Connection getConnection(String sid, String principal, String credential) {
        Connection connection = null;
        String connStr = sid;
        try {
            DriverManager.registerDriver(new OracleDriver());
            connection = DriverManager.getConnection("jdbc:oracle:oci8:@" + connStr, principal, credential);
        }
        catch(Exception e) {
            String message = "Cannot retrieve object ids";
            throw new RuntimeException(message);
        }
        return connection;
    }

    // Forwards the listener to MigrateCatalog by reflection, or logs that MigrateCatalog is not
    // set.
    public void addPersistenceManagerListener(PersistenceManagerListener listener) {
        try {
            if(m_migrate != null && m_migrateClass != null) {
                m_migrateClass.getMethod("addPersistenceManagerListener", new Class[] {
                    PersistenceManagerListener.class
                }).invoke(m_migrate, new Object[] {
                    listener
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "addPersistenceManagerListener");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "addPersistenceManagerListener");
        }
    }

    // Removes the listener from MigrateCatalog by reflection. Reflection failures are reported and
    // not thrown.
    public void removePersistenceManagerListener(PersistenceManagerListener listener) {
        try {
            if(m_migrate != null && m_migrateClass != null) {
                m_migrateClass.getMethod("removePersistenceManagerListener", new Class[] {
                    PersistenceManagerListener.class
                }).invoke(m_migrate, new Object[] {
                    listener
                });
            } else {
                getErrorHandler().log("MigrateCatalog class is not set", getClass().getName(), "removePersistenceManagerListener");
            }
        }
        catch(Exception e) {
            getErrorHandler().error(e, getClass().getName(), "removePersistenceManagerListener");
        }
    }
}
