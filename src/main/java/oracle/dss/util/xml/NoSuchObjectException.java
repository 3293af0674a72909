package oracle.dss.util.xml;

import oracle.dss.util.BIBaseException;
import oracle.dss.util.persistence.ObjectScope;

/**
 * Exception for no reference object.
 *
 * 
 */
public class NoSuchObjectException extends BIBaseException
{

  //
  // private members
  private String m_key;
  private ObjectScope m_scope;

  /**
   * Default constructor.
   *
   * @param key the key for the object that does not exists
   * @param scope the ObjectScope
   * 
   */
  public NoSuchObjectException(String key, ObjectScope scope)
  {
    // The message is fixed; key and scope are kept so printScope can show which id was missing.
    super("Object does not exists in current scope or is null!", null);
    this.m_key = key;
    this.m_scope = scope;
  }

  /**
   * Dumps out object's key and sope.
   *
   * 
   */
  public void printScope()
  {
    System.out.println("Object ID: " + this.m_key);
    System.out.println();
    m_scope.dump();
  }
}
