/*
 * Checks that activating a session connects its connection providers, passing the session's user
 * in the connect data, and that disconnecting closes them again. A count of one for two
 * registrations shows that only one provider was connected. A provider class that cannot be found
 * makes connect throw a BISessionException.
 */
package oracle.dss.appmodule.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Hashtable;

import oracle.dss.security.BIUser;
import oracle.dss.security.ConnectionProvider;

import org.junit.Test;

public class BISessionTest
{
    /**
     * The session is given only the class name, so results are kept in static fields that every
     * instance shares and that persist between tests.
     */
    public static class CountingProvider implements ConnectionProvider
    {
        static int s_open = 0;
        static Object s_user = null;

        public Object connect(Hashtable data)
        {
            s_open++;
            // Records the "user" entry of the connect data, which the test expects to be the
            // session's BIUser.
            s_user = data.get("user");
            return "connection";
        }

        public void disconnect(Object connection)
        {
            s_open--;
        }
    }

    @Test
    public void activateConnectsTheProvidersWithTheSessionProperties() throws Exception
    {
        BISession session = new BISession();
        BIUser user = new BIUser("scott");
        session.setBIUser(user);
        session.setConnectionProvider("catalog", CountingProvider.class.getName(), true);
        session.setConnectionProvider("other", CountingProvider.class.getName(), false);
        session.activate();
        assertEquals(1, CountingProvider.s_open);
        assertSame(user, CountingProvider.s_user);
        session.disconnect();
        assertEquals(0, CountingProvider.s_open);
    }

    @Test(expected = BISessionException.class)
    public void connectFailsForAProviderClassThatIsMissing() throws Exception
    {
        BISession session = new BISession();
        session.setConnectionProvider("catalog", "no.such.Provider", true);
        session.connect();
    }
}
