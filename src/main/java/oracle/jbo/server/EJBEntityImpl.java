package oracle.jbo.server;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

import oracle.aurora.ejb.persistence.BeanIdentifier;
import oracle.jbo.server.ejb.cmp.BeanIdentifierImpl;

/**
 * An entity row that is also the container-managed entity bean over it: the container's
 * persistence calls reach it through EJBEntityDefImpl, and its state is the row's. Changes are
 * posted by the transaction the row belongs to, so loading and storing do nothing of their own.
 */
public class EJBEntityImpl extends EntityImpl implements EntityBean
{
  /**
   * Transient: the container hands the context over again through setEntityContext.
   */
  private transient EntityContext mEntityContext;

  /**
   * The identifier the container keeps for this bean: the application module of the row's
   * transaction and the row's primary key value (the key itself where it has several values).
   */
  public BeanIdentifier getPersistenceKey()
  {
    // A new identifier on each call, built on the root application module of the row's
    // transaction.
    return new BeanIdentifierImpl((ApplicationModuleImpl)getDBTransaction().getRootApplicationModule(),
                                  toBeanKey(getPrimaryKey()), this, 0);
  }

  static Object toBeanKey(oracle.jbo.Key key)
  {
    // A key of one attribute gives its value alone, such as 7 for a key holding 7; a key of
    // several attributes is passed whole.
    return key.getAttributeCount() == 1 ? key.getAttribute(0) : key;
  }

  public EntityContext getEntityContext()
  {
    return mEntityContext;
  }

  public void setEntityContext(EntityContext ctx)
  {
    mEntityContext = ctx;
  }

  public void unsetEntityContext()
  {
    mEntityContext = null;
  }

  /** Removing the bean removes the row. */
  public void ejbRemove()
  {
    remove();
  }

  public void ejbActivate()
  {
  }

  public void ejbPassivate()
  {
  }

  /**
   * The row's state is already current, so nothing is loaded.
   */
  public void ejbLoad()
  {
  }

  /**
   * Changes are posted by the row's transaction, so nothing is stored here.
   */
  public void ejbStore()
  {
  }
}
