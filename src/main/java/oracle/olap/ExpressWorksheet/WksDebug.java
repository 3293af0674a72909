package oracle.olap.ExpressWorksheet;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The worksheet's trace: while a log file is open, each line is written to it after the class
 * name of the object that wrote it. Without an open file the trace is dropped.
 */
public class WksDebug
{
  private static PrintWriter s_log;

  private WksDebug()
  {
  }

  /** Opens (and empties) the log file; a file already open is closed first. */
  public static synchronized void openLogFile(String fileName) throws IOException
  {
    closeLogFile();
    s_log = new PrintWriter(new FileWriter(fileName), true);
  }

  public static synchronized void closeLogFile()
  {
    if (s_log != null)
    {
      s_log.close();
      s_log = null;
    }
  }

  public static synchronized void println(Object source, String text)
  {
    if (s_log != null)
      s_log.println(prefix(source) + text);
  }

  public static synchronized void println(String text)
  {
    println(null, text);
  }

  /** Writes the text without ending the line. */
  public static synchronized void print(Object source, String text)
  {
    if (s_log != null)
    {
      s_log.print(prefix(source) + text);
      s_log.flush();
    }
  }

  private static String prefix(Object source)
  {
    return source == null ? "" : source.getClass().getName() + ": ";
  }
}
