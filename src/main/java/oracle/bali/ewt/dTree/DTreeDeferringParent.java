package oracle.bali.ewt.dTree;

import oracle.bali.ewt.model.OneDModel;

/**
 * A tree item whose children are created only when needed, one for each entry of its model.
 */
public interface DTreeDeferringParent extends DTreeItem
{
  /**
   * The model whose entries give the children, one per index.
   */
  public OneDModel getModel();

  /**
   * The model's data for the child at the index.
   */
  public Object getChildData(int index);

  /**
   * Null when the parent has no children.
   */
  public DTreeItemFactory getItemFactory();

  public int getItemCount();

  /**
   * The child at the index, created through the factory on first request.
   */
  public DTreeItem getItem(int index);
}
