package oracle.olap.awm.eif;

import java.sql.Connection;
import java.util.Hashtable;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * <code>EifParams</code> preserves a collection of arguments
 * for an import/export operation, together with the workspace
 * and connection to use.
 */
public class EifParams
{

  /**
   * Simply returns the value stored with the given key.
   *
   * @param key   The key to retrieve it by
   * @return The value stored against this key, or an empty string if none.
   */
  public String get(String key)
  {
    // A missing key reads as an empty string, so an absent value cannot be told apart from one set
    // to empty.
    String val = (String)m_hashtable.get(key);
    return (val == null ? "" : val);
  }


  /**
   * Puts the given value in the given key.
   *
   * @param key   The key to associate with the value - case sensitive
   * @param value The value to set - any non-null value replaces
   *
   */
  public void set(String key, String value)
  {
    // Hashtable throws NullPointerException for a null key or value.
    m_hashtable.put(key, value);
  }


  /**
   *
   * @return a string representation of the object
   */
  public String toString()
  {
    return m_hashtable.toString();
  }

  // Internal properties
  private Hashtable m_hashtable = new Hashtable();
  /**
   * The workspace and connection travel alongside the arguments but are not part of toString.
   */
  private WorkspaceDO m_workspaceDO = null;

  // Database properties
  private Connection m_conn = null;


  public void setWorkspaceDO(WorkspaceDO workspaceDO)
  {
    m_workspaceDO = workspaceDO;
  }


  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }

  public void setConnection(Connection conn)
  {
    m_conn = conn;
  }


  public Connection getConnection()
  {
    return m_conn;
  }

}
