/*
 * Checks two query builder helpers. QueryAccessUtils.getSelectedMembers reads members through a
 * DataAccess obtained from a stubbed QueryAccess and must release that access once.
 * SelectItems.mergeSelections must copy steps into an empty selection in their order, with the
 * first step's action left at 0 and the second set to 1.
 */
package oracle.dss.thin.beans.queryBuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;

import oracle.dss.datautil.QueryAccess;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;

import org.junit.Test;

public class QueryBuilderBeansTest
{
  // The selected members are read and the data access used for them is released.
  @Test
  public void selectedMembersReleaseTheirDataAccess()
  {
    final int[] released = new int[1];
    final DataAccess da = (DataAccess)Proxy.newProxyInstance(
      DataAccess.class.getClassLoader(), new Class[] {DataAccess.class},
      (proxy, method, args) -> {
        // Two siblings, so two members are read.
        if ("getMemberSiblingCount".equals(method.getName()))
          return Integer.valueOf(2);
        if ("getMemberMetadata".equals(method.getName()))
          return "m" + args[3];
        if ("release".equals(method.getName()))
          released[0]++;
        return null;
      });
    QueryAccess qa = (QueryAccess)Proxy.newProxyInstance(
      QueryAccess.class.getClassLoader(), new Class[] {QueryAccess.class},
      (proxy, method, args) -> "getDataAccess".equals(method.getName()) ? da : null);
    // The error handler ignores every call, so a reported error alone does not fail the test.
    ErrorHandler eh = (ErrorHandler)Proxy.newProxyInstance(
      ErrorHandler.class.getClassLoader(), new Class[] {ErrorHandler.class},
      (proxy, method, args) -> null);

    assertArrayEquals(new String[] {"m0", "m1"},
                      QueryAccessUtils.getSelectedMembers(qa, new Selection("D"), eh));
    // Exactly one release: the access is freed once after reading, not once per member.
    assertEquals(1, released[0]);
  }

  // Steps merged into an empty selection keep their order, and only the later one adds.
  @Test
  public void mergedStepsKeepTheirOrder() throws Exception
  {
    Step first = new AllStep("D");
    Step second = new AllStep("D");
    Selection incoming = new Selection("D");
    incoming.addStep(first);
    incoming.addStep(second);

    // The incoming steps are merged into an empty selection of the same dimension.
    Selection merged = new SelectItems().mergeSelections(new Selection("D"), incoming);

    assertEquals(2, merged.getStepCount());
    assertSame(first, merged.getStep(0));
    assertSame(second, merged.getStep(1));
    // The first step keeps action 0 and the second becomes 1, which the test counts as adding.
    assertEquals(0, first.getAction());
    assertEquals(1, second.getAction());
  }
}
