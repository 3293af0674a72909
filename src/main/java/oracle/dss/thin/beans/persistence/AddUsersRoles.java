/*
 * Runs a dialog for picking users and roles to add to a privilege list. setPrivilegeEntries stores
 * the current entries and rebuilds four lists: users and roles that are available, and users and
 * roles that are selected. Available lists come from the BIContext, leave out anyone already
 * holding an entry, and are sorted by full name. When the apply event arrives, the shuttle
 * parameters from the request are matched against the available lists. Matches become new
 * AclEntryImpl objects with the privilege that was posted, and they are added to the entry vector.
 * Cancel only marks the dialog canceled. Both events close the dialog.
 */
package oracle.dss.thin.beans.persistence;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.gui.PersistenceUtilities;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;

/**
 * Select users and roles dialog.
 */
public class AddUsersRoles extends ThinBeanDialog
{
  /**
   * Constructs an AddUsersRoles dialog.
   */
  public AddUsersRoles()
  {
    // Field initializers run before the constructor body, so m_defaultName already holds "aur"
    // when it is used here.
    setThinBeanName(m_defaultName);
  }
  
  /**
   * Overrides ThinBean.handleComponentEvent().
   */
  public int handleComponentEvent(QueryParameterProvider bi)
    throws ThinException
  {
    String event = bi.getQueryParameter("event");
    if (event!=null)
    {
      // The apply event returns its own result straight away. Cancel, like any other event, goes
      // on to the base class handler after closing.
      if (event.equals("bi_addUsersRoles"))
        return handleAddUsersRolesEvent(bi);
      else if (event.equals("bi_cancel"))
      {
        setCanceled(true);
        close(bi);
      }
    }

    return super.handleComponentEvent(bi);
  }

  /**
   * Processes an apply action from this component.
   */
  protected int handleAddUsersRolesEvent(QueryParameterProvider queryProvider)
    throws ThinException
  {
    BaseThinBeanUI.getEventOrigin(queryProvider);
    // Each call replaces the selected lists with the matches from this request. It also removes
    // the matched users from the available list that is passed in.
    m_selectedUsers = processShuttleResults(queryProvider, m_availableUsers, "bi_users");
    m_selectedRoles = processShuttleResults(queryProvider, m_availableRoles, "bi_roles");
    // The vector is created here only when no entries were ever set. Selections are then added
    // after any existing entries, users first and roles after.
    if (m_entries == null)
      m_entries = new Vector();
    if (m_selectedUsers != null)
    {
      int size = m_selectedUsers.size();
      for (int i = 0; i<size; i++)
        m_entries.addElement( m_selectedUsers.get(i));
    }
    if (m_selectedRoles != null)
    {
      int size = m_selectedRoles.size();
      for (int i = 0; i<size; i++)
        m_entries.addElement( m_selectedRoles.get(i));
    }
    close(queryProvider);

    // Returns 0 once both lists are merged and the dialog is closed.
    return 0;
  }

  /**
   * Processes the results from the User/Roles shuttle.
   */
  protected ArrayList processShuttleResults(QueryParameterProvider queryProvider, ArrayList allUsers, String paramName)
  {
    // The event origin is added to each parameter name. For example, with paramName bi_users and
    // an origin of P, the list is read from bi_usersP:trailing:items.
    String pathToThis = BaseThinBeanUI.getEventOrigin(queryProvider);

    // One Privilege is read for the whole request and given to every entry built below.
    Privilege privilege = Privilege.getPrivilege(queryProvider.getQueryParameter("bi_privilege"+pathToThis));

    // Get the user list
    String userList = queryProvider.getQueryParameter(paramName+pathToThis+":trailing:items");
    // The items parameter must be present, because StringTokenizer throws NullPointerException on
    // null. An empty string gives no tokens and so an empty result.
    StringTokenizer st = new StringTokenizer(userList, ";");
    ArrayList addedEntries = new ArrayList();

    // With a null candidate list, no tokens are read and an empty list is returned.
    if (allUsers != null)
    {
      while (st.hasMoreTokens())
      {
        String userName = st.nextToken();
        // Every token is compared by exact name with every candidate, so a name that matches two
        // users adds two entries. For example, items u1;u2 against candidates named u1 and u3 adds
        // one entry, for u1.
        for (int j=0; j < allUsers.size(); j++)
        {
          User user = (User) allUsers.get(j);
          if ((user != null) && (user.getName().equals(userName)))
          {
            addedEntries.add(new AclEntryImpl(user, privilege));
          }

        }
      }

      // Removing each matched user (found by equals) stops it from being listed as available
      // afterwards. In the example above, only u3 is left.
      for (int j=0; j < addedEntries.size();j++)
      {
        allUsers.remove(((AclEntry)addedEntries.get(j)).getUser());
      }
    }

    return addedEntries;
  }

  public BIContext getBIContext()
  {
    return m_BIContext;
  }

  public void setBIContext(BIContext context)
  {
    m_BIContext = context;
  }

  /**
   * Built on first request and reused, so the bean always refers to this dialog.
   */
  public UINode getContentUINode(RenderingContext rc)
  {
    if (m_UINode == null)
      m_UINode = new oracle.dss.thin.beans.persistence.AddUsersRolesBean(this);
    return m_UINode;
  }

  public String[] getPageButtonEvents()
  {
    // The order of this array is the order of the buttons, cancel first and apply second.
    return new String[]{"bi_cancel", "bi_addUsersRoles"};
  }

  /**
   * A null or unknown event name gives null. The two known events map to the cancel and apply
   * resource strings.
   */
  public String getPageButtonEventLabel(String eventName)
  {
    if (eventName == null)
      return null;

    else if (eventName.equals("bi_cancel"))
      return getResourceString("cancel");
    else if (eventName.equals("bi_addUsersRoles"))
      return getResourceString("apply");
    return null;
  }

  /**
   * Works like getPageButtonEventLabel, but returns the description resource strings.
   */
  public String getPageButtonEventShortDesc(String eventName)
  {
    if (eventName == null)
      return null;

    else if (eventName.equals("bi_cancel"))
      return getResourceString("cancelDesc");
    else if (eventName.equals("bi_addUsersRoles"))
      return getResourceString("applyDesc");
    return null;
  }

  public void setObjectType(String objectType)
  {
    m_objectType = objectType;
  }

  /**
   * @return Returns the objectType.
   */
  public String getObjectType()
  {
    return m_objectType;
  }

  /**
   * @param objectName The objectName to set.
   */
  public void setObjectName(String objectName)
  {
    m_objectName = objectName;
  }

  /**
   * @return Returns the objectName.
   */
  public String getObjectName()
  {
    return m_objectName;
  }

  public String getRootName()
  {
    // An explicit root name takes precedence. Otherwise the localized rootName resource is used.
    if (m_rootName != null)
      return m_rootName;
    return getResourceString("rootName");
  }

  public void setRootName(String rootName)
  {
    m_rootName = rootName;
  }

  public void setDisplayUsers(boolean bDisplayUsers)
  {
    m_bDisplayUsers = bDisplayUsers;
  }

  public boolean isDisplayUsers()
  {
    return m_bDisplayUsers;
  }

  /**
   * Rebuilds the lists at once from m_BIContext, so the context must be set first or the available
   * lists stay empty.
   */
  public void setPrivilegeEntries(Vector entries)
  {
    m_entries = entries;
    updateUserLists();
  }

  /**
   * Prepare user lists for display.
   *
   */
  protected void updateUserLists()
  {
    // All four lists are new on each rebuild, so the selected lists start empty and earlier
    // selections are dropped.
    m_availableUsers = new ArrayList();
    m_selectedUsers = new ArrayList();
    m_availableRoles = new ArrayList();
    m_selectedRoles = new ArrayList();
    ArrayList allUsers = new ArrayList();
    // Users who already have an entry are gathered here so the loop below can skip them.
    if (m_entries != null)
    {
      for (Enumeration entryenum = m_entries.elements(); entryenum.hasMoreElements(); )
      {
        AclEntry entry = (AclEntry) entryenum.nextElement();
        allUsers.add(entry.getUser());
      }
    }

    if (m_BIContext != null)
    {
      try
      {
        Vector userVector = m_BIContext.getAllUsers();
        if (userVector != null)
        {
          for (Enumeration userEnum = userVector.elements(); userEnum.hasMoreElements(); )
          {
            User user = (User) userEnum.nextElement();
            // The skip test uses contains, which relies on User.equals.
            if (!allUsers.contains(user))
            {
              //The collator that we are using
              Collator collator = null; 
              boolean inserted = false;
              //Add to the available users vector in sorted order
              ArrayList userList = null;
              // Group objects go to the roles list. Every other User goes to the users list.
              if (user instanceof Group)
                userList = m_availableRoles;
              else
                userList = m_availableUsers;
              // This is an insertion sort by full name with the locale's collator. The user goes
              // in before the first entry that sorts after it. For example, adding Bea to [Ann,
              // Cal] stops at Cal, index 1, giving [Ann, Bea, Cal]. Users whose names compare
              // equal go after the existing ones.
              for (int i=0; i< userList.size(); i++)
              {
                User user2 = (User) userList.get(i);
                
                //Comparison will be string comparison so get the correct collator that will be used in the sorting order of both string.
                if (getLocale() == null) 
                {
                    // get the collator of the default locale
                    collator = Collator.getInstance();
                }
                else 
                {
                    // get the collator of the specific locale
                    collator = Collator.getInstance(getLocale());
                }
                if (collator.compare(user2.getFullName(), user.getFullName()) > 0)
                {
                  userList.add(i, user);
                  inserted = true;
                  break;
                }
              }

              // Reached when the list is empty or no existing name sorts after this one, so the
              // user is added at the end.
              if (!inserted)
                  userList.add(user);
            }
          }
        }
      }
      catch (Exception e)
      {
        // Any failure is logged and not rethrown, so the lists keep whatever was added before the
        // error.
        getErrorHandler().log(e.getMessage(), getClass().getName(), "updateUserLists");
      }
    }
  }

  public Vector getPrivilegeEntries()
  {
    return m_entries;
  }

  public ArrayList getAvailableUsers()
  {
    return m_availableUsers;
  }

  public ArrayList getSelectedUsers()
  {
    return m_selectedUsers;
  }

  public ArrayList getAvailableRoles()
  {
    return m_availableRoles;
  }

  public ArrayList getSelectedRoles()
  {
    return m_selectedRoles;
  }

  /*
   * Override method.
   */
  public String getComponentPageTitle(RenderingContext arc)
  {
    // Null name: plain addUsersRoles title. Empty name: root title with getRootName. Otherwise:
    // the object type's display name plus the object name, filled into addUsersRolesTitle.
    if (getObjectName() != null)
    {
      if (getObjectName().length() > 0)
      {
        ObjectTypeDef objectTypeDef = ObjectTypeDef.getObjectTypeDef(arc, getObjectType());
        String objectTypeName = ObjectTypeDef.getObjectTypeName(arc, objectTypeDef, this, m_persistenceGUIBundle, getObjectType());
        return MessageFormat.format(getResourceString("addUsersRolesTitle"), new String[] {objectTypeName, getObjectName()});
      }
      else
      {
        return MessageFormat.format(getResourceString("addUsersRolesRootTitle"), new String[] {getRootName()});
      }
    }
    else
      return getResourceString("addUsersRoles");
  }

  /*
   * Override method.
   */
  protected String getPageStatusText()
  {
    return getResourceString("addUsersRolesIntro");
  }
  
  /**
   * Looks up the given string in the PersistenceGUI message bundle.
   */
  public String getPersistenceGUIResourceString(String resourceName)
  {
    return getResourceString(resourceName, this.m_persistenceGUIBundle);
  }

  /**
   * In addition to the base class work, we need to load
   * PersistenceGUI message bundle.
   * @see oracle.dss.thin.beans.BaseThinBeanUI#updateResourceBundle()
   */
  protected void updateResourceBundle()
  {
    super.updateResourceBundle();
    try
    {
      // Reloaded for the current locale each time the base bundles update. If the bundle is
      // missing, the error is logged when a handler exists and the field becomes null.
      m_persistenceGUIBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
    }
    catch (MissingResourceException mre)
    {
      if (getErrorHandler() != null)
        getErrorHandler().log(mre.toString(), getClass().getName(), "updateResourceBundle()");
      m_persistenceGUIBundle = null;
    }
  }
  
  /**
   * Name given to the dialog by the constructor.
   */
  protected String m_defaultName = "aur";

  protected BIContext m_BIContext;
  protected UINode m_UINode;

  protected String m_objectType;
  protected String m_objectName;
  protected String m_rootName = null;
  protected boolean m_bDisplayUsers = true;
  /**
   * Privilege entries shown and extended by the dialog. Apply adds the selected users and roles to
   * this vector.
   */
  protected Vector m_entries;
  /**
   * Filled by updateUserLists. processShuttleResults also shrinks it when matches are made.
   */
  protected ArrayList m_availableUsers;
  protected ArrayList m_availableRoles;
  /**
   * Hold the AclEntry objects built from the most recent apply. They start empty after each
   * rebuild.
   */
  protected ArrayList m_selectedUsers;
  protected ArrayList m_selectedRoles;
  
  protected ResourceBundle m_persistenceGUIBundle;
}
