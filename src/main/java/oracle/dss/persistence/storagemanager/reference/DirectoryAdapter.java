package oracle.dss.persistence.storagemanager.reference;

import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.filemapping.resource.FileAdapterBundle;

/**
 * Stand-in for the catalog kept in a directory server, a host that is not here. The persistence
 * manager falls back to it when no storage manager is named ("sm_driver"), and the tools reach it
 * when their -c option names this class; it refuses with "operation not supported" (14800), so
 * the caller reports that the catalog cannot be opened. The database, file and zip catalogs
 * (BIStorageManagerImpl and its subclasses) are the working ones.
 */
public class DirectoryAdapter
{
    /**
     * No instances; only the static factory is used.
     */
    private DirectoryAdapter()
    {
    }

    public static StorageManager getStorageManager(Hashtable env) throws NamingException
    {
        // Always throws, so no storage manager is ever returned and env is never read.
        throw new BIOperationNotSupportedException(FileAdapterBundle.class, FileAdapterBundle.EXC_OP_NOT_SUPPORTED, null);
    }
}
