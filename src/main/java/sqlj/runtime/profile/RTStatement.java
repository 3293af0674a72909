package sqlj.runtime.profile;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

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
}
