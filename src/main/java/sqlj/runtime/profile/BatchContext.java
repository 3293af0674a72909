package sqlj.runtime.profile;

import java.sql.SQLException;

/**
 * The statements batched together for one execution.
 */
public interface BatchContext
{
  /**
   * @param limit the number of statements after which the batch runs by itself, or one of
   *        ExecutionContext's UNLIMITED_BATCH and AUTO_BATCH.
   */
  public void setBatchLimit(int limit) throws SQLException;

  /**
   * @return the update count of each batched statement.
   */
  public int[] executeBatch() throws SQLException;

  public void clearBatch() throws SQLException;
}
