package oracle.bali.ewt.dTree;

import javax.swing.tree.TreeSelectionModel;

/**
 * Lets the user select any number of items of a DTree, with the shift and
 * control keys.
 */
public class DTreeMultipleSelectionManager extends DTreeSelectionManager
{
  public DTreeMultipleSelectionManager()
  {
  }

  public int getSelectionMode()
  {
    // Any set of rows may be selected together, not only rows next to each other.
    return TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION;
  }
}
