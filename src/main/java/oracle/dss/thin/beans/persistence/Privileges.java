/*
 * Drives a dialog that edits the access-control entries of one stored object.
 * setObjectFullPathName loads the entries, type and name through the BIContext,
 * processComponentInput copies per-user privilege codes from the request into those entries, and
 * handleApplyEvent writes them back with setEntries. An optional AddUsersRoles child dialog is
 * handed the same entries vector, context, type, name and root name, and the setters forward new
 * values to it once it exists. Base and checkpoint snapshots hold copied entries and the two
 * update flags. getStateAsObjectNode encodes only the differences from a snapshot, and
 * setStateAsObjectNode rebuilds from that snapshot and replays them, so a snapshot must be
 * established before either is used.
 */
package oracle.dss.thin.beans.persistence;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Privileges is a ThinBeanDialog that implements the Privileges dialog.
 */
public class Privileges extends ThinBeanDialog
{
  /**
   * Constructs a Privileges object.
   */
  public Privileges()
  {
    setThinBeanName(m_defaultName);
    // These defaults are the same ones setObjectFullPathName reapplies each time a new object is
    // loaded.
    setUpdateChildPrivileges(true);
    setUpdateSubfolderPrivileges(false);
  }

  public int handleComponentEvent(QueryParameterProvider request)
    throws ThinException
  {
    // A null event, bi_showUsersRoles, bi_applyDlg and bi_cancel all fall through to the
    // superclass handler, while bi_delete and bi_applyProps return 0 from their own handlers
    // without reaching it.
    String sEvent = request.getQueryParameter("event");
    if (sEvent != null)
    {
      if (sEvent.equals("bi_showUsersRoles"))
      {
        showAddUsersRoles();
      }
      else if (sEvent.equals("bi_delete"))
        return handleDeleteEvent(request);
      else if (sEvent.equals("bi_applyProps"))
        return handleApplyEvent(request, m_objectPath);
      else if (sEvent.equals("bi_applyDlg"))
      {
        // Apply-and-close saves the entries before closing, and the event fired afterwards has
        // type 0 like apply, whereas cancel fires type 1.
        handleApplyEvent(request, m_objectPath);
        setCanceled(false);
        close(request);
        fireDialogEvent(
          new DialogEvent(
            this, 0, request));
      }
      else if (sEvent.equals("bi_cancel"))
      {
        // Cancel closes without calling setEntries, so edits already made to m_entries are not
        // written to the context.
        setCanceled(true);
        close(request);
        fireDialogEvent(
          new DialogEvent(
            this, 1, request));
      }
    }

    return super.handleComponentEvent(request);
  }

  protected void showAddUsersRoles() throws ThinException
  {
    // The child is created only once and then kept up to date through the setters. On each show it
    // is re-added and refreshed with names and user lists, and its base and checkpoint states are
    // both reset to its current state before it becomes the active child.
    if (m_usersRoles == null)
    {
      m_usersRoles = new AddUsersRoles();
      m_usersRoles.setBIContext(m_BIContext);
      m_usersRoles.setPrivilegeEntries(m_entries);
      m_usersRoles.setObjectType(m_objectType);
    }
    addChild(m_usersRoles);
    m_usersRoles.setRootName(m_rootName);
    m_usersRoles.setObjectName(getObjectName());
    m_usersRoles.updateUserLists();
    m_usersRoles.setCanceled(false);
    m_usersRoles.establishBaseState();
    m_usersRoles.establishCheckpointState();
    setChildDialog(m_usersRoles);
  }

  public void closeChildDialog(QueryParameterProvider request)
    throws ThinException
  {
    // Only the users/roles child is detached here; closing any other child dialog is left entirely
    // to the superclass.
    if (getChildDialog() == m_usersRoles)
      removeChild(m_usersRoles);
    super.closeChildDialog(request);
  }

  protected int handleApplyEvent(QueryParameterProvider request, String objectPath)
  {
    // Request parameter names are suffixed with the event origin id so that each dialog reads only
    // its own fields; with an origin of X, the marker field is bi_piX.
    String sPrivilegesID = getEventOrigin();

    if (request.getQueryParameter("bi_pi" + sPrivilegesID) != null)
    {
      // Entries are saved only when the marker field is present. Each update flag is true when its
      // checkbox parameter is present at all, whatever its value.
      if (m_BIContext != null)
      {
        String ss = request.getQueryParameter("bi_updateSubfolders" + sPrivilegesID);
        String sc = request.getQueryParameter("bi_updateChildObjects" + sPrivilegesID);
        try
        {
          m_BIContext.setEntries(objectPath, m_entries, ss != null, sc != null);
        }
        catch (Exception e)
        {
           // A failing save is logged and not rethrown, so the dialog event below still fires and
           // 0 is still returned.
           getErrorHandler().log(e.getMessage(), this.getClass().getName(), "handleApplyEvent");
        }
      }
    }

    fireDialogEvent(
        new DialogEvent(
          this, 0, request));

    return 0;
  }

  protected int handleDeleteEvent(QueryParameterProvider request)
  {
    // The name is recorded in m_removedUsers even when no entry matches it.
    String sUserRole = request.getQueryParameter("bi_usersRoles");
    m_removedUsers.addElement(sUserRole);

    AclEntry entry = null;
    if (m_entries != null)
    {
      // The scan does not stop at a match, so with duplicate names the last match is the one
      // removed, and each call removes at most one entry.
      for(Enumeration e = m_entries.elements(); e.hasMoreElements();)
      {
        AclEntry aclEntry = (AclEntry) e.nextElement();
        if (aclEntry.getUser() != null &&
            aclEntry.getUser().getName().equals(sUserRole))
          entry = aclEntry;
      }

      if (entry != null)
        m_entries.removeElement(entry);
    }

    return 0;
  }

  protected void processComponentInput(QueryParameterProvider request)
  {
    String sPrivilegesID = getEventOrigin();

    // The flags change only when the marker field is present, so a request from another form
    // leaves them as they were.
    if (request.getQueryParameter("bi_pi" + sPrivilegesID) != null)
    {
      if (request.getQueryParameter("bi_updateChildObjects" + sPrivilegesID) != null)
        setUpdateChildPrivileges(true);
      else
        setUpdateChildPrivileges(false);

      if (request.getQueryParameter("bi_updateSubfolders" + sPrivilegesID) != null)
        setUpdateSubfolderPrivileges(true);
      else
        setUpdateSubfolderPrivileges(false);
    }

    if (m_entries != null)
    {
      // Entries are changed in place, which is why the snapshots hold copies made by cloneEntries;
      // without the copies, getStateAsObjectNode would see no difference.
      for (Enumeration e = m_entries.elements(); e.hasMoreElements(); )
      {
        AclEntry entry = (AclEntry) e.nextElement();
        if (entry.getUser() != null)
        {
          // The privilege parameter is named by the user name plus the origin id. A missing
          // parameter, or a code that Privilege.getPrivilege does not map, leaves the entry
          // unchanged.
          String sPrivilegeCode =
            request.getQueryParameter(entry.getUser().getName() + sPrivilegesID);

          if (sPrivilegeCode != null)
          {
            Privilege privilege = Privilege.getPrivilege(sPrivilegeCode);
            if (privilege != null)
            {
              entry.setPrivilege(privilege);
            }
          }
        }
      }
    }
  }

  public BIContext getBIContext()
  {
    return m_BIContext;
  }

  public void setBIContext(BIContext biContext)
  {
    m_BIContext = biContext;
    if (m_usersRoles != null)
      m_usersRoles.setBIContext(m_BIContext);

    // take the user name from the session, if there is one
    try
    {
      // The user name comes from the BISession stored under the environment key session, when
      // there is one. A NamingException here is only logged and leaves the previous user name in
      // place.
      if (m_BIContext.getEnvironment() != null)
      {
        BISession session = (BISession) m_BIContext.getEnvironment().get("session");
        if (session != null && session.getBIUser() != null)
          setUserName(session.getBIUser().getName());
      }
    }
    catch (NamingException e)
    {
      getErrorHandler().log(e.getMessage(), this.getClass().getName(), "setBIContext");
    }
  }

  public void setObjectFullPathName(String objectPath)
  {
    // Uses object_name as the attribute that supplies the display name.
    setObjectFullPathName(objectPath, "object_name");
  }

  public void setObjectFullPathName(String objectPath, String name)
  {
    // The path is stored even when no context is set, and the flags are reset before loading, so
    // each newly chosen object starts with child update on and subfolder update off.
    m_objectPath = objectPath;

    // reset the update options to their defaults
    setUpdateChildPrivileges(true);
    setUpdateSubfolderPrivileges(false);

    // If anything fails after setPrivilegeEntries, the error is only logged, and the new entries
    // stay next to the previous type and name.
    if (m_BIContext != null && objectPath != null)
    {
      try
      {
        setPrivilegeEntries(m_BIContext.entries(objectPath));
        // There are three cases. An existing object with a non-empty path reads its attributes. An
        // empty path is the root folder, with an empty name. A folder being created gets type
        // Folder and a null name.
        if (!isCreatingNewFolder())
        {
          if (objectPath.length() > 0)
          {
            // The attribute named by name is requested together with object_type, so the caller
            // chooses which attribute supplies the display name.
            Attributes attrs = m_BIContext.getAttributes(objectPath, new String[]{"object_type", name});
            if (attrs != null)
            {
              setObjectType((String)attrs.get("object_type").get());
              setObjectName((String)attrs.get(name).get());
            }
          }
          else
          {
            // an empty path denotes the root folder
            setObjectType("Folder");
            setObjectName("");
          }
        }
        else
        {
          setObjectType("Folder");
          setObjectName(null);
        }
      }
      catch (Exception e)
      {
        getErrorHandler().log(e.getMessage(), this.getClass().getName(), "setObjectFullPathName");
      }
    }
  }

  public void setObjectType(String type)
  {
    // Forwarding keeps the child showing the same object type as this dialog; setObjectName,
    // setPrivilegeEntries and setRootName forward their values the same way.
    m_objectType = type;
    if (m_usersRoles != null)
      m_usersRoles.setObjectType(type);
  }

  public String getObjectType()
  {
    return m_objectType;
  }

  public void setObjectName(String sName)
  {
    m_objectName = sName;
    if (m_usersRoles != null)
      m_usersRoles.setObjectName(sName);
  }

  public String getObjectName()
  {
    return m_objectName;
  }

  public UINode getContentUINode(RenderingContext cc)
  {
    // The node is built once and reused on later renders, and it is given this dialog as its
    // privileges attribute.
    if (m_UINode == null)
      m_UINode = new PrivilegesBean(this);

    return m_UINode;
  }

  public String[] getPageButtonEvents()
  {
    // These two events map to the bi_cancel and bi_applyDlg branches of handleComponentEvent; the
    // label and short-description lookups below return null for anything else.
    return new String[]{"bi_cancel", "bi_applyDlg"};
  }

  public String getPageButtonEventLabel(String sEventValue)
  {
    if (sEventValue == null)
      return null;
    else if (sEventValue.equals("bi_cancel"))
      return getResourceString("cancel");
    else if (sEventValue.equals("bi_applyDlg"))
      return getResourceString("apply");

    return null;
  }

  public String getPageButtonEventShortDesc(String sEventValue)
  {
    if (sEventValue == null)
      return null;
    else if (sEventValue.equals("bi_cancel"))
      return getResourceString("cancelDesc");
    else if (sEventValue.equals("bi_applyDlg"))
      return getResourceString("applyDesc");

    return null;
  }

  public void setPrivilegeEntries(Vector entries)
  {
    m_entries = entries;
    if (m_usersRoles != null)
      m_usersRoles.setPrivilegeEntries(entries);
  }

  public Vector getPrivilegeEntries()
  {
    return m_entries;
  }

  public void setPrivilege(Privilege privilege)
  {
    m_privilege = privilege;
  }

  public Privilege getPrivilege()
  {
    return m_privilege;
  }

  public void setUserName(String userName)
  {
    m_userName = userName;
  }

  public String getUserName()
  {
    return m_userName;
  }

  public boolean isCreatingNewFolder()
  {
    return m_bNewFolder;
  }

  public void setCreatingNewFolder(boolean bNewFolder)
  {
    m_bNewFolder = bNewFolder;
  }

  public boolean isUpdateChildPrivileges()
  {
    return m_bUpdateChildPrivileges;
  }

  public void setUpdateChildPrivileges(boolean bUpdateChildren)
  {
    m_bUpdateChildPrivileges = bUpdateChildren;
  }

  public boolean isUpdateSubfolderPrivileges()
  {
    return m_bUpdateSubfolderPrivileges;
  }

  public void setUpdateSubfolderPrivileges(boolean bUpdateSubfolders)
  {
    m_bUpdateSubfolderPrivileges = bUpdateSubfolders;
  }

  public String getRootName()
  {
    // The localized rootName resource is only a fallback and is never stored in m_rootName.
    if (m_rootName != null)
      return m_rootName;

    return getResourceString("rootName");
  }

  public void setRootName(String rootname)
  {
    m_rootName = rootname;
    if (m_usersRoles != null)
      m_usersRoles.setRootName(m_rootName);
  }

  /**
   * Holds the restorable part of the dialog. One instance is the base snapshot and one the
   * checkpoint, and the state-node methods compare against, or restore from, whichever one
   * bCheckpoint selects.
   */
  class BaseState
  {
    public boolean bUsersRolesActive;
    public boolean bUpdateChildPrivileges;
    public boolean bUpdateSubfolderPrivileges;
    public Vector entries;
  }

  public void establishBaseState() throws ThinException
  {
    // The local snapshot is taken first, then the superclass records its own part; the checkpoint
    // variant below does the same with the other instance.
    _establishBaseState(m_baseState);
    super.establishBaseState();
  }

  public void establishCheckpointState() throws ThinException
  {

    _establishBaseState(m_checkpointState);
    super.establishCheckpointState();
  }

  private void _establishBaseState(BaseState state)
  {
    // The child counts as active only while it is the current child dialog, which is the same test
    // getStateAsObjectNode uses.
    if (m_usersRoles != null && getChildDialog() == m_usersRoles)
      state.bUsersRolesActive = true;
    else
      state.bUsersRolesActive = false;

    // clone the entries... ackk!
    state.entries = cloneEntries(m_entries);
    state.bUpdateChildPrivileges = isUpdateChildPrivileges();
    state.bUpdateSubfolderPrivileges = isUpdateSubfolderPrivileges();
  }

  private Vector cloneEntries(Vector theseEntries)
  {
    // Builds new AclEntryImpl objects that hold the same User and Privilege references. A null
    // vector gives null, which makes getStateAsObjectNode skip the entry comparison.
    Vector newEntries = null;
    if (theseEntries != null)
    {
      newEntries = new Vector();
      for(int i = 0; i < theseEntries.size(); i++)
      {
        AclEntry theEntry = (AclEntry) theseEntries.elementAt(i);
        newEntries.addElement(new AclEntryImpl(theEntry.getUser(), theEntry.getPrivilege()));
      }
    }

    return newEntries;
  }


  public void resetChildDialog()
  {
    // Detaches whatever child dialog is active, not only the users/roles one, and does nothing
    // when there is none.
    PageThinBeanUI child = getChildDialog();
    if (child != null)
    {
      removeChild(child);
      setChildDialog(null);
    }
  }

  public void setStateAsObjectNode(ObjectNode node, boolean bCheckpoint)
    throws ThinException
  {
    // Superclass state is restored before the local fields.
    super.setStateAsObjectNode(node, bCheckpoint);

    PropertyNode pn = null;

    // Each value is taken from the node when the node has that property, and from the selected
    // snapshot otherwise. This matches getStateAsObjectNode, which writes only changed values, so
    // a null node restores the snapshot as it is.
    pn = (node != null) ? node.getProperty(ADDUSERSROLES_ACTIVE_ID) : null;
    boolean bUsersRolesActive = (pn != null) ?
      pn.getValueAsBoolean() :
      (bCheckpoint ? m_checkpointState.bUsersRolesActive : m_baseState.bUsersRolesActive);


    // Showing the child again also resets its own base and checkpoint states.
    if (bUsersRolesActive)
      showAddUsersRoles();
    else
      resetChildDialog();

    if (m_usersRoles != null)
      m_usersRoles.setCanceled(false);

    // start from the saved entries; the node only holds the differences
    setPrivilegeEntries(cloneEntries(
                  bCheckpoint ? m_checkpointState.entries :
                    m_baseState.entries));

    // Deletions are replayed before updates. Each list is read as index 0, 1, … until the first
    // missing key, the same numbering getStateAsObjectNode writes, and a deleted name that is not
    // found is skipped.
    if (node != null)
    {
      // process deletions first
      int nEntry = 0;
      while (true)
      {
        pn = node.getProperty(REMOVED_ACL_ID + Integer.toString(nEntry));
        if (pn == null)
          break;

        int nDeletedIndex = getAclEntryIndex(m_entries, pn.getValueAsString());
        if (nDeletedIndex >= 0)
          m_entries.remove(nDeletedIndex);

        ++nEntry;
      }

      // add/changes next
      Vector allUsers = null;
      String sUser = null;
      nEntry = 0;
      while (true)
      {
        pn = node.getProperty(UPDATED_ACL_USER_ID +
          Integer.toString(nEntry));
        if (pn == null)
          break;

        // The full user list is fetched once, and only when at least one update exists, because a
        // stored name has to be turned back into a User. If the list cannot be read, the remaining
        // updates are dropped.
        if (allUsers == null)
        {
          try
          {
            allUsers = m_BIContext.getAllUsers();
          }
          catch (NamingException e)
          {
            getErrorHandler().log(e.getMessage(), this.getClass().getName(), "setStateAsObjectNode()");
          }
        }

        if (allUsers == null)
          break;

        sUser = pn.getValueAsString();
        pn = node.getProperty(UPDATED_ACL_PRIVILEGE_ID +
                Integer.toString(nEntry));
        // The privilege is rebuilt from the integer that getStateAsObjectNode wrote from
        // getPrivilege().getValue().
        Privilege privilege = new Privilege(pn.getValueAsInteger());
        AclEntry newEntry = new AclEntryImpl(getUser(allUsers, sUser), privilege );

        // see if this new entry replaces an existing one or is a totally new entry
        int nReplacementIndex = getAclEntryIndex(m_entries, sUser);
        // Entries are matched by user name. For example, if the snapshot holds user1 and user2 and
        // the node holds u0=user2 and u1=user3, then user2 is replaced in place and user3 is
        // appended.
        if (nReplacementIndex == -1) // must be new
          m_entries.add(newEntry);
        else // seems to be a modified entry
          m_entries.setElementAt(newEntry, nReplacementIndex);

        ++nEntry;
      }
    }

    // The flags are restored last, through the setters, using the same node-or-snapshot rule.
    pn = (node != null) ? node.getProperty(UPDATE_CHILD_PRIVILEGES_ID) : null;
    boolean bUpdateChildPrivileges = (pn != null) ?
      pn.getValueAsBoolean() :
      (bCheckpoint ? m_checkpointState.bUpdateChildPrivileges : m_baseState.bUpdateChildPrivileges);

    setUpdateChildPrivileges(bUpdateChildPrivileges);

    pn = (node != null) ? node.getProperty(UPDATE_SUBFOLDER_PRIVILEGES_ID) : null;
    boolean bUpdateSubfolderPrivileges = (pn != null) ?
      pn.getValueAsBoolean() :
      (bCheckpoint ? m_checkpointState.bUpdateSubfolderPrivileges : m_baseState.bUpdateSubfolderPrivileges);

    setUpdateSubfolderPrivileges(bUpdateSubfolderPrivileges);
  }

  User getUser(Vector allUsers, String userName)
  {
    // This is an exact-name linear search. It returns null when no user has that name, and the
    // rebuilt entry then holds a null user.
    for (int i = 0; i < allUsers.size(); i++)
    {
      User u = (User) allUsers.elementAt(i);
      if (u.getName().equals(userName))
        return u;
    }

    return null;
  }

  public ObjectNode getStateAsObjectNode(String sID, boolean bCheckpoint)
    throws ThinException
  {
    // A non-null superclass node is reused so that all properties end up in one node. Null is
    // returned when neither the superclass nor this class found a change.
    ObjectNode node = super.getStateAsObjectNode(sID, bCheckpoint);
    ObjectNode mainNode = null;
    boolean bSomethingChanged = false;
    if (node != null)
    {
      bSomethingChanged = true;
      mainNode = node;
    }
    else
    {
      mainNode = new ObjectNode(sID);
    }

    boolean bUsersRolesActive = false;
    if (m_usersRoles != null && getChildDialog() == m_usersRoles)
      bUsersRolesActive = true;

    if (bUsersRolesActive != (bCheckpoint ? m_checkpointState.bUsersRolesActive : m_baseState.bUsersRolesActive))
    {
      bSomethingChanged = true;
      mainNode.addProperty(ADDUSERSROLES_ACTIVE_ID, bUsersRolesActive);
    }

    Vector oldEntries = (bCheckpoint ? m_checkpointState.entries : m_baseState.entries);

    // Get the deltas for settings.  We have to go through this logic in order to process
    // deletions, too.
    if (oldEntries != null)
    {
      // Removals have their own index sequence starting at 0. For example, a snapshot of user1,
      // user2, user3 and current entries of user2 gives r0=user1 and r1=user3.
      int nUpdateIndex = 0;
      String sOldUserName = null;
      for(int i = 0; i < oldEntries.size(); i++)
      {
        sOldUserName = ((AclEntry)oldEntries.elementAt(i)).getUser().getName();
        if (getAclEntry(m_entries, sOldUserName) == null)
        {
          bSomethingChanged = true;
          mainNode.addProperty(REMOVED_ACL_ID + Integer.toString(nUpdateIndex), sOldUserName);
          ++nUpdateIndex;
        }
      }

      // process entries that are new or whose privilege has changed
      nUpdateIndex = 0;
      // Updates restart at 0 and write one u/p pair for each entry that is new or whose privilege
      // differs from the snapshot; unchanged entries are left out.
      AclEntry oldEntry = null;
      for(int i = 0; i < m_entries.size(); i++)
      {
        AclEntry newEntry = (AclEntry) m_entries.elementAt(i);
        oldEntry = getAclEntry(oldEntries, newEntry.getUser().getName());
        if (oldEntry == null || !oldEntry.getPrivilege().equals(newEntry.getPrivilege()))
        {
          bSomethingChanged = true;
          mainNode.addProperty(UPDATED_ACL_USER_ID + Integer.toString(nUpdateIndex),
            newEntry.getUser().getName());
          mainNode.addProperty(UPDATED_ACL_PRIVILEGE_ID + Integer.toString(nUpdateIndex),
            newEntry.getPrivilege().getValue());
          ++nUpdateIndex;
        }
      }
    }

    // A flag is written only when it differs from the snapshot, which is the counterpart of the
    // fallback in setStateAsObjectNode.
    boolean bUpdateChildPrivileges = isUpdateChildPrivileges();
    if (bUpdateChildPrivileges != (bCheckpoint ? m_checkpointState.bUpdateChildPrivileges : m_baseState.bUpdateChildPrivileges))
    {
      bSomethingChanged = true;
      mainNode.addProperty(UPDATE_CHILD_PRIVILEGES_ID, bUpdateChildPrivileges);
    }

    boolean bUpdateSubfolderPrivileges = isUpdateSubfolderPrivileges();
    if (bUpdateSubfolderPrivileges != (bCheckpoint ? m_checkpointState.bUpdateSubfolderPrivileges : m_baseState.bUpdateSubfolderPrivileges))
    {
      bSomethingChanged = true;
      mainNode.addProperty(UPDATE_SUBFOLDER_PRIVILEGES_ID, bUpdateSubfolderPrivileges);
    }


    return (bSomethingChanged ? mainNode : null);
  }

  private AclEntry getAclEntry(Vector entries, String user)
  {
    // Compares user names exactly and returns the first match; getAclEntryIndex below applies the
    // same rule but returns the position.
    for (int i = 0; i < entries.size(); i++)
    {
      AclEntry entry = (AclEntry) entries.elementAt(i);
      if (entry.getUser().getName().equals(user))
        return entry;
    }

    return null;
  }

  private int getAclEntryIndex(Vector entries, String user)
  {
    for (int i = 0; i < entries.size(); i++)
    {
      AclEntry entry = (AclEntry) entries.elementAt(i);
      if (entry.getUser().getName().equals(user))
        return i;
    }

    return -1;
  }

  protected String m_defaultName = "priv";
  protected BIContext m_BIContext;
  protected UINode m_UINode;
  protected Vector m_entries;
  protected Vector m_removedUsers = new Vector();
  protected String m_objectPath;
  protected String m_objectType;
  protected String m_objectName;
  protected String m_userName;
  protected String m_rootName = null;
  protected AddUsersRoles m_usersRoles;
  protected Privilege m_privilege;
  /**
   * Selects the Folder-with-null-name branch of setObjectFullPathName.
   */
  protected boolean m_bNewFolder;
  protected boolean m_bUpdateChildPrivileges;
  protected boolean m_bUpdateSubfolderPrivileges;

  /**
   * Filled by establishBaseState and establishCheckpointState; until then they hold false flags
   * and null entries.
   */
  private BaseState m_baseState = new BaseState();
  private BaseState m_checkpointState = new BaseState();

  /**
   * These are property names in the state node. The three ACL keys get an index appended, so the
   * first updated entry is stored as u0 and p0.
   */
  private final static String ADDUSERSROLES_ACTIVE_ID = "aur";
  private final static String REMOVED_ACL_ID = "r";
  private final static String UPDATED_ACL_USER_ID = "u";
  private final static String UPDATED_ACL_PRIVILEGE_ID = "p";
  private final static String UPDATE_CHILD_PRIVILEGES_ID = "ucp";
  private final static String UPDATE_SUBFOLDER_PRIVILEGES_ID = "usp";
}
