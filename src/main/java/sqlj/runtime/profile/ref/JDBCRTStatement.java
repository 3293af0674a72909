package sqlj.runtime.profile.ref;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.OraRTResultSet;

/**
 * A statement of a profile entry run in a JDBC statement of a connection: a PreparedStatement, or
 * a CallableStatement for a stored procedure call. A query's result set owns the JDBC statement
 * and closes it; other statements close it when their execution is complete.
 * For dynamic SQL (an entry with meta binds) the statement is prepared only by
 * prepareDynamicStatement: the text bound to a marker parameter completes the SQL, and the other
 * parameters are bound at the positions their meta binds give, once the statement exists.
 */
public class JDBCRTStatement implements RTCallableStatement
{
  private interface Bind
  {
    void to(PreparedStatement ps, int pos) throws SQLException;
  }

  private final Connection m_conn;
  private final EntryInfo m_entry;
  private BatchContext m_batch;
  private PreparedStatement m_stmt;
  private String m_sql;
  private boolean m_resultSetOwnsStatement = false;

  /** Dynamic SQL: the text bound to each marker, and the binds and settings waiting for the statement. */
  private final Map<String, String> m_fragments = new HashMap<String, String>();
  private final List<Object[]> m_pending = new ArrayList<Object[]>();

  /**
   * @param batch the batch of the execution context the statement runs in, or null.
   */
  public JDBCRTStatement(Connection conn, EntryInfo entry, BatchContext batch) throws SQLException
  {
    m_conn = conn;
    m_entry = entry;
    m_batch = batch;
    if (entry.getMetaBinds() == null)
    {
      prepare(entry.getSQLString());
    }
  }

  public void setBatchContext(BatchContext batch)
  {
    m_batch = batch;
  }

  private void prepare(String sql) throws SQLException
  {
    m_sql = sql;
    m_stmt = (m_entry.getStatementType() == EntryInfo.CALLABLE_STATEMENT) ? m_conn.prepareCall(sql)
                                                                         : m_conn.prepareStatement(sql);
  }

  public RTStatement prepareDynamicStatement() throws SQLException
  {
    if (m_entry.getMetaBinds() != null)
    {
      String sql = m_entry.getSQLString();
      for (Map.Entry<String, String> fragment : m_fragments.entrySet())
      {
        sql = sql.replace(fragment.getKey(), fragment.getValue());
      }
      if (m_stmt == null || !sql.equals(m_sql))
      {
        if (m_stmt != null)
        {
          m_stmt.close();
        }
        prepare(sql);
      }
      for (Object[] pending : m_pending)
      {
        ((Bind) pending[1]).to(m_stmt, ((Integer) pending[0]).intValue());
      }
      m_pending.clear();
    }
    return this;
  }

  /**
   * Binds a parameter at its position, which a meta bind maps for dynamic SQL; kept until the
   * dynamic statement is prepared.
   */
  private void bind(int paramIndex, Bind bind) throws SQLException
  {
    int pos = paramIndex;
    Object[] metaBinds = m_entry.getMetaBinds();
    if (metaBinds != null)
    {
      pos = ((Integer) metaBinds[paramIndex - 1]).intValue();
    }
    if (m_stmt == null)
    {
      m_pending.add(new Object[] {Integer.valueOf(pos), bind});
    }
    else
    {
      bind.to(m_stmt, pos);
    }
  }

  private void setting(Bind setting) throws SQLException
  {
    if (m_stmt == null)
    {
      m_pending.add(new Object[] {Integer.valueOf(0), setting});
    }
    else
    {
      setting.to(m_stmt, 0);
    }
  }

  public PreparedStatement getJDBCPreparedStatement()
  {
    return m_stmt;
  }

  public CallableStatement getJDBCCallableStatement()
  {
    return (m_stmt instanceof CallableStatement) ? (CallableStatement) m_stmt : null;
  }

  public void setMaxRows(final int max) throws SQLException
  {
    setting((ps, pos) -> ps.setMaxRows(max));
  }

  public void setMaxFieldSize(final int max) throws SQLException
  {
    setting((ps, pos) -> ps.setMaxFieldSize(max));
  }

  public void setQueryTimeout(final int seconds) throws SQLException
  {
    setting((ps, pos) -> ps.setQueryTimeout(seconds));
  }

  public void setFetchSize(final int rows) throws SQLException
  {
    setting((ps, pos) -> ps.setFetchSize(rows));
  }

  public void setFetchDirection(final int direction) throws SQLException
  {
    setting((ps, pos) -> ps.setFetchDirection(direction));
  }

  public void setString(int paramIndex, final String value) throws SQLException
  {
    Object[] metaBinds = m_entry.getMetaBinds();
    if (metaBinds != null && metaBinds[paramIndex - 1] instanceof String)
    {
      m_fragments.put((String) metaBinds[paramIndex - 1], value);
      return;
    }
    bind(paramIndex, (ps, pos) -> ps.setString(pos, value));
  }

  public void setBytes(int paramIndex, final byte[] value) throws SQLException
  {
    bind(paramIndex, (ps, pos) -> ps.setBytes(pos, value));
  }

  public void setAsciiStreamWrapper(int paramIndex, final AsciiStream value) throws SQLException
  {
    bind(paramIndex, (ps, pos) -> {
      if (value == null)
        ps.setNull(pos, Types.LONGVARCHAR);
      else if (value.getLength() < 0)
        ps.setAsciiStream(pos, value.getInputStream());
      else
        ps.setAsciiStream(pos, value.getInputStream(), value.getLength());
    });
  }

  public void setBinaryStreamWrapper(int paramIndex, final BinaryStream value) throws SQLException
  {
    bind(paramIndex, (ps, pos) -> {
      if (value == null)
        ps.setNull(pos, Types.LONGVARBINARY);
      else if (value.getLength() < 0)
        ps.setBinaryStream(pos, value.getInputStream());
      else
        ps.setBinaryStream(pos, value.getInputStream(), value.getLength());
    });
  }

  public void setCharacterStreamWrapper(int paramIndex, final CharacterStream value) throws SQLException
  {
    bind(paramIndex, (ps, pos) -> {
      if (value == null)
        ps.setNull(pos, Types.LONGVARCHAR);
      else if (value.getLength() < 0)
        ps.setCharacterStream(pos, value.getReader());
      else
        ps.setCharacterStream(pos, value.getReader(), value.getLength());
    });
  }

  public void setUnicodeStreamWrapper(int paramIndex, final UnicodeStream value) throws SQLException
  {
    bind(paramIndex, (ps, pos) -> {
      if (value == null)
        ps.setNull(pos, Types.LONGVARCHAR);
      else
        ps.setUnicodeStream(pos, value.getInputStream(), value.getLength());
    });
  }

  public boolean execute() throws SQLException
  {
    return m_stmt.execute();
  }

  public int executeUpdate() throws SQLException
  {
    return m_stmt.executeUpdate();
  }

  public RTResultSet executeRTQuery() throws SQLException
  {
    ResultSet rs = m_stmt.executeQuery();
    m_resultSetOwnsStatement = true;
    return new OraRTResultSet(rs, (OraclePreparedStatement) m_stmt, null, null);
  }

  /**
   * Closes the JDBC statement, unless a query's result set owns it.
   */
  public void executeComplete() throws SQLException
  {
    if (m_stmt != null && !m_resultSetOwnsStatement)
    {
      m_stmt.close();
    }
  }

  public boolean getMoreResults() throws SQLException
  {
    return m_stmt.getMoreResults();
  }

  public int getUpdateCount() throws SQLException
  {
    return m_stmt.getUpdateCount();
  }

  public ResultSet getResultSet() throws SQLException
  {
    return m_stmt.getResultSet();
  }

  public SQLWarning getWarnings() throws SQLException
  {
    return (m_stmt == null || m_stmt.isClosed()) ? null : m_stmt.getWarnings();
  }

  public void cancel() throws SQLException
  {
    if (m_stmt != null)
    {
      m_stmt.cancel();
    }
  }

  /**
   * A plain JDBC statement runs by itself; batching is decided by the statement that wraps it.
   */
  public boolean isBatchable()
  {
    return false;
  }

  public boolean isBatchCompatible()
  {
    return false;
  }

  public BatchContext getBatchContext()
  {
    return m_batch;
  }

  public void registerOutParameter(int paramIndex, int sqlType) throws SQLException
  {
    ((CallableStatement) m_stmt).registerOutParameter(paramIndex, sqlType);
  }

  public Object getObject(int paramIndex, Class type) throws SQLException
  {
    CallableStatement cs = (CallableStatement) m_stmt;
    return (type == null || type == Object.class) ? cs.getObject(paramIndex) : cs.getObject(paramIndex, type);
  }

  public BigDecimal getBigDecimal(int paramIndex) throws SQLException
  {
    return ((CallableStatement) m_stmt).getBigDecimal(paramIndex);
  }
}
