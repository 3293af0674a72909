/*
 * Checks that ConsoleConfig.init, given a servlet context, registers a BC4JServerControl page
 * handler for the appmod page and a target URL generator for the oracle_bc4j target type, both
 * read back through the manager instances for that same context. The context is a dynamic proxy
 * whose attribute calls go to a private map, and the one proxy is passed to init and to every
 * lookup.
 */
package oracle.jbo.server.emd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

import org.junit.Test;

public class ConsoleConfigTest
{
  /** A servlet context that only keeps attributes. */
  static ServletContext context()
  {
    // Each call builds its own map, so separate contexts never share attributes.
    final HashMap attributes = new HashMap();
    return (ServletContext)Proxy.newProxyInstance(
        ServletContext.class.getClassLoader(), new Class[] { ServletContext.class },
        new InvocationHandler()
        {
          public Object invoke(Object proxy, Method m, Object[] args)
          {
            if (m.getName().equals("getAttribute"))
              return attributes.get(args[0]);
            if (m.getName().equals("setAttribute"))
              attributes.put(args[0], args[1]);
            // hashCode and equals answer by identity, so the proxy stays consistent when hashed or
            // compared; any other method returns null.
            if (m.getName().equals("hashCode"))
              return Integer.valueOf(System.identityHashCode(proxy));
            if (m.getName().equals("equals"))
              return Boolean.valueOf(proxy == args[0]);
            return null;
          }
        });
  }

  @Test
  public void initRegistersTheBc4jPagesAndTargetLinks()
  {
    ServletContext ctx = context();
    new ConsoleConfig().init(ctx);
    assertTrue(PageHandlerManager.getInstance(ctx).getPageHandler("ias/oracle_bc4j/appmod")
               instanceof BC4JServerControl);
    // A page path that init did not register gives null.
    assertNull(PageHandlerManager.getInstance(ctx).getPageHandler("ias/other"));
    // For target IAS-1_BC4J of type oracle_bc4j the URL is expected to be
    // /console/ias/oracle_bc4j/bc4j/ followed by the type and then the target name.
    assertEquals("/console/ias/oracle_bc4j/bc4j/oracle_bc4j/IAS-1_BC4J",
                 IntegrationManager.getInstance(ctx).getTargetURLGenerator("oracle_bc4j")
                 .getURL("oracle_bc4j", "IAS-1_BC4J"));
  }
}
