/*
 * Renders each node of the users-and-roles tree. ACL entries and plain users get a role or user
 * icon and a display name. String folder nodes lose their one-letter prefix and get a users-folder
 * or roles-folder icon. The focus flag passed to the default renderer can be forced through
 * setFocus, which TreeTable's cell renderer calls with the table cell's focus before each paint.
 * For users and roles, the accessible name is rebuilt on every call from localized labels, the
 * name and any privilege.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;

/**
 * Tree cell renderer that displays users, roles and their folders
 * with matching icons.
*/
public class UsersTreeCellRenderer extends DefaultTreeCellRenderer 
{
    /** private members:
     */
    private boolean m_selectable = true;
    /**
     * Used only to look up the localized accessible-name labels; the constructor replaces it only
     * when given a non-null locale.
     */
    private Locale m_locale = Locale.getDefault();

    // -1 means not explicitly set focus ... use default
    //  0 means false
    //  1 means true
    private int m_focus = -1;


    /**
     * Creates a new instance of <code>UsersTreeCellRenderer</code>.
     * @param locale  The locale.
     */
    public UsersTreeCellRenderer(Locale locale)
    {

       if (locale != null) 
       {
          m_locale = locale;
       }
       setHorizontalAlignment(SwingConstants.LEFT);
       
    }

    /**
     * Once this is called, the flag never returns to -1, so every later node is drawn with this
     * focus value instead of the one the tree supplies.
     */
    void setFocus(boolean hasFocus)
        {
      if(hasFocus)
        m_focus = 1;
      else
        m_focus = 0;
        }

    public Component getTreeCellRendererComponent(JTree tree, Object value, 
					boolean sel, boolean expanded, 
					boolean leaf, int row, boolean hasFocus) 
    {

       // The super call must come first because it resets the text and icon, which the branches
       // below then overwrite.
       if (m_focus == -1)
          super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                                        row, hasFocus);
       else if(m_focus == 1)
         super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                                        row, true);
       else
           super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                                        row, false);


        // Any other value keeps the text and icon set by the default renderer.
        if (value instanceof DefaultMutableTreeNode)
        {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)value;
            Object userObj = dmtn.getUserObject();
            if (userObj instanceof AclEntry)
            {
               AclEntry aclEntry = (AclEntry)userObj;
               // The entry's privilege is passed so the accessible name can mention it, while a
               // bare user passes null.
               renderUser(aclEntry.getUser(), aclEntry.getPrivilege());
            }
            else if (userObj instanceof User)
            {
               User u = (User)userObj;
               renderUser(u, null);
            }
            else if (userObj instanceof String)
            {
               // Folder names carry a one-letter type prefix: 'U' for users, otherwise roles
               String folderName = (String)userObj;
               // For example, "RRoles" is shown as "Roles" and, since its prefix is not 'U', gets
               // the role folder icon.
               setText(folderName.substring(1, folderName.length()));
               char fType = folderName.charAt(0);
               if (fType == 'U')
               {
                   setIcon(new ImageIcon(ImageUtils.getImageResource(getClass(), "images/UserFolder.gif")));
               }
               else
               {
                   setIcon(new ImageIcon(ImageUtils.getImageResource(getClass(), "images/RoleFolder.gif")));
               }
            }
       } 

       return this;
    }

   
    private void renderUser(User u, Privilege priv)
    {
        if (u instanceof Group)
        {
           setIcon(new ImageIcon(ImageUtils.getImageResource(getClass(), "images/role.gif")));
        }
        else
        {
           setIcon(new ImageIcon(ImageUtils.getImageResource(getClass(), "images/user.gif")));
        }
        String fullName = null;
        // A null or empty full name falls back to the user's name.
        if (u.getFullName() != null && !"".equals(u.getFullName()))
           fullName = u.getFullName();
        else
           fullName = u.getName();
        setText(fullName);
        
        if (getAccessibleContext() != null)
        {
           StringBuffer buf = new StringBuffer();
           if (u instanceof Group)
              buf.append(PersistenceUtilities.getUITextBundle(m_locale).getString("PROPDIALOG.ROLES"));
           else
              buf.append(PersistenceUtilities.getUITextBundle(m_locale).getString("PROPDIALOG.USERS"));
           // The label, name, privilege label and privilege are joined in that order with no
           // separators, and the privilege is added through its string form.
           buf.append(fullName);
           if (priv != null)
           {
              buf.append(PersistenceUtilities.getUITextBundle(m_locale).getString("PROPDIALOG.PRIVILEGE"));
              buf.append(priv);
           }
           getAccessibleContext().setAccessibleName(buf.toString());
        }
    }   
}
