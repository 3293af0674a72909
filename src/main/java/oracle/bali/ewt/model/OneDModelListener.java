package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * Listener for changes in a OneDModel.
 */
public interface OneDModelListener extends EventListener
{
  public void itemsAdded(OneDModelEvent e);

  public void itemsRemoved(OneDModelEvent e);

  /**
   * OneDListModel treats this as a change of every item, whatever range is named.
   */
  public void invalidateItems(OneDModelEvent e);
}
