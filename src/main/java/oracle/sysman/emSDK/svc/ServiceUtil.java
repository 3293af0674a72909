package oracle.sysman.emSDK.svc;

import javax.servlet.ServletContext;

/**
 * Finds the console's shared services, one per servlet context and class name: the first request
 * creates the service with its no-argument constructor and keeps it as a context attribute.
 */
public class ServiceUtil
{
  private ServiceUtil()
  {
  }

  public static Object getService(ServletContext context, String className)
  {
    // Locking the context stops two first requests from creating two instances.
    synchronized (context)
    {
      Object service = context.getAttribute(className);
      if (service == null)
      {
        try
        {
          service = Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
          // Any failure to load or construct, a missing no-argument constructor included, is
          // reported as IllegalArgumentException.
          throw new IllegalArgumentException("No service " + className + ": " + e);
        }
        context.setAttribute(className, service);
      }
      return service;
    }
  }
}
