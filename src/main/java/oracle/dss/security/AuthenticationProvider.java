package oracle.dss.security;

import java.util.Hashtable;

/**
 * MDMAuthenticationDriver is one implementation. Results go back by adding entries to the caller's
 * Hashtable rather than through a return value, so implementations change the table they are
 * given.
 */
public interface AuthenticationProvider {

    //-Instance methods-----------------------------------------------------------	
    /**
	 * This method authenticates a user's identity by verifying the provided arguments.
	 * If the user identity is verified, this method may return as many user configuration
	 * parameters as it needs by adding each parameter to the Hashtable.
	 * 
	 *   @param 	
	 *			args  -  List of arguments for authenticating user. These will be specific to
	 *			the driver.
	 *			
	 *			If this authentication driver function returns one or more
	 *			arguments after authenticating user, these arguments will be added to args.
	 *
	 * @throws   BISecurityException
	 *           Thrown if the method could not provide authentication or
	 *           is unable to gather user configuration parameters for the authenticated user.
     */

    public void authenticate(Hashtable args) throws BISecurityException;

}
