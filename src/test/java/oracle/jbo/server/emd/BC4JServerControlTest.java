/*
 * Checks BC4JServerControl by handing it PageInfo objects built from proxy requests, a context
 * from ConsoleConfigTest and a map of target properties, then reading the attributes it leaves on
 * each request. The proxy answers only getAttribute, setAttribute, getLocale and getServerName,
 * and returns null for every other call. A second test checks the stop and restart URLs of
 * BC4JEMConsoleImpl.
 */
package oracle.jbo.server.emd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.junit.Test;

public class BC4JServerControlTest
{
  /** A request with no parameters that keeps attributes, from host "console.local". */
  static HttpServletRequest request()
  {
    // Each proxy has its own map, so each request starts with no attributes.
    final HashMap attributes = new HashMap();
    return (HttpServletRequest)Proxy.newProxyInstance(
        HttpServletRequest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
        new InvocationHandler()
        {
          public Object invoke(Object proxy, Method m, Object[] args)
          {
            String n = m.getName();
            if (n.equals("getAttribute"))
              return attributes.get(args[0]);
            if (n.equals("setAttribute"))
              attributes.put(args[0], args[1]);
            if (n.equals("getLocale"))
              return Locale.US;
            if (n.equals("getServerName"))
              return "console.local";
            // Returning null from a proxied method whose result is a primitive throws
            // NullPointerException, so the code under test must not call such methods on this
            // request.
            return null;
          }
        });
  }

  @Test
  public void preparingAPageSharesTheResourcesOfTheTarget() throws Exception
  {
    ServletContext ctx = ConsoleConfigTest.context();
    HashMap props = new HashMap();
    props.put("type", "oracle_bc4j");
    props.put("target", "IAS-1_BC4J");
    props.put("ctxType1", "oracle_ias");
    props.put("ctxName1", "IAS-1");

    HttpServletRequest first = request();
    // handle returns null here and records the page's help topic on the request.
    assertNull(new BC4JServerControl().handle(new PageInfo(first, ctx, props)));
    assertEquals("bc4j_on_oc4j_instance_html", Help.getHelpTopic(first));
    BC4JServerResources res = (BC4JServerResources)first.getAttribute("BC4JResourceBundle");
    assertTrue(first.getAttribute("BC4JManager") instanceof BC4JEMConsoleImpl);

    // the next request gets the same resources
    HttpServletRequest second = request();
    new BC4JServerControl().handle(new PageInfo(second, ctx, props));
    // A new request with the same properties gets the very same resources object, so the resources
    // are kept beyond one request.
    assertSame(res, second.getAttribute("BC4JResourceBundle"));

    // no agent metrics here: the target shows as down
    assertEquals(res.getLabel("DOWN"), res.getStatus());
    assertEquals("/emd/images/trafficRed.gif", res.getStatusLight());
  }

  @Test
  public void stopAndRestartURLsAddTheEventToTheQuery()
  {
    BC4JEMConsoleImpl bec = new BC4JEMConsoleImpl();
    bec.setDefaultOC4JName("home");
    // Each URL ends with the default name as the OC4J parameter, followed by the event parameter.
    assertTrue(bec.getStopServerURL(), bec.getStopServerURL().endsWith("?OC4J=home&event=stopserver"));
    assertTrue(bec.getRestartServerURL().endsWith("?OC4J=home&event=restartserver"));
  }
}
