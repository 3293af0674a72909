package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of cells of a spread table being selected and deselected.
 */
public interface TableCellSelectListener extends EventListener
{
  /**
   * These get ids 2001 to 2004, in the order declared here.
   */
  public void cellSelecting(TableEvent event);
  public void cellSelected(TableEvent event);
  public void cellDeselecting(TableEvent event);
  public void cellDeselected(TableEvent event);
}
