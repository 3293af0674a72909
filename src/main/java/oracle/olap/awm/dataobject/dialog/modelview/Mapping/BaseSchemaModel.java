package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.olap.awm.navigator.ModelHelper;

/**
 * The model and item factory of a SchemaItem: its children are the folder items that the schema
 * item builds, loaded when the schema is first expanded, and each is its own tree item.
 */
public class BaseSchemaModel
  implements OneDModel, DTreeItemFactory, DTreeExpansionListener
{
  public BaseSchemaModel()
  {
  }

  /** Sets the schema item that owns this model. */
  public void setNode(SchemaItem node)
  {
    m_node = node;
  }

  public int getItemCount()
  {
    // setNode must have been called first, or this fails on a null node.
    return m_node.getChildren().size();
  }

  public Object getData(int index)
  {
    return m_node.getChildren().elementAt(index);
  }

  /**
   * Does nothing: the folders are fixed once built.
   */
  public void setData(int index, Object data)
  {
  }

  public void addModelListener(OneDModelListener l)
  {
    // Listeners are only kept; this class never fires a change.
    m_modelHelper.addModelListener(l);
  }

  public void removeModelListener(OneDModelListener l)
  {
    m_modelHelper.removeModelListener(l);
  }

  public DTreeItem createItem(DTreeDeferringParent parent, int index)
  {
    // Each child is its own tree item, so the data is returned as the item. The cast fails for a
    // child that is not a DTreeItem.
    return (DTreeItem)getData(index);
  }

  /**
   * Builds the folders before the tree first shows the schema's children.
   */
  public void dTreeItemExpanding(DTreeItemEvent ev)
  {
    // Only the owning schema's expansion counts. The list is fetched for building it, and the
    // result is dropped.
    if (ev.getItem() == m_node)
      m_node.getChildren();
  }

  public void dTreeItemExpanded(DTreeItemEvent ev)
  {
  }

  public void dTreeItemCollapsing(DTreeItemEvent ev)
  {
  }

  public void dTreeItemCollapsed(DTreeItemEvent ev)
  {
  }

  private SchemaItem m_node;
  private ModelHelper m_modelHelper = new ModelHelper();
}
