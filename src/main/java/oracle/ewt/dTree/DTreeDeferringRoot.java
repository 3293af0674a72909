package oracle.ewt.dTree;

import java.awt.Image;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * The root of a tree whose children stand for the items of a data source, created by the given
 * item factory; the root has its own label and icon.
 */
public class DTreeDeferringRoot extends DTreeDeferredParent
{
  /**
   * A null label is returned as null, unlike the empty label of a deferred child.
   */
  private final String m_label;
  private final Image m_icon;
  private final DTreeItemFactory m_factory;
  private DTree m_tree;

  public DTreeDeferringRoot(String label, Image icon, OneDDataSource dataSource,
                            DTreeItemFactory factory)
  {
    super(dataSource);
    m_label = label;
    m_icon = icon;
    m_factory = factory;
  }

  public String getLabel()
  {
    return m_label;
  }

  public Image getIcon()
  {
    return m_icon;
  }

  /**
   * Overrides the parent's use of the data source as factory; may be null.
   */
  public DTreeItemFactory getItemFactory()
  {
    return m_factory;
  }

  public DTree getTree()
  {
    // Once placed under a parent, the parent's tree is used and the tree set here is ignored.
    return (getParent() != null) ? super.getTree() : m_tree;
  }

  void setTree(DTree tree)
  {
    m_tree = tree;
  }
}
