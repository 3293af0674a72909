/*
 * Object reference for the home that creates a remote application module from session information
 * and can reject the client's authentication.
 */
package oracle.jbo.common.remote.corba;

import oracle.jbo.common.remote.SessionInfo;

public abstract interface RemoteApplicationModuleHome
  extends org.omg.CORBA.Object
{
  public abstract RemoteApplicationModule create(SessionInfo paramSessionInfo)
    throws RemoteJboException, ClientAuthenticationException;
}
