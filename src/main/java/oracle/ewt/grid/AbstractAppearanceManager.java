package oracle.ewt.grid;

/**
 * An appearance manager that keeps its grid and ignores rows and columns
 * being added and removed; subclasses give the appearances.
 */
public abstract class AbstractAppearanceManager implements AppearanceManager
{
  /**
   * The grid this manager gives appearances for.
   */
  public void setParent(Grid grid)
  {
    _parent = grid;
  }

  public Grid getParent()
  {
    return _parent;
  }

  /**
   * Nothing here is kept per row or column, so there is nothing to shift.
   */
  public void rowsAdded(int index, int count)
  {
  }

  public void rowsRemoved(int index, int count)
  {
  }

  public void columnsAdded(int index, int count)
  {
  }

  public void columnsRemoved(int index, int count)
  {
  }

  private Grid _parent;
}
