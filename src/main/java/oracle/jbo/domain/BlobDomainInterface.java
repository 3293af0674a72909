package oracle.jbo.domain;

import java.sql.Connection;

import oracle.jbo.Transaction;

/**
 * A large object value that its row writes to the database's lob once the row has been posted:
 * it is prepared before the row's DML and saved into the lob the row selects afterwards.
 */
public interface BlobDomainInterface extends LobInterface
{
  /**
   * Called before the row's DML, on the connection that will run it.
   */
  public void prepareForDML(Connection conn);

  /**
   * @param lob the lob of the posted row, as selected back from the database.
   */
  public void saveToDatabase(Transaction trans, Object lob);
}
