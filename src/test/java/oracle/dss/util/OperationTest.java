/*
 * Checks Operation, which names a method with typed parameters and calls it reflectively on a
 * target. A boxed Integer parameter reaches an int method, and an exception from the method
 * arrives wrapped in InvocationTargetException. Parameters of the wrong types end up as a
 * NoSuchMethodException inside the same wrapper.
 */
package oracle.dss.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

/**
 * The calls a query queues as operations and runs on itself later.
 */
public class OperationTest
{
  public static class Target
  {
    /**
     * Protected, and it rejects edges below -1, so -1 passes and -5 fails.
     */
    protected String _setTotal(String dimension, int edge)
    {
      if (edge < -1)
        throw new IllegalArgumentException("edge " + edge);
      return dimension + "@" + edge;
    }
  }

  @Test
  public void aQueuedCallRunsTheMethodWithItsBoxedParameters() throws Exception
  {
    // Integer.class is declared for the second parameter, while the method takes an int.
    Operation op = new Operation("_setTotal", new Parameter[] {
        new Parameter("Time", String.class), new Parameter(new Integer(-1), Integer.class) }, true);
    assertEquals("Time@-1", op.execute(new Target()));
  }

  @Test
  public void whatTheMethodThrowsComesWrappedAsFromAReflectiveCall() throws Exception
  {
    Operation op = new Operation("_setTotal", new Parameter[] {
        new Parameter("Time", String.class), new Parameter(new Integer(-5), Integer.class) }, true);
    try
    {
      op.execute(new Target());
      fail();
    }
    catch (InvocationTargetException e)
    {
      // The target's own message, edge -5, is kept inside the wrapper.
      assertEquals("edge -5", e.getTargetException().getMessage());
    }
  }

  @Test
  public void parametersOfAnotherTypeFindNoMethod() throws Exception
  {
    try
    {
      new Operation("_setTotal", new Parameter[] {
          new Parameter("Time", String.class), new Parameter("x", String.class) }, true).execute(new Target());
      fail();
    }
    catch (InvocationTargetException e)
    {
      // A failed method lookup is wrapped the same way as an exception thrown by the method.
      assertTrue(e.getTargetException() instanceof NoSuchMethodException);
    }
  }
}
