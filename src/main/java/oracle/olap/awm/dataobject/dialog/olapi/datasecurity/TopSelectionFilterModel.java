/*
 * Supplies the children of the top folder in the user selection tree. It pulls folder labels from
 * its TopSelectionFolderItem, which calls setNode in its constructor, turns each label into a
 * UserSelectionFolderItem, and reports changes to tree listeners through a ModelHelper. The
 * folder's setExpanded calls refreshData(true), so each expansion re-reads the labels. Collapsing
 * clears the folder's refresh flag and announces every current row as removed, without emptying
 * the Vector.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.olap.awm.navigator.ModelHelper;

public class TopSelectionFilterModel implements OneDModel, DTreeItemFactory, DTreeExpansionListener {

  //
  // Public methods.
  //

  public void setNode(TopSelectionFolderItem node) {
    m_node = node;
  }

  //
  // OneDModel interface
  //
  public Object getData(int index) {

    return m_children.elementAt(index);
  }



  public void setData(int index, Object data) {}



  public int getItemCount() {
    return m_children.size();
  }



  public void refreshData(boolean forceRefresh) {
    Vector newChildren = null;

    // Without a forced refresh, the cached children are announced again as added rather than
    // re-read; when none are cached, the method falls through and reads them.
    if (!forceRefresh && m_children.size() > 0) {
      // keep the number of children
      m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
      return;
    }

    //
    // Replace the existing children with the newly calculated children from the node.
    //
    newChildren = m_node.getChildren();
    // The events follow the old and new sizes. Empty to filled adds, and filled to empty removes.
    // When both are filled, the old rows are removed and the new ones added, so 2 old and 3 new
    // give a removal of 0..2 and an addition of 0..3. Empty to empty sends nothing.
    if (m_children.size() == 0) {
      // adding nodes
      if (newChildren.size() > 0) {
        m_children = newChildren;
        m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
      }
    } else if (newChildren.size() == 0) {
      // removing nodes
      int nItems = m_children.size();
      m_children = newChildren;
      m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, nItems));
    } else {
      int nItems = m_children.size();
      m_children = newChildren;

      // remove old items, add new ones
      m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, nItems));
      m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
    }
  }



  public void addModelListener(OneDModelListener listener) {
    m_modelHelper.addModelListener(listener);
  }



  public void removeModelListener(OneDModelListener listener) {
    m_modelHelper.removeModelListener(listener);
  }



  //
  // DTreeItemFactory interface
  //
  public DTreeItem createItem(DTreeDeferringParent parent, int index) {
    DTreeItem newNode;

    // Each child must be a String label; the new folder shares the top node's connection and
    // parent panel.
    newNode = new UserSelectionFolderItem((String)m_children.elementAt(index), m_node.getConnection(), m_node.getParentPanel());
    return newNode;

  }

  //
  // TreeExpansionListener
  //
  public void dTreeItemExpanding(DTreeItemEvent event) {}


  public void dTreeItemCollapsed(DTreeItemEvent event) {
    int nItems = m_children.size();

    m_node.setDatabaseRefreshState(false);
    m_modelHelper.deliverEvent(new OneDModelEvent(this,
                                                  2002,
                                                  0,
                                                  nItems));
  }


  public void dTreeItemExpanded(DTreeItemEvent event) {}


  public void dTreeItemCollapsing(DTreeItemEvent event) {}


  public ModelHelper getModelHelper() {
    return m_modelHelper;
  }

  //
  // ----- data -----
  //
  private ModelHelper m_modelHelper = new ModelHelper();

  private TopSelectionFolderItem m_node = null;

  private Vector m_children = new Vector();

}
