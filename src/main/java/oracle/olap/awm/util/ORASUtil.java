package oracle.olap.awm.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.olap.app.Version;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.AccessControlEntry;
import oracle.olap.awm.dataobject.olapi.UACEDO;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.dataobject.olapi.UDSPDO;
import oracle.olap.awm.dataobject.olapi.URealmDO;
import oracle.sql.TIMESTAMP;

/**
 * Reads and writes the database's data security objects (ACLs, their entries and the data
 * security policies with their realms) through the Xs_acl, Xs_data_security and Xdbms_xds
 * wrappers (on a database of release 12.1.0.2 or later through the set of that release,
 * oracle.olap.app.security.jpubgen12102) and the ALL_XS_* dictionary views. All methods are static.
 */
public class ORASUtil
{
  /** The security class whose ACLs serve as data security roles. */
  public static final String DATA_SECURITY_ROLES_CLASS = "DML"; // NLS-IGNORE

  /** Principal type of a database user or role in an ACE. */
  private static final BigDecimal PTYPE_DB = new BigDecimal(2);
  /** Inheritance mode of a parent ACL: extended. */
  private static final Integer EXTENDED = Integer.valueOf(1);

  private ORASUtil()
  {
  }

  /** Whether the database is of release 12.1.0.2 or later, whose packages take other arguments. */
  private static boolean is12102(Connection conn)
    throws SQLException
  {
    // The comparison is >= 0, so 12.1.0.2.0 itself takes the new path, while a 12.1.0.1.0 database
    // takes the older wrappers. Every write method calls this again rather than caching the
    // result.
    return new Version(SchemaBO.getDatabaseVersion(conn)).compareTo(new Version("12.1.0.2.0")) >= 0; // NLS-IGNORE
  }

  public static String createDSPName(String ownerName, String objectName)
  {
    // For example, owner SALES and object UNITS_CUBE give SALES_UNITS_CUBE_DSP.
    return ownerName + "_" + objectName + "_DSP"; // NLS-IGNORE
  }

  public static String createDSPDescription(String ownerName, String objectName)
  {
    // The same example gives "Data security policy of SALES.UNITS_CUBE".
    return "Data security policy of " + ownerName + "." + objectName; // NLS-IGNORE
  }

  /** The data security roles: the ACLs of the roles class, less a policy's own, which its realm names. */
  public static List<UACLDO> getACLDOsInDataSecurityRolesClass(Connection conn)
    throws SQLException
  {
    List<UACLDO> acls = new ArrayList<UACLDO>();
    // The NOT EXISTS drops any ACL that some realm constraint uses. ORDER BY NAME returns the
    // roles in alphabetical order, and the list is empty when there are none.
    PreparedStatement stmt = conn.prepareStatement(
      "SELECT NAME, DESCRIPTION FROM ALL_XS_ACLS A WHERE SECURITY_CLASS = ? AND NOT EXISTS " + // NLS-IGNORE
      "(SELECT 1 FROM ALL_XS_REALM_CONSTRAINTS R WHERE R.ACL = A.NAME) ORDER BY NAME"); // NLS-IGNORE
    try
    {
      stmt.setString(1, DATA_SECURITY_ROLES_CLASS);
      ResultSet rs = stmt.executeQuery();
      while (rs.next())
        acls.add(new UACLDO(rs.getString(1), rs.getString(2)));
      // If the query throws, the finally block still closes the statement, and under JDBC that
      // also closes any result set it opened.
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    return acls;
  }

  /** Returns the ACL of that name; its name is null when there is none. */
  public static UACLDO getACLDO(Connection conn, String aclName)
    throws SQLException
  {
    UACLDO acl = new UACLDO(null, null);
    PreparedStatement stmt = conn.prepareStatement(
      "SELECT NAME, DESCRIPTION FROM ALL_XS_ACLS WHERE NAME = ?"); // NLS-IGNORE
    try
    {
      stmt.setString(1, aclName);
      ResultSet rs = stmt.executeQuery();
      // Only the first matching row is read. A null aclName matches no row, so the placeholder
      // with a null name comes back.
      if (rs.next())
        acl = new UACLDO(rs.getString(1), rs.getString(2));
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    return acl;
  }

  /** Returns one UACEDO per principal named in the ACL's entries. */
  public static ArrayList getACEDOs(Connection conn, String aclName)
    throws SQLException
  {
    ArrayList aces = new ArrayList();
    // DISTINCT gives one object per principal, even when the ACL has several entries for that
    // principal. Privileges are not read here.
    PreparedStatement stmt = conn.prepareStatement(
      "SELECT DISTINCT PRINCIPAL FROM ALL_XS_ACES WHERE ACL = ? ORDER BY PRINCIPAL"); // NLS-IGNORE
    try
    {
      stmt.setString(1, aclName);
      ResultSet rs = stmt.executeQuery();
      while (rs.next())
        aces.add(new UACEDO(rs.getString(1), aclName));
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    return aces;
  }

  /**
   * Creates the ACL with one entry per user or role; an entry of type "Document" names
   * another ACL, which becomes the parent of the new one.
   */
  public static void createACL(Connection conn, String aclName, String description,
                               List<AccessControlEntry> aceList)
    throws SQLException
  {
    // Both lists are filled in the same pass because the database release is only checked after
    // the loop. Only the list for the release found is sent.
    List<XsAceType> aces = new ArrayList<XsAceType>();
    List<oracle.olap.app.security.jpubgen12102.XsAceType> aces12102 = new ArrayList<oracle.olap.app.security.jpubgen12102.XsAceType>();
    String parent = null;
    for (AccessControlEntry ace : aceList)
    {
      // A Document entry is left out of both lists and only sets the parent. If several such
      // entries are given, the last one becomes the parent.
      if ("Document".equalsIgnoreCase(ace.getUserType())) // NLS-IGNORE
      {
        parent = ace.getUser();
        continue;
      }
      Vector<String> privs = ace.getAccessPrivs();
      String[] privNames = privs.toArray(new String[privs.size()]);
      // A granted entry gets 1 and a denied one gets 0. Every entry carries the principal type
      // PTYPE_DB.
      BigDecimal grant = ace.isGranted() ? BigDecimal.ONE : BigDecimal.ZERO;
      aces.add(new XsAceType(new XsNameList(privNames), grant,
                             BigDecimal.ZERO, ace.getUser(), PTYPE_DB, null, null));
      aces12102.add(new oracle.olap.app.security.jpubgen12102.XsAceType(new oracle.olap.app.security.jpubgen12102.XsNameList(privNames), grant,
                                               BigDecimal.ZERO, ace.getUser(), PTYPE_DB, null, null));
    }
    if (is12102(conn))
    {
      new oracle.olap.app.security.jpubgen12102.Xs_Acl12102(conn).createAcl(aclName,
        new oracle.olap.app.security.jpubgen12102.XsAceList(aces12102.toArray(new oracle.olap.app.security.jpubgen12102.XsAceType[aces12102.size()])),
        null, parent, parent == null ? null : EXTENDED, description);
      return;
    }
    // The older path uses two calls, so the ACL exists before its parent is set by setParentAcl.
    Xs_acl xsAcl = new Xs_acl(conn);
    xsAcl.createAcl(aclName, new XsAceList(aces.toArray(new XsAceType[aces.size()])),
                    description, null, null, null);
    if (parent != null)
      xsAcl.setParentAcl(aclName, parent, EXTENDED);
  }

  public static void setACLParent(Connection conn, String aclName, String parentName)
    throws SQLException
  {
    // The parent is always set with the EXTENDED inheritance mode.
    if (is12102(conn))
      new oracle.olap.app.security.jpubgen12102.Xs_Acl12102(conn).setParentAcl(aclName, parentName, EXTENDED);
    else
      new Xs_acl(conn).setParentAcl(aclName, parentName, EXTENDED);
  }

  /** Returns the policy with its realms; its name is null when there is none. */
  public static UDSPDO getDSPDO(Connection conn, String dspName)
    throws SQLException
  {
    // This placeholder has a null name and is returned when no policy row matches.
    UDSPDO dsp = new UDSPDO();
    PreparedStatement stmt = conn.prepareStatement(
      "SELECT NAME, CREATE_TIME, MODIFY_TIME, DESCRIPTION FROM ALL_XS_POLICIES WHERE NAME = ?"); // NLS-IGNORE
    try
    {
      stmt.setString(1, dspName);
      ResultSet rs = stmt.executeQuery();
      if (rs.next())
        dsp = new UDSPDO(rs.getString(1), toTIMESTAMP(rs.getTimestamp(2)),
                         toTIMESTAMP(rs.getTimestamp(3)), rs.getString(4),
                         new ArrayList<URealmDO>());
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    // The realm query runs only when a policy was found, so a missing policy costs just the first
    // query.
    if (dsp.getName() == null)
      return dsp;

    stmt = conn.prepareStatement(
      "SELECT POLICY, REALM_ORDER, REALM_TYPE, STATIC, REALM, ACL, ACL_OWNER, PARENT_OBJECT, PARENT_SCHEMA " + // NLS-IGNORE
      "FROM ALL_XS_REALM_CONSTRAINTS WHERE POLICY = ? ORDER BY REALM_ORDER"); // NLS-IGNORE
    try
    {
      stmt.setString(1, dspName);
      ResultSet rs = stmt.executeQuery();
      while (rs.next())
      {
        // getACLDO runs its own query on the same connection while this result set is still open.
        // A policy with three realms therefore costs 1 + 1 + 3 = 5 queries.
        String acl = rs.getString(6);
        dsp.getRealmDOs().add(new URealmDO(rs.getString(1), rs.getInt(2), rs.getString(3),
                                           rs.getString(4), rs.getString(5), acl,
                                           rs.getString(7), rs.getString(8), rs.getString(9),
                                           getACLDO(conn, acl)));
      }
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    return dsp;
  }

  public static void createDSP(Connection conn, String dspName, List<String> aclNames,
                               String description)
    throws SQLException
  {
    if (is12102(conn))
    {
      // With no ACL names, the policy is created with an empty realm list. Otherwise it gets one
      // realm whose text is the policy name itself, granted through all the given ACLs.
      oracle.olap.app.security.jpubgen12102.XsRealmConstraintType[] realms = new oracle.olap.app.security.jpubgen12102.XsRealmConstraintType[0];
      if (aclNames != null && !aclNames.isEmpty())
        realms = new oracle.olap.app.security.jpubgen12102.XsRealmConstraintType[] { realmConstraint12102(dspName, aclNames) };
      new oracle.olap.app.security.jpubgen12102.Xs_data_security12102(conn).createPolicy(dspName,
        new oracle.olap.app.security.jpubgen12102.XsRealmConstraintList(realms), null, description);
      return;
    }
    XsRealmConstraintType[] realms = new XsRealmConstraintType[0];
    if (aclNames != null && !aclNames.isEmpty())
      realms = new XsRealmConstraintType[] { realmConstraint(dspName, aclNames) };
    new Xs_data_security(conn).createPolicy(dspName, new XsRealmConstraintList(realms),
                                            null, description);
  }

  /** Adds a realm, named by the instance set, granted through the given ACLs. */
  public static void appendRealmConstraints(Connection conn, String dspName, String realm,
                                            List<String> aclNames)
    throws SQLException
  {
    // Each call appends one realm constraint that holds every ACL in the list.
    if (is12102(conn))
      new oracle.olap.app.security.jpubgen12102.Xs_data_security12102(conn).appendRealmConstraints(dspName, realmConstraint12102(realm, aclNames));
    else
      new Xs_data_security(conn).appendRealmConstraints(dspName, realmConstraint(realm, aclNames));
  }

  private static oracle.olap.app.security.jpubgen12102.XsRealmConstraintType realmConstraint12102(String realm, List<String> aclNames)
    throws SQLException
  {
    return new oracle.olap.app.security.jpubgen12102.XsRealmConstraintType(null, realm,
      new oracle.olap.app.security.jpubgen12102.XsNameList(aclNames.toArray(new String[aclNames.size()])),
      null, null, null, null, null, null, null);
  }

  private static XsRealmConstraintType realmConstraint(String realm, List<String> aclNames)
    throws SQLException
  {
    return new XsRealmConstraintType(null, realm,
                                     new XsNameList(aclNames.toArray(new String[aclNames.size()])),
                                     null, null, null, null, null, null);
  }

  public static void deleteDSP(Connection conn, String dspName)
    throws SQLException
  {
    if (is12102(conn))
      new oracle.olap.app.security.jpubgen12102.Xs_data_security12102(conn).deletePolicy(dspName, null);
    else
      new Xs_data_security(conn).deletePolicy(dspName, null);
  }

  /** Applies the policy to the cube or dimension and enables it there. */
  public static void enableOLAPDSP(Connection conn, String dspName, String ownerName,
                                   String objectName)
    throws SQLException
  {
    // The target is named "owner.object", for example SALES.UNITS_CUBE.
    new Xdbms_xds(conn).enableOlapPolicy(dspName, ownerName + "." + objectName, null, false);
  }

  public static void disableOLAPDSP(Connection conn, String ownerName, String objectName)
    throws SQLException
  {
    // The applied policy's name is needed for the call. When no policy is applied, nothing is
    // disabled and no error is raised.
    String dspName = getAppliedDSPName(conn, ownerName, objectName);
    if (dspName != null)
      new Xdbms_xds(conn).disableOlapPolicy(dspName, ownerName + "." + objectName);
  }

  public static void dropOLAPPDSP(Connection conn, String ownerName, String objectName)
    throws SQLException
  {
    String dspName = getAppliedDSPName(conn, ownerName, objectName);
    if (dspName != null)
      new Xdbms_xds(conn).dropOlapPolicy(dspName, ownerName + "." + objectName);
  }

  public static boolean isOLAPDSPEnabled(Connection conn, String ownerName, String objectName)
    throws SQLException
  {
    // The status is compared without regard to case. When no policy is applied, the lookup gives
    // null and the result is false.
    return "ENABLED".equalsIgnoreCase(appliedPolicyColumn(conn, "STATUS", ownerName, objectName)); // NLS-IGNORE
  }

  private static String getAppliedDSPName(Connection conn, String ownerName, String objectName)
    throws SQLException
  {
    return appliedPolicyColumn(conn, "POLICY", ownerName, objectName); // NLS-IGNORE
  }

  /**
   * The column name is concatenated into the SQL text rather than bound as a parameter. Within
   * this class it is only ever the constant STATUS or POLICY.
   */
  private static String appliedPolicyColumn(Connection conn, String column, String ownerName,
                                            String objectName)
    throws SQLException
  {
    String value = null;
    PreparedStatement stmt = conn.prepareStatement(
      "SELECT " + column + " FROM ALL_XS_APPLIED_POLICIES WHERE SCHEMA = ? AND OBJECT = ?"); // NLS-IGNORE
    try
    {
      stmt.setString(1, ownerName);
      stmt.setString(2, objectName);
      ResultSet rs = stmt.executeQuery();
      // Only the first row is read, and the query gives no order. A null result means no policy is
      // applied to the object.
      if (rs.next())
        value = rs.getString(1);
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    return value;
  }

  private static TIMESTAMP toTIMESTAMP(java.sql.Timestamp time)
  {
    // A null column value stays null instead of being wrapped in a TIMESTAMP.
    return time == null ? null : new TIMESTAMP(time);
  }
}
