/*
 * Keeps one connection pool manager for the whole process in s_manager, built on the first call
 * from the class named by PN_POOL_MANAGER; each later call returns that same object.
 */
package oracle.jbo.server;

import oracle.jbo.JboException;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;

/**
 * Creates, once, the connection pool manager named by the jbo.ConnectionPoolManager property.
 */
public class ConnectionPoolManagerFactory
{
  private static ConnectionPoolManager s_manager = null;

  private ConnectionPoolManagerFactory()
  {
  }

  public static synchronized ConnectionPoolManager getConnectionPoolManager()
  {
    if (s_manager == null)
    {
      String className = PropertyMetadata.PN_POOL_MANAGER.getProperty();
      try
      {
        // Any failure here, whether the class cannot be found or built or does not implement
        // ConnectionPoolManager, becomes a JboException and leaves s_manager null, so the next
        // call tries again.
        s_manager = (ConnectionPoolManager)JBOClass.forName(className).newInstance();
      }
      catch (Exception e)
      {
        throw new JboException("cannot create the connection pool manager " + className + ": " + e);
      }
    }
    return s_manager;
  }
}
