package oracle.ewt.header;

import java.util.EventListener;

/**
 * Told of a header scrolling by items.
 */
public interface HeaderScrollListener extends EventListener
{
  /**
   * itemScrolling comes before the header scrolls, and itemScrolled after it.
   */
  public void itemScrolling(HeaderEvent event);
  public void itemScrolled(HeaderEvent event);
}
