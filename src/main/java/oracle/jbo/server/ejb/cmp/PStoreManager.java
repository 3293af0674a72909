package oracle.jbo.server.ejb.cmp;

import oracle.jbo.server.EntityDefImpl;

/**
 * One shared instance serves all callers.
 */
public class PStoreManager 
{
    private PStoreManager()
    {
    }
    
    /**
     * The container name is not used; every name gets the same manager.
     */
    public static PStoreManager getManager(String containerName) 
    {
        return mSingleton;
    }

    /** 
     * Find a store descriptor for the named store.
     * @param storeName is the name of the descriptor
     * @return a descriptor.
     */
    public PStoreDescriptor findDescriptor(String storeName) 
    {
        // The store name is resolved through EntityDefImpl.findDefObject.
        return EntityDefImpl.findDefObject(storeName);
    }

    private static final PStoreManager mSingleton = new PStoreManager();
}
