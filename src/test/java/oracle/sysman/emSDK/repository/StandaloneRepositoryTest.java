/*
 * Checks that getStandaloneReposInfo returns credentials stored in a client configuration file
 * when they log on. The test writes clientconfig.properties with a user, a service and an
 * encrypted password into a temporary directory. It then points the config-directory system
 * property at that directory and the JDBC URL property at an H2 in-memory database.
 */
package oracle.sysman.emSDK.repository;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.junit.Test;

public class StandaloneRepositoryTest
{
  @Test
  public void storedCredentialsThatLogOnAreUsedWithoutAsking() throws Exception
  {
    File dir = Files.createTempDirectory("sysman-repository").toFile();
    String encrypted =
      VxxxString.byteArrayToAsciiString(new VxxdCrypt().encryptAsByteArray("tiger", "SCOTT"));
    FileWriter w = new FileWriter(new File(dir, "clientconfig.properties"));
    w.write("OEM.REPOSITORY.USER=SCOTT\nOEM.REPOSITORY.DATABASE=orcl\n"
            + "OEM.REPOSITORY.PASSWORD=" + encrypted + "\n");
    w.close();
    // System properties set here stay set for the rest of the JVM.
    System.setProperty("oracle.sysman.config.dir", dir.getPath());
    // A database of its own, where SCOTT is the first user and so is made with that password.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:repository;MODE=Oracle;DB_CLOSE_DELAY=-1");

    VxxTargetCredentials c = StandaloneRepository.getStandaloneReposInfo("/com/oracle/Sysman/EM/EMSystem", 5);
    // The returned password is the decrypted one, and the service comes from
    // OEM.REPOSITORY.DATABASE.
    assertEquals("SCOTT", c.username);
    assertEquals("tiger", c.password);
    assertEquals("orcl", c.service);
  }
}
