package oracle.jbo.common.ampool;

import java.util.Hashtable;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.pool.ResourcePool;

/**
 * A pool of application modules of one definition. Each module is created and connected by the
 * pool's connection strategy (jbo.ampool.connectionstrategyclass) from the pool's environment; a
 * client checks a module out and in again, or uses one through a session (SessionCookie) made by
 * the pool's session factory (jbo.ampool.sessioncookiefactoryclass). A new pool registers itself
 * with PoolMgr under its name.
 */
public class ApplicationPoolImpl extends ResourcePool implements ApplicationPool
{
  /**
   * Shared by every pool and changed only under the class lock, so signatures are unique in the
   * process: 1, 2, 3, and so on.
   */
  private static long sLastSignature = 0;

  private final String mPoolName;
  private final String mApplicationModuleDefName;
  private final Hashtable mEnvironment;
  private final Hashtable mUserData;
  private final long mSignature;
  private final long mTimeCreated = System.currentTimeMillis();
  private final DefaultConnectionStrategy mConnectionStrategy;
  private final DefaultSessionCookieFactory mSessionCookieFactory;

  public ApplicationPoolImpl(String poolName, String appModuleDefName, Hashtable env, Hashtable userData)
  {
    mPoolName = poolName;
    mApplicationModuleDefName = appModuleDefName;
    // The environment and user data are kept, not copied, so later changes by the caller show in
    // the pool.
    mEnvironment = env;
    mUserData = userData;
    synchronized (ApplicationPoolImpl.class)
    {
      mSignature = ++sLastSignature;
    }
    // The configured classes must be, or extend, the default classes; otherwise the cast throws
    // ClassCastException.
    mConnectionStrategy = (DefaultConnectionStrategy)newInstance(PropertyMetadata.ENV_AMPOOL_CONNECTION_STRATEGY_CLASS_NAME);
    mSessionCookieFactory = (DefaultSessionCookieFactory)newInstance(PropertyMetadata.ENV_AMPOOL_COOKIE_FACTORY_CLASS_NAME);
    // The strategy and factory are set before initialize and before registration, so nothing that
    // reaches the pool through either finds them null.
    initialize(null);
    // Registration comes last, once every field is set, because it makes this pool reachable by
    // name.
    PoolMgr.getInstance().addResourcePool(poolName, this);
  }

  /** An instance of the class that the environment (or else the property's default) names. */
  private Object newInstance(PropertyMetadata property)
  {
    // A class name in the environment wins; without one, the property's default class is used.
    String className = property.getProperty(mEnvironment);
    try
    {
      return JBOClass.forName(className != null ? className : property.getDefault()).newInstance();
    }
    catch (Exception e)
    {
      // Any failure to load or create the class is wrapped in JboException.
      throw new JboException(e);
    }
  }

  public Object instantiateResource(Properties props)
  {
    return mConnectionStrategy.createApplicationModule(mApplicationModuleDefName, mEnvironment);
  }

  /** A module of the pool for the caller's own use, connected; give it back with checkin. */
  public ApplicationModule checkout()
  {
    ApplicationModule am = (ApplicationModule)useResource(null);
    // connect does nothing for an already connected module, so reused modules are not reconnected.
    mConnectionStrategy.connect(am, mEnvironment);
    return am;
  }

  /** Gives a checked out module back to the pool, its pending changes rolled back. */
  public void checkin(ApplicationModule am)
  {
    // Only a connected transaction with changes is rolled back, so checking in an unconnected
    // module makes no database call.
    if (am.getTransaction().isConnected() && am.getTransaction().isDirty())
      am.getTransaction().rollback();
    releaseResource(am, null);
  }

  /** A new client session of this pool. */
  public SessionCookie createSessionCookie(String applicationId, String sessionId, Properties properties)
  {
    return mSessionCookieFactory.createSessionCookie(applicationId, sessionId, this, properties);
  }

  /** A module taken out of the pool is removed. */
  protected void finalizeResource(Object o, Object details)
  {
    ((ApplicationModule)o).remove();
  }

  public String getName()
  {
    return mPoolName;
  }

  public String getPoolName()
  {
    return mPoolName;
  }

  public long getSignature()
  {
    return mSignature;
  }

  /** When the pool was created, in milliseconds since 1970. */
  public long getTimeCreated()
  {
    return mTimeCreated;
  }

  public Hashtable getEnvironment()
  {
    return mEnvironment;
  }

  public Hashtable getUserData()
  {
    return mUserData;
  }

  public int getInstanceCount()
  {
    return getResources().size();
  }

  public ApplicationModule getInstance(int index)
  {
    return (ApplicationModule)getResource(index);
  }

  public long getTimeToCreateMillis(ApplicationModule am)
  {
    return super.getTimeToCreateMillis((Object)am);
  }

  public boolean isAvailable(ApplicationModule am)
  {
    return super.isAvailable((Object)am);
  }
}
