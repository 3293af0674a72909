package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of a cell of a spread table being edited and committed.
 */
public interface TableEditListener extends EventListener
{
  /**
   * cellEditing has id 2017, before the commit; cellEdited 2018, after.
   */
  public void cellEditing(TableEvent event);
  public void cellEdited(TableEvent event);
}
