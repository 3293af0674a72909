package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Told of cells being selected and deselected in a grid.
 */
public interface GridCellSelectListener extends EventListener
{
  /**
   * The -ing calls come before the change, which may be vetoed; the -ed calls come after.
   */
  public void cellSelecting(GridEvent event);
  public void cellSelected(GridEvent event);
  public void cellDeselecting(GridEvent event);
  public void cellDeselected(GridEvent event);
}
