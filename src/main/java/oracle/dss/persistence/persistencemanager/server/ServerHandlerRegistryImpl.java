/*
 * Server-side handler registry: it only passes the error handler to HandlerRegistryImpl and adds
 * no behaviour of its own.
 */
package oracle.dss.persistence.persistencemanager.server;

import oracle.dss.persistence.persistencemanager.common.HandlerRegistryImpl;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.util.ErrorHandler;

public final class ServerHandlerRegistryImpl extends HandlerRegistryImpl
{

  private StateHandler m_handler;
  
  public ServerHandlerRegistryImpl(ErrorHandler eh)
  { 
    super(eh);
  }
  
  
}
