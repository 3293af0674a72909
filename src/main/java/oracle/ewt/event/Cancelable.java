package oracle.ewt.event;

/**
 * An event whose action a listener may cancel.
 */
public interface Cancelable
{
  /**
   * Each implementing event decides how a cancel takes effect.
   */
  public void cancel();
}
