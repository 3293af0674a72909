package oracle.bali.dbUI.viewBuilder;

/**
 * Empty implementations of every VBTableListener callback, so a subclass overrides only the ones
 * it needs.
 */
public abstract class VBTableAdapter
  implements VBTableListener
{

  /**
   * A table is being added to the viewBuilder.
   *
   * @param e the ViewBuilderEvent
   */
  public void tableAdding(ViewBuilderEvent e) {
  }

  /**
   * A table was added to the viewBuilder.
   *
   * @param e the ViewBuilderEvent
   */
  public void tableAdded(ViewBuilderEvent e) {
  }
  public void tableRemoved(ViewBuilderEvent e) {
  }
  public void tableRemoving(ViewBuilderEvent e) {
  }
} // class VBTableAdapter
