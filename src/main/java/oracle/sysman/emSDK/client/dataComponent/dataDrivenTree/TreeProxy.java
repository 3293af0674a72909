package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Cursor;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * You need to extends this class to take care of your node specific stuff.
 * You can set different selection information for different node type
 * You can present different detail information
 * (*) Call detailChanged()
 */
public abstract class TreeProxy implements TreeNodeSelectionListener {
  // The tree this proxy works with.
  private DataDrivenTree m_tree = null;

  public TreeProxy() {
  }

  /**
   * init() runs after m_tree is set, so overrides may use getTree(). The no-arg constructor leaves
   * the tree null and does not call init(). setTree() must be called before any selection
   * callback, because both callbacks dereference getTree().
   */
  public TreeProxy(DataDrivenTree tree) {
    m_tree = tree;
    init();
  }

  /**
   * Get the detail object for this node type.  You can override in you
   * proxy.
   * @param node node
   * @return null.
   */
  protected Object getDetailObject(TreeItem node) {
    return null;
  }

  /**
   * Get selection information for this node.  This
   * default method will return type and id.
   * @param node node
   * @return selection
   */
  public Selection getSelectionInfo(TreeItem node) {
    return new Selection(node.getType(), node.getID());
  }

  /**
   * Get is tree associated with this proxy.
   * @return m_tree
   */
  public DataDrivenTree getTree() {
    return m_tree;
  }

  /**
   * Called whenever the tree is set, including from the constructor.
   */
  protected void init() {
    // override me to customize
  }

  /**
   * By default, does nothing.  Override this method in your Proxy to decorate the selection.
   * @param selection selection
   * @param item item
   */
  protected void setSelectionInfo(EMSelection selection, TreeItem item) {
  }
  
  /**
   * This is final so that drag and drop always goes through the overridable setSelectionInfo hook.
   */
  public final void setSelectionInfoForDragAndDrop(EMSelection selection, TreeItem item)
  {
    setSelectionInfo(selection, item);
  }
  
  /**
   * Set the tree associated with this proxy.
   * @param tree tree
   */
  public void setTree(DataDrivenTree tree) {
    m_tree = tree;
    init();
  }

  /**
   * The registered TreeNodeSelectionListener.
   * If the tree has a detail view, it is given the detail object of the node, or a
   * default label when the proxy provides none.
   * @param event event
   * @param node item
   */
  public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem node) {
    // Get the detail view object and notify him
    DetailView detailView = getTree().getDetailView();
    if (detailView != null) {
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTree());
      Object detail = getDetailObject(node);
      // When the proxy supplies no detail object, a label naming the proxy class and the node is
      // shown, so a missing override is visible.
      if (detail == null) {
        // Let us enable a default view.
        StringBuffer sb = new StringBuffer();
        sb.append("Your proxy: ");
        sb.append(getClass().getName());
        sb.append("\n");
        sb.append("The tree node: ");
        sb.append(node.toString());
        sb.append("\n");
        sb.append("You need to override the getDetailObject(TreeItem node) function\n");
        sb.append("in your proxy in order to show detail information here. To see\n");
        sb.append("what kind of object to return,\n");
        sb.append("check oracle.sysman.vt.console.app.TreeDetailAdapter.");
        detail = new LWLabel(sb.toString());
      }
      detailView.detailChanged(detail);
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTree());
    }
  }

  /**
   * Handles the tree node  changing.
   * The change is cancelled if the detail view refuses it.
   * @param event event
   * @param node node
   */
  public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem node) {
    DetailView detailView = getTree().getDetailView();
    // detailChanging() is consulted only when there is a detail view and the event is Cancelable.
    // Otherwise the selection change goes ahead without asking.
    if (event instanceof Cancelable && detailView != null) {
      if (!detailView.detailChanging()) {
        ( (Cancelable)event).cancel();
      }
    }
  }
}
