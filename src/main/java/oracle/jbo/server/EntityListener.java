package oracle.jbo.server;

import java.util.EventListener;

/**
 * Told of the changes of the entities of an entity cache.
 */
public interface EntityListener extends EventListener
{
  /**
   * Called for each change of an entity in the cache.
   */
  public void sourceChanged(EntityEvent event);
}
