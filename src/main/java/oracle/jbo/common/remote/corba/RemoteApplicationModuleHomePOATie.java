/*
 * Tie servant that lets any RemoteApplicationModuleHomeOperations object serve requests without
 * extending the skeleton. The inherited _invoke calls create here, and create forwards to the
 * delegate. The delegate can be replaced at runtime, and a POA given to the constructor overrides
 * the default one.
 */
package oracle.jbo.common.remote.corba;

import oracle.jbo.common.remote.SessionInfo;

import org.omg.PortableServer.POA;

public class RemoteApplicationModuleHomePOATie
  extends RemoteApplicationModuleHomePOA
{
  private RemoteApplicationModuleHomeOperations _delegate;
  private POA _poa;
  

  public RemoteApplicationModuleHomePOATie(RemoteApplicationModuleHomeOperations delegate)
  {
    _delegate = delegate;
  }
  




  public RemoteApplicationModuleHomePOATie(RemoteApplicationModuleHomeOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  




  public RemoteApplicationModuleHomeOperations _delegate()
  {
    return _delegate;
  }
  
  public void _delegate(RemoteApplicationModuleHomeOperations delegate)
  {
    _delegate = delegate;
  }
  
  public POA _default_POA()
  {
    // When no POA was given at construction, this falls back to the servant's inherited default
    // POA.
    if (_poa != null)
      return _poa;
    return super._default_POA();
  }
  
  public RemoteApplicationModule create(SessionInfo sessionInfo)
    throws RemoteJboException, ClientAuthenticationException
  {
    return _delegate.create(sessionInfo);
  }
}
