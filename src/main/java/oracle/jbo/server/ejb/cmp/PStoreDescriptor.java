package oracle.jbo.server.ejb.cmp;

/**
 * Creates, loads and queries the stores that back persistent beans.
 */
public interface PStoreDescriptor 
{
    /** 
     * Create a store for the given bean.
     * @param bean that owns this store
     */
    public abstract PStore  createStore(Persistent bean);
    /** 
     * Load the store for the given bean.
     * @param bean that owns this store
     */
    public abstract PStore  loadStore(Persistent bean);

    /** 
     * Check whether a bean with the given key exists.
     * @param key is the bean's primary key
     */
    public abstract boolean exists(Object key);

    /** 
     * Execute a named finder
     * @param finderName identifies a named finder
     * @param  args are a set. of arguments for the finder
     */
    public abstract  Object queryAsCollection(String finderName, Object[] args);
}
