package oracle.bali.dbUI.propertyTable;

/**
 * A PropertyTableListener that does nothing, to subclass.
 */
public class PropertyTableAdapter implements PropertyTableListener
{
  /**
   * This does nothing; subclasses override it to hear of sorts.
   */
  public void columnSorted(PropertyTableEvent e)
  {
  }
}
