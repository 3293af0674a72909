package oracle.jbo.domain;

import oracle.jbo.Transaction;

/**
 * A domain: a value type of the business components that wraps its data. An attribute hands each
 * new domain value its owner and transaction before it is used.
 */
public interface DomainInterface
{
  /**
   * @return the data the domain wraps, such as the value that goes to the database.
   */
  public Object getData();

  /**
   * @param owner the row that holds the value, or null.
   * @param trans the transaction the row belongs to.
   * @param context the attribute's context map for domains.
   */
  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context);
}
