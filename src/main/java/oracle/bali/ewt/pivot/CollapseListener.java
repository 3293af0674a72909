package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told of requests to collapse header cells.
 */
public interface CollapseListener extends EventListener
{
  /**
   * Called for each request to collapse a header cell.
   */
  public void collapse(CollapseEvent e);
}
