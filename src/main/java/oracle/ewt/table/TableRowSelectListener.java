package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of rows of a spread table being selected and deselected.
 */
public interface TableRowSelectListener extends EventListener
{
  /**
   * Each -ing call comes before the change and each -ed call after it.
   */
  public void rowSelecting(TableEvent event);
  public void rowSelected(TableEvent event);
  public void rowDeselecting(TableEvent event);
  public void rowDeselected(TableEvent event);
}
