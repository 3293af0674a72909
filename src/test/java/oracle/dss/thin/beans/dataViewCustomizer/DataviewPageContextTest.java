/*
 * Checks that a DataviewPageContext releases the layout access it obtained for one view when a
 * view is set again. One reflective handler answers every stubbed call with false, zero, null or a
 * further stub for interface return types. It also counts each release call in a shared
 * one-element array, so nested stubs made from the view's data source report into the same
 * counter.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutContext;

import org.junit.Test;

public class DataviewPageContextTest
{
  /**
   * A one-element array lets the handler lambda increment the count.
   */
  private final int[] released = {0};

  // Answers every call; interface results are stubs too, and release calls are counted.
  private final InvocationHandler handler = (p, m, a) -> {
    if (m.getName().equals("release"))
      released[0]++;
    Class type = m.getReturnType();
    if (type == boolean.class)
      return Boolean.FALSE;
    if (type == int.class)
      return 0;
    // Interface results become new stubs with this same handler, so calls on derived objects are
    // answered and counted too.
    return type.isInterface() ? stub(type) : null;
  };

  private Object stub(Class... types)
  {
    return Proxy.newProxyInstance(getClass().getClassLoader(), types, handler);
  }

  // Setting a second view releases the layout access made for the first.
  @Test
  public void newViewReleasesThePreviousLayoutAccess()
  {
    // One proxy implements both DataSource and LayoutContext, so it can be used wherever either is
    // expected.
    final Object source = stub(DataSource.class, LayoutContext.class);
    ThinDataviewCommon view = (ThinDataviewCommon)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {ThinDataviewCommon.class},
      (p, m, a) -> m.getName().equals("getDataSource") ? source : handler.invoke(p, m, a));
    DataviewPageContext context = new DataviewPageContext()
    {
      // Cloning returns the same view, so both setView calls see the same data source.
      public ThinDataviewCommon cloneDataView(ThinDataviewCommon dataView) { return dataView; }
      public void apply(ThinDataviewCommon dv) { }
    };
    context.setView(view);
    // The second call must release only what the first one created, so exactly one release is
    // expected.
    context.setView(view);
    assertEquals(1, released[0]);
  }
}
