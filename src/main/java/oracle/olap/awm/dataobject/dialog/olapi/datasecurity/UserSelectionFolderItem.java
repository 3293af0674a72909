package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Icon;

import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ORASUtil;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class defines the node that holds a folder icon and defines the control variable 
 * database refresh that is shared by the Users, Roles and Documents Folder Nodes in the
 * UserSelection modal dialog.
 */

public class UserSelectionFolderItem extends DTreeDeferredParent
{
  
  /**
   * Constructor
   * @param nodelabel
   * @param conn connection
   * @param parentPanel
   */
  public UserSelectionFolderItem(String nodelabel, Connection conn,
                                 UserSelectionDialogPanel parentPanel)
  {
    // The model is created before this node's fields are set and is linked back with setNode right
    // after; it reads the node only when refreshData runs.
    super(new UserSelectionFilterModel(parentPanel));
    ((UserSelectionFilterModel)getModel()).setNode(this);
    m_conn = conn;
    m_nodeLabel = nodelabel;
    m_parentPanel = parentPanel;
    // The label chooses the kind of node. The comparison ignores case, and any label that matches
    // neither users nor roles becomes docs (3).
    if ( m_nodeLabel.compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.USFI.USERS.LABEL")) == 0)
      ((UserSelectionFilterModel)getModel()).setModelIndicator(1);
    else 
    if ( m_nodeLabel.compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.USFI.ROLES.LABEL")) == 0)
      ((UserSelectionFilterModel)getModel()).setModelIndicator(2);
    else
      ((UserSelectionFilterModel)getModel()).setModelIndicator(3);
  }


  /**
   * Get the children objects of this node, called from the UserSelectionFilterModel 
   * @return all children objects
   */
   public Vector getChildren() 
   {
     Vector allChildren = new Vector();
     Vector sel_table = new Vector();

     String methodName = "UserSelectionFolderItem.getChildren";
     
     try 
     {
       // The branch again depends on the label matching the resource strings exactly, ignoring
       // case.
       if ( m_nodeLabel.compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.USFI.USERS.LABEL")) == 0)
       {
         // The filter arrives upper-cased from the panel.
         allChildren = UserBO.getAllUsers((m_conn), m_parentPanel.getFilter());

         // Filter from this list everything that has already been selected for the current rule
         // Despite this, this may fail in a multiuser environment when the same rule is opened in 
         // two different oracle olapi client sessions.

         // First get the list of selected elements into sel_table
         sel_table = m_parentPanel.getSelectionDialog().getCurrentTableUsers();

         // Names already assigned to the current table are dropped so they cannot be picked twice.
         // removeElement drops only the first match.
         for (int ctr = 0; ctr < sel_table.size(); ctr++)
         {
           String currentstr = (String)sel_table.elementAt(ctr);
           if (allChildren.contains(currentstr))
           {
             // The string has been found in the allchildren vector, hence remove it
             allChildren.removeElement(currentstr);
           } // if child vector contains a element from the current_users vector
         } //for each element in the current_users vector

       }
       else 
       if ( m_nodeLabel.compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.USFI.ROLES.LABEL")) == 0)
       {
         allChildren = UserBO.getAllRoles((m_conn),  m_parentPanel.getFilter());
         // If the filter is empty and no roles were found, show the no dba roles message.
         if ((m_parentPanel.getFilter().length() == 0) && (allChildren.size() == 0))
         {
           MiscUtils.showMessage(ResourceUtils.getString("ADD_USERS_OR_ROLES_NO_DBA_ROLES_MSG"),
                                 ResourceUtils.getString("MODELER.DS.ACLDGP.USER_SELECTIONS.LABEL"));
         }
         // Filter from this list everything that has already been selected for the current rule
         // Despite this, this may fail in a multiuser environment when the same rule is opened in 
         // two different oracle olapi client sessions.

         // First get the list of selected elements into sel_table
         sel_table = m_parentPanel.getSelectionDialog().getCurrentTableRoles();

         for (int ctr = 0; ctr < sel_table.size(); ctr++)
         {
           String currentstr = (String)sel_table.elementAt(ctr);
           if (allChildren.contains(currentstr))
           {
             // The string has been found in the allchildren vector, hence remove it
             allChildren.removeElement(currentstr);
           } // if child vector contains a element from the current_roles vector
         } //for each element in the current_users vector
       }
       else
       {
         Vector v = new Vector();
	 // A failure here shows an error but still returns what was collected, possibly empty, after
	 // the same filtering.
	 try 
	 {
	   for (UACLDO doc : ORASUtil.getACLDOsInDataSecurityRolesClass(m_conn))
	     v.addElement(doc.getName());
	 } 
	 catch (SQLException e)
	 {
	   e.fillInStackTrace();
	   MiscUtils.showError(methodName, e);
	 }

         // Filter from this list everything that has already been selected for the current rule
         // Despite this, this may fail in a multiuser environment when the same rule is opened in 
         // two different oracle olapi client sessions.

         // First get the list of selected elements into sel_table
         sel_table = m_parentPanel.getSelectionDialog().getCurrentTableDocs();

        for (int ctr = 0; ctr < sel_table.size(); ctr++)
         {
           String currentstr = (String)sel_table.elementAt(ctr);
           if (v.contains(currentstr))
           {
             // The string has been found in the allchildren vector, hence remove it
             v.removeElement(currentstr);
           } // if child vector contains a element from the current_users vector
         } //for each element in the current_users vector
            
	 // The docs branch always returns v and never reaches the shared return below.
	 return v;
       }
     }
     catch (SQLException sqe)
     {
       // If the user or role fetch throws, allChildren is still the empty starting vector, so
       // refreshData will remove every row currently shown.
       sqe.fillInStackTrace();
       MiscUtils.showError(methodName, sqe);
       Logger.logDebug("UserSelectionFolderItem.getChildren", "SQL Exception: " + sqe);
     }

     return allChildren;
   }

   // implement abstract methods provided on DTreeDeferredParent class

   /**
    * Derived class implementor
    * @return true
    */
   public boolean isExpandable() 
   {
     return true;
   }


   /**
    * Derived class implementor
    * @return icon
    */
   public Icon getIcon()
   {
     // Users and roles share one folder icon; any other folder gets the data security role icon.
     if ( m_nodeLabel.compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.USFI.USERS.LABEL")) == 0)
       return MiscUtils.getIcon("schemaFolder.gif");
     else 
     if ( m_nodeLabel.compareToIgnoreCase(ResourceUtils.getString("MODELER.DS.USFI.ROLES.LABEL")) == 0)
       return MiscUtils.getIcon("schemaFolder.gif");
     else
       return MiscUtils.getIcon("datasecurityrolefolder.gif");
   } // end icon method

   /**
    * Derived class implementor
    * @return nodelabel
    */
   public String getLabel()
   {
     return m_nodeLabel;
   }

   /**
    * Derived classs implementor
    * @return UserSelectionFilterModel object 
    */
   public DTreeItemFactory getItemFactory() 
   {
     // The model also acts as the item factory, so child nodes are built from its m_children.
     return (UserSelectionFilterModel)getModel();
   }

   /**
    * Derived class implementor
    * @param expand
    */
   public void setExpanded(boolean expand) 
   {
     // Every expand goes back to the database with the current filter; the model is reloaded
     // before super expands so the tree sees the new rows. Collapsing does not query.
     if (expand)
     {
       // This only indicates to the UserSelectionFilterModel that 
       // it can peel off and repull information from the database.
       ((UserSelectionFilterModel)getModel()).refreshData(true);
     }
     super.setExpanded(expand);
   }


   // Public helper methods

   /**
    * Helper method to set the databaserefresh control variable
    * @param refresh true indicates it needs to be refreshed, false means don't refresh
    */
   public void setDatabaseRefreshState(boolean refresh)
   {
     m_databaseRefresh = refresh;
   }

   // Local variable definitions


   /**
    * Connection that gets passed into this modal dialog
    */
   private Connection m_conn;


   /**
    * Node label 
    */
  private String m_nodeLabel;

   /**
    * Control variable to control refresh of database information 
    */
  private boolean m_databaseRefresh;
 
  /**
   * Parentpanel 
   */
  private UserSelectionDialogPanel m_parentPanel;

}
