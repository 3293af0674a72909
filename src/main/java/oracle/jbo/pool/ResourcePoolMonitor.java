/*
 * Runs as a timer task and, on each run, calls wakeup on every registered ResourcePool while the
 * thread's context class loader is set to the one captured at construction. The previous loader is
 * restored in a finally block. Exceptions are printed rather than thrown, because an exception
 * escaping a TimerTask ends the Timer thread and stops all of its scheduled tasks.
 */
package oracle.jbo.pool;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.TimerTask;

public class ResourcePoolMonitor extends TimerTask
{
  private final ResourcePoolManager mPoolManager;
  private ClassLoader mPoolLoader;
  
  ResourcePoolMonitor(ResourcePoolManager poolManager, ClassLoader loader)
  {
    this.mPoolManager = poolManager;
    this.mPoolLoader = loader;
  }
  
  public void run()
  {
    ClassLoader oldLoader = Thread.currentThread().getContextClassLoader();
    try
    {
      setLoader(this.mPoolLoader);
      
      ResourcePool pool = null;
      for (Enumeration e = this.mPoolManager.getResourcePools(); e.hasMoreElements();)
      {
        Object curValue = e.nextElement();
        if ((curValue instanceof ResourcePool))
        {
          pool = (ResourcePool)curValue;
          pool.wakeup();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace(System.out);
    }
    finally
    {
      setLoader(oldLoader);
    }
  }
  
  private void setLoader(ClassLoader loader)
  {
    // A null loader is skipped, so when the timer thread had no loader it is left on the pool
    // loader afterwards.
    if (loader != null)
    {
      PrivilegedActionAdapter pa = new PrivilegedActionAdapter();
      pa.loader = loader;
      AccessController.doPrivileged(pa);
    }
  }
  
  /**
   * Sets the current thread's context class loader inside doPrivileged.
   */
  class PrivilegedActionAdapter implements PrivilegedAction
  {
    ClassLoader loader;
    
    PrivilegedActionAdapter() {}
    
    public Object run()
    {
      Thread.currentThread().setContextClassLoader(this.loader);
      return null;
    }
  }
}
