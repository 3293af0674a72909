package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of columns and rows of a spread table being resized.
 */
public interface TableResizeListener extends EventListener
{
  /**
   * Each -ing call comes before the change and each -ed call after it.
   */
  public void columnResizing(TableEvent event);
  public void columnResized(TableEvent event);
  public void rowResizing(TableEvent event);
  public void rowResized(TableEvent event);
}
