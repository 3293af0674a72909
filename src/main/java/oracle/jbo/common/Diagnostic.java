package oracle.jbo.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.DriverManager;

/**
 * A frontend dispatcher to send data out to any IDiagnostic
 * implementation.  Interacts with DiagnosticFactory.
 *
 * When the factory returns a SilentDiagnosticImpl, all output
 * calls of this class return immediately.
 */

public final class Diagnostic 
extends       Object
{
    //
    // class consts
    //

    /**
     * Base call stack offset used when looking up the calling
     * function name
     **/

    private static final int BASEOFFSET = 5;

    /**
     * where debugging statements go
     **/
    private static  IDiagnostic   s_diag  = null;

    /**
     * current call stack offset used to find the calling function
     **/
    static int s_depthOffset  = BASEOFFSET;

    /**
     * Helper to tell me if I am on a fresh line or not
     **/
    static boolean s_firstPrintOnLine = true;

    /**
     * When set, a failed ASSERT
     * raises a JboAssert exception
     **/
    private static        boolean         s_stopOnAssert     = false;

    /**
     * This will force diagnostic output to be cancelled
     * by the calls to the class.
     **/
    private static        boolean         s_quiet            = false;

    /**
     * A boolean to let us know if timing should be shown.
     **/
    private static        boolean         s_showTiming       =  false;

    /**
     * A boolean to let us know if the function name should be shown.
     **/
    private static        boolean         s_showFunction     =  false;

    /**
     * A boolean to let us know if the linecount should be shown.
     **/
    private static        boolean         s_showLinecount    =  false;

    /**
     * A boolean to let us know if the level should be shown.
     **/
    private static        boolean         s_showLevel        =  false;

    /**
     * True if the diagnostic in use is silent; then no output
     * is produced and the show properties are not read.
     **/
    private static        boolean         s_SilentDiagnostic =  false;

    /**
     * An int representing a cutoff point for displaying diagnostics.
     * This number represents the maximum diagnostic level that
     * will be displayed.
     **/
    private static        int             s_traceThreshold   =  0;

    /**
     * number of lines written so far
     **/
    private static        long            s_linecount        =  0;

    /**
     * Time of the current function call
     **/
    private static        long            s_thisCallTime;

    /**
     * Time of the last function call
     **/
    private static        long            s_lastCallTime  = System.currentTimeMillis();

    //
    // useful class initializers
    //
    static { init("BC4J Bootstrap"); };

    //
    // new static methods
    //
    /**
     * Get access to the Diagnostic's internal instance
     * variable.
     **/
    public static IDiagnostic getInstance() { return s_diag; }

    /**
     * Fetch the diagnostic and read the display settings.
     **/
    public static void init(String bname)
    {
        // This runs from the static initializer and may be called again to swap the diagnostic. A
        // repeat call can turn a show flag on but never turns one off.
        s_diag        = DiagnosticFactory.createDiagnostic();

        // Every output method returns at once while this flag is set, so it must be decided before
        // the println calls below.
        if (s_diag instanceof SilentDiagnosticImpl)
        {
           s_SilentDiagnostic = true;
        }
        else
        {
           s_SilentDiagnostic = false;
        }

        // An IDiagnostic2 announces itself. Otherwise the banner goes straight to System.out,
        // except for the silent diagnostic.
        if (s_diag instanceof IDiagnostic2)
        {
          ((IDiagnostic2)s_diag).initialized(bname);
        } else if (!(s_SilentDiagnostic)) {
         System.out.println("Diagnostics: (" + bname +") " +
                              s_diag.toString());
        }

        if (!(s_SilentDiagnostic))
        {
            // All four show keys have entries in the factory defaults, so the lookup never yields
            // null here. Only a case-insensitive "true" turns a flag on.
            if ( DiagnosticFactory.getProperty(
                 DiagnosticFactory.PN_SHOW_TIMING).
                 equalsIgnoreCase(DiagnosticFactory.PV_TRUE))
                s_showTiming = true;

            if ( DiagnosticFactory.getProperty(
                 DiagnosticFactory.PN_SHOW_FUNCTION).
                 equalsIgnoreCase(DiagnosticFactory.PV_TRUE))
                s_showFunction = true;

            if ( DiagnosticFactory.getProperty(
                 DiagnosticFactory.PN_SHOW_LEVEL).
                 equalsIgnoreCase(DiagnosticFactory.PV_TRUE))
                s_showLevel = true;

            if ( DiagnosticFactory.getProperty(
                 DiagnosticFactory.PN_SHOW_LINECOUNT).
                 equalsIgnoreCase(DiagnosticFactory.PV_TRUE))
                s_showLinecount = true;
        }

        try {
            // The threshold is read even when silent. A value that is not an integer is reported
            // and forced to 3, the same as the factory default.
            s_traceThreshold = Integer.parseInt(
                DiagnosticFactory.getProperty(
                DiagnosticFactory.PN_TRACE_THRESHOLD));
        } catch (NumberFormatException nfe) {
            System.out.println("Warning: couldn't parse " +
                DiagnosticFactory.PN_TRACE_THRESHOLD + "=" +
                DiagnosticFactory.getProperty(
                DiagnosticFactory.PN_TRACE_THRESHOLD));
            s_traceThreshold = 3; // force a value
        }

        // This is logged at level 0, so it appears whenever output is on and the threshold is not
        // negative.
        println("Diagnostic Properties: " + 
                "Timing:" + s_showTiming + " Functions:" + s_showFunction +
                " Linecount:" + s_showLinecount + " Threshold:" +
                s_traceThreshold, 0);

        //
        // Perhaps turn on driver logging
        //
        try
        {
            String jdbcdrvrlog =
                DiagnosticFactory.getProperty(
                    DiagnosticFactory.PN_JDBC_DRIVER_VERBOSE);
            // This runs inside class initialization, so any failure is caught and reported.
            // Otherwise it would abort loading of the class.
            if (jdbcdrvrlog != null &&
                jdbcdrvrlog.equalsIgnoreCase(DiagnosticFactory.PV_TRUE))
            {
                DriverManager.setLogWriter(new DiagnosticStream());
            }
        }
        catch (Exception logex)
        {
          println("WARNING: could not set the JDBC driver output (" +
            logex.getMessage() + ")");
        }

    }

    /**
     * Private constructor
     **/
    private Diagnostic() {}

    //
    // standard stuff, IO:
    //

    /**
     * print the quoted value to the stream (without the newline).
     *
     * @param   data  the data to print to the IO handler.
     * @param   threshold  the level that this input should be written
     * at.
     **/
    public static void print(String data, int threshold)
    {
        // The preamble is written only on the first print of a line. nl sets s_firstPrintOnLine
        // again.
        if (s_SilentDiagnostic) return;

        if (!(s_quiet) && threshold <= s_traceThreshold)
        {
            if (s_firstPrintOnLine)
            {
                // s_depthOffset counts the frames between the outside caller and the CallAnalyzer
                // lookup. Each wrapper adds one frame, so it raises the offset before delegating
                // and restores it afterwards. That keeps the reported function name pointing at
                // the caller outside this class.
                s_diag.print(getPreamble(s_depthOffset, threshold) + data);
                s_firstPrintOnLine = false;
            }
            else
                s_diag.print(data);
        }
    }

    // ---------------------------------------------------- usual print --
    /**
     * print the quoted value to the stream (without the newline)
     * at the default level 3.
     *
     * @param   data  the data to print to the IO handler.
     **/
    public static void print(String data)
    {
        if (s_SilentDiagnostic) return;

        // This adds one frame for this overload before delegating at the default level 3.
        s_depthOffset++;
        print(data, 3);
        s_depthOffset--;
    }

    // ----------------------------------------------------- nl newline --
    /**
     * Print a nl to the stream.
     *
     * @param   threshold   The level that this nl should be written
     * at.
     **/
    private static void nl(int threshold)
    {
        if (s_SilentDiagnostic) return;

        if (!(s_quiet) && threshold <= s_traceThreshold)
        {
            s_depthOffset++;
            s_diag.println("");
            s_depthOffset--;
            // next print is the first print
            s_firstPrintOnLine = true;
            // Only newlines that pass the threshold are counted, so the linecount shown in the
            // preamble counts written lines only.
            s_linecount++;
        }
    }
    
    /**
     * Print the data as a line -- with a newline.
     *
     * Similar to print(String, int).
     *
     * @param data the data to print to the IO handler.
     * @param threshold the level that this line should be written at.
     **/
    public static void println(String data, int threshold)
    {
        if (s_SilentDiagnostic) return;

        s_depthOffset++;
        print(data, threshold);
        s_depthOffset--;
        // The newline uses the same threshold as the data, so a filtered line leaves no blank line
        // behind.
        nl(threshold);
    }

    /**
     * Print the data as a line -- with a newline -- at the default
     * level 3.
     *
     * @param data the data to print to the IO handler.
     **/
    public static void println(String data)
    {
        if (s_SilentDiagnostic) return;

        s_depthOffset++;
        println(data, 3);
        s_depthOffset--;
    }

    /**
     * Print the data as a line -- with a newline -- at the default
     * level 3.
     *
     * @param data the data to print to the IO handler.
     **/
    public static void println(StringBuffer data)
    {
        if (s_SilentDiagnostic) return;

        s_depthOffset++;
        println(data.toString(), 3);
        s_depthOffset--;
    }

    // ----------------------------------------------------- assert check --
    /**
     *
     * A static place to verify assertions.  Writes the stack trace of
     * an assertion to the diagnostic stream when the condition fails,
     * and throws it if the system is in stopOnAssert mode.
     *
     * @param condition the condition to validate (true/false)
     * @param data a string that is added to the assertion message
     * when the condition is bad.
     **/
    public static void ASSERT(boolean condition, String data,
                              Object retObj[])
    {
        JboAssert jba;
        if (!condition)
        {
            // The JboAssert is built even when it is not thrown, so its stack trace reaches the
            // log.
            jba = new JboAssert("(Assertion Failed) " + data, retObj);
            printStackTrace(jba);
            // Without stopOnAssert a failed assertion is only logged and execution continues.
            if (s_stopOnAssert)
            {
                println("Throwing JboAssert");
                throw jba;
            }
        }
    }

    /**
     * delegate!
     **/
    public static void ASSERT(boolean condition, String data)
    {
        ASSERT(condition, data, null);
    }

    /**
     * provide an empty ASSERT
     **/
    public static void ASSERT(boolean condition)
    {
        ASSERT(condition, "", null);
    }

    // ----------------------------------------------------------- on? --
    /**
     *
     * Use this method to save on IO: tells whether output
     * is currently produced.
     **/
    public static boolean isOn()
    {
        // The trace threshold is not considered here. print still filters each message by level.
        return (!(s_SilentDiagnostic) && !(s_quiet));
    }

    // ------------------------------------------------------ controls --

    /**
     *
     * Allow the debugging messages to be shut up.
     **/
    public static void setQuiet(boolean lt)
    {
        s_quiet = lt;
    }

    /**
     *
     * Turn on/off the stopOnAssert flag.
     **/
    public static void setStopOnAssert(boolean lt)
    {
        s_stopOnAssert = lt;
    }

    /**
     *
     * see if the system is in stopOnAssert mode
     **/
    public static boolean isStopOnAssert()
    {
        return s_stopOnAssert;
    }

    // ---------------------------------------------------------------------
    /**
     * print a stack trace at the point of failure.
     **/
    public static void printStackTrace()
    {
        printStackTrace(new Exception("Diagnostic Stack Trace"));
    }

    public static void printStackTrace(Throwable e)
    {
       StringWriter sw = new StringWriter();
       PrintWriter pw  = new PrintWriter(sw);
       e.printStackTrace(pw);
       // The whole trace is written as one level-3 entry, so only the first line gets a preamble.
       Diagnostic.println(sw.toString());
    }

    //
    // private methods
    //

    /**
     * Builds the line prefix from the enabled level, linecount,
     * timing and function name settings.
     **/
    private static String getPreamble(int callOffset, int threshold)
    {
        if (s_SilentDiagnostic) return "";
        StringBuffer pre = new StringBuffer();
        if (s_showLevel)
        {
            pre.append('<');
            pre.append(threshold);
            pre.append('>');
        }

        if (s_showLinecount)
        {
            // pads the number to at least two digits.
            pre.append('[');
            // For example, linecount 7 gives "[07]" and 123 gives "[123]".
            if (s_linecount < 10) pre.append('0');
            pre.append(s_linecount).append(']');
        }

        if (s_showTiming)
        {
            // elapsed time since the previous preamble
            s_thisCallTime = System.currentTimeMillis();
            // This is the elapsed time since the previous timed preamble, measured from class load
            // for the first one. For example, level 3, line 7 and 15 ms give "<3>[07] (15) "
            // before the data.
            pre.append(" (").append(s_thisCallTime - s_lastCallTime).append(")");
            s_lastCallTime = s_thisCallTime;
        }

        // callOffset has to match the current call depth, or the wrong frame is named.
        if (s_showFunction)
        {
            // this can be expensive
            pre.append(' ').append(CallAnalyzer.whoCalledMe(callOffset));
        }

        // The trailing space separates the preamble from the data. With every flag off, the
        // preamble is a single space.
        pre.append(' ');

        return pre.toString();

    }

}
