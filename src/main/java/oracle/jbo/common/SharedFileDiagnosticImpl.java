/*
 * Diagnostic sink that writes messages to one log file shared by every instance. The first
 * constructor opens either the named file or a new temporary file with the prefix "bc4j" and the
 * suffix ".log". Later constructors reuse that file and ignore their filename. When a write fails,
 * the text goes to standard output instead.
 */
package oracle.jbo.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class SharedFileDiagnosticImpl implements IDiagnostic {
  public static final String LOGFILE_PREFIX = "bc4j";
  public static final String LOGFILE_SUFFIX = ".log";

  private static File m_LogFile = null;
  private static Object m_Lock = new String();
  private static PrintWriter m_LogStream;
  private static boolean m_Initialized = false;

  public SharedFileDiagnosticImpl(String specifiedFilename) {
    synchronized(m_Lock) {
      // Only the first successful construction opens a file.
      if (m_LogFile == null) {
        try {
          if (specifiedFilename == null) {
            m_LogFile = File.createTempFile(LOGFILE_PREFIX, LOGFILE_SUFFIX);
          } else
            m_LogFile = new File(specifiedFilename);
          // Auto-flush applies on println but not on print.
          m_LogStream = new PrintWriter(new FileWriter(m_LogFile), true);
        } catch (IOException e) {
          System.out.println("WARNING: could not create logfile: "+e.getMessage());
          throw new RuntimeException(e.getMessage());
        }
      }
    }
  }

  public SharedFileDiagnosticImpl() {
    this(null);
  }


  public void print(String msg) {
    try {
      // Any runtime failure here, such as a missing stream, sends the text to standard output.
      m_LogStream.print(msg);
    } catch (Exception e) {
      System.out.print(msg);
    }
  }


  /**
   * Per instance, so each instance warns at most once.
   */
  private boolean m_HaveWarned = false;

  public void println(String msg) {
    try {
      m_LogStream.println(msg);
    } catch (Exception e) {
      if (!m_HaveWarned) {
        System.out.println("WARNING: failed to write to "+m_LogFile+" - routing to console");
        System.out.println("FAILEDLOG: "+e.getMessage());
        m_HaveWarned = true;
      }
      System.out.println(msg);
    }
  }

  /**
   * Prints, once, a message stating that the Diagnostics output has
   * started, naming the given source.
   * 
   * @param source descriptive string identifying where the Diagnostics
   * output was started from
   */
  public void initialized(String source) {
    // The flag is static, so the announcement appears only once for the class, whichever instance
    // calls.
    if (!m_Initialized) {
      m_Initialized = true;
      System.out.println("Diagnostics: ("+source+") "+toString());
    }
  }

  public String toString() {
    return "Routing diagnostics to File: "+m_LogFile.toString();
  }
}
