package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ORASUtil;

/**
 * The folder of the ACL documents of the database's data security (the navigator's "documents"
 * folder under a database). The navigator builds it with whether the current user has the
 * OLAP_XS_ADMIN role (the privilege state) and whether the database's compatibility supports
 * documents; the folder's panel shows a message instead of the list when either is false.
 */
public class UACLDocumentFolderDO extends UModelDO
{
  /**
   * @param databaseDO the database whose ACL documents are listed
   * @param privilegeState whether the current user may administer data security
   * @param supported whether the database supports ACL documents
   */
  public UACLDocumentFolderDO(DatabaseDO databaseDO, boolean privilegeState, boolean supported)
  {
    // The folder and its documents read through this database's connection.
    super(databaseDO);
    m_privilegeState = privilegeState;
    m_supported = supported;
    // The folder always exists; it is never created or deleted itself.
    setExists(true);
  }

  public boolean getPrivilegeState()
  {
    return m_privilegeState;
  }

  public boolean isSupported()
  {
    return m_supported;
  }

  /**
   * Reads the ACL documents of the data security roles class; on a database error the list is
   * left empty and the error logged.
   */
  public void readDocumentList()
  {
    List<UACLDO> documents = new ArrayList<UACLDO>();
    try
    {
      // Only the documents of the data security roles class are listed.
      for (Object aclDO : ORASUtil.getACLDOsInDataSecurityRolesClass(getConnection()))
        documents.add((UACLDO)aclDO);
    }
    catch (SQLException sqle)
    {
      Logger.logDebug("UACLDocumentFolderDO.readDocumentList", "SQL Exception occurred: " + sqle); //NLS-IGNORE
    }
    // Replaced even after an error, so a failed read never leaves an earlier list, and getDocument
    // then finds nothing.
    m_documents = documents;
  }

  /** The documents read last by readDocumentList (empty before). */
  public List<UACLDO> getDocuments()
  {
    return m_documents;
  }

  /** The document of that name in the list read last, or null. */
  public UACLDO getDocument(String name)
  {
    for (UACLDO aclDO : m_documents)
      if (aclDO.getName() != null && aclDO.getName().equalsIgnoreCase(name))
        return aclDO;
    return null;
  }

  public boolean equals(Object object)
  {
    // One folder per database object: folders are equal when they share the very same DatabaseDO,
    // matching the identity hash below.
    return object instanceof UACLDocumentFolderDO
        && ((UACLDocumentFolderDO)object).getDatabaseDO() == getDatabaseDO();
  }

  public int hashCode()
  {
    return System.identityHashCode(getDatabaseDO());
  }

  private final boolean m_privilegeState;
  private final boolean m_supported;
  private List<UACLDO> m_documents = new ArrayList<UACLDO>();
}
