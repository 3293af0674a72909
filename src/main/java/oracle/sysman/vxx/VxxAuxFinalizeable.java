package oracle.sysman.vxx;

/**
 * An object whose finalization is handed to the VxxAuxFinalizer and done on its thread. The
 * objects waiting there are chained through their next links.
 */
public interface VxxAuxFinalizeable
{
  /**
   * Runs on the finalizer's thread. A RuntimeException thrown here is printed and the queue goes
   * on.
   */
  public void doFinalization();

  public VxxAuxFinalizeable getNextFinalizeable();

  /**
   * The queue's link. It is set to null when the object is queued and when it is taken out.
   */
  public void setNextFinalizeable(VxxAuxFinalizeable f);
}
