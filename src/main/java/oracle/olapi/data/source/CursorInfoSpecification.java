package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;

/**
 * Says how the cursor of a Source is to be fetched. Each implementation is a
 * CursorSpecification.
 */
public interface CursorInfoSpecification
{
  Source getSource();

  BaseTransaction getTransaction();

  /**
   * CursorManagerSpecification sets the transaction of every specification it builds through this.
   */
  void setTransaction(BaseTransaction transaction);
}
