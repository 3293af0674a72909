/*
 * Defines what a bound module must provide to the proxy tree: creating a worker from a session
 * cookie, sending a working set's requests and returning the response, detaching, and marshalling
 * objects and responses.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.svcmsg.ServiceMessage;

public interface WSApplicationModuleMarshaller
{
   ApplicationModule createWorkerApplicationModule(Object sessionCookie); 
   AppModuleRequestHandler getAppModuleRequestHandler();
   void syncWorkingSet(WSApplicationModuleImpl wsApplicationModule);
   ServiceMessage sendWorkingSetRequests(WSApplicationModuleImpl wsApplicationModule, String requestId, Serializable[] requestParams);
   void detach();
   String getResponseName();
   int getRemoteObjectId(Object obj);
   Object marshal(Object obj);
   void addResponse(Serializable response);   
}
