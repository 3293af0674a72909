package oracle.bali.jle.item;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Tells that an item was added to (id 1) or removed from (id 2) a
 * BaseContainer.
 */
public class JLEContainerEvent extends EventObject
{
  public static final int ITEM_ADDED = 1;
  public static final int ITEM_REMOVED = 2;

  /**
   * id should be ITEM_ADDED or ITEM_REMOVED; any int is taken without a check.
   */
  public JLEContainerEvent(Object source, int id, LayoutItem child)
  {
    super(source);
    _id = id;
    _child = child;
  }

  public int getID()
  {
    return _id;
  }

  public LayoutItem getChild()
  {
    return _child;
  }

  private final int _id;
  private final LayoutItem _child;
}
