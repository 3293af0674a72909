package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Told of a cell of a grid being edited and committed.
 */
public interface GridEditListener extends EventListener
{
  /**
   * cellEditing comes before the edit and cellEdited after it is committed.
   */
  public void cellEditing(GridEvent event);
  public void cellEdited(GridEvent event);
}
