/*
 * A session log is started on a temporary file, given one build script and one XML string, and
 * stopped. One more script is sent after the stop. The file must contain the first two and not the
 * third, and logging must report that it is off. The file is read only after StopSessionLog, so
 * whatever was logged has to be written out by then.
 */
package oracle.olap.awm.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The session log: the build scripts and XML sent while it is on are gathered in its file.
 */
public class LoggerTest
{
  @Test
  public void theSessionLogGathersWhatIsSentOnlyWhileItIsOn() throws Exception
  {
    File file = File.createTempFile("session", ".sql");
    // Removes the temporary file when the JVM exits.
    file.deleteOnExit();
    Logger.StartSessionLog(file.getPath());
    assertTrue(Logger.IsSessionLoggingOn());
    Logger.logSessionBuild("BEGIN build; END;");
    Logger.logSessionXML("<Cube Name=\"SALES\"/>");
    Logger.StopSessionLog();
    // Sent after the stop, this text must not appear in the file.
    Logger.logSessionBuild("BEGIN later; END;");

    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    assertTrue(text.contains("BEGIN build; END;"));
    assertTrue(text.contains("<Cube Name=\"SALES\"/>"));
    assertFalse(text.contains("later"));
    assertFalse(Logger.IsSessionLoggingOn());
  }
}
