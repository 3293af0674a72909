package oracle.sysman.vxx;

/**
 * Work that the user may cancel; it tells whether it has been.
 */
public interface VxxCancellable
{
  /**
   * True once the work has been cancelled.
   */
  public boolean isCancelled();
}
