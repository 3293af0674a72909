package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told of the columns and rows of a pivot header being resized; consuming
 * a ...Resizing event refuses the resize.
 */
public interface PivotHeaderResListener extends EventListener
{
  public void headerColumnResizing(PivotHeaderEvent evt);

  public void headerColumnResized(PivotHeaderEvent evt);

  /**
   * The row counterpart of headerColumnResizing; consuming evt refuses the row resize.
   */
  public void headerRowResizing(PivotHeaderEvent evt);

  public void headerRowResized(PivotHeaderEvent evt);
}
