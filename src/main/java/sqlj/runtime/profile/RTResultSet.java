package sqlj.runtime.profile;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The result set of a statement of a connected profile, as the SQLJ runtime reads it.
 */
public interface RTResultSet
{
  /**
   * @return the JDBC result set the rows are read from.
   */
  public ResultSet getJDBCResultSet();

  public boolean next() throws SQLException;

  /**
   * Closes the result set, and the statement that made it if it is owned by the result set.
   */
  public void close() throws SQLException;
}
