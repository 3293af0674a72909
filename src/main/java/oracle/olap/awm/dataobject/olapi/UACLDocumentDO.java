package oracle.olap.awm.dataobject.olapi;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.ACLDocument;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.AccessControlEntry;
import oracle.olap.awm.util.Logger;

/**
 * One ACL document of the database's data security: its name, description and access control
 * entries. The property viewer reads the schemas (the users and roles offered for entries) and,
 * when editing, the stored entries; the general panel fills the name, description and entries,
 * which create and update write through ACLDocument.
 */
public class UACLDocumentDO extends UModelDO
{
  /** A new document of the folder, named by the general panel. */
  public UACLDocumentDO(UACLDocumentFolderDO parentDO)
  {
    this(parentDO, null);
    // Marks a document not yet written; create clears it.
    m_isCreate = true;
    setExists(false);
  }

  /** A stored document of the folder; its description is taken from the folder's list if read. */
  public UACLDocumentDO(UACLDocumentFolderDO parentDO, String name)
  {
    // The document works on the folder's database.
    super(parentDO.getDatabaseDO());
    m_parentDO = parentDO;
    setName(name);
    m_aclName = name;
    // Only a named document counts as stored.
    setExists(name != null);
    // The description comes from the folder's last read list, matched case-insensitively. It stays
    // null if that list was not read or lacks the name.
    UACLDO aclDO = name == null ? null : parentDO.getDocument(name);
    if (aclDO != null)
      m_aclDescription = aclDO.getDescription();
  }

  public UACLDocumentFolderDO getParentDO()
  {
    return m_parentDO;
  }

  public String getACLName()
  {
    return m_aclName;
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

  /** The entries the next create or update writes. */
  public void setAccessControlEntryList(List<AccessControlEntry> entries)
  {
    // A copy, so later changes to the caller's list do not change what is written; null means no
    // entries.
    m_entries = entries == null ? new ArrayList<AccessControlEntry>()
                                : new ArrayList<AccessControlEntry>(entries);
  }

  public List<AccessControlEntry> getAccessControlEntryList()
  {
    return m_entries;
  }

  /** The stored entries read by readACLDocument (empty before). */
  public ArrayList getACEDOs()
  {
    // A new empty list on each call until a document is read.
    return m_document == null ? new ArrayList() : m_document.getACEDOs();
  }

  /** Reads the stored entries of the named document. */
  public void readACLDocument(String name)
  {
    // Each call replaces the document read before, so getACEDOs gives the entries of the last name
    // read, which need not be this object's name.
    m_document = new ACLDocument(getUsername(), name, m_aclDescription, getConnection());
    m_document.readACLDocument(name);
  }

  /**
   * Reads the names of the database's users and roles that start with the prefix given (all of
   * them for an empty prefix), sorted; on a database error the list is left empty and logged.
   */
  public void readSchemas(String prefix)
  {
    List<String> schemas = new ArrayList<String>();
    Connection conn = getConnection();
    if (conn != null)
    {
      try
      {
        PreparedStatement stmt = conn.prepareStatement(
          "SELECT name FROM (SELECT username name FROM all_users UNION SELECT role name FROM dba_roles) " +
          "WHERE name LIKE ? ORDER BY name");
        try
        {
          // The prefix is matched in upper case: "sc" matches names starting with SC, and null or
          // empty matches every name. A _ or % in the prefix acts as a LIKE wildcard.
          stmt.setString(1, (prefix == null ? "" : prefix.toUpperCase()) + "%");
          ResultSet rs = stmt.executeQuery();
          while (rs.next())
            schemas.add(rs.getString(1));
          rs.close();
        }
        finally
        {
          stmt.close();
        }
      }
      catch (SQLException sqle)
      {
        Logger.logDebug("UACLDocumentDO.readSchemas", "SQL Exception occurred: " + sqle); //NLS-IGNORE
      }
    }
    // Replaced even after an error or with no connection, so schemas read for an earlier prefix
    // never remain.
    m_schemas = schemas;
  }

  public List<String> getSchemas()
  {
    return m_schemas;
  }

  public void create(Connection connection) throws Exception
  {
    // Written under the name the general panel set; the object then takes that name, which update
    // and delete use.
    ACLDocument document = new ACLDocument(getUsername(), m_aclName, m_aclDescription, connection);
    document.createACLDocument(m_entries);
    m_document = document;
    setName(m_aclName);
    m_isCreate = false;
    setExists(true);
  }

  public void update(Connection connection, DataObject dataObject) throws Exception
  {
    // The edited copy gives the description and entries; the name stays this object's, so an
    // update never renames. Any other data object means this one's own values.
    UACLDocumentDO edited = dataObject instanceof UACLDocumentDO ? (UACLDocumentDO)dataObject : this;
    ACLDocument document = new ACLDocument(getUsername(), getName(), edited.m_aclDescription, connection);
    document.updateACLDocument(edited.m_entries);
    // Taken over only once updateACLDocument returned; on an exception this object keeps its old
    // values. The entry list is shared with the edited copy.
    m_aclDescription = edited.m_aclDescription;
    m_entries = edited.m_entries;
  }

  /** Removes the document's resource from the XML repository. */
  public void delete(Connection connection) throws SQLException
  {
    // The resource is named by getName, the name the document was created or read under.
    CallableStatement call = connection.prepareCall("begin dbms_xdb.deleteresource(?); end;");
    try
    {
      call.setString(1, getName());
      call.execute();
    }
    finally
    {
      call.close();
    }
    // Only after the call succeeded; on an error the document still counts as existing.
    setExists(false);
  }

  public void copyState(DataObject dataObject)
  {
    super.copyState(dataObject);
    if (dataObject instanceof UACLDocumentDO)
    {
      UACLDocumentDO other = (UACLDocumentDO)dataObject;
      // The entry list, document and schema list are shared with the other object, not copied.
      m_parentDO = other.m_parentDO;
      m_aclName = other.m_aclName;
      m_aclDescription = other.m_aclDescription;
      m_entries = other.m_entries;
      m_document = other.m_document;
      m_schemas = other.m_schemas;
    }
  }

  /** Documents are told apart by name, case-insensitively; unnamed ones only by identity. */
  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    // An unnamed document equals only itself.
    if (!(object instanceof UACLDocumentDO) || getName() == null)
      return false;
    return getName().equalsIgnoreCase(((UACLDocumentDO)object).getName());
  }

  public int hashCode()
  {
    // Upper case matches equals, so "Acl1" and "ACL1" hash alike. The hash follows the name, so
    // take the object out of a hashed set or map before create or setName changes it.
    return getName() == null ? System.identityHashCode(this) : getName().toUpperCase().hashCode();
  }

  private UACLDocumentFolderDO m_parentDO;
  private String m_aclName;
  private String m_aclDescription;
  private List<AccessControlEntry> m_entries = new ArrayList<AccessControlEntry>();
  private ACLDocument m_document;
  private List<String> m_schemas = new ArrayList<String>();
}
