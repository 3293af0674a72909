package oracle.bali.ewt.dTree;

import javax.swing.JTree;

/**
 * Draws the lines that join each item to its parent.
 */
public class DTreeLineDecoration implements DTreeDecoration
{
  public DTreeLineDecoration()
  {
  }

  public void install(JTree tree)
  {
    // Look and feels that read this client property draw angled lines between items.
    tree.putClientProperty("JTree.lineStyle", "Angled");
  }
}
