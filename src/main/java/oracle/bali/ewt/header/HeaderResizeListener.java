package oracle.bali.ewt.header;

import java.util.EventListener;

/**
 * Listener for the items of a Header that the user resizes.
 */
public interface HeaderResizeListener extends EventListener
{
  /**
   * Sent before the new size is applied; consuming the event stops the resize.
   */
  public void itemResizing(HeaderEvent event);

  public void itemResized(HeaderEvent event);
}
