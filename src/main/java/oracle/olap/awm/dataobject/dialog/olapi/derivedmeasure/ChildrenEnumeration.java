package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.swing.tree.TreeModel;

/**
 * Enumerates the children of one node of a TreeModel, in order. PreorderEnumeration sets depth
 * to the level of the children in the tree.
 */
class ChildrenEnumeration implements Enumeration
{
  /**
   * This field is only stored here; PreorderEnumeration sets and reads it.
   */
  int depth;

  private final TreeModel treeModel;
  private final Object node;
  private final int count;
  private int index = 0;

  public ChildrenEnumeration(TreeModel treeModel, Object node)
  {
    this.treeModel = treeModel;
    this.node = node;
    // The child count is read once, and the enumeration walks indexes 0 to count - 1 of the child
    // list.
    this.count = treeModel.getChildCount(node);
  }

  public boolean hasMoreElements()
  {
    return index < count;
  }

  public Object nextElement()
  {
    if (index >= count)
      throw new NoSuchElementException();
    return treeModel.getChild(node, index++);
  }
}
