/*
 * Keeps one shared table that maps RemoteApplicationModule references to the
 * EJBApplicationModuleImpl beans registered for them. getInstance creates the single instance on
 * first call, register stores a pair, and getBean returns the stored bean or null.
 */
package oracle.jbo.server.remote.ejb;

import java.util.Hashtable;

import oracle.jbo.common.remote.ejb.RemoteApplicationModule;

public class BeanMap
{
  private BeanMap() {}

  public static BeanMap getInstance()
  {
    if (mInstance == null)
    {
      mInstance = new BeanMap();
    }

    return mInstance;
  }

  public void register(RemoteApplicationModule remote, EJBApplicationModuleImpl bean)
  {
    mMap.put(remote, bean);
  }

  public EJBApplicationModuleImpl getBean(RemoteApplicationModule remote)
  {
    Object obj = mMap.get(remote);
    // A key that was never registered gives null from the Hashtable, which fails the instanceof
    // test, so getBean returns null.
    if (obj instanceof EJBApplicationModuleImpl)
    {
      return (EJBApplicationModuleImpl)obj;
    }
    else
    {
      return null;
    }
  }

  Hashtable mMap = new Hashtable();
  private static BeanMap mInstance;
}
