/*
 * Server-side signatures of the seven remote application module operations.
 * RemoteApplicationModulePOA declares them abstract and dispatches to them by index, and
 * RemoteApplicationModulePOATie forwards each to a delegate. All but riRemove may throw
 * RemoteJboException, which the skeleton turns into an exception reply.
 */
package oracle.jbo.common.remote.corba;

import oracle.jbo.common.remote.ObjectHandle;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

public abstract interface RemoteApplicationModuleOperations
{
  public abstract ResponseValues riFindLocalApplicationModule(String paramString)
    throws RemoteJboException;
  
  public abstract ObjectHandle riGetApplicationModuleInfo()
    throws RemoteJboException;
  
  public abstract RemoteApplicationModule riCreateApplicationModule(String paramString1, String paramString2)
    throws RemoteJboException;
  
  public abstract RemoteApplicationModule riFindApplicationModule(String paramString)
    throws RemoteJboException;
  
  public abstract ServiceMessage riSync(ServiceMessage paramServiceMessage)
    throws RemoteJboException;
  
  public abstract String riGetClientProxyClassName()
    throws RemoteJboException;
  
  public abstract void riRemove();
}
