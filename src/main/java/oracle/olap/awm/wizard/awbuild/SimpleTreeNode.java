package oracle.olap.awm.wizard.awbuild;

import javax.swing.Icon;

import oracle.bali.ewt.dTree.DTreeSimpleParent;
import oracle.olap.awm.dataobject.DataObject;

/**
 * A node of the object pickers' trees that carries the data object it shows; folders carry none.
 */
public class SimpleTreeNode extends DTreeSimpleParent
{
  public SimpleTreeNode(DataObject object, String label, Icon icon)
  {
    super(label, icon);
    // Null marks a folder; getObject gives it back as it was passed.
    m_object = object;
  }

  /**
   * The data object this node shows, or null for a folder.
   */
  public DataObject getObject()
  {
    return m_object;
  }

  private final DataObject m_object;
}
