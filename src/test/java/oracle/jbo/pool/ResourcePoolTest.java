/*
 * Uses a pool capped at one resource with a wait limit of 3000 to check that a second useResource
 * call waits until another thread releases the first resource, and then gets that same object.
 */
package oracle.jbo.pool;

import static org.junit.Assert.assertSame;

import java.util.Properties;

import org.junit.Test;

/**
 * A pool at its maximum size hands a resource released by another user to the request waiting
 * for one.
 */
public class ResourcePoolTest
{
  @Test
  public void aWaiterAtTheMaximumSizeTakesTheReleasedResource() throws Exception
  {
    final ResourcePool pool = new ResourcePool()
    {
      public Object instantiateResource(Properties props)
      {
        return new Object();
      }

      protected int getMaxPoolSize()
      {
        return 1;
      }

      protected long getMaxWaitTime()
      {
        return 3000;
      }
    };
    pool.initialize(null);
    final Object first = pool.useResource(null);
    Thread other = new Thread()
    {
      public void run()
      {
        try
        {
          // The pause lets the main thread reach useResource and start waiting before the release
          // happens.
          Thread.sleep(200);
        }
        catch (InterruptedException e)
        {
        }
        pool.releaseResource(first, null);
      }
    };
    other.start();
    assertSame(first, pool.useResource(null));
    other.join();
  }
}
