package oracle.jbo.server;

import java.util.Enumeration;

import javax.ejb.EJBMetaData;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

import oracle.aurora.ejb.persistence.BeanIdentifier;
import oracle.aurora.ejb.persistence.PmException;
import oracle.jbo.Row;
import oracle.jbo.server.ejb.cmp.BeanIdentifierImpl;
import oracle.jbo.server.ejb.cmp.PersistenceKeyEnumImpl;
import oracle.jbo.server.ejb.cmp.TransactionMap;

/**
 * The definition of entity rows that are container-managed entity beans (EJBEntityImpl): it
 * carries out the container's persistence calls on the rows of the application module of the
 * current transaction (TransactionMap).
 */
public class EJBEntityDefImpl extends EntityDefImpl
{
  private EJBMetaData mEjbMetaData;

  /** The entity definition of that name (an EJBEntityDefImpl where it is one). */
  public static Object findEJBEntityDef(String name)
  {
    // Returns whatever definition object has the name; callers cast it.
    return findDefObject(name);
  }

  public void setEjbMetaData(EJBMetaData data)
  {
    mEjbMetaData = data;
  }

  public EJBMetaData getEjbMetaData()
  {
    return mEjbMetaData;
  }

  /** A blank bean of this definition in the current transaction, not yet to be inserted. */
  public EntityBean createBeanInstance()
    throws PmException
  {
    // The row belongs to the transaction of the current application module in TransactionMap.
    EntityImpl row = createBlankInstance(TransactionMap.getCurrentAppModule().getDBTransactionImpl());
    // A definition whose rows are not EJBEntityImpl cannot make beans.
    if (!(row instanceof EJBEntityImpl))
      throw new PmException("Not an EJB entity: " + getName());
    return (EJBEntityImpl)row;
  }

  /** Marks a bean made by createBeanInstance, now filled in, as a new row to insert. */
  public BeanIdentifier createBean(EntityBean bean, Object pk)
    throws PmException
  {
    if (!(bean instanceof EJBEntityImpl))
      throw new PmException("Not an EJB entity: " + bean);
    EJBEntityImpl row = (EJBEntityImpl)bean;
    // Only now does the row become new, so it is inserted when the transaction posts.
    row.setNewRowState(Row.STATUS_NEW);
    // The identifier carries the current application module, the key the caller passed and the
    // row.
    return new BeanIdentifierImpl(TransactionMap.getCurrentAppModule(), pk, row, 0);
  }

  /** The bean of the identifier's primary key, given the container's context. */
  public EntityBean getBean(BeanIdentifier id, EntityContext ctx)
    throws PmException
  {
    // The identifier has to be a BeanIdentifierImpl; any other throws ClassCastException. The
    // container's context is set on the row that is found.
    EJBEntityImpl row = findBean(((BeanIdentifierImpl)id).getPrimaryKey());
    row.setEntityContext(ctx);
    return row;
  }

  public void removeBean(BeanIdentifier id)
    throws PmException
  {
    // Removing the bean removes the row from the current transaction.
    findBean(((BeanIdentifierImpl)id).getPrimaryKey()).remove();
  }

  public BeanIdentifier findByPrimaryKey(Object pk)
    throws PmException
  {
    // Builds a new identifier from the row found; throws PmException when there is no such row.
    return findBean(pk).getPersistenceKey();
  }

  /**
   * The identifiers of the beans that the finder selects: the finder is the where clause of a
   * query over this definition's rows, with args as its parameters (see queryAsCollection).
   */
  public Enumeration executeFinder(String finderName, Object[] args)
  {
    // The finder's rows are wrapped together with the current application module.
    return new PersistenceKeyEnumImpl((ViewObjectImpl)queryAsCollection(finderName, args),
                                      TransactionMap.getCurrentAppModule());
  }

  private EJBEntityImpl findBean(Object pk)
    throws PmException
  {
    // The container's key value is converted to a key, then looked up in the current transaction.
    EntityImpl row = findByPrimaryKey(TransactionMap.getCurrentAppModule().getDBTransactionImpl(),
                                      convertToKey(pk));
    // A missing row, or one that is not an EJBEntityImpl, is reported as not found.
    if (!(row instanceof EJBEntityImpl))
      throw new PmException("No " + getName() + " with key " + pk);
    return (EJBEntityImpl)row;
  }
}
