package oracle.dss.bicontext;

import java.util.Vector;

import javax.naming.NamingException;

/**
 * The Acl interface is an interface that applications can use
 * for setting access permissions for BISearchResult objects.
 */
public interface Acl
{
  /**
   * Adds the entries to the resource.
   *
   * @param entries A Vector of entries to be added for the resource. 
   * The entries list should include name, privilege and grant pairs.   <p>
   *
   * For example :
   * <pre>
   * <code>
   * // add specific priv XXX for the user YYY
   * <P>
   *  Vector vn = new Vector(3);
   *  vn.add("YYY");
   *  vn.add("XXX");
   *  vn.add("true");
   * <P>
   *  boolean b = acl.addEntries(vn, true);
   * </code>
   * </pre>
   * @return true if successful, false otherwise.
   * @exception NamingException if there was any BI server side errors.
   * @exception IllegalArgumentException if the arguments do not match
   * the above documented criteria.
   */
  boolean addEntries(Vector entries, boolean avoidConflict) 
      throws NamingException;

  /**
   * Removes entries from this ACL.
   *
   * @param entries A Vector of entries to be removed from ACL. <p>
   * name, privilege, and grant pairs for the ACL entries.
   *
   * @return true if successful, false otherwise.
   * @exception NamingException if there was any BI server side errors.
   * @exception IllegalArgumentException if the arguments do not match
   * the above documented criteria.
   */
  boolean removeEntries(Vector entries, boolean avoidConflict) 
      throws NamingException;

  /**
   * Lists all the ACL entries.
   *
   * @return A Vector which consists of all ACL entries. <p>
   * <pre>
   * <code>
   * e.g., "SYSTEM", "read/write",true, "ABC", "read", false, ...
   * </code>
   * </pre>
   *
   * @exception NamingException if there was any BI server side errors.
   */
  Vector entries() throws NamingException;

  /*
   * Get all users who can access the resource. This is different from entries(), which only returns 
   * all users and the privileges they are granted to and excludes the users and rules whose privilegs 
   * are granted by other rules.
   *
   * @return Vector of all Users and their Privileges
   *
   * @exception NamingException if there was any BI server side errors.
   */
  public Vector getAllUsers() throws NamingException;

  /*
   *  Get the privilege for the current user on the resource this ACL is based on
   *  @return Privilege of the current user on the resource on which this
   *  ACL is based
   *  @exception NamingException if there was any BI server side errors.
   */
  public Privilege getPrivilege() throws NamingException;
}
