package oracle.dss.persistence.storagemanager.bi;

import javax.naming.Name;

import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.filemapping.ZIPFileAdapter;

/**
 * The catalog read from a zip archive: the environment's "zip" names the archive and "path" the
 * folder in it (ZIPFileAdapter). It can only be read.
 */
public class BIZIPFileStorageManagerImpl extends BIStorageManagerImpl
{
    /**
     * Root manager, made empty and set up through init.
     */
    public BIZIPFileStorageManagerImpl()
    {
    }

    /**
     * Manager for a subfolder of parent, found by folderID.
     */
    public BIZIPFileStorageManagerImpl(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name folder)
    {
        super(parent, folderID, folder);
    }

    /**
     * Every manager gets its own ZIPFileAdapter reading for it.
     */
    protected Adapter createAdapter()
    {
        return new ZIPFileAdapter(this);
    }

    protected StorageManager getNewStorageManager()
    {
        return new BIZIPFileStorageManagerImpl();
    }

    /**
     * Subfolders are made of this same class, so the whole tree stays read-only.
     */
    protected StorageManager getNewStorageManager(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name newName)
    {
        return new BIZIPFileStorageManagerImpl(parent, folderID, newName);
    }

    /**
     * Nothing is supported: no writing and no access control.
     */
    public boolean getFeature(String key)
    {
        // Always false, whatever the key, even null.
        return false;
    }
}
