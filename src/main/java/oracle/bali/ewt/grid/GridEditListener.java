package oracle.bali.ewt.grid;

import java.util.EventListener;

/**
 * Listener for the editing of the cells of a Grid: cellEditing comes before
 * the new value is stored (consuming the event stops the edit), cellEdited
 * after.
 */
public interface GridEditListener extends EventListener
{
  public void cellEditing(GridEvent event);

  /**
   * This comes only for edits that no cellEditing listener consumed.
   */
  public void cellEdited(GridEvent event);
}
