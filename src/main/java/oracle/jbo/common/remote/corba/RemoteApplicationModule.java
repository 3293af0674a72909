/*
 * CORBA object reference type for a remote application module. A caller invokes these operations
 * on a reference, and the server side dispatches the same operations through
 * RemoteApplicationModulePOA to an implementation of RemoteApplicationModuleOperations.
 * riCreateApplicationModule and riFindApplicationModule return further module references, and
 * every operation except riRemove can fail with RemoteJboException.
 */
package oracle.jbo.common.remote.corba;

import oracle.jbo.common.remote.ObjectHandle;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

public abstract interface RemoteApplicationModule
  extends org.omg.CORBA.Object
{
  public abstract RemoteApplicationModule riCreateApplicationModule(String paramString1, String paramString2)
    throws RemoteJboException;
  
  public abstract RemoteApplicationModule riFindApplicationModule(String paramString)
    throws RemoteJboException;
  
  public abstract ResponseValues riFindLocalApplicationModule(String paramString)
    throws RemoteJboException;
  
  public abstract String riGetClientProxyClassName()
    throws RemoteJboException;
  
  public abstract ObjectHandle riGetApplicationModuleInfo()
    throws RemoteJboException;
  
  public abstract ServiceMessage riSync(ServiceMessage paramServiceMessage)
    throws RemoteJboException;
  
  public abstract void riRemove();
}
