package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * Told of requests to move page items to, from or within a paging
 * component.
 */
public interface PagingPivotListener extends EventListener
{
  /** A page item is to move (PivotEvent.PIVOT). */
  public void pivot(PagingPivotEvent e);

  /** Two items are to change places (PivotEvent.SWAP). */
  public void swap(PagingPivotEvent e);
}
