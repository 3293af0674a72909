package oracle.bali.dbUI.propertyTable;

import java.util.EventListener;

/**
 * Told when the rows of a PropertyTable are sorted by one of its columns.
 */
public interface PropertyTableListener extends EventListener
{
  /**
   * Called once for each sort, after the rows are reordered and invalidated.
   */
  public void columnSorted(PropertyTableEvent e);
}
