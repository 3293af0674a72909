package oracle.jbo;

/**
 * Defines links between two view objects.
 */
public interface ViewLink extends ComponentObject
{
  /**
   * Returns the source view object.
   */
  public ViewObject getSource();
  
  /**
   * Returns the destination view object.
   */
  public ViewObject getDestination(); 
}
