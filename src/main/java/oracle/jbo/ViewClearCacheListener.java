package oracle.jbo;

import java.util.EventListener;

/**
 * Told when a transaction clears the caches of its view objects.
 */
public interface ViewClearCacheListener extends EventListener
{
  public void cacheCleared(ViewClearCacheEvent event);
}
