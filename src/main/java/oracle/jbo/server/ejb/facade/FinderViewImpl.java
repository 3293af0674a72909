package oracle.jbo.server.ejb.facade;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.QueryCollection;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;

/**
 * FinderViewImpl is an extension to ViewObjectImpl that does the EJB find
 * for the results of the View Object.
 * <p>
 * The main business methods are:
 * <ul>
 * <li>executeFinder(): does the EJB find. Once the EJB find is executed,
 *     the results are populated into a ViewRowImpl from every EJBLocal
 *     instance in the returned collection
 * </ul>
 * The specific type for the executeFinder() is the EJBLocalHome specific
 * type.
 */
public abstract class FinderViewImpl extends ViewObjectImpl
{
  /**
   * Criteria are flagged as not for the query, and rows are filtered afterwards by the
   * RowQualifier that processWhereClause builds.
   */
  public void applyViewCriteria(ViewCriteria vc)
  {
    if (vc != null) {
      vc.setCriteriaForQuery(false);
    }
    super.applyViewCriteria(vc);
  }

  protected boolean addViewCriteriaToWhereClause()
  {
    return true;
  }

  protected void processWhereClause(Object qc)
  {
    // The qualifier is rebuilt only when it is missing or the query changed, and the flag is
    // cleared so that later calls reuse it.
    if (getRowQualifier() == null || isQueryChanged()) {
      setRowQualifier(new RowQualifier(this));
      setQueryChanged(false);
    }
  }

  /**
   * Does the find. Sets up the EJBLocalHome if needed and returns the
   * Collection of EJBLocal instances found by findFromEJBBean().
   */
  protected Collection executeFinder(Object qc, Object [] params,
                                     int storageType)
  {
    // The home is resolved once, on the first find, and a naming failure surfaces as JboException.
    if (getEJBLocalHome() == null) {
      try {
        setupEJBHome(setupInitialContext());
      } catch (NamingException e) {
        throw new JboException(e);
      }
    }
    return findFromEJBBean(qc, params, storageType);
  }

  protected void executeQueryForCollection(Object qc, Object[] params,
                                           int storageType)
  {
    super.executeQueryForCollection(qc, params, storageType);
    // The qualifier is refreshed before the finder runs, so hasNextForCollection filters against
    // the current criteria.
    processWhereClause(qc);
    Collection coll = executeFinder(qc, params, storageType);
    Iterator iter = coll.iterator();
    // The results are kept as this collection's user data and walked lazily as rows are fetched.
    setUserDataForCollection(qc, new VOForEntityBeanUserData(coll, iter));
  }

  protected Context setupInitialContext() throws NamingException
  {
    return new InitialContext();
  }

  /*
   * Sets the EJBLocalHome from the view definition, or from the first
   * entity definition if the view definition has none.
   *
   * @param ctx the naming context
   */
  protected void setupEJBHome(Context ctx) throws NamingException
  {
    // The view definition's home takes priority, and the first entity definition is the fallback.
    Object home = getViewDef().getEJBHome();
    if (home == null) {
      home = getEntityDef(0).getEJBHome();
      if (home == null) {
        throw new NamingException("Missing EJBHome JNDI name");
      }
    }
    setEJBLocalHome((EJBLocalHome)home);
  }

  /**
   * Returns the EJBLocalHome in the ApplHome specific type.
   */
  protected abstract EJBLocalHome getEJBLocalHome();

  /**
   * Sets the value of ApplHome.
   *
   * @param applHome The value to set ApplHome
   */
  protected abstract void setEJBLocalHome(EJBLocalHome applHome);

  /**
   * Executes the find on the bean and returns the collection of
   * EJBLocalObject instances found.
   */
  protected abstract Collection findFromEJBBean(Object qc, Object [] params,
                                                int storageType);

  /**
   * Advances to the next bean whose row qualifies and stores that row
   * as the next row.
   */
  protected boolean hasNextForCollection(Object qc)
  {
    VOForEntityBeanUserData vouData =
      (VOForEntityBeanUserData) getUserDataForCollection(qc);

    Iterator iter = vouData.getIterator();
    while (iter.hasNext()) {
      EJBLocalObject ejbObj = (EJBLocalObject) iter.next();
      // Each bean gets a new row whose first entity is bound to the bean and filled from it before
      // qualification.
      ViewRowImpl row = createNewRowForCollection(qc);
      if (Diagnostic.isOn()) {
        Diagnostic.println("ejbObj: " +
                           ejbObj.getClass().getName());
      }
      EntityImpl entity = row.getEntity(0);
      ((EntityFacadeImpl) entity).setEJBLocalObject(ejbObj);
      try {
       ((EntityFacadeImpl) entity).populateFromBean();
      } catch (JboException jbe) {
        throw jbe;
      } catch (Exception ex) {
        throw new JboException(ex);
      }

      try {
        // The entity is cached before the qualifier test, so beans whose rows fail the test are
        // still cached.
        row.entityCacheAdd();
      }
      catch (DeadEntityAccessException e) {
        // skip rows whose entity is dead
        continue;
      }
      RowQualifier rq = getRowQualifier();
      if (rq.rowQualifies(row)) {
        vouData.setNextRow(row);
        return true;
      }
    }
    // Reached only when the iterator is exhausted.
    setFetchCompleteForCollection(qc, true);
    return false;
  }

  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet rs)
  {
    VOForEntityBeanUserData vouData =
      (VOForEntityBeanUserData) getUserDataForCollection(qc);

    // A row already staged by hasNextForCollection is returned first, and otherwise the iterator
    // is advanced.
    ViewRowImpl nextRow = vouData.getNextRow();
    if (nextRow != null) {
      return nextRow;
    }

    if (hasNextForCollection(qc)) {
      nextRow = vouData.getNextRow();
      return nextRow;
    }
    return null;
  }

  /**
   * Get hit count for this View.
   */
  public long getQueryHitCount(ViewRowSetImpl  vrs)
  {
    QueryCollection qc = vrs.getQueryCollection();
    // A row set without a query collection counts as zero hits.
    if (qc == null) {
      return 0;
    }
    processWhereClause(vrs.getQueryCollection());
    // With a where clause, the finder result would also count beans that do not qualify, so the
    // count comes from getRowCount.
    if (getRowQualifier().getWhereClause() != null) {
      // There is a where clause for this query. So return the rowcount.
      return getRowCount();
    }
    VOForEntityBeanUserData vouData =
      (VOForEntityBeanUserData) getUserDataForCollection(qc);

    Object [] params = vrs.getParametersAsStorageTypes();
    // Without user data the finder runs only to count, and otherwise the stored collection is
    // reused.
    Collection coll = (vouData == null?
                       executeFinder(qc, params, (params == null? 0 : params.length)):
                       vouData.getCollection());
    return (coll==null?0:coll.size());
  }

  /**
   * Finds the entity by primary key and returns a row populated from
   * its bean, or an empty array if none is found.
   */
  protected Row [] retrieveByKey(ViewRowSetImpl vrs, Key key,
                                 int forwardLineCount)
  {
    // The lookup goes through the entity definition, and the row reuses the bean already attached
    // to the found entity.
    EntityFacadeImpl eo = (EntityFacadeImpl)
      getEntityDef(0).findByPrimaryKey(getDBTransaction(), key);
    if (eo == null) {
      // A missing entity yields an empty array, never null, and a failure while building the row
      // does the same after printing the stack trace.
      return new Row[0];
    }

    try {
      ViewRowImpl row = createNewRowForCollection(vrs.getQueryCollection());
      if (Diagnostic.isOn()) {
        Diagnostic.println("ejbObj: " +
                           (eo.getEJBLocalObject()).getClass().getName());
      }
      ((EntityFacadeImpl) row.getEntity(0)).
        setEJBLocalObject(eo.getEJBLocalObject());
      ((EntityFacadeImpl) row.getEntity(0)).populateFromBean();
      return new Row[]{row};
    } catch (Exception ex) {
      Diagnostic.printStackTrace(ex);
    }
    return new Row[0];
  }
}
