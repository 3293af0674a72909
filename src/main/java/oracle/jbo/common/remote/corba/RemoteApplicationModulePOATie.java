/*
 * Tie servant that serves remote application module requests through a delegate. The skeleton's
 * _invoke calls these overrides, and each one passes its arguments unchanged to the delegate
 * method of the same name and returns that method's result. The two _delegate methods read and
 * replace the delegate. A POA given to the constructor is returned by _default_POA instead of the
 * inherited default.
 */
package oracle.jbo.common.remote.corba;

import oracle.jbo.common.remote.ObjectHandle;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

import org.omg.PortableServer.POA;

public class RemoteApplicationModulePOATie
  extends RemoteApplicationModulePOA
{
  private RemoteApplicationModuleOperations _delegate;
  private POA _poa;
  

  /**
   * Leaves _poa null, so _default_POA uses the inherited default.
   */
  public RemoteApplicationModulePOATie(RemoteApplicationModuleOperations delegate)
  {
    _delegate = delegate;
  }
  




  public RemoteApplicationModulePOATie(RemoteApplicationModuleOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  




  public RemoteApplicationModuleOperations _delegate()
  {
    return _delegate;
  }
  
  public void _delegate(RemoteApplicationModuleOperations delegate)
  {
    _delegate = delegate;
  }
  
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    return super._default_POA();
  }
  
  public ResponseValues riFindLocalApplicationModule(String amDefName)
    throws RemoteJboException
  {
    return _delegate.riFindLocalApplicationModule(amDefName);
  }
  
  public ObjectHandle riGetApplicationModuleInfo()
    throws RemoteJboException
  {
    return _delegate.riGetApplicationModuleInfo();
  }
  
  public RemoteApplicationModule riCreateApplicationModule(String amDefName, String configName)
    throws RemoteJboException
  {
    return _delegate.riCreateApplicationModule(amDefName, configName);
  }
  
  public RemoteApplicationModule riFindApplicationModule(String instanceName)
    throws RemoteJboException
  {
    return _delegate.riFindApplicationModule(instanceName);
  }
  
  public ServiceMessage riSync(ServiceMessage inMsg)
    throws RemoteJboException
  {
    // A RemoteJboException from the delegate passes straight through to the skeleton, which turns
    // it into an exception reply.
    return _delegate.riSync(inMsg);
  }
  
  public String riGetClientProxyClassName()
    throws RemoteJboException
  {
    return _delegate.riGetClientProxyClassName();
  }
  
  public void riRemove()
  {
    _delegate.riRemove();
  }
}
