/*
 * EJB local interface for driving a server-side application module: creating or finding child
 * modules, reading its client proxy class name and info, syncing service messages, and invoking
 * methods. One invoke form takes plain arguments and returns a marshalled result; the other takes
 * serialized parameter bytes and returns a piggyback result. Every method reports failure as
 * JboEJBException.
 */
package oracle.jbo.common.ejb;

import javax.ejb.EJBLocalObject;

import oracle.jbo.common.remote.PiggybackReturn;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

public interface LocalApplicationModule extends EJBLocalObject {
  public ResponseValues riCreateLocalApplicationModule(String s, String p) throws JboEJBException;

  public ResponseValues riFindLocalApplicationModule(String d) throws JboEJBException;

  public String riGetClientProxyClassName() throws JboEJBException;

  public ResponseValues riGetApplicationModuleInfo() throws JboEJBException;

  public ServiceMessage riSync(ServiceMessage reqMsg) throws JboEJBException;

  /**
   * Because the result is a JboMarshalledObject, each get on it deserializes a separate copy of
   * the returned value.
   */
  public JboMarshalledObject invokeMethod(RequestParams requestParams, String s, Object[] params) throws JboEJBException;

  public PiggybackReturn riInvokeExportedMethod(RequestParams requestParams, String s, String[] parameterTypes, byte[] params, ServiceMessage reqMsg) throws JboEJBException;

}
