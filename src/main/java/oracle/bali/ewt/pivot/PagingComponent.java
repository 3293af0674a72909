package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.ewt.LWComponent;

/**
 * A row of {@link PageItem}s, each choosing the page shown along one
 * dimension. The selected item is the one whose isSelected() is true. With
 * a transparent selection, a selected item blends its selection color over
 * its own background. Requests to move or swap its items go to the
 * PagingPivotListeners, which carry them out.
 */
public class PagingComponent extends LWComponent implements Accessible
{
  public PagingComponent()
  {
    super();
    // Items run in the leading direction, 2 pixels apart and 2 pixels from the edges.
    setLayout(new FlowLayout(FlowLayout.LEADING, 2, 2));
  }

  /**
   * The position of the item among the page items of this component, or -1.
   */
  public int getIndex(PageItem item)
  {
    // Only PageItems are counted, so other children do not shift the index. For children item A,
    // other B and item C, C has index 1.
    int index = 0;
    for (int i = 0; i < getComponentCount(); i++)
    {
      Component c = getComponent(i);
      if (c == item)
        return index;
      if (c instanceof PageItem)
        index++;
    }
    return -1;
  }

  /**
   * The first selected page item, or null.
   */
  public PageItem getSelectedItem()
  {
    // When several items are selected, the first in child order is returned.
    for (int i = 0; i < getComponentCount(); i++)
    {
      Component c = getComponent(i);
      if ((c instanceof PageItem) && ((PageItem)c).isSelected())
        return (PageItem)c;
    }
    return null;
  }

  /**
   * The page item at the index among the page items.
   */
  public PageItem getItem(int index)
  {
    // An index outside 0 to getItemCount() - 1 throws ArrayIndexOutOfBoundsException.
    return getPageItems()[index];
  }

  public int getItemCount()
  {
    // Each call walks all the children again.
    return getPageItems().length;
  }

  /**
   * The page items, in their order.  (Subclasses such as the layout's paging
   * component answer getItems() with the items' names.)
   */
  public PageItem[] getPageItems()
  {
    // Children that are not PageItems are left out, and order follows the children.
    java.util.Vector items = new java.util.Vector();
    for (int i = 0; i < getComponentCount(); i++)
    {
      if (getComponent(i) instanceof PageItem)
        items.addElement(getComponent(i));
    }
    PageItem[] result = new PageItem[items.size()];
    items.copyInto(result);
    return result;
  }

  /**
   * Makes the item the selected one; null selects none.
   */
  public void setSelectedItem(PageItem item)
  {
    // Every item is set, so afterwards at most this one is selected. An item not in this component
    // deselects all of them.
    PageItem[] items = getPageItems();
    for (int i = 0; i < items.length; i++)
      items[i].setSelected(items[i] == item);
  }

  /**
   * Whether an item dropped on another changes places with it, rather than
   * moving in front of it.
   */
  public void setSwapAllowed(boolean swapAllowed)
  {
    _swapAllowed = swapAllowed;
  }

  public boolean isSwapAllowed()
  {
    return _swapAllowed;
  }

  public void addPivotListener(PagingPivotListener listener)
  {
    listenerList.add(PagingPivotListener.class, listener);
  }

  public void removePivotListener(PagingPivotListener listener)
  {
    listenerList.remove(PagingPivotListener.class, listener);
  }

  /**
   * Tells the listeners of the request: a SWAP event to their swap method,
   * any other to pivot.
   */
  public void firePivotEvent(PagingPivotEvent event)
  {
    // getListeners returns a new array, so listeners may add or remove themselves while being
    // told.
    PagingPivotListener[] listeners = listenerList.getListeners(PagingPivotListener.class);
    for (int i = 0; i < listeners.length; i++)
    {
      // SWAP goes to swap; every other ID, PIVOT included, goes to pivot.
      if (event.getID() == PivotEvent.SWAP)
        listeners[i].swap(event);
      else
        listeners[i].pivot(event);
    }
  }

  public boolean isSelectionTransparent()
  {
    return _selectionTransparent;
  }

  public void setSelectionTransparent(boolean transparent)
  {
    _selectionTransparent = transparent;
    // Repainted so that selected items show the new blending.
    repaint();
  }

  public AccessibleContext getAccessibleContext()
  {
    // Created on the first call and then kept.
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleJComponent()
        {
          public AccessibleRole getAccessibleRole()
          {
            return AccessibleRole.PANEL;
          }
        };
    }
    return accessibleContext;
  }

  private boolean _selectionTransparent;
  private boolean _swapAllowed;
}
