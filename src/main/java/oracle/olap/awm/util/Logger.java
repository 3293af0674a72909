package oracle.olap.awm.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;

/**
 * The log of the workspace manager: messages go to the java.util.logging logger
 * "oracle.olap.awm", tagged with the place they come from. A session log, once started,
 * also gathers the metadata XML and build scripts sent to the database in a SQL file.
 */
public class Logger
{
  /**
   * All messages share one java.util.logging logger; its level and handlers decide where they go.
   */
  private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("oracle.olap.awm");

  private static String s_sessionLogFile = null;

  private Logger()
  {
  }

  public static void logError(String where, Throwable e)
  {
    LOG.log(Level.SEVERE, where, e);
  }

  public static void logError(String where, String message)
  {
    // No throwable, so no stack trace is logged.
    LOG.log(Level.SEVERE, where + ": " + message);
  }

  public static void logError(String where, String message, Throwable e)
  {
    LOG.log(Level.SEVERE, where + ": " + message, e);
  }

  public static void logWarning(String where, String message)
  {
    LOG.log(Level.WARNING, where + ": " + message);
  }

  public static void logWarning(String where, Throwable e)
  {
    LOG.log(Level.WARNING, where, e);
  }

  public static void logDebug(String where, Object message)
  {
    // Joined by string concatenation, so a null message shows as "null". Callers can test
    // isLogging first to skip building it.
    LOG.log(Level.FINE, where + ": " + message);
  }

  /** Whether debug messages are logged, so callers can skip building them. */
  public static boolean isLogging()
  {
    return LOG.isLoggable(Level.FINE);
  }

  /** Starts a session log in the file, emptying it. */
  public static synchronized void StartSessionLog(String fileName)
  {
    s_sessionLogFile = fileName;
    // The false truncates the file; later writes append to it.
    write("-- Session log started " + new java.util.Date() + "\n", false);
  }

  public static synchronized void StopSessionLog()
  {
    // The file is left as it is.
    s_sessionLogFile = null;
  }

  public static synchronized boolean IsSessionLoggingOn()
  {
    return s_sessionLogFile != null;
  }

  public static synchronized String GetSessionLogFile()
  {
    return s_sessionLogFile;
  }

  /** Adds the metadata XML sent to the database to the session log, when one is on. */
  public static synchronized void logSessionXML(String xml)
  {
    if (s_sessionLogFile != null)
      write("-- XML\n" + xml + "\n", true);
  }

  /** Adds a build script to the session log, when one is on. */
  public static synchronized void logSessionBuild(String script)
  {
    if (s_sessionLogFile != null)
      write(script + "\n", true);
  }

  /**
   * Every caller holds the class lock, so entries from different threads do not interleave.
   */
  private static void write(String text, boolean append)
  {
    // The file is opened and closed for each entry, so each one is on disk once written. A failed
    // write is logged, not thrown.
    try (PrintWriter out = new PrintWriter(new FileWriter(s_sessionLogFile, append)))
    {
      out.print(text);
    }
    catch (IOException e)
    {
      logError("Logger.write", e);
    }
  }
}
