package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.dTree.DTreeRootItem;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class defines the User Selection Tree Panel 
 */
public class UserSelectionTreePanel extends JPanel
{
  /**
   * Constructor, the flag allows this dialog to be used for users only or combined
   */
  public UserSelectionTreePanel(UserSelectionDialogPanel parentpanel, int calledFlag)
  {
    m_parentPanel = parentpanel;
    m_callerFlag = calledFlag;
  }

  /**
   * Do a setup of the the tree panel using the connection as input 
   * @param conn
   */
  void setupTree(Connection conn)
  {
    // Must run before any other method here, since they all read m_tree.
    m_tree = new SelectionTree(conn);
    setLayout(new BorderLayout());
    // Keeps at least 250x250 pixels for the tree inside the scroll pane.
    m_tree.setMinimumSize (new Dimension (250, 250));
    JScrollPane pane = new JScrollPane ();
    pane.setViewportView (m_tree);
    pane.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    add(pane);
  }

  /**
   * refresh the tree panel when the user clicks the apply button; hence if this is 
   * a combined flag situation, the users and roles branches also have to be refreshed
   */
  public void refreshTreeForFilter()
  {
    // For each folder node 
    //   expand it, which refreshes the data from the database
    //   and then refreshes the tree
    TopSelectionFolderItem topfolder = (TopSelectionFolderItem)m_tree.getRoot().getItem(0);
    // The root holds one item, the top folder; its children are the users, roles and docs folders.
    UserSelectionFolderItem folder;
    UserSelectionFilterModel model;

    if (topfolder.getItemCount() > 0)
    {
      for (int i=0; i < topfolder.getItemCount(); i++)
      {
	folder = (UserSelectionFolderItem)topfolder.getItem(i);
        model = (UserSelectionFilterModel)folder.getModel();
        // Expanding re-queries each folder with the current filter text, even if it is already
        // open.
        folder.setExpanded(true);
      }
    }
  } // End of refreshTreeForFilter()

  /**
   * Called if the modal dialog is closed by pressing the "OK" button
   * @return selected users vector
   */
  public Vector getSelectedUsers()
  {
    Vector v = new Vector();
    TopSelectionFolderItem topfolder = (TopSelectionFolderItem)m_tree.getRoot().getItem(0);
    UserSelectionFolderItem folder;
    UserSelectionFilterModel model;

    // index zero holds the Users folder

    if (topfolder.getItemCount() > 0)
    {
       // Relies on the top folder's child order: users at 0, roles at 1, docs at 2.
       folder = (UserSelectionFolderItem)topfolder.getItem(0);
       model = (UserSelectionFilterModel)folder.getModel();
       // Returns the model's live vector; an empty new vector comes back only when the top folder
       // has no children.
       v = model.getSelectedUsers();
    }
    return v;
  } // End of getSelectedUsers

  /**
   * Called if the modal dialog is closed by pressing the "OK" button
   * @return selected roles vector
   */
  public Vector getSelectedRoles()
  {
    Vector v = new Vector();
    TopSelectionFolderItem topfolder = (TopSelectionFolderItem)m_tree.getRoot().getItem(0);
    UserSelectionFolderItem folder;
    UserSelectionFilterModel model;

    // index one holds the Roles folder

    if (topfolder.getItemCount() > 0)
    {
       folder = (UserSelectionFolderItem)topfolder.getItem(1);
       model = (UserSelectionFilterModel)folder.getModel();
       v = model.getSelectedRoles();
    }
    return v;
  } // End of getSelectedRoles


  /**
   * Called if the modal dialog is closed by pressing the "OK" button
   * @return selected docs vector
   */
  public Vector getSelectedDocs()
  {
    Vector v = new Vector();
    TopSelectionFolderItem topfolder = (TopSelectionFolderItem)m_tree.getRoot().getItem(0);
    UserSelectionFolderItem folder;
    UserSelectionFilterModel model;

    // index two holds the Docs folder

    if (topfolder.getItemCount() > 0)
    {
       folder = (UserSelectionFolderItem)topfolder.getItem(2);
       model = (UserSelectionFilterModel)folder.getModel();
       v = model.getSelectedDocs();
    }
    return v;
  } // End of getSelectedDocs


  
  /**
   * This class defines the custom tree control used in this tree panel 
   */
  private class SelectionTree extends AwmDTree
  {
    
    /**
     * Constructor
     * @param conn
     */
    public SelectionTree(final Connection conn) 
    {
      
      // A single root entry, so the factory creates exactly one top folder.
      String[] items = { ResourceUtils.getString("MODELER.DS.USTP.USERS.LABEL") }; 

      ArrayOneDModel model = new ArrayOneDModel(items);
      m_conn = conn;

      DTreeItemFactory factory = new DTreeItemFactory()
      {
        public DTreeItem createItem(DTreeDeferringParent parent, int index) 
        {
	  // based on the flag, selectively display certain items in the tree
  	  new String();
  	  String flag;
  	  // 1 limits the tree to users; any other flag value gives the combined tree.
  	  if ( m_callerFlag == 1 )
  	    flag = "USERS";
  	  else
  	  { 
  	    flag = "COMBINED"; 
  	  }
	  return new TopSelectionFolderItem(flag, m_conn, m_parentPanel);
        }
      };
      
      DTreeDeferringRoot root = new DTreeDeferringRoot(null, null, model, factory);
      setRoot(root);
      // Opens the top folder at construction so its subfolders are visible without a click.
      expanded(true);
    }
    
    // Public helper methods

    /**
     * Expand or collapse the top level folder nodes of this tree
     * @param expanded
     */
    public void expanded(boolean expanded) 
    {
      DTreeRootItem root = getRoot();
      for (int i=0; i < root.getItemCount(); i++)
      {
        DTreeItem child = root.getItem(i);
        // Only top folder items are expanded or collapsed; other root children are left as they
        // are.
        if (child instanceof TopSelectionFolderItem)
        {
          child.setExpanded(expanded);
        }
      }
    }

    // local variable defns

    /**
     * Indicates to this class that a jdbc connection is available on this object
     */
    Connection m_conn;
  }
 
  // Variable defns

  /**
   * Tree object local reference
   */
  SelectionTree m_tree;

  /**
   * Indicates the mode that is passed into the constructor - COMBINED, USERS or DOCS
   */
  private int m_callerFlag;

  /**
   * ParentPanel of this dialog - only used to field the wildcard and filter applies 
   * on instructions from the parent panel
   */
  UserSelectionDialogPanel m_parentPanel;

  /**
   * One of the major requirements of this dialog is to be able to pass its selections back 
   * to the calling dialog.
   */
  SimpleUserSelectionNode m_childNode;

}
