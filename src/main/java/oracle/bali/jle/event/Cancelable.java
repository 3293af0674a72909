package oracle.bali.jle.event;

/**
 * An event whose action a listener can cancel.
 */
public interface Cancelable
{
  /**
   * After this, isCancelled reports true for the event.
   */
  public void cancel();

  public boolean isCancelled();
}
