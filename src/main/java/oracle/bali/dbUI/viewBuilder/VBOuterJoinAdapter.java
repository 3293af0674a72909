package oracle.bali.dbUI.viewBuilder;

/**
 * The VBOuterJoinAdapter is an empty implementation of the VBOuterJoinListener
 * interface. It is meant to simplify the process of implementing the
 * VBOuterJoinListener interface. Instead of directly implementing the
 * VBOuterJoinListener interface and needing to define each of the available
 * methods in the interface, users only need to extend the VBOuterJoinAdapter 
 * class and define the necessary methods inside the class.
 *
 * @see oracle.bali.dbUI.viewBuilder.VBOuterJoinListener
 */

public class VBOuterJoinAdapter implements VBOuterJoinListener
{
  /**
   * The method gets called when an outer join is added to a ViewBuilder. 
   *
   * @param e indicates the ViewBuilderEvent that fired the event
   */
  public void outerJoinAdded(ViewBuilderEvent e) {}
  
  /**
   * The method gets called when an outer join is removed from a
   * ViewBuilder. 
   * 
   *  @param e indicates the ViewBuilderEvent that fired the event
   */
  public void outerJoinRemoved(ViewBuilderEvent e) {}
}
