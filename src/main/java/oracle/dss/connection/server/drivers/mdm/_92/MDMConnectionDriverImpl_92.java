/*
 * Connection driver that binds a caller-supplied Oracle JDBC connection to OLAP API objects.
 * connect() takes the connection from the property bag and records a snapshot of its server type,
 * connection string, user and password, so a later connect with the same values reuses it. The
 * data provider, SPL executor, transaction provider and transaction are built lazily from that
 * connection and handed out through getDriverSpecificObject. setDriverSpecificObject also drives
 * writeback: "save" and "revert" run OLAP DML programs that this class defines in the session on
 * first use. Failure text from those runs is collected in per-operation status strings that
 * callers read back through getDriverSpecificObject.
 */
package oracle.dss.connection.server.drivers.mdm._92;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.connection.server.drivers.mdm.resource.MDMConnectionDriverBundle;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.PropertyMap;
import oracle.dss.security.SecurityDriverManager;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.express.olapi.transaction.ExpressTransactionProvider;
import oracle.express.spl.SPLExecutor;
import oracle.jdbc.OracleConnection;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionProvider;

/**
 * MDMConnectionDriver class provides functionalities such as connect,
 * disconnect and executeCommand() for the MDM (OLAPI) server databases.
 */

public class MDMConnectionDriverImpl_92 implements ConnectionDriver
{

  /**
   * The attribute denoting the PropertyBag.
   */
  private PropertyBag m_ConnectionPropertyBag = null;

  /**
   * The attribute denoting the Properties.
   */
  private Properties m_ConnectionProperties = null;

  /**
   * The attribute denoting the OracleConnection.
   */
  private OracleConnection m_OLAPIConnection = null;

  /**
   * The attribute denoting the ExpressDataProvider.
   */
  private ExpressDataProvider m_ExpressDataProvider = null;

  /**
   * The attribute denoting the ExpressTransactionProvider.
   */
  private ExpressTransactionProvider m_ExpressTransactionProvider = null;

  /**
   * The attribute denoting the SPLExecutor.
   */
  private SPLExecutor m_SPLExecutor = null;

  /**
   * The attribute denoting the Transaction.
   */
  private transient Transaction m_Transaction = null;

  /**
   * The attribute denoting the SecurityDriverManager.
   */
  private SecurityDriverManager m_manager = null;

  /**
   * The attribute denoting the ErrorHandler.
   */
  private ErrorHandler m_eh = null;

  /**
   * The attribute denoting the Locale.
   */
  private Locale m_locale = null;

  /**
   * The attribute denoting the OLAPI version.
   */
  private final long m_olapVersion = 72258;

  /**
   * The attribute denoting the Space.
   */
  private static final String SPACE = " ";

  /**
   * The attribute denoting the Separator.
   */
  private static final String SEPARATOR = ",";

  /**
   * The attribute denoting the OLAP_DML Delimiter.
   */
  public static final String OLAP_DML_DELIMITER = "-\n";
  /**
   * Newline-joined failure messages from the last save; reset at the start of saveWritebackChanges
   * and added to through the "writeback_status" branch of setDriverSpecificObject.
   */
  private String m_wbStatus = null;
  /**
   * Newline-joined failure messages from the last revert or release; reset at the start of
   * revertWritebackChanges and added to through the "revert_status" branch.
   */
  private String m_rvStatus = null;
  /**
   * Set only after both setup commands for the matching session program have run without throwing;
   * disconnect does not clear these flags, so after a reconnect the ORA-34492 retry path is what
   * defines a program again.
   */
  private boolean m_setupUpdatePrgDone = false;
  private boolean m_setupRevertPrgDone = false;
  private boolean m_setupReleasePrgDone = false;
  
  /**
   * True when the data provider was supplied through setDriverSpecificObject rather than built
   * here; disconnect then leaves it open and only drops the reference.
   */
  private boolean m_bootStrappedDP = false;

  /**
   * Constructs the MDMConnectionDriver
   */
  public MDMConnectionDriverImpl_92()
  {
    // Replaced when setDriverSpecificObject is called with a bag carrying an "ErrorHandler" value.
    m_eh = new DefaultErrorHandler();
  }

  /**
   * Returns true if connected to OLAPI database.
   * 
   * @return boolean
   */
  public boolean isConnected()
  {
    // A driver that never connected, or was disconnected, has a null connection and reports false
    // without querying JDBC.
    if (m_OLAPIConnection != null)
    {
      try
      {
        // An SQLException from isClosed is swallowed and the method falls through to report false.
        return !m_OLAPIConnection.isClosed();
      }
      catch (SQLException e)
      {
      }
    }

    return false;
  }

  /**
   * Executes the connect statements.
   * 
   * @param m_ConnectionPropertyBag Property bag containing property related to
   *          ConnectionDriver.
   * @return the connection property bag.
   * @throws ConnectionException
   */
  public PropertyBag connect(PropertyBag m_ConnectionPropertyBag)
    throws ConnectionException
  {
    // The supplied bag replaces the stored one before connect() reads the "Connection" object and
    // login properties from it.
    this.m_ConnectionPropertyBag = m_ConnectionPropertyBag;
    connect();
    return this.m_ConnectionPropertyBag;
  }

  /**
   * Executes the disconnect statements.
   * 
   * @param m_ConnectionPropertyBag Property bag containing property related to
   *          ConnectionDriver.
   * @return the connection property bag.
   * @throws ConnectionException
   */
  public PropertyBag disconnect(PropertyBag m_ConnectionPropertyBag)
    throws ConnectionException
  {
    // disconnect() writes the disconnected status into the newly stored bag, so the caller gets
    // back its own bag updated.
    this.m_ConnectionPropertyBag = m_ConnectionPropertyBag;
    disconnect();
    return this.m_ConnectionPropertyBag;
  }

  /**
   * Information about connection in use. The connection String is derived
   * from the PropertyBag.
   * 
   * @return String.
   */
  public String getConnectionString()
  {
    // Before any bag is set there is nothing to read, so null is returned instead of failing.
    if (m_ConnectionPropertyBag == null)
    {
      return null;
    }
    return m_ConnectionPropertyBag.getStrPropertyValue("Connection String");
  }

  /**
   * Getter method for DriverType attribute.
   */
  public String getDriverType()
  {
    return "MDM";
  }

  /**
   * Connects to OLAPI database. The connection object is taken from the
   * property bag under the tag "Connection".
   * 
   * @return int (1, connected).
   * @throws ConnectionException
   */
  public int connect()
    throws ConnectionException
  {

    // Check for pre-existing connection.
    if (m_OLAPIConnection != null)
    {
      // If connected using the same properties, keep the connection as is.
      if (isConnectionSame(m_ConnectionProperties, m_ConnectionPropertyBag))
      {
        // The existing connection object is kept even if the bag now holds a different
        // "Connection" object, because only the four recorded strings are compared.
        m_ConnectionPropertyBag.setIntPropertyValue("Connection Status",
          1, 1);
        return 1;
      }
      else
      {
        // Disconnect from the current connection.
        disconnect();
      }
    }

    // Connect
    m_OLAPIConnection =
      (OracleConnection) m_ConnectionPropertyBag.getObjPropertyValue("Connection");
    // A fresh snapshot is taken on every real connect, so the next isConnectionSame compares
    // against the values used for this connection.
    m_ConnectionProperties = new Properties();
    // Bag keys are stored under different names ("Server Type" becomes "ServerType", "user_name"
    // becomes "UserID"); isConnectionSame relies on this exact pairing.
    storeConnectionProperty("ServerType", m_ConnectionPropertyBag.getStrPropertyValue("Server Type"));
    storeConnectionProperty("Connection String", m_ConnectionPropertyBag.getStrPropertyValue("Connection String"));
    storeConnectionProperty("UserID", m_ConnectionPropertyBag.getStrPropertyValue("user_name"));
    storeConnectionProperty("Password", m_ConnectionPropertyBag.getStrPropertyValue("password"));
    m_ConnectionPropertyBag.setIntPropertyValue("Connection Status",
      1, 1);
    return 1;
  }

  private void storeConnectionProperty(String key, String value)
  {
    // Properties.setProperty rejects null values, so absent bag values are not stored;
    // isConnectionSame reads such an absent entry as "".
    if (value != null)
      m_ConnectionProperties.setProperty(key, value);
  }

  /**
   * Disconnects from the OLAPI server/database.
   * 
   * @return int (2, disconnected).
   * @throws ConnectionException
   */
  public int disconnect()
    throws ConnectionException
  {
    // Only a data provider created by getExpressDataProvider is closed. If none was created the
    // field is null, and the resulting exception is swallowed by the empty catch.
    if (!m_bootStrappedDP)
    {
      try
      {
        m_ExpressDataProvider.close();
      }
      catch (Exception ex) {}
    }

    // Get rid of connection object references.
    m_bootStrappedDP = false;
    // Only references are dropped; the JDBC connection itself is not closed here because it came
    // from the caller's property bag.
    m_ExpressDataProvider = null;
    m_ExpressTransactionProvider = null;
    m_SPLExecutor = null;
    m_Transaction = null;
    m_OLAPIConnection = null;
    // Requires a bag to have been set; with a null m_ConnectionPropertyBag this line throws
    // NullPointerException after the references are already cleared.
    m_ConnectionPropertyBag.setIntPropertyValue("Connection Status",
      2, 1);
    m_eh.trace("-ConnectionBean-MDMDriver is disconnected from OLAPI",
      this.getClass().getName(), "connect");
    return 2;
  }

  /**
   * Sets the connection propertybag.
   * 
   * @param m_ConnectionPropertyBag the property bag to set (contains info like
   *          connection string).
   * @return int (1, property set).
   * @throws ConnectionException
   */
  public int setConnectionPropertyBag(PropertyBag m_ConnectionPropertyBag)
    throws ConnectionException
  {
    // Only stores the bag; nothing is read from it until connect() or a lazy getter runs.
    this.m_ConnectionPropertyBag = m_ConnectionPropertyBag;
    return 1;
  }

  /**
   * Returns the connection propertybag.
   * 
   * @return Connection propertybag.
   * @throws ConnectionException
   */
  public PropertyBag getConnectionPropertyBag()
    throws ConnectionException
  {
    return m_ConnectionPropertyBag;
  }

  /**
   * Gets the PropertyMap.
   * 
   * @return PropertyMap.
   * @throws ConnectionException
   */
  public PropertyMap getPropertyMap()
    throws ConnectionException
  {
    return null;
  }

  /**
   * Returns an integer status.
   * 
   * @return int
   */
  public int setPropertyMap(PropertyMap m_propertyMap)
    throws ConnectionException
  {
    return 0;
  }

  /**
   * Returns constant map.
   * 
   * @param propMap PropertyMap
   * @return PropertyMap
   * @throws ConnectionException
   */
  public PropertyMap getConstantMap(PropertyMap propMap)
    throws ConnectionException
  {
    return null;
  }

  /**
   * Executes given command(s) and returns the results as String.
   * 
   * @param command the SPL command
   * @param constInfo PropertyBag
   * @return String (the command output)
   * @throws ConnectionException
   */
  public String executeCommand(String command,
    PropertyBag constInfo)
    throws ConnectionException
  {
    String strResults = "";
    try
    {
      // The executor is created on first use and cached; with no connection, getSPLExecutor throws
      // ConnectionException "16625" before any command is sent.
      m_SPLExecutor = getSPLExecutor();
      return m_SPLExecutor.executeCommand(command);
    }
    catch (RuntimeException rte)
    {
      // Runtime failures from the executor are wrapped with the original exception attached, which
      // is what the update, release and revert paths inspect through getPreviousException.
      throw new ConnectionException(MDMConnectionDriverBundle.class, "16624",
        null, getLocale(), rte, "MDM");
    }
  }

  /**
   * Expression evaluation is not supported; always returns null.
   * 
   * @param expr the expression
   * @param dataTypes PropertyBag
   * @return null.
   * @throws ConnectionException
   */
  public Object evaluateExpression(String expr,
    PropertyBag dataTypes)
    throws ConnectionException
  {
    return null;// unsupported
  }

  /**
   * Gets a driver Specific object (such as ExpressDataProvider,
   * ExpressTransactionProvider etc..).
   * 
   * @param bag PropertyBag naming the requested object
   * @return the requested object, or null
   * @throws ConnectionException
   */
  public Object getDriverSpecificObject(PropertyBag bag)
    throws ConnectionException
  {
    if (bag == null)
    {
      return null;
    }

    // This check stands apart from the else-if chain below, so a bag carrying both "DataProvider"
    // and any later key is answered with the data provider.
    if (bag.getProperty("DataProvider") != null)
    {
      return getDataProvider();
    }
    if (bag.getProperty("ExpressDataProvider") != null)
    {
      return getExpressDataProvider();
    }
    else if (bag.getProperty("TransactionProvider") != null)
    {
      return getTransactionProvider();
    }
    else if (bag.getProperty("Transaction") != null)
    {
      return getTransaction();
    }
    else if (bag.getProperty("SPLExecutor") != null)
    {
      return getSPLExecutor();
    }
    else if (bag.getProperty("connection") != null)
    {
      return getExpressConnection();
    }
    else if (bag.getProperty("ORB") != null)
    {
      return getORB();
    }
    else if (bag.getProperty("DB_VERSION") != null)
    {
      // A fixed string is returned for this driver and nothing is asked of the database.
      return "9.2";
    }
    else if (bag.getProperty("writeback_operation") != null)
    {
      // Reads the accumulated messages without clearing them; any other writeback_operation value
      // falls through to null.
      if (bag.getStrPropertyValue("writeback_operation").equals(
        "writeback_status"))
      {
        return m_wbStatus;
      }
      else if (bag.getStrPropertyValue("writeback_operation").equals(
        "revert_status"))
      {
        return m_rvStatus;
      }
    }
    return null;
  }

  /**
   * Sets driver specific object.
   * 
   * @param obj
   * @param oConnectionPropertyBag
   * @return int.
   * @throws ConnectionException
   */
  public int setDriverSpecificObject(Object obj,
    PropertyBag oConnectionPropertyBag)
    throws ConnectionException
  {
    // The checks go by which key is present in the bag, not by the runtime type of obj, so obj
    // must match the key or a ClassCastException follows.
    if (obj == null || oConnectionPropertyBag == null)
    {
      return 0;
    }
    else if (oConnectionPropertyBag.getStrPropertyValue("ErrorHandler") != null)
    {
      // Only the presence of a non-null "ErrorHandler" string value matters; its content is not
      // read.
      m_eh = (ErrorHandler) obj;
      return 1;
    }
    else if (oConnectionPropertyBag.getStrPropertyValue("Locale") != null)
    {
      setLocale((Locale) obj);
      return 1;
    }
    else
    {
      // "save" and "revert" expect obj to be a String[]; the two status operations expect a String
      // message to append.
      String writebackOp =
        oConnectionPropertyBag.getStrPropertyValue("writeback_operation");
      if (writebackOp != null)
      {
        // Starts true so the status-append operations and unrecognised operation names still
        // return 1.
        boolean result = true;
        if (writebackOp.equals("save"))
          result = saveWritebackChanges((String[]) obj);
        else if (writebackOp.equals("revert"))
          result = revertWritebackChanges((String[]) obj);
        else if (writebackOp.equals("writeback_status"))
        {
          // Messages are joined with newlines, e.g. appending "a" and then "b" leaves m_wbStatus
          // as "a\nb" until the next save resets it.
          if (m_wbStatus != null)
            m_wbStatus += "\n" + (String) obj;
          else
            m_wbStatus = (String) obj;
        }
        else if (writebackOp.equals("revert_status"))
        {
          if (m_rvStatus != null)
            m_rvStatus += "\n" + (String) obj;
          else
            m_rvStatus = (String) obj;
        }
        // The return code reflects only the save or revert outcome; status appends always report
        // 1.
        if (result)
          return 1;
        else
          return 0;
      }
      else if (oConnectionPropertyBag.getProperty("TransactionProvider") != null)
      {
        // Cast to ExpressTransactionProvider happens inside setTransactionProvider, so any other
        // TransactionProvider implementation fails there.
        return setTransactionProvider((TransactionProvider) obj);
      }
      else if (oConnectionPropertyBag.getProperty("DataProvider") != null 
          && obj instanceof ExpressDataProvider)
      {
        // An externally supplied provider takes the place of any lazily built one, and the flag
        // stops disconnect from closing it.
        m_ExpressDataProvider = (ExpressDataProvider)obj;
        m_bootStrappedDP = true;
        return 1;
      }
      else
      {
        // Covers an unrecognised key as well as a "DataProvider" key paired with an object that is
        // not an ExpressDataProvider.
        return 0;
      }
    }
  }

  /**
   * Removes driver specific objects using a property bag.
   * 
   * @param m_connectionPropertyBag PropertyBag.
   * @return int (status)
   * @throws ConnectionException
   */
  public int removeDriverSpecificObjects(PropertyBag m_connectionPropertyBag)
    throws ConnectionException
  {
    return 0;
  }

  private String getAttachMode()
    throws ConnectionException
  {
    String attachMode =
      getConnectionPropertyBag().getStrPropertyValue("attach_mode");
    // A missing "attach_mode" is read as "ro", under which saves do nothing and return false.
    if (attachMode == null)
      attachMode = "ro";
    return attachMode;
  }

  private boolean saveWritebackChanges(String[] dimNamesList)
    throws ConnectionException
  {
    boolean result = false;
    // Clearing first means m_wbStatus afterwards holds only messages produced by this save.
    m_wbStatus = null;
    try
    {
      String attachMode = getAttachMode();
      // With "ro" no command is sent and the method returns false; any other mode updates and
      // commits.
      if (!attachMode.equals("ro"))
      {
        // Commit runs whatever update returns, so analytic workspaces that did update are
        // committed even when others were reported as not updatable.
        result = update();
        commit();
        if (attachMode.equals("multi"))
        {
          // Only "multi" mode releases after commit; release reports its failures under
          // revert_status, not writeback_status.
          release();
        }
      }
    }
    catch (Exception oe)
    {
      // Any exception from update, commit or release becomes the save's status message instead of
      // propagating, and the save reports false.
      String errMsg = oe.getLocalizedMessage();
      PropertyBag pb = new PropertyBag();
      pb.setStrPropertyValue("writeback_operation",
        "writeback_status");
      setDriverSpecificObject(errMsg, pb);
      result = false;
    }
    return result;
  }

  private boolean revertWritebackChanges(String[] dimNamesList)
    throws ConnectionException
  {
    boolean result = false;

    // Cleared first so a revert's status holds only its own messages, including any from the
    // following release.
    m_rvStatus = null;

    try
    {
      String attachMode = getAttachMode();
      // Reverting is done only in "multi" mode; in every other mode no command is sent and false
      // is returned.
      if (attachMode.equals("multi"))
      {
        // Release runs whatever revert returns, and its result replaces nothing: only revert's
        // outcome is returned.
        result = revert();
        release();
      }
    }
    catch (Exception oe)
    {
      String errMsg = oe.getLocalizedMessage();
      PropertyBag pb = new PropertyBag();
      pb.setStrPropertyValue("writeback_operation",
        "revert_status");
      setDriverSpecificObject(errMsg, pb);
      result = false;
    }
    return result;

  }

  private boolean update(String[] dimNamesList)
    throws ConnectionException
  {
    Object o = null;
    boolean result = false;
    String resultStr = new String();

    if (dimNamesList != null && dimNamesList.length > 0)
    {
      // Builds one quoted, continuation-joined argument; for ["A","B"] the loop yields "shw
      // ___bi.update('A-\nB-\n", and the trailing "-\n" is cut before the closing "')" is added.
      StringBuffer sb = new StringBuffer("shw ___bi.update(\'");
      for (int i = 0; i < dimNamesList.length; i++)
      {
        sb.append(dimNamesList[i]);
        sb.append(OLAP_DML_DELIMITER);
      }
      String command = sb.substring(0, sb.length() - 2);
      command = command + "\')";

      try
      {
        // The program is defined in the session only once per driver; later calls go straight to
        // the command.
        if (!m_setupUpdatePrgDone)
          setupUpdateProgram();
        resultStr = executeCommand(command, new PropertyBag());
      }
      catch (ConnectionException e)
      {
        Throwable tx = e.getPreviousException();
        // When the wrapped cause's text contains ORA-34492 after its first character, the program
        // is defined again and the command retried once; a second failure propagates.
        if (tx != null && tx.toString().indexOf("ORA-34492") > 0)
        {
          // not exists
          setupUpdateProgram();
          resultStr = executeCommand(command, new PropertyBag());
        }
        else
          tx.printStackTrace();
      }

      // Output from "shw" ends with a newline, which is removed so a success result compares equal
      // to "0".
      if (resultStr.endsWith("\n"))
      {
        resultStr = resultStr.substring(0, resultStr.lastIndexOf("\n"));
      }

      // Anything but "0" is a list of workspaces that could not be updated, or a "-1" error block,
      // and is reduced to a status message.
      if (!resultStr.equals("0"))
      {
        String errMsg = parseResults(resultStr);
        PropertyBag pb = new PropertyBag();
        pb.setStrPropertyValue("writeback_operation",
          "writeback_status");
        setDriverSpecificObject(errMsg, pb);
        result = false;
      }
      else
      {
        result = true;
      }
    }
    return result;
  }

  private String parseResults(String resultStr)
  {
    StringBuffer parsedResults = new StringBuffer();
    // Lines are trimmed and rejoined; for "AW1\nAW2" the result is "AW1\nAW2", as the update
    // program lists its skipped workspaces this way.
    StringTokenizer tokenizer = new StringTokenizer(resultStr, "\n");
    String token;

    while (tokenizer.hasMoreTokens())
    {
      token = tokenizer.nextToken().trim();
      if (token.equals("-1"))
      {
        // A "-1" line marks the error return of the session programs, so the line after it is
        // returned on its own; for "-1\nX err" the result is "X err", and "-1" alone stays "-1".
        return tokenizer.hasMoreTokens() ? tokenizer.nextToken() : token;
      }
      parsedResults.append(token);
      if (tokenizer.hasMoreTokens())
        parsedResults.append("\n");
    }

    // When no "-1" line appears, every trimmed line is kept, separated by single newlines with
    // none trailing.
    return parsedResults.toString();
  }

  private void commit()
    throws ConnectionException
  {
    // Sent as an ordinary command, so failures arrive as ConnectionException from executeCommand.
    executeCommand(new String("commit"), new PropertyBag());
  }

  private boolean release()
    throws ConnectionException
  {
    boolean result = true;

    // check if ___BI.RELEASE program has to be setup
    String releaseCommand = new String("shw ___BI.RELEASE");
    String resultStr = new String();

    // Same define-on-first-use and ORA-34492 retry pattern as update(); any other failure's
    // message becomes the result text so it is reported as a status message instead of thrown.
    try
    {
      if (!m_setupReleasePrgDone)
        setupReleaseProgram();
      resultStr = executeCommand(releaseCommand, new PropertyBag());
    }
    catch (ConnectionException e)
    {
      Throwable tx = e.getPreviousException();
      if (tx != null && tx.toString().indexOf("ORA-34492") > 0)
      {
        // not exists
        setupReleaseProgram();
        resultStr = executeCommand(releaseCommand, new PropertyBag());
      }
      else
        resultStr = String.valueOf((tx != null ? tx : e).getLocalizedMessage());
    }

    if (resultStr.endsWith("\n"))
    {
      resultStr = resultStr.substring(0, resultStr.lastIndexOf("\n"));
    }

    // Failure text goes through parseResults and is appended to the revert status; the method then
    // returns false.
    if (!resultStr.equals("0"))
    {
      String errMsg = parseResults(resultStr);
      PropertyBag pb = new PropertyBag();
      pb.setStrPropertyValue("writeback_operation",
        "revert_status");
      setDriverSpecificObject(errMsg, pb);
      result = false;
    }

    return result;
  }

  private void setupReleaseProgram()
    throws ConnectionException
  {
    PropertyBag propertyBag = new PropertyBag();
    // The "&" substitution evaluates the inner expression and runs the command it yields, so an
    // existing program is made current and a missing one is created before its body is loaded.
    executeCommand("&(if exists(\'___bi.release\') then \'consider ___bi.release\' else \'define ___bi.release program session\')",
      propertyBag);
    // Loads the following text as the body of the current program; it must run after the previous
    // command has made the program current.
    executeCommand("program get(raw text) \n" + getReleaseProgram(),
      propertyBag);

    // Reached only when both commands succeeded, so a failed setup is attempted again on the next
    // release.
    m_setupReleasePrgDone = true;
  }

  private String getReleaseProgram()
  {
    StringBuffer program = new StringBuffer();
    // Each program line ends with " -" and a newline so the body is sent as one continued DML
    // statement.
    program.append(" vrb _AWName        text -\n");
    program.append(" vrb _releasedAWs   text -\n");
    program.append(" vrb _wbAcqMeas     text -\n");
    // On any error control jumps to RELEASERR, which restores OKNULLSTATUS and returns '-1'; the
    // normal path returns '0'.
    program.append(" trap on RELEASERR -\n");
    program.append(" push OKNULLSTATUS -\n");
    program.append(" OKNULLSTATUS = true -\n");
    program.append(" _wbAcqMeas     = \'___BI.WB.ACQ.MEASURES\' -\n");

    // Each workspace owning an object named in ___BI.WB.ACQ.MEASURES is released once;
    // _releasedAWs records names already done so repeats are skipped.
    program.append(" if exists(_wbAcqMeas) -\n");
    program.append(" then do -\n");
    program.append("    lmt &_wbAcqMeas to all -\n");
    program.append("    for &_wbAcqMeas -\n");
    program.append("    do -\n");
    program.append("       _AWName = AW(FULLNAME OBJ(AW &_wbAcqMeas)) -\n");
    program.append("       if not inlist(_releasedAWs, _AWName) -\n");
    program.append("       then do -\n");
    program.append("          _releasedAWs = joinlines(_releasedAWs, _AWName) -\n");
    program.append("          release AW _AWName -\n");
    program.append("       doend -\n");
    program.append("    doend -\n");
    program.append(" doend -\n");

    program.append(" pop OKNULLSTATUS -\n");
    program.append(" return \'0\' -\n");
    program.append(" RELEASERR: -\n");
    program.append("    pop OKNULLSTATUS -\n");
    program.append("    return \'-1\' -\n");

    return program.toString();
  }

  private boolean revert()
    throws ConnectionException
  {
    boolean result = true;

    // check if ___BI.REVERT program has to be setup
    String revertCommand = new String("shw ___BI.REVERT");
    String resultStr = new String();

    try
    {
      // Mirrors release(): define on first use, retry once after ORA-34492, and turn other
      // failures into revert status text.
      if (!m_setupRevertPrgDone)
        setupRevertProgram();
      resultStr = executeCommand(revertCommand, new PropertyBag());
    }
    catch (ConnectionException e)
    {
      Throwable tx = e.getPreviousException();
      if (tx != null && tx.toString().indexOf("ORA-34492") > 0)
      {
        // not exists
        setupRevertProgram();
        resultStr = executeCommand(revertCommand, new PropertyBag());
      }
      else
        resultStr = String.valueOf((tx != null ? tx : e).getLocalizedMessage());
    }

    if (resultStr.endsWith("\n"))
    {
      resultStr = resultStr.substring(0, resultStr.lastIndexOf("\n"));
    }

    if (!resultStr.equals("0"))
    {
      String errMsg = parseResults(resultStr);
      PropertyBag pb = new PropertyBag();
      pb.setStrPropertyValue("writeback_operation",
        "revert_status");
      setDriverSpecificObject(errMsg, pb);
      result = false;
    }

    return result;
  }

  private void setupRevertProgram()
    throws ConnectionException
  {
    PropertyBag propertyBag = new PropertyBag();
    // Same two-step setup as setupReleaseProgram, for the revert program.
    executeCommand("&(if exists(\'___bi.revert\') then \'consider ___bi.revert\' else \'define ___bi.revert program session\')",
      propertyBag);
    executeCommand("program get(raw text) \n" + getRevertProgram(),
      propertyBag);

    m_setupRevertPrgDone = true;
  }

  private String getRevertProgram()
  {
    StringBuffer program = new StringBuffer();
    // The trap and OKNULLSTATUS handling match the release program: '0' on success, '-1' on any
    // error.
    program.append(" trap on REVERTERR -\n");
    program.append(" push OKNULLSTATUS -\n");
    program.append(" OKNULLSTATUS = true -\n");
    // Every object named in ___BI.WB.ACQ.MEASURES is reverted; unlike the release program there is
    // no existence check for that list.
    program.append(" lmt ___BI.WB.ACQ.MEASURES to all -\n");
    program.append(" for ___BI.WB.ACQ.MEASURES -\n");
    program.append(" do -\n");
    program.append("    revert &___BI.WB.ACQ.MEASURES -\n");
    program.append(" doend -\n");

    program.append(" pop OKNULLSTATUS -\n");
    program.append(" return \'0\' -\n");
    program.append(" REVERTERR: -\n");
    program.append("    pop OKNULLSTATUS -\n");
    program.append("    return \'-1\' -\n");

    return program.toString();
  }

  private boolean update()
    throws ConnectionException
  {
    Object o = null;
    boolean result;
    String resultStr = new String();
    int status = 0;
    String command = new String("shw ___bi.update");

    try
    {
      // Runs the update program with no argument, so it takes its workspace list from
      // ___BI.WB.DIM.MEASURES.
      if (!m_setupUpdatePrgDone)
        setupUpdateProgram();
      resultStr = executeCommand(command, new PropertyBag());
    }
    catch (ConnectionException e)
    {
      // Other failures become result text, so save reports them through writeback_status and false
      // instead of an exception.
      Throwable tx = e.getPreviousException();
      if (tx != null && tx.toString().indexOf("ORA-34492") > 0)
      {
        // not exists
        setupUpdateProgram();
        resultStr = executeCommand(command, new PropertyBag());
      }
      else
        resultStr = String.valueOf((tx != null ? tx : e).getLocalizedMessage());
    }

    if (resultStr.endsWith("\n"))
    {
      resultStr = resultStr.substring(0, resultStr.lastIndexOf("\n"));
    }

    // "0" means every listed workspace was updated; other text names the read-only ones or carries
    // the "-1" error block.
    if (!resultStr.equals("0"))
    {
      String errMsg = parseResults(resultStr);
      PropertyBag pb = new PropertyBag();
      pb.setStrPropertyValue("writeback_operation",
        "writeback_status");
      setDriverSpecificObject(errMsg, pb);
      result = false;
    }
    else
    {
      result = true;
    }
    return result;
  }

  private void setupUpdateProgram()
    throws ConnectionException
  {
    PropertyBag propertyBag = new PropertyBag();
    // Same two-step define-then-load setup as the release program, for ___bi.update.
    executeCommand("&(if exists(\'___bi.update\') then \'consider ___bi.update\' else \'define ___bi.update program session\')",
      propertyBag);
    executeCommand("program get(raw text) \n" + getUpdateProgram(),
      propertyBag);

    m_setupUpdatePrgDone = true;
  }

  private String getUpdateProgram()
  {
    StringBuffer program = new StringBuffer();
    // Optional argument holding newline-separated workspace names; when empty or NA the list is
    // built from ___BI.WB.DIM.MEASURES instead.
    program.append(" arg _AWs              text     -\n");
    program.append(" vrb _i                integer -\n");
    program.append(" vrb _AWName           text -\n");
    program.append(" vrb _isAttachModeRO   boolean -\n");
    program.append(" vrb _nonUpdAWList     text -\n");
    program.append(" vrb _modifiedAWs      text -\n");
    program.append(" vrb _wbDimMeas        text -\n");
    program.append(" trap on UPDATE_ERR -\n");
    program.append(" push OKNULLSTATUS -\n");
    program.append(" OKNULLSTATUS = true -\n");
    program.append(" _wbDimMeas     = \'___BI.WB.DIM.MEASURES\' -\n");
    program.append(" -\n");

    program.append(" if nafill(_AWs, \'\') ne \'\' -\n");
    program.append("    then _modifiedAWs = _AWs -\n");
    program.append("    else do -\n");
    program.append("       if exists(_wbDimMeas) -\n");
    program.append("       then do -\n");
    program.append("          lmt &_wbDimMeas to all -\n");
    program.append("          for &_wbDimMeas -\n");
    program.append("          do -\n");
    program.append("             _AWName = AW(fullname OBJ(AW &_wbDimMeas)) -\n");
    program.append("             _modifiedAWs = joinlines(_modifiedAWs, _AWName) -\n");
    program.append("          doend -\n");
    program.append("       doend -\n");
    program.append("    doend -\n");

    // Each non-empty name is attached with "first" and updated only if it is not attached
    // read-only; read-only names are gathered in _nonUpdAWList.
    program.append(" if nafill(_modifiedAWs, \'\') ne \'\' -\n");
    program.append(" then do -\n");
    program.append("    _i = 1 -\n");
    program.append("    while (_i le numlines(_modifiedAWs)) -\n");
    program.append("    do -\n");
    program.append("       _AWName = extlines(_modifiedAWs, _i, 1) -\n");
    program.append("       if nafill(_AWName, \'\') ne \'\' -\n");
    program.append("       then do -\n");
    program.append("          aw attach &_AWName first -\n");
    program.append("          _isAttachModeRO = aw(ro) -\n");
    program.append("          if not _isAttachModeRO -\n");
    program.append("             then update &_AWName -\n");
    program.append("             else _nonUpdAWList = joinlines(_nonUpdAWList, _AWName) -\n");
    program.append("       doend -\n");
    program.append("       _i = _i + 1 -\n");
    program.append("    doend -\n");
    program.append(" doend -\n");

    program.append(" pop OKNULLSTATUS -\n");
    // nafill returns '0' when no workspace was skipped, otherwise the skipped names, which the
    // Java side turns into a status message.
    program.append(" return nafill(_nonUpdAWList, \'0\') -\n");
    program.append(" UPDATE_ERR: -\n");
    program.append("    pop OKNULLSTATUS -\n");
    // The error path returns "-1" on one line and the error name and text on the next, matching
    // what parseResults extracts.
    program.append("    return joinlines(\'-1\', joinchars(ERRORNAME, \' \' , ERRORTEXT)) -\n");

    return program.toString();
  }

  /**
   * Returns true if the properties are same, false if not the same. This
   * function is used to avoid re-connection, if the same properties are used
   * for reconnection.
   * 
   * @param props Properties
   * @param propBag PropertyBag
   * @return true if connection properties same; false if they are not.
   */
  private boolean isConnectionSame(Properties props,
    PropertyBag propBag)
  {
    // With no snapshot yet (first connect) or no bag, a reconnect is forced.
    if (props == null || propBag == null)
    {
      return false;
    }

    String str1, str2;
    str1 = props.getProperty("ServerType");

    // A value missing from the snapshot is read as "", but a missing bag value stays null, so
    // "".equals(null) is false and a missing login value in the bag always forces a reconnect.
    str1 = (str1 == null) ? "" : str1;
    str2 = propBag.getStrPropertyValue("Server Type");
    if (!str1.equals(str2))
    {
      return false;
    }

    str1 = props.getProperty("Connection String");
    str1 = (str1 == null) ? "" : str1;
    str2 = propBag.getStrPropertyValue("Connection String");
    if (!str1.equals(str2))
    {
      return false;
    }

    str1 = props.getProperty("UserID");
    str1 = (str1 == null) ? "" : str1;
    str2 = propBag.getStrPropertyValue("user_name");
    if (!str1.equals(str2))
    {
      return false;
    }

    str1 = props.getProperty("Password");
    str1 = (str1 == null) ? "" : str1;
    str2 = propBag.getStrPropertyValue("password");
    if (!str1.equals(str2))
    {
      return false;
    }

    return true;
  }

  private OracleConnection getExpressConnection()
    throws ConnectionException
  {
    // A null or closed connection triggers connect(), which reads a connection from the current
    // bag.
    if (!isConnected())
    {
      connect();
    }
    return m_OLAPIConnection;
  }

  private ExpressDataProvider getExpressDataProvider()
    throws ConnectionException
  {
    // Created once and cached until disconnect clears it or setDriverSpecificObject replaces it.
    if (m_ExpressDataProvider == null)
    {
      if (m_OLAPIConnection == null)
      {
        m_OLAPIConnection = getExpressConnection();
      }
      // The transaction provider is created here only if one was not already supplied through
      // setDriverSpecificObject.
      if (m_ExpressTransactionProvider == null)
      {
        m_ExpressTransactionProvider = new ExpressTransactionProvider();
      }
      // Create properties to be used with the data provider using info in
      // PB.
      Properties dpProperties = new Properties();
      // Only String-valued bag properties are copied into the provider's Properties; objects such
      // as the JDBC connection are skipped.
      Property[] props = m_ConnectionPropertyBag.getProperties();
      for (int i = 0; props != null && (i < props.length); i++)
      {
        if (props[i].getObjValue() instanceof String)
        {
          dpProperties.setProperty(props[i].getName(),
            (String) props[i].getObjValue());
        }
      }
      // Default hierarchy value type depends on the database version.
      if (dpProperties.getProperty("HierarchyValueType") == null)
      {
        // A HierarchyValueType already present in the bag is kept; otherwise a "DB_VERSION" of at
        // least 10103 selects "unique" and anything lower selects "local".
        if (m_ConnectionPropertyBag.getLongPropertyValue("DB_VERSION") >= 10103L)
          dpProperties.setProperty("HierarchyValueType", "unique");
        else
          dpProperties.setProperty("HierarchyValueType", "local");
      }
      // The provider shares the cached transaction provider, so getTransaction and
      // getTransactionProvider answer from the same source.
      m_ExpressDataProvider =
        new ExpressDataProvider(m_OLAPIConnection, m_ExpressTransactionProvider,
          getLocale(), dpProperties);
      try
      {
        // The field is assigned before initialize runs, so an SQLException here is reported as
        // "16627" while the new provider stays cached.
        m_ExpressDataProvider.initialize();
      }
      catch (SQLException e)
      {
        throw new ConnectionException(MDMConnectionDriverBundle.class, "16627",
          null, getLocale(), e, "MDM");
      }
    }
    return m_ExpressDataProvider;
  }

  private TransactionProvider getTransactionProvider()
  {
    return m_ExpressTransactionProvider;
  }

  private int setTransactionProvider(TransactionProvider provider)
  {
    m_ExpressTransactionProvider = (ExpressTransactionProvider) provider;
    return 1;
  }

  private SPLExecutor getSPLExecutor()
    throws ConnectionException
  {
    // Unlike the data provider, the executor does not connect on demand; a connection must already
    // exist.
    if (m_SPLExecutor == null)
    {
      if (m_OLAPIConnection == null)
      {
        throw new ConnectionException(MDMConnectionDriverBundle.class, "16625",
          null, getLocale(), null, "MDM");
      }
      else
      {
        // Like the data provider, the executor is cached before initialize, and an SQLException is
        // reported as "16628".
        m_SPLExecutor = new SPLExecutor(m_OLAPIConnection);
        try
        {
          m_SPLExecutor.initialize();
        }
        catch (SQLException e)
        {
          throw new ConnectionException(MDMConnectionDriverBundle.class,
            "16628", null, getLocale(), e, "MDM");
        }
      }
    }
    return m_SPLExecutor;
  }

  private Transaction getTransaction()
    throws ConnectionException
  {
    // The transaction is fetched once and cached until disconnect.
    if (m_Transaction == null)
    {
      getExpressDataProvider();
      // When the data provider was supplied from outside and no transaction provider was set, the
      // data provider's own transaction provider is asked instead.
      if (m_ExpressTransactionProvider == null)
        m_Transaction = m_ExpressDataProvider.getTransactionProvider().getCurrentTransaction();
      else
        m_Transaction = m_ExpressTransactionProvider.getCurrentTransaction();
    }
    return m_Transaction;
  }

  private DataProvider getDataProvider()
    throws ConnectionException
  {
    // Returns the same cached instance as the "ExpressDataProvider" key, creating it if needed.
    return getExpressDataProvider();
  }

  // unsupported
  private Object getORB()
  {
    // Always null; getDriverSpecificObject passes this on for the "ORB" key.
    return null;
  }

  /**
   * Set the Security Driver Manager for this connection
   * 
   * @param manager The Security Manager Driver
   */
  public void setSecurityDriverManager(SecurityDriverManager manager)
  {
    // Stores the manager only; nothing in this class reads it back.
    m_manager = manager;
  }

  /**
   * Remote connections are not supported; this method does nothing.
   * 
   * @param o a connection object
   */
  public void setRemoteConnection(Object o)
  {
  }

  /**
   * Remote connections are not supported; always returns null.
   * 
   * @return null
   */
  public Object getRemoteConnection()
  {
    return null;
  }

  /**
   * Returns the locale. If not explicitly set, returns the Default Locale.
   * 
   * @return Locale
   */
  public Locale getLocale()
  {
    // The JVM default is captured on first use and then kept, so a later change to the default
    // locale is not picked up unless setLocale is called.
    if (m_locale == null)
    {
      m_locale = Locale.getDefault();
    }
    return m_locale;
  }

  /**
   * Sets the connection Locale.
   * 
   * @param locale the new Locale
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Always returns false for this driver.
   * 
   * @return boolean false
   */
  public boolean isAlive()
  {
    return false;
  }

  /**
   * Returns an empty property bag; no version information is provided.
   * 
   * @return PropertyBag an empty property bag
   */
  public PropertyBag getVersionInfo()
  {
    // A new empty bag each call, so callers may modify it freely.
    return new PropertyBag();
  }

  /**
   * Returns the optional feature supported by this driver. No optional
   * features are supported.
   * 
   * @param strFeature The feature to check support for.
   * @return boolean always false.
   */
  public boolean getFeature(String strFeature)
  {
    return false;
  }
}
