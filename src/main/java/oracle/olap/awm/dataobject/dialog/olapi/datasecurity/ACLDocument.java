/*
 * Holds one access control list, with its name, description, database connection and current user,
 * and reads or writes its entries through ORASUtil. readACLDocument replaces the stored name with
 * the given path and loads the entry data objects from the database. If that load throws a
 * SQLException, it reports the error, logs it and stores an empty list. createACLDocument hands
 * the name, description and entries to ORASUtil's createACL, reports a failure and throws it
 * again. The other members are plain accessors for the ID, the ACL data object and two separate
 * entry lists.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.xml.namespace.QName;

import oracle.olap.awm.dataobject.olapi.UACEDO;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ORASUtil;

/**
 * The tree viewer builds one instance per ACL path for each build; the connection is only stored
 * here and is never opened or closed by this class.
 */
public class ACLDocument
{

  /**
   * Same as the five-argument constructor with bNamed set to true.
   */
  public ACLDocument(String currentUser, String aclName, String aclDescription, Connection conn)
    {
      m_conn     = conn;
      m_aclName = aclName;
      m_aclDescription = aclDescription;
      m_currentUser = currentUser;
      m_isNamed = true;
    }

  public ACLDocument(String currentUser, String aclName, String aclDescription, Connection conn, boolean bNamed)
    {
      m_conn     = conn;
      m_aclName = aclName;
      m_aclDescription = aclDescription;
      m_currentUser = currentUser;
      m_isNamed = bNamed;
    }

  public void setACLID(String ID)
    {
      m_aclID = ID;
    }
  public String getACLID()
    {
      return m_aclID;
    }
  /**
   * The setters for m_aceList and m_aceDOs keep the list reference they are given, and the getters
   * return that same object, so callers share the list with this document.
   */
  public void setACEs(List<UACEDO> aceList)
    {
      m_aceList = aceList;
    }
  public List<UACEDO> getACEs()
    {
      return m_aceList;
    }
  public void setACLDO(UACLDO aclDO)
    {
      m_aclDO = aclDO;
    }
  public UACLDO getACLDO()
    {
      return m_aclDO;
    }
  public void setACEDOs(ArrayList<UACEDO> aceDOs)
    {
      m_aceDOs = aceDOs;
    }
  public ArrayList<UACEDO> getACEDOs()
    {
      return m_aceDOs;
    }
  // ACL Document naming function
  public String getDocumentPath()
    {
      return m_aclName;
    }

  public static int getPrivilegeDetailFromACE(UACEDO aceDO)
  {
    int iPrivilege = 0;
    List aceQNamePrivs = null;
    for (Iterator i = aceQNamePrivs.iterator(); i.hasNext();)
    {
      QName privilege = (QName)i.next();
      String sPriv = privilege.getLocalPart();
      if (sPriv.compareToIgnoreCase("select") == 0 ||
          sPriv.compareToIgnoreCase("read-contents") == 0)
      {
        iPrivilege += 1;
      }
      else if (sPriv.compareToIgnoreCase("insert") == 0)
      {
        iPrivilege += 10;
      }
      else if (sPriv.compareToIgnoreCase("update") == 0)
      {
        iPrivilege += 100;
      }
      else if (sPriv.compareToIgnoreCase("delete") == 0)
      {
        iPrivilege += 1000;
      }
    }
    return iPrivilege;
  }

  public String getACLIDFromDocument()
    {
      String sDocName = this.m_aclName;
      m_aclID     = null;
      return m_aclID;
    }
  // ACL ID naming function
  public String getDocumentFromACLID()
    {
      return m_aclName;
    }
    // ACL Document read function
  public void readACLDocument(String ACLDocument)
    {
      // The argument becomes the new ACL name before the read, so later getDocumentPath calls
      // return this path.
      m_aclName = ACLDocument;
      m_me = this;
      // Starts as an empty list, so a failed read still stores an empty list and the tree viewer
      // then shows an empty folder for this path.
      ArrayList aceDOs = new ArrayList();
      try
      {
        aceDOs = ORASUtil.getACEDOs(this.m_conn, ACLDocument);
      }
      catch (SQLException se)
      {
        se.fillInStackTrace();
        MiscUtils.showError("getChildren", se); //NLS-IGNORE
        Logger.logDebug("getChildren", "SQL Exception occurred: " + se); //NLS-IGNORE
      }
      // m_me was set to this just above, so the list is stored on this document.
      m_me.setACEDOs(aceDOs);
    }
  // ACL Document create function
  public void createACLDocument(List<AccessControlEntry> aceList) throws SQLException
    {
      String METHOD_NAME = "ACLDocument.createACLDocument"; // NLS-IGNORE
      ORASUtil readACL = null;

      try
      {
        readACL.createACL(this.m_conn, this.m_aclName, this.m_aclDescription, aceList);
     }
     catch(SQLException se)
     {
       se.fillInStackTrace();
       MiscUtils.showError(METHOD_NAME, se);
       // The error is shown to the user first and then thrown again, so callers still see the
       // failure.
       throw se;
     }
    }
    // ACL Document update function
  public void updateACLDocument(List<AccessControlEntry> aceList)
    {
      ListIterator listIterator = aceList.listIterator();
      while(listIterator.hasNext() )
      {
        AccessControlEntry ace = (AccessControlEntry)listIterator.next();
        String aceName = ace.getUser();  // user name
        Vector privList= ace.getAccessPrivs(); // list of String
      }
    }

  private List<UACEDO> m_aceList = new Vector<UACEDO>();

  private UACLDO m_aclDO;
  /**
   * readACLDocument replaces this list as a whole; it starts empty, so getACEDOs returns an empty
   * list before any read.
   */
  private ArrayList<UACEDO> m_aceDOs = new ArrayList<UACEDO>();

  // current user, name and description of ACL
  private String m_currentUser;
  private String m_aclName;
  private String m_aclDescription;
  private String m_aclID;

  private Connection m_conn;
  private ACLDocument m_me;

  private boolean m_isNamed;

}
