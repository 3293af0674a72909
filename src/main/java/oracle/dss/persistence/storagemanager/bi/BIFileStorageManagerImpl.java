package oracle.dss.persistence.storagemanager.bi;

import javax.naming.Name;

import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.filemapping.FileAdapter;

/**
 * The catalog kept in a folder of the file system: the environment's "path" names the folder,
 * subfolders are folders, and objects are XML files (FileAdapter). It has no access control.
 */
public class BIFileStorageManagerImpl extends BIStorageManagerImpl
{
    /**
     * Root manager, made empty and set up through init.
     */
    public BIFileStorageManagerImpl()
    {
    }

    /**
     * Manager for a subfolder of parent, found by folderID.
     */
    public BIFileStorageManagerImpl(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name folder)
    {
        super(parent, folderID, folder);
    }

    /**
     * Every manager gets its own FileAdapter working for it.
     */
    protected Adapter createAdapter()
    {
        return new FileAdapter(this);
    }

    protected StorageManager getNewStorageManager()
    {
        return new BIFileStorageManagerImpl();
    }

    /**
     * Subfolders are made of this same class, so they also keep their catalog in files.
     */
    protected StorageManager getNewStorageManager(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name newName)
    {
        return new BIFileStorageManagerImpl(parent, folderID, newName);
    }

    /**
     * Only "write" is supported.
     */
    public boolean getFeature(String key)
    {
        // Compared on the literal, so a null key gives false.
        return "write".equals(key);
    }
}
