package oracle.jbo.common.remote.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

import oracle.jbo.common.remote.SessionInfo;

/**
 * Home interface of the application module EJB.
 *
 * @see oracle.jbo.common.remote.ejb.RemoteApplicationModule
 */
public interface RemoteApplicationModuleHome extends EJBHome 
{
    /**
     * EJB home create methods must declare CreateException and RemoteException.
     */
    RemoteApplicationModule create(SessionInfo piSessionInfo)      
    throws RemoteJboException, java.rmi.RemoteException, CreateException;
}
