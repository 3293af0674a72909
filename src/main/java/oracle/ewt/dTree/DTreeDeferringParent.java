package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * A parent whose children stand for the items of a data source and are created, by its item
 * factory, only when the tree first shows them.
 */
public interface DTreeDeferringParent extends DTreeItem
{
  /**
   * Holds the items whose data the children show.
   */
  public OneDDataSource getDataSource();

  /** The data source's item that the child at index stands for. */
  public Object getChildData(int index);

  /**
   * May be null; then plain children are made.
   */
  public DTreeItemFactory getItemFactory();
}
