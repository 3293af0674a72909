/*
 * Keeps a first-in, first-out queue chained through the objects' own next links, with s_first and
 * s_last guarded by the class lock that every static synchronized method takes. addFinalizeable
 * appends and wakes the worker thread, whose run loop takes one object at a time through next and
 * finalizes it.
 */
package oracle.sysman.vxx;

/**
 * Finalizes VxxAuxFinalizeables on a daemon thread of its own, outside the garbage collector's
 * finalizer thread, in the order they are handed in.
 */
public class VxxAuxFinalizer extends Thread
{
  private static VxxAuxFinalizeable s_first = null;
  private static VxxAuxFinalizeable s_last = null;
  private static VxxAuxFinalizer s_thread = null;

  private VxxAuxFinalizer()
  {
    super("VxxAuxFinalizer");
    setDaemon(true);
  }

  public static synchronized void addFinalizeable(VxxAuxFinalizeable f)
  {
    // The link is cleared first, so an object already waiting must not be added again, or the
    // objects queued behind it are cut off.
    f.setNextFinalizeable(null);
    if (s_last == null)
      s_first = f;
    else
      s_last.setNextFinalizeable(f);
    s_last = f;

    if (s_thread == null)
    {
      s_thread = new VxxAuxFinalizer();
      s_thread.start();
    }
    VxxAuxFinalizer.class.notifyAll();
  }

  private static synchronized VxxAuxFinalizeable next()
    throws InterruptedException
  {
    while (s_first == null)
      VxxAuxFinalizer.class.wait();
    VxxAuxFinalizeable f = s_first;
    s_first = f.getNextFinalizeable();
    if (s_first == null)
      s_last = null;
    f.setNextFinalizeable(null);
    return f;
  }

  public void run()
  {
    try
    {
      while (true)
      {
        VxxAuxFinalizeable f = next();
        try
        {
          f.doFinalization();
        }
        catch (RuntimeException e)
        {
          e.printStackTrace();
        }
      }
    }
    catch (InterruptedException e)
    {
      // the thread ends
    }
  }
}
