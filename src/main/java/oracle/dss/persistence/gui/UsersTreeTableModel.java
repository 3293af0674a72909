package oracle.dss.persistence.gui;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;

/**
 * A <code>TreeTableModel</code> implementation that is constructed
 * from access control entries.  Each entry node 
 * represents a user or a role, and the permission is granted for 
 * that user or role.
 */
public class UsersTreeTableModel extends DefaultTreeModel implements TreeTableModel
{
    /**
     * These are resource keys; getColumnName looks up the display text, so column must be 0 or 1.
     */
    protected static String[] s_colNames = {"PROPDIALOG.USERROLE",  "PROPDIALOG.PRIVILEGE"};
    /**
     * Column 0's class, TreeTableModel.class, is what TreeTable.getEditingRow checks to recognize
     * the tree column.
     */
    protected static Class[] s_colClass = {TreeTableModel.class, String.class};
    /**
     * Every accepted privilege change appends the entry itself, so the same entry can appear
     * several times.
     */
    private Vector m_changes = new Vector(10);
    private Locale m_locale;
    private String m_user;
    private JDialog m_dialog;   // Need this to get focus back
    
    /**
     * Creates a new instance of <code>UsersTreeTableModel</code>.
     * @param entries  The access control entries.
     * @param locale  The locale.
     */
    public UsersTreeTableModel(Vector entries, Locale locale) 
   {
        super(new DefaultMutableTreeNode());
        if (locale == null)
            m_locale = Locale.getDefault();
        else
            m_locale = locale;
        
        ResourceBundle msgs = PersistenceUtilities.getUITextBundle(m_locale);
        String usersLabel = msgs.getString("PROPDIALOG.USERS");
        String rolesLabel = msgs.getString("PROPDIALOG.ROLES");
        // The leading "U" and "R" are type prefixes read by UsersTreeCellRenderer and stripped
        // before display.
        DefaultMutableTreeNode usersTreeNode = new DefaultMutableTreeNode("U"+usersLabel);
        DefaultMutableTreeNode rolesTreeNode = new DefaultMutableTreeNode("R"+rolesLabel);
        ((DefaultMutableTreeNode)root).add(usersTreeNode);
        ((DefaultMutableTreeNode)root).add(rolesTreeNode);
        setEntries(entries);
    }

    public void setEntries(Vector entries)
    {

        // Relies on the constructor having added the users folder at index 0 and the roles folder
        // at index 1.
        DefaultMutableTreeNode usersTreeNode = (DefaultMutableTreeNode)((DefaultMutableTreeNode)root).getChildAt(0);
        DefaultMutableTreeNode rolesTreeNode = (DefaultMutableTreeNode)((DefaultMutableTreeNode)root).getChildAt(1);

        if (usersTreeNode.getChildCount() > 0)
            usersTreeNode.removeAllChildren();
        if (rolesTreeNode.getChildCount() > 0)
            rolesTreeNode.removeAllChildren();

        // A null vector leaves both folders empty. Every element must be an AclEntry.
        if (entries != null) 
        {
            // Add the nodes.
            Enumeration elements = entries.elements();
            while (elements.hasMoreElements()) 
            {
                AclEntry aclEntry = (AclEntry)elements.nextElement();
                DefaultMutableTreeNode aclEntryNode = new DefaultMutableTreeNode(aclEntry);
                // Group users go under the roles folder, and all others under users.
                if (aclEntry.getUser() instanceof Group)
                    orderInsert(rolesTreeNode, aclEntryNode);
                else
                    orderInsert(usersTreeNode, aclEntryNode);
            }
        }
    }

   /**
    * Helper method to order the acl entries
    *
    * @param parent  The parent tree node.
    * @param node  The tree node to be added.
    */
   void orderInsert(DefaultMutableTreeNode parent, DefaultMutableTreeNode node)
   {
      // Insertion sort by full name, ignoring case. Only a strictly smaller name moves the node
      // ahead, so equal names keep their arrival order. For example, with children "ann" and
      // "Carl", a new "bob" sorts after ann and before Carl, so it goes at index 1.
      String nodeName = null;
      Object nodeObj = node.getUserObject();
      if (nodeObj instanceof AclEntry)
      {
         AclEntry nodeAclEntry = (AclEntry)nodeObj;
         nodeName = nodeAclEntry.getUser().getFullName();
      }
      else if (nodeObj instanceof User)
      {
         User nodeU = (User)nodeObj;
         nodeName = nodeU.getFullName();
      }
      else 
         nodeName = nodeObj.toString();
      int childCount = parent.getChildCount();
      for (int i=0; i<childCount; i++) 
      {
         DefaultMutableTreeNode child = (DefaultMutableTreeNode)parent.getChildAt(i);
         String childName = null;
         Object childObj = child.getUserObject();
         if (childObj instanceof AclEntry)
         {
            AclEntry childAclEntry = (AclEntry)childObj;
            childName = childAclEntry.getUser().getFullName();
         }
         else if (childObj instanceof User)
         {
            User childU = (User)childObj;
            childName = childU.getFullName();
         }
         else 
            childName = childObj.toString();
         if (nodeName.compareToIgnoreCase(childName) < 0) 
         {
            parent.insert(node, i);
            return;
         }
      }
      parent.insert(node, childCount);
   }

   /**
    * Returns the number of children of <code>parent</code>.
    *
    * @param parent  The parent.
    * @return the number of children.
    */
   public int getChildCount(Object parent)
   {
     return ((DefaultMutableTreeNode)parent).getChildCount();
   }

  /**
   * Returns the child of <code>parent</code> at index <code>index</code> in
   * the parent's child array.
   *
   * @param parent  The parent.
   * @param index   The child index.
   * @return the child.
   */
   public Object getChild(Object parent, int index)
   {
      return ((DefaultMutableTreeNode)parent).getChildAt(index);
   }

   /**
    * Returns true if <code>node</code> is a leaf.
    *
    * @param node  The node to check.
    * @return <code>true</code> if <code>node</code> is a leaf.
    */
   public boolean isLeaf(Object node)
   {
      return ((DefaultMutableTreeNode)node).isLeaf();
   }

   /**
   * Determines if the cell value can be modified and affects
   * whether the cell can be edited.
   *
   * @param node   The node in the tree table.
   * @param column  The column.
   *
   * @return Whether the cell is editable.
   */
  public boolean isCellEditable(Object node, int column)
  {
     // Editability is decided by TreeTable.isCellEditable().
     return true;
  }

  /**
   * Returns the number of available columns.
   * @return the columns.
   */
  public int getColumnCount()
  {
     return s_colNames.length;
  }

  /**
   * Returns the column name.
   * @return the column name.
   */
  public String getColumnName(int column)
  {
     return PersistenceUtilities.getUITextBundle(m_locale).getString(s_colNames[column]);
  }

  /**
   * Returns the column class.
   * @return the column class.
   */
  public Class getColumnClass(int column)
  {
     return s_colClass[column];
  }
  
  /*
   * If there is a dialog up, switch to it because it is modal to get 
   * the focus.
   */
  void gainFocus() 
  {
      if(m_dialog != null)
          m_dialog.requestFocus();
  }

  /**
   * Sets the value of the node's column to value.
   * @param value  The new value.
   * @param node  The node in the tree table.
   * @param column  The column.
   *
   */
  public void setValueAt(Object value, Object node, int column)
  {
        if (node instanceof DefaultMutableTreeNode) 
        {
            Object nodeObj = ((DefaultMutableTreeNode)node).getUserObject();
            if (nodeObj instanceof AclEntry)
            {
               AclEntry aclEntry = (AclEntry)nodeObj;
               // With no session user set, every privilege change is accepted without the self
               // check.
               if (m_user != null)
               {
                  // Users are not allowed to change their own privilege
                  if (aclEntry.getUser().getName().equals(m_user) && !(value.equals(aclEntry.getPrivilege())))  
                  {
                     ResourceBundle msgBundle = PersistenceUtilities.getUIMessageBundle(m_locale);
                     
                     // The dialog from createDialog is modal, so setVisible blocks until it is
                     // dismissed. m_dialog is non-null only during that time, which is when
                     // gainFocus can act. The entry's privilege stays as it was.
                     m_dialog = new JOptionPane(
                        msgBundle.getString("PROPDIALOG.REMOVESELF"), JOptionPane.WARNING_MESSAGE).
                        createDialog(null, msgBundle.getString("WARNING.TITLE"));

                     m_dialog.setVisible(true);
                     m_dialog = null;
                  }
                  else
                  {
                     // value must be a Privilege, or this cast throws.
                     aclEntry.setPrivilege((Privilege)value);
                     m_changes.addElement(nodeObj);
                  }
               }
               else
               {
                  aclEntry.setPrivilege((Privilege)value);
                  m_changes.addElement(nodeObj);
               }
            }
        } 
  }
  
  /**
   * Returns the value to be displayed for node, column.
   *
   * @param node  The node in the tree table.
   * @param column  The column.
   */
  public Object getValueAt(Object node, int column)
  {
        if (node instanceof DefaultMutableTreeNode) 
        {
            Object nodeObj = ((DefaultMutableTreeNode)node).getUserObject();
            if (nodeObj instanceof AclEntry)
            {
               AclEntry aclEntry = (AclEntry)nodeObj;
               // Folder nodes and other columns give null, which TreeTable.isCellEditable uses to
               // keep those rows read-only.
               switch (column) 
               {
                   case 0:
                        return aclEntry.getUser();
                   case 1:
                        return aclEntry.getPrivilege();
                   default:
                        break;
               }
            }
        }
        return null;
    }

    /**
     * This login name is compared with each entry's user name in setValueAt. A null value turns
     * the self check off.
     */
    void setSessionUser(String user)
    {
        m_user = user;
    }
    /**
     * Returns any changes made by the user.
     * @return The changes.
     */
    Vector getPrivilegeChanges()
    {
        // Returns the live vector, not a copy, so changes made by the caller affect the model.
        return m_changes;
    }
    
    /**
     * Removes every recorded change with the same login name, so repeated entries for one user all
     * go. The index steps back after a removal because later elements shift down; for [a, a, b],
     * removing a leaves [b].
     */
    void removePrivilegeChange(AclEntry entry) 
    {
        for (int i=0; i<m_changes.size(); i++)
        {
            if (((AclEntry)m_changes.elementAt(i)).getUser().getName().equals(entry.getUser().getName()))
            {
                m_changes.removeElementAt(i);
                i--;
            }
        }
    }
}
