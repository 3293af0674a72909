package oracle.dss.thin.beans;

import java.util.Dictionary;

/**
 * Interface instance handles message passing about a specific view port for 
 * a HyperLink or Submit button event.
 * 
 */
public interface EventTarget
{
    
  /**
   * Get the destination of the event
   *  
   * @return the destination to fire to
   */
  public String getDestination();
  
  /**
   * Gets the target frame where the destination can resolve
   *
   * @return the prefered frame target, or <code>null</code> if not needed
   */
  public String getTargetFrame();
  
  /**
   * Get the view of the destination
   *  
   * @return the view to fire to
   */
  public String getThinBeanTarget();
  
  /**
   * Get all of the controlling ThinBeans parameters to associate to the entire package
   *
   * @return the extra event parameters, or <code>null</code>
   */
  public Dictionary getExtraEventParameters();

}
