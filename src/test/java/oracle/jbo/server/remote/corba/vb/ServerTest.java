package oracle.jbo.server.remote.corba.vb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import oracle.jbo.common.remote.SessionInfo;
import oracle.jbo.common.remote.corba.RemoteApplicationModule;
import oracle.jbo.common.remote.corba.RemoteApplicationModuleHome;
import oracle.jbo.common.remote.corba.vb.JboVBrokerEnv;

import org.junit.Test;

/**
 * The server publishes an application module home on the ORB (the vendor ORB class that the
 * environment names), and the home creates modules for its clients.
 */
public class ServerTest
{
  @Test
  public void homeOnTheOrbCreatesApplicationModules() throws Exception
  {
    // The home is looked up by the same module name the other tests use.
    RemoteApplicationModuleHome home = Server.getColocatedHome("$DefaultAppModule");
    assertTrue(JboVBrokerEnv.theORB instanceof com.inprise.vbroker.orb.ORB);
    // A session with an empty environment is enough to create a module.
    RemoteApplicationModule am = home.create(new SessionInfo(new Hashtable()));
    // A non-null answer shows the created module answers calls.
    assertNotNull(am.riGetClientProxyClassName());
  }
}
