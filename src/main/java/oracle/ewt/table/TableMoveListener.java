package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of columns and rows of a spread table being moved.
 */
public interface TableMoveListener extends EventListener
{
  /**
   * Each -ing call comes before the change and each -ed call after it.
   */
  public void columnMoving(TableEvent event);
  public void columnMoved(TableEvent event);
  public void rowMoving(TableEvent event);
  public void rowMoved(TableEvent event);
}
