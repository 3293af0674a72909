/*
 * Checks that a PoolDispatcher recovers from a failing factory. The first createInstance throws;
 * once the pool has dropped that object from its count, get() must still return the object made by
 * the second attempt.
 */
package oracle.dss.thin.beans.graph;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PoolDispatcherTest
{
  // An object whose creation failed is no longer counted, so the next get() requests it again.
  @Test(timeout = 5000)
  public void getAfterFailedCreationReceivesAnObject() throws Exception
  {
    final Object made = new Object();
    PoolDispatcher pool = new PoolDispatcher(new PoolObjectFactory() {
      private boolean failed;
      public Object createInstance()
      {
        if (!failed)
        {
          failed = true;
          throw new IllegalStateException("first creation fails");
        }
        return made;
      }
      public void cleanup(Object object) { }
    }, 1, 1, 5, 1, 100f);
    try
    {
      // Waits until dump reports no objects, that is until the failed creation is no longer
      // counted; the 5 second timeout ends the test if that never happens.
      while (!pool.dump().endsWith("total objects: 0"))
        Thread.sleep(10);
      assertEquals(made, pool.get());
    }
    finally
    {
      // Cleanup runs whether or not the assertion passes.
      pool.cleanup();
    }
  }
}
