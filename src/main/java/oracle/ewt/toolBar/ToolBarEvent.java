package oracle.ewt.toolBar;

import java.util.EventObject;

/**
 * A tool bar item was used; the event names the item and its id.
 */
public class ToolBarEvent extends EventObject
{
  private final int _itemID;

  /**
   * The source is the item itself.
   */
  public ToolBarEvent(Object item, int itemID)
  {
    super(item);
    _itemID = itemID;
  }

  public int getItemID()
  {
    return _itemID;
  }
}
