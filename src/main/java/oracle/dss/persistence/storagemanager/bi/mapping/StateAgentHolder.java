package oracle.dss.persistence.storagemanager.bi.mapping;

import oracle.dss.persistence.state.StateAgent;

/**
 * Holds one StateAgent that can be replaced at any time. getStateAgent returns null until one is
 * set.
 */
public class StateAgentHolder {
  //**************************************
  // Private members 
  //**************************************
  private StateAgent m_stateAgent = null;
  
  //**************************************
  // Set methods 
  //**************************************
  /**
   * Set the state agent
   */
  public void setStateAgent(StateAgent stateAgent) {
    this.m_stateAgent = stateAgent;
  }
  
  //**************************************
  // Get methods 
  //**************************************
  /**
   * Return the StateAgent
   * @return StateAgent
   */
  public StateAgent getStateAgent() {
    return m_stateAgent;
  }
}
