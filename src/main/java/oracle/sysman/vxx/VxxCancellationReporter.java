package oracle.sysman.vxx;

/**
 * Is told when a cancelled thread did not end by itself and had to be stopped.
 */
public interface VxxCancellationReporter
{
  /**
   * Called on the terminator's own thread, after the worker has been stopped.
   */
  public void threadForciblyTerminated();
}
