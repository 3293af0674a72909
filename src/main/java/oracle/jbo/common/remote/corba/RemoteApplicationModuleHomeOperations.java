/*
 * Server-side signature of create; the home skeleton declares it abstract, and its tie forwards it
 * to a delegate.
 */
package oracle.jbo.common.remote.corba;

import oracle.jbo.common.remote.SessionInfo;

public abstract interface RemoteApplicationModuleHomeOperations
{
  public abstract RemoteApplicationModule create(SessionInfo paramSessionInfo)
    throws RemoteJboException, ClientAuthenticationException;
}
