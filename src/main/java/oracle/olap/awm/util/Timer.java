/*
 * Measures wall-clock time from construction or start() to end() and prints it to standard error,
 * but only while the static m_timing flag is true; otherwise each call does nothing.
 */
package oracle.olap.awm.util;

public class Timer
{
  private String m_name = null;
  private long m_start = 0;
  private long m_end = 0;
  public static boolean m_timing = false;
  
  public Timer(String name)
  {
    if (m_timing)
    {
      m_name = name;
      m_start = System.currentTimeMillis();
    }
  }
  
  public void start()
  {
    if (m_timing)
    {
      m_start = System.currentTimeMillis();
    }
  }
  
  public void end()
  {
    if (m_timing)
    {
      m_end = System.currentTimeMillis();
      // For example, 2345 ms elapsed prints 2 seconds 345 milliseconds.
      System.err.println("Timer '" + m_name + "' took " + ((m_end - m_start)/1000) + " seconds " + ((m_end-m_start)%1000) + " milliseconds");  
    }
  }
}
