package oracle.sqlj.runtime;

import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;

/**
 * The result set of a statement of an Oracle profile: a column whose Oracle type the entry gives
 * is read through that type's closure. Closing it closes the result set it was made from, and
 * completes the statement whose OUT cursor it reads.
 */
public class OraRTResultSet extends sqlj.runtime.ref.OraRTResultSet
{
  private final OraProfile m_profile;
  private final OraEntryInfo m_entry;
  private final RTResultSet m_source;
  private OraRTStatement m_owner;

  /**
   * The result set of a query of the entry.
   */
  OraRTResultSet(RTResultSet source, OraProfile profile, OraEntryInfo entry)
  {
    // The JDBC result set is shared with source, and close closes source too.
    super(source.getJDBCResultSet());
    m_profile = profile;
    m_entry = entry;
    m_source = source;
  }

  /**
   * A cursor read from a column or an OUT parameter of owner, which stays open till it is closed.
   */
  OraRTResultSet(ResultSet cursor, OraProfile profile, OraRTStatement owner)
  {
    super(cursor);
    m_profile = profile;
    m_entry = null;
    m_source = null;
    m_owner = owner;
  }

  OraProfile getOraProfile()
  {
    return m_profile;
  }

  public Object getObject(int col, Class type) throws SQLException
  {
    // A cursor has no entry, so all its columns are read by their JDBC type.
    OraTypeInfo ti = (m_entry == null) ? null : m_entry.getResultInfo(col);
    if (ti == null)
    {
      return super.getObject(col, type);
    }
    return m_profile.getTypeClosure(ti).getObject(this, col, type, ti);
  }

  public void close() throws SQLException
  {
    // A second close does nothing, so source is closed and the owner completed only once.
    if (isClosed())
    {
      return;
    }
    try
    {
      super.close();
      if (m_source != null)
      {
        m_source.close();
      }
    }
    finally
    {
      // This runs in finally, so the owner statement completes even when closing the result set
      // fails.
      if (m_owner != null)
      {
        OraRTStatement owner = m_owner;
        // The owner is cleared before the call, so a close reached again from executeComplete2
        // cannot complete it twice.
        m_owner = null;
        owner.executeComplete2();
      }
    }
  }
}
