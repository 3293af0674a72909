/*
 * Runs a diagnostic that prints client environment details, probes database and OLAP component
 * versions over JDBC, attaches a metadata manager to list folders, measures and dimensions, and
 * can optionally run a small query against each one. checkConnection drives the whole run and
 * calls init first. Each check writes one line to the console writer through printInfo and the
 * format helpers, and the same result goes into the ordered table m_env. Failed query tests
 * collect in m_exp and are summarized at the end, while stack traces go to a lazily opened error
 * log and are also appended to m_env under "StackTrace". main then passes m_env to
 * createConfigFile, which writes it as XML with the password entry removed.
 */
package oracle.dss.datautil.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.connection.client.Connection;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.DataAvailableEvent;
import oracle.dss.dataSource.common.DataChangedEvent;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryAdapter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataUtil.OrderedHashtable;
import oracle.dss.security.BIUser;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.VersionInfo;
import oracle.dss.util.xml.BaseNode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.sql.NUMBER;

/**
 * Checks configuration and stores the results in an xml file. See method createConfigFile() for detail.
 *
 * BICheckConfig analyzes your client and server configurations and provides information useful for
 * diagnosing problems with your Oracle9i Business Intelligence Beans client configuration.
 */
@SuppressWarnings("all")
public class BICheckConfig
{
  /**
   * These names are relative, so the error log, metadata listing and XML file are created in the
   * process working directory. m_currPath is prefixed to them only in the messages that tell the
   * user where to look.
   */
  private         final String   m_errFileName           = "bi_error.log";
  private         final String   m_metadataFileName      = "bi_metadata.txt";
  protected       final String   m_xmlFileName             = "bi_checkconfig.xml";
  /**
   * Written both in the console banner and as the version attribute of the XML root element.
   */
  public static   final String   m_configVersion          = "1.0.2.0";

  protected String                   m_fileSep            = System.getProperty ("file.separator");
  protected String                   m_newLine            = System.getProperty ("line.separator");
  /**
   * Error log writer, which stays null until getErrorWriter first opens it.
   */
  protected PrintWriter              m_err;
  protected PrintWriter              m_out;
  protected String                   m_currPath           = null;
  /**
   * Set when the error writer falls back to m_out, so that close does not close the same writer
   * twice.
   */
  protected boolean                  m_isErrEqualOut      = false;
  /**
   * Results keyed by check name. It also holds the connection settings that reconnect reads back
   * after a lost connection.
   */
  protected OrderedHashtable         m_env;
  protected BISession                m_sess;
  protected MetadataManager          m_metadataManager;
  protected QueryManager             m_qm;
  /**
   * Failed query tests, keyed by a readable description with the thrown exception as the value. A
   * non-empty table triggers the failure summary at the end of checkConnection.
   */
  protected OrderedHashtable         m_exp;
  /**
   * Running 1-based position shown in the "n/total)" progress prefix. It keeps counting across all
   * folders of the recursive walk and is never reset per folder.
   */
  protected int                      m_currMeasDims       = 1;
  /**
   * Total number of measures plus dimensions. countMeasDims fills it before printFolder walks the
   * tree.
   */
  protected int                      m_counter;
  protected DefaultErrorHandler      m_errHndlr;
  /**
   * Set by setCancel. printFolder tests it before each measure, dimension and subfolder, so a walk
   * can stop partway.
   */
  private   boolean                  m_cancel;

  /** Initialization */
  protected void init (OutputStream out)
  {

    // Must run before any printing, because it creates m_out and both result tables that every
    // other method uses. A null stream sends output to the console.
    if (out != null)
    {
    try
      {
      // Autoflush is on, so each println shows immediately during a long run. If the UTF8 encoding
      // name is not supported, the stream is wrapped with the platform default encoding instead.
      m_out = new PrintWriter (new OutputStreamWriter(out, "UTF8"), true);
    }
	catch (UnsupportedEncodingException e)
	 {
	   m_out = new PrintWriter (out, true); 
	 }
    }
    else
      m_out = new PrintWriter (System.out, true);

    try
    {
      // Canonical working directory with a trailing separator, used only to show where output
      // files are written. If resolving it fails, the field stays null.
      m_currPath = new File (".") .getCanonicalPath () + m_fileSep;
    }
    catch (Exception ignore)
    {
    }

    // These capacities are only initial sizes; both tables grow as entries are added.
    m_env = new OrderedHashtable (31);
    m_exp = new OrderedHashtable (7);
  }

  /**
   * Checks your client and server configurations and returns a Hashtable object that contains
   * the results.
   * @param host The name of the Oracle database instance. For Oracle Express MOLAP, this is the same name as the Oracle database instance for the Oracle9i Database RDBMS.
   * @param port The port number of the SQL*Net connection service.
   * @param sid The Oracle system identifier for the database instance
   * @param user The name of your database user
   * @param pass The password for your database account
   * @param olapService The MDM olap service name.
   * @param jdevHome JDeveloper home directory.
   * @param javaHome Java home directory.
   * @param out OutputStream to send output messages.
   * @param runQueries Set to 'true' to execute and test the queries on all measures/dimensions.
   */
  public OrderedHashtable checkConnection (String host, String port, String sid, String user, String pass,
                           String olapService, String jdevHome, String javaHome, OutputStream out,
                           boolean runQueries)
{
    // Each call starts with init, so every run returns a fresh result table. Keys written include
    // the non-null connection settings, one label per check, "Failure Point" when a stage ends the
    // run, "OLAP API Metadata" and "StackTrace".
    OracleConnection conn               = null;
    MDFolder[]       folders;
    MDMeasure[]      measures;
    MDDimension[]    dimensions;
    int              numFolders, numMeasures, numDimensions;
    String           note               = m_newLine +
        "To interpret this output, see the \"Displaying Information about your Oracle9i Business " +
        "Intelligence Beans Client Configuration\" technical note, whose file name is bi_checkconfig_tn.html";

    init (out);

    m_out.println ("");
    m_out.println ("BI Beans Diagnostics(v" + m_configVersion + ") " + DateFormat.getDateInstance
                  (DateFormat.SHORT) .format (new Date ()) + "");
    m_out.println ("===============================================================================");

    // Environment
    printInfo ("JDEV_ORACLE_HOME", jdevHome, "N/A");
    printInfo ("JAVA_HOME", javaHome, "N/A");
    printInfo ("JDeveloper version", getJDevVersion (jdevHome), "N/A");
    printInfo ("BI Beans release description", VersionInfo.getProperty
                  (MetadataManager.class, "ReleaseDescription"), "N/A");
    printInfo ("BI Beans component number", VersionInfo.getProperty
                  (MetadataManager.class, "ComponentNumber"), "N/A");
    printInfo ("BI Beans internal version", VersionInfo.getProperty
                  (MetadataManager.class, "ComponentBuildVersion"), "N/A");

    // Only non-null settings are stored. reconnect later reads these same keys, and
    // createConfigWriter strips "pass" before writing the XML.
    if (host != null)
      m_env.put ("host", host);
    if (port != null)
      m_env.put ("port", port);
    if (sid != null)
      m_env.put ("sid", sid);
    if (user != null)
      m_env.put ("user", user);
    if (pass != null)
      m_env.put ("pass", pass);
    if (olapService != null)
      m_env.put ("olapservice", olapService);

   printFmt ("Connect to database");
    conn = null;
    try
      {

      // Connect to the database
      conn = getJDBCConnection (host, port, sid, user, pass);
      m_out.println ("Successful");
      m_env.put ("Connecting to the database", "Successful");
    }
    catch (Throwable exc)
    {
      // Fatal - return
      String err = "Unsuccessful, verify if your connect information is correct and your database instance and listener are available.";
      m_out.println (err);
      m_env.put ("Connecting to the database", err);
      m_env.put ("Failure Point", "JDBCFailed");
      printException (exc, false);
      close (out);
      return m_env;
    }

    printInfo ("JDBC driver version", getJDBCDriverVersion (conn), "N/A");
      // Derives the driver jar's directory from a resource path. For a path such as
      // "file:/x/lib/classes12.jar!/oracle/jdbc/", skipping two characters past the first colon
      // gives "x/lib/classes12.jar!/...". Cutting one character before "classes12.jar" then leaves
      // "x/lib", and its slashes are turned into the platform separator.
      String jar = "Could not be determined";
    try
    {
           URL url = conn.getClass().getResource("");
           jar = url.getPath();
           try
            {
             jar = jar.substring(jar.indexOf(":") + 2);
             // If "classes12.jar" is absent, indexOf gives -1 and the substring call throws. jar
             // then keeps the colon-trimmed path assigned on the line above.
             int index = jar.indexOf("classes12.jar");
             jar = jar.substring(0, index - 1);
             String separatorChar = Character.toString(m_fileSep.charAt(0));
             jar = jar.replace('/', separatorChar.charAt(0));
            }
            catch (Exception ignore)
            {
              // Leave the unmanipulated string
             }
     }
     catch (Exception ignore) {  }
    printInfo ("JDBC JAR file location", jar, "N/A");
    printInfo ("Database version", getDatabaseVersion (conn), "N/A");

    // The three labels become the keys of the returned table, and each maps to "" unless the query
    // supplied a version. printInfo shows "" on the console as "N/A" but stores the empty string
    // in m_env.
    Hashtable olapiVersion = getOlapiComponentVersion (conn, "OLAP Catalog version",
                                                       "OLAP AW Engine version",
                                                       "OLAP API Server version");
    if (olapiVersion != null && olapiVersion.size () > 0)
    {
      Enumeration enu = olapiVersion.keys ();
      while (enu.hasMoreElements ())
      {
        String key = (String) enu.nextElement ();
        String value = (String) olapiVersion.get (key);
        printInfo (key, value, "N/A");
      }
    }
    // A null result, for example when the catalog table is missing from this schema, prints the
    // alternate that names the user.
    printInfo ("BI Beans Catalog version", getCatalogVersion (conn), "N/A; not installed in " + user);
    printInfo ("OLAP API JAR file version", getOLAPIJarVersion (), "N/A");
    // The location is built from jdevHome rather than detected, so it is printed even if the jar
    // is not there.
    printInfo ("OLAP API JAR file location",
               jdevHome + m_fileSep + "jdev" + m_fileSep + "lib" + m_fileSep + "ext", "N/A");

    // Connect to OLAP API server
    try
    {
      // Login to OLAP API server
      m_errHndlr = new DefaultErrorHandler ();
      // Exceptions anywhere from here to detach are caught by the outer Throwable handler, logged,
      // and the run still continues to the query summary and note.
      m_errHndlr.setDebugMode (0);
      m_sess = new BISession ();
      m_sess.setBIUser (new BIUser ("JTF"));
      m_sess.addErrorHandler (m_errHndlr);
      m_sess.connect ();

      Connection connCfgObj = new Connection ();
      connCfgObj.setDriverType ("MDM");
      connCfgObj.addErrorHandler (m_errHndlr);
      connCfgObj.setSession (m_sess);
      connCfgObj.setUsername (user);
      connCfgObj.setPassword (pass);
      connCfgObj.setHostName (host);
      // port must be a decimal integer string; otherwise parseInt throws and the outer handler
      // logs the exception.
      connCfgObj.setPortNumber (Integer.parseInt (port));
      connCfgObj.setSID (sid);
      connCfgObj.setServerType ("OLAPServer");
      connCfgObj.setOLAPServiceName (olapService);

      // Attach to metadata manager
      m_metadataManager = new MetadataManager ();
      m_metadataManager.addErrorHandler (m_errHndlr);
      m_metadataManager.setSession (m_sess);
      m_metadataManager.setConnection (connCfgObj);

        printFmt ("Load OLAP API metadata");
        try
        {
        // On attach failure, the bootstrap probe picks the failure point. "MDMLoadFailed" is
        // recorded when the procedure reports success, and "MDMInitFailed" when it returns false.
        // When the probe itself throws, its message is recorded and that exception replaces exc
        // for logging. The method then returns without the query summary.
        m_metadataManager.attach ();
      }
       catch (Exception exc)
       {
          m_out.println ("Unsuccessful");
          try
          {
            if (isOlapiBootStrapSuccessful(conn))
            {
              m_env.put ("OLAP API Metadata Load", "Unsuccessful");
              m_env.put ("Failure Point", "MDMLoadFailed");
            }
            else
            {
              m_env.put ("OLAP API Metadata Load", "Unsuccessful");
              m_env.put ("Failure Point", "MDMInitFailed");
            }
          }
          catch (Exception e)
          {
            m_env.put ("OLAP API Metadata Load", "Unsuccessful");
            m_env.put ("Failure Point", "OlapiBootstrap failed;" + e.getMessage());
            exc = e;
          }

          printException(exc, false);
          m_out.println(note);
          return m_env;
        }
        // Success is recorded only when the attach status equals 1. For any other value, neither a
        // console status nor an m_env entry is written for this check.
        if (m_metadataManager.getAttachStatus() == 1)
         {
         m_out.println ("Successful");
         m_env.put ("OLAP API Metadata Load", "Successful");
       }

       // We don't want calculated members.
      m_metadataManager.getMDRoot ().setObjPropertyValue ("Use Calculated Members", new Boolean (false));

      // A null array from the manager is counted as zero in each of the three counts below.
      int j = 0, k = 0;
      folders = m_metadataManager.getFolders ();
      numFolders = folders != null ? folders.length : 0;
      printInfo ("Number of metadata folders", Integer.toString (numFolders), "N/A");

      measures = m_metadataManager.getMeasures ();
      j = measures != null ? measures.length : 0;
      printInfo ("Number of metadata measures", Integer.toString (j), "N/A");
      numMeasures = j;

      dimensions = m_metadataManager.getDimensions ();
      k = dimensions != null ? dimensions.length : 0;
      printInfo ("Number of metadata dimensions", Integer.toString (k), "N/A");
      numDimensions = k;

      // Print metadata objects into a file
      PrintWriter ps = new PrintWriter (new FileOutputStream (m_metadataFileName), true);
      // The listing is produced twice in step: line by line into the metadata file, and into this
      // buffer. The buffer ends up in m_env under "OLAP API Metadata" and is later written as a
      // CDATA section in the XML.
      StringBuffer metadata = new StringBuffer (300);

        // Testing the measures and dimensions
      String successful = "Successful";
      String unsuccessful = "Unsuccessful";
      String measure = "Measure";
      String dimension = "Dimension";

        // The two headers differ only in the Status column, which matches whether printFolder
        // appends a status after each name.
        if (runQueries)
        {
        m_out.println ();
        m_out.println ("Testing sample query for measures and dimensions");
        m_out.println (getLegend ());
        m_out.println ("------------------------------------------------");
        ps.println ("==============================================================================");
        metadata.append("==============================================================================" + m_newLine);
        ps.println ("Type      Name " + getLegend () + "         Status    ");
        metadata.append("Type      Name " + getLegend () + "         Status    " + m_newLine);
        ps.println ("========= ======================================================= ============");
        metadata.append("========= ======================================================= ============" + m_newLine);
      }
      else
      {
        ps.println ("==============================================================================");
        metadata.append("==============================================================================" + m_newLine);
        ps.println ("Type      Name " + getLegend () + "           ");
        metadata.append("Type      Name " + getLegend () + "           " + m_newLine);
        ps.println ("========= ====================================================================");
        metadata.append("========= ====================================================================" + m_newLine);
      }

      // countMeasDims must run first so the total is known for the "n/total)" prefix. The total is
      // then passed by value, so every level of the recursion shows the same figure.
      m_counter = 0;
      countMeasDims (m_metadataManager.getMDRoot ());
      printFolder (ps, m_metadataManager.getMDRoot (), " ", metadata, runQueries, m_counter, successful, unsuccessful, measure, dimension);
      ps.close ();

      m_env.put ("OLAP API Metadata", metadata.toString());

      printFmtln ("Metadata output location", m_currPath + m_metadataFileName, "N/A");

      // Detach happens only on the success path; an exception above skips it.
      m_metadataManager.detach ();
      }
    catch (Throwable exc)
     {
      printException (exc, false);
    }

    // Print a summary of the measure query that has failed
    if (m_exp.size () > 0)
     {
      // printQryException replaces the "StackTrace" entry with the failed-query summary, followed
      // by each query's trace.
      printQryException ();
      m_out.println (m_newLine + "A few measures or dimensions query tests failed.");
      printErrorFileLocation ();
    }

    m_out.println (note);

    // close leaves System.out open but closes any other stream passed in.
    close (out);

    return m_env;
    }


  /** Counts the number of measures.
   * @param f is folder.
   */
  protected void countMeasDims (MDFolder f) throws MetadataManagerException
  {
    // Recursively sums measures and dimensions over the folder tree, counting null arrays as zero.
    // Example: a root with 2 measures and one subfolder with 1 measure and 3 dimensions adds 6 to
    // m_counter.
    MDMeasure[]   measures = f.getMeasures ();

    if (measures != null)
      m_counter += measures.length;

    MDDimension[] dims = f.getDimensions ();

    if (dims != null)
     m_counter += dims.length;

    // Recurse on sub folders.
    MDFolder[]    subFolders = f.getFolders ();
    int           numSubFolders = subFolders != null ? subFolders.length : 0;

    for (int i = 0; subFolders != null && i < numSubFolders; i++)
    {
      MDFolder      subFolder = subFolders[i];

      countMeasDims (subFolder);
    }
  }
  //------------------------------------------------------------------------------

  /** Helper method to print metadata.
  * @param ps print writer.
  * @param f is folder.
  * @param tabs tabs for printing.
  */
  protected void printFolder (PrintWriter ps, MDFolder f, String tabs, StringBuffer metadata, boolean runQueries,
                              int counter, String successful, String unsuccessful, String measure, String dimension)
               throws Exception
  {
    // Print folder name.
    String        folderInfo = "Folder..." + tabs + f.toString ();

    // Walks one folder depth-first. It writes the folder line, then each measure and dimension
    // with an optional query status and its OLAP ID, then recurses into subfolders with two more
    // spaces of indent. Every line goes both to ps and to metadata.
    ps.println (folderInfo);
    metadata.append(folderInfo + m_newLine);

    // Set flag to not use calculated members
    Object o = m_metadataManager.getMDRoot ().getObjPropertyValue ("Use Calculated Members");

    // The saved value is restored at the end of this call. A missing value is treated as true, so
    // the restore still sets a value.
    if (o == null)
      o = new Boolean (true);
    m_metadataManager.getMDRoot ().setObjPropertyValue ("Use Calculated Members", new Boolean (false));

      // Print measures.
    MDMeasure[]   measures = f.getMeasures ();

    // Each name is padded by formatMdm. With runQueries, the console shows a progress prefix and
    // the status line follows the name in the file; without it, the file line simply ends after
    // the name.
    for (int i = 0; !m_cancel && measures != null && i < measures.length; i++)
    {
      String        measureName = formatMdm ("Measure..", tabs + "  " + measures [i] .toString ());
      String        olapiId = parseOlapiID ("Measure", measures [i] .getOLAPIMetadataID ());

      ps.print (measureName);
      metadata.append(measureName);
        if (runQueries)
         {
           printFmt (formatInt (m_currMeasDims++, counter) + measure + " " + measures [i] .toString ());

        // Exceptions inside the query test are recorded in m_exp and returned as false. Exceptions
        // raised while creating the query manager or the query escape printFolder.
        if (runDefaultMeasureQuery (ps, measures [i]))
         {
           printStatus (ps, metadata, successful);
           m_out.println ("         " + olapiId);
           printOlapiID (ps, metadata, "          " + tabs + "  " + olapiId);
         }
        else
         {
           printStatus (ps, metadata, unsuccessful);
           m_out.println ("         " + olapiId);
           printOlapiID (ps, metadata, "          " + tabs + "  " + olapiId);

           // A failed query may mean the server connection dropped. recheckConnection reconnects
           // if needed, and when reconnecting fails, the rest of this folder and its subfolders
           // are skipped.
           if (!recheckConnection(ps, f, tabs, metadata, successful, unsuccessful))
             return;

           // Because the metadata manager may have been reattached to the server, we need to refetch the folder instance.
           f = m_metadataManager.getFolder("Unique ID", f.getUniqueID());
        }
      }
      else
	    {
          metadata.append(m_newLine);
          ps.println ();
        }
      }

      // Print dimensions.
      MDDimension[] dims     = f.getDimensions ();

      // Same handling as the measure loop, but with the dimension query test. f may by now be the
      // refetched folder, so its dimensions come from the current manager.
      for (int i = 0; !m_cancel && dims != null && i < dims.length; i++)
      {
      String        dimensionName = formatMdm ("Dimension", tabs + "  " + dims [i] .toString ());
      String        olapiId = parseOlapiID ("Dimension", dims [i] .getOLAPIMetadataID ());

      ps.print (dimensionName);
       metadata.append(dimensionName);
      if (runQueries)
         {
           printFmt (formatInt (m_currMeasDims++, counter) + dimension + " " + dims [i] .toString ());

          if (runDefaultDimensionQuery (ps, dims [i]))
            {
              printStatus (ps, metadata, successful);
              m_out.println ("         " + olapiId);
              printOlapiID (ps, metadata, "          " + tabs + "  " + olapiId);
            }
        else
         {
           printStatus (ps, metadata, unsuccessful);
           m_out.println ("         " + olapiId);
           printOlapiID (ps, metadata, "          " + tabs + "  " + olapiId);

           if (!recheckConnection(ps, f, tabs, metadata, successful, unsuccessful))
             return;

           // Because the metadata manager may have been reattached to the server, we need to refetch the folder instance.
           f = m_metadataManager.getFolder("Unique ID", f.getUniqueID());
           }
        }
        else
	  {
        metadata.append(m_newLine);
        ps.println ();
         }
      }

        // Recurse on sub folders.
    MDFolder[]      subFolders = f.getFolders ();

    // Subfolders are taken from f as it stands after any refetch. Each recursive call saves and
    // restores the calculated-members flag itself.
    for (int i = 0; !m_cancel && subFolders != null && i < subFolders.length; i++)
    {
      MDFolder        subFolder = subFolders [i];

      printFolder (ps, subFolder, tabs + "  ", metadata, runQueries, counter, successful, unsuccessful, measure, dimension);
    }

    // Restore flag that was on before run
    m_metadataManager.getMDRoot ().setObjPropertyValue ("Use Calculated Members", o);
  }
  //------------------------------------------------------------------------------

    /** Does the default measure query test.
   * @param ps print writer
   * @param measObjCfgObj measure object config
   */
  private boolean runDefaultMeasureQuery (PrintWriter ps, MDMeasure
        measObjCfgObj)
  throws Exception
  {
    // The query manager is created on first use and again after reconnect clears it, so tests run
    // against the current metadata manager.
    establishQueryManager ();
    String        uniqueId = measObjCfgObj.getUniqueID ();
    Query         newQuery = m_qm.createQuery ();

    // Create a query
    newQuery.setDefaultQuery (false);
    try
    {
      // Builds a cube query on just this measure's unique ID with no dimension layout. The test
      // checks only whether initialization and listener registration throw; the query is closed
      // either way without fetching data.
      newQuery.initCubeQuery (new String[]
        {uniqueId
        }
        , (String[][]) null);
      // The listener turns an available-data event into a data-changed event with the same source
      // and data access.
      newQuery.addQueryListener (new QueryAdapter () {
            /**
             * Passes available data on as a data change.
             */
            @Override
            public void dataAvailable (DataAvailableEvent a)
            {
              if (a.isAvailable ())
              dataChanged (new DataChangedEvent (
                                                         a.getSource (), -1,
                                                         a.getDataAccess ()
              ));
            }});
    }
    catch (Throwable exc)
    {
      // Keep a summary of the failed queries for the end.
      String        err =
      "\"" + measObjCfgObj.toString () + "\" measure query with " + parseOlapiID ("Measure", measObjCfgObj.getOLAPIMetadataID ());

      // The key holds the measure name and its parsed OLAP ID, so two failures with identical text
      // collapse into one entry.
      m_exp.put (err, exc);
      try
      {
        // Errors while closing are ignored, so the original failure is the one reported.
        newQuery.close ();
      }
      catch (Exception e1)
      {
      }
      return false;
    }
    newQuery.close ();

    return true;
  }
  //------------------------------------------------------------------------------

   /** Does the default dimension query test.
   * @param ps print writer
   * @param dimCfgObj dimension configuration object
   */
  private boolean runDefaultDimensionQuery (PrintWriter ps, MDDimension dimCfgObj)
  throws Exception
  {
    establishQueryManager ();
    String        uniqueId = dimCfgObj.getUniqueID ();
    Query         newQuery = m_qm.createQuery ();

    // Create a query
    newQuery.setDefaultQuery (false);
    try
    {
      // Initializes a query whose layout holds only this dimension's unique ID, then closes it
      // just as the measure test does.
      newQuery.initQuery (new String[][]
      {
      {uniqueId}}
      , null);
      newQuery.addQueryListener (new QueryAdapter () {
            /**
             * Passes available data on as a data change.
             */
            @Override
            public void dataAvailable (DataAvailableEvent a)
            {
              if (a.isAvailable ())
              dataChanged (new DataChangedEvent (
                                                         a.getSource (), -1,
                                                         a.getDataAccess ()
              ));
            }});
    }
    catch (Throwable exc)
    {
      // Keep a summary of the failed queries for the end.
      String        err =
      "\"" + dimCfgObj.toString () + "\" dimension query with " + parseOlapiID ("Dimension", dimCfgObj.getOLAPIMetadataID ());

      // Failure key text mirrors the measure case with "dimension query" in the middle.
      m_exp.put (err, exc);
      try
      {
        newQuery.close ();
      }
      catch (Exception e1)
      {
      }
      return false;
    }
    newQuery.close ();

    return true;
  }
  //------------------------------------------------------------------------------

   private void establishQueryManager ()
  {
    // reconnect sets m_qm to null, so the next test builds a new manager bound to the new metadata
    // manager.
    if (m_qm == null)
    {
      m_qm = new QueryManager ();
      m_qm.setSession (m_sess);
      m_qm.setMetadataManager (m_metadataManager);
    }
  }
  //------------------------------------------------------------------------------

  private String formatMdm (String i, String j)
  {
    // Returns i, a space and j, then pads with spaces so that j fills 56 characters and the status
    // column lines up. Example: j of 8 characters gets 48 spaces, while j of 56 or more gets none.
    // If either argument is null, the result is an empty string.
    StringBuffer  b = new StringBuffer (80);

    if (i != null && j != null)
    {
      b.append (i + " " + j);
      for (int k = 56 - j.length (); k > 0; k--)
      b.append (' ');
    }

    return b.toString ();
  }

  /** Closes print writers.
   * @param c output stream that was originally passed to checkConnection()
   */
  protected void close (OutputStream c)
  {
    // System.out stays open for later output such as the XML location message. The error writer is
    // closed only when it is a separate file writer.
    if (!System.out.equals (c))
      m_out.close ();

    if (m_err != null && !m_isErrEqualOut)
      m_err.close ();
  }
  //------------------------------------------------------------------------------

   /** Gets JDBC connection.
   * @param host the name of the Oracle database instance.
   * @param port the port number of the SQL*Net connection service
   * @param sid is the Oracle system idenifier for the database instance
   * @param user database user
   * @param pass password
   * @return JDBC connection.
   * @exception SQLException on connection failure
   */
  protected OracleConnection getJDBCConnection (String host, String port, String sid, String user, String pass)
  throws SQLException
  {
    // Builds a thin-driver URL from a connect descriptor of host, TCP port and SID, registers the
    // driver and opens the connection. An SQLException from either step reaches the caller.
    OracleConnection  conn;

    // construct connect string
    String        dburl = "jdbc:oracle:thin:@" +
    "(DESCRIPTION=" +
    "(ADDRESS=" +
    "(HOST=" + host + ")" +
    "(PROTOCOL=tcp)" +
    "(PORT=" + port + ")" +
    ")" +
    "(CONNECT_DATA=" +
    "(SID=" + sid + ")" +
    ")" +
    ")";

    // Register JDBC driver and connect
    DriverManager.registerDriver (new OracleDriver ());

    // get connection
    conn = (OracleConnection) DriverManager.getConnection (dburl, user, pass);

    return conn;
  }
  //------------------------------------------------------------------------------

  /** Verifies if the olapiBootstrap procedure is successfully.
   * @param conn JDBC connection
   * @return true if the olapiBootstrap procedure is successfully.
   */
  protected boolean isOlapiBootStrapSuccessful (OracleConnection conn)
  throws Exception
  {
    // Calls OlapiBootstrap2 with a numeric return value (type 2 is java.sql.Types.NUMERIC) and a
    // character out parameter (type 1 is Types.CHAR).
    OracleCallableStatement olapiBootstrapStatement = null;

    NUMBER bootOK = null;
    String olapiDBA = null;

    // call olapiBootstrap
    try
    {
      olapiBootstrapStatement = (OracleCallableStatement)
                                conn.prepareCall ("{ ? = call OlapiBootstrap2(?) }");
      olapiBootstrapStatement.registerOutParameter (1, 2);
      olapiBootstrapStatement.registerOutParameter (2, 1);
      olapiBootstrapStatement.execute ();
      bootOK = olapiBootstrapStatement.getNUMBER (1);
      olapiDBA = olapiBootstrapStatement.getString (2);
      olapiBootstrapStatement.close ();
    }
    catch (SQLException e)
    {
      // SQL error code 6550 yields false. Any other SQLException, or any other exception, is
      // rethrown wrapped in a message.
      if (e.getErrorCode () == 6550)
        return false;
      else
        throw new Exception ("Olap API initialization failed; " +
                             "SQLException occurred when calling OlapiBootstrap procedure: " +
                             e.getMessage ());
    }
    catch (Exception e)
    {
      throw new Exception ("Olap API initialization failed; " +
                           "Exception occurred when calling OlapiBootstrap procedure" +
                           e.getMessage ());
    }

    // A null or zero return value, or a null second out value, is reported as an exception rather
    // than false. True is returned only when both values are present and the number is nonzero.
    if (null == bootOK || bootOK.isZero () ||
        null == olapiDBA)
    {
      throw new Exception ("Olap API initialization failed; " +
                           "call to OlapiBootstrap failed, maybe OLAP API library " +
                           "didn't load or is the wrong version.");
    }

    return true;
  }

   /** Gets OLAP API jar file version.
   * @return OLAP API virsion. null if doesn't find the OLAP API jar file version.
   */
  protected String getOLAPIJarVersion ()
  {
    // Need to load the jar to obtain the manifest file (which contains the version) or else Package.getPackages returns nothing.
   try
  {
    // Loading a class from the jar defines its package in the system class loader, so
    // Package.getPackages can see its manifest attributes. If loading fails, it is ignored and the
    // scan below finds nothing.
    ClassLoader.getSystemClassLoader ().loadClass ("oracle.express.mdm.MdmMeasure");
  }
  catch (Exception ignore)
  {
  }
    // Obtain version number from the jar file.
    Package       pk[] = Package.getPackages ();
    Package       olapiPkg = null;

    // Looks for a package whose implementation title is the quoted string, quote characters
    // included. The first such package with a version returns that version; otherwise the scan
    // goes on.
    for (int i = 0; pk != null && i < pk.length; i++)
    {
      Package       p = pk [i];

      if (p.getImplementationTitle () == null)
        continue;
      if (p.getImplementationTitle ().equals ("\"oracle.olapi\""))
      {
        olapiPkg = p;
         String version = olapiPkg.getImplementationVersion ();
        if (version != null)
           return version;
        }
        }

    // Attempt to find the version since there wasn't a Version attribute in the manifest file.
    try
    {
      // Falls back to probing. If the data provider class has a no-argument initialize method, the
      // result is "9.2". If the class exists without that method, it is "9.0.1", and if the class
      // cannot be loaded, null.
      Class         metadataMgrClass = Class.forName ("oracle.express.olapi.data.full.ExpressDataProvider");
      metadataMgrClass.getDeclaredMethod ("initialize", new Class[]
      {}
        );
        return "9.2";
   }
    catch (ClassNotFoundException e)
   {
      // OLAP API jar is not in classpath.
      return null;
   }
    catch (NoClassDefFoundError e)
   {
      // OLAP API jar is not in classpath.
      return null;
  }
    catch (NoSuchMethodException e)
  {
       return "9.0.1";
    }
  }
  //------------------------------------------------------------------------------

   /** Gets JDBC driver version.
   * @param conn JDBC connection
   * @return JDBC driver version. null if there is an error getting the driver version.
   */
  protected String getJDBCDriverVersion (OracleConnection conn)
  {
    String        jdbcversion = null;

    try
    {
      // Null is returned when reading the connection metadata throws SQLException.
      jdbcversion = conn.getMetaData ().getDriverVersion ();
    }
      catch (SQLException e)
   {
    }

    return jdbcversion;
  }
  //------------------------------------------------------------------------------

   /** Gets database version.
   * @param conn JDBC connection
   * @return database version. null if there is an error getting the driver version.
   */
  protected String getDatabaseVersion (OracleConnection conn)
  {
    String        dbVersion = null;

    try
      {
    if (null != conn)
    {
         // Only the first matching row is read. Any failure, including a missing view, leaves
         // null.
         Statement stmt = conn.createStatement ();
         if (null != stmt)
 	   {
            ResultSet rset = stmt.executeQuery ("select version from product_component_version where product like '%Oracle%'");
            if (null != rset)
            {
              if (rset.next())
                dbVersion = rset.getString(1);
             rset.close();
        }
            stmt.close();
          }
        }
      }
      catch (Throwable exc)
      {
      }
    return dbVersion;
  }
  //------------------------------------------------------------------------------

   protected Hashtable getOlapiComponentVersion (OracleConnection conn, String catVersion,
                                      String aeVersion, String xoqVersion)
  {
    String cv = null;
    String av = null;
    String qv = null;
    String nvlCatV = catVersion;
    String nvlAEV  = aeVersion;
    String nvlXOQV = xoqVersion;
    // A single row from dual carries all three component versions, in the same order as the labels
    // catVersion, aeVersion and xoqVersion.
    String sqlQry = "select olapsys.version('AMD'), olapsys.version('APS'), olapsys.version('XOQ') from dual";

    // Each label starts with "", so all three keys are present even when the query fails or a
    // column is null.
    Hashtable olapiComponentVersions = new Hashtable(5);
    olapiComponentVersions.put(nvlCatV, "");
    olapiComponentVersions.put(nvlAEV, "");
    olapiComponentVersions.put(nvlXOQV, "");

    try
      {
      Statement stmt = conn.createStatement ();

    if ((null != conn) && (null != stmt))
    {
      ResultSet rset = stmt.executeQuery (sqlQry);
      if (null != rset)
      {
        if (rset.next())
        {
          cv  = rset.getString(1);
          av = rset.getString(2);
          qv = rset.getString(3);

          if (null != cv)
            olapiComponentVersions.put(nvlCatV, cv);
          if (null != av)
            olapiComponentVersions.put(nvlAEV, av);
          if (null != qv)
            olapiComponentVersions.put(nvlXOQV, qv);
        }
        rset.close();
      }
        stmt.close();
      }
    }
    catch (Throwable e) {
    }
    return olapiComponentVersions;
  }
  //------------------------------------------------------------------------------

    /** Gets catalog version.
   * @param conn JDBC connection
   * @return catalog version. null if there is an error getting the catalog version.
   */
  protected String getCatalogVersion (OracleConnection conn)
  {
    // Reads the build version from the catalog parameter table. If the table is absent, the query
    // fails; if it has no matching row, nothing is read. In both cases null is returned.
    String        sql = "select VALUE from bism_parameters where NAME='ComponentBuildVersion'";
    String catalogVersion = null;

    try
      {
      Statement stmt = conn.createStatement ();

    if ((null != conn) && (null != stmt))
    {
      ResultSet rset = stmt.executeQuery (sql);
      if (null != rset)
      {
        if (rset.next())
          catalogVersion  = rset.getString(1);
        rset.close();
      }
        stmt.close();
      }
    }
    catch (Throwable throwable) { }

    return catalogVersion;
  }
  //------------------------------------------------------------------------------

    /** Gets JDeveloper version.
   * @param jdevHome the jdeveloper home directory.
   * @return JDeveloper version. null if there is an error getting the JDeveloper version.
   */
  protected String getJDevVersion (String jdevHome)
  {
    // Reads the JDeveloper configuration file under jdevHome; a missing or unreadable file yields
    // null.
    final String  jdevConf = jdevHome + "/jdev/bin/jdev.conf";
    final String  jdevProductVersionStr = "-Dproduct.version";
    BufferedReader in = null;
    String        line = null;

      File ljdevConf = new File (jdevConf);

    // Try getting the canonical path
    String        jdevConfFile = jdevConf;

    try
    {
      jdevConfFile = ljdevConf.getCanonicalPath ();
    }
    catch (IOException e)
    {
    }

       if (!new File (jdevConfFile).exists ())
            return null;

    try
      {
      in = new BufferedReader (new FileReader (jdevConfFile));
      }
    catch (Exception throwable)
    {
      return null;
    }

    // Look for jdevProductVersionStr
    try
    {
      // Stops at the first line, not starting with '#', that contains the product version option.
      // A line without the option resets line to null, so reaching the end without a match returns
      // null.
      while (in.ready ())
        {
          line = in.readLine ().trim ();

          if (line.indexOf (jdevProductVersionStr) != -1)
        {
            if (line.charAt (0) == '#')
               continue;
            break;
                }
            line = null;
      }
        }
        catch (Exception e)
    {
          return null;
        }

    // Keeps the text after the first '='. Example: "AddVMOption -Dproduct.version=9.0.3.1035"
    // becomes "9.0.3.1035".
    if (line != null && line.indexOf ('=') != -1)
        {
          line = line.substring (line.indexOf ('=') + 1);
        }

    // For 9.0.3 versions, the last dotted part picks a suffix. "9.0.3.1035" ends in "1035" and
    // gets " (Production)", a final "897" gets " (Pre-release)", and anything else is left
    // unchanged.
    if (line != null && line.startsWith ("9.0.3"))
    {
      // Add to version if pre-release or production
      String        patch = line.substring (line.lastIndexOf ('.') + 1).trim ();

      if (patch.equals ("897"))
        line += " (Pre-release)";
      else if (patch.equals ("1035"))
          line += " (Production)";
    }

    return line;
  }
  //------------------------------------------------------------------------------

    protected void printFmt (String i)
  {
    // Prints the padded label without a newline and flushes, so the label is visible while a slow
    // check runs and its result later completes the same line.
    m_out.print (format (i));
    m_out.flush ();
  }
  //------------------------------------------------------------------------------

  protected void printFmtln (String i, String j, String possibleAlternate)
  {
    // Null or empty values print the alternate instead.
    m_out.println (format (i) + (j != null && !j.equals ("") ? j : possibleAlternate));
  }
  //------------------------------------------------------------------------------

   protected void printStatus (PrintWriter ps, StringBuffer metadata, String k)
  {
    // The status goes to three places: the metadata buffer, the metadata file and the console. It
    // ends the line started by formatMdm in the file and by printFmt on the console.
    metadata.append(k + m_newLine);
    ps.println (k);
    m_out.println (k);
  }
  //------------------------------------------------------------------------------
     private void printOlapiID (PrintWriter ps, StringBuffer metadata, String k)
  {
    // IDs go only to the file and the buffer; callers print the console copy themselves.
    metadata.append(k + m_newLine);
    ps.println (k);
  }
  //------------------------------------------------------------------------------
  protected void printInfo (String i, String j, String possibleAlternate)
  {
    // The console treats an empty value like null, but m_env keeps an empty string as is and uses
    // the alternate only for null.
    printFmtln (i, j, possibleAlternate);
    m_env.put (i, j != null ? j : possibleAlternate);
  }
   private String format (String i)
  {
    // Appends a space, then dots until the label reaches 43 characters, then " = ". Example:
    // "JAVA_HOME " is 10 characters, so 33 dots follow. Labels of 43 characters or more get no
    // dots, and null is returned unchanged.
    StringBuffer  b = new StringBuffer (70);

    if (i != null)
    {
      i += " ";

      for (int j = 43 - i.length (); j > 0; j--)
       b.append ('.');

      i = i + b.toString () + " = ";
    }

    return i;
  }
  //------------------------------------------------------------------------------

       private String formatInt (int counter, int total)
  {
    // Builds "counter/total)" and pads it with spaces to 9 characters. Example: 3 of 10 gives
    // "3/10)" followed by 4 spaces.
    StringBuffer  s = new StringBuffer (Integer.toString (counter) + "/" + Integer.toString (total) + ")");

    for (int i = 9 - s.toString ().length (); i > 0; i--)
      s.append (' ');

    return s.toString ();
  }
  //------------------------------------------------------------------------------

  // Converts olapiId from string into appropriate type and return that specific obj.
  private String parseOlapiID (String type, String olapiId)
  {
    String        obj = null;

    if (type != null)
    {
      // Drops the first two characters, then splits the rest on dots. For a measure, three parts
      // become S, C and M; for a dimension, two parts become S and D. Example: a measure remainder
      // "A.B.C" gives "S=A, C=B, M=C". Any other type string returns null.
      olapiId = olapiId.substring (2);

      int           i = 0;

      if (type.equals ("Measure"))
      {
        int           j = olapiId.indexOf ('.');
        int           k = olapiId.indexOf ('.', j + 1);

        obj = "S=" + olapiId.substring (i, j) + ", C=" + olapiId.substring (j + 1, k) + ", M=" + olapiId.substring (k + 1);
      }
      else if (type.equals ("Dimension"))
      {
        int           j = olapiId.indexOf ('.');

        obj = "S=" + olapiId.substring (i, j) + ", D=" + olapiId.substring (j + 1);
      }
    }

    return obj;
  }
  //------------------------------------------------------------------------------

     protected String getLegend ()
  {
    // Shared by the console heading, the metadata file header and the failure summary, so each
    // place explains the letters that parseOlapiID produces.
    return "(S=Schema, C=Cube, M=Measure, D=Dimension)";
  }
  //------------------------------------------------------------------------------

   // Print exception in brief and exception stack to bi_error.log
  protected void printException (Throwable throwable, boolean shouldQuiet)
  {
    // This StringWriter receives the same text as the error log, so it can be appended to m_env
    // under "StackTrace" for the XML file.
    StringWriter sw = new StringWriter ();
    PrintWriter spw = new PrintWriter (sw);

    if (throwable != null)
    {
      String summary = null;

      // A null message is replaced by a fixed summary in both the console line and the log.
      if (throwable.getMessage () == null)
        summary = "An error occurred during olap API metadata retrieval.  This is probably caused by inconsistent metadata.";
      // Quiet mode skips the console. printQryException uses it for per-query traces, because
      // those failures were already shown on the console as statuses.
      if (!shouldQuiet)
      {
        m_out.println ("");
        if (summary != null)
          m_out.println ("Error: " + summary);
        else
          m_out.println ("Error: " + (throwable != null ? (throwable.getMessage () != null ?
                                     throwable.getMessage ().trim () : "") : ""));
        printErrorFileLocation ();
      }
      getErrorWriter ().println ();
      spw.println ();
      getErrorWriter ().println ("============================================================================");
      spw.println ("============================================================================");
        int j = 1;
      // A BIException carries several nested exceptions. The first pass lists their messages
      // numbered from 1, and the second repeats each message with its stack trace.
      if (throwable instanceof BIException)
      {
        for (Enumeration e = ((BIException) throwable).elements (); e.hasMoreElements ();)
        {
          String oneMsg = Integer.toString (j++) + ") " + ((Throwable) e.nextElement ()).getMessage ();
          getErrorWriter ().println (oneMsg);
          spw.println (oneMsg);
        }
        getErrorWriter ().println ();
        spw.println ();
        int i = 1;
        for (Enumeration e = ((BIException) throwable).elements (); e.hasMoreElements (); )
        {
          Throwable t = (Throwable) e.nextElement ();
          String oneMsg = Integer.toString(i++) + ") " + (t.getMessage () != null ? t.getMessage ().trim() : "");
          getErrorWriter ().println (oneMsg);
          spw.println (oneMsg);
          getErrorWriter ().println ("============================================================================");
          spw.println ("============================================================================");
          t.printStackTrace (getErrorWriter ());
          t.printStackTrace (spw);
          getErrorWriter ().println ();
          spw.println ();
        }
      }
      else
      {
        // Any other throwable gets a numbered message, a blank line, the same numbered message
        // again, a separator and the stack trace.
        if (summary != null)
        {
          getErrorWriter ().println (Integer.toString (j) + ") " + summary);
          spw.println (Integer.toString (j) + ") " + summary);
        }
        else
        {
          getErrorWriter ().println (Integer.toString (j) + ") " + throwable.getMessage ());
          spw.println (Integer.toString (j) + ") " + throwable.getMessage ());
        }
        getErrorWriter ().println ("");
        spw.println ("");
        if (summary != null)
        {
          getErrorWriter ().println (Integer.toString (j) + ") " + summary);
          spw.println (Integer.toString (j) + ") " + summary);
        }
        else
        {
          getErrorWriter ().println (Integer.toString (j) + ") " + throwable.getMessage ());
          spw.println (Integer.toString (j) + ") " + throwable.getMessage ());
        }
        getErrorWriter ().println ("============================================================================");
        spw.println ("============================================================================");
        throwable.printStackTrace (getErrorWriter ());
        throwable.printStackTrace (spw);
        getErrorWriter ().println ();
      }
    }

    // Traces from successive calls accumulate in the single "StackTrace" entry.
    if (m_env.containsKey ("StackTrace"))
      m_env.put ("StackTrace", (String) m_env.get ("StackTrace") + sw.toString ());
    else
      m_env.put ("StackTrace", sw.toString ());
    try
    {
      sw.close ();
    }
    catch (IOException e)
    {}
    spw.close ();
  }
  //------------------------------------------------------------------------------

   // Display error file's location
  protected void printErrorFileLocation ()
  {
      m_out.println ("See " + m_currPath + m_errFileName);
  }
  //------------------------------------------------------------------------------

     // Print exceptions of measure query tests
  protected void printQryException ()
  {
     // The summary built here replaces any existing "StackTrace" entry. The traces logged by the
     // loop below are then appended after it.
     StringBuffer sb = new StringBuffer(400);
    getErrorWriter ().println ("============================================================================");
    sb.append("============================================================================" + m_newLine);
    getErrorWriter ().println ("Queries on the following measures or dimensions failed");
    getErrorWriter ().println (getLegend () + m_newLine);
    sb.append("Queries on the following measures or dimensions failed" + m_newLine);
    sb.append(getLegend () + m_newLine + m_newLine);

    // Print a summary
    for (Enumeration e = m_exp.keys (); e.hasMoreElements ();)
    {
      String key = (String) e.nextElement ();

      getErrorWriter ().println (key);
       sb.append(key + m_newLine);
     }

    getErrorWriter ().println ("============================================================================");
    sb.append("============================================================================" + m_newLine);
    m_env.put("StackTrace", sb.toString());

    // Print the exception stack trace
    for (Enumeration e = m_exp.keys (); e.hasMoreElements ();)
    {
      String key = (String) e.nextElement ();

       // This header comes before each quiet printException call, so every trace in the log and in
       // m_env is labelled with the item that failed.
       getErrorWriter ().print (m_newLine + "Exception stacktrace for " + key);

      m_env.put ("StackTrace", (String) m_env.get ("StackTrace") + m_newLine + "Exception stacktrace for " + key);

      printException ((Throwable) m_exp.get (key), true);
    }
  }
  //------------------------------------------------------------------------------

   /** Returns error print writer. A file called bi_error.log is opened if this writer has not been opened.
   * If the file cannot be created, the output writer is used instead.
   * @return err print writer
   */
  protected PrintWriter getErrorWriter ()
  {
    // Created only when first needed, so a run that logs nothing creates no new log file. The flag
    // set on fallback keeps close from closing m_out a second time.
    if (m_err == null)
    {
      try
      {
        m_err = new PrintWriter (new FileWriter (m_errFileName), true);
      }
      catch (IOException e)
      {
        m_err = m_out;
        m_isErrEqualOut = true;
        m_err.println ("########## Unable to create " + m_errFileName + "###########");
      }
    }

    return m_err;
  }
  //------------------------------------------------------------------------------

   protected boolean createConfigFile (OrderedHashtable env)
  {
    boolean ok = true;
    PrintWriter out = null;

    try
    {
      // Written in UTF-8 to match the encoding declared in the XML header. Any failure is reported
      // on standard error and returns false.
      out = new PrintWriter(new OutputStreamWriter(new FileOutputStream (m_xmlFileName), "UTF8"), true);

      createConfigWriter(env, out);
      out.close();
    }
    catch (Exception t)
    {
      System.err.println ("Unable to create the bi_checkconfig.xml, reason: " + t.getMessage());
      ok = false;
    }
    return ok;
  }
  public boolean createConfigWriter(OrderedHashtable env, PrintWriter out)
  {
    boolean ok = true;
    // These two entries hold multi-line text, so they are written as element content in CDATA
    // rather than as attributes.
    String[] cdataIDs = {"OLAP API Metadata", "StackTrace"};
    Hashtable cdataEnv = new Hashtable();
    for (int i = 0; i < cdataIDs.length; i++)
    {
      cdataEnv.put(cdataIDs[i], cdataIDs[i]);
    }

    // Works on a copy, so removing the password leaves m_env unchanged for reconnect.
    OrderedHashtable printEnv = (OrderedHashtable)env.clone();

    // We don't need to print the password out.
    printEnv.remove("pass");

    try
    {
      // A null writer writes nothing.
      if (out != null)
      {
        printXMLHeader(out);
        // Writes in two passes: first every single-value check as escaped attributes, then the
        // CDATA entries. The long sections therefore come last, regardless of insertion order.
        for (Enumeration e = printEnv.keys (); e.hasMoreElements ();)
        {
          String key = (String) e.nextElement ();
          if (!cdataEnv.containsKey(key))
            out.println("<Check key=\"" + BaseNode.createEscapes(key) + "\" value=\"" + BaseNode.createEscapes((String) printEnv.get (key)) + "\"/>");
          }
          for (Enumeration e = printEnv.keys (); e.hasMoreElements ();)
          {
          String key = (String) e.nextElement ();
          if (cdataEnv.containsKey(key))
          {
            out.println("<Check key=\"" + BaseNode.createEscapes(key) + "\">");
            printCDATASection(out, (String)printEnv.get (key));
            out.println("</Check>");
          }
        }
        printXMLFooter(out);
      }
    }
    catch (Exception t)
    {
      System.err.println ("Unable to create the bi_checkconfig.xml, reason: " + t.getMessage());
      ok = false;
    }
    return ok;
  }
  //------------------------------------------------------------------------------

   public void printXMLLocation()
  {
    m_out.println (m_newLine + "These diagnostics are captured in: " + m_currPath + m_xmlFileName);
  }

   protected void printXMLHeader(PrintWriter out)
  {
    out.println("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
    out.println("<BICheckConfig version=\"" + m_configVersion + "\">");
  }

   protected void printXMLFooter(PrintWriter out)
  {
    out.println("</BICheckConfig>");
  }

  // Print a string value so that it doesn't contain the CDATA ending tag. If it does, following chars are printed in a new CDATA section.
  void printCDATASection(PrintWriter out, String string)
  {
    // Splits the text at each "]]>" so that no section contains it. Example: "a]]>b" is written as
    // "<![CDATA[a]]]]>" and then "<![CDATA[>b]]>", which a parser joins back into "a]]>b". Null is
    // written as an empty section.
    if (string == null)
      string = "";
    final String endCDATA = "]]>";
    int lastPrinted = 0;
    int endOfSection = string.indexOf(endCDATA, lastPrinted);
    while (endOfSection > 0)
    {
      out.print("<![CDATA[");
      out.print(string.substring(lastPrinted, endOfSection + endCDATA.length() - 1));   // back out the > char
      out.println("]]>");
      lastPrinted = endOfSection + endCDATA.length() - 1;
      endOfSection = string.indexOf(endCDATA, lastPrinted);
    }
    out.print("<![CDATA[");
    out.print(string.substring(lastPrinted));
    out.println("]]>");
  }

     protected boolean isConnected()
    {
      // With no manager, or a manager without connections, the connection counts as alive.
      // Otherwise only the first connection's isAlive is checked.
      boolean isConnected = true;
      if (m_metadataManager != null)
      {
        Connection[] conns = m_metadataManager.getConnections();
        if (conns != null && conns.length > 0)
          isConnected = conns[0].isAlive();
      }
      return isConnected;
   }

  private boolean reconnect()
  {
    // Rebuilds the metadata manager from the settings that checkConnection stored in m_env,
    // reattaches it with calculated members off and builds a new query manager. Any failure
    // returns false and is recorded in m_exp under "Reconnect failed", so it appears in the final
    // summary.
    boolean isConnected = true;

   // Clean old connection
    try
    {
      // Errors while detaching the old manager are ignored, so a dead connection does not block
      // the new attach. The query manager is dropped first, so it is rebuilt even then.
      m_qm  = null;
      m_metadataManager.detach();
      m_metadataManager = null;
    }
    catch (Exception e)
    {}

    try
   {
      Connection connCfgObj = new Connection ();
      connCfgObj.setDriverType ("MDM");
      connCfgObj.addErrorHandler (m_errHndlr);
      connCfgObj.setSession (m_sess);
      connCfgObj.setUsername ((String) m_env.get ("user"));
      connCfgObj.setPassword ((String) m_env.get ("pass"));
      connCfgObj.setHostName ((String) m_env.get ("host"));
      connCfgObj.setPortNumber (Integer.parseInt ((String) m_env.get ("port")));
      connCfgObj.setSID ((String) m_env.get ("sid"));
      connCfgObj.setServerType ("OLAPServer");
      connCfgObj.setOLAPServiceName ((String) m_env.get ("olapservice"));

    // Attach to metadata manager
    m_metadataManager = new MetadataManager ();
    m_metadataManager.addErrorHandler (m_errHndlr);
    m_metadataManager.setSession (m_sess);
    m_metadataManager.setConnection (connCfgObj);
    m_metadataManager.attach ();

    // We don't want calculated members.
    m_metadataManager.getMDRoot ().setObjPropertyValue ("Use Calculated Members", new Boolean (false));

    establishQueryManager ();
    }
    catch (Exception e)
    {
      isConnected = false;
      m_exp.put ("Reconnect failed" , e);
    }

    return isConnected;
    }

     public boolean recheckConnection(PrintWriter ps, MDFolder f, String tabs, StringBuffer metadata, String successful, String unsuccessful)
      throws Exception
     {
       // Returns true when the connection is still alive or was restored. On a lost connection, it
       // writes an extra "Connection lost. Reconnect" line with its outcome to the file, the
       // buffer and the console.
       boolean status = true;
       if (!isConnected())
       {
        // Write status: "Connection lost. Reconnect"
          String measureName = formatMdm ("         ", tabs + "  " + "Connection lost. Reconnect");
          ps.print (measureName);
          metadata.append(measureName);
          printFmt ("         Connection lost. Reconnect");
          if (reconnect())
              printStatus (ps, metadata, successful);
            else {
            printStatus (ps, metadata, unsuccessful);
            status = false;
          }
       }
      return status;
      }

  public void setCancel(boolean cancel)
  {
    // May be called while printFolder runs. The item in progress completes, and the remaining
    // items and subfolders are skipped once the flag is seen.
    m_cancel = cancel;
  }

  //------------------------------------------------------------------------------
  public static void main (String [] args)
  {
   // Reads options as flag and value pairs. Flags match case-insensitively, a flag given last
   // without a value sets null, and unknown arguments are ignored.
   BICheckConfig configUtil = new BICheckConfig ();

   String host = null, port = null, sid = null, user = null, password = null, olapService = null, source = null;
   boolean runQueries = false;

   // get JDEV_ORACLE_HOME
   String jdevHome =  System.getProperty("JDEV_ORACLE_HOME");

   // get JAVA_HOME
   String javaHome =  System.getProperty("JAVA_HOME");

   // Set parameters
   for (int i = 0; i < args.length; i++)
   {
     if (args[i].equalsIgnoreCase("-h"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       host = temp;
     }
     else if (args[i].equalsIgnoreCase("-po"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       port = temp;
     }
     else if (args[i].equalsIgnoreCase("-sid"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       sid = temp;
     }
     else if (args[i].equalsIgnoreCase("-u"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       user = temp;
     }
     else if (args[i].equalsIgnoreCase("-p"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       password = temp;
     }
     else if (args[i].equalsIgnoreCase("-o"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       olapService = temp;
     }
     else if (args[i].equalsIgnoreCase("-source"))
     {
       String temp = (i + 1 < args.length) ? args[++i] : null;
       source = temp;
     }
     else if (args[i].equalsIgnoreCase("-q"))
        runQueries = true;
     }

    // Host, port, SID, user and password are required; the OLAP service is optional. -source
    // replaces the command text shown in the usage message.
    if (host == null || port == null || sid == null || user == null || password == null)
    {
     String longCommand = null;
     String shortCommand = null;

    if (source == null)
    {
      longCommand = "java -DJDEV_ORACLE_HOME=JDEV_ORACLE_HOME -DJAVA_HOME=JAVA_HOME CheckConfig";
      shortCommand = "java -DJDEV_ORACLE_HOME=c:\\jdev -DJAVA_HOME=c:\\jdk CheckConfig";
    }
     else
    {
      longCommand = source;
      shortCommand = source;
    }

      System.out.println();
      System.out.println("Not enough connection information is specified.");
      System.out.println("------------------------------------------------------------------------------");
      System.out.println();
      System.out.println("Usage: ");
      System.out.println(longCommand + " -h host -po port -sid sid -u user -p password -o olapservice [-q]");
      System.out.println("Where the -o argument is required only for Oracle9i OLAP 9.0.1");
      System.out.println();
      System.out.println("for example:  ");
      System.out.println(shortCommand + " -h mymachine -po 1521 -sid orcl -u BIBDEMO -p BIBDEMO");
      System.out.println("------------------------------------------------------------------------------");
      return;
    }

     // Get connection obj
    OrderedHashtable env = configUtil.checkConnection (host, port, sid, user, password, olapService, jdevHome, javaHome, System.out, runQueries);

    // Create xml file
    configUtil.createConfigFile (env);

    // The XML file is written even when checkConnection stopped early, since m_env then holds the
    // failure point and the trace.
    configUtil.printXMLLocation ();
    }
}
