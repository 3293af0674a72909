package oracle.dss.security;

/**
 * <code>SecurityDriverManager</code> exposes methods for developers to retrieve
 * information and securely invoke security-related functionality such as
 * authenticating a user, or creating a connection to a back-end server. Pluggable
 * drivers may be used as long as they implement one of the driver interfaces.
 * <p>
 *
 * @see AuthenticationProvider
 * @see ConnectionProvider
 * @see UserCommunityProvider
 *
 */
public interface SecurityDriverManager
{
  /**
   * Returns the BIUser object for the current session.
   *
   * @return BIUser object
   */
  BIUser getUser();

  /**
   * Retrieves a custom user-defined authentication driver. If the driver cannot
   * be found, <code>null</code> is returned.
   *
   * @param invocationLevel Invocation level.
   * @return AuthenticationProvider object.
   * @exception BISecurityException
   */
  AuthenticationProvider getPluggableAuthDriver( String invocationLevel ) throws BISecurityException;

  /**
   * Retrieves a custom user-defined connection driver. If the driver cannot
   * be found, <code>null</code> is returned.
   *
   * @param connectionType Connection type.
   * @return ConnectionProvider object.
   * @exception BISecurityException
   */
  ConnectionProvider getPluggableConnDriver( String connectionType ) throws BISecurityException;

  /**
   * Retrieves a custom user-defined user community driver. If the driver cannot
   * be found, <code>null</code> is returned.
   *
   * @param dataSource Datasource.
   * @return UserCommunityProvider object.
   * @exception BISecurityException
   */
  UserCommunityProvider getPluggableUserCommunityDriver( String dataSource ) throws BISecurityException;

} // End of SecurityDriverManager
