/*
 * Holds one access control entry: a user, a user type, a grant flag and privilege names. The
 * constructor copies the privilege names into the entry's own vector, so later changes to the
 * caller's vector do not reach the entry.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.util.Iterator;
import java.util.Vector;

// Access Control Entry class
public class AccessControlEntry
{
  public AccessControlEntry(String user, Vector<String> privList, boolean grantFlag, String userType)
  {
    m_user        = user;
    Iterator it;
    for(it = privList.iterator(); it.hasNext(); )
      m_accessPrivs.add((String)it.next());
    m_grant       = grantFlag;
    m_userType    = userType;
  }

  public String getUser()
  {
    return m_user;
  }
  public  Vector<String> getAccessPrivs()
  {
    // Returns the internal vector itself, so changes made by a caller do change this entry.
    return m_accessPrivs;
  }
  public boolean isGranted()
  {
    return m_grant;
  }

  public String getUserType()
  {
    return m_userType;
  }

  private String m_user ;
  private Vector<String> m_accessPrivs = new Vector<String>();
  private boolean m_grant;
  private String m_userType;
}
