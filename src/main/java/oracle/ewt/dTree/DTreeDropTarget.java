package oracle.ewt.dTree;

/**
 * Takes what is dropped on a tree item.
 */
public interface DTreeDropTarget
{
  /** Drops the data on the item; returns whether it was taken. */
  public boolean drop(DTreeItem item, Object data);
}
