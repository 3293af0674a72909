package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of a spread table scrolling by columns or rows.
 */
public interface TableScrollListener extends EventListener
{
  /**
   * Each -ing call comes before the change and each -ed call after it.
   */
  public void columnScrolling(TableEvent event);
  public void columnScrolled(TableEvent event);
  public void rowScrolling(TableEvent event);
  public void rowScrolled(TableEvent event);
}
