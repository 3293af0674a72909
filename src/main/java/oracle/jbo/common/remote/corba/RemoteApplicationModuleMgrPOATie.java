/*
 * Tie servant that serves manager requests by forwarding exitServer to a replaceable delegate. A
 * POA given to the constructor takes precedence over the default one.
 */
package oracle.jbo.common.remote.corba;

import org.omg.PortableServer.POA;

public class RemoteApplicationModuleMgrPOATie
  extends RemoteApplicationModuleMgrPOA
{
  private RemoteApplicationModuleMgrOperations _delegate;
  private POA _poa;
  

  public RemoteApplicationModuleMgrPOATie(RemoteApplicationModuleMgrOperations delegate)
  {
    _delegate = delegate;
  }
  




  public RemoteApplicationModuleMgrPOATie(RemoteApplicationModuleMgrOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  




  public RemoteApplicationModuleMgrOperations _delegate()
  {
    return _delegate;
  }
  
  public void _delegate(RemoteApplicationModuleMgrOperations delegate)
  {
    _delegate = delegate;
  }
  
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    return super._default_POA();
  }
  
  public void exitServer()
  {
    // If the delegate is null, because null was passed or set, this call throws
    // NullPointerException when a request is dispatched.
    _delegate.exitServer();
  }
}
