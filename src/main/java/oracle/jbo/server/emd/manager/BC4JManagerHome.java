package oracle.jbo.server.emd.manager;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface. create() takes no arguments and returns the remote BC4JManager.
 */
public interface BC4JManagerHome extends EJBHome {
 // Creates the BC4JManager session bean EJBObject
 /*
 There is no arguments in this EJB(s) init method
 */
 public BC4JManager create() throws CreateException, RemoteException;
}
