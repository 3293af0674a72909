/*
 * Serializable pair of an environment hashtable and a user-data hashtable; both fields are final,
 * so neither table can be replaced after construction.
 */
package oracle.jbo;

public final class SessionData
  implements java.io.Serializable  {
  static final long serialVersionUID = -1167969837999859515L;

  private final java.util.Hashtable mEnvironment;
  private final java.util.Hashtable mUserData;

  /**
   * Keeps the references as given, without copying; null is not checked.
   */
  public SessionData(java.util.Hashtable env, java.util.Hashtable userData)  {
    mEnvironment = env;
    mUserData = userData;
  }

  public java.util.Hashtable getEnvironment()  {
    return mEnvironment;
  }

  public java.util.Hashtable getUserData()  {
    return mUserData;
  }



}
