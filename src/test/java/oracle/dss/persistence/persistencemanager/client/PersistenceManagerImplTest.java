/*
 * Checks that building a client persistence manager with a locale under the persistence_locale key
 * of its environment calls setLocale on the server object exactly once with that locale. The
 * server is a dynamic proxy that records the argument of each setLocale call and returns null from
 * every method, so no real server is involved.
 */
package oracle.dss.persistence.persistencemanager.client;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import oracle.dss.persistence.persistencemanager.common.PersistenceManagerObject;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;

import org.junit.Test;

/**
 * A client context passes the locale given in its environment on to the server object.
 */
public class PersistenceManagerImplTest
{
  @Test
  public void theEnvironmentLocaleReachesTheServerObject() throws Exception
  {
    // Holds the argument of each setLocale call, so both the number of calls and the value can be
    // checked.
    final List<Object> locales = new ArrayList<Object>();
    PersistenceManagerObject server = (PersistenceManagerObject) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class[] { PersistenceManagerObject.class },
      (proxy, method, args) -> {
        if (method.getName().equals("setLocale"))
          locales.add(args[0]);
        return null;
      });
    Hashtable env = new Hashtable();
    env.put("persistence_locale", Locale.FRENCH);

    // No call follows construction, so the locale must be passed to the server while the
    // constructor runs.
    new PersistenceManagerImpl(PersistenceNameParserImpl.parseName(""), env, server);

    // Exactly one call is required: a second setLocale call with any other locale would fail here.
    assertEquals(1, locales.size());
    assertEquals(Locale.FRENCH, locales.get(0));
  }
}
