package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Listener for the columns, rows or cells of a SpreadTable that the user
 * has edited; the -ing method comes before the change.
 */
public interface TableEditListener extends EventListener
{
  /**
   * Called before the edit; consuming the event may stop the change.
   */
  public void cellEditing(TableEvent event);

  public void cellEdited(TableEvent event);
}
