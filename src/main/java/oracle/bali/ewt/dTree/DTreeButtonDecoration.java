package oracle.bali.ewt.dTree;

import javax.swing.JTree;

/**
 * Marks each parent with the button that expands and collapses it, the
 * top level items included.
 */
public class DTreeButtonDecoration implements DTreeDecoration
{
  public DTreeButtonDecoration()
  {
  }

  public void install(JTree tree)
  {
    // Root handles give the top level items an expand button of their own.
    tree.setShowsRootHandles(true);
  }
}
