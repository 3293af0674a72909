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
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class implemets the model needed by the UserSelection Dialog Panel. This 
 * model is shared between all three nodes - Users, Roles and Docs
 */
public class UserSelectionFilterModel implements OneDModel, 
                                                 DTreeItemFactory, 
                                                 DTreeExpansionListener
{
  /*
   * Constructor that also associated the parentpanel object with the underlying model
   * @param parentpanel
   */
  public UserSelectionFilterModel(UserSelectionDialogPanel parentpanel)
  {
    m_parentPanel = parentpanel;
  }

  /**
   * Helper method to assign the Folder node of the tree, whose childnodes this 
   * class represents 
   * @param node
   */
  public void setNode(UserSelectionFolderItem node)
  {
    m_node = node;
  }

  // MODEL IMPLEMENTOR

  /**
   * model implementation
   * @param index
   * @return data
   */
  public Object getData(int index)
  {
    // Valid indexes are 0 to getItemCount()-1; Vector throws for anything else.
    return m_children.elementAt(index);
  }
  
  /**
   * model implementation
   * @param index
   */
  public void setData(int index, Object data)
  {
    // no-op!
  }

  /**
   * model implementation
   * @return m_children.size
   */
  public int getItemCount()
  {
    return m_children.size();
  }
    
  /**
   * helper method to indicate which model is associated with the UserSelectionFolderItem; 
   * 1 is for Users, 2 for roles and default is 3 for Docs
   * @param n
   */
  public void setModelIndicator(int n)
  {
    // Any value other than 1 or 2 is treated as docs by createItem and the selection methods.
    m_modelIndicator = n;
  }
  
  /**
   * @return modelIndicator
   */
  public int getModelIndicator()
  {
    return m_modelIndicator;
  }

  /**
   * Generic function that sets the m_children vector. Unless a database refresh is 
   * requested, existing children are reused and only their labels are re-announced.
   * @param databaserefresh
   */
  public void refreshData(boolean databaserefresh)
  {
    // Without a database refresh, existing rows are re-announced over the full range, e.g. 0..4
    // for 5 children.
    if (!databaserefresh && m_children.size() > 0)
    {
      // If there is no database refresh and the m_children has data already, 
      // do nothing other than illicit a 2001 event to pull out the labels.
      m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
      return;
    }
    // If the control flow reaches here then there is a database refresh done in the underlying 
    // UserBO call
    // Obtain the children (this is database refresh alright!!)
    Vector v = m_node.getChildren();
    
    // Nothing was shown before, so there is nothing to remove; if the new list is also empty, no
    // event is sent at all.
    if (m_children.size() == 0)
    {
      // If m_children is empty, then you don't really have to deliver two messages
      // for deleting and recreating, but instead only deliver the enable message.
      if (v.size() > 0)
      {
        // getChildren builds a new Vector on each call, so the model never shares its list with
        // the folder.
        m_children = v;
        m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
      }
    } // if size()
    else
    {
      if (v.size() == 0)
      {
        // If no children are found on a later pass, then delete all nodes 
        // and don't recreate them.
        int ts = m_children.size();
        // ts is captured before m_children is replaced so the event covers every row the tree
        // still shows.
        m_children = v;
        m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, ts));
      }
      else    
      {
        // If children are found on a later pass, then delete the old nodes
        // and recreate them.
        int ts = m_children.size();
        m_children = v;
        // E.g. 5 old rows and 3 new ones: 2002 over 0..5, then 2001 over 0..3.
        m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, ts));
        m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
      }
    }
   
  } // End IMPL

  /**
   * Model implementation
   * @param listener
   */
  public void addModelListener(OneDModelListener listener) 
  {
    m_modelHelper.addModelListener(listener);
  }

  /**
   * Model Implementation
   * @param listener
   */
  public void removeModelListener(OneDModelListener listener) 
  {
    m_modelHelper.removeModelListener(listener);
  }

  /**
   * DTree item factory implementation
   * @param parent
   * @param index
   * @return DTreeItem
   */
  public DTreeItem createItem (DTreeDeferringParent parent, int index)
  {
    // This is where the node is created. 
    
    // Local Variable defns.
    boolean found = false; 
    // Items already picked before a filter refresh are recreated with found set, so the selection
    // survives re-querying. Every child must be a String or the cast fails.
    if ( getModelIndicator() == 1)
    {
      // is the object being displayed a user?
      if (m_selectedUsers.contains((String) m_children.get(index)))
      {
        // found in a vector - which indicates that this is a selected user
        found = true;
      }
    }
    else 
    if ( getModelIndicator() == 2)
    {
      if (m_selectedRoles.contains((String) m_children.get(index)))
      {
        found = true;
      }
    }
    else
    {
      if (m_selectedDocs.contains((String) m_children.get(index)))
      {
        found = true;
      }
    }
    return new SimpleUserSelectionNode((String)m_children.get(index), getModelIndicator(), found, this);
  } // End of DTreeItemFactory

  /**
   * DTree Implementation
   * @param dtee
   */
  public void dTreeItemExpanding(DTreeItemEvent dtee)
  {
  
  }
  
  /**
   * DTree Implementation
   * @param dtee
   */
  public void dTreeItemCollapsed(DTreeItemEvent dtee)
  {
    // Every row is announced as removed, but m_children is kept. The next expand still reloads,
    // because setExpanded always asks for a database refresh.
    int ts = m_children.size();
    m_node.setDatabaseRefreshState(false);
    m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, ts));
  }
  
  /**
   * DTree Implementation
   * @param dtee
   */
  public void dTreeItemExpanded(DTreeItemEvent dtee)
  {
  
  }
  
  /**
   * DTree Implementation
   * @param dtee
   */
  public void dTreeItemCollapsing(DTreeItemEvent dtee)
  {
  
  }

  // Publis helper methods

  /**
   * @return modelhelper object associated with this filter model
   */
  public ModelHelper getModelHelper()
  {
    return m_modelHelper;
  }

  /**
   * 
   * Helper method to add the string to the appropriate selected element vector
   * @param nodetype - USERS, ROLES or DOCS
   * @param filtStr - the filtered string value
   * @return boolean - if a "false" is returned, the selected item could not be "added", this is true
   *                   for docs only because only one of table docs or document privileges can be 
   *                   be assigned to a table (VPD). if this method is called to assign a table doc,
   *                   but privileges are already assigned at the table level, or vice versa, then
   *                   a false is returned. this leaves the calling code free to handle the return
   *                   value as necessary.
   */
  public boolean addSelectedItem(int nodetype, String filtStr)
  {
    boolean retval = true;

    // Adding a user or role is idempotent; a duplicate is ignored and true is still returned.
    if ( nodetype == 1)
    {
      // User node type
      if (!m_selectedUsers.contains(filtStr))
        m_selectedUsers.addElement(filtStr);
    }
    else 
    if ( nodetype == 2)
    {
      if (!m_selectedRoles.contains(filtStr))
        m_selectedRoles.addElement(filtStr);
    }
    else
    {
      // This is a check to see if the current table within 
      // which this dialog has been opened has document privileges assigned
      // or one of more table docs has been assigned 

      Vector tableDocs = m_parentPanel.getSelectionDialog().getCurrentTableDocs();
      // Only one doc may be held. Once any doc is pending here or already assigned to the table,
      // every further doc is rejected, including the one already picked. E.g. pick A, then B: B is
      // refused with a message and false is returned.
      if (m_selectedDocs.size() > 0 || tableDocs.size() > 0 )
      {
        // error message has to be generated
        MiscUtils.showMessage(
          ResourceUtils.getString("USERSELECTIONFILTERMODE.MULTISELECTION.MSG"),
          ResourceUtils.getString("USERSELECTIONFILTERMODE.MULTISELECTION.TITLE"));

        retval = false;
      }
      else
      {
        // No table doc has been assigned yet and none is pending, 
        // so this doc can be selected.
        if (!m_selectedDocs.contains(filtStr))
          m_selectedDocs.addElement(filtStr);
      }
    }

    // false comes only from the docs branch; users and roles always return true.
    return retval;
  } // End of addSelectedItem


  /**
   * Helper method to remove an item from the selected elements vector associated with the model
   * @param nodetype, indicates whether the node is a users, roles or a document node
   * @param filtStr is the filtered string passed into this method
   */
  public void removeSelectedItem(int nodetype, String filtStr)
  {
    // Removing a name that is not selected is a no-op. Because add never stores duplicates, one
    // removeElement clears it.
    if ( nodetype == 1)
    {
      if (m_selectedUsers.contains(filtStr))
        m_selectedUsers.removeElement(filtStr);
    }
    else 
    if ( nodetype == 2)
    {
      if (m_selectedRoles.contains(filtStr))
        m_selectedRoles.removeElement(filtStr);
    }
    else
    {
      if (m_selectedDocs.contains(filtStr))
        m_selectedDocs.removeElement(filtStr);
    }
  } // End of removeSelectedItem


  /**
   * Method retrieves the selected users vector
   * @return m_selectedUsers
   */
  public Vector getSelectedUsers()
  {
    // Returns the live vector, not a copy, so callers that change it change this model's
    // selection.
    return m_selectedUsers;
  }

  /**
   * Method retrieves the selected roles vector
   * @return m_selectedRoles
   */
  public Vector getSelectedRoles()
  {
    return m_selectedRoles;
  }

  /** 
   * Method retrieves the selected docs vector
   * @return m_selectedDocs
   */
  public Vector getSelectedDocs()
  {
    return m_selectedDocs;
  }

 
  // Local variable definitions

  /**
   * Model Helper associated with this filter model. Model Impl
   */
  private ModelHelper m_modelHelper = new ModelHelper();
  
  /**
   * Parent folder node
   */
  private UserSelectionFolderItem m_node = null;

  /**
   * Vector of child names
   */
  private Vector m_children = new Vector();
  
  /**
   * Vector of the selected users
   */
  private Vector m_selectedUsers = new Vector();

  /**
   * Vector of the selected roles
   */
  private Vector m_selectedRoles = new Vector();

  /**
   * Vector of the selected docs
   */ 
  private Vector m_selectedDocs = new Vector();


  /**
   * A helper flag that indicates what the model in this object holds; 
   * 1 for users, 2 for roles and default is 3 for docs
   */
  private int m_modelIndicator;

  /*
   * Helper variable that links this filtermodel to the parentpanel
   */
  private UserSelectionDialogPanel m_parentPanel;

}
