package oracle.ewt.pivot;

import java.util.EventListener;

/**
 * Told when a header cell is to be collapsed.
 */
public interface CollapseListener extends EventListener
{
  /**
   * The cell is named by header, level index and child index.
   */
  public void collapse(CollapseEvent event);
}
