package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

// Data security privilege list
public class DataSecurityPrivilege
{
  public DataSecurityPrivilege(Connection conn, String currentUser)
  {
    this.m_conn = conn;
    this.m_currentUser = currentUser;
  }

  public List<String> getSecurityPrivileges()
  {
    return m_securityPrivs;
  }

  /**
   * Returns a new list with the same entries in the same order; changing it leaves the stored list
   * untouched. getSecurityPrivileges returns the stored list itself.
   */
  public List<String> getQNamePrivileges()
  {
    List<String> newSet = new ArrayList<String>();
    for ( Iterator<String> i = m_securityPrivs.iterator(); i.hasNext(); )
    {
      String priv = (String)i.next();
      newSet.add(priv);
    }
    return newSet;
  }

  private List<String> m_securityPrivs = new Vector<String>();
  private String m_currentUser;
  private Connection m_conn;
}
