package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferredParent;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeDragSource;
import oracle.ewt.dTree.DTreeDropTarget;
import oracle.ewt.dTree.DTreeItemFactory;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypes;

public class TreeParentNode extends DTreeDeferredParent implements TreeItem {
  // All the item nodes should be derived from this class.
  //
  // The constructors register this node with its data source so that
  // the source can keep track of the node:
  // TreeDataSource source = (TreeDataSource)node.getDataSource();
  // source.setNode( node );

  // Don't try to store the tree data into these nodes by overriding them.  The m_itemData is just
  // a reference.  If the tree is regenerated and this node is not regenerated, you still have
  // the data of the obsoleted node.

  // =============================================================
  //
  // columnar tree node
  private TreeItemData m_itemData = null;

  // tree node for generic purpose
  private TreeProxy m_proxy = null;
  private String m_type = null;
  private String m_context = null;
  private String m_ID = null;
  /**
   * Cached answer of isExpandable(): -1 means not yet asked, 1 or 0 is the stored answer. If the
   * data source is not a TreeDataSource, the value stays -1, so isExpandable() returns false and
   * checks again on every call.
   */
  private int m_isExpandable = -1;
  
  private Image _stateIcon;
  
  // By default, tree will always expand nodes that have no children.
  private boolean m_expandEmptyNode = true;

  // ====== CONSTRUCTORS ==============================================

  /**
   * Constructor to create a tree node.
   * @param t Tree data source who stores the data for this node.
   * @param p proxy
   * @param type type
   */
  public TreeParentNode(TreeDataSource t, TreeProxy p, String type) {
    super(t);
    m_proxy = p;
    m_type = type;
    // event handler needs to know the node of this source
    t.setNode(this);
  }

  /**
   * Constructor to create a tree node.
   * @param t Tree data source who stores the data for this node.
   * @param p proxy
   * @param data The actual data for this node.
   */
  public TreeParentNode(TreeDataSource t, TreeProxy p, TreeItemData data) {
    super(t);
    m_proxy = p;
    m_itemData = data;
    // event handler needs to know the node of this source
    t.setNode(this);
  }

  /**
   * Get the context for this object.
   * @return target context
   */
  public String getContext() {
    // The context is built once, on the first call, and then reused, so later changes in the tree
    // do not refresh it. The cast requires the node to be mounted in a DataDrivenTree.
    if (m_context == null) {
      m_context = ( (DataDrivenTree)getTree()).constructContext(this);
    }
    return m_context;
  }

  public DTreeDragSource getDragSource() {
    if (VxxTypes.isContainerType(getType())) {
      // use default DTree implementation
      return super.getDragSource();
    }
    else {
      return DnDTreeNodeHelper.getDnDTreeNodeHelper();
    }
  }

  /**
   * @return a DropTarget for drop events for this node.
   */
  public DTreeDropTarget getDropTarget() {
    return DnDTreeNodeHelper.getDnDTreeNodeHelper();
  }

  /**
   * Get the id for this node.
   */
  public String getID() {
    // The ID is looked up in this order: the item data's id, then m_ID, then the label. setID
    // writes to the same slot that this method reads first.
    if (m_itemData != null) {
      return m_itemData.id;
    }
    else {
      if (m_ID != null) {
        return m_ID;
      }
      else {
        return getLabel();
      }
    }
  }

  /**
   * Inherited from DTreeNode doing something but not really what we want.
   * @return icon
   */
  public Image getIcon() {
    DTreeDeferringParent p = getDeferringParent();
    if (p != null) {
      // The icon comes from the deferring parent's child data at this node's index, not from
      // m_itemData. Returns null while the node has no deferring parent.
      TreeItemData treeData = (TreeItemData)p.getChildData(getIndex());
      if (treeData != null) {
        return treeData.getIcon();
      }
    }
    return null;
  }

  /**
   * Get the item factory associated with this node.
   * Inherited from DTreeNode
   * @return the TreeDataSource that created(factoried) this node.
   */
  public DTreeItemFactory getItemFactory() {
    return (DTreeItemFactory)getDataSource();
  }

  /**
   * Inherited from DTreeNode
   * @return label
   */
  public String getLabel() {
    DTreeDeferringParent p = getDeferringParent();
    if (p != null) {
      TreeItemData treeData = (TreeItemData)p.getChildData(getIndex());
      if (treeData != null) {
        return treeData.getLabel();
      }
    }
    return "";
  }

  /**
   * @return proxy
   */
  public TreeProxy getProxy() {
    return m_proxy;
  }

  /**
   * inherited from DTreeNode
   * @return painter size in pixel.  (0, 0) if DTreeNode is not mounted on a tree or an outliner
   */
  public Dimension getSize() {
    // An unmounted node reports 0x0, and getTree() is not touched.
    if (getParent() == null) {
      return new Dimension(0, 0);
    }
    LWComponent tree = getTree();
    TreeUI ui = (TreeUI)tree.getUI();
    Painter painter = ui.getItemPainter(tree, this);
    Dimension size = painter.getPreferredSize(getPaintContext());
    
    // add in state icon size...
    Image image = getStateIcon();
    
    if (image != null) {
      // The state icon sits left of the item, so its width is added and the height is the larger
      // of the two. Example: a 80x16 painter with a 12x20 icon gives 92x20.
      size.width += image.getWidth(tree);
      size.height = Math.max(image.getHeight(tree), size.height);
    }
    
    return size;
  }
  
  
  /**
   * Get optional image at the left most slot of the node.
   */
  public Image getStateIcon() {
    return _stateIcon;
  }

  /**
   * Get the type of this node.
   * User can use the type to sort the nodes or to construct context.
   * @return type
   */
  public String getType() {
    if (m_itemData != null) {
      return m_itemData.type;
    }
    else {
      return m_type;
    }
  }

  /**
   * Tells if this node is expandable.
   * The answer is asked once from the TreeDataSource and then cached.
   * @return false if the node is known a priori that it has no children; else true
   */
  public boolean isExpandable() {
    if (m_isExpandable == -1) {
      OneDDataSource ds = getDataSource();
      if (ds instanceof TreeDataSource) {
        m_isExpandable = ( (TreeDataSource)ds).isNodeExpandable() ? 1 : 0;
      }
    }
    return m_isExpandable > 0;
  }

  /**
   * Paints the state icon, if any, followed by the item painter.
   */
  public void paint(Graphics g, boolean selected, boolean hasFocus, int width, int height) {
    
    int offset = 0;
    LWComponent tree = getTree();
    TreeUI ui = (TreeUI)tree.getUI();
    Painter painter = ui.getItemPainter(tree, this);
    PaintContext pctx = getPaintContext(selected, hasFocus);
    
    Image image = getStateIcon();
    
    if (image != null)
    {
      int iconWidth  = image.getWidth(tree);
      int iconHeight = image.getHeight(tree);

      // The icon is centred vertically. Example: a row height of 20 and an icon height of 12 put
      // the icon at y = 4.
      g.drawImage(image,
                  0,
                  (height - iconHeight) / 2,
                  tree);
      
      offset += iconWidth;
    }
    
    // The item is shifted right by the icon width and narrowed by the same amount, so the two do
    // not overlap.
    painter.paint(pctx, g, offset, 0, (width - offset), height);
  }

  /**
   * Set the flag that whether a node with no children is expandable.
   * If set to true, an empty node is expanded.
   * If set to false, the API calling this will need to do whatever they want
   * at the setExpanded() method.
   * @param yesno yes or no flag
   */
  public void setExpandEmptyNode(boolean yesno) {
    m_expandEmptyNode = yesno;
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
    // Nothing happens when the node is already in the requested state, so the data is not
    // initialized or cleared twice.
    if (isExpanded() != expand) {
      OneDDataSource ds = getDataSource();
      if (ds instanceof TreeDataSource) {
        int itemCount = 0;

        if (expand) {
          // The cursor is restored in the finally block, so a veto, which returns early, or an
          // exception still resets it.
          VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTree());
          try{
            if ( ( (TreeDataSource)ds).nodeExpanding(ui)) {
              ( (TreeDataSource)ds).initData();
              itemCount = ( (TreeDataSource)ds).getItemCount();
            }
            else {
              // the data source vetoed the expansion
              return;
            }
          }
          finally {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTree());  // turn the cursor back
          }
        }

        // call super.setExpand only if Data Driven Tree's node is expandable
        // i.e itemcount > 0 or expand empty node is set to true.
        super.setExpanded(expand &&
                          (m_expandEmptyNode || itemCount > 0));

        // This tests the state after the super call, not the expand flag. Data is cleared on
        // collapse, and also when an expansion was suppressed because there were no items and
        // m_expandEmptyNode is false.
        if (!isExpanded()) {
          // it actually is not shown, we can clean up the data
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
   * If there is item data, it goes to itemData.id directly.  Otherwise, the m_ID field is used.
   * @param id indicates ID
   */
  public void setID(String id) {
    if (m_itemData != null) {
      m_itemData.id = id;
    }
    else {
      m_ID = id;
    }
  }

  public void setStateIcon(Image s) {
    if (s != _stateIcon) {
      _stateIcon = s;
      
      DTree tree = getTree();

      if (tree != null) {
        // Only this row is invalidated, so the tree lays it out again with the size from
        // getSize(). This is skipped while the node is not in a tree.
        tree.itemsInvalidated(getParent(), getIndex(), 1);
      }
    }
  }
}
