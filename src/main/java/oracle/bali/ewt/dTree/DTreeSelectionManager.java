package oracle.bali.ewt.dTree;

/**
 * Decides how many items of a DTree the user can select.
 */
public abstract class DTreeSelectionManager
{
  /**
   * The TreeSelectionModel mode the tree selects in.
   */
  public abstract int getSelectionMode();
}
