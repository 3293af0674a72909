package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Told of rows being selected and deselected in a grid.
 */
public interface GridRowSelectListener extends EventListener
{
  /**
   * The -ing calls come before the change, which may be vetoed; the -ed calls come after.
   */
  public void rowSelecting(GridEvent event);
  public void rowSelected(GridEvent event);
  public void rowDeselecting(GridEvent event);
  public void rowDeselected(GridEvent event);
}
