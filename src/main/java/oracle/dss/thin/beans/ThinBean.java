package oracle.dss.thin.beans;

/**
 * The base contract for a bi-component that can run on the server
 * and deliver content to a web client.
 */
public interface ThinBean
{
   /**
    * Set the name of the bi-component that will be used to find
    * state information in a store.
    *
    * @param thinBeanName String The name of this bi-component.
    */
   public void setThinBeanName(String thinBeanName);

   /**
    * Get the name of the bi-component that will be used to find
    * state information in a store.
    *
    * @return String The name of this bi-component.
    */
   public String getThinBeanName();

   /**
    * Restores this bi-component to its base state.
    */
   public void setBaseState();

   /**
    * Set the state string of the bi-component.
    * @param stateStr the state string.
    */
   public void setState(String stateStr);

   /**
    * Get the state string of the bi-component.
    * 
    * @return String
    */
   public String getState();

}
