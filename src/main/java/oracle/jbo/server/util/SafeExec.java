package oracle.jbo.server.util;

import java.io.IOException;
import java.io.PrintStream;

import oracle.jbo.common.Diagnostic;

/**
 * Utility class that is used to block on the completion of child processes.
 * We use the java.lang.Process class inorder to run an operating system 
 * process.  Process has the severe limitation of locking a parent java 
 * thread's context until a sub process has terminated.  This means that 
 * a sub process that locks the user interface or does not exit properly 
 * can never be cleaned up.  The SafeExec was written to make it possible
 * to spawn a sub process and clean it up if it does not exit properly
 * in a timely manner.
 */
public class SafeExec
{
    // free diagnostics for /c java SafeExec command.
    public final static String PROP_TIMEOUT = "jbo.safeexec.timeout";
    /**
     * Only the exact value "true" turns on traceln output.
     */
    public final static String PROP_DIAGNOSTICS = "jbo.safeexec.diagnostics";

    public final static String HLINE  = 
       "------------------------------------------------------------";
    public static final int ERROR_TIMED_OUT = 9;
    public static final int ERROR_COULD_NOT_EXEC = 8;

    // default timeout, 3 hrs = 60 * 60 * 3 = 10800
    public static final int DEFAULT_TIMEOUT = 10800; 
    /**
     * Held in milliseconds: 10800 s * 1000 = 10,800,000 ms.
     */
    private static long     s_ProcessTimeout = DEFAULT_TIMEOUT * 1000;
    private static boolean  s_Diagnostics = false;

    static
    {
        try
        {
            String diaginit = System.getProperty(PROP_DIAGNOSTICS);
            if ("true".equals(diaginit)) 
                s_Diagnostics = true;
        }
        catch (Exception ex)
        {
        }

        // A missing property makes parseInt(null) throw NumberFormatException, so the default
        // timeout stays in effect.
        try
        {
            String prop = System.getProperty(PROP_TIMEOUT);
            s_ProcessTimeout = Integer.parseInt(prop) * 1000;
            Diagnostic.println("SafeExec timeout set to: " + s_ProcessTimeout + "ms, " + 
                s_ProcessTimeout/1000 + "secs, " + 
                s_ProcessTimeout/60000 + "mins"
                );
        }
        catch (NumberFormatException nfe)
        {
            // traceln depends on s_Diagnostics, so the diagnostics block above must run first.
            traceln("Default timeout used: " + s_ProcessTimeout + "ms, " + 
                s_ProcessTimeout/1000 + "secs, " + 
                s_ProcessTimeout/60000 + "mins");
        }
    }

    public static long getTimeoutMillis()
    {
        return s_ProcessTimeout;
    }

    public static void main(String args[])
    {
        if (args.length == 0)
        {
            // no valid command
            Usage();
        }
        else
        {
            // The child's exit status becomes this JVM's exit code. 8 means exec failed, and 9
            // means a timeout.
            int exitStatus = runProc(args,System.out);
            traceln("exit status was: '" + exitStatus + "'");
            System.exit(exitStatus);
        }
    }


    /**
     * The joined string is used only for tracing. exec receives the array, so arguments with
     * spaces stay whole.
     */
    public static int runProc(String cmdarray[], PrintStream out, long lExecTimeout)
    {
        Process process = null;

        StringBuffer sb = new StringBuffer(20);
        for (int i = 0; i < cmdarray.length; i++)
        {
            sb.append((i == 0) ? "" : " ");
            sb.append(cmdarray[i]);
        }

        traceln("Running ... '" + sb + "'");

        try
        {
            process = Runtime.getRuntime().exec(cmdarray);
        }
        catch (IOException e)
        {
            traceln(e.getMessage());
            return ERROR_COULD_NOT_EXEC;
        }
        return monitorProc(process, out, lExecTimeout);
    }

    public static int runProc(String command, PrintStream out, long lExecTimeout)
    {
      Process process = null;

      traceln("Running ... '" + command + "'");

      try
      {
          // Runtime.exec(String) splits the command on whitespace and does not honour quotes.
          process = Runtime.getRuntime().exec(command);
      }
      catch (IOException e)
      {
          traceln(e.getMessage());
          return ERROR_COULD_NOT_EXEC;
      }
      return monitorProc(process, out, lExecTimeout);
    }

    /**
     * Returns the child's exit value, ERROR_TIMED_OUT (9) after destroying a child that is still
     * running, or -1 if an unexpected exception occurs.
     */
    public static int monitorProc(Process process, PrintStream out, long lExecTimeout)
    {
        int rc = -1;
        PrintStream fout = out;

        try
        {
            // Read the process and direct output to fout.
            OutputMonitor stdout_om = new OutputMonitor(process.getInputStream(), 
                       out, (s_Diagnostics == true) ? "out: " : "" );
            OutputMonitor stderr_om = new OutputMonitor(process.getErrorStream(), 
                       out, (s_Diagnostics == true) ? "err: " : "" );
            // Both streams are drained on their own threads so the child cannot stall on a full
            // pipe. The two streams share out, so their lines may interleave.
            Thread stdout_thread = new Thread(stdout_om);
            Thread stderr_thread = new Thread(stderr_om);
            stdout_thread.start();
            stderr_thread.start();

            // spawn time monitor
            TimedMonitor time_om = new TimedMonitor( process ); 
            Thread timer_thread = new Thread((Runnable)time_om);
            timer_thread.start();
            
            // wait for timer_thread to start
            for (int yieldcount = 0; time_om.isRunning() == false; )
            { 
                Thread.yield();
                if (yieldcount < 1000000)
                {
                    yieldcount += 1;
                    if (yieldcount % 1000 == 0)
                    {
                    }
                }
            }

            // A timeout of 0 waits as long as the timer thread runs. Otherwise it waits at most
            // lExecTimeout ms.
            if (lExecTimeout == 0)
            	timer_thread.join(); // pass zero to join() for perpetual blocking call.
            else	
            	timer_thread.join(lExecTimeout);
            
            try
            {
                // exitValue throws IllegalThreadStateException while the child is still alive.
                // That is how an overrun is detected here.
                rc = process.exitValue();
                traceln("Process completed normally");
            } 
            catch (IllegalThreadStateException ex)
            {
                // thrown if process.exitValue() is called 
                // before the subprocess terminates.
                fout.println("");
                fout.println(HLINE);
                fout.println("ERROR: Process took too long (" 
                    + lExecTimeout + "ms)" 
                    + "and was terminated."
                    );
                fout.println(HLINE);
                process.destroy();
                rc = ERROR_TIMED_OUT;
            }

            // The monitor threads are not joined. They stop only after their next line or end of
            // stream, so output can appear after this method returns.
            stdout_om.m_oktorun = false;
            stderr_om.m_oktorun = false;

            // Return the original exit value from the process.
            return rc;
        }
        catch (Exception e)
        {
            // Includes an InterruptedException from join. rc is -1 unless exitValue already
            // succeeded.
            e.printStackTrace();
        }
        return rc;
    }

    /**
     * Uses the timeout from jbo.safeexec.timeout, or the three-hour default.
     */
    public static int runProc(String cmdarray[], PrintStream out)
    {
        return runProc(cmdarray, out, s_ProcessTimeout);
    }
    public static int runProc(String command, PrintStream out)
    {
        return runProc(command, out, s_ProcessTimeout);
    }

    
    public static void traceln(String message)
    {
        if (s_Diagnostics == true)
            Diagnostic.println(message);
    }

    public static void Usage()
    {
        System.out.println(HLINE);
        System.out.println("Usage:");
        System.out.println("        blah - params");
        System.out.println(HLINE);
    }
}
