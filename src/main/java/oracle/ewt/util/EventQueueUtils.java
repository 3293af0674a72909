package oracle.ewt.util;

import java.awt.EventQueue;

/**
 * Runs work on the AWT event thread.
 */
public final class EventQueueUtils
{
  private EventQueueUtils()
  {
  }

  /** Runs the work on the event thread after the events pending. */
  public static void invokeLater(Runnable runnable)
  {
    // Returns at once, even on the event thread; the work runs after the events already queued.
    EventQueue.invokeLater(runnable);
  }
}
