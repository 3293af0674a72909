/*
 * Logs on through VdbIDLSessionFactory to an H2 in-memory database with a password encrypted under
 * a session key, then shows that asking for a validated session fails on privileges. A first
 * connection, made directly, creates the test user. Because of DB_CLOSE_DELAY=-1 the database
 * stays available to the factory's connections, and that first connection is closed at the end.
 */
package oracle.sysman.vdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.junit.Test;

public class VdbIDLSessionFactoryTest
{
  private static final String SERVICE = "vdbf;DB_CLOSE_DELAY=-1";

  @Test
  public void aPasswordEncryptedInTheSessionLogsOnAndALackingPrivilegeIsRefused() throws Exception
  {
    Connection keeper = DriverManager.getConnection("jdbc:h2:mem:" + SERVICE, "SCOTT", "tiger");
    VxxOEMKey key = new VxxOEMKey("session".getBytes("UTF8"));
    String encrypted = VxxxString.byteArrayToAsciiString(
      new VxxdClientCryptoContext(key).encrypt("tiger".getBytes("UTF8")));
    VxxTargetCredentials creds = new VxxTargetCredentials("SCOTT", encrypted, SERVICE, "NORMAL", "");
    // The factory's URL prefix joined with the service string gives the same URL the first
    // connection used.
    VdbIDLSessionFactory factory = new VdbIDLSessionFactory("jdbc:h2:mem:");

    VdbIDLSession session = factory.getManagedSession(key, creds);
    assertEquals("1", session.executeQuery("SELECT 1")[0][0]);
    // The session holds the decrypted password.
    assertEquals("tiger", session.getPassword());
    session.close();

    // H2 has no SESSION_PRIVS, so the user cannot show the privileges the tools need
    try
    {
      // true asks for a privilege check; the exception's message carries the user name.
      factory.getValidSession(key, creds, true);
      fail();
    }
    catch (VdbNotEnoughPrivilegeException e)
    {
      assertEquals("SCOTT", e.getMessage());
    }
    keeper.close();
  }
}
