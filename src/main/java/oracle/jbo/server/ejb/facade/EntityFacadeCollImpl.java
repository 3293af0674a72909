package oracle.jbo.server.ejb.facade;

import java.sql.Timestamp;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.server.EntityCache;

/**
 * Serves as the cache for EntityFacadeImpl objects and gives access to the
 * EJBLocalHome of the underlying bean.
 * <p>
 * The main business methods are:
 * <ul>
 * <li>findBeanByPrimaryKey(): finds the bean for a given key.
 * <li>createBean() uses invokeCreate() on the specific EJBLocalHome
 *     interface and creates an EJB object.
 * </ul>
 * Also there are two methods that need to be overridden:
 * <ul>
 * <li>setEJBLocalHome(): Sets the value of the EJBLocalHome.
 * <li>getEJBLocalHome(): Returns the EJBLocalHome in the
 *     applicable specific type.
 * </ul>
 *
 * @see javax.ejb.EJBLocalHome
 * @see javax.ejb.EJBLocalObject
 */
public abstract class EntityFacadeCollImpl extends EntityCache
{
  /**
   * Resolves the home lazily and only when none is set yet, so later calls reuse the home taken
   * from the entity definition.
   */
  protected void initEJBHome()
  {
    if (getEJBLocalHome() == null) {
      setEJBLocalHome((EJBLocalHome)(getEntityDef().getEJBHome()));
    }
  }

  protected Context setupInitialContext() throws NamingException
  {
    return new InitialContext();
  }

  /*
   * Sets the EJBLocalHome. The function first
   * constructs the JNDI name under java:comp/env/ejb/ and then makes a
   * lookup on it in the given context.
   *
   * @param ctx the naming context used for the lookup
   */
  protected void setupEJBHome(Context ctx) throws NamingException
  {
    // A missing JNDI name fails as a NamingException before any lookup is tried.
    String jndiName = getEntityDef().getEJBHomeJNDIName();
    if (jndiName == null) {
      throw new NamingException("Missing EJBHome JNDI name");
    }
    // The name is resolved under the component environment, so "Dept" is looked up as
    // "java:comp/env/ejb/Dept".
    EJBLocalHome home =(EJBLocalHome)ctx.lookup("java:comp/env/ejb/"+jndiName);
    if (home == null) {
      throw new NamingException("Home lookup returned nothing");
    }
    setEJBLocalHome(home);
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

  protected abstract EJBLocalObject findBeanByPrimaryKey(Key key)
    throws Exception;

  /**
   * Creates the bean for an entity.
   *
   * @param entity The EntityImpl Object this will belong to
   */
  protected EJBLocalObject createBean(EntityFacadeImpl entity)
  {
    // The home must be set before invokeCreate, which the subclass runs against it.
    initEJBHome();
    try {
      return invokeCreate(entity);
    } catch (JboException jbe) {
      throw jbe;
    } catch (Exception e) {
       throw new JboException(e);
    }
  }

  protected abstract EJBLocalObject invokeCreate(EntityFacadeImpl entity)
    throws Exception;

  /**
   * Reads the JVM clock, so no database round trip is made.
   */
  protected Timestamp getCurrentDbTime()
  {
    return new Timestamp(System.currentTimeMillis());
  }
}
