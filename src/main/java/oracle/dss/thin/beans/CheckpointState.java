package oracle.dss.thin.beans;

/**
 * Objects whose state can be saved as a checkpoint string and later restored from one.
 */
public interface CheckpointState 
{
  /**
   * Gets the checkpoint state of this object. Will not necessarily be the same as its restore state.
   */  
  public String getCheckpointState();
  
  /**
   * Sets the checkpoint state of this object.
   * 
   * @param strState a valid string representing the checkpoint state of the object, or <code>null</code>
   */
  public void setCheckpointState(String strState) throws ThinException;
  
  /**
   * Convenience method to take a checkpoint of the current state.
   */
  public void checkpointState();
}
