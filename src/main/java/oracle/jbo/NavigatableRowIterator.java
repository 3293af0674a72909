package oracle.jbo;

/**
 * A row iterator that tells its listeners of navigation, scrolling, inserts,
 * deletes and updates. Listeners are RowSetListener instances.
 */
public interface NavigatableRowIterator extends RowIterator
{
  /**
   * The parameter type is Object, so a listener that is not a RowSetListener still compiles.
   */
  public void addListener(Object listener);

  public void removeListener(Object listener);
}
