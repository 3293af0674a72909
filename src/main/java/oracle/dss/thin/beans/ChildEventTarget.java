package oracle.dss.thin.beans;

/**
 * Event target that also names a child path inside the target bean.
 */
public interface ChildEventTarget extends EventTarget 
{
  /**
   * Utility to get the path of the specific child of the destination ThinBean that is targeted
   */  
  public String getTargetChildPath();
  
 
}
