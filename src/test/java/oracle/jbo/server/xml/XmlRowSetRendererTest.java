/*
 * Renders a hand-built rowset as XML twice with one XmlRowSetRenderer and checks both outputs
 * match and hold the Name value escaped a single time. All proxies share one handler, which picks
 * its answer from the interface the proxy implements and the method name, so the rowset, its view
 * object, its row and the attribute definition answer as one consistent set.
 */
package oracle.jbo.server.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.ViewObject;

import org.junit.Test;

public class XmlRowSetRendererTest
{
  /** A forward-only rowset of one row whose attribute Name holds "a<b"; each pass re-reads it. */
  static RowSet rowSet()
  {
    // Holds the rowset proxy so the handler, built before that proxy exists, can return it from
    // getRowSet.
    final Object[] rs = new Object[1];
    // Counts hasNext calls across passes; even counts answer true and odd counts false, so the
    // calls go true, false, true, false and each pass sees exactly one row.
    final int[] at = new int[1];
    InvocationHandler h = new InvocationHandler()
    {
      public Object invoke(Object p, Method m, Object[] a)
      {
        String n = m.getName();
        if (p instanceof AttributeDef)
          return n.equals("getName") ? "Name" : n.equals("getAttributeKind") ? (Object)Byte.valueOf((byte)0)
               : n.equals("getIndex") ? (Object)Integer.valueOf(0) : null;
        if (p instanceof Row)
          return n.equals("getAttribute") ? "a<b" : null;
        // The view object reports one attribute, the Name definition with kind 0 at index 0, under
        // the definition name Dept.
        if (p instanceof ViewObject)
          return n.equals("getAttributeDefs") ? new AttributeDef[] {(AttributeDef)proxy(AttributeDef.class, this)}
               : n.equals("getAttributeCount") ? (Object)Integer.valueOf(1) : n.equals("getDefName") ? "Dept" : null;
        // isForwardOnly is always true; for hasNext the counter is read and then incremented, e.g.
        // 0 gives true and 1 gives false.
        if (n.equals("isForwardOnly") || n.equals("hasNext"))
          return Boolean.valueOf(n.equals("isForwardOnly") || at[0]++ % 2 == 0);
        if (n.equals("getRowSet"))
          return rs[0];
        if (n.equals("getViewObject"))
          return proxy(ViewObject.class, this);
        return n.equals("next") ? proxy(Row.class, this) : null;
      }
    };
    rs[0] = proxy(RowSet.class, h);
    return (RowSet)rs[0];
  }

  static Object proxy(Class c, InvocationHandler h)
  {
    return Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, h);
  }

  @Test
  public void eachPrintGivesOneRowSetWithTheValueEscapedOnce() throws Exception
  {
    XmlRowSetRenderer r = new XmlRowSetRenderer(rowSet());
    StringWriter first = new StringWriter();
    r.print(new PrintWriter(first));
    // &lt; with no &amp; before it shows the value was escaped once, not twice.
    assertTrue(first.toString(), first.toString().contains("<Name>a&lt;b</Name>"));
    StringWriter second = new StringWriter();
    r.print(new PrintWriter(second));
    // The second pass starts with the hasNext counter at 2, so it also sees one row, and its
    // output must equal the first.
    assertEquals(first.toString(), second.toString());
  }
}
