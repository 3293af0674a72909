package oracle.ewt.header;

import java.util.EventListener;

/**
 * Told of an item of a header being resized.
 */
public interface HeaderResizeListener extends EventListener
{
  /**
   * itemResizing comes before the size changes, and itemResized after it.
   */
  public void itemResizing(HeaderEvent event);
  public void itemResized(HeaderEvent event);
}
