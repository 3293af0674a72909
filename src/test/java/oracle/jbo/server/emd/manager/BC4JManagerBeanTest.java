/*
 * Creates an application module pool directly, checks one module out, and then finds that pool in
 * the list BC4JManagerBean reports, matching by name and comparing its ID and module count. It
 * ends by checking that the module reads as unavailable while checked out and available again
 * after release.
 */
package oracle.jbo.server.emd.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.jbo.ApplicationModule;
import oracle.jbo.common.ampool.ApplicationPoolImpl;

import org.junit.Test;

/**
 * The manager lists the application module pools that the process has created, with the number of
 * application modules each holds.
 */
public class BC4JManagerBeanTest
{
  @Test
  public void createdPoolIsListedWithItsInstances()
  {
    Hashtable env = new Hashtable();
    env.put("java.naming.factory.initial", "oracle.jbo.common.JboInitialContextFactory");
    env.put("DeployPlatform", "LOCAL");
    Hashtable userData = new Hashtable();
    userData.put("Department", "10");
    ApplicationPoolImpl pool = new ApplicationPoolImpl("ManagerTestPool", "$DefaultAppModule", env, userData);
    // useResource creates and checks out the pool's first module, which is why the manager later
    // reports a count of 1.
    ApplicationModule am = (ApplicationModule)pool.useResource(new Properties());
    assertNotNull(am);

    BC4JManagerBean manager = new BC4JManagerBean();
    PoolInfo info = null;
    Vector pools = manager.getAMPoolList();
    // The loop keeps the last entry named ManagerTestPool; if there is none, info stays null and
    // the next assertion fails.
    for (int i = 0; i < pools.size(); i++)
      if ("ManagerTestPool".equals(((PoolInfo)pools.elementAt(i)).getPoolName()))
        info = (PoolInfo)pools.elementAt(i);
    assertNotNull(info);
    // The manager's pool ID is expected to equal the pool's signature.
    assertEquals(pool.getSignature(), info.getPoolID());
    assertEquals(1, info.getAMCount());
    assertFalse(pool.isAvailable(am));
    pool.releaseResource(am, new Properties());
    assertTrue(pool.isAvailable(am));
  }
}
