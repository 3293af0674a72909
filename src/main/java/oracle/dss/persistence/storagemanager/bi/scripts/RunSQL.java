package oracle.dss.persistence.storagemanager.bi.scripts;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.util.ErrorHandler;
import oracle.jdbc.OracleDriver;
import oracle.jdbc.OracleStatement;

/**
 * Runs SQL and PL/SQL text over the single JDBC connection held in m_conn. It also acts as its own
 * ErrorHandler, printing to System.out when no external handler is given.
 */
public class RunSQL implements ErrorHandler
{

  // Constructors
  public RunSQL()  {
    // Messages then go to the methods below: errors and logs always print, and traces print only
    // in verbose mode.
    m_errorHandler = this;
  }

  /**
   * The given connection is used as is, so no connect call is needed before running statements.
   */
  public RunSQL(ErrorHandler extHandler, Connection conn)  {
    m_conn = conn;
    m_errorHandler = extHandler;
  }

  /**
   * No connection is set here; one of the connect methods must run before any statement is
   * executed.
   */
  public RunSQL(ErrorHandler extHandler)  {
    // Set the error handler
    m_errorHandler = extHandler;
  }

  public static void main(String[] args) {
    RunSQL rsql = new RunSQL();
    try {
      // Expects username, password and service name in args[0..2], and uses the default oci8
      // driver type.
      rsql.connect(args[0], args[1], args[2]);
      if (! rsql.runSQL("select * from bism_subjects")) {
        System.out.println(rsql.m_log);
      }
    }
    catch (Exception e) {
      rsql.error(e, rsql.getClass().getName(), "main");
    }
  }

  /**
   * This function runs a SQL statement against the database, without bind variables.
   * @param sqlText String The SQL statement to be executed.
   * @return boolean True if successful; else, false.
   */
  public boolean runSQL(String sqlText)  {
    m_errorHandler.trace("Executing: " + sqlText, this.getClass().getName(), "runPLSQL");
    boolean success = true;

    try {
      m_st = m_conn.createStatement();
      m_st.execute(sqlText);
      m_st.close();
    }
    catch (Exception e) {
      // These five ORA codes are only traced, not reported as errors, but runSQL still returns
      // false for them. This differs from runPLSQL, which returns true.
      if ( ! ( e.getMessage().startsWith("ORA-04043") ||
               e.getMessage().startsWith("ORA-00942") ||
               e.getMessage().startsWith("ORA-01418") ||
               e.getMessage().startsWith("ORA-02289") ||
               e.getMessage().startsWith("ORA-00001")     ) ) {
        m_errorHandler.error(e, this.getClass().getName(), "runSQL");
        m_errorHandler.log("Error occured executing command:",this.getClass().getName(), "connect");
        m_errorHandler.log(sqlText,this.getClass().getName(), "connect");
      }
      else {
        m_errorHandler.trace(e.getMessage(),this.getClass().getName(), "runSQL");
        m_errorHandler.trace("Error occured executing command:",this.getClass().getName(), "connect");
        m_errorHandler.trace(sqlText,this.getClass().getName(), "connect");
      }
      // The close inside the try is skipped when execute throws, so the statement is closed here.
      // Any failure of that close is ignored.
      try { m_st.close(); } catch(Exception e1) {}
      success = false;
    }
    return success;
  }

  /**
   * Returns an open ResultSet, or null on failure. The statement stays open in m_st while the
   * caller reads, because closing a statement also closes its result set. A later call replaces
   * m_st.
   */
  public ResultSet runSQLQuery(String sqlText)  {
    ResultSet rs = null;
    m_errorHandler.trace("Executing: " + sqlText, this.getClass().getName(), "runPLSQL");
    try {
      m_st = m_conn.createStatement();
      rs = m_st.executeQuery(sqlText);
    }
    catch (Exception e) {
      m_errorHandler.error(e, this.getClass().getName(), "runSQL");
      m_errorHandler.log("Error occured executing command:",this.getClass().getName(), "connect");
      m_errorHandler.log(sqlText,this.getClass().getName(), "connect");
      try { m_st.close(); } catch(Exception e1) {}
    }
    return rs;
  }

  /**
   * This function runs a PL/SQL call against the database, without bind variables.
   * @param sqlText String The PL/SQL call to be executed.
   * @return boolean The result of the execution, true for ignorable errors; false on other errors.
   */
  public boolean runPLSQL(String sqlText)  {
    m_errorHandler.trace("Executing: " + sqlText, this.getClass().getName(), "runPLSQL");
    boolean success = true;

    try {
      m_cst = m_conn.prepareCall(sqlText);
      m_cst.execute();
      m_cst.close();
    }
    catch (Exception e) {
      // The same ORA codes as in runSQL count as success here, so the method returns true for
      // them.
      if (   e.getMessage().startsWith("ORA-04043") ||
             e.getMessage().startsWith("ORA-00942") ||
             e.getMessage().startsWith("ORA-01418") ||
             e.getMessage().startsWith("ORA-02289") ||
             e.getMessage().startsWith("ORA-00001")     ) {
        m_errorHandler.trace(e.getMessage(),this.getClass().getName(), "runPLSQL");
        m_errorHandler.trace("Error occured executing command:",this.getClass().getName(), "connect");
        m_errorHandler.trace(sqlText,this.getClass().getName(), "connect");
        success = true;
      }
      else {
        m_errorHandler.error(e, this.getClass().getName(), "runPLSQL");
        m_errorHandler.log("Error occured executing command:",this.getClass().getName(), "connect");
        m_errorHandler.log(sqlText,this.getClass().getName(), "connect");
        success = false;
      }
      // Close here because the close in the try was skipped; failures of this close are ignored.
      try { m_cst.close(); } catch(Exception e1) {}
    }
    return success;
  }

  /**
   * This method connects to the db. After log-on, m_conn contains the db connection.
   * Note that it's the responsability of the caller to close the connnection after use.
   * @param username String The connect string username.
   * @param password String The connect string password.
   * @param servicename String The connect string servicename.
   * @return boolean True if connect is successful.
   */
  public boolean connect(String username, String password, String servicename)
         throws BICannotProceedException
  {
    // Uses the OCI driver type, giving the URL jdbc:oracle:oci8:@ followed by servicename.
    return connect(username, password, servicename, "oci8");
  }

  public boolean connect(String username, String password, String servicename, String oraDriverType)
         throws BICannotProceedException
  {
    try {
      // The password is masked so that it never appears in trace output.
      m_errorHandler.trace("Connecting with username: " + username + ", password: ****, servicename: " + servicename, this.getClass().getName(), "connect");
      DriverManager.registerDriver(new OracleDriver());
      // For example, driver type "thin" and service "orcl" give jdbc:oracle:thin:@orcl.
      m_conn = DriverManager.getConnection("jdbc:oracle:"+oraDriverType+":@" + servicename, username, password);
      m_errorHandler.trace("Connecting successfull", this.getClass().getName(), "connect");
    }
    catch (SQLException sqle) {
      String msgText = sqle.getLocalizedMessage();
      String oraCode = "";
      // A nonzero vendor code whose message lacks the ORA- prefix becomes "ORA-" plus the code
      // padded with '0' to five characters.
      if (sqle.getErrorCode() != 0) {
        if (  ! msgText.startsWith("ORA-") ) {
          oraCode = "ORA-" + PSRUtilities.padString(Integer.toString(sqle.getErrorCode()),'0',5);
        }
        else {
          // Keeps the first nine characters, "ORA-" plus five digits, so "ORA-12345: text" yields
          // "ORA-12345".
          oraCode = msgText.substring(0, 9);
        }
      }
      else {
        // With a zero error code, the whole message is passed as the code argument.
        oraCode = msgText;
      }
      throw new BICannotProceedException(m_bundleClass, "14445" , new Object[] {oraCode}, sqle);
    }
    catch(Throwable t) {
      // Only this overload wraps any other Throwable, including Errors, under a separate bundle
      // key. The other overloads let such failures propagate unchanged.
      throw new BICannotProceedException(m_bundleClass, "14442", null , t);
    }
    return true;
  }

  /**
   * This method connects to the db. After log-on, m_conn contains the db connection.
   * Note that it's the responsability of the caller to close the connnection after use.
   * @param username String The db username.
   * @param password String The db password.
   * @param hostname String The db host.
   * @param portnumber String The db port of the host.
   * @param servicename String The db sid.
   * @return boolean True if connect is successful.
   */
  public boolean connect(String username, String password, String hostname, String portnumber, String servicename, String oraDriverType)
  throws BICannotProceedException
  {
    try {
      m_errorHandler.trace("Connecting with username: " + username +
                           ", password: ****, jdbc driver: " + oraDriverType + ", host: " + hostname + ", port number: " + portnumber + ", sid: " + servicename,
                           this.getClass().getName(), "connect");
      DriverManager.registerDriver(new OracleDriver());
      // For example, host dbhost, port 1521 and SID orcl give
      // (DESCRIPTION=(ADDRESS=(HOST=dbhost)(PROTOCOL=tcp)(PORT=1521))(CONNECT_DATA=(SID=orcl))).
      String dbdesc = "(DESCRIPTION=(ADDRESS=(HOST=" + hostname + ")(PROTOCOL=tcp)(PORT=" + portnumber + "))(CONNECT_DATA=(SID=" + servicename + ")))";
      m_conn = DriverManager.getConnection("jdbc:oracle:"+oraDriverType+":@" + dbdesc, username, password);
      m_errorHandler.trace("Connecting successfull", this.getClass().getName(), "connect");
    }
    catch (SQLException sqle) {
      String msgText = sqle.getLocalizedMessage();
      String oraCode = "";
      if (sqle.getErrorCode() != 0) {
        if (  ! msgText.startsWith("ORA-") ) {
          oraCode = "ORA-" + PSRUtilities.padString(Integer.toString(sqle.getErrorCode()),'0',5);
        }
        else {
          oraCode = msgText.substring(0, 9);
        }
      }
      else {
        oraCode = msgText;
      }
      throw new BICannotProceedException(m_bundleClass, "14445" , new Object[] {oraCode}, sqle);
    }
    return true;
  }

  /**
   * This method connects to the db. After log-on, m_conn contains the db connection.
   * Note that it's the responsability of the caller to close the connnection after use.
   * @param username String The db username.
   * @param password String The db password.
   * @param hostname String The db host.
   * @param portnumber String The db port of the host.
   * @param servicename String The db sid.
   * @param internal boolean true if connecting as sysdba, false if normal user.
   * @return boolean True if connect is successful.
   */
  public boolean connect(String username, String password, String hostname, String portnumber, String servicename, String oraDriverType, boolean internal)
  throws BICannotProceedException
  {
    try {
      m_errorHandler.trace("Connecting with username: " + username +
                           ", password: ****, jdbc driver: " + oraDriverType + ", host: " + hostname + ", port number: " + portnumber + ", sid: " + servicename,
                           this.getClass().getName(), "connect");
      DriverManager.registerDriver(new OracleDriver());
      String dbdesc = "(DESCRIPTION=(ADDRESS=(HOST=" + hostname + ")(PROTOCOL=tcp)(PORT=" + portnumber + "))(CONNECT_DATA=(SID=" + servicename + ")))";
      // A Properties object is used so that internal_logon can be passed alongside the user and
      // password.
      Properties info = new Properties();
      info.put( "user", username );
      info.put( "password", password );

      if (internal == true){
        // Asks the Oracle driver to log on with SYSDBA privilege, which the given user must hold.
        info.put( "internal_logon", "sysdba" );
      }
      
      m_conn = DriverManager.getConnection("jdbc:oracle:"+oraDriverType+":@" + dbdesc,info);
      m_errorHandler.trace("Connecting successfull", this.getClass().getName(), "connect");
    }
    catch (SQLException sqle) {
      String msgText = sqle.getLocalizedMessage();
      String oraCode = "";
      if (sqle.getErrorCode() != 0) {
        if (  ! msgText.startsWith("ORA-") ) {
          oraCode = "ORA-" + PSRUtilities.padString(Integer.toString(sqle.getErrorCode()),'0',5);
        }
        else {
          oraCode = msgText.substring(0, 9);
        }
      }
      else {
        oraCode = msgText;
      }
      throw new BICannotProceedException(m_bundleClass, "14445" , new Object[] {oraCode}, sqle);
    }
    return true;
  }

  /**
   * This method connects to the db, with a url to specify additional parameters.
   * After log-on, m_conn contains the db connection.
   * Note that it's the responsability of the caller to close the connnection after use.
   * @param username String The db username.
   * @param password String The db password.
   * @param url String The jdbc url to use.
   * @return boolean True if connect is successful.
   */
  public boolean connectWithUrl(String username, String password, String url) throws BICannotProceedException
  {
    try {
      m_errorHandler.trace("Connecting with username: " + username +
                           ", password: ****,  jdbc url: " + url , this.getClass().getName(), "connect");
      DriverManager.registerDriver(new OracleDriver());
      m_conn = DriverManager.getConnection(url, username, password);
      m_errorHandler.trace("Connecting successful", this.getClass().getName(), "connect");
    }
    catch (SQLException sqle) {
      // Only this overload also prints the stack trace to stderr before throwing.
      sqle.printStackTrace();
      String msgText = sqle.getLocalizedMessage();
      String oraCode = "";
      if (sqle.getErrorCode() != 0) {
        if (  ! msgText.startsWith("ORA-") ) {
          oraCode = "ORA-" + PSRUtilities.padString(Integer.toString(sqle.getErrorCode()),'0',5);
        }
        else {
          oraCode = msgText.substring(0, 9);
        }
      }
      else {
        oraCode = msgText;
      }
      throw new BICannotProceedException(m_bundleClass, "14445" , new Object[] {oraCode}, sqle);
    }
    return true;
  }

  /**
   * This method disconnect from the current connection.
   */
  public void disConnect()
  {
    try {
      // Skips a missing or already closed connection. Close failures are ignored, so disConnect
      // never throws and may be called repeatedly.
      if ((m_conn != null) && (m_conn.isClosed() != true)) {
        m_conn.close();
      }
    }
    catch (Exception e) {
    }
  }

  /**
   * This function sets the verbose mode flag.
   * @param b The boolean flag. True, to enable verbose mode; else, false.
   */
  public void setVerbose(boolean b)
  {
    m_verbose = b;
  }

  /**
   * This function return the current verbose mode.
   * @return boolean The current verbose mode flag. True, if enabled; else, false.
   */
  public boolean isVerbose() {
    return(m_verbose);
  }

  /**
   * These are the ErrorHandler methods used when this object is its own handler. The class and
   * method names are not printed.
   */
  public void error(Throwable t, String className, String methodName)
  {
    System.out.println(t.getMessage());
  }

  public void log(String s, String className, String methodName)
  {
    System.out.println(s);
  }

  public void trace(String s, String className, String methodName)
  {
    if (m_verbose) System.out.println(s);
  }


  // Data members.
  Connection m_conn;
  Statement m_st;
  CallableStatement m_cst;
  OracleStatement m_ost;
  String m_log;
  boolean m_verbose = false;
  ErrorHandler m_errorHandler;

  /** Used to get String from ASCII Character. */
  String m_rdbmsLineSeparator = new String(new char[] {10});

  /** bundleClass for PersistenceServerBundle. */
  static Class m_bundleClass = null;
  static {
    try {
      // A load failure is swallowed, which leaves m_bundleClass null for every exception created
      // above.
      m_bundleClass = Class.forName("oracle.dss.persistence.resource.PersistenceServerBundle");
     }
     catch (Exception e) {}
  }

}
