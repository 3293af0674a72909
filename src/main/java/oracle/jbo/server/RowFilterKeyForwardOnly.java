package oracle.jbo.server;

/* If the instance created is used in a forward only mode then make sure 
 * in the collection the keys passed are different: each instance carries
 * its creation time as id, and only equals keys with the same id.
 */
public class RowFilterKeyForwardOnly extends RowFilterKey 
{
  /**
   * Creation time in milliseconds. Two instances made in the same millisecond share an id and may
   * compare equal.
   */
  private long id = System.currentTimeMillis();
  public RowFilterKeyForwardOnly(ViewObjectImpl viewObj, Object[] key) {
    super(viewObj, key);
  }
  public RowFilterKeyForwardOnly(ViewObjectImpl viewObj) {
    this(viewObj, new Object[] {null});
  }
  public int hashCode() {
    // Equal ids and equal keys give equal hashes, so hashCode stays consistent with equals.
    return super.hashCode() & (int)~id;
  }
  public boolean equals(Object obj) {
    if (obj != null && super.equals(obj)){
      if (obj instanceof RowFilterKeyForwardOnly) {
        return ((RowFilterKeyForwardOnly)obj).id == id;
      }
    }  
    return false;
  }
  public String toString()
  {
    return super.toString() + "_" + id ;
  }
}
