/*
 * Checks that a Logger switched off and then on again writes later messages, one per line, into
 * the log file under the given directory.
 */
package oracle.dss.xmlpublish.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LoggerTest
{
  @Test
  public void loggingTurnedOffAndOnAgainWritesLaterMessages() throws Exception
  {
    File dir = Files.createTempDirectory("logger").toFile();
    dir.deleteOnExit();
    File log = new File(dir + Logger.LOGGER_NAME);
    log.deleteOnExit();
    Logger logger = new Logger(dir.getPath());
    logger.setActive(false);
    logger.setActive(true);
    logger.log("after");
    logger.setActive(false);
    // Only the message logged while active is in the file, ending with a newline.
    assertEquals("after\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
  }
}
