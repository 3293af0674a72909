package oracle.dss.persistence.storagemanager.bi;

import oracle.dss.persistence.state.StateAgent;

/**
 * An object used (as the holder in CORBA) to hold a StateAgent.
 * This object is used almost as a method parameter with an attribute
 * that will be filled as a result of the method execution. <p>
 * 
 */
public class StateAgentHolder
{
   /**
    * The stateagent that this holder holds. This stateagent will
    * be filled in as a result of the execution of a method.
    */
   private StateAgent m_stateAgent = null;
   
   /**
    * Sets the stateagent in this holder.
    * @param stateagent the stateagent to set.
    */
   public void setStateAgent(StateAgent stateagent)
   {
      // Replaces any earlier value. Null is accepted and empties the holder.
      m_stateAgent = stateagent;
   }
   
   /**
    * Returns the stateagent in this holder. This one must be called after
    * an operation has been performed on it.
    * @return StateAgent the stateagent in this holder.
    */
   public StateAgent getStateAgent()
   {
      // Returns null until setStateAgent has been called.
      return m_stateAgent;
   }
   
}
