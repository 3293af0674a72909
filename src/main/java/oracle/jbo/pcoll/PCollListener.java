package oracle.jbo.pcoll;

import java.util.EventListener;

/**
 * Told of the elements of a persistent collection being written to the store and read back, and
 * hands out the ids of new elements.
 */
public interface PCollListener extends EventListener
{
  /**
   * Called before the element is written to the store.
   */
  public void beforePassivateElement(PCollection coll, PCollPersistable element);

  /**
   * Called after the element has been read back from the store.
   */
  public void afterActivateElement(PCollection coll, PCollPersistable element);

  /**
   * Hands out the id for a new element.
   */
  public long getNextObjId();
}
