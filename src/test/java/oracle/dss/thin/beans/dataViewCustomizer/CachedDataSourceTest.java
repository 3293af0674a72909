/*
 * Checks that a CachedDataSource built over a stubbed dataview holds back a pivot and replays it
 * on the model's data director when query execution is scheduled. Every collaborator is a dynamic
 * proxy: the view hands out the model, and the model hands out a data access with three edges and
 * three layers and a director that records pivot arguments. The test can therefore read back
 * exactly what was replayed.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.dataView.Model;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;

import org.junit.Test;

public class CachedDataSourceTest
{
  /**
   * Builds a proxy of one interface, loaded by this test's class loader, whose every call goes to
   * the handler.
   */
  private static Object proxy(Class type, java.lang.reflect.InvocationHandler handler)
  {
    return Proxy.newProxyInstance(CachedDataSourceTest.class.getClassLoader(), new Class[] {type}, handler);
  }

  // A cached move is replayed on the view's data director with the layer the user asked for.
  @Test
  public void moveBeforeIsReplayedWithTheRequestedLayer() throws Exception
  {
    final DataAccess da = (DataAccess)proxy(DataAccess.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getEdgeCount": return 3;
        case "getLayerCount": return 3;
        // Layer metadata echoes the second argument, so a lookup that reaches layer 0 answers
        // "D0".
        case "getLayerMetadata": return "D" + a[1];
        default: return null;
      }
    });
    final List<Object[]> replayed = new ArrayList<Object[]>();
    final DataDirector dd = (DataDirector)proxy(DataDirector.class, (p, m, a) -> {
      // Only calls named exactly pivot are recorded, while any method whose name starts with pivot
      // answers TRUE so the replay sees success.
      if (m.getName().equals("pivot"))
        replayed.add(a);
      return m.getName().startsWith("pivot") ? Boolean.TRUE : null;
    });
    final Model model = (Model)proxy(Model.class,
      (p, m, a) -> m.getName().equals("getDataAccess") ? da : m.getName().equals("getDataDirector") ? dd : null);
    ThinDataviewCommon view = (ThinDataviewCommon)proxy(ThinDataviewCommon.class,
      (p, m, a) -> m.getName().equals("getModel") ? model : null);

    CachedDataSource cds = new CachedDataSource(view);
    cds.pivot(0, 0, 0, 2, 2);
    // A direct call with layer 1 would answer "D1", so "D0" shows the lookup went through the
    // cached move's layer mapping before any replay.
    assertEquals("D0", cds.getLayerMetadata(0, 1, "dimName"));
    // Scheduling execution is what hands the cached move to the director; before it nothing has
    // been recorded.
    cds.scheduleQueryExecution();
    assertEquals(1, replayed.size());
    // The replayed arguments must equal the cached ones unchanged, including the requested layer
    // 2.
    assertArrayEquals(new Object[] {0, 0, 0, 2, 2}, replayed.get(0));
  }
}
