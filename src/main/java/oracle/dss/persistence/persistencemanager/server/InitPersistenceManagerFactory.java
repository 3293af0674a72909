/*
 * Builds the naming context as a PersistenceManagerImpl, backed by the storage manager under
 * "StorageManager" when one is present, otherwise by the session under "am".
 */
package oracle.dss.persistence.persistencemanager.server;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.persistence.storagemanager.StorageManager;

public class InitPersistenceManagerFactory implements InitialContextFactory
{
	public InitPersistenceManagerFactory() 
	{
	}
	
	public Context getInitialContext(Hashtable hash) throws NamingException
	{
		if(hash.get("StorageManager") != null)
		{
			// Removing the entry strips the storage manager from the caller's table, so the
			// environment passed on no longer holds it.
			StorageManager storageMgr = (StorageManager) hash.remove("StorageManager");
			return new PersistenceManagerImpl(storageMgr, hash);
		}
		else
		{
			// If "am" is absent, a null session is passed.
			BISession am = (BISession) hash.get("am");   
			return new PersistenceManagerImpl(hash,am);
		}
	}
}
