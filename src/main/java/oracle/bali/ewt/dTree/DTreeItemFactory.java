package oracle.bali.ewt.dTree;

/**
 * Creates the items of a deferring parent from the data of its model, when they are first needed.
 */
public interface DTreeItemFactory
{
  /**
   * The item for the data at the index of the parent's model, or null for none.
   */
  public DTreeItem createItem(DTreeDeferringParent parent, int index);
}
