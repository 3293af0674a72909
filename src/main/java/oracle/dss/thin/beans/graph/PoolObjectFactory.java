package oracle.dss.thin.beans.graph;

/**
 * Interface to be implemented by object instance factories
 * used by a Pool.
 * 
 */
public interface PoolObjectFactory {
  
  /** 
   * Create an instance of the pooled object 
   * 
   * @return new Object instance
   */
    public Object createInstance();
  
    /** 
     * Clean up the given Object instance. 
     * 
     * @param object an object instance, which is going to be removed 
     */
    public void cleanup(Object object);
}
