/*
 * Keeps one URL generator per target type in a register stored under its class name in the servlet
 * context, and getInstance creates that register on first use.
 */
package oracle.sysman.emSDK.intg;

import java.util.HashMap;

import javax.servlet.ServletContext;

/**
 * The URL generators of each target type, one register per servlet context.
 */
public class IntegrationManager
{
  private final HashMap generators = new HashMap();

  public static IntegrationManager getInstance(ServletContext context)
  {
    // Locking the context stops two first calls from each storing a register of their own.
    synchronized (context)
    {
      String key = IntegrationManager.class.getName();
      IntegrationManager m = (IntegrationManager)context.getAttribute(key);
      if (m == null)
      {
        m = new IntegrationManager();
        context.setAttribute(key, m);
      }
      return m;
    }
  }

  public synchronized void setTargetURLGenerator(String targetType, URLGenerator generator)
  {
    // Registering a type again replaces its generator.
    generators.put(targetType, generator);
  }

  public synchronized URLGenerator getTargetURLGenerator(String targetType)
  {
    return (URLGenerator)generators.get(targetType);
  }
}
