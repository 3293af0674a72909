package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Told of a grid scrolling by columns or rows.
 */
public interface GridScrollListener extends EventListener
{
  /**
   * The -ing calls come before the scroll, which may be vetoed; the -ed calls come after.
   */
  public void columnScrolling(GridEvent event);
  public void columnScrolled(GridEvent event);
  public void rowScrolling(GridEvent event);
  public void rowScrolled(GridEvent event);
}
