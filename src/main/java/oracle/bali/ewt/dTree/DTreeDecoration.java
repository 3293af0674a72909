package oracle.bali.ewt.dTree;

import javax.swing.JTree;

/**
 * How a DTree marks the items that have items below them. The tree takes
 * its marks off before it installs a decoration.
 */
public interface DTreeDecoration
{
  /**
   * Turns the decoration's marks on in the tree that shows the items.
   */
  public void install(JTree tree);
}
