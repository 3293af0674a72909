package oracle.bali.dbUI.db.event;

import java.util.EventListener;

/**
 * Listener for the columns and keys added to and removed from a DynamicTable.
 */
public interface DynamicTableListener extends EventListener
{
  /**
   * Each method is called by DynamicTable.fireTableEvent for the event of its ID.
   */
  public void columnAdded(DynamicTableEvent e);

  public void columnRemoved(DynamicTableEvent e);

  public void primaryKeyAdded(DynamicTableEvent e);

  public void primaryKeyRemoved(DynamicTableEvent e);

  public void foreignKeyAdded(DynamicTableEvent e);

  public void foreignKeyRemoved(DynamicTableEvent e);

  public void uniqueKeyAdded(DynamicTableEvent e);

  public void uniqueKeyRemoved(DynamicTableEvent e);
}
