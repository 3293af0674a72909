package oracle.olap.awm.dataobject.olapi;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.ACLDocument;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.AccessControlEntry;
import oracle.olapi.metadata.mdm.MdmObject;

/**
 * One instance set of a data security policy: a realm that grants the users of an ACL access to
 * the members (of a dimension) or cells (of a cube) chosen by an enumeration rule.
 * <p>
 * The instance set belongs to a UDataSecurityDO and stands on that policy's dimension or cube
 * (the metadata object given to the constructor). An instance set read from the database is
 * built from its realm (URealmDO); a new one is built with a null realm and filled in by the
 * general panel through instantiateInstanceSet.
 * <p>
 * The general panel does not change the database directly: it records an "ACL management"
 * request (mode 1 create, 2 update, 3 delete; 0 nothing pending, see clearACLManagement) with
 * setACLCreateUpdateInformation or setACLDeleteDocument. A create carries the request out through
 * the data security object (its policy, the ACL document and the realm), an update through
 * ACLDocument; a delete request removes the ACL resource from the XML repository with
 * DBMS_XDB.DELETERESOURCE.
 */
public class UInstanceSetDO extends UModelDO
{
  /**
   * Modes of the pending ACL request; performACLManagement carries out none for any other value
   * and only clears it.
   */
  public static final int ACL_NONE = 0;
  public static final int ACL_CREATE = 1;
  public static final int ACL_UPDATE = 2;
  public static final int ACL_DELETE = 3;

  /**
   * @param dataSecurityDO the policy that owns the instance set
   * @param workspaceDO the workspace of the secured object
   * @param securedObject the policy's dimension (MdmPrimaryDimension) or cube (MdmCube)
   * @param realmDO the realm read from the database, or null for a new instance set
   */
  public UInstanceSetDO(UDataSecurityDO dataSecurityDO, WorkspaceDO workspaceDO,
                        MdmObject securedObject, URealmDO realmDO)
  {
    super(workspaceDO, securedObject);
    m_dataSecurityDO = dataSecurityDO;
    m_realmDO = realmDO;
    // The metadata object is the secured dimension or cube, whose name readNames copied; the
    // instance set's own name is its ACL's (or empty while new).
    setName(null);
    // readNames judged existence by the secured object; the instance set exists only when read.
    m_isCreate = realmDO == null;
    // A null realm marks a new instance set; it counts as not existing until create has run.
    setExists(realmDO != null);
    if (realmDO != null)
    {
      m_enumRule = realmDO.getRealm();
      m_aclDO = realmDO.getACLDO();
      // Without a read ACL object, the name falls back to the realm's ACL string.
      setName(m_aclDO != null ? m_aclDO.getName() : realmDO.getACL());
      if (m_aclDO != null)
        m_aclDescription = m_aclDO.getDescription();
    }
  }

  public UDataSecurityDO getDataSecurityDO()
  {
    return m_dataSecurityDO;
  }

  public URealmDO getRealmDO()
  {
    return m_realmDO;
  }

  /**
   * Fills a new instance set from the general panel. The name given becomes the instance set's
   * name and the ACL's name; the rule is the member (or cell) selection.
   */
  public void instantiateInstanceSet(UDataSecurityDO dataSecurityDO, String aclName,
                                     String instanceSetName, String aclDescription,
                                     String enumRule)
  {
    // The policy given here replaces the one given to the constructor.
    m_dataSecurityDO = dataSecurityDO;
    m_aclName = aclName;
    setName(instanceSetName);
    m_aclDescription = aclDescription;
    m_enumRule = enumRule;
  }

  /** The ACL's name: the one given last, else that of the ACL read with the realm, else the name. */
  public String getACLName()
  {
    // The name set last wins, then the read ACL's name, then the instance set's own name, so a new
    // instance set without an ACL name shows its own.
    if (m_aclName != null)
      return m_aclName;
    if (m_aclDO != null && m_aclDO.getName() != null)
      return m_aclDO.getName();
    return getName();
  }

  public void setACLName(String aclName)
  {
    m_aclName = aclName;
  }

  public String getACLDescription()
  {
    return m_aclDescription;
  }

  public void setACLDescription(String description)
  {
    m_aclDescription = description;
  }

  public UACLDO getACLDO()
  {
    return m_aclDO;
  }

  public void setACLDO(UACLDO aclDO)
  {
    m_aclDO = aclDO;
    // The read ACL's description is taken only when none is set, so a description entered in the
    // panel is kept.
    if (aclDO != null && m_aclDescription == null)
      m_aclDescription = aclDO.getDescription();
  }

  public ACLDocument getACLDocument()
  {
    return m_aclDocument;
  }

  public void setACLDocument(ACLDocument document)
  {
    m_aclDocument = document;
  }

  /** The enumeration rule (the realm's selection), or null while none is set. */
  public String getEnumRule()
  {
    return m_enumRule;
  }

  public void setEnumRule(String enumRule)
  {
    m_enumRule = enumRule;
  }

  /** The rule used when nothing is selected; the general panel sets "1 = 1" when none is defined. */
  public String getDefaultEnumRule()
  {
    return m_defaultEnumRule;
  }

  public void setDefaultEnumRule(String rule)
  {
    m_defaultEnumRule = rule;
  }

  /** Whether the member-selection tab has already been filled during the current edit. */
  public boolean getInitializePanelOnEditState()
  {
    return m_initializePanelOnEditState;
  }

  public void setInitializePanelOnEditState(boolean state)
  {
    m_initializePanelOnEditState = state;
  }

  /* ACL management requests recorded by the general panel */

  public void clearACLManagement()
  {
    m_aclManagementMode = ACL_NONE;
    // An empty list, not null, so getPendingAccessControlEntries never returns null.
    m_pendingEntries = new ArrayList<AccessControlEntry>();
    m_pendingACLName = null;
    m_pendingACLDescription = null;
    m_pendingRule = null;
    m_pendingDeletePath = null;
  }

  /** ACL_CREATE (1), ACL_UPDATE (2), ACL_DELETE (3) or ACL_NONE (0). */
  public void setACLManagementMode(int mode)
  {
    m_aclManagementMode = mode;
  }

  public int getACLManagementMode()
  {
    return m_aclManagementMode;
  }

  public void setACLCreateUpdateInformation(List<AccessControlEntry> entries, String aclName,
                                            String aclDescription, String rule)
  {
    // The entries are copied, so later changes to the caller's list do not reach the request; null
    // stands for no entries.
    m_pendingEntries = entries == null ? new ArrayList<AccessControlEntry>()
                                       : new ArrayList<AccessControlEntry>(entries);
    m_pendingACLName = aclName;
    m_pendingACLDescription = aclDescription;
    m_pendingRule = rule;
  }

  public List<AccessControlEntry> getPendingAccessControlEntries()
  {
    return m_pendingEntries;
  }

  public String getPendingEnumRule()
  {
    return m_pendingRule;
  }

  /** The repository path of the ACL document to delete. */
  public void setACLDeleteDocument(String aclPath)
  {
    m_pendingDeletePath = aclPath;
  }

  public String getACLDeleteDocument()
  {
    return m_pendingDeletePath;
  }

  /* Persistence: only the pending ACL request; the OLAP metadata is not changed here. */

  public void create(Connection connection) throws Exception
  {
    // Marked existing only after the request is carried out; when it throws, the instance set
    // stays new.
    performACLManagement(connection);
    m_isCreate = false;
    setExists(true);
  }

  public void update(Connection connection, DataObject dataObject) throws Exception
  {
    // A source that is not an instance set makes this object run its own request.
    UInstanceSetDO edited = dataObject instanceof UInstanceSetDO ? (UInstanceSetDO)dataObject : this;
    edited.performACLManagement(connection);
    // The edited copy holds the results of its request (names, description, rule and documents);
    // they are copied back onto this object.
    if (edited != this)
      copyInstanceSetState(edited);
  }

  public void delete(Connection connection) throws SQLException
  {
    // The repository resource is removed only when a delete path was recorded; the policy then
    // drops this instance set either way.
    if (m_pendingDeletePath != null)
      deleteACLResource(connection, m_pendingDeletePath);
    if (m_dataSecurityDO != null)
      m_dataSecurityDO.removeInstanceSetDO(this);
    setExists(false);
  }

  /**
   * Carries out the recorded request and then clears it. A create or update takes the recorded
   * name, description and rule as the instance set's own.
   */
  void performACLManagement(Connection connection) throws SQLException
  {
    // The request is cleared only at the end; when a call throws, clearACLManagement is not
    // reached and the request stays pending.
    int mode = m_aclManagementMode;
    if (mode == ACL_CREATE || mode == ACL_UPDATE)
    {
      String user = m_dataSecurityDO != null ? m_dataSecurityDO.getCurrentUser() : null;
      // The document is built for every create or update, also when the policy makes the ACL
      // document itself, and is kept below as m_aclDocument.
      ACLDocument document = new ACLDocument(user, m_pendingACLName, m_pendingACLDescription,
                                             connection);
      // The policy's own document: its realm (the rule) is appended to the object's policy.
      if (mode == ACL_CREATE && m_dataSecurityDO != null)
        m_dataSecurityDO.createACLDocument(m_pendingEntries, m_pendingACLName, m_pendingACLDescription,
                                           m_pendingRule);
      else if (mode == ACL_CREATE)
        document.createACLDocument(m_pendingEntries);
      else
        document.updateACLDocument(m_pendingEntries);
      // The recorded values become the instance set's own only after the database call has
      // returned. A null rule keeps the current rule, but a null name or description replaces the
      // current one.
      m_aclDocument = document;
      m_aclName = m_pendingACLName;
      m_aclDescription = m_pendingACLDescription;
      if (m_pendingRule != null)
        m_enumRule = m_pendingRule;
    }
    else if (mode == ACL_DELETE && m_pendingDeletePath != null)
    {
      deleteACLResource(connection, m_pendingDeletePath);
    }
    // Runs for every mode, including a delete without a path, so each recorded request is carried
    // out at most once.
    clearACLManagement();
  }

  private static void deleteACLResource(Connection connection, String path) throws SQLException
  {
    // The path is bound as a parameter, so quotes in it need no escaping in the PL/SQL block.
    CallableStatement call = connection.prepareCall("begin dbms_xdb.deleteresource(?); end;");
    try
    {
      call.setString(1, path);
      call.execute();
    }
    finally
    {
      // The statement is closed even when the call fails.
      call.close();
    }
  }

  private void copyInstanceSetState(UInstanceSetDO other)
  {
    // The realm, the policy and the pending request are not copied here; copyState copies the
    // first two itself.
    setName(other.getName());
    m_aclName = other.m_aclName;
    m_aclDescription = other.m_aclDescription;
    m_enumRule = other.m_enumRule;
    m_defaultEnumRule = other.m_defaultEnumRule;
    m_aclDO = other.m_aclDO;
    m_aclDocument = other.m_aclDocument;
  }

  public void copyState(DataObject dataObject)
  {
    // A source that is not an instance set gives only the base state.
    super.copyState(dataObject);
    if (dataObject instanceof UInstanceSetDO)
    {
      UInstanceSetDO other = (UInstanceSetDO)dataObject;
      m_dataSecurityDO = other.m_dataSecurityDO;
      m_realmDO = other.m_realmDO;
      copyInstanceSetState(other);
    }
  }

  /**
   * All instance sets of a policy stand on the same dimension or cube, so they are told apart by
   * name (case-insensitive, as the names are stored upper-case); unnamed ones only by identity.
   */
  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    // An unnamed instance set equals only itself.
    if (!(object instanceof UInstanceSetDO) || getName() == null)
      return false;
    return getName().equalsIgnoreCase(((UInstanceSetDO)object).getName());
  }

  public int hashCode()
  {
    // The name is upper-cased so names that equals finds equal hash alike: "sales" and "SALES"
    // give the same hash.
    return getName() == null ? System.identityHashCode(this) : getName().toUpperCase().hashCode();
  }

  private UDataSecurityDO m_dataSecurityDO;
  private URealmDO m_realmDO;
  private UACLDO m_aclDO;
  private ACLDocument m_aclDocument;
  private String m_aclName;
  private String m_aclDescription;
  private String m_enumRule;
  private String m_defaultEnumRule;
  private boolean m_initializePanelOnEditState;

  /**
   * No request is pending until the general panel records one.
   */
  private int m_aclManagementMode = ACL_NONE;
  private List<AccessControlEntry> m_pendingEntries = new ArrayList<AccessControlEntry>();
  private String m_pendingACLName;
  private String m_pendingACLDescription;
  private String m_pendingRule;
  private String m_pendingDeletePath;
}
