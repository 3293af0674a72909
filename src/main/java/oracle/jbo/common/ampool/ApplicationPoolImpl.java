package oracle.jbo.common.ampool;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboException;
import oracle.jbo.pool.ResourcePool;

/**
 * A pool of application modules of one definition. Each module is created by looking the
 * definition's home up in the naming context of the pool's environment. A new pool registers
 * itself with PoolMgr under its name.
 */
public class ApplicationPoolImpl extends ResourcePool implements ApplicationPool
{
  private static long sLastSignature = 0;

  private final String mPoolName;
  private final String mApplicationModuleDefName;
  private final Hashtable mEnvironment;
  private final Hashtable mUserData;
  private final long mSignature;
  private final long mTimeCreated = System.currentTimeMillis();

  public ApplicationPoolImpl(String poolName, String appModuleDefName, Hashtable env, Hashtable userData)
  {
    mPoolName = poolName;
    mApplicationModuleDefName = appModuleDefName;
    mEnvironment = env;
    mUserData = userData;
    synchronized (ApplicationPoolImpl.class)
    {
      mSignature = ++sLastSignature;
    }
    initialize(null);
    PoolMgr.getInstance().addResourcePool(poolName, this);
  }

  public Object instantiateResource(Properties props)
  {
    try
    {
      ApplicationModuleHome home =
        (ApplicationModuleHome)new InitialContext(mEnvironment).lookup(mApplicationModuleDefName);
      return home.create();
    }
    catch (NamingException e)
    {
      throw new JboException(e);
    }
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
