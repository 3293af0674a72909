package sqlj.runtime.profile;

import java.sql.SQLException;

/**
 * A profile of SQL statements bound to a JDBC connection.
 */
public interface ConnectedProfile
{
  /**
   * @param stmtNum the number of the statement within the profile.
   */
  public RTStatement getStatement(int stmtNum) throws SQLException;

  /**
   * @return the statement, to be added to the given batch.
   */
  public RTStatement getStatement(int stmtNum, BatchContext batch) throws SQLException;
}
