package oracle.ewt.dTree;

/**
 * Creates the item that shows a deferring parent's child data at an index.
 */
public interface DTreeItemFactory
{
  /**
   * May return null; the deferring parent then makes a plain child.
   */
  public DTreeItem createItem(DTreeDeferringParent parent, int index);
}
