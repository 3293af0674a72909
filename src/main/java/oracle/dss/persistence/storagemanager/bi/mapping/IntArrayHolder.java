package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * Holder for an integer array. It is used to leverage the Holder design pattern
 * and will 
 * have outputs of the methods it is used by shared with callers 
 */
public class IntArrayHolder
{
  /**
   * Starts null; the method given this holder stores its result here for the caller.
   */
  public int[] array = null;

}
