/*
 * Callbacks that a one-dimensional source calls; each event carries the start index and count of
 * the items it affects.
 */
package oracle.ewt.dataSource;

import java.util.EventListener;

/**
 * Listener for changes in a OneDDataSource.
 */
public interface OneDDataSourceListener extends EventListener
{
  public void itemsAdded(OneDDataSourceEvent e);

  public void itemsRemoved(OneDDataSourceEvent e);

  public void invalidateItems(OneDDataSourceEvent e);
}
