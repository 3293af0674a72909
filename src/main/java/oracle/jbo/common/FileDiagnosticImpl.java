/*
 * Sends diagnostic text to a temporary file that the constructor creates, with a name starting
 * "bc4j" and ending ".log". Each print or println goes to a PrintWriter on that file. If a write
 * call throws, the text goes to standard output instead, and println prints its warning only once
 * per instance.
 */
package oracle.jbo.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 ***************************************************************************
 *<p><B>FileDiagnosticImpl</B> is a concrete implementation of
 *Diagnostics that sends the Diagnostic stream to a local file on the
 *host system.
 *
 * @see        IDiagnostic
 **************************************************************************
 */
public class FileDiagnosticImpl extends    Object
                                implements IDiagnostic, IDiagnostic2
{

    //
    // public const
    //
    public static final String LOGFILE_PREFIX  = "bc4j";
    public static final String LOGFILE_SUFFIX  = ".log";
    //
    // private state
    //
    private File        m_LogFile;
    private PrintWriter m_LogStream;

    // ---------------------------------------------------- constructors --

    public FileDiagnosticImpl() {
        super();
        try
        {
            // create a temporary log file
            m_LogFile   = File.createTempFile(LOGFILE_PREFIX, LOGFILE_SUFFIX);
            // Autoflush flushes on println only, so text from print stays buffered until the next
            // println.
            m_LogStream = new PrintWriter(new FileWriter(m_LogFile), true);
        }
        catch(IOException ioe)
        {
            System.out.println("WARNING: could not create logfile: " + ioe.getMessage());
            // Construction fails and carries only the IOException's message, so no instance exists
            // to write to.
            throw new RuntimeException(ioe.getMessage());
        }
    }


    // ----------------------------------------------------- accessors --
    public void print(String data)
    {
        try {
        m_LogStream.print(data);
        } catch (Exception e) {
            // Unlike println, this fallback prints no warning and leaves m_HaveWarned unchanged.
            System.out.print(data);
        }
    }

    /**
     * Set after the first failed println, so later failures only echo the data to the console.
     */
    private boolean m_HaveWarned = false;

    public void println(String data)
    {
        try {
            m_LogStream.println(data);
        } catch (Exception e) {
            if (!(m_HaveWarned))
            {
                System.out.println("WARNING: failed to write to " +
                    m_LogFile.toString() + " - routing to console");
                System.out.println("FAILEDLOG: " + e.getMessage());
                m_HaveWarned = true;
            }
            System.out.println(data);
        }
    }

    public void initialized(String processingArea)
    {
         // Diagnostic.init calls this instead of printing its own line, because this class
         // implements IDiagnostic2. toString supplies the log file path.
         System.out.println("Diagnostics: (" + processingArea +") " +
                               this.toString());
    }

    // ------------------------------------------------------ toString --
    /**
     * Just announces that the file is here.
     **/
    public String toString()
    { return "Routing diagnostics to File: " + m_LogFile.toString(); }

}
