package oracle.jbo.pool;

/**
 * Told of the events of a resource pool, such as resources being created, checked out, checked in
 * and removed.
 */
public interface ResourcePoolListener extends java.util.EventListener
{
  /**
   * @param eventType the pool's code for the event.
   */
  public void handleEvent(byte eventType);
}
