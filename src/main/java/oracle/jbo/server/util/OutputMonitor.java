/*
 * Runs on a thread of its own, which SafeExec.monitorProc starts once for stdout and once for
 * stderr, and stops at end of stream or when it finds the flag cleared.
 */
package oracle.jbo.server.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * Copies the lines of a process stream to a PrintStream;
 * clearing m_oktorun stops the copying.
 */
class OutputMonitor implements Runnable 
{
  private BufferedReader m_in;
  private PrintStream m_out;
  private String m_prefix;
  boolean m_oktorun = true;


  public OutputMonitor(InputStream is, PrintStream out, String prefix) 
  {
    m_in = new BufferedReader(new InputStreamReader(is));
    m_out = out;
    m_prefix = prefix;
  }


  public void run() 
  {
    try 
    {
      String s;
      // m_oktorun is tested only after readLine returns, so clearing it does not interrupt a read
      // that is blocked waiting for data.
      while ((s = m_in.readLine()) != null && m_oktorun == true) {
        {
          String s2 = m_prefix + s;
          m_out.println(s2);
          
        }
      }

      SafeExec.traceln(m_prefix + "Finished");
    } 
    catch (Exception ex) {
      System.out.println("Unexpected error");
        ex.printStackTrace(m_out);
    }
  }
}
