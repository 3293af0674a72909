package oracle.dss.security;

import java.util.Hashtable;

/**
 * This interface must be implemented by connection drivers,
 * which will be responsible for the connection establishment
 * from the application tier to the data source.
 */
public interface ConnectionProvider
{
	//Instance methods-----------------------------------------------------------
	
	/**
	 * This method establishes a connection with the specified data source.
	 * 
	 * @param 	connectionData  - List of arguments for the connection. These will be specific to
	 *			the provider.
	 *
	 * @return 	Object  - Java Object that encapsulates the connection to the data source.
	 * @throws 	BISecurityException thrown if a connection to the data source could not
	 *			be established.
     */
    public Object connect(Hashtable connectionData) throws BISecurityException;
    

    
    /**
	 * This method closes the connection to the data source.
	 * 
	 * @param 	connection  - object that was returned by connect().
	 *
	 * @throws 	BISecurityException thrown if the connection to the data source could not
	 *			be closed.
     */
    public void disconnect(Object connection) throws BISecurityException;

}
