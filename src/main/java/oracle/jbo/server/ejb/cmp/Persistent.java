package oracle.jbo.server.ejb.cmp;

import javax.ejb.EntityContext;

/**
 * A bean that owns a persistence store. PStoreDescriptor creates and loads stores for it.
 */
public interface Persistent
{
    /**
     * Get the persistence store for this bean.
     */
    public PStore getStore();

    /** 
     * Set the persistence store.
     * 
     * @param store is a previously created persistence store
     */
    public void   setStore(PStore store);

    public EntityContext getEntityContext();
}
