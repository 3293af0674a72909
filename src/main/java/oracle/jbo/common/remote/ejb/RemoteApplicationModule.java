/*
 * Declares the remote operations a client calls on an application module EJB, which is obtained
 * through the home interface's create method. Calls pass and return service-message types
 * (RequestParams, ResponseValues, ServiceMessage), and each one can fail with JboEJBException or
 * RemoteException. Creating a module takes a service name plus session version information, while
 * finding one takes only the name.
 */
package oracle.jbo.common.remote.ejb;

import javax.ejb.EJBObject;

import oracle.jbo.common.ejb.JboEJBException;
import oracle.jbo.common.ejb.JboMarshalledObject;
import oracle.jbo.common.remote.PiggybackReturn;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * Remote interface of the application module EJB.
 *
 * @see oracle.jbo.common.remote.ejb.RemoteApplicationModuleHome
 */
public interface RemoteApplicationModule extends EJBObject 
{
    public ResponseValues riCreateLocalApplicationModule(String nsSvcName, 
                                                         String piSessionVersionInfo)
    throws JboEJBException, java.rmi.RemoteException;

    public ResponseValues riFindLocalApplicationModule(String nsSvcName)
    throws JboEJBException, java.rmi.RemoteException;

    public String riGetClientProxyClassName()
    throws JboEJBException, java.rmi.RemoteException;
    
    public ResponseValues riGetApplicationModuleInfo()
    throws JboEJBException, java.rmi.RemoteException;
  
    public ServiceMessage riSync(ServiceMessage piServiceMsg)
    throws JboEJBException, java.rmi.RemoteException;

    /**
     * Selects the target method by name and passes its arguments as an Object array; the result
     * comes back wrapped in a JboMarshalledObject.
     */
    public JboMarshalledObject invokeMethod(RequestParams reqParams,String methodName,
                                          Object[] methodArgs)  
    throws JboEJBException, java.rmi.RemoteException;

    /**
     * Unlike invokeMethod, argument types travel as strings, along with raw piggyback bytes and a
     * service message.
     */
    public PiggybackReturn riInvokeExportedMethod(RequestParams reqParams,String methodName,
                                                  String[] argTypes, 
                                                  byte[] piggybackData,
                                                  ServiceMessage piServiceMsg)
    throws JboEJBException,java.rmi.RemoteException;

}
