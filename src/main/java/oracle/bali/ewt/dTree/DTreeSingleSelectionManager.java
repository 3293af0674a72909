package oracle.bali.ewt.dTree;

import javax.swing.tree.TreeSelectionModel;

/**
 * Lets the user select one item of a DTree at a time; a DTree starts with
 * this one.
 */
public class DTreeSingleSelectionManager extends DTreeSelectionManager
{
  public DTreeSingleSelectionManager()
  {
  }

  public int getSelectionMode()
  {
    // Swing's single-selection mode: at most one path is selected.
    return TreeSelectionModel.SINGLE_TREE_SELECTION;
  }
}
