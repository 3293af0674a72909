/*
 * Serves as the tree model, child factory and expansion listener behind each
 * SimpleUserSelectionNode, whose constructor creates it and links back through setNode. Row count
 * and row data come from an internal Vector. Listener registration and event delivery go through
 * one ModelHelper. Collapsing the node sends a removal event covering the current child count.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.dTree.DTreeSimpleChild;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.olap.awm.navigator.ModelHelper;
import oracle.olap.awm.util.MiscUtils;

public class SimpleUserSelectionModel implements OneDModel, DTreeItemFactory, DTreeExpansionListener {
  public void setNode(SimpleUserSelectionNode node) {
    m_node = node;
  }

  public Object getData(int index) {
    return m_children.elementAt(index);

  }

  public void setData(int index, Object data) {}

  public int getItemCount() {
    return m_children.size();
  }

  public void refreshData(boolean forceRefresh) {}

  public void addModelListener(OneDModelListener listener) {
    m_modelHelper.addModelListener(listener);
  }

  public void removeModelListener(OneDModelListener listener) {
    m_modelHelper.removeModelListener(listener);
  }

  /**
   * Every item built here is a leaf with the same fixed label and the schema icon; the parent and
   * index arguments are ignored.
   */
  public DTreeItem createItem(DTreeDeferringParent parent, int index) {
    return new DTreeSimpleChild("foo", MiscUtils.getIcon("schema.gif"));
  }

  public void dTreeItemExpanding(DTreeItemEvent event) {}

  public void dTreeItemCollapsed(DTreeItemEvent event) {
    // The Vector itself is left unchanged; only the listeners are told its rows are gone.
    int nItems = m_children.size();
    // 2002: items removed
    m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, nItems));
  }

  public void dTreeItemExpanded(DTreeItemEvent event) {}

  public void dTreeItemCollapsing(DTreeItemEvent event) {}

  public ModelHelper getModelHelper() {
    return m_modelHelper;
  }

  private ModelHelper m_modelHelper = new ModelHelper();

  private SimpleUserSelectionNode m_node = null;

  private Vector m_children = new Vector();

}
