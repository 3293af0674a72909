/*
 * One callback per row iterator event kind: range refresh, scroll, insert, delete, update and
 * navigation.
 */
package oracle.jbo;

import java.util.EventListener;

/**
 * Receives the events of a row iterator.
 */
public interface RowSetListener extends EventListener
{
  public void rangeRefreshed(RangeRefreshEvent event);

  public void rangeScrolled(ScrollEvent event);

  public void rowInserted(InsertEvent event);

  public void rowDeleted(DeleteEvent event);

  public void rowUpdated(UpdateEvent event);

  public void navigated(NavigationEvent event);
}
