package sqlj.runtime.profile;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.UnicodeStream;

/**
 * A statement of a connected profile, as the SQLJ runtime runs it: the JDBC statement calls, the
 * query that hands back an RTResultSet, and the batching of the statement.
 */
public interface RTStatement
{
  public void setMaxRows(int max) throws SQLException;

  public void setMaxFieldSize(int max) throws SQLException;

  public void setQueryTimeout(int seconds) throws SQLException;

  public void setFetchSize(int rows) throws SQLException;

  public void setFetchDirection(int direction) throws SQLException;

  public boolean execute() throws SQLException;

  public int executeUpdate() throws SQLException;

  public RTResultSet executeRTQuery() throws SQLException;

  /**
   * Called once the results of the statement have all been read.
   */
  public void executeComplete() throws SQLException;

  public boolean getMoreResults() throws SQLException;

  public int getUpdateCount() throws SQLException;

  public ResultSet getResultSet() throws SQLException;

  public SQLWarning getWarnings() throws SQLException;

  public void cancel() throws SQLException;

  /**
   * @return whether the statement can be added to a batch.
   */
  public boolean isBatchable();

  /**
   * @return whether the statement can join the batch that is pending.
   */
  public boolean isBatchCompatible() throws SQLException;

  public BatchContext getBatchContext();

  /**
   * @return the JDBC statement the SQL runs in, or null while a dynamic statement is not yet
   *         prepared.
   */
  public PreparedStatement getJDBCPreparedStatement() throws SQLException;

  /**
   * @return the JDBC statement of a stored procedure call, or null for other statements.
   */
  public CallableStatement getJDBCCallableStatement() throws SQLException;

  /**
   * Prepares a statement whose SQL text is completed by bound text fragments, once they are all
   * bound, and binds the values kept until then.
   *
   * @return the statement, ready to execute.
   */
  public RTStatement prepareDynamicStatement() throws SQLException;

  public void setString(int paramIndex, String value) throws SQLException;

  public void setBytes(int paramIndex, byte[] value) throws SQLException;

  public void setAsciiStreamWrapper(int paramIndex, AsciiStream value) throws SQLException;

  public void setBinaryStreamWrapper(int paramIndex, BinaryStream value) throws SQLException;

  public void setCharacterStreamWrapper(int paramIndex, CharacterStream value) throws SQLException;

  public void setUnicodeStreamWrapper(int paramIndex, UnicodeStream value) throws SQLException;
}
