package oracle.jbo.pcoll;

import java.sql.Connection;

/**
 * Hands a persistent collection manager the JDBC connection of its persistent store.
 */
public interface PCollManagerHelper
{
  /**
   * The connection to the store that holds the persistent collections.
   */
  public Connection getPersistManagerConnection();
}
