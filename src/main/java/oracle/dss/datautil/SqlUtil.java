package oracle.dss.datautil;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import oracle.express.spl.SPLExecutor;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;

/*
 *	        
 *	  Use database Commands and SQL statements to work with AW objects
 *          Issue Commands in SPL and execute SQL statements standalone or from SPL
 *	  Retrieve results of command and SQL statement invocations
 *        Convert a result set to a delimited string
 *        Utility to dump meta data about result sets for debugging
 *  {@link SqlUtil}
 */

public class SqlUtil implements Cloneable
{
  /**
   * Run commands through a direct interface to the SPL Java Executor.
   */
  public final static int EXECUTOR_SPL = 0;
  /**
   * Run commands through the JDBC SQL-based interface.
   */
  public final static int EXECUTOR_SQL = 1;
  /**
   * Run commands through the JDBC SQL-based interface,
   * for SQL statements which will return result sets.
   */
  public final static int EXECUTOR_SQL_QUERY = 2;
  /**
   * Run commands through dbms_aw.interp, or through
   * dbms_aw.interpclob for long commands.
   */
  public final static int EXECUTOR_SQL_DBMS_AW_INTERP = 3;
  /**
   * Run commands through the JDBC SQL-based interface, using
   * CALL DBMS_AW.EXECUTE ('...').
   */
  public final static int EXECUTOR_SQL_DBMS_AW_EXECUTE = 4;
  /**
   * The delimiter used between columns of a row, when the
   * getString method is used to concatenate the contents of columns.
   */
  public final static String RESULTSET_COLUMN_DELIMITER = " ";
  /**
   * The delimiter used between rows of a result set, when the
   * getString method is used to concatenate the contents of columns.
   */
  public final static String RESULTSET_ROW_DELIMITER = "\n";

  /**
   * A newline character for use in SQL command execution.
   */
  public final static String SQL_NEWLINE = "\n";

  /**
   * Default constructor.
   */
  public SqlUtil(){}

  /**
   * The connection used to execute commands.
   */
  private transient Connection m_connection = null;
  /**
   * Created by getSPLExecutor on first use. Like the connection, it is transient and is not kept
   * through serialization.
   */
  private transient SPLExecutor m_splExecutor = null;

  /**
   * Default executor for issuing commands.
   */

  private int m_nDefaultExecutor = EXECUTOR_SQL_DBMS_AW_INTERP;

  /**
   * buffer size used for CLOB I/O.
   */
  private final int BUFFER_SIZE = 1024;


  /**
   * Constructor.
   * @param connection connection object
   */
  public SqlUtil(Connection connection)
  {
    setConnection(connection);
  }

  /**
   * Byte length of command text at or above which executeSQLinterpclob
   * is invoked instead of executeSQLinterp.
   */
  private final int PLSQL_LIMIT = 32766;
  /**
   *  Execute a command or commands using the default executor.
   * @param s commands
   * @throws IOException executor exception
   * @throws SQLException executor exception
   * @return command result, if any
   */
  public String executeCommand(String s) throws
          IOException, SQLException
  {
    String values = null;
    int o = 0;
    if(s != null)
    {
      switch(getDefaultExecutor())
      {
        case EXECUTOR_SPL:
          // The executor is created on first use. Without a connection it is null and the result
          // stays null.
          SPLExecutor executor = getSPLExecutor();
          if(executor != null)
          {
            values = executor.executeCommand(s);
          }
          break;
        case EXECUTOR_SQL:
          // Only the boolean from execute is returned, as "true" or "false"; no command output is
          // captured.
          values = String.valueOf(executeSQL(s));
          break;
        case EXECUTOR_SQL_QUERY:
          ResultSet resultset = executeSQLquery(s);
          values = getString(resultset);
          if(resultset != null)
          {
            // The statement is closed only after getString has read every row, since closing it
            // first would close the result set.
            Statement statement = resultset.getStatement();
            if(statement != null)
            {
              statement.close();
              statement = null;
            }
          }
          resultset = null;
          break;
        case EXECUTOR_SQL_DBMS_AW_INTERP:
          // The limit is measured in bytes of the platform default encoding, not in characters.
          // For example, 20000 characters that each encode to two bytes give 40000 bytes and take
          // the interpclob path.
          if(s.getBytes().length < PLSQL_LIMIT)
          {
            values = executeSQLinterp(s);
          }else
          {
            values = executeSQLinterpclob(s);
          }
          break;
        case EXECUTOR_SQL_DBMS_AW_EXECUTE:
          // Single quotes are doubled so the command stays inside one SQL string literal, e.g.
          // show 'x' becomes show ''x''.
          String s1 = replace(s, "'", "''");
          // The value is "true" or "false" from execute, not the text the command printed.
          values = String.valueOf(executeSQL("CALL DBMS_AW.EXECUTE ('"+s1+"')"));
          break;
        // An unrecognised executor value, like a null command, makes this method return null.
        default:
      }
    }
    return(values);
  }

  /**
   * Execute SQL statement invoking dbms_aw.interpclob.
   * @param s command
   * @throws IOException executor exception
   * @throws SQLException executor exception
   * @return command result, if any
   */
  public String executeSQLinterpclob(String s) throws
          IOException, SQLException
  {
    StringBuffer sb = new StringBuffer(100);
    OracleCallableStatement statement = null;
    String cmd = "begin ? := dbms_aw.interpclob(?); end;";
    try
    {
      Connection connection = getConnection();
      // session-duration temporary CLOB
      CLOB clob = CLOB.createTemporary(connection, true, 10);
      clob.open(CLOB.MODE_READWRITE);
      Writer writer = clob.getCharacterOutputStream();
      writer.write(s);
      writer.flush();
      // The writer is closed before the CLOB is bound, so everything written is in the CLOB when
      // the call runs.
      writer.close();
      CallableStatement call = connection.prepareCall(cmd);
      statement = (OracleCallableStatement)call;
      statement.registerOutParameter(1, OracleTypes.CLOB);
      statement.setCLOB(2, clob);
      statement.execute();
      // The input CLOB is no longer needed once the call has run. The result is a separate CLOB
      // returned through parameter 1.
      clob.freeTemporary();
      CLOB result = statement.getCLOB(1);
      Reader reader = result.getCharacterStream();
      char[] buf = new char[BUFFER_SIZE];
      // The result CLOB is read in chunks of BUFFER_SIZE characters until read returns -1, so
      // output of any length is collected.
      int len = reader.read(buf);
      while(len != -1)
      {
        sb.append(buf, 0, len);
        len = reader.read(buf);
      }
      statement.close();
      statement = null;
      reader.close();
      buf = null;
      result = null;
      call = null;
      clob = null;
      writer = null;
      connection = null;
      cmd = null;
    }catch(SQLException exception)
    {
      try
      {
        statement.close();
      }catch(SQLException exception1)
      {
        // ignore
        exception1 = null;
      }
      statement = null;
      throw exception;
    }
    String s1="";
    // At most one leading newline is removed; any others, and trailing ones, are kept.
    if(sb.length() > 0 && sb.charAt(0) == '\n')
       s1=sb.toString().substring(1);     // drop any leading newline
else
s1=sb.toString();
sb = null;
return(s1);
  }

  /**
   *  Execute SQL statement invoking dbms_aw.interp.
   * @param s command
   * @throws IOException executor exception
   * @throws SQLException executor exception
   * @return command result, if any
   */
  public String executeSQLinterp(String s) throws IOException, SQLException
  {
    String value = null;
    OracleCallableStatement statement = null;
    String cmd = "begin ? := dbms_aw.interp(?); end;";
    try
    {
      Connection connection = getConnection();
      CallableStatement call = connection.prepareCall(cmd);
      statement = (OracleCallableStatement)call;
      statement.registerOutParameter(1, OracleTypes.CLOB);
      statement.setString(2, s);
      statement.execute();
      // The whole result is read into a String before the statement is closed, because the CLOB
      // comes from this statement.
      value = getString(statement.getCLOB(1));
      statement.close();
      statement = null;
      call = null;
      connection = null;
      cmd = null;
    }catch(SQLException exception)
    {
      try
      {
        statement.close();
      }catch(SQLException exception1)
      {
        // ignore
        exception1 = null;
      }
      statement = null;
      throw exception;
    }
    return(value);
  }

  /**
   *  Execute a SQL statement standalone.
   * @param s command
   * @throws SQLException executor exception
   * @return result of the statement's execute call
   */

  public boolean executeSQL(String s) throws SQLException
  {
    boolean value = false;
    CallableStatement statement = null;
    try
    {
      statement = getConnection().prepareCall(s);
      // This returns true only when the first result is a ResultSet; for a CALL or DML it is
      // false.
      value = statement.execute();
      statement.close();
      statement = null;
    }catch(SQLException exception)
    {
      value = false;
      try
      {
        statement.close();
      }catch(SQLException exception1)
      {
        // ignore
        exception1 = null;
      }
      statement = null;
      throw exception;
    }
    return(value);
  }

  /**
   *  Execute a SQL query statement standalone.
   * @param s command
   * @throws SQLException executor exception
   * @return command result, if any
   */
  public ResultSet executeSQLquery(String s) throws SQLException
  {
    ResultSet results = null;
    Statement statement = null;
    try
    {
      statement = getConnection().createStatement();
      results = statement.executeQuery(s);
      // The statement is not closed here, because closing it would also close the returned result
      // set. The caller must close it through the result set's getStatement(), as executeCommand
      // does for EXECUTOR_SQL_QUERY.
      statement = null;
    }catch(SQLException exception)
    {
      results = null;
      try
      {
        statement.close();
      }catch(SQLException exception1)
      {
        // ignore
        exception1 = null;
      }
      statement = null;
      throw exception;
    }
    return(results);
  }

  /**
   *  Execute a SQL query statement standalone.
   * @param s command
   * @param nType the type of result set
   * @param nConcurrency the concurrency
   * @throws SQLException executor exception
   * @return command result, if any
   */
  public ResultSet executeSQLquery(String s, int nType, int nConcurrency) throws SQLException
  {
    ResultSet results = null;
    Statement statement = null;
    try
    {
      // nType and nConcurrency are the ResultSet TYPE_* and CONCUR_* constants, passed unchanged
      // to createStatement.
      statement = getConnection().createStatement(nType, nConcurrency);
      results = statement.executeQuery(s);
      // The statement stays open for the same reason as in the other overload: closing it would
      // close the returned result set.
      statement = null;
    }catch(SQLException exception)
    {
      results = null;
      try
      {
        statement.close();
      }catch(SQLException exception1)
      {
        // ignore
        exception1 = null;
      }
      statement = null;
      throw exception;
    }
    return(results);
  }

  /**
   * Associates the specified connection with this object.
   * @param connection connection object
   */
  public void setConnection(Connection connection)
  {
    m_connection = connection;
  }

  /**
   * Retrieves the current connection associated with this object.
   * @throws SQLException connection exception
   * @return connection object
   */
  public Connection getConnection() throws SQLException
  {
    return(m_connection);
  }

  /**
   * Set the default executor to be used for issuing commands to be
   * executed by Oracle.
   * @param n executor
   */
  public void setDefaultExecutor(int n)
  {
    m_nDefaultExecutor = n;
  }

  /**
   * Get the default executor to be used for issuing commands to be
   * executed by Oracle.
   */
  public int getDefaultExecutor()
  {
    return(m_nDefaultExecutor);
  }

  /**
   * Returns the contents of a CLOB as a string.
   * @param clob source CLOB
   */
  public String getString(CLOB clob) throws IOException, SQLException
  {
    StringBuffer sb = new StringBuffer();
    if(clob != null)
    {
      Reader reader = clob.getCharacterStream();
      char[] contents = new char[200];
      int offset = 0;
      // read returns the number of characters read, not a position, and only that many characters
      // are appended.
      while((offset = reader.read(contents)) != -1)
      {
        sb.append(new String(contents, 0, offset));
      }
      reader.close();
    }
    return sb.toString();
  }

  /**
   * Method to retrieve the contents of a SQL result set.
   * Cycle through the result set one row at a time until there are no
   * more rows to retrieve, and return the contents of the result set as a
   * String composed of delimited elements.
   * @param rs the result set
   * @throws SQLException executor exception
   * @return rows of result set, if any
   */
  public String getString(ResultSet rs) throws SQLException
  {
    return(getString(rs, RESULTSET_COLUMN_DELIMITER, RESULTSET_ROW_DELIMITER));
  }

  /**
   * Method to retrieve the contents of a SQL result set.
   * Cycle through the result set one row at a time until there are no
   * more rows to retrieve, and return the contents of the result set as a
   * String composed of delimited elements.
   * @param rs the result set
   * @param columnDelimiter the delimiter used to separate columns
   * @param rowDelimiter the delimiter used to separate rows
   * @throws SQLException executor exception
   * @return rows of result set, if any
   */
  public String getString(ResultSet rs, String columnDelimiter, String rowDelimiter) throws SQLException
  {
    StringBuffer buf = new StringBuffer();
    if(rs != null)
    {
      ResultSetMetaData rsmd = rs.getMetaData();
      if(rsmd != null)
      {
        int n = rsmd.getColumnCount();
        // Scrollable result sets are rewound so all rows are read even if the cursor has moved. A
        // forward-only set cannot be rewound, so rows already consumed are not included.
        if(rs.getType() != ResultSet.TYPE_FORWARD_ONLY)
        {
          rs.beforeFirst();
        }
        while(rs.next() == true)
        {
          for(int i=1; i <= n; i++)
          {
            // A SQL NULL is appended as the text "null". For example, the row (A, NULL) gives "A
            // null".
            String contents = rs.getString(i);
            buf.append(contents);
            // The column delimiter goes only between columns, while the row delimiter follows
            // every row, including the last. For example, two rows of two columns give "a b\nc
            // d\n", and no rows give "".
            if(n>1 && i<n && null != columnDelimiter)
            {
              buf.append(columnDelimiter);
            }
          }
          if(null != rowDelimiter)
          {
            buf.append(rowDelimiter);
          }
        }
      }
    }
    return(buf.toString());
  }

  /**
   * Collects only the first column of each row, in row order, and skips NULL values; other columns
   * are ignored.
   */
  public  Vector getValues(ResultSet rs) throws SQLException
  {
    Vector values = new Vector();
    if(rs != null)
    {
      ResultSetMetaData rsmd = rs.getMetaData();
      if(rsmd != null)
      {
        // As in getString, only scrollable result sets are rewound; a forward-only set yields only
        // the rows not yet read.
        if(rs.getType() != ResultSet.TYPE_FORWARD_ONLY)
        {
          rs.beforeFirst();
        }
        while(rs.next() == true)
        {
          String sval = rs.getString(1);
          if(sval != null)
          {
            values.addElement(sval);
          }
        }
      }
    }
    return(values);
  }

  /**
   * Create a clone of this object.
   * @return copy of this object.
   */
  public Object clone()
  {
    SqlUtil ds = null;
    try
    {
      ds = (SqlUtil)super.clone();
      // super.clone copies every field, so the copy shares the connection and any cached SPL
      // executor with this object; copyProps then sets the same connection and executor mode
      // again.
      copyProps(ds);
    }
    catch (CloneNotSupportedException cnse)
    {
      // If cloning fails, the message is printed and null is returned.
      dump("Error cloning the SqlUtil object: " + cnse);
    }
    return ds;
  }

  /**
   * Copy the contents of the specified component into this component.
   *
   * @param otherDump  the component the data comes from
   */
  public void copyFrom(SqlUtil otherDump)
  {
    // This copies the other object's settings into this one, the reverse direction of copyProps.
    otherDump.copyProps(this);
  }

  /**
   * Copy the properties from this dump to the object specified.
   * @param toDump the dump object which will get the copied properties
   */
  public void copyProps( SqlUtil toDump )
  {
    if(toDump == null)
      return;
    try
    {
      // Only the executor mode and the connection are copied; the target keeps its own cached SPL
      // executor, if any.
      toDump.setDefaultExecutor(getDefaultExecutor());
      toDump.setConnection(getConnection());
    }catch(SQLException exception)
    {
      exception = null;
    }
  }

  /**
   * Get the column labels from the resultSet as a delimited string.
   * @param rs the result set to dump
   */
  public static String getColumnLabels(ResultSet rs) throws SQLException
  {
    StringBuffer buf = new StringBuffer();
    if(rs != null)
    {
      ResultSetMetaData rsmd = rs.getMetaData();
      if(rsmd != null)
      {
        int n = rsmd.getColumnCount();
        if(rs.getType() != ResultSet.TYPE_FORWARD_ONLY)
        {
          rs.beforeFirst();
        }
        // Labels are written only when the result set has at least one row. This call also moves
        // the cursor past that row. Each label is followed by a space, e.g. "A B ".
        if(rs.next() == true)
        {
          for(int i=1; i <= n; i++)
          {
            buf.append(rsmd.getColumnLabel(i)+" ");
          }
        }
      }
    }
    return(buf.toString());
  }

  /**
   * Dump  resultSet.
   * @param rs the result set to dump
   */
  public void dump(ResultSet rs) throws SQLException
  {
    // getString never returns null, so an empty or null result set prints an empty line.
    String s = getString(rs);
    if(s != null)
    {
      dump(s);
    }
    s = null;
    return;
  }

  /**
   * Dump the column type from the given resultSet.
   * @param rs the result set to dump
   */
  public void dumpColumnTypes(ResultSet rs) throws SQLException
  {
    ResultSetMetaData rsmd = null;
    if(rs != null)
    {
      rsmd = rs.getMetaData();
    }
    if(rsmd != null)
    {
      int colCount = rsmd.getColumnCount();
      dump(" ResultSet Column Type Mapping ");
      dump(" -------------------------------------------------------------");
      for(int i = 1; i <= colCount; i++)
      {
        int j = rsmd.getColumnType(i);
        String tp = rsmd.getColumnTypeName(i);
        String s = rsmd.getColumnLabel(i);
        // The JDBC type is printed as its java.sql.Types integer, next to the database's own type
        // name.
        dump("Column " + s + " is column " + i + " JDBC type" + j + ", which is RDBMS type " + tp);
      }
    }
  }

  /**
   * Dump the column restrictions from the given resultset.
   * @param rs the result set to dump
   */
  public void dumpColumnRestrictions(ResultSet rs) throws SQLException
  {
    ResultSetMetaData rsmd = null;
    if(rs != null)
    {
      rsmd = rs.getMetaData();
    }
    if(rsmd != null)
    {
      int colCount = rsmd.getColumnCount();
      dump(" ");
      dump(" ResultSet Column Restrictions ");
      dump(" -------------------------------------------------------------");
      for(int i = 1; i <= colCount; i++)
      {
        dump("Column " + i + " isWritable ? " + rsmd.isWritable(i));
        dump(" isReadOnly ? " + rsmd.isReadOnly(i));
        dump(" isSigned ? " + rsmd.isSigned(i));
        dump(" isSearchable ? " + rsmd.isSearchable(i));
        switch(rsmd.isNullable(i))
        {
          case ResultSetMetaData.columnNoNulls:
            dump(" allows Null values ? false");
            break;
          case ResultSetMetaData.columnNullable:
            dump(" allows Null values ? true");
            break;
          case ResultSetMetaData.columnNullableUnknown:
            dump(" nullability is unknown");
            break;
          default:
        }
      }
    }
  }

  /**
   * Dump the method the driver recommends that we use to get the
   * contents of the columns from the resultset.
   * @param rs the result set to dump
   */
  public void dumpColumnGetMethods(ResultSet rs) throws SQLException
  {
    ResultSetMetaData rsmd = null;
    if(rs != null)
    {
      rsmd = rs.getMetaData();
    }
    if(rsmd != null)
    {
      dump(" ");
      dump(" Recommended ResultSet.getXXX methods ");
      dump(" -------------------------------------------------------------");
      int colCount = rsmd.getColumnCount();
      for(int i = 1; i <= colCount; i++)
      {
        switch(rsmd.getColumnType(i))
        {
          case Types.BIT:
            dump("Column " + i + " recommended method: getBoolean");
            break;
          case Types.TINYINT:
            dump("Column " + i + " recommended method: getByte");
            break;
          case Types.BIGINT:
            dump("Column " + i + " recommended method: getLong");
            break;
          case Types.NULL:
            dump("Column " + i + " recommended method: NULL");
            break;
          case Types.DECIMAL:
          case Types.NUMERIC:
            dump("Column " + i + " recommended method: getBigDecimal");
            break;
          case Types.INTEGER:
            dump("Column " + i + " recommended method: getInt");
            break;
          case Types.SMALLINT:
            dump("Column " + i + " recommended method: getShort");
            break;
          case Types.DOUBLE:
          case Types.FLOAT:
            dump("Column " + i + " recommended method: getDouble");
            break;
          case Types.REAL:
            dump("Column " + i + " recommended method: getFloat");
            break;
          case Types.CHAR:
          case Types.VARCHAR:
            dump("Column " + i + " recommended method: getString");
            break;
          case Types.DATE:
            dump("Column " + i + " recommended method: getDate");
            break;
          case Types.TIMESTAMP:
            dump("Column " + i + " recommended method: getTimeStamp");
            break;
          case Types.TIME:
            dump("Column " + i + " recommended method: getTime");
            break;
          default:
            dump("Column " + i + " recommended method: ????");
        }
      }
    }
  }

  /**
   * Method for dumping data about the resultset.
   * @param s string to dump
   */
  public void dump(String s)
  {
    System.out.println(s);
  }

  /**
   * Get a new connection to the database.
   * @param server server name
   * @param port server port
   * @param dbName database name
   * @param userName user name
   * @param password password
   * @throws SQLException connection exception
   * @return connection object
   */
  public static Connection getConnection(String server, int port, String dbName, String userName, String password) throws SQLException
  {
    Connection connection = null;
    // A new driver instance is registered with DriverManager on every call.
    DriverManager.registerDriver(new OracleDriver());
    StringBuffer buf = new StringBuffer();
    buf.append("jdbc:oracle:thin:@");
    buf.append(server);
    buf.append(":");
    // The URL has the thin form host:port:SID. For example, server "h", port 1521 and dbName
    // "orcl" give jdbc:oracle:thin:@h:1521:orcl.
    buf.append(new Integer(port).toString());
    buf.append(":");
    buf.append(dbName);
    String url = buf.toString();
    connection = DriverManager.getConnection(url, userName, password);
    return(connection);
  }

  /**
   * method to return a direct interface to the SPL Java Executor.
   * @throws SQLException connection exception
   * @return executor object
   */
  protected SPLExecutor getSPLExecutor() throws SQLException
  {
    // The executor is built and initialised once per object. Later calls to setConnection do not
    // replace it, so it keeps using the connection it was created with.
    if(m_splExecutor == null)
    {
      Connection connection = getConnection();
      if(connection != null)
      {
        // The SPL executor needs an OracleConnection, so any other Connection type fails at this
        // cast.
        OracleConnection conn = (OracleConnection)connection;
        m_splExecutor = new SPLExecutor(conn);
        // initalize connection to database to handle commands
        m_splExecutor.initialize();
      }
    }
    return(m_splExecutor);
  }

  /**
   * Replaces every occurrence of oldChar in str with newChar.
   * @param str string
   * @param oldChar text to replace
   * @param newChar replacement text
   * @return string with replaced text
   **/
  protected static String replace(String str, String oldChar, String newChar)
  {
    int nIdx = -1;
    StringBuffer sb = new StringBuffer();
    if((nIdx = str.indexOf(oldChar)) != -1)
    {
      // Each pass drops the text up to and including the match, so inserted replacement text is
      // never searched again. For example, replacing ' with '' in a'b'c gives a''b''c.
      for(; nIdx != -1; nIdx = str.indexOf(oldChar))
      {
        String substr = str.substring(0, nIdx);
        sb.append(substr);
        sb.append(newChar);
        str = str.substring((nIdx+oldChar.length()), str.length());
      }
      sb.append(str);
      return(sb.toString());
    }else
    {
      sb.append(str);
      return(sb.toString());
    }
  }

}
