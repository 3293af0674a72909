package oracle.dss.thin.beans;

/**
 * The interface to get and set checkpoint and base state information 
 * in a store such as a session.
 */
public interface ThinBeanState
{
   /**
    * Get the last checkpoint state string.
    */
   public String getCheckpointStateString() throws ThinException;

   /**
    * Set the checkpoint state string.
    */
   public void setCheckpointStateString(String stateString)
      throws ThinException;

   /**
    * Establish the checkpoint state string as a new base.
    */
   public void establishCheckpointState() throws ThinException;

   /**
    * Get the base state string.
    */
   public String getStateString() throws ThinException;

   /**
    * Set the base state string.
    * 
    * In some cases the object that will store the state string 
    * will represent multiple components. In other cases it will 
    * represent a single component.
    */
   public void setStateString(String stateString) throws ThinException;

   /**
    * Establish this base state string as a checkpoint state.
    */
   public void establishBaseState() throws ThinException;
}
