package oracle.bali.ewt.dTree;

import java.util.EventObject;

/**
 * An item of a DTree is about to be, or has been, expanded or collapsed.
 */
public class DTreeItemEvent extends EventObject
{
  public DTreeItemEvent(DTree source, DTreeItem item)
  {
    super(source);
    _item = item;
  }

  /** The item expanded or collapsed. */
  public DTreeItem getItem()
  {
    return _item;
  }

  /**
   * The source is always the DTree given to the constructor, so the cast holds.
   */
  public DTree getTree()
  {
    return (DTree)getSource();
  }

  private final DTreeItem _item;
}
