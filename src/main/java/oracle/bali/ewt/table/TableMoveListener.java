package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Listener for the columns, rows or cells of a SpreadTable that the user
 * has moved to another place; the -ing method comes before the change.
 */
public interface TableMoveListener extends EventListener
{
  /**
   * The event's getNewIndex holds the target index; consuming a -ing event may stop the move.
   */
  public void columnMoving(TableEvent event);

  public void columnMoved(TableEvent event);

  public void rowMoving(TableEvent event);

  public void rowMoved(TableEvent event);
}
