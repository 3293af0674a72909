package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferredChild;
import oracle.ewt.dTree.DTreeDeferringParent;

/**
 * A leaf of a data-driven tree: its label, icon and id are those of the TreeItemData its parent's
 * data source holds for it.
 */
public class TreeChildNode extends DTreeDeferredChild implements TreeItem
{
  private final TreeProxy m_proxy;
  private final String m_type;
  private String m_context = null;

  public TreeChildNode(TreeProxy proxy, String type)
  {
    m_proxy = proxy;
    m_type = type;
  }

  /**
   * Looked up on each call by this node's index in its parent, so it follows the parent's current
   * data. With no parent there is no data.
   */
  private TreeItemData getItemData()
  {
    DTreeDeferringParent p = getDeferringParent();
    return (p != null) ? (TreeItemData)p.getChildData(getIndex()) : null;
  }

  public String getLabel()
  {
    TreeItemData data = getItemData();
    // Never null: a missing item or label gives "".
    return (data != null && data.getLabel() != null) ? data.getLabel() : "";
  }

  public Image getIcon()
  {
    TreeItemData data = getItemData();
    return (data != null) ? data.getIcon() : null;
  }

  public String getID()
  {
    TreeItemData data = getItemData();
    // Without data, the id falls back to the label, which is then "".
    return (data != null) ? data.id : getLabel();
  }

  public String getType()
  {
    return m_type;
  }

  public TreeProxy getProxy()
  {
    return m_proxy;
  }

  /** The context of the node in its tree, built once. */
  public String getContext()
  {
    // Built on the first call and kept, so it is not rebuilt if the node moves. The tree must be a
    // DataDrivenTree, or the cast throws.
    if (m_context == null)
      m_context = ((DataDrivenTree)getTree()).constructContext(this);
    return m_context;
  }
}
