package oracle.dss.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The calls a query queues as operations and runs on itself later.
 */
public class OperationTest
{
  public static class Target
  {
    protected String _setTotal(String dimension, int edge)
    {
      if (edge < -1)
        throw new IllegalArgumentException("edge " + edge);
      return dimension + "@" + edge;
    }
  }

  @Test
  public void aQueuedCallRunsTheMethodWithItsBoxedParameters() throws Throwable
  {
    Operation op = new Operation("_setTotal", new Parameter[] {
        new Parameter("Time", String.class), new Parameter(new Integer(-1), Integer.class) }, true);
    assertEquals("Time@-1", op.execute(new Target()));
  }

  @Test
  public void whatTheMethodThrowsIsThrownOnAsItIs() throws Throwable
  {
    Operation op = new Operation("_setTotal", new Parameter[] {
        new Parameter("Time", String.class), new Parameter(new Integer(-5), Integer.class) }, true);
    try
    {
      op.execute(new Target());
      fail();
    }
    catch (IllegalArgumentException e)
    {
      assertEquals("edge -5", e.getMessage());
    }
  }

  @Test(expected = NoSuchMethodException.class)
  public void parametersOfAnotherTypeFindNoMethod() throws Throwable
  {
    new Operation("_setTotal", new Parameter[] {
        new Parameter("Time", String.class), new Parameter("x", String.class) }, true).execute(new Target());
  }
}
