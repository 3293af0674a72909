package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeSimpleParent;

/**
 * This is a static node with no data source, so its expansion is handled entirely by
 * DTreeSimpleParent.
 */
public class TreeSimpleNode extends DTreeSimpleParent implements TreeItem {
  // A node for a static tree.

  private TreeProxy m_proxy = null;
  private String m_type = null;
  private String m_context = null;
  private String m_ID = null;

  // ====== CONSTRUCTORS ==============================================

  /**
   * Creates a tree node.
   * @param label label.
   * @param i icon.
   * @param p proxy
   * @param type type
   */
  public TreeSimpleNode(String label, Image i, TreeProxy p, String type) {
    super(label, i);
    m_proxy = p;
    m_type = type;
    // The ID defaults to the label. setID() changes only the ID, not the displayed label.
    m_ID = label;
  }

  /**
   * Get the context.
   * @return context
   */
  public String getContext() {
    // The context is built once and cached. The cast requires the node to be mounted in a
    // DataDrivenTree.
    if (m_context == null) {
      m_context = ( (DataDrivenTree)getTree()).constructContext(this);
    }
    return m_context;
  }

  /**
   * get the id for this node.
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
   * Set the ID of this object.
   * @param id id
   */
  public void setID(String id) {
    m_ID = id;
  }
}
