/*
 * Passes every RTStatement call on to one wrapped statement held in stmt, so a subclass overrides
 * only the calls it changes and inherits the rest. Only executeComplete adds logic. It is gated by
 * a counter that subclasses raise with incrRefCount and lower with decrRefCount while results that
 * still need the wrapped statement are open. Lowering the count does not complete the statement,
 * so a subclass must call executeComplete again after its last decrement.
 */
package sqlj.runtime.profile.ref;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * A statement that hands every call on to the statement it wraps, so that a subclass can change
 * some of them. Completion is counted: while results that need the statement are still open
 * (incrRefCount), executeComplete does not reach the wrapped statement.
 */
public class RTStatementWrapper implements RTStatement
{
  /**
   * Set by the constructor and not replaced here; subclasses use it directly to reach the wrapped
   * statement without these forwarders.
   */
  protected RTStatement stmt;

  private int m_refCount = 0;

  public RTStatementWrapper(RTStatement stmt)
  {
    this.stmt = stmt;
  }

  public RTStatement getWrappedRTStatement()
  {
    return stmt;
  }

  protected void incrRefCount()
  {
    m_refCount++;
  }

  protected void decrRefCount()
  {
    m_refCount--;
  }

  /**
   * The test is <= rather than ==, so a count lowered below zero still lets completion through.
   * Example: after two incrRefCount calls and one decrRefCount the count is 1 and this call does
   * nothing; after the second decrRefCount it is 0 and the call reaches the wrapped statement.
   */
  public void executeComplete() throws SQLException
  {
    if (m_refCount <= 0)
    {
      stmt.executeComplete();
    }
  }

  /**
   * Returns what the wrapped statement returns, not this wrapper; a JDBCRTStatement returns
   * itself, so calls made on the result bypass this wrapper's overrides and counting.
   */
  public RTStatement prepareDynamicStatement() throws SQLException
  {
    return stmt.prepareDynamicStatement();
  }

  public PreparedStatement getJDBCPreparedStatement() throws SQLException
  {
    return stmt.getJDBCPreparedStatement();
  }

  public CallableStatement getJDBCCallableStatement() throws SQLException
  {
    return stmt.getJDBCCallableStatement();
  }

  public void setMaxRows(int max) throws SQLException
  {
    stmt.setMaxRows(max);
  }

  public void setMaxFieldSize(int max) throws SQLException
  {
    stmt.setMaxFieldSize(max);
  }

  public void setQueryTimeout(int seconds) throws SQLException
  {
    stmt.setQueryTimeout(seconds);
  }

  public void setFetchSize(int rows) throws SQLException
  {
    stmt.setFetchSize(rows);
  }

  public void setFetchDirection(int direction) throws SQLException
  {
    stmt.setFetchDirection(direction);
  }

  public boolean execute() throws SQLException
  {
    return stmt.execute();
  }

  public int executeUpdate() throws SQLException
  {
    return stmt.executeUpdate();
  }

  /**
   * The count is not touched here; a subclass that keeps the wrapped statement open for the
   * returned result raises it.
   */
  public RTResultSet executeRTQuery() throws SQLException
  {
    return stmt.executeRTQuery();
  }

  public boolean getMoreResults() throws SQLException
  {
    return stmt.getMoreResults();
  }

  public int getUpdateCount() throws SQLException
  {
    return stmt.getUpdateCount();
  }

  public ResultSet getResultSet() throws SQLException
  {
    return stmt.getResultSet();
  }

  public SQLWarning getWarnings() throws SQLException
  {
    return stmt.getWarnings();
  }

  public void cancel() throws SQLException
  {
    stmt.cancel();
  }

  public boolean isBatchable()
  {
    return stmt.isBatchable();
  }

  public boolean isBatchCompatible() throws SQLException
  {
    return stmt.isBatchCompatible();
  }

  public BatchContext getBatchContext()
  {
    return stmt.getBatchContext();
  }

  public void setString(int paramIndex, String value) throws SQLException
  {
    stmt.setString(paramIndex, value);
  }

  public void setBytes(int paramIndex, byte[] value) throws SQLException
  {
    stmt.setBytes(paramIndex, value);
  }

  public void setAsciiStreamWrapper(int paramIndex, AsciiStream value) throws SQLException
  {
    stmt.setAsciiStreamWrapper(paramIndex, value);
  }

  public void setBinaryStreamWrapper(int paramIndex, BinaryStream value) throws SQLException
  {
    stmt.setBinaryStreamWrapper(paramIndex, value);
  }

  public void setCharacterStreamWrapper(int paramIndex, CharacterStream value) throws SQLException
  {
    stmt.setCharacterStreamWrapper(paramIndex, value);
  }

  public void setUnicodeStreamWrapper(int paramIndex, UnicodeStream value) throws SQLException
  {
    stmt.setUnicodeStreamWrapper(paramIndex, value);
  }
}
