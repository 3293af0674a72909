package oracle.sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.JDBCRTStatement;

/**
 * The statements of a profile bound to a connection by the Oracle runtime: each entry runs in a
 * JDBC statement wrapped in an OraRTStatement, which moves its values through the type closures
 * that OraClosureFactory gives for the connection.
 */
public class OraProfile implements ConnectedProfile, OraConsts
{
  private final Connection m_conn;
  private final OraEntryInfo[] m_entries;
  private final boolean m_isNativeSQL;
  private final OraTypeClosure[] m_closures;
  private OraTypeClosure m_serializableClosure;

  /**
   * @param isNativeSQL whether the SQL of the entries is the database's own, with no JDBC escapes
   *        to process.
   */
  public OraProfile(Connection conn, OraEntryInfo[] entries, boolean isNativeSQL) throws SQLException
  {
    m_conn = conn;
    m_entries = entries;
    m_isNativeSQL = isNativeSQL;
    // The closure set is chosen once, from the connection's metadata, when the profile is made.
    m_closures = OraClosureFactory.FACTORY.getTypeClosures(conn.getMetaData());
  }

  public OraTypeClosure getTypeClosure(OraTypeInfo ti)
  {
    // The serializable closure needs this profile's connection, so it is made here on first use
    // instead of coming from the shared set.
    if (ti.getOraType() == ORA_SERIALIZABLE)
    {
      if (m_serializableClosure == null)
      {
        m_serializableClosure = new OraSerializableClosure(m_conn);
      }
      return m_serializableClosure;
    }
    // The Oracle type indexes the closure set; a code outside the set throws
    // ArrayIndexOutOfBoundsException.
    return m_closures[ti.getOraType()];
  }

  RTResultSet newResultSet(RTResultSet rtrs, OraEntryInfo entry)
  {
    return new OraRTResultSet(rtrs, this, entry);
  }

  public RTStatement getStatement(int stmtNum) throws SQLException
  {
    // A statement outside any batch.
    return getStatement(stmtNum, null);
  }

  /**
   * The statement that the pending batch holds for this entry goes on with the batch; any other
   * is a new statement.
   */
  public RTStatement getStatement(int stmtNum, BatchContext batch) throws SQLException
  {
    // Only an Oracle batch context can hold a statement for reuse; any other context gets a new
    // statement.
    if (batch instanceof OraRTStatement.OraBatchContext)
    {
      OraRTStatement cached = ((OraRTStatement.OraBatchContext) batch).getCachedStatement(this, stmtNum);
      // Before the cached statement is handed back, its wrapped JDBC statement is pointed at this
      // batch.
      if (cached != null)
      {
        ((JDBCRTStatement) cached.getWrappedRTStatement()).setBatchContext(batch);
        return cached;
      }
    }
    // stmtNum counts from 0, unlike the parameter and column indexes, which count from 1.
    OraEntryInfo entry = m_entries[stmtNum];
    return new OraRTStatement(new JDBCRTStatement(m_conn, entry.getEntryInfo(), batch), entry, this,
                              m_isNativeSQL, stmtNum);
  }
}
