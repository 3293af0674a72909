package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringRoot;
import oracle.ewt.dataSource.OneDDataSource;

public class TreeRootNode extends DTreeDeferringRoot implements TreeItem {
  // The constructor registers this node with its data source so that the source can
  // keep track of the node:
  // TreeDataSource source = (TreeDataSource)root.getDataSource();
  // source.setNode( root );

  private TreeProxy m_proxy = null;
  private String m_type = null;
  private String m_context = null;
  private String m_ID = null;
  private int m_isExpandable = -1;

  // ====== CONSTRUCTORS ==============================================

  /**
   * Constructor to create a tree node.
   * @param id Root node's ID.
   * @param i root icon.
   * @param t Tree data source who stores the data for this node; it also serves as item factory.
   * @param p proxy
   * @param type type
   */
  public TreeRootNode(String id, Image i, TreeDataSource t, TreeProxy p, String type) {
    // The same TreeDataSource is passed as both the data source and the item factory.
    super(id, i, t, t);
    m_proxy = p;
    m_type = type;
    // The ID starts as the id given to the superclass. setID() later changes only m_ID.
    m_ID = id;
    // event handler needs to know the node of this source
    t.setNode(this);
  }

  /**
   * Get the context for this object.
   * @return target context
   */
  public String getContext() {
    // The context is built on the first call and cached. Unlike the other node classes,
    // setContext() can replace it.
    if (m_context == null) {
      m_context = ( (DataDrivenTree)getTree()).constructContext(this);
    }
    return m_context;
  }

  // by convention, overwrite setExpand(boolean), not the one here.

  /**
   * Get the id for this node.
   * @return id
   */
  public String getID() {
    return m_ID;
  }

  /**
   * @return m proxy
   */
  public TreeProxy getProxy() {
    return m_proxy;
  }

  /**
   * Get the type of this node.
   * User can use the type to sort the nodes or to construct context.
   * @return type
   */
  public String getType() {
    return m_type;
  }

  /**
   * Tells if this node is expandable.
   * The answer is asked once from the TreeDataSource and then cached.
   * @return false if the node is known a priori that it has no children; else true
   */
  public boolean isExpandable() {
    // The answer is cached the same way as in TreeParentNode: it stays -1 and reads as false while
    // the data source is not a TreeDataSource.
    if (m_isExpandable == -1) {
      OneDDataSource ds = getDataSource();
      if (ds instanceof TreeDataSource) {
        m_isExpandable = ( (TreeDataSource)ds).isNodeExpandable() ? 1 : 0;
      }
    }
    return m_isExpandable > 0;
  }

  /**
   * Set the context for this object.
   * @param aContext context
   */
  public void setContext(String aContext) {
    m_context = aContext;
  }

  /**
   * Expands or collapses the node.  Before expanding, the TreeDataSource is asked whether
   * the node may expand and its data is initialized; after collapsing, its data is cleared.
   * @param expand expand flag
   */
  public void setExpanded(boolean expand) {
    setExpanded(expand, true);
  }

  /**
   * Expands or collapses the node.
   * @param expand expand flag
   * @param ui passed on to TreeDataSource.nodeExpanding()
   */
  public void setExpanded(boolean expand, boolean ui) {
    if (isExpanded() != expand) {
      OneDDataSource ds = getDataSource();
      if (ds instanceof TreeDataSource) {
        // Insert a certain node before node expanded or clear them after collapsed.
        if (expand) {
          // A veto returns before initData(), so the root stays collapsed and its data is
          // untouched.
          if ( ! ( (TreeDataSource)ds).nodeExpanding(ui)) {
            return;
          }
          ( (TreeDataSource)ds).initData();
        }
        // Unlike TreeParentNode, there is no wait cursor and no empty-node check, so the root
        // expands even with zero items. clearData() runs only after the collapse has been applied.
        super.setExpanded(expand);
        if (!expand) {
          ( (TreeDataSource)ds).clearData();
        }
      }
      else {
        super.setExpanded(expand);
      }
    }
  }

  /**
   * Set the ID of this object.
   * @param id the id
   */
  public void setID(String id) {
    m_ID = id;
  }
}
