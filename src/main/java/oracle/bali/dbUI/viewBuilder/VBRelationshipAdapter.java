package oracle.bali.dbUI.viewBuilder;

/**
 * Abstract class that does nothing for the ViewBuilder relationship
 */
public abstract class VBRelationshipAdapter
  implements VBRelationshipListener {
  /**
   * A join is being added to the viewBuilder.
   *
   * @param e the ViewBuilderEvent
   */
  public void relationshipAdding(ViewBuilderEvent e) {}

  /**
   * A join was added to the viewBuilder.
   *
   * @param e the ViewBuilderEvent
   */
  public void relationshipAdded(ViewBuilderEvent e) {}

  /**
   * A join is being removed from the viewBuilder.
   *
   * @param e the ViewBuilderEvent
   */
  public void relationshipRemoving(ViewBuilderEvent e) {}

  /**
   * A join was removed from the viewBuilder.
   *
   * @param e the ViewBuilderEvent
   */
  public void relationshipRemoved(ViewBuilderEvent e) {}

} // class VBRelationshipAdapter
