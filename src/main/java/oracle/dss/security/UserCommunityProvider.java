package oracle.dss.security;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This <code>UserCommunityProvider</code> interface returns a structure
 * containing the user community such as all of the users that are registered
 * with the application server.
 *
 */
public interface UserCommunityProvider
{
  /**
   * Initializes the UserCommunityProvider.
   * <p>
   *
   * @param environment environment information
   * @throws BISecurityException
   */
  void init( Hashtable environment ) throws BISecurityException;

  /**
   * Method to retrieve all users for the application server.
   * <p>
   *
   * @return Vector of all users for the application server
   * @throws BISecurityException
   */
  Vector getAllUsers() throws BISecurityException;

  /**
   * Called to release any resources used by the object since the object may
   * not be removed from memory immediately.
   * <p>
   *
   * @throws BISecurityException
   */
  void uninitialize()throws BISecurityException;

} // End of UserCommunityProvider
