package oracle.ewt.pivot;

import java.util.EventListener;

/**
 * Told of the resizing of the levels of the pivot headers of a pivot table.
 */
public interface PivotHeaderResListener extends EventListener
{
  /**
   * Resizing calls go out during the drag and resized calls once it ends. Column calls carry ids
   * 2013-2014, row calls 2015-2016.
   */
  public void headerColumnResizing(PivotHeaderEvent event);
  public void headerColumnResized(PivotHeaderEvent event);
  public void headerRowResizing(PivotHeaderEvent event);
  public void headerRowResized(PivotHeaderEvent event);
}
