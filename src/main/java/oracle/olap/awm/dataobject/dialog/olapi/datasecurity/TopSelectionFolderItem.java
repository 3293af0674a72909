package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.sql.Connection;
import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Root folder of the user selection tree. Its children are the users and roles folders, plus a
 * third folder when the selection type is COMBINED.
 */
public class TopSelectionFolderItem extends DTreeDeferredParent {

  //
  // Public methods.
  //

  /**
     * Constructor.
     *
     * @param selectionType the type of users to display (users, roles or combined)
     * @param conn the database connection
     * @param parentPanel the panel that owns this tree
     */
  public TopSelectionFolderItem(String selectionType, Connection conn, UserSelectionDialogPanel parentPanel) {
    super(new TopSelectionFilterModel());
    ((TopSelectionFilterModel)getModel()).setNode(this);
    m_conn = conn;
    m_parentPanel = parentPanel;
    m_selectionType = selectionType;
  }

  //--------------------------------------------------------------------------------------------

  /**
     * Gets the children of this node.
     *
     * @return a Vector of folder labels, one per child folder
     */
  public Vector getChildren() {
    // A new Vector is built on each call. The model stores it as its child list.
    Vector children = new Vector();

    children.addElement(new String(ResourceUtils.getString("MODELER.DS.TOP_SELECTION_FOLDER_ITEMS.USERS.LABEL")));
    children.addElement(new String(ResourceUtils.getString("MODELER.DS.TOP_SELECTION_FOLDER_ITEMS.ROLES.LABEL")));
    // Matching ignores case. A null selectionType throws here.
    if (m_selectionType.compareToIgnoreCase("COMBINED") == 0)
      children.addElement(new String(ResourceUtils.getString("MODELER.DS.TOP_SELECTION_FOLDER_ITEMS.ODSR.LABEL")));

    return children;
  }

  public boolean isExpandable() {

    return true;
  }



  /**
     * Gets the model for this node.
     *
     * @return the item factory model
     */
  public DTreeItemFactory getItemFactory() {
    return (TopSelectionFilterModel)getModel();
  }



  /**
     * Gets the label for this tree node.
     *
     * @return A string representing this node's label.
     */
  public String getLabel() {
    return ResourceUtils.getString("MODELER.DS.TOP_SELECTION_FOLDER_ITEM.TREE_LABEL");
  }

  public UserSelectionDialogPanel getParentPanel() {
    return m_parentPanel;
  }


  public void setExpanded(boolean bool) {
    // Collapse requests return early, so this method never passes false to super.setExpanded.
    if (bool == false)
      return;

    if (bool) {
      TopSelectionFilterModel listChildren = (TopSelectionFilterModel)getModel();
      // A forced refresh rebuilds the children from getChildren on every expansion.
      listChildren.refreshData(true);

    }
    super.setExpanded(bool);
  }

  public Connection getConnection() {

    return m_conn;
  }

  public void setDatabaseRefreshState(boolean refresh) {
    m_databaseRefresh = refresh;
  }

  //
  // ----- data -----
  //

  private boolean m_databaseRefresh;

  private Connection m_conn;

  private UserSelectionDialogPanel m_parentPanel;

  private String m_selectionType;

}
