/*
 * Implements every OneDModelListener method as a no-op, so subclasses override only what they
 * need.
 */
package oracle.bali.ewt.model;

/**
 * Empty implementation of OneDModelListener.
 */
public class OneDModelAdapter implements OneDModelListener
{
  public void itemsAdded(OneDModelEvent e)
  {
  }

  public void itemsRemoved(OneDModelEvent e)
  {
  }

  public void invalidateItems(OneDModelEvent e)
  {
  }
}
