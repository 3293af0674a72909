/*
 * Keeps a process-wide registry of named pools behind a single static instance, with every table
 * access serialized on mLock. Registering a pool also starts one shared ResourcePoolMonitor on a
 * daemon Timer, repeating at a fixed interval taken from a property default. Removing a
 * ResourcePool frees its resources and cancels the monitor once the table is empty. The monitor
 * reads the pools back through getResourcePools.
 */
package oracle.jbo.pool;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;

import oracle.jbo.JboException;
import oracle.jbo.common.PropertyMetadata;

public class ResourcePoolManager
{
  private static final ResourcePoolManager mInstance = new ResourcePoolManager();
  
  private Hashtable mResourcePools = new Hashtable(10);
  private ResourcePoolMonitor mPoolMonitor = null;
  
  /**
   * Static lock shared by every method here, including the lazy timer creation.
   */
  protected static final String mLock = "";
  private Timer mTimer;
  
  public static ResourcePoolManager getManagerInstance()
  {
    return mInstance;
  }
  
  public Timer getResourcePoolTimer()
  {
    synchronized (mLock)
    {
      if (this.mTimer == null) {
        // A daemon timer, so it never keeps the JVM alive on its own.
        this.mTimer = new Timer(true);
      }
    }
    return this.mTimer;
  }
  
  public Object getResourcePool(Object poolName)
  {
    synchronized (mLock)
    {
      return this.mResourcePools.get(poolName);
    }
  }
  
  /**
   * Duplicate names are rejected with JboException. createPoolMonitor runs on every add but only
   * creates a monitor when none exists.
   */
  public void addResourcePool(Object poolName, Object pool)
  {
    synchronized (mLock)
    {
      if (this.mResourcePools.get(poolName) != null) {
        throw new JboException("Specified application pool already exists");
      }
      this.mResourcePools.put(poolName, pool);
      
      createPoolMonitor();
    }
  }
  
  public void removeResourcePool(Object poolName)
  {
    synchronized (mLock)
    {
      Object poolKey = this.mResourcePools.remove(poolName);
      
      if (poolKey != null)
      {
        // Values that are not ResourcePool instances are dropped from the table without cleanup or
        // a monitor check.
        if ((poolKey instanceof ResourcePool))
        {
          ResourcePool pool = (ResourcePool)poolKey;
          pool.removeResources();
          removePoolMonitor();
        }
      }
    }
  }
  
  public Enumeration getResourcePools()
  {
    synchronized (mLock)
    {
      // The lock covers only obtaining the enumeration; callers iterate it after the lock is
      // released.
      return this.mResourcePools.elements();
    }
  }
  
  public Enumeration getResourcePoolKeys()
  {
    synchronized (mLock)
    {
      return this.mResourcePools.keys();
    }
  }
  
  private void createPoolMonitor()
  {
    if (this.mPoolMonitor == null)
    {
      // The monitor captures the context class loader of the thread that adds the first pool.
      this.mPoolMonitor = ((ResourcePoolMonitor)AccessController.doPrivileged(new PrivilegedAction() { public Object run() {
            return new ResourcePoolMonitor(ResourcePoolManager.this, Thread.currentThread().getContextClassLoader()); } }));
      
      long sleepInterval = getMonitorSleepInterval();
      // The initial delay equals the period. A cancelled TimerTask cannot be rescheduled, which is
      // why removal discards the monitor and a later add builds a new one.
      getResourcePoolTimer().schedule(this.mPoolMonitor, sleepInterval, sleepInterval);
    }
  }
  
  private void removePoolMonitor()
  {
    if ((this.mPoolMonitor != null) && (this.mResourcePools.size() <= 0))
    {
      this.mPoolMonitor.cancel();
      this.mPoolMonitor = null;
    }
  }
  
  protected int getMonitorSleepInterval()
  {
    // Parsed as milliseconds for Timer.schedule; a non-integer default throws
    // NumberFormatException.
    return Integer.valueOf(PropertyMetadata.ENV_AMPOOL_MONITOR_SLEEP_INTERVAL.getDefault()).intValue();
  }
}
