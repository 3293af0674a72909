package oracle.ewt.dTree;

/**
 * Supplies what is dragged from a tree item.
 */
public interface DTreeDragSource
{
  /** The data dragged when a drag starts on the item, or null when it may not be dragged. */
  public Object getDragData(DTreeItem item);
}
