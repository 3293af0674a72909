package oracle.express.spl;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;

import oracle.express.idl.util.InterfaceStub;
import oracle.express.idl.util.RpcProperties;
import oracle.jdbc.OracleConnection;

/**
 * Runs commands and evaluates expressions of the OLAP DML (the server's own language, once
 * called SPL) in the analytic workspace engine of the database, through the DBMS_AW package
 * on a database connection. Commands return the text they print; expressions return their
 * value as text.
 */
public class SPLExecutor
{
  /**
   * JDBC call escape: the first ? is the function's return value and the second is its argument.
   */
  private static final String INTERP_CALL = "{ ? = call dbms_aw.interp(?) }";
  private static final String EVAL_TEXT_CALL = "{ ? = call dbms_aw.eval_text(?) }";

  private final OracleConnection m_Connection;
  private InterfaceStub m_InterfaceStub = null;

  public SPLExecutor(OracleConnection connection)
  {
    m_Connection = connection;
  }

  /** Checks that the connection is open. */
  public void initialize() throws SQLException
  {
    // A null connection is reported the same way as a closed one.
    if (null == m_Connection || m_Connection.isClosed())
      throw new SQLException("The connection of the OLAP DML executor is closed");
  }

  /**
   * Runs the command and returns the text it printed. An error of the engine (a SQLException
   * from the call) comes as an ExpressServerException, as its callers expect.
   */
  public String executeCommand(String command)
  {
    // try-with-resources closes the statement even when the call fails.
    try (CallableStatement cs = m_Connection.prepareCall(INTERP_CALL))
    {
      cs.registerOutParameter(1, Types.CLOB);
      cs.setString(2, command);
      cs.execute();
      Clob output = cs.getClob(1);
      // A command that prints nothing may give a null CLOB, which comes back as "". CLOB positions
      // start at 1.
      return (null == output) ? "" : output.getSubString(1, (int)output.length());
    }
    catch (SQLException e)
    {
      throw new oracle.express.ExpressServerException(e);
    }
  }

  /** The value of the expression as text; NAValueException when it is NA. */
  public String evaluateStringExpression(String expression) throws SQLException
  {
    try (CallableStatement cs = m_Connection.prepareCall(EVAL_TEXT_CALL))
    {
      cs.registerOutParameter(1, Types.VARCHAR);
      cs.setString(2, expression);
      cs.execute();
      String value = cs.getString(1);
      // A null VARCHAR result is how NA arrives. The expression goes in the message.
      if (null == value)
        throw new NAValueException(expression);
      return value;
    }
  }

  /** The values of an expression of several lines, one value a line. */
  public String[] evaluateStringListExpression(String expression) throws SQLException
  {
    String text = evaluateStringExpression(expression);
    // Empty text gives no values, where split would give one empty value. Lines may end in \n or
    // \r\n, and trailing empty lines are dropped by split.
    return (0 == text.length()) ? new String[0] : text.split("\r?\n");
  }

  /** The interface of the server for the connection, made on first use. */
  public synchronized InterfaceStub getConnectionInterfaceStub()
  {
    // Synchronized, so callers racing on first use share one stub.
    if (null == m_InterfaceStub)
      m_InterfaceStub = new InterfaceStub(new RpcProperties(null), null) { };
    return m_InterfaceStub;
  }
}
