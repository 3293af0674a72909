package oracle.sysman.vxx;

/**
 * A worker thread that a VxxCancellableThreadTerminator may end: it is a daemon, so a worker
 * left running does not keep the program alive.
 */
public class VxxCancellableThread extends Thread
{
  public VxxCancellableThread(Runnable target, String name)
  {
    super(target, name);
    // Must be set before start, because setDaemon throws IllegalThreadStateException on a started
    // thread.
    setDaemon(true);
  }
}
