/*
 * Installs two decorations on one JTree by calling install on the first and then on the second.
 */
package oracle.bali.ewt.dTree;

import javax.swing.JTree;

/**
 * Two decorations at once, installed in the order given.
 */
public class DTreeStackingDecoration implements DTreeDecoration
{
  public DTreeStackingDecoration(DTreeDecoration first, DTreeDecoration second)
  {
    _first = first;
    _second = second;
  }

  public void install(JTree tree)
  {
    // Either decoration may be null, and a null one is skipped.
    if (_first != null)
      _first.install(tree);
    if (_second != null)
      _second.install(tree);
  }

  private final DTreeDecoration _first;
  private final DTreeDecoration _second;
}
