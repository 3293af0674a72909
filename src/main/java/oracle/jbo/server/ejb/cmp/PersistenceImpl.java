/*
 * Maps the container's persistence-management contract onto an entity definition. Startup finds
 * the definition by the name given to the constructor and binds the EJB metadata to it. After
 * that, bean creation, loading, removal and finder calls are forwarded to the definition. Finders
 * are served only as named finders; collection results and queries that are not GenericQuery are
 * rejected with a PmException.
 */
package oracle.jbo.server.ejb.cmp;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Enumeration;

import javax.ejb.EJBMetaData;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;

import oracle.aurora.ejb.persistence.BeanIdentifier;
import oracle.aurora.ejb.persistence.GenericQuery;
import oracle.aurora.ejb.persistence.PersistenceManagement;
import oracle.aurora.ejb.persistence.PmException;
import oracle.aurora.ejb.persistence.Query;
import oracle.jbo.server.EJBEntityDefImpl;

public abstract class PersistenceImpl implements PersistenceManagement
{
  
  public PersistenceImpl(String defName)
  {
    mDefName = defName;
  }
  /**
   * Must run before any other call, since every delegating method uses mEntityDef and only this
   * method sets it. A definition of any other type fails startup with a PmException naming the
   * definition.
   */
  public void startup(EJBMetaData data) throws PmException
  {
    Object def = EJBEntityDefImpl.findEJBEntityDef(mDefName);
    System.out.println("Def "+def.getClass().getName());
    if (def instanceof EJBEntityDefImpl) {
      mEntityDef = (EJBEntityDefImpl)def;
      mEntityDef.setEjbMetaData(data);
    } else {
      throw new PmException("Bad def:"+mDefName);
    }
    mEjbData = data;
  }
  /**
   * Nothing is released; the definition stays bound.
   */
  public void shutdown()
    throws PmException
  {
  }
  public EntityBean getBean(BeanIdentifier id, EntityContext ctx)
    throws PmException, RemoteException
  {
    return mEntityDef.getBean(id, ctx);
  }
  public EntityBean getNewBeanInstance()
    throws PmException
  {
    return mEntityDef.createBeanInstance();
  }
  public BeanIdentifier create(EntityBean bean, Object pk) 
    throws PmException
  {
    return mEntityDef.createBean(bean, pk);
  }
  public void remove(BeanIdentifier bean)
    throws PmException
  {
    mEntityDef.removeBean(bean);
  }
  public BeanIdentifier findByPrimaryKey(Object key) 
    throws PmException
  {
    return mEntityDef.findByPrimaryKey(key);
  }
  
  public Enumeration executeNamedFinderReturningEnumeration(String finderName, 
                                                            Object[] args)
    throws PmException
  {
    return mEntityDef.executeFinder(finderName, args);
  }

  /**
   * Returns only the first identifier the finder yields, or null when it yields none; later
   * matches are ignored.
   */
  public BeanIdentifier executeNamedFinder(String finderName, 
                                           Object[] args)
  {
    Enumeration e = mEntityDef.executeFinder(finderName, args);
    return e.hasMoreElements() ? (BeanIdentifier)e.nextElement() : null;
  }

  public Collection executeNamedFinderReturningCollection(String finderName, 
                                                          Object[] args)
    throws PmException
  {
    throw new PmException("Not supported");
  }

  /**
   * Unwraps a GenericQuery into its finder name and parameters; any other Query type is
   * unsupported.
   */
  public Enumeration findManyByQueryReturningEnumeration(Query paramQuery)
    throws FinderException, PmException
  {
    if (paramQuery instanceof GenericQuery) {
      GenericQuery q = (GenericQuery)paramQuery;
      return executeNamedFinderReturningEnumeration(q.namedFinder,
                                                    q.params);
    }
    throw new PmException("Not supported");
  }
  
  public Collection findManyByQueryReturningCollection(Query paramQuery)
    throws PmException
  {
    throw new PmException("Not supported");
  }
  
  /**
   * Single-result counterpart of the enumeration query: a GenericQuery yields the finder's first
   * match or null.
   */
  public BeanIdentifier findOneByQuery(Query paramQuery)
    throws PmException
  {
    if (paramQuery instanceof GenericQuery) {
      GenericQuery q = (GenericQuery)paramQuery;
      return executeNamedFinder(q.namedFinder,
                                q.params);
    }
    throw new PmException("Not supported");
    
  }
  /**
   * Set in the constructor; mEntityDef and mEjbData stay null until startup succeeds.
   */
  String mDefName;
  EJBEntityDefImpl mEntityDef;
  EJBMetaData mEjbData;
}
