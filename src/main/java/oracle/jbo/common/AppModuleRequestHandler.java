package oracle.jbo.common;

import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * Interface defining method calls that are supported by a RequestHandler
 * 
 * @private
 */
public interface AppModuleRequestHandler
{
  /**
   * Client side proxy methods
   */
  public boolean isLocal();
  public ResponseValues riGetApplicationModuleInfoNew();
  public String riGetClientProxyClassName();
  
  /**
   * Server side ApplicationModule methods
   */
  public AppModuleRequestHandler riCreateApplicationModule(String appmoduledefref, String amconfig);
  /**
   * Returns a request handler rather than a module, so the caller keeps working through this same
   * interface.
   */
  public AppModuleRequestHandler riFindApplicationModule(String name);
  /**
   * Removes the module behind this handler.
   */
  public void riRemove();
  
  /**
   * Sync method for all other calls
   */
  public ServiceMessage riSync(ServiceMessage request );

}
