package oracle.dss.util;

import java.util.Hashtable;

/**
 * Named timers for tracing how long the steps of a job take. A timer is enabled by setting the
 * system property of its name to "true"; callers check getEnable before they time. A timer
 * prints, with its name, the time since start for each interval and at stop, leaving out
 * times below its threshold (in milliseconds).
 */
public class Timer
{
  /**
   * Shared by all threads. getTimer is synchronized so that each name gets exactly one timer.
   */
  private static final Hashtable s_timers = new Hashtable();

  private String m_name;
  private long m_threshold = 0;
  private int m_level = 0;
  private long m_start = 0;
  private long m_last = 0;
  private boolean m_started = false;

  private Timer(String name)
  {
    m_name = name;
  }

  /**
   * True when the system property name is "true".
   */
  public static boolean getEnable(String name)
  {
    // Boolean.getBoolean ignores case, so "TRUE" enables the timer too.
    return name != null && Boolean.getBoolean(name);
  }

  /**
   * The timer of the given name, made on first use.
   */
  public static synchronized Timer getTimer(String name)
  {
    Timer t = (Timer)s_timers.get(name);
    if (t == null)
    {
      t = new Timer(name);
      s_timers.put(name, t);
    }
    return t;
  }

  /**
   * The timer of the given name, which from now on leaves out times below threshold
   * milliseconds, at the given level of detail.
   */
  public static Timer getTimer(String name, long threshold, int level)
  {
    Timer t = getTimer(name);
    // The timer is shared, so the new threshold and level hold for every user of this name.
    t.m_threshold = threshold;
    t.m_level = level;
    return t;
  }

  public boolean getStarted()
  {
    return m_started;
  }

  public void start(String message)
  {
    start(message, true);
  }

  /**
   * Starts timing; prints message when print.
   */
  public void start(String message, boolean print)
  {
    // Intervals are measured from here until the first interval call.
    m_start = m_last = System.currentTimeMillis();
    m_started = true;
    if (print)
      message(message + " <start>");
  }

  /**
   * Prints message with the time since the last interval (or start).
   */
  public void interval(String message)
  {
    long now = System.currentTimeMillis();
    // Before any start m_last is 0, so the time printed runs from the epoch.
    long elapsed = now - m_last;
    m_last = now;
    // With a threshold of 0, every interval is printed.
    if (elapsed >= m_threshold)
      message(message + ": " + elapsed + " ms");
  }

  public void stop(String message)
  {
    stop(message, true, true);
  }

  /**
   * Stops timing; prints message with the time since start when print and the time reaches the
   * threshold, and forgets the start when reset.
   */
  public void stop(String message, boolean print, boolean reset)
  {
    long elapsed = System.currentTimeMillis() - m_start;
    if (print && elapsed >= m_threshold)
      message(message + ": " + elapsed + " ms total");
    // Without reset, a later stop still measures from the same start.
    if (reset)
    {
      m_started = false;
      m_start = m_last = 0;
    }
  }

  /**
   * Prints to standard output, prefixed with the timer's name.
   */
  public void message(String message)
  {
    System.out.println("[" + m_name + "] " + message);
  }
}
