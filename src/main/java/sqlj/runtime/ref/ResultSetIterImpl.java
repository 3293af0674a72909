package sqlj.runtime.ref;

import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.ROWID;

import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.profile.RTResultSet;

/**
 * The base of SQLJ iterators: walks the rows of the result set of a query. The query of an
 * iterator that a positioned UPDATE or DELETE names selects the ROWID of each row as its last
 * column, its implicit rowid.
 */
public class ResultSetIterImpl implements ResultSetIterator
{
  private final RTResultSet m_rs;

  public ResultSetIterImpl(RTResultSet rs)
  {
    m_rs = rs;
  }

  public RTResultSet getResultSet()
  {
    return m_rs;
  }

  public boolean next() throws SQLException
  {
    return m_rs.next();
  }

  public void close() throws SQLException
  {
    m_rs.close();
  }

  /**
   * @return the ROWID of the current row.
   */
  public ROWID getImplicitRowid() throws SQLException
  {
    OracleResultSet rs = (OracleResultSet) m_rs.getJDBCResultSet();
    return rs.getROWID(rs.getMetaData().getColumnCount());
  }
}
