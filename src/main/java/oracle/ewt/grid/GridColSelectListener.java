package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Told of columns being selected and deselected in a grid.
 */
public interface GridColSelectListener extends EventListener
{
  /**
   * The -ing calls come before the change, which may be vetoed; the -ed calls come after.
   */
  public void columnSelecting(GridEvent event);
  public void columnSelected(GridEvent event);
  public void columnDeselecting(GridEvent event);
  public void columnDeselected(GridEvent event);
}
